package org.welnoren.swing.process.plugin.result;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.util.lang.release.Releasable;

/**
 * Supplies the value model behind each result field; release detaches it from its source.
 */
public interface ResultAdapter extends Releasable {

	/**
	 * Returns a {@link ValueModel} for the given result.
	 * 
	 * @param result the result for which we need the {@link ValueModel}.
	 * @return the named <code>ValueModel</code>
	 */
	ValueModel getResultModel(Result result);

}
