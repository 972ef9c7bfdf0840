package org.welnoren.model;

/**
 * The attribute a project (v1) process works on: bound property "name".
 */
public interface Attribute {

	String getName();
}
