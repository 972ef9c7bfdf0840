package org.util.swing.action;

/**
 * An action that reads an object of type T from a file chosen by the user.
 */
public interface ImportableAction<T> extends PerformableAction {
}
