/*
 * Marks an interval on the x axis of an XYPlot with two vertical lines, one at each end of a Guava
 * range. Each line spans the current extent of the plot's range axis. Setting a new range fires an
 * annotation-change event so the chart redraws.
 */
package org.welnoren.swing.r.util;

import com.google.common.collect.Range;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.annotations.XYLineAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

public class XRangeAnnotation extends AbstractXYAnnotation {

	public static final String PROPERTY_RANGE = "range";

	private Range<Double> range;
	private final Stroke stroke;
	private final Paint paint;

	public XRangeAnnotation(Stroke stroke, Paint paint) {
		super();
		this.stroke = stroke;
		this.paint = paint;
	}

	/**
	 * Both endpoints must be bounded: draw reads lowerEndpoint() and upperEndpoint(), and Guava
	 * throws for an unbounded side.
	 */
	public void setRange(Range<Double> range) {
		this.range = range;
		fireAnnotationChanged();
	}

	private Range<Double> getRange() {
		return range;
	}

	private Stroke getStroke() {
		return stroke;
	}

	private Paint getPaint() {
		return paint;
	}

	@Override
	public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea,
			ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex,
			PlotRenderingInfo info) {
		getXYLineAnnotation(getRange().lowerEndpoint(), rangeAxis).draw(g2,
				plot, dataArea, domainAxis, rangeAxis, rendererIndex, info);
		getXYLineAnnotation(getRange().upperEndpoint(), rangeAxis).draw(g2,
				plot, dataArea, domainAxis, rangeAxis, rendererIndex, info);
	}

	/**
	 * A fresh line is built on every draw, so it follows the current axis bounds; for example,
	 * range [2, 5] on a y axis running from 0 to 10 gives lines (2,0)-(2,10) and (5,0)-(5,10).
	 */
	private XYLineAnnotation getXYLineAnnotation(Double x, ValueAxis rangeAxis) {
		return new XYLineAnnotation(x, rangeAxis.getRange().getLowerBound(), x,
				rangeAxis.getRange().getUpperBound(), getStroke(), getPaint());
	}

}
