/*
 * Checks that a SelectionInList backed by a PredicateValueIndexHolder refuses selections the
 * predicate rejects. It keeps the value and index of the last accepted selection.
 */
package org.util.jgoodies.binding.list;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.junit.jupiter.api.Test;

class PredicateIndexHolderTest {

	@Test
	void aRefusedSelectionGoesBackToTheAcceptedOne() {
		List<String> classifiers = List.of("Quantile", "EqualInterval", "UniqueInterval");
		ValueModel classifierModel = new ValueHolder("UniqueInterval");
		// As for a String attribute: only the unique classifier may be chosen
		SelectionInList<String> selectionInList = new SelectionInList<String>(classifiers, classifierModel,
				new PredicateValueIndexHolder<String>(classifiers, "UniqueInterval"::equals));
		// The starting value is the third list entry, at index 2.
		assertEquals(2, selectionInList.getSelectionIndex());

		// The predicate rejects this value, so the model keeps the accepted one and the index
		// stays 2; selecting by index is refused the same way.
		selectionInList.setSelection("Quantile");
		assertEquals("UniqueInterval", classifierModel.getValue());
		assertEquals(2, selectionInList.getSelectionIndex());

		selectionInList.setSelectionIndex(1);
		assertEquals("UniqueInterval", selectionInList.getSelection());
	}
}
