/*
 * Visitor that reads one plugin parameter's current value out of an R object and turns it into a
 * Java value according to the parameter type. Integer, real, attribute and text parameters are
 * evaluated as an R field access on the object. Layer parameters are wrapped as feature or raster
 * layer models backed by R sources. An R NULL yields null for every type. Visit a parameter, then
 * read getParameter; visiting another parameter overwrites the stored value.
 */
package org.welnoren.r.process.plugin;

import javax.annotation.Nullable;

import lombok.SneakyThrows;
import net.sf.jga.fn.Visitable;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.feature.FeatureLayerModel;
import org.welnoren.model2.layer.raster.RasterLayerModel;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.integer.IntegerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.real.RealParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;
import org.welnoren.r2.model2.source.feature.multi_points.SpatialMultiPointsDataFrameSource;
import org.welnoren.r2.model2.source.feature.point.SpatialPointsDataFrameSource;
import org.welnoren.r2.model2.source.feature.polygon.SpatialPolygonsDataFrameSource;
import org.welnoren.r2.model2.source.raster.grid.SpatialGridDataFrameSource;
import org.welnoren.r2.model2.source.raster.pixels.SpatialPixelsDataFrameSource;
import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REngine;
import org.util.r.RBaseUtils;
import org.util.r.object.RObject;
import org.util.r.variable.RVariable;
import org.util.r.variable.r6.R6Variable;
import org.util.r2.beanutils.RConvertUtils;
import org.util.r2.rengine.REngineUtils;
import org.util.spring.BeanProvider;

public class ParameterProvider implements ParameterVisitor {

	@SneakyThrows
	private REXP getParameter(Parameter parameter) {
		// The expression is the R form of the object, a '$' and the parameter name: if the object
		// converts to obj and the parameter is k, the evaluated text is obj$k.
		return REngineUtils.safeEval(rEngine,
				String.format("%s$%s", RConvertUtils.rConvert(rObject), parameter.getName()));
	}

	@Nullable
	@SneakyThrows
	private Object getIntegerParameter(IntegerParameter integerParameter) {
		REXP paramREXP = getParameter(integerParameter);
		if (paramREXP.isNull()) {
			return null;
		} else if (paramREXP.isInteger()) {
			return paramREXP.asInteger();
		} else if (paramREXP.isNumeric()) {
			return paramREXP.asInteger();
		} else {
			// Non-numeric values such as strings are rejected, with their debug text and the
			// parameter name in the message.
			throw new UnsupportedOperationException(String.format("Unsupported value '%s' for parameter '%s'",
					paramREXP.toDebugString(), integerParameter.getName()));
		}
	}

	@Nullable
	private Layer getLayer(RVariable layerVariable, String layerName) {
		if (RBaseUtils.isNull(rEngine, layerVariable)) {
			return null;
		} else {
			FeatureSource featureSource;
			RasterSource rasterSource;
			Layer layerModel;
			String rClass = RBaseUtils.getRClass(rEngine, layerVariable);
			// Points, multipoints and polygons become a FeatureLayerModel; pixels and grid data
			// frames become a RasterLayerModel.
			if (rClass.equals("SpatialPointsDataFrame")) {
				featureSource = BeanProvider.getBean("spatialPointsDataFrameSource",
						SpatialPointsDataFrameSource.class, rEngine, layerVariable, layerName);
				layerModel = new FeatureLayerModel(featureSource);
			} else if (rClass.equals("SpatialMultiPointsDataFrame")) {
				featureSource = BeanProvider.getBean("spatialMultiPointsDataFrameSource",
						SpatialMultiPointsDataFrameSource.class, rEngine, layerVariable, layerName);
				layerModel = new FeatureLayerModel(featureSource);
			} else if (rClass.equals("SpatialPolygonsDataFrame")) {
				featureSource = BeanProvider.getBean("spatialPolygonsDataFrameSource",
						SpatialPolygonsDataFrameSource.class, rEngine, layerVariable, layerName);
				layerModel = new FeatureLayerModel(featureSource);
			} else if (rClass.equals("SpatialPixelsDataFrame")) {
				rasterSource = BeanProvider.getBean("spatialPixelsDataFrameSource",
						SpatialPixelsDataFrameSource.class, rEngine, layerVariable, layerName);
				layerModel = new RasterLayerModel(rasterSource);
			} else if (rClass.equals("SpatialGridDataFrame")) {
				rasterSource = BeanProvider.getBean("spatialGridDataFrameSource", SpatialGridDataFrameSource.class,
						rEngine, layerVariable, layerName);
				layerModel = new RasterLayerModel(rasterSource);
			} else {
				// Any other R class, such as a plain data frame or vector, is rejected with the
				// parameter name in the message.
				throw new UnsupportedOperationException(String.format("Unsupported R class '%s' for paramter '%s'",
						rClass, layerName));
			}
			return layerModel;
		}
	}

	@Nullable
	@SneakyThrows
	private Object getRealParameter(RealParameter realParameter) {
		REXP paramREXP = getParameter(realParameter);
		if (paramREXP.isNull()) {
			return null;
		} else if (paramREXP.isNumeric()) {
			// R integers also count as numeric here, so an integer such as 3L is returned as the
			// Double 3.0.
			return paramREXP.asDouble();
		} else {
			throw new UnsupportedOperationException(String.format("Unsupported value '%s' for parameter '%s'",
					paramREXP.toDebugString(), realParameter.getName()));
		}
	}

	@Nullable
	@SneakyThrows
	private Object getStringParameter(Parameter parameter) {
		REXP paramREXP = getParameter(parameter);
		if (paramREXP.isNull()) {
			return null;
		} else if (paramREXP.isString()) {
			return paramREXP.asString();
		} else {
			throw new UnsupportedOperationException(String.format("Unsupported value '%s' for parameter '%s'",
					paramREXP.toDebugString(), parameter.getName()));
		}
	}

	@Override
	public void visit(AttributeParameter attributeParameter) {
		// Attribute and text parameters share the string reader, so both accept only R character
		// values or NULL.
		parameter = getStringParameter(attributeParameter);
	}

	@Override
	public void visit(IntegerParameter integerParameter) {
		parameter = getIntegerParameter(integerParameter);
	}

	@Override
	public void visit(LayerParameter layerParameter) {
		// The layer is addressed as a field of the R6 object by the parameter name, and the same
		// name becomes the name of the resulting source.
		RVariable layerVariable = new R6Variable(rEngine, rObject, layerParameter.getName());
		parameter = getLayer(layerVariable, layerParameter.getName());
	}

	@Override
	public void visit(RealParameter realParameter) {
		parameter = getRealParameter(realParameter);
	}

	@Override
	public void visit(TextParameter textParameter) {
		parameter = getStringParameter(textParameter);
	}

	@Override
	public void visit(Visitable visitable) {
		// Any visitable other than the five parameter types above is rejected.
		throw new UnsupportedOperationException();
	}

	public ParameterProvider(REngine rEngine, RObject rObject) {
		this.rEngine = rEngine;
		this.rObject = rObject;
	}

	@Nullable
	public Object getParameter() {
		return parameter;
	}

	private final REngine rEngine;

	private final RObject rObject;

	/**
	 * Holds the last visited value; it is null both before any visit and when the R value was
	 * NULL, so callers cannot tell these two cases apart.
	 */
	@Nullable
	private Object parameter;
}
