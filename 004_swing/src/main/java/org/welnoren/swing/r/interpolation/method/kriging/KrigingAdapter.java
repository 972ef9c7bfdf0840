/*
 * A presentation adapter for a KrigingMethod that validates the bean at construction and again on
 * every property change. Each result goes into a validation model that the OK action is built on.
 * It also owns a lazily built file-variogram adapter that shares this adapter's trigger channel,
 * and that adapter's fitting value is converted and linked to the maxDistance model. Callers
 * construct it, bind it to a panel, read its actions and options, and call release when done.
 */
package org.welnoren.swing.r.interpolation.method.kriging;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import org.welnoren.r.interpolation.method.kriging.KrigingMethod;
import org.welnoren.r.interpolation.method.kriging.KrigingValidator;
import org.welnoren.r.interpolation.method.kriging.variogram.FileVariogramModel;
import org.welnoren.r.interpolation.method.kriging.variogram.Variogram;
import org.welnoren.r.variogram.fitting.method.A1Converter;
import org.welnoren.swing.r.interpolation.ImportVariogramAction;
import org.welnoren.swing.r.interpolation.method.kriging.variogram.BufferedFileVariogramAdapter;
import org.welnoren.swing.r.interpolation.method.kriging.variogram.FileVariogramAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.jgoodies.binding.AbstractPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;
import org.util.swing.jgoodies.validation.ValidatableAction;

public class KrigingAdapter extends AbstractPresentationAdapter<KrigingMethod> {

    /**
     * Revalidates the whole method on any property change.
     */
    private class KrigingChangeListener implements PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent evt) {
	    validateKrigingMethod();
	}
    }

    /**
     * Maps a null subject value to Double.POSITIVE_INFINITY and passes other values through: null
     * gives Infinity, 250.0 stays 250.0; a non-Double value makes the cast throw.
     */
    public class MaxDistanceConverter extends AbstractConverter {

	public MaxDistanceConverter(ValueModel subject) {
	    super(subject);
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
	    return (subjectValue != null) ? (Double) subjectValue
		    : Double.POSITIVE_INFINITY;
	}

	@Override
	public void setValue(Object newValue) {
	    // read-only: values are never written back to the subject
	}

    }

    private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
    private final KrigingChangeListener krigingChangeListener = new KrigingChangeListener();

    /**
     * Resolved on first use, then reused.
     */
    private FileVariogramModel fileVariogramModel;
    private FileVariogramAdapter fileVariogramAdapter;
    private Action[] actions;

    protected KrigingAdapter(PresentationAdapter<KrigingMethod> adapter) {
	super(adapter);
	addBeanPropertyChangeListener(getKrigingChangeListener());
	// Links the converted fitting value to the maxDistance model; this first call to
	// getFileVariogramAdapter builds both the variogram adapter and the variogram model from the
	// current model value.
	PropertySender.connect(new MaxDistanceConverter(
		new A1Converter(getFileVariogramAdapter().getModel("fitting"))), "value",
		getModel("maxDistance"), "value");
	// Validates once up front so the OK action matches the starting values before any edit.
	validateKrigingMethod();
    }

    @Override
    public Action[] getActions() {
	Action[] actions;
	if (this.actions != null) {
	    actions = this.actions;
	} else {
	    actions = ValidatableAction.createOkValidatableCancelActions(
		    getValidationResultModel(), super.getActions());
	    this.actions = actions;
	}
	return actions;
    }

    public FileVariogramAdapter getFileVariogramAdapter() {
	FileVariogramAdapter fileVariogramAdapter;
	if (this.fileVariogramAdapter != null) {
	    fileVariogramAdapter = this.fileVariogramAdapter;
	} else {
	    // Passing this adapter's trigger channel ties the variogram buffer to the same trigger as
	    // this adapter.
	    fileVariogramAdapter = new FileVariogramAdapter(
		    new BufferedFileVariogramAdapter(getFileVariogramModel(),
			    getTriggerChannel()));
	    this.fileVariogramAdapter = fileVariogramAdapter;
	}
	return fileVariogramAdapter;
    }

    public FileVariogramModel getFileVariogramModel() {
	FileVariogramModel fileVariogramModel;
	if (this.fileVariogramModel != null) {
	    fileVariogramModel = this.fileVariogramModel;
	} else {
	    // Reuses the current model when it is a FileVariogramModel, so its settings appear for
	    // editing; any other variogram, or null, gets a new FileVariogramModel.
	    fileVariogramModel = (getKrigingModel() instanceof FileVariogramModel) ? (FileVariogramModel) getKrigingModel()
		    : new FileVariogramModel();
	    this.fileVariogramModel = fileVariogramModel;
	}
	return fileVariogramModel;
    }

    /**
     * Each call returns a new action bound to this adapter.
     */
    public Action getImportVariogramAction() {
	return new ImportVariogramAction(this);
    }

    private KrigingChangeListener getKrigingChangeListener() {
	return krigingChangeListener;
    }

    private KrigingMethod getKrigingMethod() {
	return getBean();
    }

    /**
     * The cast throws if the model property holds something other than a Variogram.
     */
    private Variogram getKrigingModel() {
	return (Variogram) getValue("model");
    }

    private KrigingValidator getKrigingValidator() {
	return KrigingValidator.getInstance();
    }

    /**
     * Reads from the bean itself, while getnMax and getnMin read through getValue.
     */
    public int getMaxNMax() {
	return getKrigingMethod().getMaxNMax();
    }

    /**
     * Unboxing throws NullPointerException when the value is null; the same holds for getnMin.
     */
    public int getnMax() {
	return (Integer) getValue("nMax");
    }

    public int getnMin() {
	return (Integer) getValue("nMin");
    }

    private ValidationResultModel getValidationResultModel() {
	return validationResultModel;
    }

    @Override
    public void release() {
	super.release();
	removeBeanPropertyChangeListener(getKrigingChangeListener());
    }

    public void setModel(Variogram variogram) {
	setValue("model", variogram);
    }

    /**
     * Replaces the previous result in full, so old errors clear as soon as the method validates.
     */
    private void validateKrigingMethod() {
	getValidationResultModel().setResult(
		getKrigingValidator().validate(getKrigingMethod()));
    }
}
