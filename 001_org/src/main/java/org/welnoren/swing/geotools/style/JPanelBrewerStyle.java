/*
 * Builds a Swing editor for a graduated-colour style: a row with the attribute, class count and
 * classifier, a palette-type combo above a palette list, and a table of coloured rules. The
 * getters create each widget lazily, and `initialize` lays them out once. The layer constructor
 * then picks or creates a `BrewerStyle`, stores it on the layer, and calls `bind`. `bind` wires
 * every widget through one JGoodies `BeanAdapter`, so edits write straight into the style's
 * properties and property changes flow back. `release` detaches that adapter, so it needs `bind`
 * to have run first.
 */
package org.welnoren.swing.geotools.style;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.TitledSeparator;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.welnoren.geotools.AttributeUtils;
import org.welnoren.geotools.model.Featurable;
import org.welnoren.geotools.model.style.BrewerStyle;
import org.welnoren.geotools.model.style.ColoredRule;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.ProjectFactory;
import org.welnoren.model.Style;
import org.welnoren.swing.geotools.ListCellRendererAttribute;
import org.geotools.brewer.color.BrewerPalette;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.util.jgoodies.binding.list.PredicateIndexHolder;
import org.util.swing.spinner.SpinnerBindingUtils;
import org.util.swing.table.TableUtils;
import org.util.swing.table.color.renderer.ColorTableCellRenderer;
import org.util.swing.text.NumberFormatterUtils;

public class JPanelBrewerStyle extends JPanel {

	/**
	 * Created only in `bind`, so it stays null for a panel built with the no-argument constructor,
	 * and `release` relies on it being set.
	 */
	private BeanAdapter<BrewerStyle> adapter;

	private JPanel panelClassif;
	private JLabel labelAttribute;
	private JComboBox comboBoxAttribute;
	private JLabel labelClasses;
	private JSpinner spinnerClasses;
	private JLabel labelClassifier;
	private JComboBox comboBoxClassifier;

	/**
	 * Created eagerly rather than in a getter because `bind` connects its "binding" property
	 * independently of the classifier combo. The same instance is later installed as that combo's
	 * renderer.
	 */
	private final ClassifierListCellRenderer classifierListCellRenderer = new ClassifierListCellRenderer();
	private TitledSeparator titledSeparator;
	private JLabel labelPalettes;
	private JPanel panelPalettes;
	private JPanel panelShowPalette;
	private JLabel labelShow;
	private JComboBox comboBoxPaletteType;
	private JList listPalettes;
	private JScrollPane scrollPane;
	private JLabel labelRules;
	private JPanel panelRules;
	private TitledSeparator titledSeparatorRules;
	private JScrollPane scrollPaneRules;
	private JTable tableRules;

	/**
	 * Create the panel.
	 */
	public JPanelBrewerStyle() {
		initialize();
	}

	/**
	 * The layer's style is replaced before binding, so a style that is not a `BrewerStyle` is
	 * dropped in favour of a factory default. The cast requires the layer to also implement
	 * `Featurable`, or it throws `ClassCastException`.
	 */
	public JPanelBrewerStyle(FeaturableLayer featurableLayer) throws Exception {
		this();
		BrewerStyle brewerStyle = getBrewerStyle(featurableLayer.getStyle());
		featurableLayer.setStyle(brewerStyle);
		bind(brewerStyle, ((Featurable)featurableLayer).getSimpleFeatureSource().getSchema());
	}

