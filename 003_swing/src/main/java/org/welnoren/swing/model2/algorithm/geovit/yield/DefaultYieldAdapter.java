/*
 * Exposes a Yield bean's delay, file, trim and swath width properties as bound value models for
 * the yield panel, plus a file-chooser binding on the file property; release() undoes both.
 */
package org.welnoren.swing.model2.algorithm.geovit.yield;

import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.SpinnerModel;

import org.welnoren.model2.algorithm.geovit.yield.Yield;
import org.util.swing.io.DefaultFileableAdapter;
import org.util.swing.io.FileableAdapter;

public class DefaultYieldAdapter implements YieldAdapter {

	private final BeanAdapter<Yield> yieldAdapter;
	private final FileableAdapter fileableAdapter;

	public DefaultYieldAdapter(Yield yield) {
		// Passing true makes the adapter observe the bean, so changes made to the Yield elsewhere
		// reach the bound fields.
		yieldAdapter = new BeanAdapter<Yield>(yield, true);
		fileableAdapter = new DefaultFileableAdapter(getFileModel());
	}

	public ValueModel getDelayModel() {
		return yieldAdapter.getValueModel("delay");
	}

	public ValueModel getFileModel() {
		return yieldAdapter.getValueModel("file");
	}

	public ValueModel getSwathWidthModel() {
		return yieldAdapter.getValueModel("swathWidth");
	}

	public SpinnerModel getSwathWidthSpinnerModel() {
		// Number spinner with default 1, range 1 to 5 and step 1; the default is used when the
		// swath width is null.
		return SpinnerAdapterFactory.createNumberAdapter(getSwathWidthModel(),
				1, 1, 5, 1);
	}

	public ValueModel getTrimModel() {
		return yieldAdapter.getValueModel("trim");
	}

	public void release() {
		fileableAdapter.release();
		yieldAdapter.release();
	}

	@Override
	public FileableAdapter getFileableAdapter() {
		return fileableAdapter;
	}

}
