/*
 * Filters edits to a text field so the text can only start as an R name. Insertions and removals
 * are both turned into replacements. The replacement computes the text the edit would leave and
 * applies the edit only if that text starts correctly; otherwise it is dropped silently.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Keeps a name starting as an R name must: with a letter, or a dot not followed by a digit.
 * Edits leading elsewhere are refused.
 */
@Component("rNameDocumentFilter")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class RNameDocumentFilter extends DocumentFilter {

	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
			throws BadLocationException {
		// An insertion is a replacement of zero characters.
		replace(fb, offset, 0, string, attr);
	}

	@Override
	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		// A removal is a replacement by nothing, so deleting a leading letter cannot leave a digit
		// first.
		replace(fb, offset, length, "", null);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
			throws BadLocationException {
		// The whole resulting text is rebuilt here so the check sees the edit in context, not just
		// the inserted characters.
		String current = fb.getDocument().getText(0, fb.getDocument().getLength());
		String result = current.substring(0, offset) + (text != null ? text : "") + current.substring(offset + length);
		if (isRNameStart(result)) {
			super.replace(fb, offset, length, text, attrs);
		}
	}

	/**
	 * Only the first two characters are checked. For example, "" and "." pass, ".a1" passes, ".5"
	 * fails, "x_2" passes, and "_x" and "2x" fail.
	 */
	static boolean isRNameStart(String name) {
		if (name.isEmpty()) {
			return true;
		}
		char first = name.charAt(0);
		if (first == '.') {
			return name.length() == 1 || !Character.isDigit(name.charAt(1));
		}
		return Character.isLetter(first);
	}
}
