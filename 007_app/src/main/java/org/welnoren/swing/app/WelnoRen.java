package org.welnoren.swing.app;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Starts WelnoRen: the Metal look and feel (DataDirectoryUtils supports only Metal), then the main
 * window.
 */
public class WelnoRen {

	public static void main(String[] args) throws Exception {
		UIManager.setLookAndFeel(new MetalLookAndFeel());
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("WelnoRen");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setSize(1024, 768);
			frame.setVisible(true);
		});
	}
}