	private void bind(BrewerStyle brewerStyle, SimpleFeatureType schema) {
		// Passing true makes the adapter listen to the bean's property changes, so widgets refresh
		// when the style changes a property itself, such as maximumClasses.
		adapter = new BeanAdapter<BrewerStyle>(brewerStyle, true);
		List<AttributeDescriptor> descriptors = AttributeUtils
				.filterGeometryDescriptor(schema);
		// The combo offers the descriptors left after filtering the schema, and its selection
		// reads and writes the style's "descriptor" property.
		Bindings.bind(getComboBoxAttribute(), new SelectionInList(descriptors,
				adapter.getValueModel("descriptor")));
		// Spinner range starts at 2..12 with step 1 and the current class count as its value. The
		// upper bound is immediately overridden by the connection below.
		SpinnerNumberModel spinnerModel = SpinnerAdapterFactory
				.createNumberAdapter(
						adapter.getValueModel("classes"),
						brewerStyle.getClasses(), 2,
						12, 1);
		// Copies maximumClasses into the spinner's maximum now and on every later change. For
		// example, if maximumClasses becomes 7, the arrows stop at 7 instead of 12.
		PropertyConnector.connectAndUpdate(
				adapter.getValueModel("maximumClasses"),
				spinnerModel, "maximum");
		// The text formatter gets the same 2..12 range and the same maximumClasses link, so typed
		// values obey the same cap as the arrows.
		NumberFormatterUtils.UnsignedIntegerFormatter unsignedIntegerFormatter = NumberFormatterUtils
				.getUnsignedIntegerFormatter(Integer.class, 2,
						12);
		PropertyConnector.connectAndUpdate(
				adapter.getValueModel("maximumClasses"),
				unsignedIntegerFormatter, "maximum");
		SpinnerBindingUtils.bindSpinner(getSpinnerClasses(), spinnerModel,
				unsignedIntegerFormatter);
		// The "binding" value is pushed into both the renderer and the predicate, so the
		// classifier list's display and its index handling both follow the style's current
		// binding.
		ValueModel bindingModel = adapter.getValueModel("binding");
		PropertyConnector.connectAndUpdate(bindingModel,
				classifierListCellRenderer, "binding");
		ClassifierBindingPredicate classifierBindingPredicate = new ClassifierBindingPredicate();
		PropertyConnector.connectAndUpdate(bindingModel,
				classifierBindingPredicate, "binding");
		// The selection index goes through a `PredicateIndexHolder` built on the predicate rather
		// than a plain holder, so the predicate takes part in classifier selection.
		Bindings.bind(
				getComboBoxClassifier(),
				new SelectionInList(BrewerStyle.CLASSIFIERS,
						adapter.getValueModel("classifier"),
						new PredicateIndexHolder(
								classifierBindingPredicate)));
		Bindings.bind(getComboBoxPaletteType(),
				new SelectionInList(BrewerStyle.PALETTES_TYPE, adapter
						.getValueModel("paletteType")));
		// Wraps the list object `getPalettes` returns at bind time, and selection writes the
		// style's "palette" property.
		SelectionInList<BrewerPalette> palettesSelectionInList = new SelectionInList<BrewerPalette>(
				brewerStyle.getPalettes(),
				adapter.getValueModel("palette"));
		Bindings.bind(getListPalettes(), palettesSelectionInList);
		// Run after binding so the palette preselected from the style is scrolled into view the
		// first time the panel is shown.
		ensurePaletteVisibility();
		// The cast requires the coloured-rules collection to be a `ListModel`, otherwise it throws
		// `ClassCastException`. No selection holder is given, so table selection is not written
		// back to the style.
		SelectionInList<ColoredRule> coloredRulesSelectionInList = new SelectionInList<ColoredRule>(
				(ListModel) brewerStyle.getColoredRules());
		Bindings.bind(getTableRules(), coloredRulesSelectionInList);
	}

	private BrewerStyle defaultBrewerStyle() {
		return (BrewerStyle) ProjectFactory.getInstance().getStyleFactory()
				.createBrewerStyle();
	}

	/**
	 * With no selection the index is -1, and `JList` then finds no cell bounds and does not
	 * scroll.
	 */
	private void ensurePaletteVisibility() {
		getListPalettes().ensureIndexIsVisible(
				getListPalettes().getSelectedIndex());
	}

	private BrewerStyle getBrewerStyle(Style style) {
		// Equivalent to an instanceof test, except that a null style throws `NullPointerException`
		// from `getClass`.
		return BrewerStyle.class.isAssignableFrom(style.getClass()) ? (BrewerStyle) style
				: defaultBrewerStyle();
	}

