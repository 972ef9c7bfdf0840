package org.welnoren.model2.process.data.fusion;

import com.jgoodies.common.bean.ObservableBean2;

import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * Computes a data fusion over a feature source: one output field per root aggregate ("aggregates")
 * in the "fusion" source, empty until performed.
 */
public interface DataFusionProcess extends ObservableBean2 {

	List<Aggregate> getAggregates();

	void setAggregates(List<Aggregate> aggregates);

	FeatureSource getFusion();

	void performFusion() throws Exception;

	void release();
}
