/*
 * Builds a layer whose target attribute is an exact weighted mean of two input degrees, runs WAM
 * weight learning through its dialog adapter, and checks that the learned weights and fit reach
 * the WAM on OK. The adapter works on a buffered WAM, and the controller ties the learning process
 * and the Learning model to that buffer through the adapter's process adapter. The perform action
 * runs the learning; OK then carries the buffer's weights into wam, which is read only after every
 * adapter and the process are released.
 */
package org.welnoren.swing.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.locationtech.jts.geom.Coordinate;
import org.util.spring.BeanProvider;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.LearningModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCacheBuilder;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.controller.DefaultLearningProcessController;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.controller.LearningProcessController;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.error.DefaultErrorAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred.DefaultInferredAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.wam.DefaultWAMLearningAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.wam.JPanelWAMLearning;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.wam.WAMLearningAdapter;

/** Learning of WAM weights, as WAMLearningAction opens it. */
class LearningJobTest extends FusionJobSupport {

	// A validation dialog would wait for an answer: fail instead.
	@Test
	@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void learnedWeightsReachTheWam() {
		// t = 10 + 90 (0.3 mu(x) + 0.7 mu(y)), the last attribute, which the dialog proposes.
		double[][] degrees = { { 0, 0 }, { 1, 1 }, { 0.5, 0.2 }, { 0.1, 0.9 }, { 0.8, 0.4 } };
		// Each point lies at its degrees (mu(x), mu(y)); x and y store ten times them and t is
		// computed from them.
		List<Feature> features = new ArrayList<Feature>();
		for (double[] d : degrees) {
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(d[0], d[1])),
					Arrays.asList(d[0] * 10, d[1] * 10, 10 + 90 * (0.3 * d[0] + 0.7 * d[1]))));
		}
		FeatureSource source = new DefaultFeatureSource("field", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(new Attribute("x", Double.class), new Attribute("y", Double.class),
						new Attribute("t", Double.class)), features, new NoneCoordinateSystem());
		// Ranges [0, 10] turn x and y back into the degrees of the table.
		Input x = input(source, "X", 0, 0, 10);
		Input y = input(source, "Y", 1, 0, 10);
		// Equal starting weights, so the learning has to move them.
		WAM wam = new WAMModel(ImmutableList.of(0.5, 0.5));

		Learning learning = new LearningModel();
		// The process is created for this layer, whose last data attribute is t.
		LearningProcess learningProcess = BeanProvider.getBean("learningProcess", LearningProcess.class, source);
		WAMLearningAdapter adapter = new DefaultWAMLearningAdapter(source, ImmutableList.<Variable>of(x, y), wam,
				learning, learningProcess, AttributeRangeCacheBuilder.getAttributeRangeCacheInstance(source,
						Double.class));
		LearningProcessController controller = new DefaultLearningProcessController(learningProcess, learning,
				adapter.getBufferedWAM());
		try {
			controller.control(adapter.getLearningProcessAdapter());
			new JPanelWAMLearning().bindWAMLearningAdapter(adapter);
			// t, the last attribute, is the target without any selection.
			assertEquals("t", learningProcess.getAttribute().getName());
			// Runs the learning on the buffered WAM.
			perform(adapter.getPerformAction());
			// t spans 10 at (0, 0) to 100 at (1, 1), so over that range it equals 0.3 mu(x) + 0.7
			// mu(y) exactly: weight 0 is 0.3 and R2 is 1.
			assertEquals(0.3, adapter.getBufferedWAM().getWeight(0), 1e-9);
			assertEquals(1, (Double) adapter.getLearningProcessAdapter().getR2Model().getValue(), 1e-9);
			// The view action is enabled once a result exists.
			assertTrue(adapter.getLearningProcessAdapter().getViewAction().isEnabled());
			// The inferred and error charts are built from the finished process and the Learning
			// model.
			assertNotNull(new DefaultInferredAdapter(learningProcess, learning).getChart());
			assertNotNull(new DefaultErrorAdapter(learningProcess, learning).getChart());
			// OK copies the buffered weights into wam.
			perform(option(adapter.getOptions(), 0));
		} finally {
			controller.release();
			adapter.release();
			learningProcess.release();
		}
		// wam is the WAM passed in, not the buffer; its second weight, 0.7, is checked after the
		// adapters are released.
		assertEquals(ImmutableList.of(0.3, 0.7).get(1), wam.getWeight(1), 1e-9);
	}
}
