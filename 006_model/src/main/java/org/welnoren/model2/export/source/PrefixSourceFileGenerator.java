package org.welnoren.model2.export.source;

import java.io.File;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.source.Source;

/**
 * Proposes a file named "prefix_source name"; prefix and source are read when a file is asked
 * for, so they follow their models.
 */
public class PrefixSourceFileGenerator implements Generator<File> {

	private final ValueModel prefixModel;
	private final ValueModel sourceModel;

	public PrefixSourceFileGenerator(ValueModel prefixModel, ValueModel sourceModel) {
		this.prefixModel = prefixModel;
		this.sourceModel = sourceModel;
	}

	public PrefixSourceFileGenerator(String prefix, ValueModel sourceModel) {
		this(new ValueHolder(prefix), sourceModel);
	}

	public PrefixSourceFileGenerator(String prefix, Source source) {
		this(new ValueHolder(prefix), new ValueHolder(source));
	}

	@Override
	public File fn() {
		Object prefix = prefixModel.getValue();
		return SourceFileGenerator.getFile(prefix == null ? null : prefix.toString(), (Source) sourceModel.getValue());
	}
}
