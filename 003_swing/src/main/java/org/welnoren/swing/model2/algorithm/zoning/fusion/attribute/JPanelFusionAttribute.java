/*
 * Builds a panel of two side-by-side tables: the left one lists fusion attributes with an active
 * checkbox, and the right one shows each attribute's distance combo box and a parameters button.
 * Components are created lazily by their getters, so the layout in initialize() and the later
 * bindFusionAttributeAdapter call share the same instances. bindFusionAttributeAdapter must run
 * before the tables have models; it then sizes columns and rows by measuring the real editor and
 * renderer components. The left scroll pane has no scroll bar of its own and shares the right
 * one's scroll model, so both tables scroll together row for row.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistanceParameterTableCellEditor;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistanceParameterTableCellRenderer;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistanceTableCellRenderer;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute.fuzzy.FuzzyAttributeDistanceParametersAction;
import org.jdesktop.swingx.JXTable;
import org.util.swing.table.TableUtils;

public class JPanelFusionAttribute extends JPanel {

	/** Scroll pane attributes */
	private JScrollPane scrollPaneAttribute;
	/** Scroll pane attributes' attributeDistances */
	private JScrollPane scrollPaneAttributeDistance;
	/** Table attribute */
	private JXTable tableAttribute;
	/** Table attributes' attributeDistances */
	private JXTable tableAttributeDistance;

	/** Tables visible row count */
	private static final int ATTRIBUTE_VISIBLE_ROW_COUNT = 3;

	/** Constructor with initialize */
	public JPanelFusionAttribute() {
		initialize();
	}

	/** Constructor with optional initialize */
	public JPanelFusionAttribute(boolean initialize) {
		// With false, no children are added; the getters still build the components on first use,
		// so a caller can lay them out elsewhere.
		if (initialize) {
			initialize();
		}
	}

	/**
	 * The models are set first because the packing steps below read cell (0,0) and render column 1
	 * against the distance model. That model should therefore hold at least one row.
	 */
	public void bindFusionAttributeAdapter(FusionAttributeAdapter adapter) {
		// Bind tables models
		getTableAttribute().setModel(adapter.getFusionAttributeTableModel());
		// The editor must be installed before packTableAttributeDistance, because
		// packColumnAttributeDistance measures whatever default editor is registered for
		// AttributeDistance.
		getTableAttributeDistance().setModel(adapter.getFusionAttributeDistanceTableModel());

		// Set tables' editors
		getTableAttributeDistance().setDefaultEditor(AttributeDistance.class,
				adapter.getAttributeDistanceTableCellEditor());

		// Bind both tables selection to the fusion attributes selection
		Bindings.bind(getTableAttribute(), adapter.getFusionAttributeSelectionInList());
		// Both tables share one selection model from the adapter, so a row chosen in either table
		// is the same attribute.
		Bindings.bind(getTableAttributeDistance(), adapter.getFusionAttributeSelectionInList());

		// Hide the active column when there is a single attribute
		if (adapter.getFusionAttributeSize() == 1) {
			// Hiding changes only the view. The model column stays, and the mouse listener still
			// reads and writes it through ACTIVE_COLUMN_INDEX.
			getTableAttribute().getColumnExt(0).setVisible(false);
		}

		// Pack columns widths
		getTableAttribute().packAll();
		// Packing sets the distance table's row height from its editor. The copy on the next line
		// must come after packing, or the two tables' rows would drift apart under the shared
		// scroll model.
		packTableAttributeDistance();

		// Use the same rows height in both tables
		getTableAttribute().setRowHeight(getTableAttributeDistance().getRowHeight());

		// Set visible row count the minimum beetween row count and default
		// visible row count
		TableUtils.setVisibleRowCount(getTableAttribute(),
				Math.min(getTableAttribute().getRowCount(), ATTRIBUTE_VISIBLE_ROW_COUNT));
		// For example, 5 attributes give min(5, 3) = 3 visible rows and a scroll bar, while 2
		// attributes give 2 rows.
		TableUtils.setVisibleRowCount(getTableAttributeDistance(),
				Math.min(getTableAttributeDistance().getRowCount(), ATTRIBUTE_VISIBLE_ROW_COUNT));

		// Fix the minimum size of scroll pane
		getScrollPaneAttribute().setMinimumSize(getScrollPaneAttribute().getPreferredSize());
		// GridBagLayout falls back to minimum sizes when space is short. Pinning the minimum to
		// the preferred size, after the visible row counts are set, keeps both panes at their
		// computed height.
		getScrollPaneAttributeDistance().setMinimumSize(getScrollPaneAttributeDistance().getPreferredSize());
	}

	/**
	 * Calling this first also creates the distance scroll pane, because its scroll bar model is
	 * needed here.
	 */
	public JScrollPane getScrollPaneAttribute() {
		if (scrollPaneAttribute == null) {
			scrollPaneAttribute = new JScrollPane();
			scrollPaneAttribute.setViewportView(getTableAttribute());
			scrollPaneAttribute.setBorder(new EmptyBorder(0, 0, 0, 0));
			// Never show the vertical scroll bar and share its model with the
			// table atributes' attributeDistances
			scrollPaneAttribute.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			// Both scroll bars now move one model, so scrolling the distance table also scrolls
			// this table, which never shows a bar.
			scrollPaneAttribute.getVerticalScrollBar()
					.setModel(getScrollPaneAttributeDistance().getVerticalScrollBar().getModel());
		}
		return scrollPaneAttribute;
	}

	public JScrollPane getScrollPaneAttributeDistance() {
		if (scrollPaneAttributeDistance == null) {
			scrollPaneAttributeDistance = new JScrollPane();
			scrollPaneAttributeDistance.setViewportView(getTableAttributeDistance());
			scrollPaneAttributeDistance.setBorder(new EmptyBorder(0, 0, 0, 0));
		}
		return scrollPaneAttributeDistance;
	}

	/** Attribute table */
	private JXTable getTableAttribute() {
		if (tableAttribute == null) {
			tableAttribute = new JXTable();
			// The new renderer wraps the table's stock Boolean renderer and so keeps its checkbox
			// look.
			tableAttribute.setDefaultRenderer(Boolean.class,
					new FusionAttributeActiveTableCellRenderer(tableAttribute.getDefaultRenderer(Boolean.class)));
			tableAttribute.setDefaultRenderer(Attribute.class, new FusionAttributeTableCellRenderer());
			tableAttribute.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					// Clicking an attribute name flips its active flag. The negated value is
					// written back to the model, so the label works like its checkbox.
					int row = tableAttribute.rowAtPoint(e.getPoint());
					int column = tableAttribute.columnAtPoint(e.getPoint());
					if (column == FusionAttributeTableModel.ATTRIBUTE_COLUMN_INDEX) {
						boolean active = (Boolean) tableAttribute.getModel().getValueAt(row,
								FusionAttributeTableModel.ACTIVE_COLUMN_INDEX);
						tableAttribute.getModel().setValueAt(!active, row, FusionAttributeTableModel.ACTIVE_COLUMN_INDEX);
					}
				}
			});
			// This runs after the renderers are set. It only changes the table's appearance and
			// selection options.
			initializeTable(tableAttribute);
		}
		return tableAttribute;
	}

	/** Attributes' attributeDistance table */
	private JXTable getTableAttributeDistance() {
		if (tableAttributeDistance == null) {
			tableAttributeDistance = new JXTable();
			tableAttributeDistance.setDefaultRenderer(AttributeDistance.class,
					new AttributeDistanceTableCellRenderer());
			tableAttributeDistance.setDefaultRenderer(Action.class, new AttributeDistanceParameterTableCellRenderer());
			tableAttributeDistance.setDefaultEditor(Action.class, new AttributeDistanceParameterTableCellEditor());
			// This 10-pixel margin is also added to both column widths when the columns are
			// packed.
			tableAttributeDistance.setColumnMargin(10);
			initializeTable(tableAttributeDistance);
		}
		return tableAttributeDistance;
	}

	/** Initialize panel */
	private void initialize() {
		// Layout
		GridBagLayout gridBagLayout = new GridBagLayout();
		// The attribute pane sits in column 0 with no weight and is anchored east. The distance
		// pane in column 1 has weight 1.0 and takes all extra width.
		setLayout(gridBagLayout);

		// Attribute scroll pane
		add(getScrollPaneAttribute(),
				new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));

		// Attributes' AttributeDistance scroll pane
		add(getScrollPaneAttributeDistance(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

	}

	/** Initialize table */
	private void initializeTable(JXTable table) {
		// Without headers the two tables start at the same height, so their rows line up.
		table.setTableHeader(null);
		// With this Swing client property, editing stops when focus leaves the table, so the combo
		// box choice is committed.
		table.putClientProperty("terminateEditOnFocusLost", true);
		table.setRowSelectionAllowed(false);
		table.setColumnSelectionAllowed(false);
		table.setShowGrid(false);
		table.setBorder(new EmptyBorder(0, 0, 0, 0));
		// This 5-pixel row margin is added to the measured editor height in
		// packTableAttributeDistance.
		table.setRowMargin(5);
		// Set JTable background color to panelbackground, because is'nt always
		// like this (for example nimbus theme)
		table.setBackground(UIManager.getColor("Panel.background"));
	}

	/** Pack the attribute distance column and return the editor height */
	private int packColumnAttributeDistance() {
		// Prepares the adapter's real editor on cell (0,0) to measure its combo box. For example,
		// a 120-pixel combo plus the 10-pixel margin gives a 130-pixel column. The max width is
		// then fixed to that, so the column never widens.
		TableCellEditor attributeDistanceTableCellEditor = getTableAttributeDistance()
				.getDefaultEditor(AttributeDistance.class);
		Component componentAttributeDistance = getTableAttributeDistance()
				.prepareEditor(attributeDistanceTableCellEditor, 0, 0);
		getTableAttributeDistance().getColumn(0)
				.setPreferredWidth(componentAttributeDistance.getPreferredSize().width + getTableAttributeDistance()
						.getColumnMargin());
		getTableAttributeDistance().getColumn(0)
				.setMaxWidth(getTableAttributeDistance().getColumn(0).getPreferredWidth());
		return componentAttributeDistance.getPreferredSize().height;
	}

	/**
	 * Pack column of distance parameters to the parameter component width plus
	 * the column margin
	 */
	private void packColumnAttributeDistanceParameter() {
		TableCellRenderer attributeDistanceParameterTableCellRenderer = getTableAttributeDistance()
				.getDefaultRenderer(Action.class);
		// A sample fuzzy parameters action is rendered only to measure the button's preferred
		// width for column 1.
		Component componentAttributeDistanceParameter = attributeDistanceParameterTableCellRenderer
				.getTableCellRendererComponent(getTableAttributeDistance(),
						new FuzzyAttributeDistanceParametersAction(null), false, false, 0, 1);
		getTableAttributeDistance().getColumn(1).setPreferredWidth(
				componentAttributeDistanceParameter.getPreferredSize().width + getTableAttributeDistance()
						.getColumnMargin());
	}

	/** Pack attribute distance and attribute distance parameters tables */
	private void packTableAttributeDistance() {
		int componentHeight = packColumnAttributeDistance();
		packColumnAttributeDistanceParameter();
		// For example, a 24-pixel combo box plus the 5-pixel row margin gives 29-pixel rows.
		getTableAttributeDistance().setRowHeight(componentHeight + getTableAttributeDistance().getRowMargin());
	}

}
