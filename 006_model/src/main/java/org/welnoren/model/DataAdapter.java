package org.welnoren.model;

import com.jgoodies.binding.PresentationModel;

/**
 * Presentation model of the data of a process.
 */
@SuppressWarnings("serial")
public class DataAdapter<T> extends PresentationModel<Data<T>> {

	public DataAdapter(Data<T> data) {
		super(data);
	}

	public static <T> DataAdapter<T> create(Data<T> data) {
		return new DataAdapter<T>(data);
	}
}
