/*
 * Exposes, as a read-only value model, the raster that belongs to the sampling source held in
 * sourceModel. Changes can come from sourceModel, from either raster model, or from an observable
 * source. On any of them, convert() recomputes the raster and update() fires the new value. The
 * CANOPY and YIELD constants map to the two raster models, a FileSource maps to a GeoTIFF read
 * from its file, and anything else maps to a fresh empty raster. The opened GeoTIFF is cached per
 * file, so only a change of file rereads it. The listeners registered in the constructor stay
 * attached until release() is called.
 */
package org.welnoren.model2.process.geovit.sampling;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.bean.ObservableBean;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.geotools.model2.source.raster.geotiff.GTGeoTiffSource;
import org.welnoren.model2.algorithm.geovit.sampling.source.Sources;
import org.welnoren.model2.algorithm.geovit.sampling.source.file.FileSource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.empty.DefaultEmptyRasterSource;

/**
 * Read-only raster of a sampling source: the canopy or yield interpolation raster, or the GeoTIFF
 * file of a file source (read once a file); empty without raster.
 */
@Component("rasterSourceConverter")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@SuppressWarnings("serial")
public class SourceRasterSourceConverter extends AbstractValueModel {

	private final ValueModel sourceModel;
	private final ValueModel canopyRasterSourceModel;
	private final ValueModel yieldRasterSourceModel;
	/**
	 * One listener instance is shared, so the same reference can be given to every add and remove
	 * call.
	 */
	private final PropertyChangeListener changeHandler = evt -> update();
	/**
	 * The source currently listened to as an ObservableBean; convert() compares it by identity
	 * with the model's value.
	 */
	private Object fileSource;
	/**
	 * The file that fileRasterSource was read from. It is set only after a successful read, so a
	 * file that failed to open is tried again on the next change.
	 */
	private File file;
	private RasterSource fileRasterSource;
	private RasterSource value;

	public SourceRasterSourceConverter(ValueModel sourceModel, ValueModel canopyRasterSourceModel,
			ValueModel yieldRasterSourceModel) {
		this.sourceModel = sourceModel;
		this.canopyRasterSourceModel = canopyRasterSourceModel;
		this.yieldRasterSourceModel = yieldRasterSourceModel;
		sourceModel.addValueChangeListener(changeHandler);
		canopyRasterSourceModel.addValueChangeListener(changeHandler);
		yieldRasterSourceModel.addValueChangeListener(changeHandler);
		// Computed once here so getValue() has a value before any change event arrives.
		value = convert();
	}

	private void update() {
		RasterSource oldValue = value;
		value = convert();
		// An event fires only when convert() returns a different object. For an unchanged file the
		// cached GeoTIFF comes back and no event follows, while the empty case builds a new raster
		// each time.
		fireValueChange(oldValue, value, true);
	}

	private RasterSource convert() {
		Object source = sourceModel.getValue();
		// Moves the property listener to the new source before branching. Edits to a FileSource's
		// file, or to any other observable source, then come back through update().
		if (source != fileSource) {
			listen(fileSource, false);
			listen(source, true);
			fileSource = source;
		}
		if (Sources.CANOPY.equals(source)) {
			return (RasterSource) canopyRasterSourceModel.getValue();
		}
		if (Sources.YIELD.equals(source)) {
			return (RasterSource) yieldRasterSourceModel.getValue();
		}
		File sourceFile = source instanceof FileSource ? ((FileSource) source).getFile() : null;
		if (sourceFile == null) {
			return new DefaultEmptyRasterSource("sampling-source", null);
		}
		if (!sourceFile.equals(file)) {
			try {
				fileRasterSource = new GTGeoTiffSource(sourceFile);
			} catch (IOException e) {
				// The exception leaves convert(). Inside update() this leaves value and the file
				// cache unchanged and fires nothing.
				throw new UncheckedIOException(e);
			}
			file = sourceFile;
		}
		return fileRasterSource;
	}

	private void listen(Object source, boolean listen) {
		if (source instanceof ObservableBean) {
			if (listen) {
				((ObservableBean) source).addPropertyChangeListener(changeHandler);
			} else {
				((ObservableBean) source).removePropertyChangeListener(changeHandler);
			}
		}
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

	public void release() {
		listen(fileSource, false);
		sourceModel.removeValueChangeListener(changeHandler);
		canopyRasterSourceModel.removeValueChangeListener(changeHandler);
		yieldRasterSourceModel.removeValueChangeListener(changeHandler);
	}
}
