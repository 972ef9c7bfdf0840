/*
 * Builds the R dialog's content panel: five sub-panels stacked in one column, each bound to the
 * matching sub-adapter of an RWelnoRenAdapter. The constructor creates and lays out the panels
 * through lazy getters, so bindRWelnoRenAdapter later reaches the same instances already on
 * screen. Binding also derives the initializing panel's visibility from three boolean models, so
 * that panel hides while the engine package or the other packages are installing.
 */
package org.welnoren.swing.r2;

import com.jgoodies.binding.value.ConverterFactory;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import net.sf.jga.fn.logical.LogicalFunctors;

import org.welnoren.icons.WelnoRenIconsUtils;
import org.welnoren.swing.r2.initializing.JPanelRWelnoRenInitializing;
import org.welnoren.swing.r2.initializing.RWelnoRenInitializingAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.LogicalConverter;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.r2.JPanelR;
import org.util.swing.r2.output.JPanelROutput;
import org.util.swing.r2.packages.JPanelRPackageInstalling;
import org.util.swing.r2.packages.RPackageInstallingAdapter;
import org.util.swing.r2.packages.multi.JPanelRPackagesInstalling;
import org.util.swing.r2.packages.multi.RPackagesInstallingAdapter;

public class JPanelRWelnoRen extends JDialogPanel {

	/**
	 * Each field stays null until its getter first runs; initialize calls every getter, so all
	 * five are set once the constructor returns.
	 */
	private JPanelR panelR;
	private JPanelRWelnoRenInitializing panelRWelnoRenInitializing;
	private JPanelRPackageInstalling panelREnginePackageInstalling;
	private JPanelRPackagesInstalling panelRPackagesInstalling;
	private JPanelROutput panelROutput;

	public JPanelRWelnoRen() {
		setIcons(WelnoRenIconsUtils.getWelnoRenIcons());
		setResizable(true);
		// Has to run in the constructor, because bindRWelnoRenAdapter relies on the sub-panels
		// already existing and being added.
		initialize();
	}

	/**
	 * Hands each sub-adapter to its sub-panel; this class stores no reference to the adapter and
	 * has no release of its own, so the caller releases it.
	 */
	public void bindRWelnoRenAdapter(RWelnoRenAdapter rWelnoRenAdapter) {
		getPanelR().bindRAdapter(rWelnoRenAdapter.getRAdapter());
		RWelnoRenInitializingAdapter rWelnoRenInitializingAdapter = rWelnoRenAdapter
				.getRWelnoRenInitializingAdapter();
		getPanelRWelnoRenInitializing().bindRWelnoRenInitializingAdapter(
				rWelnoRenInitializingAdapter);
		RPackageInstallingAdapter rEnginePackageInstallingAdapter = rWelnoRenAdapter
				.getREnginePackageInstallingAdapter();
		getPanelREnginePackageInstalling().bindRPackageInstallingAdapter(
				rEnginePackageInstallingAdapter);
		RPackagesInstallingAdapter rPackagesInstallingAdapter = rWelnoRenAdapter
				.getRPackagesInstallingAdapter();
		getPanelRPackagesInstalling().bindRPackagesInstallingAdapter(
				rPackagesInstallingAdapter);
		// True while either package adapter is installing. For example, engine false and packages
		// true gives true, so even with initializing true the AND below yields false and the
		// initializing panel is hidden.
		ValueModel isInstallingModel = new LogicalConverter(
				LogicalFunctors.logicalOr(),
				new ValueModel[] {
						rEnginePackageInstallingAdapter.isInstallingModel(),
						rPackagesInstallingAdapter.isInstallingModel() });
		// the initializing panel is visible only while initializing and no package is being installed
		PropertySender.connectAndUpdate(new LogicalConverter(
				LogicalFunctors.logicalAnd(),
				new ValueModel[] {
						ConverterFactory.createBooleanNegator(isInstallingModel),
						rWelnoRenInitializingAdapter.isInitializingModel() }),
				getPanelRWelnoRenInitializing(), "visible");
		getPanelROutput().bindROutputAdapter(
				rWelnoRenAdapter.getROutputAdapter());
	}

	/**
	 * Creates the panel on the first call and returns that same instance afterwards; the other
	 * getters follow the same pattern.
	 */
	private JPanelR getPanelR() {
		if (panelR == null) {
			panelR = new JPanelR();
		}
		return panelR;
	}

	private JPanelRPackageInstalling getPanelREnginePackageInstalling() {
		if (panelREnginePackageInstalling == null) {
			panelREnginePackageInstalling = new JPanelRPackageInstalling();
		}
		return panelREnginePackageInstalling;
	}

	/**
	 * Returns the instance laid out in row 1, whose visibility bindRWelnoRenAdapter drives.
	 */
	public JPanelRWelnoRenInitializing getPanelRWelnoRenInitializing() {
		if (panelRWelnoRenInitializing == null) {
			panelRWelnoRenInitializing = new JPanelRWelnoRenInitializing();
		}
		return panelRWelnoRenInitializing;
	}

	private JPanelROutput getPanelROutput() {
		if (panelROutput == null) {
			panelROutput = new JPanelROutput();
		}
		return panelROutput;
	}

	private JPanelRPackagesInstalling getPanelRPackagesInstalling() {
		if (panelRPackagesInstalling == null) {
			panelRPackagesInstalling = new JPanelRPackagesInstalling();
		}
		return panelRPackagesInstalling;
	}

	/**
	 * One column, rows 0 to 4, with a 5-pixel top gap above every row but the first. Only the
	 * output panel in row 4 has a vertical weight of 1.0 and fills both ways, so it takes all
	 * extra height when the dialog is resized; the others stretch only horizontally.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(getPanelR(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelRWelnoRenInitializing(), new GridBagConstraints(0, 1, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		add(getPanelREnginePackageInstalling(), new GridBagConstraints(0, 2, 1,
				1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		add(getPanelRPackagesInstalling(), new GridBagConstraints(0, 3, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		add(getPanelROutput(), new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 0, 0, 0), 0, 0));
	}

}
