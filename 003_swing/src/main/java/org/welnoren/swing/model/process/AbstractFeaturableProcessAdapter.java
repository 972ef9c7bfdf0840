/*
 * Presentation model for a bean of type B that takes all of its numeric data from a
 * FeaturableProcessAdapter passed in at construction. getData, getDataModel and getDataAdapter
 * each forward through getFeaturableProcessAdapter, so every subclass instance sharing that
 * adapter sees the same data and the same cached data adapter.
 */
package org.welnoren.swing.model.process;

import com.jgoodies.binding.PresentationModel;

import java.util.List;

import org.welnoren.model.Data;
import org.welnoren.model.DataAdapter;
import org.welnoren.model.process.FeaturableProcess;

public abstract class AbstractFeaturableProcessAdapter<B> extends
		PresentationModel<B> {

	private final FeaturableProcessAdapter<? extends FeaturableProcess> featurableProcessAdapter;

	protected AbstractFeaturableProcessAdapter(
			FeaturableProcessAdapter<? extends FeaturableProcess> featurableProcessAdapter,
			B bean) {
		super(bean);
		this.featurableProcessAdapter = featurableProcessAdapter;
	}

	public FeaturableProcessAdapter<? extends FeaturableProcess> getFeaturableProcessAdapter() {
		return featurableProcessAdapter;
	}

	public List<Number> getData() {
		return getDataModel().getData();
	}

	public Data<Number> getDataModel() {
		return getFeaturableProcessAdapter().getDataModel();
	}

	/**
	 * Returns the instance the process adapter creates on first request and caches, not a new
	 * adapter per call.
	 */
	public DataAdapter<Number> getDataAdapter() {
		return getFeaturableProcessAdapter().getDataAdapter();
	}
}
