/*
 * Pushes one bean's property into another bean's property, one way, on each change. The
 * constructor registers a listener on the first bean, a value listener when the property is a
 * ValueModel's "value" and a bean property listener otherwise; each relevant event reads the first
 * property and writes the second through BeanPropertyUtils. The connectAndUpdate variants also
 * copy once right away, and release detaches the listener.
 */
package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.beans.BeanUtils;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * One-way connection: each change of a property of the first bean is sent to a property of the
 * second bean. Unlike PropertyConnector, the second property need not be readable nor bound.
 */
public final class PropertySender {

	private final Object bean1;
	private final String property1Name;
	private final Object bean2;
	private final String property2Name;
	/**
	 * A single listener instance, so release removes exactly the one that was added.
	 */
	private final PropertyChangeListener property1ChangeHandler = this::property1Changed;

	private PropertySender(Object bean1, String property1Name, Object bean2, String property2Name) {
		this.bean1 = bean1;
		this.property1Name = property1Name;
		this.bean2 = bean2;
		this.property2Name = property2Name;
		// release repeats this test and takes the same branch, since bean1 and property1Name are
		// final.
		if (BeanPropertyUtils.isValueModelValue(bean1, property1Name)) {
			((ValueModel) bean1).addValueChangeListener(property1ChangeHandler);
		} else {
			BeanUtils.addPropertyChangeListener(bean1, property1ChangeHandler);
		}
	}

	public static PropertySender connect(Object bean1, String property1Name, Object bean2,
			String property2Name) {
		return new PropertySender(bean1, property1Name, bean2, property2Name);
	}

	public static PropertySender connect(ValueModel valueModel, Object bean2, String property2Name) {
		return connect(valueModel, "value", bean2, property2Name);
	}

	public static PropertySender connect(ValueModel valueModel1, ValueModel valueModel2) {
		return connect(valueModel1, "value", valueModel2, "value");
	}

	/**
	 * Copies the current value right after connecting, so the second property need not wait for
	 * the first change.
	 */
	public static PropertySender connectAndUpdate(Object bean1, String property1Name, Object bean2,
			String property2Name) {
		PropertySender propertySender = connect(bean1, property1Name, bean2, property2Name);
		propertySender.updateProperty2();
		return propertySender;
	}

	public static PropertySender connectAndUpdate(ValueModel valueModel, Object bean2,
			String property2Name) {
		return connectAndUpdate(valueModel, "value", bean2, property2Name);
	}

	public static PropertySender connectAndUpdate(ValueModel valueModel1, ValueModel valueModel2) {
		return connectAndUpdate(valueModel1, "value", valueModel2, "value");
	}

	/**
	 * Sends the current value of the first property to the second one.
	 */
	public void updateProperty2() {
		BeanPropertyUtils.setValue(bean2, property2Name,
				BeanPropertyUtils.getValue(bean1, property1Name));
	}

	public void release() {
		if (BeanPropertyUtils.isValueModelValue(bean1, property1Name)) {
			((ValueModel) bean1).removeValueChangeListener(property1ChangeHandler);
		} else {
			BeanUtils.removePropertyChangeListener(bean1, property1ChangeHandler);
		}
	}

	/**
	 * For a ValueModel's value, every event counts, whatever property name it carries.
	 */
	private void property1Changed(PropertyChangeEvent evt) {
		// A null name means that several properties may have changed
		if (evt.getPropertyName() == null || evt.getPropertyName().equals(property1Name)
				|| BeanPropertyUtils.isValueModelValue(bean1, property1Name)) {
			updateProperty2();
		}
	}
}
