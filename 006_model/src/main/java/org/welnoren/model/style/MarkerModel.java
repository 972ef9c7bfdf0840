/*
 * Describes how points are marked, as bound properties, and offers the list of mark names to
 * choose the symbol from.
 */
package org.welnoren.model.style;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.welnoren.model.CloneableModel;

/**
 * How points are marked: bound properties "enabled", "symbol" (one of symbols, the well-known mark
 * names) and "size" (pixels).
 */
@SuppressWarnings("serial")
public class MarkerModel extends CloneableModel {

	/**
	 * The list is wrapped as unmodifiable, so adding or replacing a name throws
	 * UnsupportedOperationException; its order decides the default symbol.
	 */
	public static final List<String> symbols = Collections.unmodifiableList(Arrays.asList("circle",
			"square", "triangle", "star", "cross", "x"));

	private boolean enabled = true;
	/**
	 * The default symbol is the first name, circle, and the default size is 6 pixels.
	 */
	private String symbol = symbols.get(0);
	private int size = 6;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		boolean oldEnabled = this.enabled;
		this.enabled = enabled;
		firePropertyChange("enabled", oldEnabled, enabled);
	}

	public String getSymbol() {
		return symbol;
	}

	/**
	 * Any string is stored here; the name is not checked against symbols.
	 */
	public void setSymbol(String symbol) {
		String oldSymbol = this.symbol;
		this.symbol = symbol;
		firePropertyChange("symbol", oldSymbol, symbol);
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		int oldSize = this.size;
		this.size = size;
		firePropertyChange("size", oldSize, size);
	}
}
