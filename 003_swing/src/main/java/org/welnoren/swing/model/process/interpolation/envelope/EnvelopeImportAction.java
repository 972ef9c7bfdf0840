/*
 * Swing action that lets the user pick a file and stores the imported interpolation envelope in a
 * value model. actionPerformed opens a file chooser whose filters come from getImporters; the
 * chooser's overridden approveSelection runs the import through the selected filter before the
 * dialog closes. For CSV files a settings dialog bound to a DataPointCSVAdapter is shown first,
 * and cancelling it abandons the import. Failures are shown in an exception dialog and leave the
 * chooser open.
 */
package org.welnoren.swing.model.process.interpolation.envelope;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import lombok.Cleanup;

import org.welnoren.data.point.csv.DataPointCSV;
import org.welnoren.data.point.csv.DataPointCSVModel;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.data.point.csv.DataPointCSVAdapter;
import org.welnoren.swing.data.point.csv.DefaultDataPointCSVAdapter;
import org.welnoren.swing.data.point.csv.JPanelDataPointCSV;
import org.util.io.current.CurrentPathFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.filechooser.FileChooserUtils;

public class EnvelopeImportAction extends AbstractAction {

	private final ValueModel envelopeModel;
	private final CoordinateSystem coordinateSystem;

	public EnvelopeImportAction(ValueModel envelopeModel,
			CoordinateSystem coordinateSystem) {
		super(WelnorenLocale.getWelnorenString("Import.text") + "...");
		this.envelopeModel = envelopeModel;
		this.coordinateSystem = coordinateSystem;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// The chooser starts in the shared current path.
		JFileChooser fileChooser = new JFileChooser(CurrentPathFactory
				.getCurrentPath().getPath()) {

			@Override
			public void approveSelection() {
				File selectedFile = getSelectedFile();
				// The current path is updated before the import, so the update holds even when the
				// import fails or is cancelled.
				CurrentPathFactory.getCurrentPath().setPath(selectedFile);

				try {
					// The wait cursor is reset in the finally block, so success, cancel and
					// failure all restore the default cursor.
					WindowUtilities.setCursor(this,
							java.awt.Frame.WAIT_CURSOR);
					// Only the CSV filter gets a settings dialog; every other filter imports the
					// file directly.
					if (getFileFilter() instanceof CSVEnvelopeImporterFileFilter) {
						DataPointCSV dataPointCSV = new DataPointCSVModel(
								getSelectedFile());
						dataPointCSV
								.setCoordinateSystem(coordinateSystem);
						// @Cleanup calls release on the adapter when this block ends, whether by
						// normal exit, the early return or an exception.
						@Cleanup("release")
						DataPointCSVAdapter dataPointCSVAdapter = new DefaultDataPointCSVAdapter(
								dataPointCSV, Range.singleton(2));

						JPanelDataPointCSV jPanelDataPointCSV = new JPanelDataPointCSV();
						jPanelDataPointCSV
								.bindDataPointCSVAdapter(dataPointCSVAdapter);
						// the import is abandoned unless the CSV settings are confirmed
						if (JOptionPane.showOptionDialog(
								SwingUtilities
										.getWindowAncestor(this),
								jPanelDataPointCSV, "",
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.PLAIN_MESSAGE, null,
								dataPointCSVAdapter
										.getOptions(),
								dataPointCSVAdapter
										.getInitialOption()) != JOptionPane.OK_OPTION) {
							// Returning before super.approveSelection keeps the chooser open on
							// the same file.
							return;
						}
					}
					// The cast holds because only EnvelopeImporterFileFilter instances are
					// installed and the accept-all filter is switched off below.
					getEnvelopeModel()
							.setValue(((EnvelopeImporterFileFilter) getFileFilter())
									.importFrom(selectedFile));
				} catch (Exception exception) {
					// Any failure, including checked exceptions from CSVEnvelope passed on through
					// @SneakyThrows, is shown here, and returning keeps the chooser open so
					// another file can be tried.
					JOptionPaneException.showExceptionDialog(this,
							exception);
					return;
				} finally {
					WindowUtilities.setCursor(this,
							java.awt.Frame.DEFAULT_CURSOR);
				}
				// Reached only after a successful import, so the chooser closes with the envelope
				// already stored.
				super.approveSelection();
			}
		};
		// Each call makes that filter the selected one, so the last importer in the list is the
		// filter that is preselected.
		for (EnvelopeImporterFileFilter fileFilter : getImporters()) {
			fileChooser.setFileFilter(fileFilter);
		}
		FileChooserUtils.removeSelectionOnFileFilterChange(fileChooser);
		// Leaves only the importer filters selectable.
		fileChooser.setAcceptAllFileFilterUsed(false);
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		// showOpenDialog is modal, so this returns once the chooser closes, after any import has
		// finished.
		fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(e
				.getSource()));
	}

	private ValueModel getEnvelopeModel() {
		return envelopeModel;
	}

	/**
	 * Protected so subclasses can offer more formats; each filter returned must also import,
	 * because approveSelection calls importFrom on whichever filter is selected.
	 */
	protected Iterable<? extends EnvelopeImporterFileFilter> getImporters() {
		return Arrays
				.asList(new CSVEnvelopeImporterFileFilter(
						new CSVEnvelopeImporter()));
	}
}
