/*
 * Builds the Swing-side model of a variogram process: it computes an empirical variogram from the
 * features' locations and data, fits models to it, and offers a save action that writes the
 * fitting to a file. Nearly every collaborator is created by its getter on first request and
 * cached in a field. The constructor then wires them in a fixed order so each result flows onward:
 * data into the variogram computer, its result into both fitting computers and the adjustable
 * fitting, and their fitting results into the shared result adapter and the process's Fitting. A
 * listener refits whenever a named fitting property changes, and release removes that listener and
 * releases the variogram adapters.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.Validator;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.Action;
import javax.swing.JFileChooser;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.Attribute;
import org.welnoren.model.process.FeaturableProcess;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.model.process.variogram.VariogramProcess;
import org.welnoren.r.variogram.BoundariesModel;
import org.welnoren.r.variogram.VariogramComputerModel;
import org.welnoren.r.variogram.VariogramModel;
import org.welnoren.r.variogram.VariogramResult;
import org.welnoren.r.variogram.fitting.AdjustableFitting;
import org.welnoren.r.variogram.fitting.FittingResultModel;
import org.welnoren.r.variogram.persistence.XMLPersistence;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.model.AttributeAdapter;
import org.welnoren.swing.model.process.AbstractFeaturableProcessAdapter;
import org.welnoren.swing.model.process.FeaturableProcessAdapter;
import org.welnoren.swing.r.variogram.fitting.AdjustableFittingAdapter;
import org.welnoren.swing.r.variogram.fitting.DefaultFittingComputerAdapter;
import org.welnoren.swing.r.variogram.fitting.DefaultFittingComputerModel;
import org.welnoren.swing.r.variogram.fitting.FittingAdapter;
import org.welnoren.swing.r.variogram.fitting.FittingComputerAdapter;
import org.welnoren.swing.r.variogram.fitting.FittingComputerModel;
import org.welnoren.swing.r.variogram.fitting.FittingResultAdapter;
import org.locationtech.jts.geom.Point;
import org.util.io.FileNameUtils;
import org.util.io.FileNameValidator;
import org.util.io.current.CurrentPathFactory;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JOptionPaneAction;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.dialog.JOptionPaneFileExist;
import org.util.swing.dialog.JOptionPaneOption;
import org.util.swing.filechooser.FileChooserUtils;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.io.FileNameValidatorUtils;
import org.util.swing.jgoodies.binding.DefaultPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;

/**
 * The featurable-process adapter passed to the constructor supplies the locations, data and
 * attribute adapter used here.
 */
