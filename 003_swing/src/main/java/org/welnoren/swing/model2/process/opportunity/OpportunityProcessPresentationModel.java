/*
 * Backs an opportunity-process editor by cloning the given process and driving the whole form from
 * that clone. Map layers, sub-adapters and a threshold converter follow the clone's properties
 * through PropertySender links set up in the constructor. Rotation, threshold and percentage
 * widgets read value models buffered by the underlying PresentationModel. OK/cancel options are
 * tied to its trigger channel and to a validator of the clone. Sub-adapters and layers are created
 * lazily and cached in fields. The constructor's initialize steps depend on each other's order,
 * and release unlinks them before the superclass.
 */
package org.welnoren.swing.model2.process.opportunity;

import com.google.common.collect.Range;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.BoundedRangeAdapter;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.Action;
import javax.swing.BoundedRangeModel;
import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;

import lombok.SneakyThrows;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.algorithm.geometry.bbox.BoundingBoxVisitor;
import org.welnoren.model2.feature.source.contour.ContourFeatureSourceConverter;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.welnoren.model2.process.opportunity.OpportunityProcessValidator;
import org.welnoren.model2.process.opportunity.machine.Machine;
import org.welnoren.model2.process.opportunity.machine.MachineFeatureSourceConverter;
import org.welnoren.model2.process.opportunity.result.ResultMapConverter;
import org.welnoren.model2.style.sld.DefaultSldStyle;
import org.welnoren.swing.model2.contour.ContourableAdapter;
import org.welnoren.swing.model2.contour.DefaultContourableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.attribute.AttributeProcessAdapter;
import org.welnoren.swing.model2.process.attribute.AttributeProcessPresentationModel;
import org.welnoren.swing.model2.process.interpolation.InterpolationAdapter;
import org.welnoren.swing.model2.process.opportunity.interpolation.InterpolationPresentationModel;
import org.welnoren.swing.model2.process.opportunity.machine.MachineAdapter;
import org.welnoren.swing.model2.process.opportunity.machine.MachinePresentationModel;
import org.welnoren.swing.model2.process.opportunity.map_pane.OpportunityMapPaneAdapter;
import org.welnoren.swing.model2.process.opportunity.result.ResultPresentationModel;
import org.util.guava.base.OptionalOrNullConverter;
import org.util.jgoodies.binding.beans.BeanConnector;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.PercentageConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.spring.BeanProvider;
import org.util.swing.action.ActionQueue;
import org.util.swing.action.ActionSupport;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidatableAction;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;
import org.util.swing.text.NumberFormatterUtils;

