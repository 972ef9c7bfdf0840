/*
 * Derives two read-only string views, the name and the path, from a model that holds a File. Both
 * converters follow the same file model, and release releases each of them.
 */
package org.util.swing.io;

import java.io.File;
import java.util.function.Function;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

public class DefaultFileableAdapter implements FileableAdapter {

	private static class FileConverter extends AbstractConverter {

		private final Function<File, String> function;

		FileConverter(ValueModel fileModel, Function<File, String> function) {
			super(fileModel);
			this.function = function;
		}

		@Override
		public Object convertFromSubject(Object subjectValue) {
			// A value that is not a File, including null, shows as null instead of raising an
			// error.
			return subjectValue instanceof File ? function.apply((File) subjectValue) : null;
		}

		/**
		 * Writes are dropped, so a field bound to these models cannot change the file.
		 */
		@Override
		public void setValue(Object newValue) {
			// read-only
		}
	}

	private final FileConverter fileNameModel;
	private final FileConverter filePathModel;

	public DefaultFileableAdapter(ValueModel fileModel) {
		fileNameModel = new FileConverter(fileModel, File::getName);
		filePathModel = new FileConverter(fileModel, File::getPath);
	}

	@Override
	public ValueModel getFileNameModel() {
		return fileNameModel;
	}

	@Override
	public ValueModel getFilePathModel() {
		return filePathModel;
	}

	@Override
	public void release() {
		fileNameModel.release();
		filePathModel.release();
	}
}
