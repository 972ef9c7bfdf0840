/*
 * A feature brewer style whose point graphic starts as the default graphic and whose changes are
 * passed on. Any property change of the graphic fires "graphic" on the style, with null as the old
 * value, so the event is never dropped as unchanged.
 */
package org.welnoren.model2.style.brewer.feature;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;

import org.welnoren.model2.style.brewer.BrewerStyleModel;
import org.welnoren.model2.style.brewer.feature.graphic.Graphic;
import org.welnoren.model2.style.brewer.feature.graphic.GraphicUtils;

@SuppressWarnings("serial")
public class FeatureBrewerStyleModel extends BrewerStyleModel implements FeatureBrewerStyle {

	private final Graphic graphic = GraphicUtils.getDefaultGraphic();

	public FeatureBrewerStyleModel() {
		listenGraphic();
	}

	@Override
	public Graphic getGraphic() {
		return graphic;
	}

	private void listenGraphic() {
		graphic.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				firePropertyChange(PROPERTY_GRAPHIC, null, graphic);
			}
		});
	}

	/**
	 * Deserialization does not run the constructor, so the forwarding listener is attached again
	 * here after the fields are read.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		listenGraphic();
	}
}
