package org.welnoren.model2.algorithm.geovit.canopy;

import com.google.common.collect.Range;
import com.jgoodies.common.bean.Bean;

import java.io.File;

/**
 * Canopy (NDVI sensor) data settings: the data file, the sensor offset along the row (plot unit),
 * the speed range (mph, largest gap to the median speed), the swath width (rows a pass) and the
 * valid NDVI range.
 */
public class Canopy extends Bean {

	private File file;
	private Double sensorOffset = 0D;
	private Double speedRange = 2D;
	private Integer swathWidth = 1;
	private Range<Double> NDVIRange = Range.closed(0D, 1D);

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		File oldValue = this.file;
		this.file = file;
		firePropertyChange("file", oldValue, file);
	}

	public Double getSensorOffset() {
		return sensorOffset;
	}

	public void setSensorOffset(Double sensorOffset) {
		Double oldValue = this.sensorOffset;
		this.sensorOffset = sensorOffset;
		firePropertyChange("sensorOffset", oldValue, sensorOffset);
	}

	public Double getSpeedRange() {
		return speedRange;
	}

	public void setSpeedRange(Double speedRange) {
		Double oldValue = this.speedRange;
		this.speedRange = speedRange;
		firePropertyChange("speedRange", oldValue, speedRange);
	}

	public Integer getSwathWidth() {
		return swathWidth;
	}

	public void setSwathWidth(Integer swathWidth) {
		Integer oldValue = this.swathWidth;
		this.swathWidth = swathWidth;
		firePropertyChange("swathWidth", oldValue, swathWidth);
	}

	public Range<Double> getNDVIRange() {
		return NDVIRange;
	}

	public void setNDVIRange(Range<Double> NDVIRange) {
		Range<Double> oldValue = this.NDVIRange;
		this.NDVIRange = NDVIRange;
		firePropertyChange("NDVIRange", oldValue, NDVIRange);
	}
}
