/*
 * Supplies the partition and membership-function adapters for one input, and releases them.
 */
package org.welnoren.swing.model2.process.data.fusion.input.mf;

import org.fispro.swing.fis.input.partition.PartitionAdapter;
import org.fispro.swing.fis.mf.MfAdapter;

public interface InputMfAdapter {
	void release();

	PartitionAdapter getPartitionAdapter();

	MfAdapter getMfAdapter();
}
