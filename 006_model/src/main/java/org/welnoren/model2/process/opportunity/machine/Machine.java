package org.welnoren.model2.process.opportunity.machine;

import com.jgoodies.common.bean.Bean;

/**
 * The machine applying the management: its working width, its speed (unit per second), the time
 * it needs to change its rate (s) and its positioning inaccuracy, lengths in the source unit. Its
 * footprint is the smallest area it can manage: (width + inaccuracy) across the rows by (speed x
 * time rate + inaccuracy) along them.
 */
public class Machine extends Bean implements Cloneable {

	private Double width = 1D;
	private Double speed = 1D;
	private Double timeRate = 1D;
	private Double inaccuracy = 0D;

	public double getFootprintWidth() {
		return value(width) + value(inaccuracy);
	}

	public double getFootprintLength() {
		return value(speed) * value(timeRate) + value(inaccuracy);
	}

	private static double value(Double value) {
		return value == null ? 0D : value;
	}

	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		Double oldValue = this.width;
		this.width = width;
		firePropertyChange("width", oldValue, width);
	}

	public Double getSpeed() {
		return speed;
	}

	public void setSpeed(Double speed) {
		Double oldValue = this.speed;
		this.speed = speed;
		firePropertyChange("speed", oldValue, speed);
	}

	public Double getTimeRate() {
		return timeRate;
	}

	public void setTimeRate(Double timeRate) {
		Double oldValue = this.timeRate;
		this.timeRate = timeRate;
		firePropertyChange("timeRate", oldValue, timeRate);
	}

	public Double getInaccuracy() {
		return inaccuracy;
	}

	public void setInaccuracy(Double inaccuracy) {
		Double oldValue = this.inaccuracy;
		this.inaccuracy = inaccuracy;
		firePropertyChange("inaccuracy", oldValue, inaccuracy);
	}

	@Override
	public Machine clone() {
		Machine clone = new Machine();
		clone.width = width;
		clone.speed = speed;
		clone.timeRate = timeRate;
		clone.inaccuracy = inaccuracy;
		return clone;
	}
}
