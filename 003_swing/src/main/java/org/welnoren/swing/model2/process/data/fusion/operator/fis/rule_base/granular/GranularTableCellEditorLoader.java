/*
 * Cache loader that builds a spinner cell editor bound to one Granular element's granularity
 * property. It visits the element with a BeanAdapterProvider to get the element's bean adapter
 * from the shared premise and conclusion caches. It then wraps that adapter's granularity value
 * model in a number spinner model.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;

import javax.swing.SpinnerModel;
import javax.swing.table.TableCellEditor;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;
import org.util.swing.table.SpinnerTableCellEditor;

public class GranularTableCellEditorLoader extends CacheLoader<Granular, TableCellEditor> {

	private final LoadingCache<Premisse, BeanAdapter<Premisse>> premisseAdapterCache;

	private final LoadingCache<Conclusion, BeanAdapter<Conclusion>> conclusionAdapterCache;

	@Override
	public TableCellEditor load(Granular granular) throws Exception {
		// A new provider is used per load because a provider keeps only its last visit's result.
		BeanAdapterProvider beanAdapterProvider = new BeanAdapterProvider(premisseAdapterCache, conclusionAdapterCache);
		granular.accept(beanAdapterProvider);
		BeanAdapter<?> beanAdapter = beanAdapterProvider.getBeanAdapter();
		// The spinner allows 2 through 5 in steps of 1, so a granularity of 3 can move to 2 or 4
		// but never below 2 or above 5. The element's current granularity is the fallback value,
		// and spinner changes go through the property's value model to the element.
		SpinnerModel spinnerModel = SpinnerAdapterFactory.createNumberAdapter(
				beanAdapter.getValueModel("granularity"), granular.getGranularity(), 2, 5, 1);
		return new SpinnerTableCellEditor(spinnerModel);
	}

	public GranularTableCellEditorLoader(LoadingCache<Premisse, BeanAdapter<Premisse>> premisseAdapterCache,
			LoadingCache<Conclusion, BeanAdapter<Conclusion>> conclusionAdapterCache) {
		this.premisseAdapterCache = premisseAdapterCache;
		this.conclusionAdapterCache = conclusionAdapterCache;
	}

}
