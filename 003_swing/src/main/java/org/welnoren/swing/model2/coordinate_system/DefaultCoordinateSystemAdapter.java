/*
 * Gives a view a coordinate system model wrapped by a named converter for display. It also
 * supplies a chooser action that works on the unwrapped model.
 */
package org.welnoren.swing.model2.coordinate_system;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.swing.model2.coordinate_system.chooser.CoordinateSystemChooserAction;
import org.util.object.NamedConverter;

public class DefaultCoordinateSystemAdapter implements CoordinateSystemAdapter {

    private final ValueModel coordinateSystemModel;

    private final Action coordinateSystemChooserAction;

    public DefaultCoordinateSystemAdapter(ValueModel coordinateSystemModel) {
	super();
	// The field holds the converted model. The next line passes the constructor parameter, which
	// shadows the field, so the chooser action reads and writes the raw coordinate system value
	// rather than its displayed form.
	this.coordinateSystemModel = NamedConverter.namedConverter(coordinateSystemModel);
	coordinateSystemChooserAction = new CoordinateSystemChooserAction(coordinateSystemModel);
    }

    @Override
    public void release() {
    }

    @Override
    public ValueModel getCoordinateSystemModel() {
	return coordinateSystemModel;
    }

    @Override
    public Action getCoordinateSystemChooserAction() {
	return coordinateSystemChooserAction;
    }

}
