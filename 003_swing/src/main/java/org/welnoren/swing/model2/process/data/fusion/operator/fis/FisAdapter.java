/*
 * Contract for the state behind the Fis dialog: the options inherited from OptionSupport, the
 * import and rule base actions, the two source adapters and the buffered 'source' model.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.FileSourceAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.RuleBaseSourceAdapter;
import org.util.swing.option.OptionSupport;

public interface FisAdapter extends OptionSupport {

    Action getImportAction();

    /**
     * @return the fileSourceAdapter
     */
    FileSourceAdapter getFileSourceAdapter();

    Action getRuleBaseAction();

    /**
     * @return the ruleBaseSourceAdapter
     */
    RuleBaseSourceAdapter getRuleBaseSourceAdapter();

    ValueModel getSourceModel();

    /**
     * Call once when the dialog is finished with this adapter.
     */
    void release();
}
