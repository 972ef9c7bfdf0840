/*
 * Builds the main window with a split pane of project tree and map panel, and a menu bar, both
 * made in initialize. The constructor then wraps the tree and the map content in a Project, and
 * hands one DefaultLayerActions to the tree and to the layer, style and process menus. It also
 * binds the options menu to an adapter. Each component comes from a getter that creates it on
 * first call and returns that same instance afterwards. Texts are set by translate at the end of
 * the constructor and again on each locale change.
 */
package org.welnoren.swing.app;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.util.awt.event.Performable;
import org.util.i18n.Translatable;
import org.util.i18n.TranslatableUtils;
import org.util.i18n.UtilLocale;
import org.util.spring.BeanProvider;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.JMenuLayerProcess;
import org.welnoren.swing.JMenuStyle;
import org.welnoren.swing.LayerActions;
import org.welnoren.swing.app.action.CheckUpdateAction;
import org.welnoren.swing.app.action.DefaultLayerActions;
import org.welnoren.swing.app.action.DefaultOptionsAdapter;
import org.welnoren.swing.app.project.JTreeProject;
import org.welnoren.swing.app.project.Project;
import org.welnoren.swing.geotools.model2.map_pane.AbstractGTMapPaneAdapter;
import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.welnoren.swing.model2.process.geovit.GeoVITAction;
import org.welnoren.swing.options.JMenuOptions;
import org.welnoren.swing.options.OptionsAdapter;

/**
 * The main window: the project tree beside the map of its layers, and the menus of the layers,
 * styles, processes, tools, options and updates.
 */
@SuppressWarnings("serial")
public class JFrameWelnoRen extends JFrame implements Translatable {

	private JSplitPane splitPane;
	private JScrollPane scrollPaneProject;
	private JTreeProject treeProject;
	private AbstractJPanelMapPane panelMapPane;
	private JMenuBar menuBarWelnoRen;
	private JMenuLayer menuLayer;
	private JMenuStyle menuStyle;
	private JMenuItem menuItemEditStyle;
	private JMenuLayerProcess menuLayerProcess;
	private JMenu menuTools;
	private JMenuOptions menuOptions;
	private JMenu menuHelp;
	private JMenuItem menuItemCheckUpdate;
	/**
	 * Set by the field initializer before the constructor body runs, so getPanelMapPane inside
	 * initialize can already bind it, and the Project can take its map content.
	 */
	private final AbstractGTMapPaneAdapter mapPaneAdapter = new AbstractGTMapPaneAdapter() {
	};
	private final Project project;
	private final OptionsAdapter optionsAdapter;

	/** Closes WelnoRen, before an update. */
	private final Performable close = e -> {
		// dispose fires windowClosed, whose listener in initialize releases the adapters; the same
		// performable is handed to CheckUpdateAction so an update can close the window.
		dispose();
		return true;
	};

	public JFrameWelnoRen(RWelnoRen rWelnoRen) {
		super("WelnoRen");
		// initialize must run before bindLayerActions, which sets actions on the menus that
		// initialize has placed in the bar; the tree given to Project is the same lazily created
		// instance shown in the split pane.
		initialize();
		project = new Project(getTreeProject(), mapPaneAdapter.getMapContent());
		bindLayerActions(new DefaultLayerActions(project));
		optionsAdapter = new DefaultOptionsAdapter(rWelnoRen);
		getMenuOptions().bindOptionsAdapter(optionsAdapter);
		// The listener re-runs translate on every later locale change; the direct call below sets
		// the first texts only after all actions are bound, since the items that have actions are
		// translated through TranslatableUtils.
		UtilLocale.addLocaleChangeListener(evt -> translate());
		translate();
	}

	public Project getProject() {
		return project;
	}

	public Performable getClose() {
		return close;
	}

	/**
	 * One LayerActions feeds the tree and the layer menu, while the style menu, its edit item and
	 * the process menu take its nested style and process actions, so an enabled state set on an
	 * action shows in every place that uses it.
	 */
	private void bindLayerActions(LayerActions layerActions) {
		getTreeProject().setLayerActions(layerActions);
		getMenuLayer().setLayerActions(layerActions);
		getMenuStyle().setStyleActions(layerActions.getStyleActions());
		getMenuItemEditStyle().setAction(layerActions.getStyleActions().getEditStyleAction());
		getMenuLayerProcess().setLayerProcessActions(layerActions.getLayerProcessActions());
	}

