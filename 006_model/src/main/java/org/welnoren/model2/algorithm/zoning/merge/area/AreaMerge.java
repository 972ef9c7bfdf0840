/*
 * Marks a zone small when its area is strictly below a threshold area. The threshold is a bound
 * property that starts at 0, and each request for the bean makes a new prototype-scoped instance.
 */
package org.welnoren.model2.algorithm.zoning.merge.area;

import com.jgoodies.common.bean.Bean;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.merge.Merge;

/**
 * Zones with an area below "area" are small.
 */
@Component("areaMerge")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class AreaMerge extends Bean implements Merge {

	private Double area = 0D;

	public Double getArea() {
		return area;
	}

	public void setArea(Double area) {
		Double oldValue = this.area;
		this.area = area;
		firePropertyChange("area", oldValue, area);
	}

	@Override
	public boolean isSmall(int size, double area) {
		// The comparison is strict: with a threshold of 50, a zone of area exactly 50 is kept.
		return area < this.area;
	}

	@Override
	public AreaMerge clone() {
		AreaMerge clone = new AreaMerge();
		clone.area = area;
		return clone;
	}
}
