/*
 * Validates a grid cell size against the bounding box of the locations, which the constructor
 * computes once.
 */
package org.welnoren.r.interpolation.grid;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Point;
import org.welnoren.i18n.WelnorenLocale;

/**
 * A grid cell size is above 0 and gives at most MAX_CELLS cells over the extent of the locations.
 */
public class GridValidator implements Validator<Double> {

	public static final long MAX_CELLS = 4_000_000;

	/**
	 * With no locations the envelope stays null, its width and height are 0, and so any positive
	 * size passes.
	 */
	private final Envelope envelope = new Envelope();

	public GridValidator(Iterable<Point> locations) {
		locations.forEach(location -> envelope.expandToInclude(location.getCoordinate()));
	}

	@Override
	public ValidationResult validate(Double grid) {
		ValidationResult result = new ValidationResult();
		if (grid == null || grid <= 0) {
			result.addError(WelnorenLocale.getWelnorenString("GridMustBePositive.text"));
		} else if (Math.ceil(envelope.getWidth() / grid) * Math.ceil(envelope.getHeight() / grid) > MAX_CELLS) {
			result.addError(String.format(WelnorenLocale.getWelnorenString("GridTooSmall.pattern"), MAX_CELLS));
		}
		return result;
	}
}
