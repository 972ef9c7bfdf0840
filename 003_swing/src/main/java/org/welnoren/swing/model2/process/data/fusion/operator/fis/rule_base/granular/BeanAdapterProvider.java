/*
 * Visitor that looks up the bean adapter for a premise or for a crisp or fuzzy conclusion when one
 * of them accepts it. Each lookup goes through one of two shared loading caches, and the result is
 * kept for getBeanAdapter to return. Callers accept it on one element and then read the adapter.
 * Cache failures come out as undeclared checked exceptions through SneakyThrows, since
 * LoadingCache.get throws ExecutionException when a loader fails.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.beans.BeanAdapter;

import lombok.SneakyThrows;
import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.ConclusionVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.GranularVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

public class BeanAdapterProvider implements GranularVisitor, ConclusionVisitor {

	/**
	 * Holds the result of the most recent visit only, and stays null until the first visit.
	 */
	private BeanAdapter<?> beanAdapter;

	private final LoadingCache<Premisse, BeanAdapter<Premisse>> premisseAdapterCache;

	private final LoadingCache<Conclusion, BeanAdapter<Conclusion>> conclusionAdapterCache;

	@Override
	@SneakyThrows
	public void visit(CrispConclusion crispConclusion) {
		// Crisp and fuzzy conclusions share one cache, so an equal conclusion key always maps to
		// the same adapter whatever its kind.
		beanAdapter = conclusionAdapterCache.get(crispConclusion);
	}

	@Override
	@SneakyThrows
	public void visit(FuzzyConclusion fuzzyConclusion) {
		beanAdapter = conclusionAdapterCache.get(fuzzyConclusion);
	}

	@Override
	@SneakyThrows
	public void visit(Premisse premisse) {
		// Premises use a separate cache from conclusions.
		beanAdapter = premisseAdapterCache.get(premisse);
	}

	public BeanAdapterProvider(LoadingCache<Premisse, BeanAdapter<Premisse>> premisseAdapterCache,
			LoadingCache<Conclusion, BeanAdapter<Conclusion>> conclusionAdapterCache) {
		this.premisseAdapterCache = premisseAdapterCache;
		this.conclusionAdapterCache = conclusionAdapterCache;
	}

	public BeanAdapter<?> getBeanAdapter() {
		return beanAdapter;
	}

	/**
	 * The generic Visitable entry point is refused, so only the typed overloads above can produce
	 * an adapter.
	 */
	@Override
	public void visit(Visitable v) {
		throw new UnsupportedOperationException();

	}

}
