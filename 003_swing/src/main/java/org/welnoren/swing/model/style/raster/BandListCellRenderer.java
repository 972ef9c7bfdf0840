/*
 * Renders a band index as a readable name. The index picks a name from the given iterable, and
 * common channel names are replaced by localized words.
 */
package org.welnoren.swing.model.style.raster;

import com.google.common.collect.Iterables;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.welnoren.i18n.WelnorenLocale;

/**
 * List cell renderer for various bands.
 *
 */
public class BandListCellRenderer extends DefaultListCellRenderer {

	private final Iterable<String> names;

	public BandListCellRenderer(Iterable<String> names) {
		this.names = names;
	}

	public Iterable<String> getNames() {
		return names;
	}

	private String getName(final Integer band) {
		// The Integer is a position in names, not a lookup key. For example, band 2 with names
		// [Gray, Red, Blue] gives "blue", which the next method maps to the lower-cased localized
		// Blue text.
		return getName(Iterables.get(getNames(), band).toLowerCase());
	}

	private String getName(final String name) {
		// matches must fit the whole string, so the trailing .* makes each test a prefix check on
		// the lower-cased name. Unmatched names are shown lower-cased as they are.
		if (name.matches("gray.*")) {
			return WelnorenLocale.getWelnorenString("Gray.text").toLowerCase();
		} else if (name.matches("red.*")) {
			return WelnorenLocale.getWelnorenString("Red.text").toLowerCase();
		} else if (name.matches("green.*")) {
			return WelnorenLocale.getWelnorenString("Green.text").toLowerCase();
		} else if (name.matches("blue.*")) {
			return WelnorenLocale.getWelnorenString("Blue.text").toLowerCase();
		} else if (name.matches("alpha.*")) {
			return WelnorenLocale.getWelnorenString("Alpha.text").toLowerCase();
		}
		return name;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * javax.swing.DefaultListCellRenderer#getListCellRendererComponent(javax
	 * .swing.JList, java.lang.Object, int, boolean, boolean)
	 */
	@Override
	public Component getListCellRendererComponent(
			@SuppressWarnings("rawtypes") JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {

		// A null value passes through untouched; any other value must be an Integer.
		return super.getListCellRendererComponent(list,
				(value != null ? getName((Integer) value) : value), index,
				isSelected, cellHasFocus);

	}

}
