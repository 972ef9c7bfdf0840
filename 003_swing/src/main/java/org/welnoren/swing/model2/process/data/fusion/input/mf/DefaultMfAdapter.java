/*
 * Presents one membership function of an input for editing, letting the user switch among
 * triangular, trapezoidal, semi-trapezoidal inf and semi-trapezoidal sup shapes while mfModel
 * holds the chosen one. The constructor keeps one candidate instance per shape: the function
 * already in mfModel is reused for its own shape, and the others are defaults fitted to the
 * attribute's current range. Per-shape boolean models and sub-adapters are derived from mfModel,
 * and a shared name model is pushed into every candidate. A listener refits all candidates
 * whenever the attribute range changes. release undoes each of these bindings.
 */
package org.welnoren.swing.model2.process.data.fusion.input.mf;

import static org.fispro.fis.mf.MfFactory.createMfSemiTrapezoidalInf;
import static org.fispro.fis.mf.MfFactory.createMfSemiTrapezoidalSup;
import static org.fispro.fis.mf.MfFactory.createMfTrapezoidal;
import static org.fispro.fis.mf.MfFactory.createMfTriangular;
import static org.fispro.fis.mf.trapezoidal.MfTrapezoidalUtils.initializeMfTrapezoidalWithRange;
import static org.fispro.fis.mf.trapezoidal.inf.MfSemiTrapezoidalInfUtils.initializeMfSemiTrapezoidalInfWithRange;
import static org.fispro.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSupUtils.initializeMfSemiTrapezoidalSupWithRange;
import static org.fispro.fis.mf.triangular.MfTriangularUtils.initializeMfTriangularWithRange;
import static org.util.jgoodies.binding.beans.PropertySender.connectAndUpdate;
import static org.util.jgoodies.binding.converter.IsNullConverter.isNullConverter;
import static org.util.jgoodies.binding.value.ValueModelUtils.getModelValue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Range;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.fispro.fis.mf.Mf;
import org.fispro.fis.mf.trapezoidal.MfTrapezoidal;
import org.fispro.fis.mf.trapezoidal.inf.MfSemiTrapezoidalInf;
import org.fispro.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSup;
import org.fispro.fis.mf.triangular.MfTriangular;
import org.fispro.swing.fis.mf.MfAdapter;
import org.fispro.swing.fis.mf.trapezoidal.DefaultMfTrapezoidalAdapter;
import org.fispro.swing.fis.mf.trapezoidal.MfTrapezoidalAdapter;
import org.fispro.swing.fis.mf.trapezoidal.inf.DefaultMfsemiTrapezoidalInfAdapter;
import org.fispro.swing.fis.mf.trapezoidal.inf.MfSemiTrapezoidalInfAdapter;
import org.fispro.swing.fis.mf.trapezoidal.sup.DefaultMfSemiTrapezoidalSupAdapter;
import org.fispro.swing.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSupAdapter;
import org.fispro.swing.fis.mf.triangular.DefaultMfTriangularAdapter;
import org.fispro.swing.fis.mf.triangular.MfTriangularAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.ClassTypeOrNullConverter;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;
import org.util.swing.panel.nameable.NameableAdapter;
import org.util.swing.panel.nameable.NameablePresentationModel;

public class DefaultMfAdapter implements MfAdapter {

	/**
	 * Kept as a field because release must remove the range listener from the same model it was
	 * added to.
	 */
	private final ValueModel attributeRangeModel;

	private NameableAdapter nameableAdapter;

	/**
	 * Offers the four candidate shapes with mfModel as the selection holder, so choosing an entry
	 * puts that candidate into mfModel.
	 */
	private SelectionInList<Mf> mfSelectionInList;

	private AttributeMfConverter attributeMfConverter;

	/**
	 * Each of these converters is derived from mfModel and keyed to one shape class, telling the
	 * view which shape is currently chosen.
	 */
	private AbstractConverter mfSemiTrapezoidalInfBooleanModel;

	private AbstractConverter mfSemiTrapezoidalSupBooleanModel;

	private AbstractConverter mfTrapezoidalBooleanModel;

	private AbstractConverter mfTriangularBooleanModel;

	/**
	 * Derived from mfModel by a null check, covering the case where no function is chosen.
	 */
	private AbstractConverter noneMfBooleanModel;

	private MfSemiTrapezoidalInfAdapter mfSemiTrapezoidalInfAdapter;

