/*
 * Exports the fusion given at construction. It builds a new DOM document, writes the fusion into
 * it as the root element through FusionXml, and transforms it to the file as indented UTF-8 XML; a
 * transform failure reaches the caller as the exception the transformer raised.
 */
package org.welnoren.model2.algorithm.data.fusion.io;

import java.io.File;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.io.FileExporter;
import org.w3c.dom.Document;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;

/**
 * Writes a data fusion to its XML file (see FusionXml).
 */
@Component("fusionFileExporter")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class FusionFileExporter implements FileExporter {

	private final DataFusion dataFusion;

	public FusionFileExporter(DataFusion dataFusion) {
		this.dataFusion = dataFusion;
	}

	@Override
	public void exportTo(File file) throws Exception {
		Document document = XmlUtils.newDocument();
		FusionXml.write(document, dataFusion);
		XmlUtils.write(document, file);
	}
}
