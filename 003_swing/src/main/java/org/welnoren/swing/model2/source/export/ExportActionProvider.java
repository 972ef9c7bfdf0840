/*
 * Picks a Swing export action by source kind. A visit call with a FeatureSource builds a feature
 * export action, and one with a RasterSource builds a raster export action, each from the stored
 * name, source model and file generator. The caller reads the result afterwards with
 * getExportAction.
 */
package org.welnoren.swing.model2.source.export;

import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.welnoren.swing.model2.source.export.raster.ExportRasterSourceAction;

public class ExportActionProvider extends SourceAdapter {

	private final String actionName;
	private final ValueModel sourceModel;
	private final Generator<File> fileGenerator;
	/**
	 * Overwritten by each visit call and null until the first one runs, so getExportAction returns
	 * null when no visit has happened.
	 */
	private Action exportAction;

	@Override
	public void visit(FeatureSource featureSource) {
		exportAction = new ExportFeatureSourceAction(actionName, sourceModel,
				fileGenerator);
	}

	@Override
	public void visit(RasterSource rasterSource) {
		exportAction = new ExportRasterSourceAction(actionName, sourceModel,
				fileGenerator);
	}

	public ExportActionProvider(String actionName, ValueModel sourceModel,
			Generator<File> fileGenerator) {
		super();
		this.actionName = actionName;
		this.sourceModel = sourceModel;
		this.fileGenerator = fileGenerator;
	}

	public Action getExportAction() {
		return exportAction;
	}

}
