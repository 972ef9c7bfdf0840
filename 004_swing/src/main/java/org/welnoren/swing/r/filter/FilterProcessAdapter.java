/*
 * Presentation adapter for a filter process that feeds the process's "data" into a histogram and
 * ties the data's value range to an editable bounded range. The constructor wires three things in
 * a fixed order. First the histogram is computed from the data model. Next the filter process
 * model's "range" is bound to the data range. Last the bounds and bounded range are bound to that
 * same range model. Edits to the bounded range are written back as this adapter's "range" value.
 * Helper objects are built lazily by their getters and cached, so all callers share one instance.
 */
package org.welnoren.swing.r.filter;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import org.welnoren.model.Attribute;
import org.welnoren.model.DataRangeConverter;
import org.welnoren.model.process.FeaturableProcess;
import org.welnoren.model.process.filter.FilterProcess;
import org.welnoren.model.process.filter.FilterProcessModel;
import org.welnoren.swing.model.AttributeAdapter;
import org.welnoren.swing.model.process.AbstractFeaturableProcessAdapter;
import org.welnoren.swing.model.process.FeaturableProcessAdapter;
import org.welnoren.util.BoundedRange;
import org.welnoren.util.Range;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.r.histogram.HistogramComputerModel;
import org.util.r.histogram.HistogramModel;
import org.util.swing.dialog.JOptionPaneAction;
import org.util.swing.dialog.JOptionPaneOption;
import org.util.swing.jgoodies.binding.DefaultPresentationAdapter;
import org.util.swing.r.histogram.HistogramAdapter;
import org.util.swing.r.histogram.HistogramComputerAdapter;

public abstract class FilterProcessAdapter<T extends FilterProcess>
	extends
	AbstractFeaturableProcessAdapter<FilterProcess> {

    /**
     * Handed to the HistogramComputerAdapter as its source object when that adapter is first
     * created.
     */
    private final Object source;
    /**
     * Created eagerly and shared by the histogram adapter and the histogram computer model, so
     * histograms computed by one are shown by the other.
     */
    private final HistogramModel histogramModel = new HistogramModel();
    private HistogramAdapter histogramAdapter;
    private HistogramComputerModel histogramComputerModel;
    private HistogramComputerAdapter histogramComputerAdapter;
    private BoundedRange<Double> boundedRange;
    private Range<Double> bounds;
    private ValueModel dataRangeModel;
    private Object[] options;

    protected FilterProcessAdapter(Object source,
	    FeaturableProcessAdapter<? extends FeaturableProcess> featurableProcessPresentationModel,
	    FilterProcess bean) throws Exception {
	// The initializers below run only after super has stored the bean and parent adapter, because
	// they call getBean and getDataAdapter.
	super(featurableProcessPresentationModel, bean);
	this.source = source;
	initializeHistogramComputer();
	initializeFilterProcess();
	initializeBoundedRange();
    }

    private Action[] getActions() {
	return JOptionPaneAction.createOkCancelActions();
    }

    public AttributeAdapter<? extends Attribute> getAttributeAdapter() {
	return getFeaturableProcessAdapter().getAttributeAdapter();
    }

    public BoundedRange<Double> getBoundedRange() {
	if (boundedRange != null)
	    return boundedRange;
	// Wraps getBounds(), so asking for the bounded range first also creates the bounds range.
	boundedRange = new BoundedRange<Double>(getBounds());
	return boundedRange;
    }

    private Range<Double> getBounds() {
	if (bounds != null)
	    return bounds;
	// Starts as the span 0.0 to 0.0; initializeBoundedRange then connects it to the "range"
	// property of the data range model.
	bounds = Range.createRange(0.0, 0.0);
	return bounds;
    }

    private ValueModel getDataRangeModel() {
	if (dataRangeModel != null)
	    return dataRangeModel;
	// One converter over the "data" value model is shared by the filter process, the bounds and
	// the bounded range, so all three follow the same range.
	dataRangeModel = new DataRangeConverter(getDataAdapter().getModel(
		"data"));
	return dataRangeModel;
    }

    private FilterProcessModel getFilterProcessModel() {
	// The bean is cast, so a bean that is not a FilterProcessModel fails here with
	// ClassCastException.
	return (FilterProcessModel) getBean();
    }

    public HistogramAdapter getHistogramAdapter() {
	if (histogramAdapter != null)
	    return histogramAdapter;
	histogramAdapter = new HistogramAdapter(
		new DefaultPresentationAdapter<HistogramModel>(
			getHistogramModel()));
	return histogramAdapter;
    }

    public HistogramComputerAdapter getHistogramComputerAdapter() {
	if (histogramComputerAdapter != null)
	    return histogramComputerAdapter;
	histogramComputerAdapter = new HistogramComputerAdapter(
		getHistogramComputerModel(), getSource());
	return histogramComputerAdapter;
    }

    public HistogramComputerModel getHistogramComputerModel() {
	if (histogramComputerModel != null)
	    return histogramComputerModel;
	histogramComputerModel = new HistogramComputerModel(getHistogramModel());
	return histogramComputerModel;
    }

    private HistogramModel getHistogramModel() {
	return histogramModel;
    }

    public Object getInitialOption() {
	// Returns the first option created from createOkCancelActions, which is used as the dialog's
	// default choice.
	return getOptions()[0];
    }

    public Object[] getOptions() {
	if (options != null)
	    return options;
	options = JOptionPaneOption.createOptions(getActions());
	return options;
    }

    private Object getSource() {
	return source;
    }

    private void initializeBoundedRange() {
	PropertySender.connectAndUpdate(getDataRangeModel(), getBounds(),
		"range");
	PropertySender.connectAndUpdate(getDataRangeModel(), getBoundedRange(),
		"range");
	// Any property change on the bounded range, whether of min or max, rebuilds the whole range.
	getBoundedRange().addPropertyChangeListener(
		new PropertyChangeListener() {

		    @Override
		    public void propertyChange(PropertyChangeEvent evt) {
			// Guava's Range.closed throws IllegalArgumentException when min is greater than max,
			// so the bounded range must keep min at or below max.
			setValue(
				"range",
				com.google.common.collect.Range.closed(
					getBoundedRange().getMin(),
					getBoundedRange().getMax()));
		    }
		});
    }

    private void initializeFilterProcess() {
	PropertySender.connectAndUpdate(getDataRangeModel(),
		getFilterProcessModel(), "range");
    }

    private void initializeHistogramComputer() throws Exception {
	// The "data" model is connected both to the computer model and to the customized breaks, so a
	// data change updates both.
	PropertySender.connectAndUpdate(getDataAdapter().getModel(
		"data"), getHistogramComputerModel(), "data");
	PropertySender.connectAndUpdate(getDataAdapter().getModel(
		"data"), getHistogramAdapter().getCustomizedBreaks(),
		"data");
	// Computes once now so the histogram reflects the initial data before any change event
	// arrives.
	getHistogramComputerModel().compute();
	// Registered after the first compute, so from then on the computer adapter reacts to bean
	// changes in both the histogram adapter and the data adapter.
	getHistogramAdapter().addBeanPropertyChangeListener(
		getHistogramComputerAdapter());
	getDataAdapter().addBeanPropertyChangeListener(
		getHistogramComputerAdapter());
    }

    @Override
    public void release() {
	super.release();
	// Releases the lazily built histogram adapters after the superclass. Calling release also
	// creates them if they were never requested.
	getHistogramAdapter().release();
	getHistogramComputerAdapter().release();
    }
}
