package org.welnoren.swing.geotools.tool.picker;

import java.awt.event.ActionEvent;

import org.geotools.swing.MapPane;
import org.geotools.swing.action.MapAction;
import org.geotools.swing.tool.InfoTool;

/**
 * Action that sets an {@link InfoTool} as the cursor tool of the map pane.
 *
 * @see InfoTool
 */
public class PickerAction extends MapAction {

    public PickerAction(MapPane display) {
        this(display, false);
    }

    /**
     * Unless addName is true, the name stays null.
     */
    public PickerAction(MapPane display, boolean addName) {
        String name = null;
        if (addName) {
            name = InfoTool.TOOL_NAME;
        }

        super.init(display, name, InfoTool.TOOL_TIP, "/org/geotools/swing/icons/mActionIdentify.png");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // Each action creates a new InfoTool and makes it the map pane's cursor tool.
        this.getMapPane().setCursorTool(new InfoTool());

    }

}
