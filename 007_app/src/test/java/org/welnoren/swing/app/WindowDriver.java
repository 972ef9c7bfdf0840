package org.welnoren.swing.app;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Drives the modal dialogs of the main window's actions from the event thread, as a user would:
 * each answer waits for a shown dialog holding a component of its type. Error dialogs are closed
 * and their messages kept.
 */
class WindowDriver {

	final List<String> errors = new ArrayList<String>();
	private final Timer errorTimer = new Timer(200, e -> closeErrors());

	WindowDriver() {
		errorTimer.start();
	}

	void stop() {
		errorTimer.stop();
	}

	private static List<Component> getShownComponents(Class<?> type) {
		List<Component> components = new ArrayList<Component>();
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				components.addAll(org.util.swing.SwingUtilities.getAllComponents((Container) window, Component.class));
			}
		}
		components.removeIf(component -> !type.isInstance(component));
		return components;
	}

	private void closeErrors() {
		for (Component component : getShownComponents(JOptionPane.class)) {
			JOptionPane optionPane = (JOptionPane) component;
			if (optionPane.getMessageType() == JOptionPane.ERROR_MESSAGE) {
				errors.add(String.valueOf(optionPane.getMessage()));
				optionPane.setValue(JOptionPane.CLOSED_OPTION);
			}
		}
	}

	/** Answers the next dialog that shows a component of the type. */
	static <T> void answer(Class<T> type, Consumer<T> answer) {
		Timer timer = new Timer(100, null);
		timer.addActionListener(e -> {
			List<Component> components = getShownComponents(type);
			if (!components.isEmpty()) {
				timer.stop();
				answer.accept(type.cast(components.get(0)));
			}
		});
		timer.start();
	}

	private static JOptionPane getOptionPane(Component component) {
		return component instanceof JOptionPane ? (JOptionPane) component
				: (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, component);
	}

	/** Presses the first option (OK) of the option pane showing the component. */
	static void ok(Component component) {
		JOptionPane optionPane = getOptionPane(component);
		Object[] options = optionPane.getOptions();
		if (options == null) {
			optionPane.setValue(JOptionPane.OK_OPTION);
		} else if (options[0] instanceof AbstractButton) {
			((AbstractButton) options[0]).doClick();
		} else {
			optionPane.setValue(options[0]);
		}
	}

	/** Closes the option pane showing the component. */
	static void close(Component component) {
		getOptionPane(component).setValue(JOptionPane.CLOSED_OPTION);
	}

	/** Chooses the file in the next file chooser. */
	static void choose(File file) {
		answer(JFileChooser.class, fileChooser -> {
			fileChooser.setSelectedFile(file);
			fileChooser.approveSelection();
		});
	}

	/** Answers the next input dialog with its first choice, or the given text. */
	static void input(Object text) {
		answer(JOptionPane.class, optionPane -> {
			Object[] values = optionPane.getSelectionValues();
			optionPane.setInputValue(text != null ? text : values[0]);
			optionPane.setValue(JOptionPane.OK_OPTION);
		});
	}

	static <T> T find(Container container, Class<T> type) {
		return org.util.swing.SwingUtilities.getAllComponents(container, type).get(0);
	}

	/** Performs the action from the component, on the event thread, as a click on it does. */
	static void perform(Action action, Component source) throws Exception {
		SwingUtilities.invokeAndWait(() -> action.actionPerformed(
				new ActionEvent(source, ActionEvent.ACTION_PERFORMED, (String) action.getValue(Action.NAME))));
	}
}
