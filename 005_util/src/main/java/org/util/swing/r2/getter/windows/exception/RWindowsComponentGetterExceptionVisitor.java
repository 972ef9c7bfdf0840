/*
 * Turns an R exception, through the matching visit overload, into a read-only text area explaining
 * the failure. getComponent returns the component of the last visit, or null before any visit.
 */
package org.util.swing.r2.getter.windows.exception;

import java.awt.Component;

import javax.swing.JTextArea;

import org.apache.commons.lang3.SystemUtils;
import org.util.r2.exception.RException;
import org.util.r2.exception.RExceptionVisitor;
import org.util.r2.exception.RNotFoundException;

/**
 * The component that explains why R could not be used, with how to install it on this system.
 */
public class RWindowsComponentGetterExceptionVisitor implements RExceptionVisitor {

	private Component component;

	private static Component getTextComponent(String text) {
		JTextArea textArea = new JTextArea(text);
		textArea.setEditable(false);
		// Not editable and not opaque, so the text cannot be changed and the area shows its
		// parent's background like a label.
		textArea.setOpaque(false);
		return textArea;
	}

	@Override
	public void visit(RException rException) {
		component = getTextComponent(rException.getMessage());
	}

	@Override
	public void visit(RNotFoundException rNotFoundException) {
		// For an R that is not found, the message is followed by install advice: on Windows,
		// install R with the packages and add its bin folder to the PATH; elsewhere, an apt-get
		// example.
		String install = SystemUtils.IS_OS_WINDOWS
				? "Install R with the packages sp, gstat, R6 and Rserve, and add its bin folder to the PATH."
				: "Install R with the packages sp, gstat, R6 and Rserve, e.g. on Debian:\n"
						+ "apt-get install r-base-core r-cran-sp r-cran-gstat r-cran-r6 r-cran-rserve";
		component = getTextComponent(String.format("%s\n%s", rNotFoundException.getMessage(), install));
	}

	public Component getComponent() {
		return component;
	}
}
