package org.welnoren.model;

/**
 * Base of the v1 style beans.
 */
@SuppressWarnings("serial")
public abstract class AbstractStyle extends CloneableModel implements Style {
}
