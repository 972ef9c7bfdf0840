/*
 * A named parameter that accepts visitors such as ParameterVisitor.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter;

import net.sf.jga.fn.Visitable;

import org.util.object.Named;

public interface Parameter extends Named, Visitable {}
