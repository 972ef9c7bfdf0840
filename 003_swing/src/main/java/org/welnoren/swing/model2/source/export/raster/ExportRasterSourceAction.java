/*
 * Opens a save dialog that exports a raster source as GeoTIFF. actionPerformed reads the source
 * from the value model, looks up an exporter bean for it, and installs that exporter in the only
 * file filter. The chooser's approveSelection validates the name and confirms overwriting. It then
 * runs the export and closes the dialog only when the export succeeds. The generator supplies the
 * file shown first.
 */
package org.welnoren.swing.model2.source.export.raster;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.filechooser.filter.export.geotiff.GeoTiffExporterFileFilter;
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
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;
import org.util.swing.io.FileNameValidatorUtils;

public class ExportRasterSourceAction extends AbstractAction {

	private final ValueModel rasterSourceModel;
	private final Generator<File> selectedFileGenerator;

	private static final Logger LOGGER = LoggerFactory
			.getLogger(ExportRasterSourceAction.class);
	
	/**
	 * Takes a value model so the raster source is read each time the action runs, not when the
	 * action is built.
	 */
	public ExportRasterSourceAction(String name,
			ValueModel rasterSourceModel, Generator<File> selectedFileGenerator) {
		super(name);
		this.rasterSourceModel = rasterSourceModel;
		this.selectedFileGenerator = selectedFileGenerator;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final RasterSource rasterSource = ValueModelUtils.getModelValue(
				rasterSourceModel, RasterSource.class);
		LOGGER.info("Exporting raster source '{}'", rasterSource.getName());
		final JFileChooser fileChooser = new JFileChooser(
				CurrentPathFactory.getCurrentPath().getPath()) {

			@Override
			public void approveSelection() {
				File selectedFile = getSelectedFile();
				// Stores the selection as the shared current path before any check. The next
				// chooser opens from it even when this name is rejected.
				CurrentPathFactory.getCurrentPath().setPath(selectedFile);
				if (!FileNameValidatorUtils.validateFileName(this,
						selectedFile, new FileNameValidator())) {
					return;
				}
				// An existing file needs confirmation. A refusal, like an invalid name, returns
				// without super.approveSelection and leaves the dialog open.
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
							"Exporting raster source '{}' in file '{}'",
							rasterSource.getName(), selectedFile);

					// The cast holds because the GeoTIFF filter is the only filter and the
					// accept-all filter is turned off.
					ExporterFileFilter exporterFileFilter = (ExporterFileFilter) getFileFilter();
					// Runs synchronously on the event thread. Any exception is logged and shown,
					// and the dialog stays open for another try.
					exporterFileFilter.exportTo(selectedFile);
					super.approveSelection();
				} catch (Exception e) {
					LOGGER.error("",
							e);
					JOptionPaneException.showExceptionDialog(this,
							e);
				} finally {
					// Restores the normal cursor after success or failure.
					WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
				}

			}

			@Override
			public File getSelectedFile() {
				// Returns the typed file with the active filter's extension applied, so
				// validation, the overwrite check and the export all use that name. With no filter
				// the raw selection is returned.
				return getFileFilter() == null ? super.getSelectedFile()
						: ((ExtensionFileFilter) getFileFilter()).appendExtension(super
								.getSelectedFile());
			}

		};

		// The exporter bean is fetched on each click with the current raster source as its
		// argument.
		FileExporter geotiffExporter = BeanProvider
				.getBean("geotiffExporter", FileExporter.class,
						rasterSource);
		fileChooser.setFileFilter(new GeoTiffExporterFileFilter(
				geotiffExporter));
		// With accept-all off, the GeoTIFF filter remains the active one.
		fileChooser.setAcceptAllFileFilterUsed(false);

		FileChooserUtils.installFileNameFormatterInFileChooser(fileChooser);
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);

		// Initialize shown file
		fileChooser.setSelectedFile(selectedFileGenerator.fn());

		// Blocks until the dialog closes. The export itself has already run inside
		// approveSelection.
		fileChooser.showSaveDialog(SwingUtilities
				.getWindowAncestor(e.getSource()));		
	}
}
