package org.util.swing.filechooser;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import org.util.io.FileNameUtils;
import org.util.swing.SwingUtilities;

public class FileChooserUtils {

	/**
	 * Drops characters not allowed in file names as they are typed or pasted.
	 */
	private static class FileNameDocumentFilter extends DocumentFilter {

		@Override
		public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
				throws BadLocationException {
			super.insertString(fb, offset, FileNameUtils.removeForbiddenFileNameCharacters(string), attr);
		}

		@Override
		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
				throws BadLocationException {
			super.replace(fb, offset, length,
					text == null ? null : FileNameUtils.removeForbiddenFileNameCharacters(text), attrs);
		}
	}

	private FileChooserUtils() {
	}

	/**
	 * Filters the file name field of the chooser (the text fields of its look and feel).
	 */
	public static void installFileNameFormatterInFileChooser(JFileChooser fileChooser) {
		for (JTextField textField : SwingUtilities.getAllComponents(fileChooser, JTextField.class)) {
			if (textField.getDocument() instanceof AbstractDocument) {
				((AbstractDocument) textField.getDocument()).setDocumentFilter(new FileNameDocumentFilter());
			}
		}
	}

	/**
	 * Clears the selected file when another file filter is chosen.
	 */
	public static void removeSelectionOnFileFilterChange(JFileChooser fileChooser) {
		fileChooser.addPropertyChangeListener(JFileChooser.FILE_FILTER_CHANGED_PROPERTY,
				evt -> fileChooser.setSelectedFile(new File("")));
	}
}
