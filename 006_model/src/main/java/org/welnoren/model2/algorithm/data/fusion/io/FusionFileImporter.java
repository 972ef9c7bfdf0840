package org.welnoren.model2.algorithm.data.fusion.io;

import com.google.common.cache.LoadingCache;

import java.io.File;

import org.fispro.fis.caching.FisCache;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.io.FileImporter;
import org.w3c.dom.Document;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSource;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * Reads a data fusion from the XML document the import cache holds for the file; input attributes
 * are the source's attributes of the same name. The .fis files it names are read again.
 */
@Component("fusionFileImporter")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class FusionFileImporter implements FileImporter<DataFusion> {

	private final FeatureSource featureSource;

	private final FisCache fisCache;

	private final LoadingCache<File, Object> importCache;

	public FusionFileImporter(FeatureSource featureSource, FisCache fisCache, LoadingCache<File, Object> importCache) {
		this.featureSource = featureSource;
		this.fisCache = fisCache;
		this.importCache = importCache;
	}

	@Override
	public DataFusion importFrom(File file) {
		Document document = (Document) importCache.getUnchecked(file);
		DataFusion dataFusion = FusionXml.read(document.getDocumentElement(), featureSource, name -> {
			for (Attribute attribute : featureSource.getDataAttributes()) {
				if (attribute.getName().equals(name)) {
					return attribute;
				}
			}
			// Kept by name, so that the fusion validation tells the attribute is not in the source.
			return new Attribute(name, Double.class);
		});
		for (Aggregate aggregate : dataFusion.getAggregates()) {
			if (aggregate.getOperator() instanceof Fis && ((Fis) aggregate.getOperator()).getSource() instanceof FileSource) {
				FileSource fileSource = (FileSource) ((Fis) aggregate.getOperator()).getSource();
				if (fileSource.getFile() != null) {
					fisCache.invalidate(fileSource.getFile());
				}
			}
		}
		dataFusion.setFile(file);
		return dataFusion;
	}
}
