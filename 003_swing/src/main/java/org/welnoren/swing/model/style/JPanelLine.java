package org.welnoren.swing.model.style;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;
import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.TitledSeparator;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.style.LineModel;
import org.util.swing.JPanelEnableable;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;

/**
 * Panel for lines configuration
 * 
 */
public class JPanelLine extends JPanel {

	/**
	 * Created by bindLineModel; the colour button reads the bean through this adapter, so the
	 * panel must be bound before the button is used.
	 */
	private BeanAdapter<LineModel> adapter;
	private JButton buttonColor;

	private JCheckBox checkBoxEnabled;

	private JSpinner spinnerWidth;

	private JPanelEnableable panel;
	private TitledSeparator titledSeparator;
	private JLabel labelColor;
	private JLabel labelWidth;

	/**
	 * This is the default constructor
	 */
	public JPanelLine() {
		super();
		initialize();
	}

	/**
	 * Binds the panel components to the given line model
	 *
	 * @param lineModel
	 *            the line model to be bound
	 */
	public void bindLineModel(LineModel lineModel) {
		// Create the adapter
		adapter = new BeanAdapter<LineModel>(lineModel, true);
		// Bind enabled property
		ValueModel enabledModel = adapter.getValueModel("enabled");
		// The check box writes straight to the model's enabled property, so ticking it switches
		// the line on or off in the model itself.
		Bindings.bind(getCheckBoxEnabled(), enabledModel);
		// Keeps the colour and width controls enabled only while the model's enabled property is
		// true.
		enabledModel.addValueChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				getPanel().setEnabled((Boolean) evt.getNewValue());

			}
		});
		getPanel().setEnabled(lineModel.isEnabled());

		// Bind stroke color
		PropertyAdapter<JButton> buttonEnabled = new PropertyAdapter<JButton>(
				getButtonColor(), "enabled", true);
		// The converter gets the button's enabled state and preferred size; connectAndUpdate sets
		// the icon from the current colour at once instead of waiting for the first change.
		PropertyConnector.connectAndUpdate(
				new ColorIconConverter(adapter.getValueModel("color"),
						buttonEnabled, getButtonColor().getPreferredSize()),
				getButtonColor(), "icon");

		// Bind stroke width
		getSpinnerWidth().setModel(
				SpinnerAdapterFactory.createNumberAdapter(
						adapter.getValueModel("width"), lineModel.getWidth(),
						1, 5, 1));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Release stops the adapter from observing the bean it was bound to.
		adapter.release();
	}

	private JButton getButtonColor() {
		if (buttonColor == null) {
			buttonColor = new JButton();
			// The icon converter is given this 20x20 size, so the colour swatch is drawn to fit
			// the button.
			buttonColor.setPreferredSize(new Dimension(20, 20));
			buttonColor.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(
						ActionEvent actionEvent) {
					LineModel lineModel = adapter.getBean();
					// The modal chooser opens on the bean's current colour and is parented to the
					// button's window; cancelling it gives null and keeps the colour.
					Color color = JColorChooser.showDialog(
							SwingUtilities
									.getWindowAncestor(actionEvent.getSource()),
							WelnorenLocale.getWelnorenString("ChooseColor.text"),
							adapter.getBean().getColor());
					if (color != null) {
						lineModel.setColor(color);
					}
				}
			});
			buttonColor
					.setToolTipText(WelnorenLocale.getWelnorenString("ChooseColor.text"));
			buttonColor.addMouseListener(new MouseAdapter() {
				/*
				 * (non-Javadoc)
				 * 
				 * @see
				 * java.awt.event.MouseAdapter#mouseEntered(java.awt.event.MouseEvent
				 * )
				 */
				@Override
				public void mouseEntered(MouseEvent e) {
					// The hand cursor on hover marks the button as clickable.
					WindowUtilities.setCursor(buttonColor, Cursor.HAND_CURSOR);
				}

				/*
				 * (non-Javadoc)
				 * 
				 * @see
				 * java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent
				 * )
				 */
				@Override
				public void mouseExited(MouseEvent e) {
					WindowUtilities.setCursor(buttonColor, Cursor.DEFAULT_CURSOR);
				}

			});
		}
		return buttonColor;
	}

	/**
	 * This method initializes checkBoxEnabled
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getCheckBoxEnabled() {
		if (checkBoxEnabled == null) {
			checkBoxEnabled = new JCheckBox(
					WelnorenLocale.getWelnorenString("Line.text"));
		}
		return checkBoxEnabled;
	}

	/**
	 * This method initializes labelColor
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelColor() {
		if (labelColor == null) {
			labelColor = new JLabel(
					WelnorenLocale.getWelnorenString("Color.text"));
		}
		return labelColor;
	}

	/**
	 * This method initializes labelWidth
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelWidth() {
		if (labelWidth == null) {
			labelWidth = new JLabel(
					WelnorenLocale.getWelnorenString("Width.text"));
		}
		return labelWidth;
	}

	/**
	 * This method initializes panel
	 * 
	 * @return org.util.swing.JPanelEnableable
	 */
	private JPanelEnableable getPanel() {
		if (panel == null) {
			panel = new JPanelEnableable();
			// The cast assumes JPanelEnableable keeps a FlowLayout as its layout.
			FlowLayout flowLayout = (FlowLayout) panel.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			panel.add(getLabelColor(), null);
			panel.add(getButtonColor(), null);
			panel.add(getLabelWidth(), null);
			panel.add(getSpinnerWidth(), null);
		}
		return panel;
	}

	/**
	 * This method initializes spinnerWidth
	 * 
	 * @return javax.swing.JSpinner
	 */
	private JSpinner getSpinnerWidth() {
		if (spinnerWidth == null) {
			spinnerWidth = new JSpinner();
		}
		return spinnerWidth;
	}

	/**
	 * This method initializes titledSeparator
	 * 
	 * @return com.jidesoft.swing.TitledSeparator
	 */
	private TitledSeparator getTitledSeparator() {
		if (titledSeparator == null) {
			titledSeparator = new TitledSeparator();
			titledSeparator.setSeparatorBorder(new PartialEtchedBorder(2));
			// The check box is the separator's title, so the heading doubles as the on/off switch.
			titledSeparator.setLabelComponent(getCheckBoxEnabled());
		}
		return titledSeparator;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// Only the separator has horizontal weight, so it stretches across the full width.
		this.add(getTitledSeparator(), new GridBagConstraints(0, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(getPanel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Release resources
	 */
	public void release() {
		// Release before any bind is a no-op.
		if (adapter != null) {
			adapter.release();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Pass on the enabled state to the child components.
		getCheckBoxEnabled().setEnabled(enabled);
		// Inner controls need both this panel enabled and the box ticked, e.g. setEnabled(true)
		// with the box cleared keeps them disabled.
		getPanel().setEnabled(enabled && getCheckBoxEnabled().isSelected());
	}

	/**
	 * Sets the panel title
	 * 
	 * @param title
	 *            the title to be set
	 */
	public void setTitle(String title) {
		// The title lives on the check box because it is the separator's label.
		getCheckBoxEnabled().setText(title);
	}

}
