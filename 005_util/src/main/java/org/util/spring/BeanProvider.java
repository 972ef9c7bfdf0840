package org.util.spring;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.DefaultSingletonBeanRegistry;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Static access to the Spring context for code that is not itself a bean.
 */
@Component("beanProvider")
public class BeanProvider implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	/**
	 * Returns the named bean, or null when there is no context or no such bean. Arguments are
	 * passed to the constructor of a prototype bean.
	 */
	public static <T> T getBean(String name, Class<T> type, Object... args) {
		if (applicationContext == null || !applicationContext.containsBean(name)) {
			return null;
		}
		Object bean = (args == null || args.length == 0) ? applicationContext.getBean(name)
				: applicationContext.getBean(name, args);
		return type.cast(bean);
	}

	/**
	 * Registers (or replaces) a singleton under the given name.
	 */
	public static void registerSingleton(String name, Object object) {
		ConfigurableListableBeanFactory beanFactory = ((ConfigurableApplicationContext) applicationContext)
				.getBeanFactory();
		if (beanFactory.containsSingleton(name) && beanFactory instanceof DefaultSingletonBeanRegistry) {
			((DefaultSingletonBeanRegistry) beanFactory).destroySingleton(name);
		}
		beanFactory.registerSingleton(name, object);
	}
}
