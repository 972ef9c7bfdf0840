/*
 * Checks the static BeanProvider inside a small annotation context, closed after the test.
 * Prototype beans are built with constructor arguments, an unknown name yields null, and
 * registering a second singleton under the same name replaces the first.
 */
package org.util.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

class BeanProviderTest {

	@Component("greeting")
	@Scope("prototype")
	static class Greeting {

		final String name;

		/**
		 * The constructor argument is the extra value passed to getBean.
		 */
		Greeting(String name) {
			this.name = name;
		}
	}

	@Test
	void givesPrototypesWithArgumentsNullForAbsentBeansAndReplacesSingletons() {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
				BeanProvider.class, Greeting.class)) {
			Greeting greeting = BeanProvider.getBean("greeting", Greeting.class, "R");
			assertEquals("R", greeting.name);
			// Prototype scope means a second request with the same argument gives a new instance.
			assertNotSame(greeting, BeanProvider.getBean("greeting", Greeting.class, "R"));
			assertNull(BeanProvider.getBean("rException", Exception.class));

			BeanProvider.registerSingleton("rEngine", "first");
			BeanProvider.registerSingleton("rEngine", "second");
			assertEquals("second", BeanProvider.getBean("rEngine", String.class));
		}
	}
}
