/*
 * Makes deep copies. It first tries a Java serialization round trip, and falls back to an XStream
 * round trip through XML when the object is not Serializable or serialization hits a
 * NotSerializableException. In the XStream path, a converter writes each PropertyChangeSupport as
 * nothing and reads it back as a placeholder kept in an identity set. giveSupportsTheirOwners then
 * walks the clone and replaces each placeholder held in a field with a new support whose source is
 * the object holding that field.
 */
package org.util.cloning;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.security.AnyTypePermission;

import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class ClonerUtils {

	private ClonerUtils() {
	}

	/**
	 * A copy sharing no mutable state with the object. Serializable objects go through Java
	 * serialization (transient fields, e.g. listeners, are not copied; readObject hooks run);
	 * others, and those holding something not Serializable, through XStream, where a PropertyChangeSupport is not copied but made anew for its
	 * owner.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T deepClone(T object) {
		if (object == null) {
			return null;
		}
		if (object instanceof Serializable) {
			byte[] bytes = serialize(object);
			// Null means serialization met a NotSerializableException; other failures throw in
			// serialize instead.
			if (bytes != null) {
				return (T) deserialize(bytes);
			}
		}
		// An identity set, so placeholders are found by reference and not by equals.
		Set<Object> newSupports = Collections.newSetFromMap(new IdentityHashMap<>());
		XStream xStream = new XStream();
		// Lets XStream read back any type it wrote, not only the types it allows by default.
		xStream.addPermission(AnyTypePermission.ANY);
		xStream.registerConverter(new Converter() {

			@Override
			@SuppressWarnings("rawtypes")
			public boolean canConvert(Class type) {
				return type != null && PropertyChangeSupport.class.isAssignableFrom(type);
			}

			// Writes nothing, so the listeners of the original support are not carried into the
			// copy.
			@Override
			public void marshal(Object source, HierarchicalStreamWriter writer,
					MarshallingContext context) {
			}

			@Override
			public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
				// The owner is not known while reading, so the placeholder gets the set as its
				// source until the walk replaces it.
				PropertyChangeSupport support = new PropertyChangeSupport(newSupports);
				newSupports.add(support);
				return support;
			}
		}, XStream.PRIORITY_VERY_HIGH);
		T clone = (T) xStream.fromXML(xStream.toXML(object));
		// The walk runs only when at least one support was read back.
		if (!newSupports.isEmpty()) {
			giveSupportsTheirOwners(clone, newSupports, Collections.newSetFromMap(new IdentityHashMap<>()));
		}
		return clone;
	}

	private static void giveSupportsTheirOwners(Object object, Set<Object> newSupports, Set<Object> visited) {
		// Each object is visited once by identity, which stops cycles and shared references from
		// being walked again.
		if (object == null || !visited.add(object)) {
			return;
		}
		if (object instanceof Collection) {
			((Collection<?>) object).forEach(element -> giveSupportsTheirOwners(element, newSupports, visited));
		} else if (object instanceof Map) {
			((Map<?, ?>) object).forEach((key, value) -> {
				giveSupportsTheirOwners(key, newSupports, visited);
				giveSupportsTheirOwners(value, newSupports, visited);
			});
		} else if (object instanceof Object[]) {
			for (Object element : (Object[]) object) {
				giveSupportsTheirOwners(element, newSupports, visited);
			}
		} else if (object.getClass().getModule() == ClonerUtils.class.getModule()) {
			// Follows the superclass chain while it stays in the same module, so inherited fields
			// are covered too.
			for (Class<?> type = object.getClass(); type != null
					&& type.getModule() == ClonerUtils.class.getModule(); type = type.getSuperclass()) {
				for (Field field : type.getDeclaredFields()) {
					// Static fields are not part of the object, and primitive fields cannot hold a
					// support.
					if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
						continue;
					}
					try {
						field.setAccessible(true);
						Object value = field.get(object);
						if (newSupports.contains(value)) {
							// The new support takes as its source the object holding the field, as
							// a support made for its owner would.
							field.set(object, new PropertyChangeSupport(object));
						} else {
							giveSupportsTheirOwners(value, newSupports, visited);
						}
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	/** The serialized object, or null when part of it is not Serializable. */
	private static byte[] serialize(Object object) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		} catch (NotSerializableException e) {
			return null;
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot clone " + object.getClass().getName(), e);
		}
		return bytes.toByteArray();
	}

	private static Object deserialize(byte[] bytes) {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
