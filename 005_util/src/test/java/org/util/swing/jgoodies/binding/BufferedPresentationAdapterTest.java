/*
 * Checks that a buffered presentation adapter keeps edits away from the bean until the dialog's OK
 * option is pressed. A subclass mirrors the adapter's power model onto a working copy of the bean,
 * and listeners see the edits made to that copy. The Cancel option shows the bean's value in the
 * model again, and the OK option writes the buffered value back to the bean.
 */
package org.util.swing.jgoodies.binding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import com.jgoodies.binding.beans.Model;
import com.jgoodies.binding.beans.PropertyConnector;

import org.junit.jupiter.api.Test;

class BufferedPresentationAdapterTest {

	/**
	 * A minimal bound bean: setPower fires "power", so connected models and listeners follow it.
	 */
	public static class Method extends Model {

		private double power = 2;

		public double getPower() {
			return power;
		}

		public void setPower(double power) {
			double oldPower = this.power;
			this.power = power;
			firePropertyChange("power", oldPower, power);
		}
	}

	/** As the parameter dialogs build it: edits go to a copy until OK. */
	static class BufferedMethodAdapter extends BufferedPresentationAdapter<Method> {

		private final Method bufferedMethod = new Method();

		BufferedMethodAdapter(Method bean) {
			super(bean);
			// connectAndUpdate first copies the model's value into the working copy and then keeps
			// the two in step, so the copy starts at the bean's power of 2.
			PropertyConnector.connectAndUpdate(getModel("power"), bufferedMethod, "power");
		}

		@Override
		protected Method getBufferedBean() {
			return bufferedMethod;
		}
	}

	/**
	 * Builds an option pane around the options so that clicking one of the buttons sets the pane's
	 * value, as a shown dialog would. Each option must be a JButton for the cast to hold.
	 */
	private static void press(Object[] options, int index) {
		// The options sit in an option pane as in JOptionPane.showOptionDialog.
		JOptionPane optionPane = new JOptionPane("", JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION,
				null, options, options[0]);
		((JButton) options[index]).doClick();
		assertSame(options[index], optionPane.getValue(), "the pressed option closes the dialog");
	}

	@Test
	void okCommitsAndCancelDropsTheEdits() {
		Method method = new Method();
		List<Object> seen = new ArrayList<Object>();
		// The empty anonymous subclass wraps the buffered adapter, so every call in this test
		// passes through that wrapper.
		PresentationAdapter<Method> adapter = new AbstractPresentationAdapter<Method>(new BufferedMethodAdapter(method)) {
		};
		adapter.addBeanPropertyChangeListener(evt -> seen.add(evt.getNewValue()));

		adapter.setValue("power", 3.0);
		assertEquals(2.0, method.getPower());
		assertEquals(3.0, adapter.getBean().getPower(), "the working copy follows the edits");
		// The listener records the working copy's change to 3.0; the original bean has not
		// changed.
		assertEquals(List.of(3.0), seen);
		// Index 1 is Cancel: the edit is dropped, and the model shows the bean's 2.0 again.
		press(adapter.getOptions(), 1);
		assertEquals(2.0, method.getPower());
		assertEquals(2.0, adapter.getValue("power"));

		// This edit goes through the value model directly. OK, at index 0 and also the initial
		// option, then commits 4.0 to the bean.
		adapter.getModel("power").setValue(4.0);
		assertSame(adapter.getOptions()[0], adapter.getInitialOption());
		press(adapter.getOptions(), 0);
		assertEquals(4.0, method.getPower());
	}
}
