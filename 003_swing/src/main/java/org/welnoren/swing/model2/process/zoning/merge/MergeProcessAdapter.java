/*
 * Exposes the merge step's adapter and action, plus release, which the default implementation
 * passes on to the merge adapter.
 */
package org.welnoren.swing.model2.process.zoning.merge;

import javax.swing.Action;

import org.welnoren.swing.model2.algorithm.zoning.merge.MergeAdapter;

public interface MergeProcessAdapter {

	public abstract MergeAdapter getMergeAdapter();

	public abstract Action getMergeAction();

	public abstract void release();

}
