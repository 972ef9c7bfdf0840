/*
 * Builds the Swing models behind the source chooser from one ValueModel that holds the current
 * Source. Two radio-button models select the canopy and yield constants, and a third selects a
 * shared file source object. The import action fills that same object with a chosen file and then
 * selects it. The file field is bound through a BeanAdapter on that object, and release() ends
 * that binding when the view is done.
 */
package org.welnoren.swing.model2.algorithm.geovit.sampling.source;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;
import javax.swing.ButtonModel;

import org.welnoren.model2.algorithm.geovit.sampling.source.Source;
import org.welnoren.model2.algorithm.geovit.sampling.source.Sources;
import org.welnoren.model2.algorithm.geovit.sampling.source.file.FileSource;
import org.welnoren.model2.algorithm.geovit.sampling.source.file.FileSourceModel;
import org.util.swing.io.DefaultFileableAdapter;
import org.util.swing.io.FileableAdapter;

public class DefaultSourceAdapter implements SourceAdapter {

	private final ButtonModel canopyButtonModel;
	private final ButtonModel yieldButtonModel;
	private final ButtonModel fileButtonModel;
	private final Action importAction;
	private final BeanAdapter<FileSource> fileSourceAdapter;
	private final FileableAdapter fileableAdapter;

	public DefaultSourceAdapter(ValueModel sourceModel) {
		Source source = org.util.jgoodies.binding.value.ValueModelUtils
				.getModelValue(sourceModel, Source.class);
		// If the current value is already a file source, it is reused, so the file radio starts
		// selected with its file; otherwise a new empty one becomes the file choice.
		FileSourceModel model = source instanceof FileSource ? (FileSourceModel) source
				: new FileSourceModel();
		canopyButtonModel = new SourceButtonModel(sourceModel, Sources.CANOPY,
				(FileSource) model);
		yieldButtonModel = new SourceButtonModel(sourceModel, Sources.YIELD,
				(FileSource) model);
		fileButtonModel = new RadioButtonAdapter(sourceModel, model);
		importAction = new ImportSourceAction(sourceModel, (FileSource) model);
		// Passing true makes the adapter listen to the bean, so a file set by the import action or
		// cleared by the canopy or yield models shows up in the file field.
		fileSourceAdapter = new BeanAdapter<FileSource>(model,true);
		fileableAdapter = new DefaultFileableAdapter(
				fileSourceAdapter.getValueModel("file"));
	}

	@Override
	public void release() {
		fileableAdapter.release();
		fileSourceAdapter.release();
	}

	@Override
	public ButtonModel getCanopyButtonModel() {
		return canopyButtonModel;
	}

	@Override
	public ButtonModel getYieldButtonModel() {
		return yieldButtonModel;
	}

	@Override
	public ButtonModel getFileButtonModel() {
		return fileButtonModel;
	}

	@Override
	public Action getImportAction() {
		return importAction;
	}

	@Override
	public FileableAdapter getFileableAdapter() {
		return fileableAdapter;
	}

}
