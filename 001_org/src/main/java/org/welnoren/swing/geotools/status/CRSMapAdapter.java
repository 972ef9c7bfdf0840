/*
 * Keeps a text field showing the name code of the map's coordinate reference system. The
 * constructor shows the map content's current CRS, and each bounds change refreshes it from the
 * viewport.
 */
package org.welnoren.swing.geotools.status;

import javax.swing.JTextField;

import org.geotools.map.MapAdapter;
import org.geotools.map.MapBoundsEvent;
import org.geotools.map.MapContent;
import org.geotools.map.MapViewport;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class CRSMapAdapter extends MapAdapter {

	private final JTextField textFieldCRS;

	private void displayCRS(CoordinateReferenceSystem crs) {
		// A null CRS clears the field to an empty string.
		this.textFieldCRS.setText(crs != null ? crs.getName().getCode() : "");
	}

	private void displayCRS(MapContent mapContent) {
		displayCRS(mapContent.getCoordinateReferenceSystem());
	}

	@Override
	public void mapBoundsChanged(MapBoundsEvent event) {
		// The cast assumes that bounds events come from a MapViewport.
		MapViewport viewport = (MapViewport) event.getSource();
		displayCRS(viewport.getCoordinateReferenceSystem());
	}

	public CRSMapAdapter(JTextField textField, MapContent mapContent) {
		super();
		this.textFieldCRS = textField;
		displayCRS(mapContent);
	}

}
