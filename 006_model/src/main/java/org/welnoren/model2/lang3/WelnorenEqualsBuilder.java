package org.welnoren.model2.lang3;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.thoughtworks.xstream.annotations.XStreamOmitField;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Reflection equality of persisted objects: the fields XStream does not save (caches rebuilt after
 * loading), the transient ones (listeners) and the excluded ones are left out.
 */
public class WelnorenEqualsBuilder {

	private WelnorenEqualsBuilder() {
	}

	public static boolean welnorenReflectionEquals(Object lhs, Object rhs, String[] excludeFields) {
		if (lhs == rhs) {
			return true;
		}
		if (lhs == null || rhs == null || !lhs.getClass().equals(rhs.getClass())) {
			return false;
		}
		List<String> excluded = new ArrayList<String>(Arrays.asList(excludeFields));
		for (Class<?> c = lhs.getClass(); c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(XStreamOmitField.class)) {
					excluded.add(field.getName());
				}
			}
		}
		return EqualsBuilder.reflectionEquals(lhs, rhs, false, null, excluded.toArray(new String[0]));
	}
}
