/*
 * Binds each result's display field to its value model through a read-only converter, so the field
 * shows the model's value as text. Fields come from the shared cache, reusing the ones already
 * laid out.
 */
package org.welnoren.swing.process.plugin.result;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.adapter.Bindings;

import java.util.function.Consumer;

import javax.swing.JTextField;

import lombok.SneakyThrows;

import org.welnoren.pf4j.plugin.descriptor.result.Result;

public class ResultBinder implements Consumer<Result> {

	private final ResultAdapter resultAdapter;
	private final LoadingCache<Result, JTextField> textFieldCache;

	@Override
	@SneakyThrows
	public void accept(Result result) {
		Bindings.bind(textFieldCache.get(result),
				new ResultConverter(resultAdapter.getResultModel(result)));
	}

	public ResultBinder(ResultAdapter resultAdapter, LoadingCache<Result, JTextField> textFieldCache) {
		this.resultAdapter = resultAdapter;
		this.textFieldCache = textFieldCache;
	}
}
