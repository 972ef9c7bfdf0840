/*
 * Runs when the R action fires. With R available it opens a modal dialog showing a JPanelRWelnoRen
 * bound to a fresh adapter for the stored RWelnoRen, and releases that adapter once the dialog
 * closes. Without R it has the registered "rException" bean describe the failure through a visitor
 * and shows the result in an error dialog. Any exception along the way is shown in an exception
 * dialog, and the cursor is reset in every case.
 */
package org.welnoren.swing.r2.action;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Optional;

import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.r2.DefaultRWelnoRenAdapter;
import org.welnoren.swing.r2.JPanelRWelnoRen;
import org.welnoren.swing.r2.RWelnoRenAdapter;
import org.welnoren.swing.r2.exception.JPanelRWelnoRenException;
import org.util.r2.RUtils;
import org.util.r2.exception.RException;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.ActionDecorator;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.r2.action.RAction;
import org.util.swing.r2.getter.windows.exception.RWindowsComponentGetterExceptionVisitor;

/**
 * Decorates RAction. It opens the R dialog for the given RWelnoRen, or explains why R could not be
 * started.
 */
public class RWelnoRenAction extends ActionDecorator {

	private final RWelnoRen rWelnoRen;

	public RWelnoRenAction(RWelnoRen rWelnoRen) {
		// Wraps a new RAction in the ActionDecorator base; only actionPerformed is overridden
		// here.
		super(new RAction());
		this.rWelnoRen = rWelnoRen;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			if (RUtils.getOptionalR().isPresent()) {
				JPanelRWelnoRen optionJPanelRWelnoRen = new JPanelRWelnoRen();
				RWelnoRenAdapter rWelnoRenAdapter = new DefaultRWelnoRenAdapter(
						rWelnoRen);
				try {
					optionJPanelRWelnoRen.bindRWelnoRenAdapter(rWelnoRenAdapter);
					JOptionPane
							.showMessageDialog(
									SwingUtilities.getWindowAncestor(e
											.getSource()), optionJPanelRWelnoRen,
									"R", JOptionPane.PLAIN_MESSAGE);
				} finally {
					// Runs after the modal dialog returns, or when binding or the dialog throws,
					// so the adapter is released either way.
					Optional.ofNullable(rWelnoRenAdapter)
							.ifPresent(v -> v.release());
				}
			} else {
				// R is not available: show why, taken from the registered exception
				RWindowsComponentGetterExceptionVisitor rWindowsComponentGetterExceptionVisitor = new RWindowsComponentGetterExceptionVisitor();
				RException rException = BeanProvider.getBean(
						"rException", RException.class);
				// With a null bean no dialog appears at all and the action just ends.
				if (rException != null) {
					rException
							.accept(rWindowsComponentGetterExceptionVisitor);
					JPanelRWelnoRenException rWelnoRenException = new JPanelRWelnoRenException(
							rWindowsComponentGetterExceptionVisitor
									.getComponent());
					JOptionPane
							.showMessageDialog(
									SwingUtilities.getWindowAncestor(e
											.getSource()), rWelnoRenException,
									WelnorenLocale
											.getWelnorenString("ErrorStartingR.text"),
									JOptionPane.ERROR_MESSAGE);
				}
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			// Runs on success and after any caught exception, so the wait cursor set above is
			// always put back.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
