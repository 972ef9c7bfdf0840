/*
 * Adapts a GeoTools Attribute bean for Swing presentation binding by narrowing the inherited
 * generic adapter to that type.
 */
package org.welnoren.swing.geotools.model;

import org.welnoren.geotools.model.Attribute;
import org.util.swing.jgoodies.binding.PresentationAdapter;

public class AttributeAdapter extends org.welnoren.swing.model.AttributeAdapter<Attribute> {

  public AttributeAdapter(PresentationAdapter<Attribute> presentationAdapter) {
    super(presentationAdapter);
  }

  @Override
  public Attribute getBean() {
    return super.getBean();
  }
}