public class OpportunityProcessPresentationModel extends
		PresentationModel<OpportunityProcess> implements
		OpportunityProcessAdapter, OpportunityMapPaneAdapter {

	private AttributeProcessAdapter attributeProcessAdapter;

	private ContourableAdapter contourableAdapter;

	private MachineAdapter machineAdapter;

	private MutableFeatureLayer rotateSourceLayer;

	private MutableFeatureLayer contourLayer;

	private ContourFeatureSourceConverter contourFeatureSourceConverter;

	private ContourFeatureSourceConverter rotateContourFeatureSourceConverter;

	private MutableFeatureLayer rotateContourLayer;

	private MachineFeatureSourceConverter machineFeatureSourceConverter;

	private MutableFeatureLayer machineLayer;

	private InterpolationAdapter interpolationAdapter;

	private ResultPresentationModel resultAdapter;

	private MutableFeatureLayer opportunityLayer;

	private MapPaneAdapter mapPaneAdapter;

	private BeanConnector bufferedOpportunityProcessConnector;

	private OpportunityProcess bufferedOpportunityProcess;

	private PresentationModel<OpportunityProcess> bufferedOpportunityProcessAdapter;

	private ValidationSupport validationSupport;

	private OptionSupport optionSupport;

	private ActionQueue computeActionQueue;

	private ExportResultMapAction exportAction;

	private final InverseDistance inverseDistance;

	private final Kriging kriging;

	/**
	 * Shared by the interpolation adapter and the validator, together with maxNMax.
	 */
	private final Range<Double> gridRange;

	private final int maxNMax;

	/**
	 * Unit of the source's coordinate system, handed to the machine adapter.
	 */
	private final Unit<?> sourceUnit;

	private OptionalThresholdConverter optionalThresholdConverter;

	/**
	 * The initialize calls must keep this order. Buffering creates the clone and its adapter,
	 * which every later step reads. Each step sets its converter before calling the getter that
	 * builds a layer from it. Validation support must exist before option support wraps it.
	 */
	public OpportunityProcessPresentationModel(
			final OpportunityProcess opportunityProcess,
			final InverseDistance inverseDistance, final Kriging kriging,
			final Range<Double> gridRange, final int maxNMax) {
		super(opportunityProcess);
		this.inverseDistance = inverseDistance;
		this.kriging = kriging;
		this.gridRange = gridRange;
		this.maxNMax = maxNMax;
		this.sourceUnit = opportunityProcess.getSource()
				.getCoordinateSystem().getUnit();
		initializeBuffering();
		initializeContour();
		initializeRotation();
		initializeMachine();
		initializeInterpolation();
		initializeThreshold();
		initializeResult();
		initializeValidationSupport();
		initializeOptionSupport();
	}

	/**
	 * The layer set is fixed by the getters below, so adding or removing layers from outside is
	 * refused.
	 */
	public void addLayer(Layer layer) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Built on the clone, so its edits land in the buffered process rather than the original bean.
	 */
	public AttributeProcessAdapter getAttributeProcessAdapter() {
		if (attributeProcessAdapter != null) {
			return attributeProcessAdapter;
		}
		return attributeProcessAdapter = new AttributeProcessPresentationModel(
				bufferedOpportunityProcess);
	}

	/**
	 * Reads the clone's machine on each call; the machine adapter and layer capture it when first
	 * built.
	 */
	private Machine getBufferedMachine() {
		return (this.bufferedOpportunityProcess.getMachine());
	}

	/**
	 * Cached after the first call. The queue takes the opportunity computation, wrapped with the
	 * validation support, plus an array holding the interpolation adapter's compute action.
	 * Fetching that action also creates the interpolation adapter if needed.
	 */
	public Action getComputeAction() {
		if (computeActionQueue != null)
			return computeActionQueue;
		return computeActionQueue = new ActionQueue(
				getComputeOpportunityAction(),
				new Action[] { getInterpolationAdapter().getComputeAction() });
	}

	/**
	 * Builds a new wrapper on each call; only getComputeAction calls it, and only once.
	 */
	private Action getComputeOpportunityAction() {
		return new ValidatableAction(
				validationSupport, new ComputeOpportunityAction(
						bufferedOpportunityProcess));
	}

	/**
	 * Built on the clone and its source; released in releaseContour.
	 */
	public ContourableAdapter getContourableAdapter() {
		if (contourableAdapter != null) {
			return contourableAdapter;
		}
		return contourableAdapter = new DefaultContourableAdapter(
				bufferedOpportunityProcess,
				bufferedOpportunityProcess.getSource());
	}

	/**
	 * Reads the converter's current feature source, so initializeContour must create
	 * contourFeatureSourceConverter before the first call.
	 */
	public MutableFeatureLayer getContourLayer() {
		if (contourLayer != null)
			return contourLayer;
		return contourLayer = new MutableFeatureLayerModel(
				ValueModelUtils.getModelValue(
						contourFeatureSourceConverter, FeatureSource.class));
	}

	public Action getExportResultMapAction() {
		if (exportAction != null) {
			return exportAction;
		}
		return exportAction = new ExportResultMapAction(
				bufferedOpportunityProcess);
	}

	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	/**
	 * Built on the clone with the shared inverse-distance and kriging methods and the gridRange
	 * and maxNMax limits.
	 */
	public InterpolationAdapter getInterpolationAdapter() {
		if (interpolationAdapter != null) {
			return interpolationAdapter;
		}
		return interpolationAdapter = new InterpolationPresentationModel(
				bufferedOpportunityProcess, inverseDistance, kriging,
				gridRange, maxNMax);
	}

	public MachineAdapter getMachineAdapter() {
		if (machineAdapter != null) {
			return machineAdapter;
		}
		return machineAdapter = new MachinePresentationModel(
				getBufferedMachine(), sourceUnit);
	}

	/**
	 * The machine is read from the clone once, when the layer is first built; later changes reach
	 * the layer through the featureSource link made in initializeMachine. The style comes from a
	 * classpath SLD resource.
	 */
	public MutableFeatureLayer getMachineLayer() {
		if (machineLayer == null) {
			machineLayer = new MutableFeatureLayerModel(
					machineFeatureSourceConverter
							.convertFromMachine(getBufferedMachine()));
			machineLayer.setStyle(new DefaultSldStyle(OpportunityProcessPresentationModel.class
					.getResource("/org/welnoren/model2/process/opportunity/machine.sld")));
		}
		return machineLayer;
	}

	/**
	 * Looked up by name from BeanProvider, passing this model as the argument for the bean.
	 */
	public MapPaneAdapter getMapPaneAdapter() {
		if (mapPaneAdapter != null) {
			return mapPaneAdapter;
		}
		return mapPaneAdapter = BeanProvider
				.getBean("opportunityMapPaneAdapter", MapPaneAdapter.class, this);
	}

	/**
	 * SneakyThrows lets checked exceptions from building the layer or its style escape without a
	 * throws clause. The first features are the clone's current result map; initializeResult keeps
	 * them updated afterwards.
	 */
	@SneakyThrows
	public Layer getOpportunityLayer() {
		if (opportunityLayer == null) {
			opportunityLayer = new MutableFeatureLayerModel(
					bufferedOpportunityProcess.getResult().getMap());
			opportunityLayer.setStyle(new DefaultSldStyle(OpportunityProcessPresentationModel.class
					.getResource("/org/welnoren/model2/process/opportunity/opportunity.sld")));
		}
		return opportunityLayer;
	}

	/**
	 * Cached because the threshold links in initializeThreshold and the view must share one
	 * instance. It wraps the buffered threshold model and changes the clone's percentage when
	 * toggled.
	 */
	public ValueModel getOptionalThresholdModel() {
		if (optionalThresholdConverter != null) {
			return optionalThresholdConverter;
		}
		return optionalThresholdConverter = new OptionalThresholdConverter(
				getBufferedModel("threshold"),
				bufferedOpportunityProcess);
	}

	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	/**
	 * Builds a new converter chain per call: the buffered Optional percentage is mapped to a
	 * nullable value, then passed through PercentageConverter.
	 */
	public ValueModel getPercentageModel() {
		return new PercentageConverter(new OptionalOrNullConverter(
				getBufferedModel("percentage")));
	}

	public ResultPresentationModel getResultAdapter() {
		if (resultAdapter != null) {
			return resultAdapter;
		}
		return resultAdapter = new ResultPresentationModel(
				bufferedOpportunityProcess.getResult());
	}

	public MutableFeatureLayer getRotateContourLayer() {
		if (rotateContourLayer != null)
			return rotateContourLayer;
		return rotateContourLayer = new MutableFeatureLayerModel(
				bufferedOpportunityProcess.getRotateContour());
	}

	public MutableFeatureLayer getRotateSourceLayer() {
		if (rotateSourceLayer != null)
			return rotateSourceLayer;
		return rotateSourceLayer = new MutableFeatureLayerModel(
				bufferedOpportunityProcess.getRotateSource());
	}

	/**
	 * Slider model over the buffered rotation with extent 0, minimum -90 and maximum 90, the same
	 * bounds as the formatter and spinner.
	 */
	public BoundedRangeModel getRotationBoundedRangeModel() {
		return new BoundedRangeAdapter(getRotationModel(), 0, -90, 90);
	}

	public JFormattedTextField.AbstractFormatter getRotationFormatter() {
		return NumberFormatterUtils.getIntegerFormatter(Integer.class,
				Integer.valueOf(-90), Integer.valueOf(90));
	}

	public ValueModel getRotationModel() {
		return getBufferedModel("rotation");
	}

	/**
	 * Default 0 and step 1 within -90..90; each call builds a new adapter.
	 */
	public SpinnerModel getRotationSpinnerModel() {
		return SpinnerAdapterFactory.createNumberAdapter(getRotationModel(), 0,
				-90, 90, 1);
	}

	public Layer getSourceLayer() {
		return getAttributeProcessAdapter().getSourceLayer();
	}

	/**
	 * Unlike getOptionalThresholdModel, this exposes the buffered threshold directly, with absent
	 * mapped through OptionalOrNullConverter; a new converter is built on each call.
	 */
	public ValueModel getThresholdModel() {
		return new OptionalOrNullConverter(
				getBufferedModel("threshold"));
	}

	/**
	 * The clone is what all sub-adapters, layers and the validator work on. BeanConnector links
	 * this model with the clone, and the second PresentationModel supplies value models for the
	 * clone's properties.
	 */
	private void initializeBuffering() {
		bufferedOpportunityProcess = getBean().clone();
		bufferedOpportunityProcessConnector = BeanConnector.connectBeans(this,
				bufferedOpportunityProcess);
		bufferedOpportunityProcessAdapter = new PresentationModel<OpportunityProcess>(
				bufferedOpportunityProcess);
	}

	/**
	 * The converter turns the clone's contour property into features over the source, and the link
	 * feeds its output into the contour layer's featureSource.
	 */
	private void initializeContour() {
		contourFeatureSourceConverter = new ContourFeatureSourceConverter(
				bufferedOpportunityProcessAdapter
						.getModel("contour"),
				bufferedOpportunityProcess.getSource());
		PropertySender.connectAndUpdate(contourFeatureSourceConverter,
				getContourLayer(), "featureSource");
	}

	/**
	 * Empty: the interpolation adapter is created lazily by getInterpolationAdapter.
	 */
	private void initializeInterpolation() {
	}

	/**
	 * The bounding box is computed once here from the source, so the converter receives the source
	 * extent as it was at construction.
	 */
	private void initializeMachine() {
		BoundingBoxVisitor boundingBoxVisitor = BeanProvider
				.getBean("boundingBoxVisitor", BoundingBoxVisitor.class);
		bufferedOpportunityProcess.getSource().accept(boundingBoxVisitor);
		machineFeatureSourceConverter = new MachineFeatureSourceConverter(
				bufferedOpportunityProcessAdapter
						.getModel("machine"),
				boundingBoxVisitor.getBoundingBox(),
				bufferedOpportunityProcess.getSource()
						.getCoordinateSystem());
		PropertySender.connectAndUpdate(machineFeatureSourceConverter,
				getMachineLayer(), "featureSource");
	}

	/**
	 * Chains OK/cancel actions on the PresentationModel trigger channel behind the validation
	 * support, which must already exist. getOptions and getInitialOption read from the result.
	 */
	private void initializeOptionSupport() {
		DefaultOkCancelTriggerableActionSupport okCancelActionSupport = new DefaultOkCancelTriggerableActionSupport(
				getTriggerChannel());
		OkCancelValidatableActionSupport okCancelValidationSupport = new DefaultOkCancelValidatableActionSupport(
				validationSupport, okCancelActionSupport);
		this.optionSupport = new DefaultOptionSupport(
				(ActionSupport) okCancelValidationSupport);
	}

	/**
	 * The first link rebinds the result adapter's bean whenever the clone's result changes; the
	 * second turns each result into its map for the opportunity layer.
	 */
	private void initializeResult() {
		PropertySender
				.connectAndUpdate(bufferedOpportunityProcessAdapter
						.getModel("result"),
						getResultAdapter(),
						"bean");
		PropertySender.connectAndUpdate(new ResultMapConverter(
				bufferedOpportunityProcessAdapter
						.getModel("result")),
				getOpportunityLayer(), "featureSource");
	}

	/**
	 * Keeps both rotated layers showing the clone's current rotated source and rotated contour.
	 */
	private void initializeRotation() {
		PropertySender.connectAndUpdate(bufferedOpportunityProcessAdapter
				.getModel("rotateSource"),
				getRotateSourceLayer(), "featureSource");
		PropertySender.connectAndUpdate(bufferedOpportunityProcessAdapter
				.getModel("rotateContour"),
				getRotateContourLayer(), "featureSource");
	}

	/**
	 * Feeds the clone's attribute and threshold into the converter's setAttribute and
	 * setThreshold, so its per-attribute threshold cache follows edits.
	 */
	private void initializeThreshold() {
		PropertySender.connectAndUpdate(bufferedOpportunityProcessAdapter
				.getModel("attribute"),
				getOptionalThresholdModel(), "attribute");
		PropertySender
				.connectAndUpdate(
						bufferedOpportunityProcessAdapter
								.getModel("threshold"),
						getOptionalThresholdModel(),
						"threshold");
	}

	/**
	 * Validates the clone against the same gridRange and maxNMax given to the interpolation
	 * adapter.
	 */
	private void initializeValidationSupport() {
		OpportunityProcessValidator opportunityProcessValidator = new OpportunityProcessValidator(gridRange, maxNMax);
		validationSupport = new DefaultBeanValidationSupport2(
				bufferedOpportunityProcess, opportunityProcessValidator);
	}

	/**
	 * Sub-adapters and converters go first, then the buffering adapter and connector they observe,
	 * then validation, and the superclass last. The interpolation adapter and compute queue are
	 * released only if they were created.
	 */
	public void release() {
		getAttributeProcessAdapter().release();
		getMapPaneAdapter().release();
		releaseMachine();
		releaseInterpolation();
		releaseContour();
		releaseBuffering();
		releaseValidationSupport();
		if (computeActionQueue != null)
			computeActionQueue.release();
		super.release();
	}

	private void releaseBuffering() {
		bufferedOpportunityProcessAdapter.release();
		bufferedOpportunityProcessConnector.release();
	}

	private void releaseContour() {
		getContourableAdapter().release();
		contourFeatureSourceConverter.release();
	}

	private void releaseInterpolation() {
		if (interpolationAdapter != null)
			interpolationAdapter.release();
	}

	private void releaseMachine() {
		getMachineAdapter().release();
		machineFeatureSourceConverter.release();
	}

	private void releaseValidationSupport() {
		validationSupport.release();
	}

	public void removeLayer(Layer layer) {
		throw new UnsupportedOperationException();
	}
}
