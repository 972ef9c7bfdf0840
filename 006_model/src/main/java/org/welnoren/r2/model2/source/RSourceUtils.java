package org.welnoren.r2.model2.source;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.rosuda.REngine.REngine;
import org.util.spring.BeanProvider;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.source.Source;
import org.welnoren.r2.model2.source.supplier.RSourceSupplier;

public class RSourceUtils {

	private static final Map<REngine, CoordinateSystem> COORDINATE_SYSTEMS = new ConcurrentHashMap<>();

	public static List<RSource> getRSources(REngine rEngine, List<Source> sources) {
		return sources.stream().map(source -> {
			RSourceSupplier rSourceSupplier = BeanProvider.getBean("rSourceSupplier", RSourceSupplier.class, rEngine);
			source.accept(rSourceSupplier);
			return rSourceSupplier.get();
		}).collect(ImmutableList.toImmutableList());
	}

	/**
	 * The coordinate system of the last source copied into the engine, which sp objects read back
	 * from it are taken to be in (R keeps no WelnoRen coordinate system).
	 */
	public static CoordinateSystem getCoordinateSystem(REngine rEngine) {
		return COORDINATE_SYSTEMS.getOrDefault(rEngine, new NoneCoordinateSystem());
	}

	public static void setCoordinateSystem(REngine rEngine, CoordinateSystem coordinateSystem) {
		COORDINATE_SYSTEMS.put(rEngine, coordinateSystem);
	}
}
