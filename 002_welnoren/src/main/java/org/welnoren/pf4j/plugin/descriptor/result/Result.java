/*
 * Marks a named result; adds nothing beyond the Named contract.
 */
package org.welnoren.pf4j.plugin.descriptor.result;

import org.util.object.Named;

public interface Result extends Named {

}
