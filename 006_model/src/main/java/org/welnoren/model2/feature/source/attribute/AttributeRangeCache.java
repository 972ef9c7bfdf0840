package org.welnoren.model2.feature.source.attribute;

import com.google.common.cache.ForwardingLoadingCache;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Range;

import org.welnoren.model2.attribute.Attribute;

/**
 * The closed range [min, max] of each attribute's values, computed on first request and kept
 * until invalidated.
 */
public class AttributeRangeCache<C extends Comparable<?>>
		extends ForwardingLoadingCache.SimpleForwardingLoadingCache<Attribute, Range<C>> {

	public AttributeRangeCache(LoadingCache<Attribute, Range<C>> delegate) {
		super(delegate);
	}
}