	private MfSemiTrapezoidalSupAdapter mfSemiTrapezoidalSupAdapter;

	private MfTrapezoidalAdapter mfTrapezoidalAdapter;

	private MfTriangularAdapter mfTriangularAdapter;

	/**
	 * The four candidates: one may be the very object held in mfModel and the rest are defaults;
	 * all are refitted on range changes and named through the name model.
	 */
	private MfTriangular mfTriangular;

	private MfTrapezoidal mfTrapezoidal;

	private MfSemiTrapezoidalInf mfSemiTrapezoidalInf;

	private MfSemiTrapezoidalSup mfSemiTrapezoidalSup;

	/**
	 * A single instance, so the object added in initializeRange is the same one removed in
	 * releaseRange.
	 */
	private final RangeChangeHandler rangeChangeHandler = new RangeChangeHandler();

	/**
	 * Precision passed to every range initializer, both at construction and on range changes.
	 */
	private static final int SIGNIFICANT_DIGITS = 3;

	public DefaultMfAdapter(ValueModel attributeModel,
			ValueModel attributeRangeModel, ValueModel mfModel,
			ValueModel nameModel) {
		this.attributeRangeModel = attributeRangeModel;
		// Order matters: the candidates must exist before the name model is connected to them and
		// before they go into the selection list, or those steps would see null fields.
		initializeMfs(mfModel,
				(Range<Double>) getModelValue(attributeRangeModel, Range.class));
		initializeRange();
		initializeNameable(mfModel, nameModel);
		initializeMfSelectionInList(attributeModel, mfModel);
	}

	/**
	 * Creates a fresh shape and fits it to the range; the four static helpers differ only in the
	 * shape and its initializer.
	 */
	private static MfSemiTrapezoidalInf initializeDefaultMfSemiTrapezoidalInf(
			Range<Double> range) {
		MfSemiTrapezoidalInf mfSemiTrapezoidalInf = createMfSemiTrapezoidalInf();
		initializeMfSemiTrapezoidalInfWithRange(mfSemiTrapezoidalInf, range,
				SIGNIFICANT_DIGITS);
		return mfSemiTrapezoidalInf;
	}

	private static MfSemiTrapezoidalSup initializeDefaultMfSemiTrapezoidalSup(
			Range<Double> range) {
		MfSemiTrapezoidalSup mfSemiTrapezoidalSup = createMfSemiTrapezoidalSup();
		initializeMfSemiTrapezoidalSupWithRange(mfSemiTrapezoidalSup, range,
				SIGNIFICANT_DIGITS);
		return mfSemiTrapezoidalSup;
	}

	private static MfTrapezoidal initializeDefaultMfTrapezoidal(
			Range<Double> range) {
		MfTrapezoidal mfTrapezoidal = createMfTrapezoidal();
		initializeMfTrapezoidalWithRange(mfTrapezoidal, range,
				SIGNIFICANT_DIGITS);
		return mfTrapezoidal;
	}

	private static MfTriangular initializeDefaultMfTriangular(
			Range<Double> range) {
		MfTriangular mfTriangular = createMfTriangular();
		initializeMfTriangularWithRange(mfTriangular, range, SIGNIFICANT_DIGITS);
		return mfTriangular;
	}

	/**
	 * Binds the one name model to the name property of all four candidates, so the name follows
	 * whichever shape is chosen.
	 */
	private void connectNameables(ValueModel nameModel) {
		connectAndUpdate(nameModel, mfTriangular, "name");
		connectAndUpdate(nameModel, mfTrapezoidal, "name");
		connectAndUpdate(nameModel, mfSemiTrapezoidalInf, "name");
		connectAndUpdate(nameModel, mfSemiTrapezoidalSup, "name");
	}

	public Object getInitialOption() {
		return null;
	}

	public Object[] getOptions() {
		return null;
	}

	/**
	 * For example, if mfModel holds a trapezoid, mfTrapezoidal becomes that same object, while the
	 * triangular and both semi-trapezoidal fields are new defaults built from the range read in
	 * the constructor.
	 */
	private void initializeMfs(ValueModel mfModel, Range<Double> range) {
		initializeMfTriangular(mfModel, range);
		initializeMfTrapezoidal(mfModel, range);
		initializeMfSemiTrapezoidalInf(mfModel, range);
		initializeMfSemiTrapezoidalSup(mfModel, range);
		initializeNoneMf(mfModel);
	}

