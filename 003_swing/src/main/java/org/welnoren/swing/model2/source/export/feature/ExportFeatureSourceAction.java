/*
 * Opens a save dialog that exports a feature source to CSV or shapefile. actionPerformed reads the
 * source from the value model on each click and builds a file chooser with two exporter filters,
 * so the filter the user picks decides the format. The chooser's approveSelection validates the
 * name, asks before overwriting, runs the export of the active filter, and closes the dialog only
 * when that succeeds. The generator supplies the file shown first.
 */
package org.welnoren.swing.model2.source.export.feature;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.export.source.SourceFileGenerator;
import org.welnoren.model2.export.source.feature.csv.CsvExporter;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.filechooser.filter.export.shapefile.ShapefileExporterFileFilter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.io.FileExporter;
import org.util.io.FileNameValidator;
import org.util.io.current.CurrentPathFactory;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.dialog.JOptionPaneFileExist;
import org.util.swing.filechooser.FileChooserUtils;
import org.util.swing.filechooser.filter.export.ExporterFileFilter;
import org.util.swing.filechooser.filter.export.csv.CsvExporterFileFilter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;
import org.util.swing.io.FileNameValidatorUtils;

public class ExportFeatureSourceAction extends AbstractAction {

	private final ValueModel featureSourceModel;
	private final Generator<File> selectedFileGenerator;

	private static final Logger LOGGER = LoggerFactory
			.getLogger(ExportFeatureSourceAction.class);

	/**
	 * Both convenience constructors wrap a fixed source in a ValueHolder, so the exported source
	 * never changes later. This one also derives the initial file from the source itself.
	 */
	public ExportFeatureSourceAction(String name, FeatureSource featureSource) {
		this(name, new ValueHolder(featureSource),
				new SourceFileGenerator(featureSource));
	}

	public ExportFeatureSourceAction(String name, FeatureSource featureSource,
			Generator<File> selectedFileGenerator) {
		this(name, new ValueHolder(featureSource), selectedFileGenerator);
	}

	public ExportFeatureSourceAction(String name,
			ValueModel featureSourceModel, Generator<File> selectedFileGenerator) {
		super(name);
		this.featureSourceModel = featureSourceModel;
		this.selectedFileGenerator = selectedFileGenerator;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// Read at click time, so a model changed after construction exports its current source.
		final FeatureSource featureSource = ValueModelUtils.getModelValue(
				featureSourceModel, FeatureSource.class);
		LOGGER.info("Exporting feature source '{}'", featureSource.getName());
		final JFileChooser fileChooser = new JFileChooser(
				CurrentPathFactory.getCurrentPath().getPath()) {

			@Override
			public void approveSelection() {
				File selectedFile = getSelectedFile();
				// Records the selection as the shared current path before any check. The next
				// chooser then starts there even when this name is rejected.
				CurrentPathFactory.getCurrentPath().setPath(selectedFile);
				if (!FileNameValidatorUtils.validateFileName(this,
						selectedFile, new FileNameValidator())) {
					return;
				}
				// Only an existing regular file prompts. Returning without super.approveSelection
				// keeps the dialog open for another choice.
				if (selectedFile.isFile()) {
					boolean replace = JOptionPaneFileExist.replaceFile(this,
							selectedFile);
					if (!replace) {
						return;
					}
				}
				try {
					WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
					LOGGER.info(
							"Exporting feature source '{}' in file '{}'",
							featureSource.getName(), selectedFile);

					// The export runs synchronously on the event thread under the wait cursor, in
					// the format of whichever filter is active.
					ExporterFileFilter exporterFileFilter = (ExporterFileFilter) getFileFilter();
					exporterFileFilter.exportTo(selectedFile);
					// Reached only after a successful export. On an exception the error is logged
					// and shown, and the dialog stays open.
					super.approveSelection();
				} catch (Exception e) {
					LOGGER.error("",
							e);
					JOptionPaneException.showExceptionDialog(this,
							e);
				} finally {
					// Restores the cursor after both success and failure.
					WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
				}

			}

			@Override
			public File getSelectedFile() {
				// Applies the active filter's extension to the typed file, so validation, the
				// overwrite check and the export all see the same final name. With no filter the
				// raw selection is returned.
				return getFileFilter() == null ? super.getSelectedFile()
						: ((ExtensionFileFilter) getFileFilter()).appendExtension(super
								.getSelectedFile());
			}

		};

		// CSV exports the raw source, while the shapefile exporter below gets the source returned
		// by the validShapefileFeatureSource bean.
		CsvExporter csvExporter = new CsvExporter(featureSource);
		fileChooser.setFileFilter(new CsvExporterFileFilter(
				csvExporter));

		FeatureSource validShapefileFeatureSource = BeanProvider.getBean(
				"validShapefileFeatureSource", FeatureSource.class,
				featureSource);
		FileExporter shapeExporter = BeanProvider
				.getBean("shapefileExporter",
						FileExporter.class, validShapefileFeatureSource);
		// The last filter set is the active one when the dialog opens, so shapefile is preselected
		// over CSV.
		fileChooser.setFileFilter(new ShapefileExporterFileFilter(
				shapeExporter));
		// Without the accept-all filter, getFileFilter returns one of the exporter filters, which
		// is what the casts in approveSelection and getSelectedFile rely on.
		fileChooser.setAcceptAllFileFilterUsed(false);

		FileChooserUtils.installFileNameFormatterInFileChooser(fileChooser);
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);

		// Initialize shown file
		fileChooser.setSelectedFile(selectedFileGenerator.fn());

		// Blocks until the dialog closes. The return value is unused because the export already
		// happened inside approveSelection.
		fileChooser.showSaveDialog(SwingUtilities
				.getWindowAncestor(e.getSource()));
	}
}
