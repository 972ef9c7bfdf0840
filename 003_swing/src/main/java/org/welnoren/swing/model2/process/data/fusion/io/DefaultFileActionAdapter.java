/*
 * Assembles the open, save and save-as actions for a data fusion file behind one IOAdapter. The
 * constructor builds an opening side around ImportFusionAction and a saving side around an
 * exporter bean, the fusion and ExportFusionAction, then combines them. Every getter delegates to
 * that combined adapter. A File-keyed import cache from the bean provider is handed to the import
 * action and cleared on release.
 */
package org.welnoren.swing.model2.process.data.fusion.io;

import com.google.common.cache.LoadingCache;

import java.io.File;

import javax.swing.Action;

import org.fispro.fis.caching.FisCache;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.feature.source.FeatureSource;
import org.util.io.FileExportable;
import org.util.io.FileExporter;
import org.util.spring.BeanProvider;
import org.util.swing.action.ExportableAction;
import org.util.swing.action.ImportableAction;
import org.util.swing.action.PerformableAction;
import org.util.swing.io.DefaultFileExportable;
import org.util.swing.object.io.DefaultIOAdapter;
import org.util.swing.object.io.IOAdapter;
import org.util.swing.object.io.open.DefaultOpenableAdapter;
import org.util.swing.object.io.open.OpenableAdapter;
import org.util.swing.object.io.save.DefaultSaveableAdapter;
import org.util.swing.object.io.save.SaveableAdapter;

public class DefaultFileActionAdapter implements FileActionAdapter {

	/**
	 * Obtained as the "importCache" bean when the object is created. The same reference goes to
	 * the import action, and release() invalidates all its entries.
	 */
	private final LoadingCache<File, Object> importCache = BeanProvider
			.getBean("importCache", LoadingCache.class);
	/**
	 * Not final because a helper called from the constructor assigns it. Every getter and
	 * release() dereference it.
	 */
	private IOAdapter ioAdapter;

	public DefaultFileActionAdapter(DataFusion dataFusion, FisCache fisCache,
			FeatureSource featureSource) {
		initializeIoAdapter(dataFusion, fisCache, featureSource);
	}

	@Override
	public Action getOpenAction() {
		return ioAdapter.getOpenableAdapter().getOpenAction();
	}

	@Override
	public PerformableAction getSaveableAction() {
		return ioAdapter.getSaveableAdapter().getSaveableAction();
	}

	@Override
	public Action getSaveAction() {
		return ioAdapter.getSaveableAdapter().getSaveAction();
	}

	@Override
	public Action getSaveAsAction() {
		return ioAdapter.getSaveableAdapter().getSaveAsAction();
	}

	private void initializeIoAdapter(DataFusion dataFusion, FisCache fisCache,
			FeatureSource featureSource) {
		OpenableAdapter openableAdapter = initializeOpenable(dataFusion,
				fisCache, featureSource);
		SaveableAdapter saveableAdapter = initializeSaveable(dataFusion,
				featureSource);
		this.ioAdapter = new DefaultIOAdapter(openableAdapter, saveableAdapter);
	}

	private OpenableAdapter initializeOpenable(DataFusion dataFusion,
			FisCache fisCache, FeatureSource featureSource) {
		ImportableAction<?> importAction = new ImportFusionAction(dataFusion,
				fisCache, importCache, featureSource);
		return new DefaultOpenableAdapter(
				WelnorenLocale.getWelnorenString("OpenFusion.text"), importAction);
	}

	private SaveableAdapter initializeSaveable(DataFusion dataFusion,
			FeatureSource featureSource) {
		String saveableMessage = WelnorenLocale.getWelnorenString("SaveFusion.text");
		String saveableTitle = WelnorenLocale.getWelnorenString("Save.text");
		// The exporter bean is requested with dataFusion as an argument, so the exporter is built
		// for this particular fusion.
		FileExporter fileExporter = BeanProvider.getBean(
				"fusionFileExporter", FileExporter.class, dataFusion);
		FileExportable fileExportable = new DefaultFileExportable(fileExporter);
		ExportableAction exportAction = new ExportFusionAction(dataFusion,
				featureSource.getName());
		// The localized "SaveFusion.text" string is passed twice, as saveableMessage and again as
		// a later argument, next to "SaveFusionAs.text" and the export action.
		return new DefaultSaveableAdapter(dataFusion, saveableMessage,
				saveableTitle, WelnorenLocale.getWelnorenString("SaveFusion.text"),
				fileExportable,
				WelnorenLocale.getWelnorenString("SaveFusionAs.text"), exportAction);
	}

	@Override
	public void release() {
		// The IOAdapter is released first, and then every cached import entry is discarded.
		this.ioAdapter.release();
		importCache.invalidateAll();
	}

}
