/*
 * Presentation adapter whose bean is an Attribute subtype; it adds nothing to
 * AbstractPresentationAdapter. The protected constructor limits creation to subclasses and this
 * package.
 */
package org.welnoren.swing.model;

import org.welnoren.model.Attribute;
import org.util.swing.jgoodies.binding.AbstractPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;

public class AttributeAdapter<T extends Attribute> extends AbstractPresentationAdapter<T> {

	protected AttributeAdapter(PresentationAdapter<T> presentationAdapter) {
		super(presentationAdapter);
	}

}
