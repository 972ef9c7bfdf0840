package org.welnoren.swing.model2.process.data.fusion.input.view.map;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import net.sf.jga.fn.Generator;

import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.feature.FeatureLayerModel;
import org.welnoren.model2.process.data.fusion.FusionEvaluator;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map.JPanelMap;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map.MapAdapter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.welnoren.swing.model2.style.brewer.action.feature.FeatureBrewerStyleAction;

/**
 * Shows on a map the membership degrees of an input over the source's features, which can be
 * styled and exported.
 */
@SuppressWarnings("serial")
public class MapAction extends AbstractAction {

	private final FeatureSource source;
	private final Input input;

	public MapAction(FeatureSource source, Input input) {
		super(WelnorenLocale.getWelnorenString("ViewMap.text"));
		this.source = source;
		this.input = input;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			MapAdapter mapAdapter = new DegreeMapAdapter(createDegreeSource());
			try {
				JPanelMap panelMap = new JPanelMap();
				panelMap.bindMapAdapter(mapAdapter);
				JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), panelMap,
						(String) getValue(Action.NAME), JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
						null, null, null);
			} finally {
				mapAdapter.release();
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	/** The features with the input's attribute value and its membership degree (none if missing). */
	private FeatureSource createDegreeSource() throws Exception {
		FusionEvaluator evaluator = new FusionEvaluator(source, null);
		double[] values = evaluator.getValues(input);
		double[] degrees = evaluator.getDegrees(input);
		List<Feature> features = new ArrayList<Feature>();
		for (int i = 0; i < degrees.length; i++) {
			List<Object> featureValues = new ArrayList<Object>();
			featureValues.add(Double.isNaN(values[i]) ? null : values[i]);
			featureValues.add(Double.isNaN(degrees[i]) ? null : degrees[i]);
			features.add(new Feature(source.getFeatures().get(i).getGeometry(), featureValues));
		}
		List<Attribute> attributes = new ArrayList<Attribute>();
		attributes.add(new Attribute(input.getAttribute().getName(), Double.class));
		attributes.add(new Attribute(input.getName().equals(input.getAttribute().getName())
				? input.getName() + "_mu" : input.getName(), Double.class));
		return new DefaultFeatureSource(source.getName() + "_" + input.getName(), source.getGeometryAttribute(),
				attributes, features, source.getCoordinateSystem());
	}

	private final class DegreeMapAdapter implements MapAdapter {

		private final MapPaneAdapter mapPaneAdapter;
		private final Action styleAction;
		private final Action exportAction;

		DegreeMapAdapter(FeatureSource degreeSource) {
			FeatureLayer sourceLayer = new FeatureLayerModel(source);
			FeatureLayer degreeLayer = new FeatureLayerModel(degreeSource);
			mapPaneAdapter = BeanProvider.getBean("viewMapPaneAdapter", MapPaneAdapter.class, sourceLayer,
					degreeLayer);
			styleAction = new FeatureBrewerStyleAction(degreeLayer);
			Generator<File> sourceFileGenerator = new PrefixSourceFileGenerator(source.getName(), degreeSource);
			exportAction = new ExportFeatureSourceAction(WelnorenLocale.getWelnorenString("ExportMap.text"),
					degreeSource, sourceFileGenerator);
		}

		@Override
		public void release() {
			mapPaneAdapter.release();
		}

		@Override
		public MapPaneAdapter getMapPaneAdapter() {
			return mapPaneAdapter;
		}

		@Override
		public Action getStyleAction() {
			return styleAction;
		}

		@Override
		public Action getExportAction() {
			return exportAction;
		}
	}
}
