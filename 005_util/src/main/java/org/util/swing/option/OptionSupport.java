package org.util.swing.option;

/**
 * Options and initial option for JOptionPane.showOptionDialog.
 */
public interface OptionSupport {

	Object[] getOptions();

	Object getInitialOption();
}
