package org.welnoren.model2.algorithm.geovit.yield;

import com.jgoodies.common.bean.Bean;

import java.io.File;

/**
 * Yield monitor data settings: the data file, the trim (standard deviations kept around the mean),
 * the sensor delay (s) and the swath width (rows a pass).
 */
public class Yield extends Bean {

	private File file;
	private Double trim = 3D;
	private Double delay = 0D;
	private Integer swathWidth = 1;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		File oldValue = this.file;
		this.file = file;
		firePropertyChange("file", oldValue, file);
	}

	public Double getTrim() {
		return trim;
	}

	public void setTrim(Double trim) {
		Double oldValue = this.trim;
		this.trim = trim;
		firePropertyChange("trim", oldValue, trim);
	}

	public Double getDelay() {
		return delay;
	}

	public void setDelay(Double delay) {
		Double oldValue = this.delay;
		this.delay = delay;
		firePropertyChange("delay", oldValue, delay);
	}

	public Integer getSwathWidth() {
		return swathWidth;
	}

	public void setSwathWidth(Integer swathWidth) {
		Integer oldValue = this.swathWidth;
		this.swathWidth = swathWidth;
		firePropertyChange("swathWidth", oldValue, swathWidth);
	}
}
