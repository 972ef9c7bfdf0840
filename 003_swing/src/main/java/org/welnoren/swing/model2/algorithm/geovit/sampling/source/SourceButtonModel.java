/*
 * Radio-button model for a fixed source choice that also clears the shared file source's file
 * whenever the button is pressed or selected.
 */
package org.welnoren.swing.model2.algorithm.geovit.sampling.source;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.ButtonModel;

import org.welnoren.model2.algorithm.geovit.sampling.source.file.FileSource;
import org.util.swing.button.ButtonModelDecorator;

public class SourceButtonModel extends ButtonModelDecorator {

	private final FileSource fileSource;

	public SourceButtonModel(ButtonModel buttonModel, FileSource fileSource) {
		super(buttonModel);
		this.fileSource = fileSource;
	}

	public SourceButtonModel(ValueModel subject, Object choice,
			FileSource fileSource) {
		this(new RadioButtonAdapter(subject, choice), fileSource);
	}

	@Override
	public void setPressed(boolean b) {
		// The file is cleared before delegating, so no stale file remains by the time the choice
		// reaches the source model; false passes through untouched.
		if (b) {
			fileSource.setFile(null);
		}
		super.setPressed(b);
	}

	@Override
	public void setSelected(boolean b) {
		if (b) {
			fileSource.setFile(null);
		}
		super.setSelected(b);
	}

}
