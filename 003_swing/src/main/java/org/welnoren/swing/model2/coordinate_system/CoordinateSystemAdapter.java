/*
 * Contract giving a view a coordinate system model, a chooser action and a release hook.
 */
package org.welnoren.swing.model2.coordinate_system;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

public interface CoordinateSystemAdapter {

    void release();

    ValueModel getCoordinateSystemModel();

    Action getCoordinateSystemChooserAction();

}
