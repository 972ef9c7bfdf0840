/*
 * Exposes a machine held in a value model as a one-feature layer: an axis-aligned rectangle of the
 * machine's footprint, anchored at the lower left corner of a fixed bounding box. A listener is
 * kept on whichever machine the model currently holds, so editing that machine's properties
 * refires the converted value. Swapping the model's machine moves the listener to the new one.
 * Writing is unsupported. release must be called to detach the listener.
 */
package org.welnoren.model2.process.opportunity.machine;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;

import org.locationtech.jts.geom.Envelope;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.polygon.Polygon;

/**
 * Read-only view of a machine model as a layer of its footprint, drawn from the lower left corner
 * of the data's bounding box. Changes of the machine's properties update the view.
 */
@SuppressWarnings("serial")
public class MachineFeatureSourceConverter extends AbstractConverter {

	private final Envelope boundingBox;
	private final CoordinateSystem coordinateSystem;
	/**
	 * The machine currently carrying machineHandler, or null.
	 */
	private Machine machine;

	/**
	 * Any property change on the machine rebuilds the layer. The old value is passed as null so
	 * listeners see a change.
	 */
	private final PropertyChangeListener machineHandler = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			fireValueChange(null, getValue());
		}
	};

	public MachineFeatureSourceConverter(ValueModel machineModel, Envelope boundingBox,
			CoordinateSystem coordinateSystem) {
		super(machineModel);
		this.boundingBox = boundingBox;
		this.coordinateSystem = coordinateSystem;
		// The model's value must be a Machine or null, or the cast fails.
		listenTo((Machine) machineModel.getValue());
	}

	/**
	 * The old machine is detached before the new one is attached, so at most one machine holds the
	 * handler at a time.
	 */
	private void listenTo(Machine newMachine) {
		if (machine != null) {
			machine.removePropertyChangeListener(machineHandler);
		}
		machine = newMachine;
		if (machine != null) {
			machine.addPropertyChangeListener(machineHandler);
		}
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		// Compared by identity, so a different Machine instance moves the listener even if its
		// values are equal.
		if (subjectValue != machine) {
			listenTo((Machine) subjectValue);
		}
		return convertFromMachine((Machine) subjectValue);
	}

	public FeatureSource convertFromMachine(Machine machine) {
		double x = boundingBox.getMinX();
		double y = boundingBox.getMinY();
		// Width runs along x and length along y. For example, with a box minimum of (10, 20),
		// width 2, inaccuracy 0.5, speed 3 and time rate 1, the footprint is x 10 to 12.5 and y 20
		// to 23.5.
		Envelope footprint = new Envelope(x, x + machine.getFootprintWidth(), y, y + machine.getFootprintLength());
		// A new source is built on each call. It has only the geometry attribute, no data
		// attributes, and a single feature.
		return new DefaultFeatureSource("machine", new Attribute(Attribute.GEOMETRY_NAME, Polygon.class),
				Collections.<Attribute> emptyList(), Collections.singletonList(new Feature(
						GeometryUtils.GEOMETRY_FACTORY.toGeometry(footprint), Collections.emptyList())),
				coordinateSystem);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void release() {
		// The handler is detached before the superclass releases the subject model.
		listenTo(null);
		super.release();
	}
}
