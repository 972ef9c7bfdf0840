/*
 * Holds the name shared by crisp and fuzzy conclusions and fires "name" when it changes; toString
 * gives that name, which is null until set.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion;

import com.jgoodies.binding.beans.Model;

public abstract class AbstractConclusion extends Model implements Conclusion {

	private String name;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		String old = this.name;
		this.name = name;
		firePropertyChange("name", old, name);
	}

	@Override
	public String toString() {
		return name;
	}
}
