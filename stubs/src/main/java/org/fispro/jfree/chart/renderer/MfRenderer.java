// Stand-in for FisPro's MF renderer: lines only, drawn thicker than the default.
package org.fispro.jfree.chart.renderer;

import java.awt.BasicStroke;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

public class MfRenderer extends XYLineAndShapeRenderer {

	public MfRenderer() {
		super(true, false);
		setDefaultStroke(new BasicStroke(2f));
		setAutoPopulateSeriesStroke(false);
	}
}
