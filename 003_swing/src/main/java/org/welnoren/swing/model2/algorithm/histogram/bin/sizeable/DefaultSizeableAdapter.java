package org.welnoren.swing.model2.algorithm.histogram.bin.sizeable;

import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;

import org.welnoren.model2.algorithm.histogram.bin.sizeable.Sizeable;
import org.util.swing.text.NumberFormatterUtils;

/**
 * The Class DefaultSizeableAdapter.
 */
public class DefaultSizeableAdapter implements SizeableAdapter {

	/**
	 * Instantiates a new default sizeable adapter.
	 * 
	 * @param sizeable
	 *            the sizeable
	 */
	public DefaultSizeableAdapter(Sizeable sizeable) {
		// The true argument makes the BeanAdapter observe the bean's property changes, so the
		// spinner follows bin sizes set elsewhere.
		sizeableAdapter = new BeanAdapter<Sizeable>(sizeable, true);
		initializeSizeable(sizeable);
	}

	/** The sizeable adapter. */
	private final BeanAdapter<Sizeable> sizeableAdapter;

	/** The bin spinner model. */
	private SpinnerModel binSpinnerModel;

	/** The bin formatter. */
	private JFormattedTextField.AbstractFormatter binFormatter;

	/**
	 * Initialize sizeable.
	 * 
	 * @param sizeable
	 *            the sizeable
	 */
	private void initializeSizeable(Sizeable sizeable) {
		// The name must match the bean's binSize getter and setter, otherwise no value model can
		// be created.
		ValueModel binSizeModel = sizeableAdapter.getValueModel("binSize");
		// The current bin size seeds a number model bounded to 1..20 in steps of 1, so a value
		// outside that range is rejected here.
		binSpinnerModel = SpinnerAdapterFactory.createNumberAdapter(
				binSizeModel, sizeable.getBinSize(), 1, 20, 1);
		// The formatter uses the same 1..20 range, so typed text stays within the spinner bounds.
		binFormatter = NumberFormatterUtils.getUnsignedIntegerFormatter(
				Integer.class, 1, 20);
	}

	/**
	 * Stops observing the bean; later model changes no longer reach the spinner.
	 */
	public void release() {
		sizeableAdapter.release();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.
	 * SizeableAdapter#getBinSpinnerModel()
	 */
	public SpinnerModel getBinSpinnerModel() {
		return binSpinnerModel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.
	 * SizeableAdapter#
	 * getBinFormatter()
	 */
	public JFormattedTextField.AbstractFormatter getBinFormatter() {
		return binFormatter;
	}
}
