package org.welnoren.swing.jupar;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.util.awt.event.Performable;
import org.util.swing.SwingUtilities;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.jupar.Update;
import org.welnoren.jupar.checker.Checker;

public class DefaultUpdateAdapter implements UpdateAdapter {

	private final Update update;
	private final BeanAdapter<Update> updateAdapter;
	private final Checker checker;
	private final Action updateAction;

	/**
	 * The update action runs the update process in the window of its button; close closes
	 * WelnoRen before the installation is updated.
	 */
	public DefaultUpdateAdapter(final Update update, final Checker checker,
			final Performable close, final Map<String, String> environment) {
		this.update = update;
		this.updateAdapter = new BeanAdapter<Update>(update, true);
		this.checker = checker;
		this.updateAction = new AbstractAction(WelnorenLocale.getWelnorenString("Update.text")) {

			@Override
			public void actionPerformed(ActionEvent e) {
				Window window = SwingUtilities.getWindowAncestor(e.getSource());
				// updateWelnoRen waits for the update, which needs the event thread free to show its
				// progress and to close WelnoRen
				new Thread(() -> UpdateUtils.updateWelnoRen(update, checker, window, close, environment))
						.start();
			}
		};
	}

	/** Tells the version offered. */
	@Override
	public String getMessage() {
		try {
			return String.format(WelnorenLocale.getWelnorenString("UpdateAvailable.pattern"),
					checker.getVersion(update.isCheckSnapshot()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public Action getUpdateAction() {
		return updateAction;
	}

	@Override
	public ValueModel getCheckAtStartupModel() {
		return updateAdapter.getValueModel(Update.PROPERTY_CHECK_AT_STARTUP);
	}

	@Override
	public ValueModel getCheckSnapshotModel() {
		return updateAdapter.getValueModel(Update.PROPERTY_CHECK_SNAPSHOT);
	}

	@Override
	public void release() {
		updateAdapter.release();
	}
}
