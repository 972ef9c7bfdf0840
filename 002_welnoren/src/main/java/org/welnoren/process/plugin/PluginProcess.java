/*
 * Describes a plugin run as an observable, releasable bean: parameter values are read and written
 * per Parameter descriptor, results are read per Result descriptor, and perform triggers the run.
 */
package org.welnoren.process.plugin;

import com.jgoodies.common.bean.ObservableBean2;

import javax.annotation.Nullable;

import org.welnoren.model2.source.Source;
import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.util.lang.release.Releasable;

public interface PluginProcess extends ObservableBean2, Releasable {

	String PROPERTY_OUTPUT_SOURCE = "outputSource";

	Source getOutputSource();

	@Nullable
	Object getParameter(Parameter parameter);

	@Nullable
	Object getResult(Result result);

	void perform();

	void setParameter(Parameter parameter, @Nullable Object parameterValue);
}
