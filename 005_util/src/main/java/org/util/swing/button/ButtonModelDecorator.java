/*
 * Wraps a ButtonModel and forwards every ButtonModel method to it unchanged, state reads and
 * writes as well as listener registration. A subclass can override single methods to change one
 * aspect of a button while everything else still lives in the wrapped model. The decorator keeps
 * no state of its own apart from the reference to that model.
 */
package org.util.swing.button;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.event.ChangeListener;

public class ButtonModelDecorator implements ButtonModel {

	/**
	 * The model that holds all state, listeners and group membership. It is set once and never
	 * replaced.
	 */
	private final ButtonModel buttonModel;

	public ButtonModelDecorator(ButtonModel buttonModel) {
		this.buttonModel = buttonModel;
	}

	@Override
	public Object[] getSelectedObjects() {
		return buttonModel.getSelectedObjects();
	}

	@Override
	public boolean isArmed() {
		return buttonModel.isArmed();
	}

	@Override
	public boolean isSelected() {
		return buttonModel.isSelected();
	}

	@Override
	public boolean isEnabled() {
		return buttonModel.isEnabled();
	}

	@Override
	public boolean isPressed() {
		return buttonModel.isPressed();
	}

	@Override
	public boolean isRollover() {
		return buttonModel.isRollover();
	}

	@Override
	public void setArmed(boolean b) {
		buttonModel.setArmed(b);
	}

	@Override
	public void setSelected(boolean b) {
		buttonModel.setSelected(b);
	}

	@Override
	public void setEnabled(boolean b) {
		buttonModel.setEnabled(b);
	}

	@Override
	public void setPressed(boolean b) {
		buttonModel.setPressed(b);
	}

	@Override
	public void setRollover(boolean b) {
		buttonModel.setRollover(b);
	}

	@Override
	public void setMnemonic(int key) {
		buttonModel.setMnemonic(key);
	}

	@Override
	public int getMnemonic() {
		return buttonModel.getMnemonic();
	}

	@Override
	public void setActionCommand(String s) {
		buttonModel.setActionCommand(s);
	}

	@Override
	public String getActionCommand() {
		return buttonModel.getActionCommand();
	}

	@Override
	public void setGroup(ButtonGroup group) {
		buttonModel.setGroup(group);
	}

	@Override
	public ButtonGroup getGroup() {
		return buttonModel.getGroup();
	}

	/**
	 * Listeners go straight onto the wrapped model and are fired by it. The decorator keeps no
	 * list, so removal works through either object.
	 */
	@Override
	public void addActionListener(ActionListener l) {
		buttonModel.addActionListener(l);
	}

	@Override
	public void removeActionListener(ActionListener l) {
		buttonModel.removeActionListener(l);
	}

	@Override
	public void addItemListener(ItemListener l) {
		buttonModel.addItemListener(l);
	}

	@Override
	public void removeItemListener(ItemListener l) {
		buttonModel.removeItemListener(l);
	}

	@Override
	public void addChangeListener(ChangeListener l) {
		buttonModel.addChangeListener(l);
	}

	@Override
	public void removeChangeListener(ChangeListener l) {
		buttonModel.removeChangeListener(l);
	}
}