	private JComboBox getComboBoxAttribute() {
		if (comboBoxAttribute == null) {
			comboBoxAttribute = new JComboBox();
			comboBoxAttribute.setRenderer(new ListCellRendererAttribute());
		}
		return comboBoxAttribute;
	}

	private JComboBox getComboBoxClassifier() {
		if (comboBoxClassifier == null) {
			comboBoxClassifier = new JComboBox();
			comboBoxClassifier.setRenderer(classifierListCellRenderer);
		}
		return comboBoxClassifier;
	}

	private JComboBox getComboBoxPaletteType() {
		if (comboBoxPaletteType == null) {
			comboBoxPaletteType = new JComboBox();
			comboBoxPaletteType.setRenderer(new PaletteTypeListCellRenderer());
		}
		return comboBoxPaletteType;
	}

	private JLabel getLabelAttribute() {
		if (labelAttribute == null) {
			labelAttribute = new JLabel(
					WelnorenLocale.getWelnorenString("Attribute.text")); //$NON-NLS-1$
		}
		return labelAttribute;
	}

	private JLabel getLabelClasses() {
		if (labelClasses == null) {
			labelClasses = new JLabel(WelnorenLocale.getWelnorenString(
					"Classes.text")); //$NON-NLS-1$
		}
		return labelClasses;
	}

	private JLabel getLabelClassifier() {
		if (labelClassifier == null) {
			labelClassifier = new JLabel(WelnorenLocale.getWelnorenString(
					"Classifier.text")); //$NON-NLS-1$
		}
		return labelClassifier;
	}

	private JLabel getLabelPalettes() {
		if (labelPalettes == null) {
			labelPalettes = new JLabel(WelnorenLocale.getWelnorenString(
					"Palettes.text")); //$NON-NLS-1$
		}
		return labelPalettes;
	}

	private JComponent getLabelRules() {
		if (labelRules == null) {
			labelRules = new JLabel(
					WelnorenLocale.getWelnorenString("Rules.text")); //$NON-NLS-1$
		}
		return labelRules;
	}

	private JLabel getLabelShow() {
		if (labelShow == null) {
			labelShow = new JLabel(
					WelnorenLocale.getWelnorenString("Show.text")); //$NON-NLS-1$
		}
		return labelShow;
	}

	private JList getListPalettes() {
		if (listPalettes == null) {
			listPalettes = new JList();
			listPalettes.setCellRenderer(new BrewerPaletteListCellRenderer());
			// Keeps the selected palette visible whenever the selection changes, including changes
			// driven by the bound model.
			listPalettes.addListSelectionListener(new ListSelectionListener() {

				@Override
				public void valueChanged(ListSelectionEvent e) {
					ensurePaletteVisibility();
				}
			});
		}
		return listPalettes;
	}

	private JPanel getPanelClassif() {
		if (panelClassif == null) {
			panelClassif = new JPanel();
			// A new `JPanel` defaults to `FlowLayout`, which is why this cast succeeds.
			FlowLayout flowLayout = (FlowLayout) panelClassif.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			panelClassif.add(getLabelAttribute());
			panelClassif.add(getComboBoxAttribute());
			panelClassif.add(getLabelClasses());
			panelClassif.add(getSpinnerClasses());
			panelClassif.add(getLabelClassifier());
			panelClassif.add(getComboBoxClassifier());
		}
		return panelClassif;
	}

