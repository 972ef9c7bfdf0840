/*
 * Removes from the DataFusion whatever input a shared value model holds when the action fires. The
 * value is read inside actionPerformed, not at construction, so one action instance follows later
 * changes to the model. Its label comes from the localized "Remove.text" string.
 */
package org.welnoren.swing.model2.process.data.fusion.input.remover;

import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class RemoveInputAction extends AbstractAction {

    private final DataFusion dataFusion;
    private final ValueModel inputModel;

    public RemoveInputAction(DataFusion dataFusion, ValueModel inputModel) {
        super(WelnorenLocale.getWelnorenString("Remove.text")); //$NON-NLS-1$
        this.dataFusion = dataFusion;
        this.inputModel = inputModel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.dataFusion.removeInput(ValueModelUtils.getModelValue(
                this.inputModel, Input.class));
    }
}
