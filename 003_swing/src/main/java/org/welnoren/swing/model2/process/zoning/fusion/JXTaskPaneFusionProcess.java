/*
 * Builds a collapsible task pane, titled from the locale's "Fusion.text", that holds one vertical
 * column: the fusion settings panel, its button, the small-zone merge panel and its button. Each
 * child is created lazily by its getter, and the constructor assembles them all at once, so each
 * getter creates its child only once. The panels have no settings and the buttons no action until
 * bindFusionProcessAdapter is called.
 */
package org.welnoren.swing.model2.process.zoning.fusion;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXTaskPane;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.algorithm.zoning.fusion.JPanelFusion;
import org.welnoren.swing.model2.algorithm.zoning.merge.JPanelMerge;
import org.welnoren.swing.model2.process.zoning.merge.MergeProcessAdapter;

/**
 * Task pane of the fusion settings and of the merge of small zones, each with the button of its
 * step.
 */
public class JXTaskPaneFusionProcess extends JXTaskPane {

	private JPanel panelFusionProcess;
	private JPanelFusion panelFusion;
	private JButton buttonFusion;
	private JPanelMerge panelMerge;
	private JButton buttonMerge;

	public JXTaskPaneFusionProcess() {
		super(WelnorenLocale.getWelnorenString("Fusion.text"));
		initialize();
	}

	/**
	 * Both adapters must be non-null. setAction copies each action's text and enabled state into
	 * its button, so a button enables and disables with its step's action.
	 */
	public void bindFusionProcessAdapter(MergeProcessAdapter mergeProcessAdapter,
			FusionProcessAdapter fusionProcessAdapter) {
		getPanelFusion().bindFusionAdapter(fusionProcessAdapter.getFusionAdapter());
		getButtonFusion().setAction(fusionProcessAdapter.getFusionAction());
		getPanelMerge().bindMergeAdapter(mergeProcessAdapter.getMergeAdapter());
		getButtonMerge().setAction(mergeProcessAdapter.getMergeAction());
	}

	private JPanel getPanelFusionProcess() {
		if (panelFusionProcess == null) {
			panelFusionProcess = new JPanel(new GridBagLayout());
			// gridwidth 0 (REMAINDER) gives each child a row of its own, so the four stack top to
			// bottom. The top inset spaces them: 0 above the fusion panel, 5 above each button and
			// 10 above the merge panel.
			panelFusionProcess.add(getPanelFusion(), constraints(0));
			panelFusionProcess.add(getButtonFusion(), constraints(5));
			panelFusionProcess.add(getPanelMerge(), constraints(10));
			panelFusionProcess.add(getButtonMerge(), constraints(5));
		}
		return panelFusionProcess;
	}

	/**
	 * RELATIVE placement with horizontal fill and weightx 1.0 stretches every row to the pane's
	 * width; only the top inset changes between rows.
	 */
	private static GridBagConstraints constraints(int top) {
		return new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(top, 0, 0, 0), 0, 0);
	}

	private JPanelFusion getPanelFusion() {
		if (panelFusion == null) {
			panelFusion = new JPanelFusion();
		}
		return panelFusion;
	}

	private JButton getButtonFusion() {
		if (buttonFusion == null) {
			buttonFusion = new JButton();
		}
		return buttonFusion;
	}

	private JPanelMerge getPanelMerge() {
		if (panelMerge == null) {
			panelMerge = new JPanelMerge();
		}
		return panelMerge;
	}

	private JButton getButtonMerge() {
		if (buttonMerge == null) {
			buttonMerge = new JButton();
		}
		return buttonMerge;
	}

	private void initialize() {
		add(getPanelFusionProcess());
	}
}
