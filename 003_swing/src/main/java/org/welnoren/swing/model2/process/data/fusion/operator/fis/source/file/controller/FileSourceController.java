/*
 * Contract for controllers of a JPanelFileSource: control attaches behaviour to the panel, and
 * release is the hook for ending it.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.JPanelFileSource;

public interface FileSourceController {

	public void control(JPanelFileSource panelFileSource);

	public void release();
}
