/*
 * Wraps each registered cell editor listener so that an IllegalArgumentException thrown when
 * editing stops is shown as a warning dialog instead of propagating. A map from each original
 * listener to its wrapper lets removal find the wrapper that was actually registered with the
 * decorated editor.
 */
package org.util.swing.guava.collect.bound;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

import org.util.swing.table.TableCellEditorDecorator;

/**
 * Edits the bound of a range (a Comparable endpoint) with the decorated editor. A bound the table
 * model rejects (IllegalArgumentException from setValueAt) is reported and the editor stays open.
 */
public class BoundTableCellEditor extends TableCellEditorDecorator {

	/**
	 * Keyed by the caller's listener, so one wrapper is remembered per listener. Adding the same
	 * listener again overwrites the remembered wrapper.
	 */
	private final Map<CellEditorListener, CellEditorListener> listeners = new HashMap<>();

	public BoundTableCellEditor(TableCellEditor tableCellEditor) {
		super(tableCellEditor);
	}

	@Override
	public void addCellEditorListener(final CellEditorListener listener) {
		CellEditorListener rejectingListener = new CellEditorListener() {

			@Override
			public void editingStopped(ChangeEvent e) {
				try {
					listener.editingStopped(e);
				} catch (IllegalArgumentException exception) {
					JOptionPane.showMessageDialog(null, exception.getLocalizedMessage(), null,
							JOptionPane.WARNING_MESSAGE);
				}
			}

			@Override
			public void editingCanceled(ChangeEvent e) {
				listener.editingCanceled(e);
			}
		};
		listeners.put(listener, rejectingListener);
		super.addCellEditorListener(rejectingListener);
	}

	@Override
	public void removeCellEditorListener(CellEditorListener listener) {
		CellEditorListener rejectingListener = listeners.remove(listener);
		// A listener that was not added through this method is passed to the decorated editor as
		// it is.
		super.removeCellEditorListener(rejectingListener != null ? rejectingListener : listener);
	}
}
