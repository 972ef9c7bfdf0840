/*
 * Carries out an update in three calls made in order: download fetches the package the checker
 * offers into a temporary zip, close runs the given close action, and update extracts that zip
 * into the folder that WELNOREN_HOME names in the supplied environment map. packageFile is shared
 * by download and update, so update needs a prior successful download. Each step raises its bound
 * flag while it runs and clears it in a finally block, even when it fails.
 */
package org.welnoren.jupar.process;

import com.jgoodies.binding.beans.Model;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.util.awt.event.Performable;
import org.welnoren.jupar.Update;
import org.welnoren.jupar.checker.Checker;

/**
 * Downloads the package the checker offers for the update settings into a temporary file, closes
 * WelnoRen, then unzips the package over the installation folder, given by the environment
 * variable WELNOREN_HOME.
 */
@SuppressWarnings("serial")
public class DefaultProcess extends Model implements Process {

	public static final String WELNOREN_HOME = "WELNOREN_HOME";

	private final Update update;
	private final Checker checker;
	private final Performable close;
	private final Map<String, String> environment;
	private File packageFile;
	private boolean downloading;
	private boolean closing;
	private boolean updating;

	public DefaultProcess(Update update, Checker checker, Performable close,
			Map<String, String> environment) {
		this.update = update;
		this.checker = checker;
		this.close = close;
		this.environment = environment;
	}

	@Override
	public void download() throws Exception {
		setDownloading(true);
		// The snapshot preference decides which channel's package the checker returns.
		try (InputStream in = checker.getPackageUrl(update.isCheckSnapshot()).openStream()) {
			// The temporary file is made only after the stream opened, so a failed open leaves
			// none behind; it is deleted when the JVM exits.
			packageFile = File.createTempFile("welnoren-update", ".zip");
			packageFile.deleteOnExit();
			// createTempFile has already made the file, so without REPLACE_EXISTING the copy would
			// fail with FileAlreadyExistsException.
			Files.copy(in, packageFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} finally {
			setDownloading(false);
		}
	}

	@Override
	public boolean close(ActionEvent e) throws Exception {
		setClosing(true);
		try {
			// The close action's answer is returned as is; false means WelnoRen stayed open.
			return close.isActionPerformed(e);
		} finally {
			setClosing(false);
		}
	}

	@Override
	public void update() throws Exception {
		String home = environment.get(WELNOREN_HOME);
		// Checked before the flag is raised, so a missing variable fires no "updating" events.
		if (home == null) {
			throw new IllegalStateException(WELNOREN_HOME + " does not give the installation folder");
		}
		setUpdating(true);
		try {
			// The folder is made absolute and normalized so the startsWith check in unzip compares
			// paths of the same form.
			unzip(packageFile, new File(home).toPath().toAbsolutePath().normalize());
		} finally {
			setUpdating(false);
		}
	}

	private static void unzip(File zip, Path folder) throws IOException {
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				Path target = folder.resolve(entry.getName()).normalize();
				// An entry named "../x" normalizes outside the folder and stops the extraction;
				// entries already written stay.
				if (!target.startsWith(folder)) {
					throw new IOException(entry.getName() + " is outside the installation folder");
				}
				if (entry.isDirectory()) {
					Files.createDirectories(target);
				} else {
					// Parent folders are created because a file entry may come before any entry
					// for its folder.
					Files.createDirectories(target.getParent());
					// The copy reads from the zip stream only up to the end of the current entry.
					Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	@Override
	public boolean isDownloading() {
		return downloading;
	}

	private void setDownloading(boolean downloading) {
		boolean oldDownloading = this.downloading;
		this.downloading = downloading;
		// No event is fired when the value did not change.
		firePropertyChange("downloading", oldDownloading, downloading);
	}

	@Override
	public boolean isClosing() {
		return closing;
	}

	private void setClosing(boolean closing) {
		boolean oldClosing = this.closing;
		this.closing = closing;
		firePropertyChange("closing", oldClosing, closing);
	}

	@Override
	public boolean isUpdating() {
		return updating;
	}

	private void setUpdating(boolean updating) {
		boolean oldUpdating = this.updating;
		this.updating = updating;
		firePropertyChange("updating", oldUpdating, updating);
	}
}
