/*
 * Builds the enabled and visible state of a data fusion screen from two beans, the process and the
 * fusion algorithm, and pushes that state onto whichever view is later passed to control. The
 * constructor derives boolean value models from the algorithm's "aggregates" property and the
 * process's "fusion" property. The adapter overload of control binds those models to the view's
 * actions and layers, then hands its sub-adapters to the inputs, aggregates and displayable child
 * controllers. release detaches children first and the bean adapters last.
 */
package org.welnoren.swing.model2.process.data.fusion.controller;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.process.data.fusion.DataFusionProcess;
import org.welnoren.swing.model2.layer.display.controller.DisplayableController;
import org.welnoren.swing.model2.layer.display.controller.DisplayableControllerBuilder;
import org.welnoren.swing.model2.process.data.fusion.DataFusionProcessAdapter;
import org.welnoren.swing.model2.process.data.fusion.JPanelDataFusionProcess;
import org.welnoren.swing.model2.process.data.fusion.aggregates.controller.AggregatesController;
import org.welnoren.swing.model2.process.data.fusion.aggregates.controller.DefaultAggregatesController;
import org.welnoren.swing.model2.process.data.fusion.inputs.controller.DefaultInputsController;
import org.welnoren.swing.model2.process.data.fusion.inputs.controller.InputsController;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.collection.IsEmptyConverter;

public class DefaultDataFusionProcessController implements
	DataFusionProcessController {

    /**
     * Both bean adapters are created with change observation on, so the models derived from their
     * properties follow property changes on the wrapped beans.
     */
    private final BeanAdapter<DataFusionProcess> dataFusionProcessAdapter;
    private final BeanAdapter<DataFusion> dataFusionAdapter;
    
    private final ValueModel isComputableEnabledModel;
    private final ValueModel isExportableEnabledModel; 
    private final ValueModel isSourceLayerVisibleModel;
    private final ValueModel isFusionLayerVisibleModel;
    
    private final InputsController inputsController;
    private final AggregatesController aggregatesController;
    private final DisplayableController displayableController;
    
    public DefaultDataFusionProcessController(
	    DataFusionProcess dataFusionProcess, DataFusion dataFusion) {
	super();
	this.dataFusionProcessAdapter = new BeanAdapter<>(dataFusionProcess, true);
	this.dataFusionAdapter = new BeanAdapter<>(dataFusion, true);
	// The perform action's enabled flag is derived from the algorithm's "aggregates" property
	// through IsEmptyConverter.isNotEmptyConverter.
	this.isComputableEnabledModel = 
		IsEmptyConverter.isNotEmptyConverter(dataFusionAdapter.getValueModel("aggregates"));
	// One "fusion" model feeds every fusion-based flag: export, fusion-layer visibility and style
	// editing share the same not-empty instance, and the source layer uses the opposite empty
	// conversion, so the source and fusion layers are shown alternately.
	ValueModel fusionModel = dataFusionProcessAdapter.getValueModel("fusion");
	ValueModel isNotEmptyFusionModel = EmptyFeatureSourceConverter
		.isNotEmptyFeatureSourceConverter(fusionModel);
	this.isExportableEnabledModel = isNotEmptyFusionModel;
	this.isSourceLayerVisibleModel = EmptyFeatureSourceConverter
	.isEmptyFeatureSourceConverter(fusionModel);
	this.isFusionLayerVisibleModel = isNotEmptyFusionModel;
	this.inputsController = new DefaultInputsController(dataFusion);
	this.aggregatesController = new DefaultAggregatesController(dataFusion);
	// The displayable part starts with its component hidden, and its style editing is gated by the
	// same not-empty fusion model.
	this.displayableController = DisplayableControllerBuilder
		.getDisplayableControllerBuilder()
		.isComponentVisible(false)
		.isStyleEnabledModel(isNotEmptyFusionModel).build();
    }
    
    @Override
    public void control(DataFusionProcessAdapter dataFusionProcessAdapter) {
	// Each derived model is connected to the named bean property of its target ("enabled" on the
	// actions, "visible" on the layers).
	PropertySender.connectAndUpdate(isComputableEnabledModel, dataFusionProcessAdapter.getPerformAction(), "enabled");
	PropertySender.connectAndUpdate(isExportableEnabledModel, dataFusionProcessAdapter.getExportAction(), "enabled");
	PropertySender.connectAndUpdate(isSourceLayerVisibleModel, dataFusionProcessAdapter.getSourceLayer(), "visible");
	PropertySender.connectAndUpdate(isFusionLayerVisibleModel, dataFusionProcessAdapter.getFusionLayer(), "visible");
	// The child controllers receive their sub-adapters from the same view adapter, so one call
	// wires the whole screen.
	inputsController.control(dataFusionProcessAdapter.getInputsAdapter());
	aggregatesController.control(dataFusionProcessAdapter.getAggregatesAdapter());
	displayableController.control(dataFusionProcessAdapter.getDisplayableAdapter());
    }

    @Override
    public void control(JPanelDataFusionProcess panelDataFusionProcess) {
	// This overload wires only the displayable panel; the action and layer bindings are made only
	// by the adapter overload.
	displayableController.control(panelDataFusionProcess.getPanelDisplayable());
    }
    
    @Override
    public void release() {
	// Release runs in reverse of construction order; the bean adapters that the derived models
	// read from go last.
	displayableController.release();
	aggregatesController.release();
	inputsController.release();
	dataFusionAdapter.release();
	dataFusionProcessAdapter.release();
    }

}
