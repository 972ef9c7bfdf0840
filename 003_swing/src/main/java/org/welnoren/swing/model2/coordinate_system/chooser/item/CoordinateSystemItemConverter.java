/*
 * Adapts a ValueModel that holds CoordinateSystem objects so it can be read and written as
 * CoordinateSystemItem values. Reads run CoordinateSystemItemProvider as a visitor over the
 * system. Writes map the item back through CoordinateSystemItemUtils and store the result in the
 * wrapped subject.
 */
package org.welnoren.swing.model2.coordinate_system.chooser.item;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemUtils;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class CoordinateSystemItemConverter extends
		AbstractNewValueConverter {

	public CoordinateSystemItemConverter(ValueModel coordinateSystemModel) {
		super(coordinateSystemModel);
	}

	private CoordinateSystemItem convertFromCoordinateSystem(
			CoordinateSystem coordinateSystem) {
		final CoordinateSystemItemProvider coordinateSystemItemProvider = new CoordinateSystemItemProvider();
		coordinateSystem.accept(coordinateSystemItemProvider);
		return coordinateSystemItemProvider.getCoordinateSystemItem();
	}

	/**
	 * The subject value must be a non-null CoordinateSystem, because the cast and the accept call
	 * both dereference it.
	 */
	public CoordinateSystemItem convertFromSubject(Object subjectValue) {
		return convertFromCoordinateSystem((CoordinateSystem) subjectValue);
	}

	private void setCoordinateSystem(CoordinateSystemItem coordinateSystemItem) {
		subject.setValue(CoordinateSystemItemUtils
				.getCoordinateSystem(coordinateSystemItem));
	}

	/**
	 * Accepts only CoordinateSystemItem values; anything else fails the cast.
	 */
	public void setValue(Object newValue) {
		setCoordinateSystem((CoordinateSystemItem) newValue);
	}
}
