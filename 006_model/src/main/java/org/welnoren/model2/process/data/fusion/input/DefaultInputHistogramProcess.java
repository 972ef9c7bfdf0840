/*
 * Holds an input's attribute values and their membership degrees, both computed once in the
 * constructor. With the current bin, it turns them into two histogram distributions. perform
 * rebuilds both distributions and fires their changes; it runs on setBin and, through
 * binChangeHandler, whenever an observable bin fires a property change. The handler is attached to
 * the current bin and detached when that bin is replaced or on release. The distributions stay
 * null until perform first runs.
 */
package org.welnoren.model2.process.data.fusion.input;

import com.jgoodies.binding.beans.Model;
import com.jgoodies.common.bean.ObservableBean;

import java.beans.PropertyChangeListener;
import java.util.Arrays;

import org.fispro.fis.mf.Mf;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.histogram.Histogram;
import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.sturges.DefaultSturges;
import org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges;
import org.welnoren.model2.algorithm.histogram.distribution.Distribution;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;

/**
 * Computed again whenever the bin, or a setting of the bin, changes.
 */
@Component("inputHistogramProcess")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@SuppressWarnings("serial")
public class DefaultInputHistogramProcess extends Model implements InputHistogramProcess {

	private final Input input;

	/**
	 * Read through FeatureSourceUtils.getDoubles; degrees[i] is the membership degree of
	 * values[i].
	 */
	private final double[] values;

	private final double[] degrees;

	private Bin bin = new DefaultSturges();

	private Distribution inputDistribution;

	private Distribution degreeDistribution;

	/**
	 * Held in a field so that removal is given the very instance that was added.
	 */
	private final PropertyChangeListener binChangeHandler = evt -> perform();

	public DefaultInputHistogramProcess(FeatureSource featureSource, Input input) {
		this.input = input;
		this.values = FeatureSourceUtils.getDoubles(featureSource, input.getAttribute());
		Mf mf = input.getMf();
		this.degrees = Arrays.stream(values).map(mf::getDegree).toArray();
		// The default bin is observed from the start, so changing its settings recomputes even
		// before any setBin call.
		observe(bin, true);
	}

	// Bins with settings (a number of bins) are beans.
	private void observe(Bin observed, boolean on) {
		if (observed instanceof ObservableBean) {
			if (on) {
				((ObservableBean) observed).addPropertyChangeListener(binChangeHandler);
			} else {
				((ObservableBean) observed).removePropertyChangeListener(binChangeHandler);
			}
		}
	}

	@Override
	public void perform() {
		Histogram histogram = new Histogram(bin);
		Distribution oldInput = inputDistribution, oldDegree = degreeDistribution;
		inputDistribution = histogram.getDistribution(input.getName(), values);
		// The degree histogram is labelled with the input name followed by the localized
		// membership-degree text, lower-cased, in brackets.
		degreeDistribution = histogram.getDistribution(String.format("%s (%s)", input.getName(),
				WelnorenLocale.getWelnorenString("MembershipDegree.text").toLowerCase()), degrees);
		firePropertyChange("inputDistribution", oldInput, inputDistribution);
		firePropertyChange("degreeDistribution", oldDegree, degreeDistribution);
	}

	@Override
	public Bin getBin() {
		return bin;
	}

	@Override
	public void setBin(Bin bin) {
		Bin old = this.bin;
		// The old bin is detached first, so its later changes no longer trigger perform on this
		// process.
		observe(old, false);
		this.bin = bin;
		observe(bin, true);
		firePropertyChange("bin", old, bin);
		perform();
	}

	@Override
	public int getDefaultBinSize() {
		// Applies Sturges' rule to the number of values, whatever bin is current.
		return Sturges.getBinSize(values.length);
	}

	@Override
	public Distribution getInputDistribution() {
		return inputDistribution;
	}

	@Override
	public Distribution getDegreeDistribution() {
		return degreeDistribution;
	}

	@Override
	public void release() {
		// Detaches the handler from the current bin. Without this call, the bin keeps a reference
		// to this process.
		observe(bin, false);
	}
}
