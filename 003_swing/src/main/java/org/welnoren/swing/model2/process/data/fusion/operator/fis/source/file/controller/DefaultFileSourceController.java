/*
 * Shows or hides a file-source panel according to the value held in a shared source model. control
 * passes the panel's "visible" property, together with sourceModel wrapped by
 * IsAssignableFromConverter against FileSource, to PropertySender.connectAndUpdate. release does
 * nothing here.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.controller;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.JPanelFileSource;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;

public class DefaultFileSourceController implements FileSourceController {

	/**
	 * Shared model whose current value decides, through the FileSource check in control, whether
	 * the panel is shown.
	 */
	private final ValueModel sourceModel;

	@Override
	public void control(JPanelFileSource panelFileSource) {
		PropertySender.connectAndUpdate(
				IsAssignableFromConverter.isAssignableFromConverter(sourceModel, FileSource.class),
				panelFileSource, "visible");
	}

	@Override
	public void release() {
	}

	public DefaultFileSourceController(ValueModel sourceModel) {
		super();
		this.sourceModel = sourceModel;
	}
}
