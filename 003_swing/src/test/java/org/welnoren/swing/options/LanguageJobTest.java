/*
 * Sets the locale to English, builds the layer process menu over a stub action source holding a
 * real zoning action, and builds the options menu over a LocaleModel. It then registers a listener
 * that retranslates both menus on each locale change, as the window does. Clicking item 1 of the
 * options menu's second component must switch to French and rename the zoning action. The listener
 * and the earlier locale are restored in finally so that later tests keep their language.
 */
package org.welnoren.swing.options;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;
import org.util.i18n.LocaleModel;
import org.util.i18n.UtilLocale;
import org.welnoren.swing.JMenuLayerProcess;
import org.welnoren.swing.LayerProcessActions;
import org.welnoren.swing.model2.process.zoning.ZoningProcessAction;

/** Choosing French in the Options language menu, then translating the menus as the window does. */
class LanguageJobTest {

	@Test
	void theLanguageMenuTranslatesTheMenus() {
		Locale locale = UtilLocale.getLocale();
		UtilLocale.setLocale(Locale.ENGLISH);
		final LocaleModel localeModel = new LocaleModel();
		final JMenuLayerProcess menuLayerProcess = new JMenuLayerProcess();
		// The selection is an empty ValueHolder and results are discarded, since only the action's
		// name is read.
		final ZoningProcessAction zoningAction = new ZoningProcessAction(new ValueHolder(), result -> {});
		// Only getLayerProcessAction and getZoningAction return actions; the rest return null or
		// no plugins.
		menuLayerProcess.setLayerProcessActions(new LayerProcessActions() {
			public Action getLayerProcessAction() { return new AbstractAction() { public void actionPerformed(java.awt.event.ActionEvent e) { } }; }
			public Action getLayerFilterAction() { return null; }
			public Action getLayerInterpolationAction() { return null; }
			public Action getInterpolationAction() { return null; }
			public Action getLayerVariogramAction() { return null; }
			public Action getZoningAction() { return zoningAction; }
			public Action getOpportunityAction() { return null; }
			public Action getDataFusionAction() { return null; }
			public List<Action> getPluginActions() { return Collections.emptyList(); }
		});
		JMenuOptions menuOptions = new JMenuOptions();
		menuOptions.bindOptionsAdapter(new OptionsAdapter() {
			public Action getRAction() { return null; }
			public ValueModel getLocaleModel() { return localeModel; }
			public void release() { localeModel.release(); }
		});
		// Without this listener the locale would change but the menus and the zoning action name
		// would not.
		PropertyChangeListener translator = evt -> {
			menuOptions.translate();
			menuLayerProcess.translate();
		};
		UtilLocale.addLocaleChangeListener(translator);
		try {
			assertEquals("Zoning", zoningAction.getValue(Action.NAME));
			// The test relies on menu component 1 being a JMenu whose item 1 selects French.
			JMenuItem french = ((javax.swing.JMenu) menuOptions.getMenuComponent(1)).getItem(1);
			french.doClick();
			assertEquals(Locale.FRENCH, UtilLocale.getLocale());
			assertEquals("Zonage", zoningAction.getValue(Action.NAME));
		} finally {
			UtilLocale.removeLocaleChangeListener(translator);
			UtilLocale.setLocale(locale);
		}
	}
}
