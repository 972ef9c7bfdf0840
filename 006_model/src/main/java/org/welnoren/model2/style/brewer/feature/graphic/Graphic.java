/*
 * A bean of a point's mark and size. Each setter stores the new value and then fires its property
 * with the old and new values, so a style that forwards the graphic's changes learns of every
 * edit.
 */
package org.welnoren.model2.style.brewer.feature.graphic;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model2.style.mark.Mark;

/**
 * How a point is marked: bound properties "mark" and "size" (pixels).
 */
@SuppressWarnings("serial")
public class Graphic extends Model {

	public static final String PROPERTY_MARK = "mark";
	public static final String PROPERTY_SIZE = "size";

	private Mark mark;
	/**
	 * Boxed, so null is accepted here, and no range is checked.
	 */
	private Integer size;

	public Graphic(Mark mark, Integer size) {
		this.mark = mark;
		this.size = size;
	}

	public Mark getMark() {
		return mark;
	}

	public void setMark(Mark mark) {
		Mark oldMark = this.mark;
		this.mark = mark;
		firePropertyChange(PROPERTY_MARK, oldMark, mark);
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		Integer oldSize = this.size;
		this.size = size;
		firePropertyChange(PROPERTY_SIZE, oldSize, size);
	}
}
