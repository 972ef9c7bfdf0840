/*
 * Imports a data fusion from a file into an existing fusion by supplying the hooks of
 * AbstractImportAction. The chooser hook sets the data directory and the xml fusion filter. File
 * validation and loading use beans that share the import cache. The loaded fusion is checked by a
 * FusionValidator against the feature source and FIS cache. applying copies its inputs and
 * aggregates into the held fusion.
 */
package org.welnoren.swing.model2.process.data.fusion.io;

import com.google.common.cache.LoadingCache;
import com.jgoodies.validation.ValidationResult;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.fispro.fis.caching.FisCache;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.FusionValidator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.DataDirectoryUtils;
import org.util.io.FileImporter;
import org.util.jgoodies.validation.file.FileValidator;
import org.util.spring.BeanProvider;
import org.util.swing.action.AbstractImportAction;

public class ImportFusionAction extends AbstractImportAction<DataFusion> {

	private final DataFusion fusion;
	private final FisCache fisCache;
	private final LoadingCache<File, Object> importCache;
	private final FeatureSource featureSource;

	@Override
	protected boolean applyImport(DataFusion importedFusion, ActionEvent e) {
		// The held fusion object is kept and only its inputs and then its aggregates are replaced.
		// Returning true reports that the import was applied.
		fusion.setInputs(importedFusion.getInputs());
		fusion.setAggregates(importedFusion.getAggregates());
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected DataFusion importFile(FileFilter fileFilter, File file) {
		// A new importer bean is requested for each file and given the feature source, FIS cache
		// and import cache. The unchecked cast is needed because the lookup is made with the raw
		// FileImporter class.
		FileImporter<DataFusion> fusionFileImporter = (FileImporter<DataFusion>) BeanProvider
				.getBean("fusionFileImporter", FileImporter.class, featureSource,
						fisCache, importCache);
		return fusionFileImporter.importFrom(file);
	}

	@Override
	protected void installFileChooser(JFileChooser fileChooser) {
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		fileChooser.setFileFilter(new FusionFileFilter());
	}

	@Override
	protected ValidationResult validateFile(FileFilter fileFilter, File file) {
		// The validator bean is given the same import cache that the importer receives.
		return BeanProvider
				.getBean("fusionFileValidator", FileValidator.class,
						importCache).validate(file);
	}

	@Override
	protected ValidationResult validateImport(DataFusion importedFusion) {
		// A fresh validator is built for each imported fusion. It checks against the same feature
		// source and FIS cache that the importer uses.
		FusionValidator fusionValidator = new FusionValidator(featureSource,
				fisCache);
		return fusionValidator.validate(importedFusion);
	}

	public ImportFusionAction(DataFusion fusion, FisCache fisCache,
			LoadingCache<File, Object> importCache, FeatureSource featureSource) {
		this.fusion = fusion;
		this.fisCache = fisCache;
		this.importCache = importCache;
		this.featureSource = featureSource;
	}

}
