// Stand-in for FisPro's rule (org.fispro.fis.rule.Rule): premisses are MF indices (1-based, 0 for
// "any"), conclusions are crisp values or, for fuzzy outputs, MF indices.
package org.fispro.fis.rule;

import java.io.Serializable;

public interface Rule extends Serializable {

	int getPremisseSize();

	int getConclusionSize();

	int getPremisse(int index);

	void setPremisse(int index, int value);

	double getConclusion(int index);

	void setConclusion(int index, double value);

	/** Inserts a premisse (value 0) at the index. */
	void addPremisse(int index);

	void removePremisse(int index);

	/** Inserts a conclusion (value 0) at the index. */
	void addConclusion(int index);

	void removeConclusion(int index);
}
