package org.welnoren.swing.model2.process.data.fusion.aggregate;

import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateUtils;

/**
 * Read-only: of a list of aggregates, those no other aggregate combines (the roots of the tree).
 */
@SuppressWarnings("serial")
public class RootAggregatesConverter extends AbstractNewValueConverter {

	public RootAggregatesConverter(ValueModel aggregatesModel) {
		super(aggregatesModel);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Aggregate> convertFromSubject(Object subjectValue) {
		return AggregateUtils.getRootAggregates((List<Aggregate>) subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
