/*
 * Consumer that appends one grid row per parameter to a panel: the parameter's name as a label in
 * column 0, anchored east, and its cached editor in column 1, anchored west. parameterNumber
 * counts the rows added so far. One instance must therefore receive all parameters of a panel, in
 * display order.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.cache.LoadingCache;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lombok.SneakyThrows;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;

public class ParameterInitializer implements Consumer<Parameter> {
	private final JPanel panel;
	private final LoadingCache<Parameter, JComponent> componentCache;
	/**
	 * Next free grid row; it also decides whether a top gap is added.
	 */
	private int parameterNumber = 0;

	@Override
	@SneakyThrows
	public void accept(Parameter parameter) {
		panel.add(
				getLabel(parameter),
				new GridBagConstraints(0, parameterNumber, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(getTop(), 0, 0, 0), 0, 0));
		// The 5-pixel left inset separates the editor from its label.
		panel.add(componentCache.get(parameter), new GridBagConstraints(1, parameterNumber, 1,
				1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(getTop(), 5, 0, 0), 0, 0));
		parameterNumber++;
	}

	private JLabel getLabel(Parameter parameter) {
		return new JLabel(parameter.getName());
	}

	private int getTop() {
		// The first row gets no top gap; every later row gets 5 pixels. For example, the third
		// parameter (parameterNumber 2) gets 5.
		return parameterNumber == 0 ? 0 : 5;
	}

	public ParameterInitializer(JPanel panel,
			LoadingCache<Parameter, JComponent> componentCache) {
		super();
		this.panel = panel;
		this.componentCache = componentCache;
	}
}
