/*
 * Shows one read-only text field per result of a plugin, laid out by a ResultInitializer when the
 * panel is built. The same field cache is passed to the ResultBinder in bindResultAdapter, so
 * binding after construction attaches value models to the fields the initializer already placed.
 */
package org.welnoren.swing.process.plugin.result;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.welnoren.pf4j.extension.result.ResultConsumer;
import org.welnoren.pf4j.plugin.descriptor.result.Result;

public class JPanelResult extends JPanel {

	private final String pluginId;
	private final LoadingCache<Result, JTextField> textFieldCache;

	public JPanelResult(String pluginId) {
		this.pluginId = pluginId;
		textFieldCache = CacheBuilder.newBuilder().build(new TextFieldCacheLoader());
		initialize();
	}

	public void bindResultAdapter(ResultAdapter resultAdapter) {
		ResultConsumer.consumeResults(pluginId, new ResultBinder(resultAdapter, textFieldCache));
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		ResultConsumer.consumeResults(pluginId, new ResultInitializer(this, textFieldCache));
	}
}
