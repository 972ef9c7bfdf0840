/*
 * Adapts an interpolation process for the Swing layer. It wraps the process's featurable process
 * in a FeaturableProcessAdapter and reaches the attribute adapter through that wrapper. It also
 * creates one envelope import action tied to the "envelope" property model and to the coordinate
 * system of the source layer's features.
 */
package org.welnoren.swing.geotools.model.process.interpolation;

import org.welnoren.geotools.model.process.interpolation.InterpolationProcess;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.swing.geotools.model.AttributeAdapter;
import org.welnoren.swing.geotools.model.process.FeaturableProcessAdapter;
import org.welnoren.swing.geotools.process.interpolation.envelope.EnvelopeImportAction;

public class InterpolationProcessAdapter
        extends
        org.welnoren.swing.r.interpolation.InterpolationProcessAdapter<InterpolationProcess> {

    private final EnvelopeImportAction envelopeImportAction;

    public InterpolationProcessAdapter(
            InterpolationProcess interpolationProcessModel) throws Exception {
        // The superclass receives the process's featurable process wrapped in a
        // FeaturableProcessAdapter, which the cast below depends on.
        super(new FeaturableProcessAdapter(
                interpolationProcessModel.getFeaturableProcess()),
                interpolationProcessModel);
        // The input coordinate system is read once from the source layer's feature source, so the
        // import action keeps the coordinate system that was in place at construction.
        CoordinateSystem inputCoordinateSystem =
                interpolationProcessModel.getSourceLayer().getFeatureSource().getCoordinateSystem();
        // getModel("envelope") gives the action the property model it writes an imported envelope
        // into; the action is created once and returned by getEnvelopeImportAction.
        this.envelopeImportAction =
                new EnvelopeImportAction(getModel("envelope"),
                        inputCoordinateSystem);
    }

    public AttributeAdapter getAttributeAdapter() {
        return getFeaturableProcessAdapter().getAttributeAdapter();
    }

    @Override
    public FeaturableProcessAdapter getFeaturableProcessAdapter() {
        // Holds because the constructor passes a FeaturableProcessAdapter to the superclass.
        return (FeaturableProcessAdapter) super.getFeaturableProcessAdapter();
    }

    @Override
    public EnvelopeImportAction getEnvelopeImportAction() {
        return this.envelopeImportAction;
    }
}
