/*
 * Keeps every byte written and publishes the whole text so far as a bound property, for listeners
 * such as a console view that redisplay it.
 */
package org.util.r2.output;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * An output stream that keeps what was written as its bound "text" property, for a console view.
 */
public class OutputStreamModel extends OutputStream {

	public static final String PROPERTY_TEXT = "text";

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	@Override
	public synchronized void write(int b) {
		bytes.write(b);
		// Single bytes notify only at a newline, so a byte-by-byte writer causes one event per
		// line instead of one per character.
		if (b == '\n') {
			flush();
		}
	}

	@Override
	public synchronized void write(byte[] b, int off, int len) {
		bytes.write(b, off, len);
		flush();
	}

	@Override
	public void flush() {
		// With null as the old value, PropertyChangeSupport fires even when the text is unchanged.
		// Listeners run on the writing thread.
		changeSupport.firePropertyChange(PROPERTY_TEXT, null, getText());
	}

	public synchronized String getText() {
		return bytes.toString(StandardCharsets.UTF_8);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
}
