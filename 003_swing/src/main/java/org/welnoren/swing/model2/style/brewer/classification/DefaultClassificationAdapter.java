/*
 * Builds and holds the presentation models that a classification panel binds to. All of them are
 * backed by one bean adapter over the classification, so edits go straight into its properties.
 * The palette list depends on both the palette type and the class count, and two listeners reload
 * it when either one changes. A wrapper detaches the class count listener while a palette type
 * change runs, and release tears down the selection lists and the adapter.
 */
package org.welnoren.swing.model2.style.brewer.classification;

import com.google.common.base.Predicate;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Iterables;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.collect.ArrayListModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.Action;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.style.brewer.BrewerStyleConstants;
import org.welnoren.model2.style.brewer.classification.Classification;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.classification.palette.type.PaletteType;
import org.welnoren.swing.model2.style.brewer.classes.ClassesChangeHandler;
import org.welnoren.swing.model2.style.brewer.classifier.ClassifierListCellRenderer;
import org.welnoren.swing.model2.style.brewer.palette.PalettesChangeHandler;
import org.welnoren.swing.model2.style.brewer.palette.type.PaletteTypeChangeHandler;
import org.util.jgoodies.binding.list.PredicateValueIndexHolder;
import org.util.spring.BeanProvider;
import org.util.swing.text.NumberFormatterUtils;

public class DefaultClassificationAdapter implements ClassificationAdapter {

    /**
     * Observes the classification bean (the second constructor argument turns on change
     * observation) and hands out one value model per property name: channel, classifier, classes
     * and palette.
     */
    protected final BeanAdapter<Classification> classificationAdapter;

    private SelectionInList<Classifier> classifierSelectionInList;
    private ListCellRenderer<Classifier> classifierListCellRenderer;

    private SpinnerNumberModel classesSpinnerModel;
    private NumberFormatterUtils.UnsignedIntegerFormatter classesFormatter;
    /**
     * Kept as a field so the palette type wrapper can detach it and add it back.
     */
    private PropertyChangeListener classesChangeHandler;

    /**
     * Holds the chosen palette type; it is a standalone holder, not a property of the
     * classification.
     */
    private ValueModel paletteTypeModel;
    private SelectionInList<PaletteType> paletteTypeSelectionInList;
    private SelectionInList<Palette> paletteSelectionInList;

    private Action classifyAction;

    /**
     * The order matters: the palette step reads the palette type model and the class count spinner
     * and formatter, so all of them must exist before it runs.
     */
    public DefaultClassificationAdapter(Classification classification, LoadingCache<MultiKey, Object> dataCache) {
        classificationAdapter = new BeanAdapter<Classification>(classification, true);
        initializeClassifier(dataCache);
        initializeClasses();
        initializePaletteType();
        initializePalettes();
        initializeClassifyAction();
    }

    @Override
    public ValueModel getChannelModel() {
        // Used by the classifier predicate and the classifier renderer, which both depend on the
        // channel.
        return classificationAdapter.getValueModel("channel");
    }

    private void initializeClasses() {
        // The spinner writes straight to the classes property. The default is used while that
        // property is null, and values stay between the minimum and maximum with a step of one.
        classesSpinnerModel = SpinnerAdapterFactory
                .createNumberAdapter(
                        classificationAdapter
                                .getValueModel("classes"),
                        BrewerStyleConstants.DEFAULT_CLASSES,
                        BrewerStyleConstants.MIN_CLASSES,
                        BrewerStyleConstants.MAX_CLASSES,
                        1);
        // The text formatter takes its bounds from the spinner, so typed and stepped values share
        // the same range.
        classesFormatter = NumberFormatterUtils.getUnsignedIntegerFormatter(
                Integer.class,
                classesSpinnerModel.getMinimum(),
                classesSpinnerModel.getMaximum());
    }

    private void initializeClassifier(LoadingCache<MultiKey, Object> dataCache) {
        // The classifier list comes from a bean built with the data cache.
        List<Classifier> availableClassifiers = (List<Classifier>) BeanProvider
                .getBean("availableClassifiers",
                		List.class, dataCache);
        // Whether a classifier may be chosen depends on the current channel, so the predicate is
        // built around the channel model.
        Predicate<Classifier> classifierEnabled = 
        		(Predicate<Classifier>) BeanProvider
                .getBean("classifierEnabled",
                		Predicate.class, getChannelModel());
        ValueModel selectionIndexHolder =
        		new PredicateValueIndexHolder(
        				availableClassifiers,
        				classifierEnabled);
        // The selection is written to the classifier property, while the index is kept by a holder
        // that is given the enabled predicate.
        classifierSelectionInList = new SelectionInList<Classifier>(
                availableClassifiers,
                classificationAdapter
                        .getValueModel("classifier"), selectionIndexHolder);
        classifierListCellRenderer = new ClassifierListCellRenderer(getChannelModel());
    }

