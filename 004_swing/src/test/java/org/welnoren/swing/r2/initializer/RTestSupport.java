package org.welnoren.swing.r2.initializer;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.r2.getter.RGetterUtils;
import org.util.r2.packages.rengine.RserveREnginePackage;
import org.util.spring.BeanProvider;
import org.welnoren.r2.RWelnoRen;

/**
 * Starts R as the program does, on a free loopback port, in the context of the program; the tests
 * are skipped without R.
 */
public class RTestSupport {

	public static AnnotationConfigApplicationContext createContext() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.getEnvironment().setActiveProfiles("geotools", "pf4j");
		context.scan("org.welnoren", "org.util");
		context.refresh();
		return context;
	}

	public static void assumeR() {
		boolean found;
		try {
			RGetterUtils.getRGetter().getR();
			found = true;
		} catch (Exception e) {
			found = false;
		}
		assumeTrue(found, "R is not installed");
	}

	public static void useFreePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty(RserveREnginePackage.PORT_SETTING, Integer.toString(socket.getLocalPort()));
		}
	}

	/**
	 * Starts R for the given RWelnoRen and returns the engine.
	 */
	public static REngine startR(RWelnoRen rWelnoRen) throws IOException {
		assumeR();
		useFreePort();
		new RWelnoRenInitializer(null, rWelnoRen, Map.of(), false).run();
		return BeanProvider.getBean("rEngine", REngine.class);
	}

	public static void stopR(RWelnoRen rWelnoRen) {
		((RserveREnginePackage) rWelnoRen.getREnginePackage()).stopREngine();
	}
}
