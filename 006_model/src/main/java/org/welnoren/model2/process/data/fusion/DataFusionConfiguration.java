package org.welnoren.model2.process.data.fusion;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.io.File;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.welnoren.model2.algorithm.data.fusion.io.XmlUtils;

/**
 * Beans of the data fusion that are not classes of ours.
 */
@Configuration
public class DataFusionConfiguration {

	/** The XML documents of the fusion and rule base files, read once per import. */
	@Bean("importCache")
	@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
	public LoadingCache<File, Object> importCache() {
		return CacheBuilder.newBuilder().build(new CacheLoader<File, Object>() {
			@Override
			public Object load(File file) {
				return XmlUtils.parse(file);
			}
		});
	}
}
