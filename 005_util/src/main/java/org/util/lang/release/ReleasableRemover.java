package org.util.lang.release;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

/**
 * Cache removal listener that releases the values leaving the cache.
 */
public class ReleasableRemover<K, V extends Releasable> implements RemovalListener<K, V> {

	@Override
	public void onRemoval(RemovalNotification<K, V> notification) {
		if (notification.getValue() != null) {
			notification.getValue().release();
		}
	}
}
