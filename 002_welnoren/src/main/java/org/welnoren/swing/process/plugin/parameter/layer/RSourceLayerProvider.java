/*
 * Turns a feature or raster layer into an R source for the given R engine. It visits the layer,
 * then passes its underlying source to a supplier bean. getRSource returns the result of the last
 * visit, or null if no feature or raster layer was visited.
 */
package org.welnoren.swing.process.plugin.parameter.layer;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.r2.model2.source.RSource;
import org.welnoren.r2.model2.source.supplier.RSourceSupplier;
import org.rosuda.REngine.REngine;
import org.util.spring.BeanProvider;

public class RSourceLayerProvider extends org.welnoren.model2.layer.visitor.LayerAdapter {

    private final REngine rEngine;
    private RSource rSource;

    @Override
    public void visit(FeatureLayer featureLayer) {
        // The supplier is looked up by bean name on each visit, with the engine passed as an
        // argument.
        RSourceSupplier rSourceSupplier = BeanProvider.getBean("rSourceSupplier", RSourceSupplier.class, rEngine);
        featureLayer.getFeatureSource().accept(rSourceSupplier);
        this.rSource = rSourceSupplier.get();
    }

    @Override
    public void visit(RasterLayer rasterLayer) {
        RSourceSupplier rSourceSupplier = BeanProvider.getBean("rSourceSupplier", RSourceSupplier.class, rEngine);
        rasterLayer.getRasterSource().accept(rSourceSupplier);
        // Overwrites any R source from an earlier visit.
        this.rSource = rSourceSupplier.get();
    }

    public RSourceLayerProvider(REngine rEngine) {
        this.rEngine = rEngine;
    }

    public RSource getRSource() {
        return rSource;
    }
}
