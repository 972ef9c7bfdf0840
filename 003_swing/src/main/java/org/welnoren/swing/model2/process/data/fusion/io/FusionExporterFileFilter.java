/*
 * A file chooser filter for exporting fusions. It pairs the xml fusion extension filter with the
 * "fusionFileExporter" bean obtained for the given fusion, and wraps the pair in the exporter
 * filter decorator. A new exporter bean is requested each time a filter is built.
 */
package org.welnoren.swing.model2.process.data.fusion.io;

import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.util.io.FileExporter;
import org.util.spring.BeanProvider;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;
import org.util.swing.filechooser.filter.export.ExporterFileFilterDecorator;

public class FusionExporterFileFilter extends ExporterFileFilterDecorator {

    public FusionExporterFileFilter(DataFusion fusion) {
        super(new DefaultExporterFileFilter(new FusionFileFilter(), BeanProvider
                .getBean("fusionFileExporter", FileExporter.class, fusion)));
    }

}
