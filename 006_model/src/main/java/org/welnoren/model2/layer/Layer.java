package org.welnoren.model2.layer;

import net.sf.jga.fn.Visitable;

import org.util.object.Named;
import org.welnoren.model2.layer.display.Displayable;
import org.welnoren.model2.layer.style.Stylable;

/**
 * A named, displayable and stylable layer. Its accept dispatches a LayerVisitor to the visit of its
 * kind (feature or raster); other visitors get visit(Visitable).
 */
public interface Layer extends Visitable, Named, Displayable, Stylable {

	void setName(String name);

}
