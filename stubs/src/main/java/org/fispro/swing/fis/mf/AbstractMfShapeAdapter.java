// Stand-in for FisPro's shape adapters: edits the parameters of the MF held in a channel (null
// when the channel holds another shape).
package org.fispro.swing.fis.mf;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;
import java.util.List;

import org.fispro.fis.mf.Mf;

public abstract class AbstractMfShapeAdapter implements MfShapeAdapter {

	private final ValueModel mfChannel;

	private final List<String> parameterNames;

	private final List<ParameterModel> parameterModels;

	private Mf mf;

	private final PropertyChangeListener mfChangeHandler = evt -> fireAll();

	private final PropertyChangeListener channelHandler = evt -> attach((Mf) evt.getNewValue());

	protected AbstractMfShapeAdapter(ValueModel mfChannel, String... parameterNames) {
		this.mfChannel = mfChannel;
		this.parameterNames = ImmutableList.copyOf(parameterNames);
		ImmutableList.Builder<ParameterModel> models = ImmutableList.builder();
		for (int i = 0; i < parameterNames.length; i++) {
			models.add(new ParameterModel(i));
		}
		parameterModels = models.build();
		mfChannel.addValueChangeListener(channelHandler);
		attach((Mf) mfChannel.getValue());
	}

	private void attach(Mf newMf) {
		if (mf != null) {
			mf.removePropertyChangeListener(mfChangeHandler);
		}
		mf = newMf;
		if (mf != null) {
			mf.addPropertyChangeListener(mfChangeHandler);
		}
		fireAll();
	}

	private void fireAll() {
		for (ParameterModel model : parameterModels) {
			model.fireValueChange(null, model.getValue(), true);
		}
	}

	@Override
	public List<ValueModel> getParameterModels() {
		return ImmutableList.<ValueModel>copyOf(parameterModels);
	}

	@Override
	public List<String> getParameterNames() {
		return parameterNames;
	}

	@Override
	public void release() {
		mfChannel.removeValueChangeListener(channelHandler);
		attach(null);
	}

	private final class ParameterModel extends AbstractValueModel {

		private final int index;

		ParameterModel(int index) {
			this.index = index;
		}

		@Override
		public Object getValue() {
			return mf != null ? mf.getParameter(index) : null;
		}

		@Override
		public void setValue(Object newValue) {
			if (mf != null && newValue instanceof Number) {
				mf.setParameter(index, ((Number) newValue).doubleValue());
			}
		}
	}
}
