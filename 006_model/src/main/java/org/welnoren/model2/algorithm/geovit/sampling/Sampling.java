package org.welnoren.model2.algorithm.geovit.sampling;

import com.jgoodies.common.bean.Bean;

import org.welnoren.model2.algorithm.geovit.sampling.source.Source;
import org.welnoren.model2.algorithm.geovit.sampling.source.Sources;

/**
 * Sampling settings: the raster sampled (canopy, yield or a GeoTIFF file), the number of samples,
 * the largest number of rows holding samples (0: any) and the rows and vines kept between a sample
 * and the border.
 */
public class Sampling extends Bean {

	private Source source = Sources.CANOPY;
	private Integer sampleSize = 10;
	private Integer maxRowSampled = 10;
	private Integer bufferRows = 1;
	private Integer bufferVines = 2;

	public Source getSource() {
		return source;
	}

	public void setSource(Source source) {
		Source oldValue = this.source;
		this.source = source;
		firePropertyChange("source", oldValue, source);
	}

	public Integer getSampleSize() {
		return sampleSize;
	}

	public void setSampleSize(Integer sampleSize) {
		Integer oldValue = this.sampleSize;
		this.sampleSize = sampleSize;
		firePropertyChange("sampleSize", oldValue, sampleSize);
	}

	public Integer getMaxRowSampled() {
		return maxRowSampled;
	}

	public void setMaxRowSampled(Integer maxRowSampled) {
		Integer oldValue = this.maxRowSampled;
		this.maxRowSampled = maxRowSampled;
		firePropertyChange("maxRowSampled", oldValue, maxRowSampled);
	}

	public Integer getBufferRows() {
		return bufferRows;
	}

	public void setBufferRows(Integer bufferRows) {
		Integer oldValue = this.bufferRows;
		this.bufferRows = bufferRows;
		firePropertyChange("bufferRows", oldValue, bufferRows);
	}

	public Integer getBufferVines() {
		return bufferVines;
	}

	public void setBufferVines(Integer bufferVines) {
		Integer oldValue = this.bufferVines;
		this.bufferVines = bufferVines;
		firePropertyChange("bufferVines", oldValue, bufferVines);
	}
}
