package org.welnoren.model;

import com.jgoodies.binding.beans.Model;

/**
 * A bean whose clone starts without the listeners of the original.
 */
@SuppressWarnings("serial")
public abstract class CloneableModel extends Model implements Cloneable {

	@Override
	public Object clone() {
		try {
			CloneableModel clone = (CloneableModel) super.clone();
			clone.changeSupport = null;
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
