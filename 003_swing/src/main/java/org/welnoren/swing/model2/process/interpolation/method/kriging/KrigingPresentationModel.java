/*
 * Presentation model for a Kriging whose edit fields are buffered value models. A clone is kept in
 * step with this model through a BeanConnector and checked by a KrigingValidator built with
 * maxNMax. The OK and Cancel options come from an option support built on that validation and on
 * the trigger channel. Spinners and formatters for nMin and nMax share the same bound, and release
 * tears down validation, connector and clone before the presentation model itself.
 */
package org.welnoren.swing.model2.process.interpolation.method.kriging;

import javax.swing.Action;
import javax.swing.SpinnerModel;
import javax.swing.text.InternationalFormatter;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.value.ValueModel;

import net.sf.jga.fn.Visitor;

import org.util.guava.base.OptionalOrNullConverter;
import org.util.jgoodies.binding.beans.BeanConnector;
import org.util.spring.BeanProvider;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;
import org.util.swing.text.NumberFormatterUtils;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.model2.process.interpolation.method.kriging.KrigingValidator;
import org.welnoren.swing.model2.variogram.fitting.FittingAdapter;
import org.welnoren.swing.model2.variogram.fitting.FittingPresentationModel;

/**
 * Edits a kriging in buffered models, as InverseDistancePresentationModel does: a clone follows the
 * edits and is validated, OK commits them and Cancel drops them. nMin and nMax go from 1 to maxNMax.
 */
@SuppressWarnings("serial")
public final class KrigingPresentationModel extends PresentationModel<Kriging> implements KrigingAdapter {

	/**
	 * Upper bound shared by the validator, both spinners and both formatters, so none of them can
	 * allow a value another refuses.
	 */
	private final int maxNMax;
	private Kriging bufferedKriging;
	private BeanConnector bufferedKrigingConnector;
	private ValidationSupport validationSupport;
	private OptionSupport optionSupport;

	public KrigingPresentationModel(Kriging kriging, int maxNMax) {
		super(kriging);
		this.maxNMax = maxNMax;
		// The validator works on this clone, not on the bean being edited.
		bufferedKriging = getBean().clone();
		bufferedKrigingConnector = BeanConnector.connectBeans(this, bufferedKriging);
		validationSupport = new DefaultBeanValidationSupport2<Kriging>(bufferedKriging, new KrigingValidator(maxNMax));
		// The option support is layered on the validation support and on the trigger channel that
		// commits or flushes the buffered models.
		optionSupport = new DefaultOptionSupport(new DefaultOkCancelValidatableActionSupport(validationSupport,
				new DefaultOkCancelTriggerableActionSupport(getTriggerChannel())));
	}

	@Override
	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	@Override
	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	@Override
	public ValueModel getMaxDistanceModel() {
		return getBufferedModel("maxDistance");
	}

	@Override
	public SpinnerModel getnMinSpinnerModel() {
		return getNeighboursSpinnerModel("nMin");
	}

	@Override
	public SpinnerModel getnMaxSpinnerModel() {
		return getNeighboursSpinnerModel("nMax");
	}

	private SpinnerModel getNeighboursSpinnerModel(String propertyName) {
		ValueModel model = getBufferedModel(propertyName);
		Integer value = (Integer) model.getValue();
		// Held inside 1..maxNMax and passed to the adapter as its default value: null gives 1, 0
		// gives 1, and with maxNMax 50 a value of 80 gives 50.
		int current = value == null ? 1 : Math.max(1, Math.min(maxNMax, value));
		return SpinnerAdapterFactory.createNumberAdapter(model, current, 1, maxNMax, 1);
	}

	@Override
	public InternationalFormatter getnMinFormatter() {
		// Same 1..maxNMax bounds as the spinners.
		return NumberFormatterUtils.getUnsignedIntegerFormatter(Integer.class, 1, maxNMax);
	}

	@Override
	public InternationalFormatter getnMaxFormatter() {
		return NumberFormatterUtils.getUnsignedIntegerFormatter(Integer.class, 1, maxNMax);
	}

	@Override
	public Action getImportFittingAction() {
		// Built anew on each call; the imported fitting lands in the buffered fitting model like
		// any other edit.
		return new ImportFittingAction(getBufferedModel("fitting"));
	}

	/** The fitting shown follows the buffered (imported but not yet committed) one. */
	@Override
	public FittingAdapter getFittingAdapter() {
		return new FittingPresentationModel(new OptionalOrNullConverter(getBufferedModel("fitting")));
	}

	@Override
	public void release() {
		// The clone is cleaned up only after validation and the connector, which both work on it,
		// are released; the visitor is looked up by the bean name methodCleanupVisitor.
		validationSupport.release();
		bufferedKrigingConnector.release();
		bufferedKriging.accept(BeanProvider.getBean("methodCleanupVisitor", Visitor.class));
		super.release();
	}
}
