/*
 * Turns the contour held in a bound value model into a border feature source computed against the
 * data source kept here; setFeatureSource recomputes that value and fires a change so views bound
 * to it follow.
 */
package org.welnoren.model2.feature.source.contour;

import java.util.Collections;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.locationtech.jts.geom.Geometry;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;

/**
 * Read-only view of a contour model as the border feature source of the data in "featureSource": one
 * feature holding the border, or an empty source when there is no contour or no border.
 */
@SuppressWarnings("serial")
public class ContourFeatureSourceConverter extends AbstractConverter {

	/**
	 * The data the border is computed against; null with the one-argument constructor until
	 * setFeatureSource is called.
	 */
	private FeatureSource featureSource;

	public ContourFeatureSourceConverter(ValueModel contourModel) {
		this(contourModel, null);
	}

	public ContourFeatureSourceConverter(ValueModel contourModel, FeatureSource featureSource) {
		super(contourModel);
		this.featureSource = featureSource;
	}

	public FeatureSource getFeatureSource() {
		return featureSource;
	}

	/** The border follows the new data. */
	public void setFeatureSource(FeatureSource featureSource) {
		// Read before the field changes, so the event carries the border computed on the previous
		// data.
		Object oldValue = getValue();
		this.featureSource = featureSource;
		fireValueChange(oldValue, getValue());
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return convertFromContour((Contour) subjectValue);
	}

	public FeatureSource convertFromContour(Contour contour) {
		String name = WelnorenLocale.getWelnorenString("Border.text");
		// A null contour and a contour giving no geometry for this data both fall back to an empty
		// polygon source, with the data's coordinate system when there is data.
		Geometry border = contour == null ? null : contour.getGeometry(featureSource);
		if (border == null) {
			return new EmptyFeatureSource(name, GeometryUtils.getBinding(org.locationtech.jts.geom.Polygon.class),
					featureSource == null ? null : featureSource.getCoordinateSystem());
		}
		// The geometry binding follows the border's JTS class, so a MultiPolygon border gets the
		// MultiPolygon binding.
		return new DefaultFeatureSource(name,
				new Attribute(Attribute.GEOMETRY_NAME, GeometryUtils.getBinding(border.getClass())),
				Collections.<Attribute> emptyList(),
				Collections.singletonList(new Feature(border, Collections.emptyList())),
				contour.getCoordinateSystem(featureSource));
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
