/*
 * Wraps an InverseDistance for a JGoodies form by exposing its two editable properties as buffered
 * value models. Edits are held in those models until the model's trigger channel commits or
 * flushes them. The constructor clones the bean and connects the clone to this model, then
 * validates that clone. It builds the dialog options on top of the validation support and the
 * trigger channel. release tears down validation and buffering before the base model, and it must
 * follow every dialog.
 */
package org.welnoren.swing.model2.process.interpolation.method.inverse_distance;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistanceValidator;
import org.util.jgoodies.binding.beans.BeanConnector;
import org.util.spring.BeanProvider;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

/**
 * The Class InverseDistancePresentationModel.
 * 
 */
@SuppressWarnings("serial")
public final class InverseDistancePresentationModel extends
    PresentationModel<InverseDistance> implements InverseDistanceAdapter {

  /** The buffered inverse distance. */
  private InverseDistance bufferedInverseDistance;

  /** The buffered inverse distance connector. */
  private BeanConnector bufferedInverseDistanceConnector;

  /** The validation support. */
  private ValidationSupport validationSupport;

  /** The option support. */
  private OptionSupport optionSupport;

  /**
   * Instantiates a new inverse distance presentation model.
   * 
   * @param inverseDistance
   *          the inverse distance
   */
  public InverseDistancePresentationModel(final InverseDistance inverseDistance) {
    super(inverseDistance);
    // The order matters. Buffering creates the clone that the validation support reads, and the
    // option support needs the validation support, so swapping these calls would hand null to the
    // later steps.
    initializeBuffering();
    initializeValidationSupport();
    initializeOptionSupport();
  }

  /*
   * (non-Javadoc)
   * @see
   * org.util.swing.option.OptionSupport#getInitialOption()
   */
  @Override
  public Object getInitialOption() {
    return optionSupport.getInitialOption();
  }

  /*
   * (non-Javadoc)
   * @see
   * org.welnoren.swing.model2.process.interpolation.method.inverse_distance.
   * InverseDistanceAdapter#getMaxDistanceModel()
   */
  @Override
  public ValueModel getMaxDistanceModel() {
    // Buffered model on the bean property maxDistance. The field's edits stay here until the
    // trigger commits them to the wrapped bean.
    return getBufferedModel("maxDistance");
  }

  /*
   * (non-Javadoc)
   * @see org.util.swing.option.OptionSupport#getOptions()
   */
  @Override
  public Object[] getOptions() {
    return optionSupport.getOptions();
  }

  /*
   * (non-Javadoc)
   * @see
   * org.welnoren.swing.model2.process.interpolation.method.inverse_distance.
   * InverseDistanceAdapter#getWeightingPowerModel()
   */
  @Override
  public ValueModel getWeightingPowerModel() {
    // Uses the same buffering as getMaxDistanceModel, for the weightingPower property.
    return getBufferedModel("weightingPower");
  }

  /**
   * Initialize buffering.
   */
  private void initializeBuffering() {
    // Validation runs against this clone, never against the bean being edited.
    bufferedInverseDistance = getBean().clone();
    bufferedInverseDistanceConnector =
        BeanConnector.connectBeans(this, bufferedInverseDistance);
  }

  /**
   * Initialize option support.
   */
  private void initializeOptionSupport() {
    // Built on this model's trigger channel, which is the channel that commits or flushes every
    // buffered model obtained from getBufferedModel.
    final DefaultOkCancelTriggerableActionSupport actionSupport =
        new DefaultOkCancelTriggerableActionSupport(this.getTriggerChannel());
    final OkCancelValidatableActionSupport validatableActionSupport =
        new DefaultOkCancelValidatableActionSupport(validationSupport,
            actionSupport);
    optionSupport = new DefaultOptionSupport(validatableActionSupport);
  }

  /**
   * Initialize validation support.
   */
  private void initializeValidationSupport() {
    final InverseDistanceValidator inverseDistanceValidator =
        new InverseDistanceValidator();
    validationSupport =
        new DefaultBeanValidationSupport2(bufferedInverseDistance,
            inverseDistanceValidator);
  }

  /*
   * (non-Javadoc)
   * @see com.jgoodies.binding.PresentationModel#release()
   */
  @Override
  public void release() {
    // Validation is released first, then buffering, then the base model's listeners.
    releaseValidationSupport();
    releaseBuffering();
    super.release();
  }

  /**
   * Release buffering.
   */
  private void releaseBuffering() {
    bufferedInverseDistanceConnector.release();
    // After the connector is released, the clone is handed to the visitor bean registered as
    // methodCleanupVisitor.
    bufferedInverseDistance.accept(BeanProvider.getBean(
        "methodCleanupVisitor", Visitor.class));
  }

  /**
   * Release validation support.
   */
  private void releaseValidationSupport() {
    validationSupport.release();
  }
}
