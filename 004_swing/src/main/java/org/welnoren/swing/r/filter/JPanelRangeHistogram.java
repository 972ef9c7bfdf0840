/*
 * Histogram panel that adds a double range slider below the chart and a red x-range annotation on
 * the plot. bind connects the base histogram to a FilterProcessAdapter's histogram parts and
 * attribute name. It also binds the slider to the adapter's bounded range and makes the annotation
 * follow the adapter's "range" value. The slider and annotation are created at construction but
 * show nothing meaningful until bind is called.
 */
package org.welnoren.swing.r.filter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.welnoren.model.process.filter.FilterProcess;
import org.welnoren.swing.r.util.XRangeAnnotation;
import org.welnoren.swing.util.JPanelDoubleRangeSlider;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.r.histogram.JPanelHistogram;

public class JPanelRangeHistogram extends JPanelHistogram {

    private XRangeAnnotation xRangeAnnotation;
    private JPanelDoubleRangeSlider panelDoubleRangeSlider;

    public JPanelRangeHistogram() {
	initialize();
    }

    private void initialize() {
	// Placed at grid column 0, row 2, filling both directions, with a 5-pixel top inset separating
	// it from the chart above.
	add(getPanelDoubleRangeSlider(), new GridBagConstraints(0, 2, 1, 1,
		0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
		new Insets(5, 0, 0, 0), 0, 0));
	getXYPlot().addAnnotation(getXRangeAnnotation());
    }

    public void bind(
	    FilterProcessAdapter<? extends FilterProcess> filterProcessAdapter) {
	super.bind(filterProcessAdapter.getHistogramAdapter(),
		filterProcessAdapter.getHistogramComputerAdapter(),
		filterProcessAdapter.getAttributeAdapter().getModel(
			"name"));
	getPanelDoubleRangeSlider().bind(
		filterProcessAdapter.getBoundedRange());
	// The adapter's "range" is rewritten whenever the slider's bounded range changes, so dragging
	// the slider moves the red marker on the plot.
	PropertySender.connectAndUpdate(filterProcessAdapter
		.getModel("range"),
		getXRangeAnnotation(), "range");
    }

    private XRangeAnnotation getXRangeAnnotation() {
	if (xRangeAnnotation != null)
	    return xRangeAnnotation;
	// Drawn with a 1-pixel stroke in red; one instance is reused by later calls.
	xRangeAnnotation = new XRangeAnnotation(new BasicStroke(1),
		Color.RED);
	return xRangeAnnotation;
    }

    private JPanelDoubleRangeSlider getPanelDoubleRangeSlider() {
	if (panelDoubleRangeSlider == null) {
	    panelDoubleRangeSlider = new JPanelDoubleRangeSlider();
	    // Both text fields get 5 columns.
	    panelDoubleRangeSlider.setMaximumLabel("Maximum");
	    panelDoubleRangeSlider.setMinimumLabel("Minimum");
	    panelDoubleRangeSlider.setMaximumColumns(5);
	    panelDoubleRangeSlider.setMinimumColumns(5);
	}
	return panelDoubleRangeSlider;
    }
}
