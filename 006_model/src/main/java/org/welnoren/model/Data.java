package org.welnoren.model;

import java.util.List;

/**
 * The values a project (v1) process works on: bound property "data".
 */
public interface Data<T> {

	String PROPERTY_DATA = "data";

	List<T> getData();
}