	private void initializeMfSelectionInList(ValueModel attributeModel,
			ValueModel mfModel) {
		// The list is fixed at construction from the current candidate fields; it does not follow
		// later reassignment of those fields.
		mfSelectionInList = new SelectionInList<Mf>(ImmutableList.of(
				mfTriangular, mfTrapezoidal, mfSemiTrapezoidalInf,
				mfSemiTrapezoidalSup), mfModel);
		// Setup trigger of mf value
		attributeMfConverter = new AttributeMfConverter(attributeModel,
				mfModel, mfSemiTrapezoidalSup);
		// Links the converter to mfModel; when mfModel is null the converter yields the
		// semi-trapezoidal sup candidate, which thus acts as the fallback shape.
		PropertySender.connect(attributeMfConverter, mfModel);
	}

	/**
	 * Reuses mf only if it has this shape; a null or differently shaped mf fails instanceof and
	 * gets a default fitted to range, and the three sibling methods follow the same pattern.
	 */
	private void initializeMfSemiTrapezoidalInf(Mf mf, Range<Double> range) {
		mfSemiTrapezoidalInf = (mf instanceof MfSemiTrapezoidalInf) ? (MfSemiTrapezoidalInf) mf
				: initializeDefaultMfSemiTrapezoidalInf(range);
	}

	private void initializeMfSemiTrapezoidalInf(ValueModel mfModel,
			Range<Double> range) {
		mfSemiTrapezoidalInfBooleanModel = new IsAssignableFromConverter(
				mfModel, MfSemiTrapezoidalInf.class);
		initializeMfSemiTrapezoidalInf(
				getModelValue(mfModel, Mf.class), range);
		// The sub-adapter works on mfModel through a converter keyed to MfSemiTrapezoidalInf, so
		// it is tied to functions of that shape.
		mfSemiTrapezoidalInfAdapter = new DefaultMfsemiTrapezoidalInfAdapter(
				new ClassTypeOrNullConverter(mfModel,
						MfSemiTrapezoidalInf.class));
	}

	private void initializeMfSemiTrapezoidalSup(Mf mf, Range<Double> range) {
		mfSemiTrapezoidalSup = (mf instanceof MfSemiTrapezoidalSup) ? (MfSemiTrapezoidalSup) mf
				: initializeDefaultMfSemiTrapezoidalSup(range);
	}

	private void initializeMfSemiTrapezoidalSup(ValueModel mfModel,
			Range<Double> range) {
		mfSemiTrapezoidalSupBooleanModel = new IsAssignableFromConverter(
				mfModel, MfSemiTrapezoidalSup.class);
		initializeMfSemiTrapezoidalSup(
				getModelValue(mfModel, Mf.class), range);
		mfSemiTrapezoidalSupAdapter = new DefaultMfSemiTrapezoidalSupAdapter(
				new ClassTypeOrNullConverter(mfModel,
						MfSemiTrapezoidalSup.class));
	}

	private void initializeMfTrapezoidal(Mf mf, Range<Double> range) {
		mfTrapezoidal = (mf instanceof MfTrapezoidal) ? (MfTrapezoidal) mf
				: initializeDefaultMfTrapezoidal(range);
	}

	private void initializeMfTrapezoidal(ValueModel mfModel,
			Range<Double> range) {
		mfTrapezoidalBooleanModel = new IsAssignableFromConverter(
				mfModel, MfTrapezoidal.class);
		initializeMfTrapezoidal(
				getModelValue(mfModel, Mf.class), range);
		mfTrapezoidalAdapter = new DefaultMfTrapezoidalAdapter(
				new ClassTypeOrNullConverter(mfModel,
						MfTrapezoidal.class));
	}

	private void initializeMfTriangular(Mf mf, Range<Double> range) {
		mfTriangular = (mf instanceof MfTriangular) ? (MfTriangular) mf
				: initializeDefaultMfTriangular(range);
	}

	private void initializeMfTriangular(ValueModel mfModel, Range<Double> range) {
		mfTriangularBooleanModel = new IsAssignableFromConverter(mfModel,
				MfTriangular.class);
		initializeMfTriangular(getModelValue(mfModel,
				Mf.class), range);
		mfTriangularAdapter = new DefaultMfTriangularAdapter(
				new ClassTypeOrNullConverter(mfModel, MfTriangular.class));
	}

	private void initializeNameable(ValueModel mfModel, ValueModel nameModel) {
		nameableAdapter = new NameablePresentationModel(mfModel);
		connectNameables(nameModel);
	}

