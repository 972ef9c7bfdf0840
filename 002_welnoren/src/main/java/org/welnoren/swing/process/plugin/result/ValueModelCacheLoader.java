/*
 * Creates an empty ValueHolder for any name on a cache miss, so a result model exists before its
 * first value arrives.
 */
package org.welnoren.swing.process.plugin.result;

import com.google.common.cache.CacheLoader;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

public class ValueModelCacheLoader extends CacheLoader<String, ValueModel> {

	@Override
	public ValueModel load(String key) throws Exception {
		return new ValueHolder();
	}
}
