/*
 * Exposes a file source to the file panel: a read-only file name and a selection of the outputs of
 * the file's FIS. The output names are read through the FIS cache, and the selection index is
 * bound to the source's output property. A listener on the file property reloads the names when
 * the file changes, and release detaches it before releasing the adapters.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.fispro.fis.FisOutput;
import org.fispro.fis.caching.FisCache;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSource;

/**
 * The outputs offered are read from the source's file, again whenever the file changes.
 */
public class DefaultFileSourceAdapter implements FileSourceAdapter {

	private final BeanAdapter<FileSource> fileSourceAdapter;
	private final FisCache fisCache;
	private final ValueModel fileNameModel;
	private final SelectionInList<String> outputSelectionInList;
	/**
	 * Runs when the bean adapter reports a new value for the file property.
	 */
	private final PropertyChangeListener fileChangeHandler = evt -> updateOutputs((File) evt.getNewValue());

	public DefaultFileSourceAdapter(FileSource fileSource, FisCache fisCache) {
		this.fisCache = fisCache;
		// The second argument makes the adapter observe the bean, so its value models follow
		// changes made directly on the FileSource, as ImportFisAction does.
		fileSourceAdapter = new BeanAdapter<FileSource>(fileSource, true);
		ValueModel fileModel = fileSourceAdapter.getValueModel("file");
		fileNameModel = new FileNameConverter(fileModel);
		// The third argument holds the selection index, so choosing an item writes its index into
		// the source's output and vice versa.
		outputSelectionInList = new SelectionInList<String>(getOutputNames(fileSource.getFile()),
				new ValueHolder(), fileSourceAdapter.getValueModel("output"));
		fileModel.addValueChangeListener(fileChangeHandler);
	}

	/**
	 * A null file or an IOException gives an empty list, so the combo box is simply empty.
	 */
	private List<String> getOutputNames(File file) {
		List<String> names = new ArrayList<String>();
		if (file != null) {
			try {
				for (FisOutput output : fisCache.get(file).getOutputs()) {
					names.add(output.getName());
				}
			} catch (IOException e) {
				// An unreadable file offers no output; the FIS validation tells why.
			}
		}
		return names;
	}

	private void updateOutputs(File file) {
		// The output is read before the list is replaced, because replacing the list can change
		// the selection index bound to it. Example: output 1 with a new file of three outputs
		// selects the second name again.
		int output = fileSourceAdapter.getBean().getOutput();
		outputSelectionInList.setList(getOutputNames(file));
		outputSelectionInList.setSelectionIndex(output);
	}

	@Override
	public ValueModel getFileNameModel() {
		return fileNameModel;
	}

	@Override
	public SelectionInList<String> getOutputSelectionInList() {
		return outputSelectionInList;
	}

	@Override
	public void release() {
		// The listener is removed first, so releasing the adapters cannot trigger a reload.
		fileSourceAdapter.getValueModel("file").removeValueChangeListener(fileChangeHandler);
		outputSelectionInList.release();
		fileSourceAdapter.release();
	}

	@SuppressWarnings("serial")
	private static final class FileNameConverter extends AbstractNewValueConverter {

		FileNameConverter(ValueModel fileModel) {
			super(fileModel);
		}

		@Override
		public Object convertFromSubject(Object subjectValue) {
			// A missing file shows as an empty field.
			return subjectValue != null ? ((File) subjectValue).getName() : "";
		}

		@Override
		public void setValue(Object newValue) {
			// The name is display only; writing it is refused.
			throw new UnsupportedOperationException();
		}
	}
}
