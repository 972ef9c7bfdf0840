package org.welnoren.r2;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.beans.Model;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.util.r2.module.RModule;
import org.util.r2.module.ResourceRModule;
import org.util.r2.output.OutputStreamModel;
import org.util.r2.packages.DefaultRPackage;
import org.util.r2.packages.RPackage;
import org.util.r2.packages.rengine.REnginePackage;
import org.util.r2.packages.rengine.RserveREnginePackage;
import org.welnoren.r2.plugins.RWelnoRenPlugins;

/**
 * What WelnoRen needs of R: the engine package (Rserve), the R packages (the engine's first, then
 * sp, gstat, R6 and the plugins' ones), the R modules (WelnoRen's own, then the plugins' ones) and
 * the output of R. "initialized" (bound) is true once starting R has ended, well or not.
 */
public class RWelnoRen extends Model {

	public static final String PROPERTY_INITIALIZED = "initialized";

	public static final String WELNOREN_R_MODULE = "org/welnoren/r2/welnoren.R";

	private final REnginePackage rEnginePackage = new RserveREnginePackage();
	private final List<RPackage> rPackages;
	private final List<RModule> rModules;
	private final OutputStreamModel outputStreamModel = new OutputStreamModel();
	private boolean initialized;

	public RWelnoRen() {
		this(null);
	}

	public RWelnoRen(RWelnoRenPlugins rWelnoRenPlugins) {
		ImmutableList.Builder<RPackage> packages = ImmutableList.<RPackage>builder().add(rEnginePackage)
				.add(new DefaultRPackage("sp"), new DefaultRPackage("gstat"), new DefaultRPackage("R6"));
		ImmutableList.Builder<RModule> modules = ImmutableList.<RModule>builder()
				.add(new ResourceRModule("welnoren", WELNOREN_R_MODULE));
		if (rWelnoRenPlugins != null) {
			Set<String> names = Set.of(rEnginePackage.getName(), "sp", "gstat", "R6");
			packages.addAll(rWelnoRenPlugins.getRPackages().stream()
					.filter(rPackage -> !names.contains(rPackage.getName())).collect(Collectors.toList()));
			modules.addAll(rWelnoRenPlugins.getRModules());
		}
		rPackages = packages.build();
		rModules = modules.build();
	}

	public REnginePackage getREnginePackage() {
		return rEnginePackage;
	}

	public List<RPackage> getRPackages() {
		return rPackages;
	}

	public List<RModule> getRModules() {
		return rModules;
	}

	public OutputStreamModel getOutputStreamModel() {
		return outputStreamModel;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void setInitialized(boolean initialized) {
		boolean oldInitialized = this.initialized;
		this.initialized = initialized;
		firePropertyChange(PROPERTY_INITIALIZED, oldInitialized, initialized);
	}
}
