/*
 * Checks buffered editing against a deep clone of a bean. Edits made through the buffering's value
 * models, or made directly on the buffered bean, are expected to leave the real bean unchanged
 * until the presentation model triggers a commit. A flush is expected to drop them.
 */
package org.util.jgoodies.binding.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.Model;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.cloning.ClonerUtils;

class DefaultBeanBufferingSupport2Test {

	/**
	 * A bound bean with a String property and a list property, so both a plain value and a mutable
	 * nested object go through the buffering.
	 */
	public static class Operator extends Model {

		private static final long serialVersionUID = 1L;

		private String name;
		private List<Double> weights = new ArrayList<>();

		public String getName() {
			return name;
		}

		public void setName(String name) {
			String oldName = this.name;
			this.name = name;
			// The change events let the binding models follow the property.
			firePropertyChange("name", oldName, name);
		}

		public List<Double> getWeights() {
			return weights;
		}

		public void setWeights(List<Double> weights) {
			List<Double> oldWeights = this.weights;
			this.weights = weights;
			firePropertyChange("weights", oldWeights, weights);
		}
	}

	private static Operator operator() {
		Operator operator = new Operator();
		operator.setName("wam");
		operator.setWeights(new ArrayList<>(List.of(0.5, 0.5)));
		return operator;
	}

	@Test
	void editsTheCloneAndCommitsOnTrigger() {
		Operator operator = operator();
		PresentationModel<Operator> adapter = new PresentationModel<Operator>(operator);
		// The second argument is the copy that takes the edits.
		BeanBufferingSupport2<Operator> buffering = new DefaultBeanBufferingSupport2<Operator>(adapter,
				ClonerUtils.deepClone(operator));
		buffering.getModel("name").setValue("owa");
		// Changing an element inside the copy's list fires no property change, yet the test
		// expects it to reach the real bean on commit.
		buffering.getBufferedBean().getWeights().set(0, 0.2);
		assertEquals("wam", operator.getName());
		assertEquals(List.of(0.5, 0.5), operator.getWeights());

		adapter.triggerCommit();
		assertEquals("owa", operator.getName());
		assertEquals(List.of(0.2, 0.5), operator.getWeights());
		buffering.release();
	}

	@Test
	void discardsTheEditsOnCancel() {
		Operator operator = operator();
		PresentationModel<Operator> adapter = new PresentationModel<Operator>(operator);
		BeanBufferingSupport2<Operator> buffering = new DefaultBeanBufferingSupport2<Operator>(adapter,
				ClonerUtils.deepClone(operator));
		buffering.getModel("name").setValue("owa");
		buffering.getBufferedBean().getWeights().set(0, 0.2);

		// After a flush the real bean is expected to keep its original name and weights.
		adapter.triggerFlush();
		assertEquals("wam", operator.getName());
		assertEquals(List.of(0.5, 0.5), operator.getWeights());
	}
}
