/*
 * Visitor that writes one Java value into a plugin parameter of an R object by evaluating an R
 * assignment of the form object$name <- value, formatting the value by parameter type. Strings are
 * quoted, integers are wrapped in as.integer, reals are inserted as their string form, and layers
 * are converted to a temporary R source that is removed after the assignment. A null value assigns
 * R NULL.
 */
package org.welnoren.r.process.plugin;

import java.util.Collections;

import javax.annotation.Nullable;

import lombok.SneakyThrows;
import net.sf.jga.fn.Visitable;

import org.welnoren.model2.layer.Layer;
import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.integer.IntegerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.real.RealParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;
import org.welnoren.r2.model2.source.RSource;
import org.welnoren.swing.process.plugin.parameter.layer.RSourceLayerProvider;
import org.rosuda.REngine.REngine;
import org.util.lang.string.StringUtils;
import org.util.r.object.RObject;
import org.util.r2.beanutils.RConvertUtils;
import org.util.r2.rengine.REngineUtils;

public class ParameterSetter implements ParameterVisitor {

	private RSource getLayerValue(Layer value) {
		RSourceLayerProvider rSourceLayerProvider = new RSourceLayerProvider(rEngine);
		value.accept(rSourceLayerProvider);
		return rSourceLayerProvider.getRSource();
	}

	@SneakyThrows
	private void setParameter(Parameter parameter, @Nullable Object parameterValue) {
		// The value is spliced into the R code as text: value 5 for integer parameter n on an
		// object rendered as obj evaluates obj$n <- as.integer(5).
		REngineUtils.safeEval(rEngine, String.format("%s$%s <- %s", RConvertUtils.rConvert(rObject),
				parameter.getName(), parameterValue == null ? "NULL" : parameterValue));
	}

	@Override
	public void visit(AttributeParameter attributeParameter) {
		setParameter(attributeParameter, value == null ? null : StringUtils.getQuoted((String) value));
	}

	@Override
	public void visit(IntegerParameter integerParameter) {
		setParameter(integerParameter, value == null ? null : String.format("as.integer(%s)", value));
	}

	@Override
	public void visit(LayerParameter layerParameter) {
		if (value == null) {
			setParameter(layerParameter, null);
		} else {
			// Converting the layer creates an R-side source through RSourceLayerProvider, and the
			// finally block calls remove on it whether or not the assignment succeeds.
			RSource rSourceValue = getLayerValue((Layer) value);
			try {
				setParameter(layerParameter, RConvertUtils.rConvert(rSourceValue));
			} finally {
				if (Collections.singletonList(rSourceValue).get(0) != null) {
					rSourceValue.remove();
				}
			}
		}
	}

	@Override
	public void visit(RealParameter realParameter) {
		// A real value goes in as its string form: a Double 0.5 for parameter p becomes obj$p <-
		// 0.5.
		setParameter(realParameter, value);
	}

	@Override
	public void visit(TextParameter textParameter) {
		setParameter(textParameter, value == null ? null : StringUtils.getQuoted((String) value));
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}

	public ParameterSetter(REngine rEngine, RObject rObject, @Nullable Object value) {
		this.rEngine = rEngine;
		this.rObject = rObject;
		this.value = value;
	}

	private final REngine rEngine;

	private final RObject rObject;

	@Nullable
	private final Object value;
}
