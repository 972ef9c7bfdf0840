/*
 * Adds a button to a Swing file chooser that moves the chooser to the application's data
 * directory, placed in the chooser's top button row. installDataDirectoryInFileChooser accepts
 * only the Metal look and feel and rebuilds its button row by component position. The button's
 * action looks up the DataDirectory bean on each press, so the directory is read at click time
 * rather than at install time.
 */
package org.welnoren.swing;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.plaf.metal.MetalFileChooserUI;

import org.welnoren.DataDirectory;
import org.welnoren.i18n.WelnorenLocale;
import org.util.spring.BeanProvider;

public class DataDirectoryUtils {

	/**
	 * Press handler for the added button; it holds the chooser it was built for and changes only
	 * that chooser's current directory.
	 */
	private static class DataDirectoryAction extends AbstractAction {

		private final JFileChooser fileChooser;

		@Override
		public void actionPerformed(ActionEvent e) {
			fileChooser
					.setCurrentDirectory(BeanProvider.getBean("dataDirectory", DataDirectory.class)
							.getDataDirectory());
		}

		public DataDirectoryAction(JFileChooser fileChooser) {
			this.fileChooser = fileChooser;
		}

	}

	/**
	 * Width 5, height 1: the gap placed between the new button and the view toggles.
	 */
	private static final Dimension hstrut5 = new Dimension(5, 1);

	/**
	 * Zero margin so the button's border sits tight around its small icon.
	 */
	private static final Insets shrinkwrap = new Insets(0, 0, 0, 0);

	public static void installDataDirectoryInFileChooser(JFileChooser fileChooser) {
		// The positional lookups below match the Metal layout only, so any other UI gets an
		// exception instead of failing on a cast.
		if (fileChooser.getUI() instanceof MetalFileChooserUI) {
			installDataDirectoryInMetalFileChooserUI(fileChooser);
		} else {
			throw new UnsupportedOperationException("Unsupported FileChooserUI " + fileChooser.getUI());
		}
	}

	// Inserts the data directory button before the list and details view buttons
	private static void installDataDirectoryInMetalFileChooserUI(JFileChooser fileChooser) {
		// Relies on a fixed child order: the top panel is child 0, its button row is child 0 of
		// that, and the list and details toggles are at indices 6 and 7. A different order ends in
		// a ClassCastException or an index error.
		JPanel topPanel = (JPanel) fileChooser.getComponent(0);
		JPanel topButtonPanel = (JPanel) topPanel.getComponent(0);
		JToggleButton listViewButton = (JToggleButton) topButtonPanel.getComponent(6);
		JToggleButton detailsViewButton = (JToggleButton) topButtonPanel.getComponent(7);
		// The two toggles are removed and appended again after the new button, so the row ends
		// with button, gap, list toggle, details toggle.
		topButtonPanel.remove(listViewButton);
		topButtonPanel.remove(detailsViewButton);
		JButton dataDirectoryButton = new JButton(new DataDirectoryAction(fileChooser));
		dataDirectoryButton
				.setIcon(new ImageIcon(DataDirectoryUtils.class.getResource("/org/welnoren/resources/icons/welnoren-transparency-18.png")));
		dataDirectoryButton.setToolTipText(WelnorenLocale.getWelnorenString("WelnoRenData.text"));
		dataDirectoryButton.setAlignmentX(0f);
		dataDirectoryButton.setAlignmentY(0.5f);
		dataDirectoryButton.setMargin(shrinkwrap);
		topButtonPanel.add(dataDirectoryButton);
		topButtonPanel.add(Box.createRigidArea(hstrut5));
		topButtonPanel.add(listViewButton);
		topButtonPanel.add(detailsViewButton);
	}
}
