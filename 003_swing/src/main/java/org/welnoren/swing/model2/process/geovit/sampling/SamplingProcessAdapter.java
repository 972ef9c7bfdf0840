/*
 * Contract for what the sampling panel and DefaultSamplingController read: the sampling algorithm
 * adapter, a sample action and an export action, the raster and sample layers and their
 * displayable adapters. DefaultSamplingController ties both actions' enabled state and both
 * displayable adapters to whether the raster and the samples are empty.
 */
package org.welnoren.swing.model2.process.geovit.sampling;

import javax.swing.Action;

import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.raster.mutable.MutableRasterLayer;
import org.welnoren.swing.model2.algorithm.geovit.sampling.SamplingAdapter;
import org.welnoren.swing.model2.layer.display.DisplayableAdapter;

/**
 * Models, actions and layers of the sampling panel: the sampled raster and the samples.
 */
public interface SamplingProcessAdapter {

	SamplingAdapter getSamplingAdapter();

	Action getSamplingAction();

	MutableRasterLayer getSourceLayer();

	MutableFeatureLayer getSamplingLayer();

	DisplayableAdapter getSourceDisplayableAdapter();

	DisplayableAdapter getSamplingDisplayableAdapter();

	Action getExportSamplingAction();

	void release();
}
