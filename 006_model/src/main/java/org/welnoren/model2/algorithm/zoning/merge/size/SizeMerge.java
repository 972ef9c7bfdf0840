/*
 * Marks a zone small when it holds fewer source points than a threshold size. The threshold is a
 * bound property that starts at 1, so by default only zones with no points are small.
 */
package org.welnoren.model2.algorithm.zoning.merge.size;

import com.jgoodies.common.bean.Bean;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.merge.Merge;

/**
 * Zones holding fewer than "size" source points are small.
 */
@Component("sizeMerge")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class SizeMerge extends Bean implements Merge {

	private Integer size = 1;

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		Integer oldValue = this.size;
		this.size = size;
		firePropertyChange("size", oldValue, size);
	}

	@Override
	public boolean isSmall(int size, double area) {
		// The comparison is strict: with size 3, zones of 0 to 2 points are small and a zone of 3
		// points is kept.
		return size < this.size;
	}

	@Override
	public SizeMerge clone() {
		SizeMerge clone = new SizeMerge();
		clone.size = size;
		return clone;
	}
}
