/*
 * Swing panel for editing a single fusion input: an attribute list on the left, and a name field,
 * membership-function panel and view button stacked on the right. Each subcomponent is created
 * lazily by its getter, so the layout in initialize and bindInputAdapter get the same instance.
 * The constructor lays the panel out, and it only shows data after bindInputAdapter connects it to
 * an InputAdapter's models and actions.
 */
package org.welnoren.swing.model2.process.data.fusion.input;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusionConstants;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.swing.model2.process.data.fusion.input.mf.JPanelInputMf;
import org.welnoren.swing.model2.process.data.fusion.input.view.JPopupMenuView;
import org.welnoren.swing.model2.process.data.fusion.input.view.ViewMouseHandler;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;
import org.util.swing.object.NamedListCellRenderer;
import org.util.swing.panel.nameable.JPanelNameable;

public class JPanelInput extends JDialogPanel {

    private JLabel labelAttribute;
    private JScrollPane scrollPaneAttribute;
    private JList<Attribute> listAttribute;
    private JPanelNameable panelNameable;
    private JPanelInputMf panelInputMF;
    private JButton buttonView;
    private JPopupMenuView popupMenuView;

    /**
     * This is the default constructor
     */
    public JPanelInput() {
	super();
	this.setResizable(true);
	// The resize callback is tied to the membership-function panel, which its getter creates here,
	// before initialize places it; initialize later reuses that same instance.
	this.addDialogCallback(new DialogScreenComponentResizer(
		getPanelInputMF(), 1.25f, .2f));
	initialize();
    }

    /**
     * Each call adds another ViewMouseHandler to the view button, so binding more than once stacks
     * popup handlers.
     */
    public void bindInputAdapter(InputAdapter inputAdapter) {
	Bindings.bind(getListAttribute(),
		inputAdapter.getAttributeSelectionInList());
	this.getPanelNameable().bindNameableAdapter(
		inputAdapter.getNameableAdapter());
	this.getPanelInputMF().bindInputMfAdapter(
		inputAdapter.getInputMfAdapter());
	this.getPopupMenuView().bindViewAdapter(inputAdapter.getViewAdapter());
	// Setting the action makes the button take its text and enabled state from the adapter's view
	// action.
	getButtonView().setAction(inputAdapter.getViewAction());
	getButtonView().addMouseListener(
		new ViewMouseHandler(getPopupMenuView()));
    }

    /**
     * This method initializes buttonView
     * 
     * @return javax.swing.JButton
     */
    private JButton getButtonView() {
	if (buttonView == null) {
	    buttonView = new JButton();
	}
	return buttonView;
    }

    /**
     * This method initializes labelAttribute
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelAttribute() {
	if (labelAttribute == null) {
	    labelAttribute = new JLabel(WelnorenLocale
		    .getWelnorenString("Attribute.text"));
	}
	return labelAttribute;
    }

    /**
     * This method initializes listAttribute
     * 
     * @return javax.swing.JList
     */
    private JList<Attribute> getListAttribute() {
	if (listAttribute == null) {
	    listAttribute = new JList<Attribute>();
	    listAttribute.setCellRenderer(new NamedListCellRenderer());
	    // Five visible rows set the height that the list asks for from its viewport.
	    listAttribute.setVisibleRowCount(5);
	}
	return listAttribute;
    }

    /**
     * This method initializes panelInputMF
     * 
     * @return org.welnoren.swing.model2.process.data.fusion.input.mf.JPanelInputMf
     */
    private JPanelInputMf getPanelInputMF() {
	if (panelInputMF == null) {
	    panelInputMF = new JPanelInputMf();
	}
	return panelInputMF;
    }

    /**
     * This method initializes panelNameable
     * 
     * @return org.util.swing.panel.nameable.JPanelNameable
     */
    private JPanelNameable getPanelNameable() {
	if (panelNameable == null) {
	    panelNameable = new JPanelNameable();
	}
	return panelNameable;
    }

    /**
     * This method initializes popupMenuView
     * 
     * @return org.welnoren.swing.model2.process.data.fusion.input.view.JPopupMenuView
     */
    private JPopupMenuView getPopupMenuView() {
	if (popupMenuView == null) {
	    popupMenuView = new JPopupMenuView();
	}
	return popupMenuView;
    }

    private JScrollPane getScrollPaneAttribute() {
	if (scrollPaneAttribute == null) {
	    scrollPaneAttribute = new JScrollPane();
	    scrollPaneAttribute.setViewportView(getListAttribute());
	    // Width comes from font metrics, and height is kept from the scroll pane's own preferred
	    // height. Minimum is set equal to preferred, so GridBagLayout does not shrink the list
	    // below that size when space is short.
	    scrollPaneAttribute
		    .setPreferredSize(getScrollPaneAttributePreferredSize(scrollPaneAttribute
			    .getPreferredSize()));
	    scrollPaneAttribute.setMinimumSize(scrollPaneAttribute
		    .getPreferredSize());
	}
	return scrollPaneAttribute;
    }

    private Dimension getScrollPaneAttributePreferredSize(Dimension dimension) {
	return new Dimension(getScrollPaneAttributeWidth(), dimension.height);
    }

    private int getScrollPaneAttributeWidth() {
	// Width is the longest expected name in the label font plus a scroll bar. Example: if
	// MAXIMUM_VISIBLE_NAME measures 120 px and ScrollBar.width is 17, the pane is 137 px wide.
	FontMetrics fontMetrics = getFontMetrics(UIManager
		.getFont("Label.font"));
	return fontMetrics.stringWidth(DataFusionConstants.MAXIMUM_VISIBLE_NAME)
		+ (Integer) UIManager.get("ScrollBar.width");
    }

    /**
     * This method initializes this
     */
    private void initialize() {
	// Column 0 holds the label in row 0 and the scroll pane spanning rows 1–2, which stretches
	// only vertically. Column 1 takes all extra width, and the membership-function panel is the
	// only component that grows in both directions.
	GridBagLayout gridBagLayout = new GridBagLayout();
	this.setLayout(gridBagLayout);
	this.add(getLabelAttribute(), new GridBagConstraints(0, 0, 1, 1, 0.0,
		0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		new Insets(0, 0, 0, 0), 0, 0));
	this.add(getScrollPaneAttribute(), new GridBagConstraints(0, 1, 1, 2,
		0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
		new Insets(5, 0, 0, 0), 0, 0));
	this.add(getPanelNameable(), new GridBagConstraints(1, 0, 1, 1, 1.0,
		0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(0, 10, 0, 0), 0, 0));
	this.add(getPanelInputMF(), new GridBagConstraints(1, 1, 1, 1, 1.0,
		1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
		new Insets(0, 10, 0, 0), 0, 0));
	// The view button sits under the membership-function panel with a 5 px top gap and stretches
	// only horizontally.
	this.add(getButtonView(), new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(5, 10, 0, 0), 0, 0));
    }
}
