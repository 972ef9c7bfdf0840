package org.welnoren.model;

import org.util.spring.BeanProvider;

/**
 * Entry to the factories of the project (v1) model.
 */
public class ProjectFactory {

	private static final ProjectFactory INSTANCE = new ProjectFactory();

	public static ProjectFactory getInstance() {
		return INSTANCE;
	}

	/** The bean "styleFactory". */
	public StyleFactory getStyleFactory() {
		return BeanProvider.getBean("styleFactory", StyleFactory.class);
	}
}
