/*
 * Swing panel for editing a FillingModel: a titled separator whose label is the enabled check box,
 * above a row holding a colour button, an opacity slider and a read-only percent field.
 * bindFillingModel wires these controls to the model through a BeanAdapter and must run before the
 * colour button is used; release stops that adapter observing the bean. Every component is created
 * on first access by its getter, so initialize and the binding code can reach them in any order.
 */
package org.welnoren.swing.model.style;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;
import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.TitledSeparator;

import java.awt.Color;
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
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.text.NumberFormatter;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.style.FillingModel;
import org.welnoren.swing.util.BoundedRangeModelAdapter;
import org.welnoren.swing.util.BoundedValueModel;
import org.util.swing.JPanelEnableable;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;

public class JPanelFilling extends JPanel {

	/**
	 * Null until bindFillingModel runs; the colour button's handler and release both read it.
	 */
	private BeanAdapter<FillingModel> adapter;
	private TitledSeparator titledSeparator;
	private JCheckBox checkBoxEnabled;
	/**
	 * Holds the colour and opacity controls; it is enabled only while this panel is enabled and
	 * the check box is ticked.
	 */
	private JPanelEnableable panel;
	private JButton buttonColor;
	private JLabel labelColor;
	private JLabel labelOpacity;
	private JSlider sliderOpacity;
	private JFormattedTextField formattedTextFieldOpacity;

	/**
	 * Create the panel.
	 */
	public JPanelFilling() {
		initialize();
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Two rows in one column; only the column takes extra width.
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0 };
		gridBagLayout.columnWeights = new double[] { 1.0 };
		setLayout(gridBagLayout);
		add(getTitledSeparator(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		// Row zero is the separator with the check box; row one is the control row.
		add(getPanel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bindFillingModel(FillingModel fillingModel) {
		// The true flag makes the adapter observe the bean's own property changes, so edits made
		// on the model, such as the colour set by the chooser, reach the bound views.
		adapter = new BeanAdapter<FillingModel>(fillingModel, true);
		ValueModel enabledModel = adapter.getValueModel("enabled");
		Bindings.bind(getCheckBoxEnabled(), enabledModel);
		// The listener only sees later changes, so the direct call below sets the initial enabled
		// state of the inner panel.
		enabledModel.addValueChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				getPanel().setEnabled((Boolean) evt.getNewValue());
			}
		});
		getPanel().setEnabled(fillingModel.isEnabled());
		// Observing the button's own enabled property lets the colour icon disappear whenever the
		// button is disabled.
		PropertyAdapter<JButton> buttonEnabled = new PropertyAdapter<JButton>(
				getButtonColor(), "enabled", true);
		// connectAndUpdate sets the icon at once and again on each colour or enabled change; the
		// icon size comes from the button's preferred size set in getButtonColor.
		PropertyConnector.connectAndUpdate(new ColorIconConverter(adapter
				.getValueModel("color"), buttonEnabled, getButtonColor()
				.getPreferredSize()), getButtonColor(), "icon");
		ValueModel opacityModel = adapter.getValueModel("opacity");

		// The slider writes through a bounded model that keeps opacity a Float between 0 and 1,
		// and the text field shows the same value as a percent, so 0.25 appears as 25%.
		getSliderOpacity()
				.setModel(
						new BoundedRangeModelAdapter(
								BoundedRangeModelAdapter.createConverter(
										BoundedValueModel.createBoundedValueModel(
												opacityModel, 0f, 1f,
												Float.class), Float.class)));
		Bindings.bind(getFormattedTextFieldOpacity(), opacityModel);
	}

	/**
	 * Does nothing before bindFillingModel; afterwards it stops the adapter listening to the bean.
	 */
	public void release() {
		if (adapter != null) {
			adapter.release();
		}
	}

	private TitledSeparator getTitledSeparator() {
		if (titledSeparator == null) {
			titledSeparator = new TitledSeparator();
			titledSeparator
					.setSeparatorBorder(new PartialEtchedBorder(2));
			// The check box is placed in the layout through the separator, as its title, rather
			// than in the inner panel.
			titledSeparator.setLabelComponent(getCheckBoxEnabled());
		}
		return titledSeparator;
	}

	private JCheckBox getCheckBoxEnabled() {
		if (checkBoxEnabled == null) {
			checkBoxEnabled = new JCheckBox(WelnorenLocale
					.getWelnorenString("Filling.text"));
		}
		return checkBoxEnabled;
	}

	private JPanelEnableable getPanel() {
		if (panel == null) {
			panel = new JPanelEnableable();
			// The cast relies on JPanelEnableable keeping a FlowLayout.
			FlowLayout flowLayout = (FlowLayout) panel.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			panel.add(getLabelColor());
			panel.add(getButtonColor());
			panel.add(getLabelOpacity());
			panel.add(getSliderOpacity());
			panel.add(getFormattedTextFieldOpacity());
		}
		return panel;
	}

	private JButton getButtonColor() {
		if (buttonColor == null) {
			buttonColor = new JButton();
			buttonColor.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Works only after bindFillingModel, because adapter is null before that. The
					// new colour reaches the icon through the observed bean; a cancelled chooser
					// gives null and keeps the colour.
					Color color = JColorChooser.showDialog(SwingUtilities
							.getWindowAncestor(e.getSource()),
							WelnorenLocale
									.getWelnorenString("ChooseFillingColor.text"),
							adapter.getBean().getColor());
					if (color != null) {
						adapter.getBean().setColor(color);
					}
				}
			});
			// Fixed 20 by 20 size, which bindFillingModel also uses as the icon dimension.
			buttonColor.setPreferredSize(new Dimension(20, 20));
			buttonColor.setToolTipText(WelnorenLocale
					.getWelnorenString("ChooseFillingColor.text"));
			buttonColor.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseEntered(MouseEvent e) {
					// The hand cursor shows only while the pointer is over the button.
					WindowUtilities.setCursor(buttonColor,
							java.awt.Frame.HAND_CURSOR);
				}

				@Override
				public void mouseExited(MouseEvent e) {
					WindowUtilities.setCursor(buttonColor,
							java.awt.Frame.DEFAULT_CURSOR);
				}
			});
		}
		return buttonColor;
	}

	private JLabel getLabelColor() {
		if (labelColor == null) {
			labelColor = new JLabel(WelnorenLocale
					.getWelnorenString("Color.text"));
		}
		return labelColor;
	}

	private JLabel getLabelOpacity() {
		if (labelOpacity == null) {
			labelOpacity = new JLabel(WelnorenLocale
					.getWelnorenString("Opacity.text"));
		}
		return labelOpacity;
	}

	private JSlider getSliderOpacity() {
		if (sliderOpacity == null) {
			sliderOpacity = new JSlider();
		}
		return sliderOpacity;
	}

	private JFormattedTextField getFormattedTextFieldOpacity() {
		if (formattedTextFieldOpacity == null) {
			formattedTextFieldOpacity = new JFormattedTextField(
					new NumberFormatter(NumberFormat.getPercentInstance()));
			// Read-only, so opacity changes only through the slider.
			formattedTextFieldOpacity.setEditable(false);
			formattedTextFieldOpacity.setColumns(4);
		}
		return formattedTextFieldOpacity;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		getCheckBoxEnabled().setEnabled(enabled);
		// Enabling this panel while the check box is unticked still leaves the colour and opacity
		// controls disabled.
		getPanel().setEnabled(enabled && getCheckBoxEnabled().isSelected());
	}
}
