/*
 * Visits a source and records its names as an immutable copy. A feature source gives its data
 * attribute names, and a raster source gives its band names. getNames returns null if neither
 * visit has run.
 */
package org.welnoren.swing.process.plugin.parameter.attribute;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;
import org.util.object.NamedUtils;

public class AttributeNamesProvider extends SourceAdapter {

    private List<String> names;

    @Override
    public void visit(FeatureSource featureSource) {
        names = ImmutableList.copyOf(NamedUtils.toNames(featureSource.getDataAttributes()));
    }

    @Override
    public void visit(RasterSource rasterSource) {
        names = ImmutableList.copyOf(NamedUtils.toNames(rasterSource.getBands()));
    }

    public List<String> getNames() {
        return names;
    }

}
