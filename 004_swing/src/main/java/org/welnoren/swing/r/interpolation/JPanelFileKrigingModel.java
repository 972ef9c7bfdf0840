/*
 * Panel for a file-based kriging model. A text field shows the name of the adapter's "file" value
 * and uses its full path as tooltip. Below it, a fitting panel is bound to the adapter's "fitting"
 * model. Components are created lazily and laid out at construction; bind attaches them to one
 * FileVariogramAdapter.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.welnoren.swing.r.interpolation.method.kriging.variogram.FileVariogramAdapter;
import org.util.jgoodies.binding.converter.file.NameFileConverter;
import org.util.jgoodies.binding.converter.file.PathFileConverter;
import org.util.swing.text.TextFieldBindingUtils;

public class JPanelFileKrigingModel extends JPanel {

	private JTextField fieldFile;
	private org.welnoren.swing.r.variogram.fitting.JPanelFitting panelFitting;

	/**
	 * Create the panel.
	 */
	public JPanelFileKrigingModel() {
		initialize();
	}

	public void bind(FileVariogramAdapter adapter) {
		// Both converters wrap this one model, so the displayed name and the tooltip path change
		// together when the file changes.
		ValueModel fileModel = adapter
				.getModel("file");
		TextFieldBindingUtils.bindTextField(getFieldFile(),
				new NameFileConverter(fileModel), false);
		PropertyConnector.connectAndUpdate(
				new PathFileConverter(fileModel), getFieldFile(),
				"toolTipText");
		// The fitting panel gets its own sub-model, so fitting settings stay separate from the
		// file selection.
		getPanelFittingModel().bind(adapter.getModel("fitting"));
	}

	private JTextField getFieldFile() {
		if (fieldFile == null) {
			fieldFile = new JTextField();
		}
		return fieldFile;
	}

	private org.welnoren.swing.r.variogram.fitting.JPanelFitting getPanelFittingModel() {
		if (panelFitting == null) {
			panelFitting = new org.welnoren.swing.r.variogram.fitting.JPanelFitting();
		}
		return panelFitting;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// Row 0 takes all extra width (weightx 1.0) and keeps 5-pixel side margins. The fitting
		// panel in row 1 fills its cell but gets no extra space from weights.
		add(getFieldFile(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 5), 0, 0));
		add(getPanelFittingModel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}

}
