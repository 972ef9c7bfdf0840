// Stand-in for FisPro's FisCache: .fis files read once and kept until invalidated.
package org.fispro.fis.caching;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.fispro.fis.Fis;
import org.fispro.fis.io.FisFileImporter;

public class FisCache {

	private final LoadingCache<File, Fis> cache = CacheBuilder.newBuilder()
			.build(new CacheLoader<File, Fis>() {
				@Override
				public Fis load(File file) throws IOException {
					return new FisFileImporter().importFrom(file);
				}
			});

	/** The FIS read from the file; a read failure is thrown as an IOException. */
	public Fis get(File file) throws IOException {
		try {
			return cache.get(file);
		} catch (ExecutionException | UncheckedExecutionException e) {
			throw e.getCause() instanceof IOException ? (IOException) e.getCause()
					: new IOException(e.getCause());
		}
	}

	public void invalidate(File file) {
		cache.invalidate(file);
	}

	public void invalidateAll() {
		cache.invalidateAll();
	}
}
