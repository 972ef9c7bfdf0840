/*
 * Reads the values of one attribute from the features of a GeoTools source. The values are
 * recomputed whenever the source is set or another attribute is chosen, and "data" is fired with
 * the new list. Both a source and a descriptor are needed; until then the data is an empty list.
 */
package org.welnoren.geotools.model;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jgoodies.binding.beans.Model;

import org.geotools.data.DataUtilities;
import org.geotools.data.simple.SimpleFeatureSource;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.type.AttributeDescriptor;

/**
 * The values of the chosen attribute (bound property "descriptor") over the features of a source,
 * keeping those of the binding class (bound property "data").
 */
@SuppressWarnings("serial")
public class DataModel<T> extends Model implements Data<T> {

	private final Class<T> binding;
	private SimpleFeatureSource featureSource;
	private AttributeDescriptor descriptor;
	private List<T> data = Collections.emptyList();

	public DataModel(Class<T> binding) {
		this.binding = binding;
	}

	public static <T> DataModel<T> create(Class<T> binding) {
		return new DataModel<T>(binding);
	}

	@Override
	public void initializeWithFeatureSource(SimpleFeatureSource featureSource) {
		this.featureSource = featureSource;
		update();
	}

	public AttributeDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(AttributeDescriptor descriptor) {
		AttributeDescriptor old = this.descriptor;
		this.descriptor = descriptor;
		firePropertyChange("descriptor", old, descriptor);
		// "descriptor" is fired before recomputing, so its listeners still see the old data.
		update();
	}

	@Override
	public List<T> getData() {
		return data;
	}

	private void update() {
		List<T> values = new ArrayList<T>();
		if (featureSource != null && descriptor != null) {
			try {
				// DataUtilities.list reads all features into memory first, and a read failure is
				// rethrown as UncheckedIOException.
				for (SimpleFeature feature : DataUtilities.list(featureSource.getFeatures())) {
					// Features without a geometry are skipped.
					if (feature.getDefaultGeometry() == null) {
						continue;
					}
					Object value = feature.getAttribute(descriptor.getLocalName());
					// Nulls and values of other classes are dropped. With binding Double, an
					// Integer attribute gives an empty list, and the list can be shorter than the
					// feature count.
					if (binding.isInstance(value)) {
						values.add(binding.cast(value));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		List<T> old = data;
		// Unmodifiable, so listeners cannot change it. Old and new lists with equal contents fire
		// no event.
		data = Collections.unmodifiableList(values);
		firePropertyChange(PROPERTY_DATA, old, data);
	}
}
