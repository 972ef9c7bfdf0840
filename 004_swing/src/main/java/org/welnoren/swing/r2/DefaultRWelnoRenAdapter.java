package org.welnoren.swing.r2;

import com.jgoodies.binding.beans.BeanAdapter;

import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.r2.initializing.DefaultRWelnoRenInitializingAdapter;
import org.welnoren.swing.r2.initializing.RWelnoRenInitializingAdapter;
import org.util.r2.R;
import org.util.spring.BeanProvider;
import org.util.swing.r2.DefaultRAdapter;
import org.util.swing.r2.RAdapter;
import org.util.swing.r2.output.DefaultROutputAdapter;
import org.util.swing.r2.output.ROutputAdapter;
import org.util.swing.r2.packages.DefaultRPackageInstallingAdapter;
import org.util.swing.r2.packages.RPackageInstallingAdapter;
import org.util.swing.r2.packages.multi.DefaultRPackagesInstallingAdapter;
import org.util.swing.r2.packages.multi.RPackagesInstallingAdapter;

/**
 * Bundles the view adapters for one RWelnoRen. All are built in the constructor from that model, and
 * release() detaches them together.
 */
public class DefaultRWelnoRenAdapter implements RWelnoRenAdapter {

	private final BeanAdapter<RWelnoRen> rWelnoRenAdapter;

	private final RAdapter rAdapter;

	private final RWelnoRenInitializingAdapter rWelnoRenInitializingAdapter;

	private final RPackageInstallingAdapter rEnginePackageInstallingAdapter;

	private final RPackagesInstallingAdapter rPackagesInstallingAdapter;

	private final ROutputAdapter rOutputAdapter;

	public DefaultRWelnoRenAdapter(RWelnoRen rWelnoRen) {
		// The true flag makes the BeanAdapter observe property changes on the RWelnoRen, which
		// registers a listener on it that only release() removes.
		this.rWelnoRenAdapter = new BeanAdapter<RWelnoRen>(rWelnoRen, true);
		// The R adapter wraps the shared "R" bean from BeanProvider, not state taken from rWelnoRen.
		this.rAdapter = new DefaultRAdapter(
				BeanProvider.getBean("R", R.class));
		this.rWelnoRenInitializingAdapter = new DefaultRWelnoRenInitializingAdapter(
				rWelnoRen);
		this.rEnginePackageInstallingAdapter = new DefaultRPackageInstallingAdapter(
				rWelnoRen.getREnginePackage());
		this.rPackagesInstallingAdapter = new DefaultRPackagesInstallingAdapter(
				rWelnoRen.getRPackages());
		this.rOutputAdapter = new DefaultROutputAdapter(
				rWelnoRen.getOutputStreamModel());
	}

	@Override
	public void release() {
		// Call this once the view is done with these adapters, so the listeners they hold are
		// dropped.
		rAdapter.release();
		rEnginePackageInstallingAdapter.release();
		rPackagesInstallingAdapter.release();
		rWelnoRenInitializingAdapter.release();
		rWelnoRenAdapter.release();
	}

	@Override
	public RAdapter getRAdapter() {
		return rAdapter;
	}

	@Override
	public RWelnoRenInitializingAdapter getRWelnoRenInitializingAdapter() {
		return rWelnoRenInitializingAdapter;
	}
	
	@Override
	public RPackageInstallingAdapter getREnginePackageInstallingAdapter() {
		return rEnginePackageInstallingAdapter;
	}

	@Override
	public RPackagesInstallingAdapter getRPackagesInstallingAdapter() {
		return rPackagesInstallingAdapter;
	}
	
	@Override
	public ROutputAdapter getROutputAdapter() {
		return rOutputAdapter;
	}

}
