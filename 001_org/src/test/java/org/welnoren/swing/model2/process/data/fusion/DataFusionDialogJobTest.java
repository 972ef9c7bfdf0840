package org.welnoren.swing.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.jgoodies.validation.Validator;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;

import org.fispro.fis.mf.Mf;
import org.fispro.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSup;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.spring.BeanProvider;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateModel;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.input.InputModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.process.data.fusion.DataFusionProcess;
import org.welnoren.swing.model2.process.data.fusion.controller.DataFusionProcessController;
import org.welnoren.swing.model2.process.data.fusion.controller.DefaultDataFusionProcessController;

/** The data fusion dialog, built as DataFusionAction builds it, performing a fusion twice. */
class DataFusionDialogJobTest {

	private static AnnotationConfigApplicationContext context;

	@BeforeAll
	static void startContext() {
		context = new AnnotationConfigApplicationContext();
		context.getEnvironment().setActiveProfiles("geotools", "pf4j");
		context.scan("org.welnoren", "org.util");
		context.refresh();
	}

	@AfterAll
	static void closeContext() {
		context.close();
	}

	private static Input input(FeatureSource source, String name, int attribute) {
		Mf mf = new MfSemiTrapezoidalSup();
		mf.setParameters(0, 10, 10);
		Input input = new InputModel();
		input.setName(name);
		input.setAttribute(source.getDataAttributes().get(attribute));
		input.setMf(mf);
		return input;
	}

	private static void perform(Action action) {
		action.actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));
	}

	@SuppressWarnings("unchecked")
	@Test
	void fusionIsPerformedIntoTheFusionLayerAndAgainAfterAnEdit() {
		List<Feature> features = new ArrayList<Feature>();
		GeometryFactory factory = new GeometryFactory();
		for (int i = 0; i <= 10; i++) {
			features.add(new Feature(factory.createPoint(new Coordinate(500000 + 10 * i, 7000000)),
					Arrays.asList((double) i, "plot", 10.0 - i)));
		}
		FeatureSource layerSource = new DefaultFeatureSource("field", new Attribute(Attribute.GEOMETRY_NAME,
				Point.class), Arrays.asList(new Attribute("a", Double.class), new Attribute("plot", String.class),
						new Attribute("b", Double.class)), features, new EpsgCoordinateSystem(32722));
		assertTrue(BeanProvider.getBean("fusionableSourceValidator", Validator.class).validate(layerSource).isEmpty());
		FeatureSource source = BeanProvider.getBean("fusionableSource", FeatureSource.class, layerSource);
		DataFusion dataFusion = new DataFusionModel(source);
		DataFusionProcess process = BeanProvider.getBean("dataFusionProcess", DataFusionProcess.class, source);
		DataFusionProcessAdapter adapter = new DefaultDataFusionProcessAdapter(process, dataFusion, source);
		DataFusionProcessController controller = new DefaultDataFusionProcessController(process,
				adapter.getBufferedDataFusion());
		try {
			JPanelDataFusionProcess panel = new JPanelDataFusionProcess();
			panel.bindDataFusionProcessAdapter(adapter);
			controller.control(adapter);
			controller.control(panel);
			assertFalse(adapter.getPerformAction().isEnabled());

			DataFusion buffered = adapter.getBufferedDataFusion();
			Input a = input(source, "A", 0);
			Input b = input(source, "B", 1);
			buffered.setInputs(ImmutableList.of(a, b));
			Aggregate w = new AggregateModel();
			w.setName("W");
			w.setVariables(ImmutableList.<Variable>of(a, b));
			w.setOperator(new WAMModel(ImmutableList.of(0.5, 0.5)));
			buffered.addAggregate(w);
			assertTrue(adapter.getPerformAction().isEnabled());
			perform(adapter.getPerformAction());
			FeatureSource fusion = process.getFusion();
			assertSame(fusion, adapter.getFusionLayer().getFeatureSource());
			assertEquals("W", fusion.getDataAttributes().get(2).getName());
			assertEquals(0.5, (Double) fusion.getFeatures().get(3).getValue(2), 1e-9);
			assertTrue(adapter.getExportAction().isEnabled());
			assertTrue(adapter.getFusionLayer().isVisible());
			assertFalse(adapter.getPerformAction().isEnabled());

			// The aggregate edited (as its dialog commits) can be fused again.
			w.setOperator(new WAMModel(ImmutableList.of(1.0, 0.0)));
			assertTrue(adapter.getPerformAction().isEnabled());
			perform(adapter.getPerformAction());
			assertEquals(0.3, (Double) process.getFusion().getFeatures().get(3).getValue(2), 1e-9);
		} finally {
			controller.release();
			adapter.release();
			process.release();
		}
	}
}
