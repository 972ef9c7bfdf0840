/*
 * Adds one labeled row per result to a GridBagLayout panel, in the order results are passed in.
 * Each call puts the result name right-aligned in column 0 and the cached text field, stretched
 * horizontally, in column 1, then advances the row.
 */
package org.welnoren.swing.process.plugin.result;

import com.google.common.cache.LoadingCache;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.function.Consumer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import lombok.SneakyThrows;

import org.welnoren.pf4j.plugin.descriptor.result.Result;

public class ResultInitializer implements Consumer<Result> {

	private final JPanel panel;
	private final LoadingCache<Result, JTextField> textFieldCache;
	/**
	 * Rows added so far; serves as the next grid row and as the first-row test.
	 */
	private int parameterNumber = 0;

	@Override
	@SneakyThrows
	public void accept(Result result) {
		panel.add(getLabel(result),
				new GridBagConstraints(0, parameterNumber, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
						GridBagConstraints.NONE, new Insets(getTop(), 0, 0, 0), 0, 0));
		panel.add((Component) textFieldCache.get(result),
				new GridBagConstraints(1, parameterNumber, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(getTop(), 5, 0, 0), 0, 0));
		parameterNumber++;
	}

	private JLabel getLabel(Result result) {
		return new JLabel(result.getName());
	}

	private int getTop() {
		// Only the first row has no top gap: rows 0, 1 and 2 get top insets of 0, 5 and 5 pixels.
		return parameterNumber == 0 ? 0 : 5;
	}

	public ResultInitializer(JPanel panel, LoadingCache<Result, JTextField> textFieldCache) {
		this.panel = panel;
		this.textFieldCache = textFieldCache;
	}
}