    private void initializeClassifyAction() {
        // The action runs on the bean itself, taken from the adapter.
        classifyAction = new ClassifyAction(classificationAdapter.getBean());
    }

    private void initializePalettes() {
        // The palettes bean is copied into a list model, keyed by the current palette type and
        // class count.
        List<Palette> palettes = new ArrayListModel<Palette>(
                (List<Palette>) BeanProvider.getBean(
                        "palettes", List.class,
                        paletteTypeModel.getValue(),
                        classificationAdapter
                                .getValue("classes")));
        paletteSelectionInList = new SelectionInList<Palette>(
                palettes,
                classificationAdapter
                        .getValueModel("palette"));
        // Shared by both change paths, so a palette type change and a class count change refresh
        // the same palette selection.
        PropertyChangeListener palettesChangeHandler =
                new PalettesChangeHandler(paletteSelectionInList);
        PropertyChangeListener paletteTypeChangeHandler =
                new PaletteTypeChangeHandler(
                        classificationAdapter
                                .getValueModel("classes"),
                        classesSpinnerModel,
                        classesFormatter,
                        palettesChangeHandler);
        paletteTypeModel.addValueChangeListener(
                new PaletteTypeChangeListener(paletteTypeChangeHandler));
        // Registered on the classes property itself, so a class count change from the spinner or
        // from the bean reloads the palettes for the new count.
        classesChangeHandler =
                new ClassesChangeHandler(
                        classificationAdapter
                                .getValueModel("classes"),
                        paletteTypeModel,
                        palettesChangeHandler);
        classificationAdapter
                .getValueModel("classes")
                .addValueChangeListener(classesChangeHandler);
    }

    private void initializePaletteType() {
        List<PaletteType> availablePaletteTypes =
                (List<PaletteType>) BeanProvider.getBean(
                        "availablePaletteTypes",
                        List.class);
        // Starts at the first available palette type, or null when there are none.
        paletteTypeModel = new ValueHolder(Iterables.getFirst(availablePaletteTypes, null));
        paletteTypeSelectionInList = new SelectionInList<PaletteType>(
                availablePaletteTypes,
                paletteTypeModel);
    }

    @Override
    public void release() {
        // The selection lists are released before the bean adapter they read from.
        paletteSelectionInList.release();
        paletteTypeSelectionInList.release();
        classifierSelectionInList.release();
        classificationAdapter.release();
    }

    @Override
    public SelectionInList<Classifier> getClassifierSelectionInList() {
        return classifierSelectionInList;
    }

    @Override
    public ListCellRenderer<Classifier> getClassifierListCellRenderer() {
        return classifierListCellRenderer;
    }

    @Override
    public SpinnerNumberModel getClassesSpinnerModel() {
        return classesSpinnerModel;
    }

    @Override
    public NumberFormatterUtils.UnsignedIntegerFormatter getClassesFormatter() {
        return classesFormatter;
    }

    @Override
    public SelectionInList<PaletteType> getPaletteTypeSelectionInList() {
        return paletteTypeSelectionInList;
    }

    @Override
    public SelectionInList<Palette> getPaletteSelectionInList() {
        return paletteSelectionInList;
    }

    @Override
    public Action getClassifyAction() {
        return classifyAction;
    }

    /**
     * Detaches the classes change handler while the palette type handler
     * updates the classes, so the palettes are not reloaded twice.
     */
    private class PaletteTypeChangeListener implements PropertyChangeListener {

        private final PropertyChangeListener paletteTypeChangeHandler;

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Removal and re-adding target the same value model and the same listener instance, so
            // each event leaves one registration behind.
            classificationAdapter
                    .getValueModel("classes")
                    .removeValueChangeListener(classesChangeHandler);
            paletteTypeChangeHandler.propertyChange(evt);
            classificationAdapter
                    .getValueModel("classes")
                    .addValueChangeListener(classesChangeHandler);
        }

        public PaletteTypeChangeListener(
                PropertyChangeListener paletteTypeChangeHandler) {
            this.paletteTypeChangeHandler = paletteTypeChangeHandler;
        }

    }

}
