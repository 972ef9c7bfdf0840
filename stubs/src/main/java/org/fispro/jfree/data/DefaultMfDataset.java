// Stand-in for FisPro's MF dataset for JFreeChart: one series per MF, drawn through its
// breakpoints; it follows edits of the MFs.
package org.fispro.jfree.data;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fispro.fis.mf.Mf;
import org.jfree.data.xy.AbstractXYDataset;

public class DefaultMfDataset extends AbstractXYDataset {

	private final List<Mf> mfs = new ArrayList<>();

	private final List<String> keys = new ArrayList<>();

	private final PropertyChangeListener mfChangeHandler = evt -> fireDatasetChanged();

	public DefaultMfDataset(Mf mf, String key) {
		this(Collections.singletonList(mf), Collections.singletonList(key));
	}

	public DefaultMfDataset(List<? extends Mf> mfs, List<String> keys) {
		setMfs(mfs, keys);
	}

	/** Replaces the MFs; a null key takes the MF's name. */
	public void setMfs(List<? extends Mf> newMfs, List<String> newKeys) {
		release();
		mfs.clear();
		keys.clear();
		for (int i = 0; i < newMfs.size(); i++) {
			Mf mf = newMfs.get(i);
			if (mf != null) {
				mfs.add(mf);
				keys.add(newKeys != null ? newKeys.get(i) : null);
				mf.addPropertyChangeListener(mfChangeHandler);
			}
		}
		fireDatasetChanged();
	}

	public void release() {
		for (Mf mf : mfs) {
			mf.removePropertyChangeListener(mfChangeHandler);
		}
	}

	@Override
	public int getSeriesCount() {
		return mfs.size();
	}

	@Override
	public Comparable<?> getSeriesKey(int series) {
		String key = keys.get(series) != null ? keys.get(series) : mfs.get(series).getName();
		return key != null ? key : String.valueOf(series + 1);
	}

	@Override
	public int getItemCount(int series) {
		return mfs.get(series).getPoints().length;
	}

	@Override
	public Number getX(int series, int item) {
		return mfs.get(series).getPoints()[item][0];
	}

	@Override
	public Number getY(int series, int item) {
		return mfs.get(series).getPoints()[item][1];
	}
}
