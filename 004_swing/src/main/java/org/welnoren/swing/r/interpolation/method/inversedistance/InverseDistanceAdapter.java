/*
 * Wraps a presentation adapter for an InverseDistanceMethod and revalidates the bean on every
 * property change. Each result goes into a validation result model that the OK action is built on.
 * Construction registers the change listener, getActions builds the OK/cancel actions once from
 * that model, and release must be called afterwards to unregister the listener.
 */
package org.welnoren.swing.r.interpolation.method.inversedistance;

import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceMethod;
import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceValidator;
import org.util.swing.jgoodies.binding.AbstractPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;
import org.util.swing.jgoodies.validation.ValidatableAction;

public class InverseDistanceAdapter extends
	AbstractPresentationAdapter<InverseDistanceMethod> {

    /**
     * Validates the whole method, not just the changed property, so each result covers every field
     * at once.
     */
    private class InverseDistanceChangeListener implements
	    PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent evt) {
	    getValidationResultModel().setResult(
		    getInverseDistanceValidator().validate(
			    getInverseDistanceMethod()));
	}
    }

    /**
     * Holds the latest validation result; the constructor does not validate, so this stays empty
     * until the first property change.
     */
    private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
    private final InverseDistanceChangeListener inverseDistanceChangeListener = new InverseDistanceChangeListener();
    /**
     * Built on the first getActions call and reused afterwards, so every caller gets the same
     * instances tied to the validation model.
     */
    private Action[] actions;

    protected InverseDistanceAdapter(
	    PresentationAdapter<InverseDistanceMethod> adapter) {
	super(adapter);
	addBeanPropertyChangeListener(getInverseDistanceChangeListener());
    }

    @Override
    public Action[] getActions() {
	Action[] actions;
	if (this.actions != null) {
	    actions = this.actions;
	} else {
	    // Combines the inherited actions with the validation model into the OK and cancel actions.
	    actions = ValidatableAction.createOkValidatableCancelActions(
		    getValidationResultModel(), super.getActions());
	    this.actions = actions;
	}
	return actions;
    }

    private InverseDistanceChangeListener getInverseDistanceChangeListener() {
	return inverseDistanceChangeListener;
    }

    private InverseDistanceMethod getInverseDistanceMethod() {
	return getBean();
    }

    private InverseDistanceValidator getInverseDistanceValidator() {
	return InverseDistanceValidator.getInstance();
    }

    private ValidationResultModel getValidationResultModel() {
	return validationResultModel;
    }

    /**
     * Unregistering the listener stops revalidation after the dialog has closed; without this step
     * the listener stays registered.
     */
    @Override
    public void release() {
	super.release();
	removeBeanPropertyChangeListener(getInverseDistanceChangeListener());
    }

}
