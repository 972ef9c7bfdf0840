/*
 * Attribute parameter that stores a layer name next to the name kept by AbstractParameter. Lombok
 * supplies the getter, and equality also compares the superclass fields.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.attribute;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import net.sf.jga.fn.Visitor;

import org.welnoren.pf4j.plugin.descriptor.parameter.AbstractParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;

@Getter
@EqualsAndHashCode(callSuper = true)
public class DefaultAttributeParameter extends AbstractParameter implements AttributeParameter {

    private final String layerName;

    /**
     * A bare name gets DEFAULT_LAYER_NAME, so "count" becomes an attribute on layer "input".
     */
    public DefaultAttributeParameter(String name) {
        this(name, DEFAULT_LAYER_NAME);
    }

    public DefaultAttributeParameter(String name, String layerName) {
        super(name);
        this.layerName = layerName;
    }

    /**
     * Double dispatch: a ParameterVisitor gets the typed visit call, and any other jga Visitor
     * gets its generic visit with this object.
     */
    @Override
    public void accept(Visitor visitor) {
        if (visitor instanceof ParameterVisitor) {
            ((ParameterVisitor) visitor).visit(this);
        } else {
            visitor.visit(this);
        }
    }
}
