/*
 * Keeps a separate buffered bean apart from a presentation model's bean until commit. Editors bind
 * to value models of the buffered bean, taken from a BeanAdapter that observes it; the constructor
 * listens to the trigger channel, and a TRUE value copies the buffered values into the real bean.
 * release must be called to detach that listener and the adapter.
 */
package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.util.Objects;

/**
 * The buffered bean (usually a deep clone) is edited through getModel. When the trigger channel
 * of the presentation model commits, every read/write property of the buffered bean is copied to
 * the presentation model's bean; a flush leaves that bean as it was.
 */
public class DefaultBeanBufferingSupport2<T> implements BeanBufferingSupport2<T> {

	private final PresentationModel<T> presentationModel;
	private final T bufferedBean;
	private final BeanAdapter<T> bufferedBeanAdapter;
	/**
	 * Held in a field so release removes the very listener instance that was added.
	 */
	private final PropertyChangeListener triggerChangeHandler = this::triggerChanged;

	public DefaultBeanBufferingSupport2(PresentationModel<T> presentationModel, T bufferedBean) {
		this.presentationModel = presentationModel;
		this.bufferedBean = bufferedBean;
		this.bufferedBeanAdapter = new BeanAdapter<T>(bufferedBean, true);
		presentationModel.getTriggerChannel().addValueChangeListener(triggerChangeHandler);
	}

	private void triggerChanged(PropertyChangeEvent evt) {
		// Only a commit (TRUE) acts; a flush (FALSE) or null leaves the real bean untouched.
		if (Boolean.TRUE.equals(evt.getNewValue())) {
			commit();
		}
	}

	private void commit() {
		T bean = presentationModel.getBean();
		// Walks the real bean's properties; any it cannot both read and write, or that the
		// buffered bean cannot read, is skipped.
		for (PropertyDescriptor descriptor : BeanPropertyUtils.getPropertyDescriptors(bean.getClass())) {
			PropertyDescriptor bufferedDescriptor = BeanPropertyUtils
					.findPropertyDescriptor(bufferedBean.getClass(), descriptor.getName());
			if (descriptor.getWriteMethod() == null || descriptor.getReadMethod() == null
					|| bufferedDescriptor == null || bufferedDescriptor.getReadMethod() == null) {
				continue;
			}
			Object value = BeanPropertyUtils.invoke(bufferedDescriptor.getReadMethod(), bufferedBean);
			// Writes only changed values, so setters of unchanged properties are not called and
			// fire nothing; two nulls count as equal.
			if (!Objects.equals(value, BeanPropertyUtils.invoke(descriptor.getReadMethod(), bean))) {
				BeanPropertyUtils.invoke(descriptor.getWriteMethod(), bean, value);
			}
		}
	}

	@Override
	public T getBufferedBean() {
		return bufferedBean;
	}

	@Override
	public <V> AbstractValueModel getModel(String propertyName) {
		return bufferedBeanAdapter.getValueModel(propertyName);
	}

	@Override
	public void addBeanPropertyChangeListener(PropertyChangeListener listener) {
		bufferedBeanAdapter.addBeanPropertyChangeListener(listener);
	}

	@Override
	public void removeBeanPropertyChangeListener(PropertyChangeListener listener) {
		bufferedBeanAdapter.removeBeanPropertyChangeListener(listener);
	}

	@Override
	public void release() {
		ValueModel triggerChannel = presentationModel.getTriggerChannel();
		triggerChannel.removeValueChangeListener(triggerChangeHandler);
		bufferedBeanAdapter.release();
	}
}
