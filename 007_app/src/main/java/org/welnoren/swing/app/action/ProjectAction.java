package org.welnoren.swing.app.action;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.util.i18n.Translatable;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.welnoren.i18n.WelnorenLocale;

/**
 * An action of the main window, named by a WelnorenLocale key (and a suffix such as "..."); an
 * exception of its job is shown in a dialog.
 */
@SuppressWarnings("serial")
public class ProjectAction extends AbstractAction implements Translatable {

	/** The job of the action. */
	public interface Job {
		void perform(ActionEvent e) throws Exception;
	}

	private final String key;
	private final String suffix;
	private final Job job;

	public ProjectAction(String key, String suffix, Job job) {
		this.key = key;
		this.suffix = suffix;
		this.job = job;
		translate();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			job.perform(e);
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	@Override
	public void translate() {
		putValue(NAME, WelnorenLocale.getWelnorenString(key) + suffix);
	}
}
