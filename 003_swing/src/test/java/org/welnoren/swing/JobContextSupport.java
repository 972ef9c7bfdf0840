package org.welnoren.swing;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.spring.BeanProvider;
import org.welnoren.swing.model2.contour.file.shapefile.ShapefileContourFileFilter;

/** The application context the jobs run in, made as the start makes it. */
public abstract class JobContextSupport {

	private static AnnotationConfigApplicationContext context;

	@BeforeAll
	protected static void startContext() {
		context = new AnnotationConfigApplicationContext();
		context.getEnvironment().setActiveProfiles("geotools", "pf4j");
		context.scan("org.welnoren", "org.util");
		context.refresh();
		// the GeoTools side defines this bean; its plain base class is enough here
		BeanProvider.registerSingleton("shapefileContourFileFilter", new ShapefileContourFileFilter());
	}

	@AfterAll
	protected static void closeContext() {
		context.close();
	}
}
