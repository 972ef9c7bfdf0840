// Stand-in for FisPro's partition adapter: draws the MFs held by a list model over the span
// range, with the attribute range marked when asked; it follows changes of all three models.
package org.fispro.swing.fis.input.partition;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;

import org.fispro.fis.mf.Mf;
import org.fispro.i18n.FisproLocale;
import org.fispro.jfree.chart.axis.MfAxisFactory;
import org.fispro.jfree.chart.renderer.MfRenderer;
import org.fispro.jfree.data.DefaultMfDataset;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.XYPlot;

public class DefaultPartitionAdapter implements PartitionAdapter {

	private final ValueModel spanRangeModel;

	private final ValueModel attributeRangeModel;

	private final ValueModel mfsModel;

	private final ValueModel mfSelectionModel;

	private final boolean attributeRangeVisible;

	private final DefaultMfDataset dataset;

	private final XYPlot plot;

	private final JFreeChart chart;

	private final PropertyChangeListener spanRangeHandler = evt -> updateSpanRange();

	private final PropertyChangeListener attributeRangeHandler = evt -> updateAttributeRange();

	private final PropertyChangeListener mfsHandler = evt -> updateMfs();

	/**
	 * @param mfSelectionModel holder of the selected MF, shown with a thicker line
	 * @param attributeRangeVisible whether the attribute range is shaded behind the MFs
	 */
	public DefaultPartitionAdapter(ValueModel spanRangeModel, ValueModel attributeRangeModel,
			ValueModel mfsModel, ValueModel mfSelectionModel, boolean attributeRangeVisible) {
		this.spanRangeModel = spanRangeModel;
		this.attributeRangeModel = attributeRangeModel;
		this.mfsModel = mfsModel;
		this.mfSelectionModel = mfSelectionModel;
		this.attributeRangeVisible = attributeRangeVisible;
		dataset = new DefaultMfDataset(Collections.<Mf>emptyList(), null);
		NumberAxis domainAxis = new NumberAxis();
		domainAxis.setAutoRangeIncludesZero(false);
		plot = new XYPlot(dataset, domainAxis, MfAxisFactory.createMfAxis(null), new MfRenderer());
		chart = new JFreeChart(plot);
		chart.removeLegend();
		chart.setBackgroundPaint(null);
		spanRangeModel.addValueChangeListener(spanRangeHandler);
		attributeRangeModel.addValueChangeListener(attributeRangeHandler);
		mfsModel.addValueChangeListener(mfsHandler);
		mfSelectionModel.addValueChangeListener(mfsHandler);
		updateMfs();
		updateSpanRange();
		updateAttributeRange();
	}

	@SuppressWarnings("unchecked")
	private void updateMfs() {
		List<Mf> mfs = mfsModel.getValue() != null ? (List<Mf>) mfsModel.getValue() : Collections.<Mf>emptyList();
		dataset.setMfs(mfs, null);
		MfRenderer renderer = new MfRenderer();
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			if (mfs.get(i) == mfSelectionModel.getValue()) {
				renderer.setSeriesStroke(i, new java.awt.BasicStroke(3f));
			}
		}
		plot.setRenderer(renderer);
	}

	@SuppressWarnings("unchecked")
	private void updateSpanRange() {
		Range<Double> range = (Range<Double>) spanRangeModel.getValue();
		if (range != null && range.hasLowerBound() && range.hasUpperBound()) {
			double margin = range.upperEndpoint() > range.lowerEndpoint()
					? 0.02 * (range.upperEndpoint() - range.lowerEndpoint()) : 1;
			plot.getDomainAxis().setRange(range.lowerEndpoint() - margin, range.upperEndpoint() + margin);
		}
	}

	@SuppressWarnings("unchecked")
	private void updateAttributeRange() {
		plot.clearDomainMarkers();
		Range<Double> range = (Range<Double>) attributeRangeModel.getValue();
		if (attributeRangeVisible && range != null && range.hasLowerBound() && range.hasUpperBound()) {
			IntervalMarker marker = new IntervalMarker(range.lowerEndpoint(), range.upperEndpoint(),
					new Color(200, 200, 200, 80));
			marker.setLabel(FisproLocale.getFisproString("Range.text"));
			plot.addDomainMarker(marker);
		}
	}

	@Override
	public JFreeChart getChart() {
		return chart;
	}

	@Override
	public void release() {
		spanRangeModel.removeValueChangeListener(spanRangeHandler);
		attributeRangeModel.removeValueChangeListener(attributeRangeHandler);
		mfsModel.removeValueChangeListener(mfsHandler);
		mfSelectionModel.removeValueChangeListener(mfsHandler);
		dataset.release();
	}
}
