/*
 * Wraps one file action adapter built from the fusion, the fuzzy cache and the feature source, and
 * forwards the save action, the adapter itself and release to it.
 */
package org.welnoren.swing.model2.process.data.fusion;

import org.fispro.fis.caching.FisCache;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.process.data.fusion.io.DefaultFileActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.io.FileActionAdapter;
import org.util.swing.action.PerformableAction;

/**
 * Coordinate the file actions over a data fusion.
 */
public class DefaultFusionActionAdapter implements FusionActionAdapter {

	/**
	 * Owned by this adapter: it is created in the constructor and released by release.
	 */
	private final FileActionAdapter fileActionAdapter;

	public DefaultFusionActionAdapter(DataFusion dataFusion, FisCache fisCache,
			FeatureSource featureSource) {
		// Create the default file action adapter for fusion.
		fileActionAdapter = new DefaultFileActionAdapter(dataFusion, fisCache,
				featureSource);
	}

	@Override
	public PerformableAction getSaveableAction() {
		// DefaultDataFusionProcessAdapter wraps this save action around the dialog's cancel
		// action.
		return fileActionAdapter.getSaveableAction();
	}

	@Override
	public void release() {
		fileActionAdapter.release();
	}

	@Override
	public FileActionAdapter getFileActionAdapter() {
		return fileActionAdapter;
	}
}
