/*
 * Contract for a crisp conclusion editor: dialog options, a name-editing adapter, and releasing
 * held resources.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp;

import org.util.swing.option.OptionSupport;
import org.util.swing.panel.nameable.NameableAdapter;

public interface CrispConclusionAdapter extends OptionSupport {
    NameableAdapter getNameableAdapter();

    void release();
}