	private void initializeNoneMf(ValueModel mfModel) {
		noneMfBooleanModel = isNullConverter(mfModel);
	}

	private void initializeRange() {
		// Registered only after the candidates exist, because the handler refits the candidate
		// fields.
		attributeRangeModel.addValueChangeListener(rangeChangeHandler);
	}

	/**
	 * Each private release step matches one initialize step, covering every converter,
	 * sub-adapter, the range listener, the name adapter and the selection list built in the
	 * constructor.
	 */
	@Override
	public void release() {
		releaseMfTriangular();
		releaseMfTrapezoidal();
		releaseMfSemiTrapezoidalInf();
		releaseMfSemiTrapezoidalSup();
		releaseNoneMf();
		releaseRange();
		releaseNameable();
		releaseMfSelectionInList();
	}

	private void releaseMfSelectionInList() {
		mfSelectionInList.release();
		attributeMfConverter.release();
	}

	private void releaseMfSemiTrapezoidalInf() {
		mfSemiTrapezoidalInfBooleanModel.release();
		mfSemiTrapezoidalInfAdapter.release();
	}

	private void releaseMfSemiTrapezoidalSup() {
		mfSemiTrapezoidalSupBooleanModel.release();
		mfSemiTrapezoidalSupAdapter.release();
	}

	private void releaseMfTrapezoidal() {
		mfTrapezoidalBooleanModel.release();
		mfTrapezoidalAdapter.release();
	}

	private void releaseMfTriangular() {
		mfTriangularBooleanModel.release();
		mfTriangularAdapter.release();
	}

	private void releaseNameable() {
		nameableAdapter.release();
	}

	private void releaseNoneMf() {
		noneMfBooleanModel.release();
	}

	private void releaseRange() {
		// Without this, the attribute range model would keep calling the handler and keep this
		// adapter reachable after release.
		attributeRangeModel.removeValueChangeListener(rangeChangeHandler);
	}

	public NameableAdapter getNameableAdapter() {
		return nameableAdapter;
	}

	public SelectionInList<Mf> getMfSelectionInList() {
		return mfSelectionInList;
	}

	@Override
	public AbstractConverter getMfSemiTrapezoidalInfBooleanModel() {
		return mfSemiTrapezoidalInfBooleanModel;
	}

	@Override
	public AbstractConverter getMfSemiTrapezoidalSupBooleanModel() {
		return mfSemiTrapezoidalSupBooleanModel;
	}

	@Override
	public AbstractConverter getMfTrapezoidalBooleanModel() {
		return mfTrapezoidalBooleanModel;
	}

	@Override
	public AbstractConverter getMfTriangularBooleanModel() {
		return mfTriangularBooleanModel;
	}

	@Override
	public AbstractConverter getNoneMfBooleanModel() {
		return noneMfBooleanModel;
	}

	public MfSemiTrapezoidalInfAdapter getMfSemiTrapezoidalInfAdapter() {
		return mfSemiTrapezoidalInfAdapter;
	}

	public MfSemiTrapezoidalSupAdapter getMfSemiTrapezoidalSupAdapter() {
		return mfSemiTrapezoidalSupAdapter;
	}

	public MfTrapezoidalAdapter getMfTrapezoidalAdapter() {
		return mfTrapezoidalAdapter;
	}

	public MfTriangularAdapter getMfTriangularAdapter() {
		return mfTriangularAdapter;
	}

	/**
	 * An inner class so that it can refit the enclosing adapter's candidate fields.
	 */
	private final class RangeChangeHandler implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The new value is cast unchecked to a Range of Double, the same type the constructor
			// reads from attributeRangeModel.
			updateRange((Range<Double>) evt.getNewValue());
		}

		/**
		 * Refits all four candidates in place, including the one currently held in mfModel, so the
		 * chosen function's parameters are also reset to the new range.
		 */
		private void updateRange(Range<Double> range) {
			initializeMfTriangularWithRange(mfTriangular, range,
					SIGNIFICANT_DIGITS);
			initializeMfTrapezoidalWithRange(mfTrapezoidal, range,
					SIGNIFICANT_DIGITS);
			initializeMfSemiTrapezoidalInfWithRange(mfSemiTrapezoidalInf,
					range, SIGNIFICANT_DIGITS);
			initializeMfSemiTrapezoidalSupWithRange(mfSemiTrapezoidalSup,
					range, SIGNIFICANT_DIGITS);
		}
	}

}
