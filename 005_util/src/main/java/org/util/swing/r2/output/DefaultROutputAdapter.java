/*
 * Exposes the text property of an output stream, which must be an OutputStreamModel, as a value
 * model that follows its changes.
 */
package org.util.swing.r2.output;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.io.OutputStream;

import org.util.r2.output.OutputStreamModel;

public class DefaultROutputAdapter implements ROutputAdapter {

	private final ValueModel textModel;

	public DefaultROutputAdapter(OutputStream outputStream) {
		// Any other stream type fails here with a ClassCastException.
		textModel = new BeanAdapter<OutputStreamModel>((OutputStreamModel) outputStream, true)
				.getValueModel(OutputStreamModel.PROPERTY_TEXT);
	}

	@Override
	public ValueModel getTextModel() {
		return textModel;
	}
}
