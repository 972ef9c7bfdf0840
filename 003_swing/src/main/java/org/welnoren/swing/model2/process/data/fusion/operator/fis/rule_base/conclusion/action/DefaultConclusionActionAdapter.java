/*
 * Creates the four conclusion actions (add crisp, add fuzzy, remove, rename) on one rule base in
 * the constructor, and each getter returns that same instance on every call. Menus bound to this
 * adapter therefore share one action object per operation. release() holds no code here.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.add.AddCrispConclusionAction;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.add.AddFuzzyConclusionAction;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.remove.RemoveConclusionAction;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.rename.RenameConclusionAction;

/**
 * 
 * Acciones sobre la lista de conclusiones de la base de reglas.
 * 
 */
public class DefaultConclusionActionAdapter implements
	ConclusionActionAdapter {

    private final Action addCrispConclusionAction;
    private final Action addFuzzyConclusionAction;
    private final Action removeConclusionAction;
    private final Action renameConclusionAction;

    /**
     * Inicializa las acciones.
     * 
     * @param ruleBase
     *            base de reglas
     */
    public DefaultConclusionActionAdapter(final RuleBase ruleBase) {
	// All four actions are built on the same rule base.
	addCrispConclusionAction = new AddCrispConclusionAction(ruleBase);
	addFuzzyConclusionAction = new AddFuzzyConclusionAction(ruleBase);
	removeConclusionAction = new RemoveConclusionAction(ruleBase);
	renameConclusionAction = new RenameConclusionAction(ruleBase);
    }

    /**
     * Empty because this class registers no handlers or listeners of its own.
     */
    @Override
    public void release() {

    }

    /**
     * Returns the instance made in the constructor, never a new one.
     */
    @Override
    public Action getAddCrispConclusionAction() {
	return addCrispConclusionAction;
    }

    @Override
    public Action getAddFuzzyConclusionAction() {
	return addFuzzyConclusionAction;
    }

    @Override
    public Action getRemoveConclusionAction() {
	return removeConclusionAction;
    }

    @Override
    public Action getRenameConclusionAction() {
	return renameConclusionAction;
    }

}
