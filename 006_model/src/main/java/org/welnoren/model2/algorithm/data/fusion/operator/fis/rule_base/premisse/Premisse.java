package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse;

import org.util.object.Named;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;

/**
 * The partition of one variable of a rule base, named after the variable.
 */
public interface Premisse extends Granular, Named {
}
