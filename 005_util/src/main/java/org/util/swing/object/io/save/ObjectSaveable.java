package org.util.swing.object.io.save;

import java.io.File;

import com.thoughtworks.xstream.XStream;

import org.util.object.io.save.Saveable;

/**
 * Tells whether an object changed since it was last saved by comparing XML snapshots of it.
 * An object that cannot be written as XML always counts as changed.
 */
public class ObjectSaveable implements Saveable {

	private final XStream xStream = new XStream();
	private final Object object;
	private String snapshot;
	private File file;

	public ObjectSaveable(Object object) {
		this.object = object;
		setInitialObject(object);
	}

	private String toXml(Object value) {
		try {
			return xStream.toXML(value);
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setFile(File file) {
		this.file = file;
	}

	@Override
	public boolean isSaveable() {
		return snapshot == null || !snapshot.equals(toXml(object));
	}

	@Override
	public void saved() {
		setInitialObject(object);
	}

	@Override
	public void setInitialObject(Object initialObject) {
		snapshot = toXml(initialObject);
	}

	@Override
	public void release() {
		snapshot = null;
	}
}
