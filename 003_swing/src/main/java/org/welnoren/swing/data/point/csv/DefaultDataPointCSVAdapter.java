/*
 * Wraps one DataPointCSV bean in JGoodies bindings. A BeanAdapter provides value models for the X
 * and Y column names and the coordinate system, and a separate presentation model covers the CSV
 * settings. A validator limited by a size range checks the bean, and the OK and Cancel options are
 * built on that validation support. Everything is created in the constructor; release tears the
 * parts down, with the bean adapter last.
 */
package org.welnoren.swing.data.point.csv;

import com.google.common.collect.Range;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.data.point.csv.DataPointCSV;
import org.welnoren.data.point.csv.DataPointCSVValidator;
import org.welnoren.swing.model2.coordinate_system.CoordinateSystemAdapter;
import org.welnoren.swing.model2.coordinate_system.DefaultCoordinateSystemAdapter;
import org.util.swing.data.csv.DataCSVAdapter;
import org.util.swing.data.csv.DataCSVPresentationModel;
import org.util.swing.dialog.JOptionPaneAction;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

/**
 *
 * @see org.welnoren.data.point.csv.DataPointCSV
 */
public class DefaultDataPointCSVAdapter implements DataPointCSVAdapter {

	// The domain model
	private final BeanAdapter<DataPointCSV> dataPointCsvAdapter;

	// Data size limits
	private final Range<Integer> dataSizeRange;

	// The CSV adapter
	private final DataCSVAdapter dataCSVAdapter;
	
	// The CRS adapter
	private CoordinateSystemAdapter coordinateSystemAdapter;
	
	// Domain model validation support
	private ValidationSupport validationSupport;

	// Handler for option events (ok and cancel)
	private OptionSupport optionSupport;

	// Constructors ===========================================================

	/**
	 * Constructs an adapter on the given domain model.
	 *
	 * @param dataPointCSV
	 *            the domain model DataPointCSV
	 * @param dataSizeRange
	 *            a range of acceptable data set sizes
	 */
	public DefaultDataPointCSVAdapter(DataPointCSV dataPointCSV, Range<Integer> dataSizeRange) {
		// The true flag makes the BeanAdapter observe the bean's property changes, so its value
		// models follow edits made directly on the bean.
		dataPointCsvAdapter = new BeanAdapter<DataPointCSV>(dataPointCSV, true);
		this.dataSizeRange = dataSizeRange;
		dataCSVAdapter = new DataCSVPresentationModel(dataPointCSV, false);
		// Order matters here: the option support wraps validationSupport, so validation must be
		// set up first or null would be passed in.
		initializeCoordinateSystemAdapter();
		initializeValidationSupport();
		initializeOptionSupport();
	}

	// Implementing OptionSupport ==============================================

	@Override
	public Object getInitialOption() {
		// Both option getters forward to the support built in initializeOptionSupport.
		return optionSupport.getInitialOption();
	}

	@Override
	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	// Access Bean Adapter components =========================================

	@Override
	public ValueModel getXModel() {
		// Looks up the bean property "XName"; the returned model reads and writes that property on
		// the wrapped bean, and getYModel does the same for "YName".
		return dataPointCsvAdapter.getValueModel("XName");
	}

	@Override
	public ValueModel getYModel() {
		return dataPointCsvAdapter.getValueModel("YName");
	}

	// Helper Code ============================================================

	private void initializeCoordinateSystemAdapter() {
		coordinateSystemAdapter = new DefaultCoordinateSystemAdapter(
				dataPointCsvAdapter.getValueModel("coordinateSystem"));
	}

	private void initializeOptionSupport() {
		// Pairs the validation support with standard OK and Cancel dialog actions; the result is
		// what getInitialOption and getOptions expose.
		OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
				validationSupport,
				JOptionPaneAction.createOkCancelActionSupport());

		optionSupport = new DefaultOptionSupport(okCancelValidatableActionSupport);
	}

	private void initializeValidationSupport() {

		// The validator receives the acceptable data size range and checks the same bean object
		// that the BeanAdapter wraps.
		validationSupport = new DefaultBeanValidationSupport2(dataPointCsvAdapter.getBean(),
				new DataPointCSVValidator(dataSizeRange));

	}

	@Override
	public void release() {
		// The coordinate system, validation and CSV adapters are released first. The bean adapter,
		// whose value model the coordinate system adapter uses, goes last.
		coordinateSystemAdapter.release();
		validationSupport.release();
		dataCSVAdapter.release();
		dataPointCsvAdapter.release();
	}

	@Override
	public DataCSVAdapter getDataCSVAdapter() {
		return dataCSVAdapter;
	}

	@Override
	public CoordinateSystemAdapter getCoordinateSystemAdapter() {
		return coordinateSystemAdapter;
	}
	
}
