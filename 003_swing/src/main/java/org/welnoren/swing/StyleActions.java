/*
 * Supplies the style menu's own action and its item actions; JMenuStyle reads every getter except
 * getEditStyleAction.
 */
package org.welnoren.swing;

import javax.swing.Action;

public interface StyleActions {
	Action getStyleAction();
	Action getImportStyleAction();
	Action getExportStyleAction();
	Action getEditStyleAction();
	Action getDefaultStyleAction();
	Action getGeometryStyleAction();
	Action getBrewerStyleAction();
	Action getBrewerStyleAction2();
	Action getRasterStyleAction();
}
