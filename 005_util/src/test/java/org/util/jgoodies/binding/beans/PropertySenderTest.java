/*
 * Checks that PropertySender copies a source value into a named property of a target bean, at once
 * and on each later change. It also checks that sending stops after release and that only the
 * named source property is sent.
 */
package org.util.jgoodies.binding.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.binding.value.ValueHolder;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;

import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;
import org.util.jgoodies.binding.converter.IsNullConverter;

class PropertySenderTest {

	@Test
	void sendsTheValueNowAndOnEveryChange() {
		ValueHolder layerModel = new ValueHolder(null);
		Action exportAction = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
			}
		};
		// With the layer model null, the action is expected to start disabled, because
		// connectAndUpdate sends the current value at once.
		PropertySender sender = PropertySender.connectAndUpdate(IsNullConverter.isNotNullConverter(layerModel),
				exportAction, "enabled");
		assertFalse(exportAction.isEnabled());
		layerModel.setValue("layer");
		assertTrue(exportAction.isEnabled());
		sender.release();
		// After release, setting the model to null no longer disables the action.
		layerModel.setValue(null);
		assertTrue(exportAction.isEnabled());
	}

	@Test
	void sendsOnlyTheNamedPropertyOfABean() {
		JLabel source = new JLabel("a");
		JLabel target = new JLabel();
		PropertySender.connect(source, "text", target, "toolTipText");
		// A change to another property of the source is not sent, and connect alone did not send
		// the current text, so the target tool tip stays null.
		source.setToolTipText("not sent");
		assertEquals(null, target.getToolTipText());
		source.setText("b");
		assertEquals("b", target.getToolTipText());
	}
}
