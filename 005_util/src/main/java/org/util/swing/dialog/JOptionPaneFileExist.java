/*
 * Asks in a modal warning dialog, which names the file, whether it may be replaced. No, or closing
 * the dialog, means the file is kept.
 */
package org.util.swing.dialog;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

import org.util.i18n.UtilLocale;

public class JOptionPaneFileExist {

	private JOptionPaneFileExist() {
	}

	/**
	 * Asks whether the existing file may be replaced; true for yes.
	 */
	public static boolean replaceFile(Component parent, File file) {
		return JOptionPane.showConfirmDialog(parent,
				UtilLocale.getUtilPatternString("FileExists.pattern", file.getName()),
				UtilLocale.getUtilString("ReplaceFile.text"), JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
	}
}