	private JSplitPane getSplitPane() {
		if (splitPane == null) {
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, getScrollPaneProject(), getPanelMapPane());
			// 250 pixels go to the tree; the map panel gets the rest.
			splitPane.setDividerLocation(250);
		}
		return splitPane;
	}

	private JScrollPane getScrollPaneProject() {
		if (scrollPaneProject == null) {
			scrollPaneProject = new JScrollPane(getTreeProject());
		}
		return scrollPaneProject;
	}

	private JTreeProject getTreeProject() {
		if (treeProject == null) {
			treeProject = new JTreeProject();
		}
		return treeProject;
	}

	private AbstractJPanelMapPane getPanelMapPane() {
		if (panelMapPane == null) {
			// The map panel comes from BeanProvider under the name panelMapPane, so the Spring
			// context that WelnoRen.main creates must exist before this frame is built.
			panelMapPane = BeanProvider.getBean("panelMapPane", AbstractJPanelMapPane.class);
			panelMapPane.bindMapPaneAdapter(mapPaneAdapter);
		}
		return panelMapPane;
	}

	private JMenuBar getMenuBarWelnoRen() {
		if (menuBarWelnoRen == null) {
			// Menus appear in the order they are added: layer, style, process, tools, options,
			// help.
			menuBarWelnoRen = new JMenuBar();
			menuBarWelnoRen.add(getMenuLayer());
			menuBarWelnoRen.add(getMenuStyle());
			menuBarWelnoRen.add(getMenuLayerProcess());
			menuBarWelnoRen.add(getMenuTools());
			menuBarWelnoRen.add(getMenuOptions());
			menuBarWelnoRen.add(getMenuHelp());
		}
		return menuBarWelnoRen;
	}

	private JMenuLayer getMenuLayer() {
		if (menuLayer == null) {
			menuLayer = new JMenuLayer();
		}
		return menuLayer;
	}

	private JMenuStyle getMenuStyle() {
		if (menuStyle == null) {
			menuStyle = new JMenuStyle();
			menuStyle.add(getMenuItemEditStyle());
		}
		return menuStyle;
	}

	private JMenuItem getMenuItemEditStyle() {
		if (menuItemEditStyle == null) {
			menuItemEditStyle = new JMenuItem();
		}
		return menuItemEditStyle;
	}

	private JMenuLayerProcess getMenuLayerProcess() {
		if (menuLayerProcess == null) {
			menuLayerProcess = new JMenuLayerProcess();
		}
		return menuLayerProcess;
	}

	private JMenu getMenuTools() {
		if (menuTools == null) {
			menuTools = new JMenu();
			menuTools.add(new JMenuItem(new GeoVITAction()));
		}
		return menuTools;
	}

	private JMenuOptions getMenuOptions() {
		if (menuOptions == null) {
			menuOptions = new JMenuOptions();
		}
		return menuOptions;
	}

	private JMenu getMenuHelp() {
		if (menuHelp == null) {
			menuHelp = new JMenu();
			menuHelp.add(getMenuItemCheckUpdate());
		}
		return menuHelp;
	}

	private JMenuItem getMenuItemCheckUpdate() {
		if (menuItemCheckUpdate == null) {
			// The action gets the close performable and the process environment, read here when
			// the item is first created.
			menuItemCheckUpdate = new JMenuItem(new CheckUpdateAction(close, System.getenv()));
		}
		return menuItemCheckUpdate;
	}

	private void initialize() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setJMenuBar(getMenuBarWelnoRen());
		getContentPane().add(getSplitPane(), BorderLayout.CENTER);
		// Opens at 1024 by 768, centred on the screen.
		setSize(1024, 768);
		setLocationRelativeTo(null);
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosed(WindowEvent e) {
				// Runs once the window is disposed, as the close performable does, and releases
				// the two adapters that the window owns.
				optionsAdapter.release();
				mapPaneAdapter.release();
			}
		});
	}

	@Override
	public void translate() {
		getMenuLayer().translate();
		getMenuStyle().translate();
		TranslatableUtils.translateMenuItem(getMenuItemEditStyle());
		getMenuLayerProcess().translate();
		// Tools and Help are plain menus without actions, so their texts come straight from
		// WelnorenLocale keys; the other menus translate themselves, and the items that have
		// actions go through TranslatableUtils.
		getMenuTools().setText(WelnorenLocale.getWelnorenString("Tools.text"));
		getMenuOptions().translate();
		getMenuHelp().setText(WelnorenLocale.getWelnorenString("Help.text"));
		TranslatableUtils.translateMenuItem(getMenuItemCheckUpdate());
	}
}
