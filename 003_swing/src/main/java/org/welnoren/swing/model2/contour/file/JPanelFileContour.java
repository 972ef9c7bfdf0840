/*
 * Panel that shows the file of a bound file contour by embedding one fileable panel. Binding hands
 * the adapter's fileable adapter to that inner panel.
 */
package org.welnoren.swing.model2.contour.file;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.util.swing.io.JPanelFileable;

/**
 * This panel shows the file of a file contour bound through a
 * {@link FileContourAdapter} implementation.
 */
public class JPanelFileContour extends JPanel {
    
    private JPanelFileable panelFileable;

    public JPanelFileContour() {
	super();
	initialize();
    }
    
    public void bindFileContourAdapter(FileContourAdapter adapter) {
	getPanelFileable().bindFileableAdapter(adapter.getFileableAdapter());
    }
    
    /**
     * Creates the inner panel lazily on first call, so initialize and bindFileContourAdapter work
     * on the same instance.
     */
    private JPanelFileable getPanelFileable() {
	if (panelFileable == null) {
	    panelFileable = new JPanelFileable();
	}
	return panelFileable;
    }
    
    private void initialize() {
	GridBagLayout gridBagLayout = new GridBagLayout();
	setLayout(gridBagLayout);
	
	// Cell 0,0 with horizontal weight 1.0 and horizontal fill, so the inner panel stretches to the
	// full width and keeps its preferred height.
	add(getPanelFileable(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
		GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }
}
