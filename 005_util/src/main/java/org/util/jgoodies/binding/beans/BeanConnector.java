package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.PresentationModel;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends every edit of the buffered models of a presentation model to the same property of another
 * bean, usually a clone of the presentation model's bean that validation looks at.
 */
public final class BeanConnector {

	private final List<PropertySender> propertySenders = new ArrayList<>();

	private BeanConnector(PresentationModel<?> presentationModel, Object bean) {
		for (PropertyDescriptor descriptor : BeanPropertyUtils.getPropertyDescriptors(bean.getClass())) {
			if (descriptor.getReadMethod() != null && descriptor.getWriteMethod() != null) {
				propertySenders.add(PropertySender.connect(
						presentationModel.getBufferedModel(descriptor.getName()), bean,
						descriptor.getName()));
			}
		}
	}

	public static BeanConnector connectBeans(PresentationModel<?> presentationModel, Object bean) {
		return new BeanConnector(presentationModel, bean);
	}

	public void release() {
		propertySenders.forEach(PropertySender::release);
		propertySenders.clear();
	}
}
