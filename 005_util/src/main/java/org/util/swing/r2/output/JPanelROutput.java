/*
 * Shows an output text model in a read-only, monospaced text area inside a scroll pane. Each
 * change replaces the whole text and scrolls to the end.
 */
package org.util.swing.r2.output;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Console of the R output; it follows the text written from any thread.
 */
public class JPanelROutput extends JPanel {

	private JTextArea textArea;

	public JPanelROutput() {
		initialize();
	}

	public void bindROutputAdapter(ROutputAdapter rOutputAdapter) {
		rOutputAdapter.getTextModel().addValueChangeListener(
				evt -> SwingUtilities.invokeLater(() -> setText(evt.getNewValue())));
		// Shows the text present at bind time, since the listener reacts only to later changes.
		setText(rOutputAdapter.getTextModel().getValue());
	}

	private void setText(Object text) {
		getTextArea().setText(text == null ? "" : text.toString());
		// Moving the caret to the document length keeps the newest output in view.
		getTextArea().setCaretPosition(getTextArea().getDocument().getLength());
	}

	JTextArea getTextArea() {
		if (textArea == null) {
			// 12 rows by 60 columns; the layout uses the scroll pane's 500 by 200 preferred size.
			textArea = new JTextArea(12, 60);
			textArea.setEditable(false);
			textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, textArea.getFont().getSize()));
		}
		return textArea;
	}

	private void initialize() {
		setLayout(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(getTextArea());
		scrollPane.setPreferredSize(new Dimension(500, 200));
		add(scrollPane, BorderLayout.CENTER);
	}
}
