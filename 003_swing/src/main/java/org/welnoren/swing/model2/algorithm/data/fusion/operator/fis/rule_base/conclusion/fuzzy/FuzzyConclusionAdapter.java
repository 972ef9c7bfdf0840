/*
 * Contract for a fuzzy conclusion editor: dialog options, a name-editing adapter, a granularity
 * spinner model, and releasing held resources.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy;

import javax.swing.SpinnerModel;

import org.util.swing.option.OptionSupport;
import org.util.swing.panel.nameable.NameableAdapter;

public interface FuzzyConclusionAdapter extends OptionSupport {
    SpinnerModel getGranularitySpinnerModel();

    NameableAdapter getNameableAdapter();

    void release();
}
