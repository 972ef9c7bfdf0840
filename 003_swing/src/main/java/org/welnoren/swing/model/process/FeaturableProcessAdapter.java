/*
 * Presentation model over a FeaturableProcess bean that also holds the point locations and numeric
 * data given at construction. Subclasses supply the attribute adapter. The data adapter is built
 * from getDataModel on its first request and reused after that.
 */
package org.welnoren.swing.model.process;

import com.jgoodies.binding.PresentationModel;

import org.welnoren.model.Attribute;
import org.welnoren.model.Data;
import org.welnoren.model.DataAdapter;
import org.welnoren.model.process.FeaturableProcess;
import org.welnoren.swing.model.AttributeAdapter;
import org.locationtech.jts.geom.Point;

public abstract class FeaturableProcessAdapter<T extends FeaturableProcess>
		extends PresentationModel<FeaturableProcess> {

	private final Iterable<Point> locations;
	private final Data<Number> data;
	/**
	 * Null until getDataAdapter first runs; read it only through that method.
	 */
	private DataAdapter<Number> dataAdapter;

	protected FeaturableProcessAdapter(FeaturableProcess bean,
			final Iterable<Point> locations, final Data<Number> data) {
		super(bean);
		this.locations = locations;
		this.data = data;
	}

	public abstract AttributeAdapter<? extends Attribute> getAttributeAdapter();

	/**
	 * First call creates the adapter from getDataModel and stores it; later calls return that same
	 * instance.
	 */
	public DataAdapter<Number> getDataAdapter() {
		return dataAdapter != null ? dataAdapter : (dataAdapter = DataAdapter
				.create(getDataModel()));
	}

	public Data<Number> getDataModel() {
		return data;
	}

	public Iterable<Point> getLocations() {
		return locations;
	}
}
