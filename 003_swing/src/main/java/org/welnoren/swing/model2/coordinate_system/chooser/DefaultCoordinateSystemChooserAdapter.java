/*
 * Binds a CoordinateSystemChooser bean to the Swing chooser dialog. A BeanAdapter exposes the
 * bean's filter, coordinateSystem and filteredCoordinateSystems properties. The list selection
 * writes into a BufferedValueModel over coordinateSystem, so picks stay buffered until the shared
 * Trigger commits them. The same buffered value feeds validation and enables the OK action, and
 * the caller's model is linked to coordinateSystem through CoordinateSystemItemConverter. The
 * constructor's initialisation order is required, and release must be called when the dialog ends.
 */
package org.welnoren.swing.model2.coordinate_system.chooser;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.coordinate_system.chooser.CoordinateSystemChooser;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemValidator;
import org.welnoren.swing.model2.coordinate_system.chooser.item.CoordinateSystemItemConverter;
import org.util.jgoodies.binding.beans.PropertyConnectorUtils;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsNullConverter;
import org.util.spring.BeanProvider;
import org.util.swing.action.ActionSupport;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.jgoodies.validation.ValueModelValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public class DefaultCoordinateSystemChooserAdapter implements CoordinateSystemChooserAdapter {

	/**
	 * Created with change observation on, so its value models follow property changes fired by the
	 * chooser bean.
	 */
	private final BeanAdapter<CoordinateSystemChooser> coordinateSystemChooserAdapter;
	/**
	 * Shared by the buffered model and the OK/cancel action support; committing or flushing it
	 * decides whether the buffered selection is written to the chooser.
	 */
	private final Trigger coordinateSystemTrigger = new Trigger();
	private BufferedValueModel bufferedCoordinateSystemModel;
	private SelectionInList<CoordinateSystemItem> coordinateSystemSelectionInList;
	private ValidationSupport validationSupport;
	private OptionSupport optionSupport;

	public DefaultCoordinateSystemChooserAdapter(
			CoordinateSystemChooser coordinateSystemChooser,
			ValueModel coordinateSystemModel) {
		coordinateSystemChooserAdapter = new BeanAdapter<CoordinateSystemChooser>(
				coordinateSystemChooser, true);
		// Order matters: the selection list needs the buffered model as its selection holder, and
		// option support needs the validation support created just before it.
		initializeBuffering(coordinateSystemModel);
		initializeCoordinateSystemSelectionInList(coordinateSystemChooser);
		initializeValidationSupport();
		initializeOptionSupport();
	}

	public ValueModel getFilterModel() {
		return coordinateSystemChooserAdapter.getValueModel("filter");
	}

	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	private void initializeBuffering(ValueModel coordinateSystemModel) {
		// Selections land in this buffer first, and the chooser's coordinateSystem property
		// changes only when the trigger commits. The converter below then maps each way between
		// CoordinateSystem and CoordinateSystemItem, so the caller's model, which holds
		// CoordinateSystem objects, can be linked to the item-valued coordinateSystem property.
		bufferedCoordinateSystemModel = new BufferedValueModel(
				coordinateSystemChooserAdapter
						.getValueModel("coordinateSystem"),
				coordinateSystemTrigger);
		// Connects and updates coordinate system model
		PropertyConnectorUtils.connectAndUpdateModels(
				new CoordinateSystemItemConverter(coordinateSystemModel),
				coordinateSystemChooserAdapter
						.getValueModel("coordinateSystem"));
	}

	private void initializeCoordinateSystemSelectionInList(
			CoordinateSystemChooser coordinateSystemChooser) {
		// The list starts with every coordinate system and uses the buffered model as its
		// selection holder, so clicking an item only buffers it.
		coordinateSystemSelectionInList = new SelectionInList<CoordinateSystemItem>(
				coordinateSystemChooser.getAllCoordinateSystems(),
				bufferedCoordinateSystemModel);
		// Whatever the bean publishes as filteredCoordinateSystems, for example after its filter
		// changes, replaces the list's contents and so becomes what the JList shows.
		PropertySender.connect(coordinateSystemChooserAdapter
				.getValueModel("filteredCoordinateSystems"),
				coordinateSystemSelectionInList, "list");
	}

	private void initializeOptionSupport() {
		// The triggerable support gets the same trigger as the buffered model, and the validatable
		// support wraps it together with the validation support created earlier.
		DefaultOkCancelTriggerableActionSupport coordinateSystemOkCancelTriggerableActionSupport = new DefaultOkCancelTriggerableActionSupport(
				coordinateSystemTrigger);
		OkCancelValidatableActionSupport coordinateSystemOkCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
				validationSupport,
				coordinateSystemOkCancelTriggerableActionSupport);
		// "Ok" action is enabled whenever selected coordinate system is not null
		PropertySender
				.connectAndUpdate(
						IsNullConverter
								.isNotNullConverter(bufferedCoordinateSystemModel),
						coordinateSystemOkCancelValidatableActionSupport
								.getOkAction(), "enabled");
		// The cast requires the validatable support to also be an ActionSupport; the resulting
		// options are what the action passes to the option dialog.
		optionSupport = new DefaultOptionSupport(
				(ActionSupport) coordinateSystemOkCancelValidatableActionSupport);
	}

	private void initializeValidationSupport() {
		// The validator is looked up by bean name, so a bean named coordinateSystemItemValidator
		// must be available before this adapter is built. It checks the buffered
		// CoordinateSystemItem, not the committed value.
		final CoordinateSystemItemValidator coordinateSystemItemValidator = BeanProvider
				.getBean("coordinateSystemItemValidator",
						CoordinateSystemItemValidator.class);
		validationSupport = new ValueModelValidationSupport(
				bufferedCoordinateSystemModel, (Validator) coordinateSystemItemValidator,
				CoordinateSystemItem.class);
	}

	/**
	 * Detaches validation first, then the buffered model, the list and the bean adapter; after
	 * this the adapter must not be reused.
	 */
	public void release() {
		validationSupport.release();
		bufferedCoordinateSystemModel.release();
		coordinateSystemSelectionInList.release();
		coordinateSystemChooserAdapter.release();
	}

	public SelectionInList<CoordinateSystemItem> getCoordinateSystemSelectionInList() {
		return coordinateSystemSelectionInList;
	}
}
