/*
 * Declares what the opportunity panel needs from its backing model: value models, Swing range and
 * spinner models, a rotation formatter, actions, and nested adapters for the attribute, contour,
 * machine, interpolation, map and result panes. It also exposes the machine layer and a release
 * method, and it inherits OptionSupport.
 */
package org.welnoren.swing.model2.process.opportunity;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;
import javax.swing.BoundedRangeModel;
import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.swing.model2.contour.ContourableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.attribute.AttributeProcessAdapter;
import org.welnoren.swing.model2.process.interpolation.InterpolationAdapter;
import org.welnoren.swing.model2.process.opportunity.machine.MachineAdapter;
import org.welnoren.swing.model2.process.opportunity.result.ResultAdapter;
import org.util.swing.option.OptionSupport;

public interface OpportunityProcessAdapter extends OptionSupport {

	public AttributeProcessAdapter getAttributeProcessAdapter();

	public FeatureLayer getMachineLayer();

	public void release();

	public MachineAdapter getMachineAdapter();
	
	public ValueModel getRotationModel();
	
	public ValueModel getThresholdModel();
	
	/**
	 * The panel uses this Boolean to choose which of the threshold and percentage fields is
	 * editable.
	 */
	public ValueModel getOptionalThresholdModel();
	
	public ResultAdapter getResultAdapter();
	
	public Action getComputeAction();
	
	public ValueModel getPercentageModel();
	public MapPaneAdapter getMapPaneAdapter();
	/**
	 * The slider and spinner receive these rotation models separately, so keeping them in step is
	 * up to the implementation.
	 */
	public BoundedRangeModel getRotationBoundedRangeModel();
	public SpinnerModel getRotationSpinnerModel();
	public JFormattedTextField.AbstractFormatter getRotationFormatter();
	public ContourableAdapter getContourableAdapter();
	public InterpolationAdapter getInterpolationAdapter();
	
	public Action getExportResultMapAction();

}
