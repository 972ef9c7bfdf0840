/*
 * Supplies the button models, import action and file binding that a source panel needs; release()
 * ends the bindings when finished.
 */
package org.welnoren.swing.model2.algorithm.geovit.sampling.source;

import javax.swing.Action;
import javax.swing.ButtonModel;

import org.util.swing.io.FileableAdapter;

public interface SourceAdapter {

	ButtonModel getCanopyButtonModel();

	FileableAdapter getFileableAdapter();

	ButtonModel getFileButtonModel();

	Action getImportAction();

	ButtonModel getYieldButtonModel();

	void release();

}