public abstract class VariogramProcessAdapter<T extends VariogramProcess> extends
		AbstractFeaturableProcessAdapter<VariogramProcess> {

	/**
	 * The same VariogramModel instance is shared by the variogram computer model and the variogram
	 * adapter, so both work from one configuration.
	 */
	private VariogramModel variogramModel;
	private VariogramAdapter variogramAdapter;
	private VariogramComputerModel variogramComputerModel;
	private VariogramComputerAdapter variogramComputerAdapter;

	private FittingComputerModel fittingComputerModel;
	private FittingComputerAdapter fittingComputerAdapter;

	private DefaultFittingComputerModel defaultFittingComputerModel;
	private DefaultFittingComputerAdapter defaultFittingComputerAdapter;

	private FittingChangeListener fittingChangeListener;

	/**
	 * Final and assigned partway through the constructor rather than on first request, so its
	 * getter returns null if anything calls it before that assignment.
	 */
	private final FittingResultAdapter fittingResultAdapter;
	private FittingAdapter fittingAdapter;

	private AdjustableFitting adjustableFitting;
	private AdjustableFittingAdapter adjustableFittingAdapter;

	/**
	 * Reruns the fitting computer when the fitting bean reports a change.
	 */
	private class FittingChangeListener implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// A null property name in a bean event stands for an unspecified set of changes; such
			// events are ignored, and only a named property triggers a refit.
			if (evt.getPropertyName() != null)
				try {
					getFittingComputerModel().compute();
				} catch (Exception exception) {
					// A failed refit is only printed to standard error and is not shown to the
					// user.
					exception.printStackTrace();
				}
		}

	}

	/**
	 * Shows a save dialog and writes the process's current Fitting through XMLPersistence to a
	 * file with the variogram extension.
	 */
	private class SaveAsAction extends JOptionPaneAction {

		private static final String VARIOGRAM_EXTENSION = "variogram";

		public SaveAsAction() {
			super(WelnorenLocale.getWelnorenString("SaveAs.text") + "...");
		}

		public void actionPerformed(ActionEvent e) {
			// The chooser opens in the shared current path and overrides approveSelection, so
			// validation and export run before the dialog closes; any early return keeps the
			// dialog open.
			final var fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {
				@Override
				public void approveSelection() {
					var selectedFile = getSelectedFile();
					// The current path is updated before validation, so this happens even when the
					// name is then rejected.
					CurrentPathFactory.getCurrentPath().setPath(selectedFile);
					if (!FileNameValidatorUtils.validateFileName(this, selectedFile,
							(Validator) new FileNameValidator())) {
						return;
					}
					// An existing file is overwritten only after the user confirms the
					// replacement.
					if (selectedFile.isFile()
							&& !JOptionPaneFileExist.replaceFile(this, selectedFile)) {
						return;
					}
					// Export errors are shown in a dialog and the chooser stays open, so another
					// name can be tried.
					try {
						XMLPersistence.getInstance()
								.exportTo(
										VariogramProcessAdapter.this.getBean()
												.getFitting(), selectedFile);
					} catch (Exception exception) {
						JOptionPaneException.showExceptionDialog(this, exception);
						return;
					}
					// Only after a successful export is the chooser closed and the enclosing
					// option-pane action run with the original event.
					super.approveSelection();
					SaveAsAction.super.actionPerformed(e);
				}

				@Override
				public File getSelectedFile() {
					// Every read of the selection, including those in approveSelection, goes
					// through this override, so validation, the overwrite check and the export all
					// use the name with the variogram extension applied.
					return FileNameUtils.addExtensionToFile(super.getSelectedFile(),
							VARIOGRAM_EXTENSION);
				}
			};
			fileChooser.setFileFilter(new DefaultExtensionFileFilter(
					WelnorenLocale.getWelnorenString("VariogramFile.text"),
					VARIOGRAM_EXTENSION));
			fileChooser.setAcceptAllFileFilterUsed(false);
			// The proposed name is the source layer's name with forbidden file-name characters
			// removed.
			fileChooser.setSelectedFile(new File(FileNameUtils.removeForbiddenFileNameCharacters(VariogramProcessAdapter.this.getBean()
					.getFeaturableProcess().getSourceLayer().getName())));
			FileChooserUtils.installFileNameFormatterInFileChooser(fileChooser);
			DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
			// The dialog is parented to the window holding the component that fired the action.
			fileChooser.showSaveDialog(SwingUtilities.getWindowAncestor(e.getSource()));
		}
	}

	/**
	 * Read-only converter that turns the variogram result into a Boolean that is true when the
	 * result is not empty; it expects a non-null result, since it calls isEmpty on it.
	 */
	private class VariogramEmptyConverter extends AbstractConverter {

		public VariogramEmptyConverter(ValueModel subject) {
			super(subject);
		}

		@Override
		public Object convertFromSubject(Object subjectValue) {
			VariogramResult variogramResult = (VariogramResult) subjectValue;
			return !variogramResult.isEmpty();
		}

		/**
		 * Writes are ignored because the Boolean cannot be mapped back to a result.
		 */
		@Override
		public void setValue(Object newValue) {
		}
	}

	private final Action saveAsAction = new SaveAsAction();
	private final Action cancelAction = JOptionPaneAction.createCancelAction();
	/**
	 * Built once, from the actions in the order save-as, then cancel.
	 */
	private Object[] options;

	private VariogramEmptyConverter variogramEmptyConverter;

	protected VariogramProcessAdapter(
			FeaturableProcessAdapter<? extends FeaturableProcess> featurableProcessAdapter,
			VariogramProcess variogramProcess) throws Exception {
		super((FeaturableProcessAdapter) featurableProcessAdapter, variogramProcess);
		// The initial data is pushed and computed directly because the connection below forwards
		// only later changes.
		getVariogramComputerModel().setData(getData());
		getVariogramComputerModel().compute();
		// Unlike connectAndUpdate, connect does not send the current value; each later data change
		// goes through VariogramProcessComputerModel.setData, which recomputes the variogram and
		// the default fitting.
		PropertySender.connect(getDataModel(), "data", getVariogramProcessComputerModel(),
				"data");
		// Any named change to the fitting's properties reruns the fitting computer.
		getFittingAdapter().addBeanPropertyChangeListener(
				getFittingChangeListener());
		// Both fitting computers receive every new variogram result, and connectAndUpdate also
		// hands them the current result at once.
		PropertySender.connectAndUpdate(getVariogramComputerAdapter().getModel("result"),
				getFittingComputerModel(), "variogramResult");
		PropertySender.connectAndUpdate(getVariogramComputerAdapter().getModel("result"),
				getDefaultFittingComputerModel(), "variogramResult");
		// The default fit is computed once here, so its result exists before the bindings below
		// copy it.
		getDefaultFittingComputerModel().compute();
		// The result adapter receives fitting results from both computers, so it holds whichever
		// computed last.
		fittingResultAdapter = new FittingResultAdapter(new FittingResultModel());
		PropertySender.connectAndUpdate(getFittingComputerAdapter().getModel("fittingResult"),
				getFittingResultAdapter().getBean(), "fittingResult");
		PropertySender.connectAndUpdate(getDefaultFittingComputerAdapter().getModel(
				"fittingResult"), getFittingResultAdapter().getBean(),
				"fittingResult");
		// The default fit is also written into the process's own Fitting, which is the object the
		// save action exports.
		PropertySender.connectAndUpdate(getDefaultFittingComputerAdapter().getModel(
				"fittingResult"), getFitting(), "fittingResult");
		PropertySender.connectAndUpdate(getVariogramComputerAdapter().getModel("result"),
				getAdjustableFitting(), "variogramResult");
		// Saving is enabled only while the shown fitting result reports convergence.
		PropertySender.connectAndUpdate(getFittingResultAdapter().getModel("converge"),
				saveAsAction, "enabled");
	}

	private Action[] getActions() {
		return new Action[] { saveAsAction, cancelAction };
	}

	public AttributeAdapter<? extends Attribute> getAttributeAdapter() {
		return getFeaturableProcessAdapter().getAttributeAdapter();
	}

	/**
	 * Wraps the same Fitting bean that the fitting adapter presents, so adjustments and the
	 * adapter share one state.
	 */
	private AdjustableFitting getAdjustableFitting() {
		return (adjustableFitting != null) ? adjustableFitting
				: (adjustableFitting = new AdjustableFitting(
						getFittingAdapter().getBean()));
	}

	public AdjustableFittingAdapter getAdjustableFittingAdapter() {
		return (adjustableFittingAdapter != null) ? adjustableFittingAdapter
				: (adjustableFittingAdapter = new AdjustableFittingAdapter(
						getAdjustableFitting()));
	}

	public DefaultFittingComputerAdapter getDefaultFittingComputerAdapter() {
		return (defaultFittingComputerAdapter != null) ? defaultFittingComputerAdapter
				: (defaultFittingComputerAdapter = new DefaultFittingComputerAdapter(
						getDefaultFittingComputerModel()));
	}

	public DefaultFittingComputerModel getDefaultFittingComputerModel() {
		return (defaultFittingComputerModel != null) ? defaultFittingComputerModel
				: (defaultFittingComputerModel = new DefaultFittingComputerModel(
						getFitting()) {
					@Override
					public void actionPerformed(ActionEvent e) {
						// After the default fitting action runs, the adjustable fitting is handed
						// this computer's variogram result again.
						super.actionPerformed(e);
						VariogramProcessAdapter.this.getAdjustableFitting().setVariogramResult(
								getVariogramResult());
					}
				});
	}

	/**
	 * The process bean's Fitting is the one object shared by the fitting adapter, both fitting
	 * computers and the save action.
	 */
	private Fitting getFitting() {
		return getBean().getFitting();
	}

	public FittingAdapter getFittingAdapter() {
		return (fittingAdapter != null) ? fittingAdapter
				: (fittingAdapter = new FittingAdapter(
						(PresentationAdapter) new DefaultPresentationAdapter(getFitting())));
	}

	private FittingChangeListener getFittingChangeListener() {
		return (fittingChangeListener != null) ? fittingChangeListener
				: (fittingChangeListener = new FittingChangeListener());
	}

	private FittingComputerAdapter getFittingComputerAdapter() {
		return (fittingComputerAdapter != null) ? fittingComputerAdapter
				: (fittingComputerAdapter = new FittingComputerAdapter(
						getFittingComputerModel()));
	}

	private FittingComputerModel getFittingComputerModel() {
		return (fittingComputerModel != null) ? fittingComputerModel
				: (fittingComputerModel = new FittingComputerModel(getFitting()));
	}

	public FittingResultAdapter getFittingResultAdapter() {
		return fittingResultAdapter;
	}

	/**
	 * Returns the option built from the first action in getActions, which is saveAsAction.
	 */
	public Object getInitialOption() {
		return getOptions()[0];
	}

	private Iterable<Point> getLocations() {
		return getFeaturableProcessAdapter().getLocations();
	}

	public Object[] getOptions() {
		return (options != null) ? options : (options = JOptionPaneOption.createOptions(getActions()));
	}

	/**
	 * Shares the variogram model with the computer model and receives the locations from the
	 * featurable-process adapter.
	 */
	public VariogramAdapter getVariogramAdapter() {
		return (variogramAdapter != null) ? variogramAdapter
				: (variogramAdapter = new VariogramAdapter(getVariogramModel(),
						getFeaturableProcessAdapter().getLocations()));
	}

	public VariogramComputerAdapter getVariogramComputerAdapter() {
		return (variogramComputerAdapter != null) ? variogramComputerAdapter
				: (variogramComputerAdapter = new VariogramComputerAdapter(
						getVariogramComputerModel(), getVariogramAdapter()));
	}

	/**
	 * Locations are fetched twice: once for the computer and once for its BoundariesModel.
	 */
	public VariogramComputerModel getVariogramComputerModel() {
		return (variogramComputerModel != null) ? variogramComputerModel
				: (variogramComputerModel = new VariogramComputerModel(
						getLocations(), getVariogramModel(),
						new BoundariesModel(getLocations())));
	}

	/**
	 * Bound to the variogram computer adapter's result model, so its value follows each new
	 * result.
	 */
	public VariogramEmptyConverter getVariogramEmptyConverter() {
		return (variogramEmptyConverter != null) ? variogramEmptyConverter
				: (variogramEmptyConverter = new VariogramEmptyConverter(
						getVariogramComputerAdapter().getModel("result")));
	}

	private VariogramModel getVariogramModel() {
		return (variogramModel != null) ? variogramModel
				: (variogramModel = new VariogramModel());
	}

	private VariogramProcessComputerModel variogramProcessComputerModel;

	/**
	 * The computer model receives this adapter and takes the variogram computer, the variogram
	 * adapter and the default fitting computer from it, creating each on first request if needed.
	 */
	public VariogramProcessComputerModel getVariogramProcessComputerModel() {
		return (variogramProcessComputerModel != null) ? variogramProcessComputerModel
				: (variogramProcessComputerModel = new VariogramProcessComputerModel(
						this));
	}

	@Override
	public void release() {
		// The superclass is released first; then the refit listener is detached and the two
		// variogram adapters are released.
		super.release();
		getFittingAdapter().removeBeanPropertyChangeListener(getFittingChangeListener());
		getVariogramComputerAdapter().release();
		getVariogramAdapter().release();
	}
}
