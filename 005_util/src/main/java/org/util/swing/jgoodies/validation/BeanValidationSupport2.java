package org.util.swing.jgoodies.validation;

/**
 * Validates a bean each time one of its properties changes.
 */
public interface BeanValidationSupport2<T> extends ValidationSupport {
}
