/*
 * Runs a plugin's processing in an embedded R engine and exposes its parameters, results and
 * output source to Java. The first constructor creates an R object by evaluating "<name> <-
 * <pluginId>_class$new(<source variable>)". It then seeds the output with an empty source whose
 * kind comes from the descriptor property "plugin.output". perform() calls the R object's
 * perform() and reads its "output" field into a new Source, then fires an "outputSource" change
 * followed by one change per plugin result. Parameters are read and written by visitors against
 * the same R object, and release() removes its R variable.
 */
package org.welnoren.r.process.plugin;

import com.jgoodies.binding.beans.Model;

import java.util.List;

import javax.annotation.Nullable;

import lombok.SneakyThrows;

import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.geometry.polygon.Polygon;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.source.raster.empty.DefaultEmptyRasterSource;
import org.welnoren.model2.source.visitor.CoordinateSystemProvider;
import org.welnoren.pf4j.extension.result.ResultConsumer;
import org.welnoren.pf4j.plugin.descriptor.output.PluginOutputEnum;
import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;
import org.welnoren.process.plugin.PluginProcess;
import org.welnoren.r2.model2.source.RSource;
import org.welnoren.r2.model2.source.RSourceUtils;
import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.pf4j.plugin.descriptor.extended.ExtendedPluginDescriptor;
import org.util.r.RBaseUtils;
import org.util.r.object.RObject;
import org.util.r.variable.RVariable;
import org.util.r.variable.r6.R6Variable;
import org.util.r.variable.temporary.RTemporaryVariable;
import org.util.r2.beanutils.RConvertUtils;
import org.util.r2.rengine.REngineUtils;
import org.util.spring.BeanProvider;

/**
 * R process plugin.
 *
 */
@Component("pluginProcess")
@Scope("prototype")
@Profile("pf4j")
public class RPluginProcess extends Model implements RObject, PluginProcess {

	/**
	 * Used both as the prefix of the R class name "<pluginId>_class" and as the key for looking up
	 * the plugin descriptor.
	 */
	private final String pluginId;

	/**
	 * Element 0 supplies the coordinate system for empty outputs and the template for "input"-kind
	 * outputs.
	 */
	private final List<Source> sources;

	private final REngine rEngine;

	/**
	 * Holds the R object; getROutputSource reads its "output" field through an R6Variable built on
	 * it.
	 */
	private final RVariable rVariable;

	/**
	 * Replaced on every perform(), with listeners notified under the name "outputSource".
	 */
	private Source outputSource;

	/**
	 * Serves both as the name of every output source and as the R field holding the plugin's
	 * output.
	 */
	private static final String OUTPUT_SOURCE_NAME = "output";

	@SneakyThrows
	public RPluginProcess(String pluginId, List<Source> sources) {
		this.pluginId = pluginId;
		// Only a single source is supported
		if (sources.size() > 1) {
			throw new UnsupportedOperationException();
		}
		this.sources = sources;

		this.rEngine = BeanProvider.getBean("rEngine", REngine.class);

		rVariable = new RTemporaryVariable(rEngine, "plugin_process");

		// For a plugin id "abc", this evaluates "<name> <- abc_class$new(<first source's R
		// variable>)", so the R class must already be defined.
		REngineUtils.safeEval(rEngine,
				String.format("%s <- %s_class$new(%s)", RConvertUtils
						.rConvert(this), pluginId, getRSources(sources)));
		// Gives getOutputSource a non-null, empty source of the declared kind before perform() has
		// run.
		outputSource = getEmptyOutputSource();
	}

	private static String getPluginOutput(String pluginId) {
		ExtendedPluginDescriptor pluginDescriptor = (ExtendedPluginDescriptor) PluginManagerProvider
				.getPluginManager().getPlugin(pluginId).getDescriptor();
		// If the descriptor lacks the property, "input" is used, so the output mirrors the input
		// source type.
		return pluginDescriptor.getProperty("plugin.output", "input");
	}

	/**
	 * For "point" and "polygon", this builds an empty feature source of that geometry in the
	 * input's coordinate system, and for "raster" an empty raster source. For "input", a visitor
	 * on the first source builds a matching empty source, and any other value throws.
	 */
	private Source getEmptyOutputSource() {
		String pluginOutput = getPluginOutput(this.pluginId);
		Source source = this.sources.get(0);
		CoordinateSystemProvider coordinateSystemProvider = new CoordinateSystemProvider();
		source.accept(coordinateSystemProvider);
		if (PluginOutputEnum.POINT.equalOutput(pluginOutput)) {
			return new EmptyFeatureSource(OUTPUT_SOURCE_NAME, Point.class,
					coordinateSystemProvider.getCoordinateSystem());
		}
		if (PluginOutputEnum.POLYGON.equalOutput(pluginOutput)) {
			return new EmptyFeatureSource(OUTPUT_SOURCE_NAME, Polygon.class,
					coordinateSystemProvider.getCoordinateSystem());
		}
		if (PluginOutputEnum.INPUT.equalOutput(pluginOutput)) {
			EmptySourceProvider emptySourceProvider = new EmptySourceProvider(
					OUTPUT_SOURCE_NAME);
			source.accept(emptySourceProvider);
			return emptySourceProvider.getEmptySource();
		}
		if (PluginOutputEnum.RASTER.equalOutput(pluginOutput)) {
			return new DefaultEmptyRasterSource(OUTPUT_SOURCE_NAME,
					coordinateSystemProvider.getCoordinateSystem());
		}
		throw new UnsupportedOperationException(String.format(
				"Unsupported %s '%s'",
				new Object[] { "plugin.output", pluginOutput }));
	}

