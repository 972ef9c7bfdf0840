package org.util.jgoodies.caching;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalListener;
import com.jgoodies.binding.beans.BeanAdapter;

public final class BeanAdapterCachingUtils {

	private BeanAdapterCachingUtils() {
	}

	/**
	 * One observing BeanAdapter per bean, the beans compared by identity; an adapter is released
	 * when it leaves the cache.
	 */
	public static <T> LoadingCache<T, BeanAdapter<T>> getBeanAdapterCache() {
		RemovalListener<T, BeanAdapter<T>> releaser = notification -> notification.getValue().release();
		return CacheBuilder.newBuilder().weakKeys().removalListener(releaser)
				.build(new CacheLoader<T, BeanAdapter<T>>() {

					@Override
					public BeanAdapter<T> load(T bean) {
						return new BeanAdapter<T>(bean, true);
					}
				});
	}
}
