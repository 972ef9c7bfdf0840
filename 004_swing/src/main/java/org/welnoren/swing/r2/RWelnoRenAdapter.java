/*
 * Declares what the R dialog panel reads from: five sub-adapter getters plus release(), which the
 * owner calls once the dialog is closed.
 */
package org.welnoren.swing.r2;

import org.welnoren.swing.r2.initializing.RWelnoRenInitializingAdapter;
import org.util.swing.r2.RAdapter;
import org.util.swing.r2.output.ROutputAdapter;
import org.util.swing.r2.packages.RPackageInstallingAdapter;
import org.util.swing.r2.packages.multi.RPackagesInstallingAdapter;

/**
 * Groups the adapters that JPanelRWelnoRen binds to, one per sub-panel.
 */
public interface RWelnoRenAdapter {

	/**
	 * Called by RWelnoRenAction after its modal dialog closes.
	 */
	public void release();

	public RAdapter getRAdapter();

	public RWelnoRenInitializingAdapter getRWelnoRenInitializingAdapter();
	
	public RPackageInstallingAdapter getREnginePackageInstallingAdapter();
	
	public RPackagesInstallingAdapter getRPackagesInstallingAdapter();
	
	public ROutputAdapter getROutputAdapter();

}