	@Override
	@Nullable
	public Object getParameter(Parameter parameter) {
		// The visitor reads the value from the R object and may yield null.
		ParameterProvider parameterProvider = new ParameterProvider(rEngine,
				this);
		parameter.accept(parameterProvider);
		return parameterProvider.getParameter();
	}

	@Override
	@Nullable
	@SneakyThrows
	public Object getResult(Result result) {
		// Evaluates "<name>$<resultName>" and maps the R type: NULL gives null, a string gives a
		// String, an integer gives an Integer, numeric gives a Double and logical gives an
		// Integer. Any other type throws with the value's debug text.
		REXP rexpResult = REngineUtils.safeEval(this.rEngine, String
				.format("%s$%s",
						new Object[] { RConvertUtils.rConvert(this),
								result.getName() }));
		if (rexpResult.isNull()) {
			return null;
		}
		if (rexpResult.isString()) {
			return rexpResult.asString();
		}
		// Integer is tested before numeric so that integer results come back as Integer rather
		// than Double.
		if (rexpResult.isInteger()) {
			return Integer.valueOf(rexpResult.asInteger());
		}
		if (rexpResult.isNumeric()) {
			return Double.valueOf(rexpResult.asDouble());
		}
		if (rexpResult.isLogical()) {
			return Integer.valueOf(rexpResult.asInteger());
		}
		throw new UnsupportedOperationException(String.format(
				"Unsupported result '%s' value '%s'", new Object[] {
						result.getName(), rexpResult.toDebugString() }));
	}

	/**
	 * When the R "output" field is NULL, a fresh empty source is returned, so a plugin that
	 * produced nothing still yields a usable source.
	 */
	private Source getROutputSource() {
		RVariable rOutput = new R6Variable(this.rEngine, this.rVariable,
				OUTPUT_SOURCE_NAME);
		if (RBaseUtils.isNull(this.rEngine, rOutput)) {
			return getEmptyOutputSource();
		}
		String pluginOutput = getPluginOutput(this.pluginId);
		if (PluginOutputEnum.POINT.equalOutput(pluginOutput)) {
			return OutputSourceUtils.getPointOutputSource(this.rEngine,
					rOutput, OUTPUT_SOURCE_NAME, pluginOutput);
		}
		if (PluginOutputEnum.POLYGON.equalOutput(pluginOutput)) {
			return OutputSourceUtils.getPolygonOutputSource(this.rEngine,
					rOutput, OUTPUT_SOURCE_NAME, pluginOutput);
		}
		if (PluginOutputEnum.INPUT.equalOutput(pluginOutput)) {
			OutputSourceProvider outputSourceProvider = new OutputSourceProvider(
					this.rEngine, rOutput, OUTPUT_SOURCE_NAME);
			// For "input" output, a visitor on the first input source decides how the R output is
			// converted, so the result matches the input's source type.
			this.sources.get(0).accept(outputSourceProvider);
			return outputSourceProvider.getOutputSource();
		}
		if (PluginOutputEnum.RASTER.equalOutput(pluginOutput)) {
			return OutputSourceUtils.getRasterOutputSource(this.rEngine,
					rOutput, OUTPUT_SOURCE_NAME, pluginOutput);
		}
		throw new UnsupportedOperationException(String.format(
				"Unsupported %s '%s'",
				new Object[] { "plugin.output", pluginOutput }));
	}

	// Only the first source is passed to R
	private Object getRSources(List<Source> sources) {
		// Every source is converted to an R source, but only the first one's R variable name is
		// inserted into the $new(...) call.
		List<RSource> rSources = RSourceUtils.getRSources(rEngine, sources);
		return rSources.get(0).getRVariable().getName();
	}

	@Override
	@SneakyThrows
	public void perform() {
		// The R perform() must run first, because the output and results are read from fields it
		// sets.
		REngineUtils.safeEval(this.rEngine, String.format("%s$perform()",
				RConvertUtils.rConvert(this)));
		setOutputSource(getROutputSource());
		// Results are fired after the output source, so result listeners already see the new
		// output.
		updateResults();
	}

	@Override
	public void release() {
		remove();
	}

	public void remove() {
		// Deletes the R object, so calls that evaluate against it will fail afterwards.
		this.rVariable.remove();
	}

	private void setOutputSource(Source outputSource) {
		Source oldOutputSource = this.outputSource;
		this.outputSource = outputSource;
		firePropertyChange("outputSource", oldOutputSource, outputSource);
	}

	@Override
	public void setParameter(Parameter parameter, Object value) {
		ParameterSetter parameterSetter = new ParameterSetter(this.rEngine,
				this, value);
		parameter.accept(parameterSetter);
	}

	private void updateResult(Result result) {
		// Passing null as the old value makes each result fire even when its value has not
		// changed.
		firePropertyChange(result.getName(), null, getResult(result));
	}

	private void updateResults() {
		ResultConsumer.consumeResults(this.pluginId, this::updateResult);
	}

	/**
	 * Uses the given engine and variable without evaluating any R or checking sources;
	 * outputSource stays null until perform() runs.
	 */
	public RPluginProcess(String pluginId, List<Source> sources, REngine rEngine, RVariable rVariable){
		this.pluginId = pluginId;
		this.sources = sources;
		this.rEngine = rEngine;
		this.rVariable = rVariable;		
	}
	
	@Override
	public REngine getREngine() {
		return this.rEngine;
	}

	@Override
	public RVariable getRVariable() {
		return this.rVariable;
	}

	@Override
	public Source getOutputSource() {
		return this.outputSource;
	}		
}
