/*
 * Reads and writes bean properties by name through JavaBeans introspection, for the connectors and
 * buffering support of this package. getValue and setValue first test the special cases, then look
 * up the property's descriptor and call its getter or setter through invoke, which opens access to
 * the method and unwraps what it throws.
 */
package org.util.jgoodies.binding.beans;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import com.jgoodies.binding.value.ValueModel;

/**
 * Reads and writes bean properties by name; the property "value" of a ValueModel is its value, the
 * property "name" written to an Action is its Action.NAME.
 */
final class BeanPropertyUtils {

	private BeanPropertyUtils() {
	}

	static boolean isValueModelValue(Object bean, String propertyName) {
		return bean instanceof ValueModel && "value".equals(propertyName);
	}

	static boolean isActionName(Object bean, String propertyName) {
		return bean instanceof Action && "name".equals(propertyName);
	}

	/**
	 * Introspects the class on each call; a class the Introspector rejects becomes an
	 * IllegalArgumentException.
	 */
	static List<PropertyDescriptor> getPropertyDescriptors(Class<?> beanClass) {
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(beanClass);
			List<PropertyDescriptor> descriptors = new ArrayList<>();
			for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
				descriptors.add(descriptor);
			}
			return descriptors;
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Linear search by exact name; returns null when absent, for callers that skip such
	 * properties.
	 */
	static PropertyDescriptor findPropertyDescriptor(Class<?> beanClass, String propertyName) {
		for (PropertyDescriptor descriptor : getPropertyDescriptors(beanClass)) {
			if (descriptor.getName().equals(propertyName)) {
				return descriptor;
			}
		}
		return null;
	}

	/**
	 * Same search, but an absent property is an error naming both the property and the class.
	 */
	static PropertyDescriptor getPropertyDescriptor(Class<?> beanClass, String propertyName) {
		PropertyDescriptor descriptor = findPropertyDescriptor(beanClass, propertyName);
		if (descriptor != null) {
			return descriptor;
		}
		throw new IllegalArgumentException(
				String.format("Property '%s' not found in %s", propertyName, beanClass.getName()));
	}

	static Object getValue(Object bean, String propertyName) {
		if (isValueModelValue(bean, propertyName)) {
			return ((ValueModel) bean).getValue();
		}
		return invoke(getPropertyDescriptor(bean.getClass(), propertyName).getReadMethod(), bean);
	}

	static void setValue(Object bean, String propertyName, Object value) {
		// An Action's name is a key stored through putValue, not a setter, so it must be caught
		// before the descriptor lookup.
		if (isValueModelValue(bean, propertyName)) {
			((ValueModel) bean).setValue(value);
		} else if (isActionName(bean, propertyName)) {
			((Action) bean).putValue(Action.NAME, value);
		} else {
			invoke(getPropertyDescriptor(bean.getClass(), propertyName).getWriteMethod(), bean, value);
		}
	}

	/**
	 * Makes a non-public method accessible before calling it; a RuntimeException thrown by the
	 * method passes through unchanged, and any other cause is wrapped in IllegalStateException.
	 */
	static Object invoke(Method method, Object bean, Object... args) {
		try {
			if (!method.canAccess(bean)) {
				method.setAccessible(true);
			}
			return method.invoke(bean, args);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException ? (RuntimeException) cause
					: new IllegalStateException(cause);
		}
	}
}