	private JPanel getPanelPalettes() {
		if (panelPalettes == null) {
			panelPalettes = new JPanel();
			GridBagLayout gblPanelPalettes = new GridBagLayout();
			gblPanelPalettes.rowWeights = new double[] { 0.0, 0.0 };
			gblPanelPalettes.columnWeights = new double[] { 1.0 };
			panelPalettes.setLayout(gblPanelPalettes);
			GridBagConstraints gbcPanelShowPalette = new GridBagConstraints(0,
					0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0);
			panelPalettes.add(getPanelShowPalette(), gbcPanelShowPalette);
			panelPalettes.add(getScrollPane(), new GridBagConstraints(0, 1, 1,
					1, 1.0, 1.0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
		}
		return panelPalettes;
	}

	private JPanel getPanelRules() {
		if (panelRules == null) {
			panelRules = new JPanel();
			GridBagLayout gblPanelRules = new GridBagLayout();
			panelRules.setLayout(gblPanelRules);
			panelRules.add(getTitledSeparatorRules(), new GridBagConstraints(0,
					0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
			panelRules.add(getScrollPaneRules(), new GridBagConstraints(0, 1, 1,
					1, 1.0, 1.0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
		}
		return panelRules;
	}

	private JPanel getPanelShowPalette() {
		if (panelShowPalette == null) {
			panelShowPalette = new JPanel();
			FlowLayout flowLayout = (FlowLayout) panelShowPalette.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			panelShowPalette.add(getLabelShow());
			panelShowPalette.add(getComboBoxPaletteType());
		}
		return panelShowPalette;
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getListPalettes());
		}
		return scrollPane;
	}

	private JScrollPane getScrollPaneRules() {
		if (scrollPaneRules == null) {
			scrollPaneRules = new JScrollPane();
			scrollPaneRules.setViewportView(getTableRules());
		}
		return scrollPaneRules;
	}

	private JSpinner getSpinnerClasses() {
		if (spinnerClasses == null) {
			spinnerClasses = new JSpinner();
		}
		return spinnerClasses;
	}

	/**
	 * Colour cells get a dedicated renderer and editor registered by class. The header is removed
	 * and the viewport is sized to show 12 rows.
	 */
	private JTable getTableRules() {
		if (tableRules == null) {
			tableRules = new JTable();
			tableRules.setModel(new RulesAbstractTableModelAdapter());
			tableRules.setDefaultRenderer(Color.class,
					new ColorTableCellRenderer(true));
			tableRules.setDefaultEditor(Color.class, new ColoredRuleEditor());
			tableRules.setTableHeader(null);
			TableUtils.setVisibleRowCount(tableRules, 12);
		}
		return tableRules;
	}

	private TitledSeparator getTitledSeparator() {
		if (titledSeparator == null) {
			titledSeparator = new TitledSeparator();
			titledSeparator.setSeparatorBorder(new PartialEtchedBorder(2));
			titledSeparator.setLabelComponent(getLabelPalettes());
		}
		return titledSeparator;
	}

	private TitledSeparator getTitledSeparatorRules() {
		if (titledSeparatorRules == null) {
			titledSeparatorRules = new TitledSeparator();
			titledSeparatorRules.setSeparatorBorder(new PartialEtchedBorder(2));
			titledSeparatorRules.setLabelComponent(getLabelRules());
		}
		return titledSeparatorRules;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Only rows 2 and 3, the palettes and the rules, receive extra vertical space when the
		// panel grows.
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 1.0, 1.0 };
		gridBagLayout.columnWeights = new double[] { 1.0 };
		setLayout(gridBagLayout);
		add(getPanelClassif(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 5, 0), 0, 0));
		add(getTitledSeparator(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 5, 0), 0, 0));
		add(getPanelPalettes(), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 5, 0), 0, 0));
		GridBagConstraints gbcTitledSeparatorRules = new GridBagConstraints();
		gbcTitledSeparatorRules.insets = new Insets(0, 0, 5, 0);
		gbcTitledSeparatorRules.fill = GridBagConstraints.BOTH;
		gbcTitledSeparatorRules.gridx = 0;
		gbcTitledSeparatorRules.gridy = 3;
		GridBagConstraints gbcPanelRules = new GridBagConstraints();
		// A grid height of 0 is `GridBagConstraints.REMAINDER`, so the rules panel spans from row
		// 3 to the last row.
		gbcPanelRules.gridheight = 0;
		gbcPanelRules.insets = new Insets(0, 0, 5, 0);
		gbcPanelRules.fill = GridBagConstraints.BOTH;
		gbcPanelRules.gridx = 0;
		gbcPanelRules.gridy = 3;
		add(getPanelRules(), gbcPanelRules);
	}

	/**
	 * Throws `NullPointerException` unless `bind` ran, which happens only through the layer
	 * constructor.
	 */
	public void release() {
		adapter.release();
	}

}
