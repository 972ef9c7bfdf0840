/*
 * Gathers what a map view of a learning process needs: a feature layer over the process's learning
 * feature source, a map pane adapter obtained from the bean provider for that layer, a style
 * action on the same layer, and an export action for the learning source. The constructor builds
 * these in a fixed order, and the getters return those same objects. release only releases the map
 * pane adapter.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map;

import java.io.File;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.feature.FeatureLayerModel;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.welnoren.swing.model2.style.brewer.action.feature.FeatureBrewerStyleAction;
import org.util.spring.BeanProvider;

/**
 * The default implementation of the map adapter. This class provides an adapter
 * to view the map.
 * 
 */

public class DefaultMapAdapter implements MapAdapter {

	private FeatureLayer layer;

	private MapPaneAdapter mapPaneAdapter;

	private Action styleAction;

	private Action exportAction;

	/**
	 * Constructor of the class.
	 * 
	 * @param learningProcess
	 * @param featureSource
	 */

	public DefaultMapAdapter(LearningProcess learningProcess,
			FeatureSource featureSource) {
		// The layer must be created first, because the map pane adapter and the style action both
		// read the layer field, which would otherwise still be null.
		initializeLayer(learningProcess);
		initializeMapPaneAdapter();
		initializeStyleAction();
		initializeExportAction(learningProcess, featureSource);
	}

	/**
	 * Initializes the export action.
	 * 
	 */

	private void initializeExportAction(LearningProcess learningProcess,
			FeatureSource featureSource) {
		// The export action writes the process's learning source, not the featureSource passed in;
		// featureSource contributes only its name to the file generator.
		FeatureSource learningSource = learningProcess.getLearning();
		Generator<File> sourceFileGenerator = new PrefixSourceFileGenerator(
				featureSource.getName(), learningSource);
		exportAction = new ExportFeatureSourceAction(
				WelnorenLocale.getWelnorenString("ExportMap.text"), learningSource,
				sourceFileGenerator);
	}

	/**
	 * Initializes the layer.
	 * 
	 */

	private void initializeLayer(LearningProcess learningProcess) {
		// Wraps the learning feature source of the process, not the featureSource given to the
		// constructor.
		layer = new FeatureLayerModel(learningProcess.getLearning());
	}

	/**
	 * Initializes the map pane adapter.
	 * 
	 */

	private void initializeMapPaneAdapter() {
		// Looked up under the name dataFusionLearningMapPaneAdapter with the layer as its
		// argument; this is the object whose resources release frees.
		mapPaneAdapter = BeanProvider.getBean(
				"dataFusionLearningMapPaneAdapter", MapPaneAdapter.class,
				new Object[] { layer });
	}

	/**
	 * Initializes the style action.
	 * 
	 */

	private void initializeStyleAction() {
		// Bound to the same layer object that the map pane adapter was given.
		styleAction = new FeatureBrewerStyleAction(layer);
	}

	/* (non-Javadoc)
	 * @see org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map.MapAdapter#release()
	 */

	public void release() {
		// The layer and the two actions are not released here.
		mapPaneAdapter.release();
	}

	/* (non-Javadoc)
	 * @see org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map.MapAdapter#getMapPaneAdapter()
	 */

	public MapPaneAdapter getMapPaneAdapter() {
		return mapPaneAdapter;
	}

	/* (non-Javadoc)
	 * @see org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map.MapAdapter#getStyleAction()
	 */

	public Action getStyleAction() {
		return styleAction;
	}

	/* (non-Javadoc)
	 * @see org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map.MapAdapter#getExportAction()
	 */

	public Action getExportAction() {
		return exportAction;
	}
}
