/*
 * Supplies the models a size-merge panel binds to: the size value, a spinner model, a formatter, a
 * document listener and the range text, with release to detach them.
 */
package org.welnoren.swing.model2.algorithm.zoning.merge.size;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;
import javax.swing.event.DocumentListener;

/**
 * Declaración de la interface {@link SizeMergeAdapter} y sus métodos
 * correspondientes.
 *
 */
public interface SizeMergeAdapter {

    ValueModel getSizeModel();

    SpinnerModel getSizeSpinnerModel();

    DocumentListener getSizeDocumentListener();

    JFormattedTextField.AbstractFormatter getSizeFormatter();

    void release();

    ValueModel getRangeModel();
}
