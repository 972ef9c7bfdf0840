/*
 * Keeps the enabled state of the yield import, cleanup and interpolation actions in step with the
 * yield model and the field border. The constructor registers the controller as a property
 * listener on the yield and starts with all five actions disabled. A border change enables import
 * only for a non-null contour and clears the yield file. Changes to trim, delay, swath width or
 * interrow distance release the affected process and re-enable its action, but only while a file
 * is loaded. release() must be called to detach the listener.
 */
package org.welnoren.swing.model2.process.geovit.yield.controller;

import java.beans.PropertyChangeEvent;
import java.io.File;

import org.welnoren.model2.algorithm.geovit.yield.Yield;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.process.geovit.yield.YieldProcess;
import org.welnoren.swing.model2.process.geovit.yield.YieldProcessAdapter;

public class DefaultYieldController implements YieldController {

    private final YieldProcessAdapter yieldProcessAdapter;

    private final YieldProcess yieldProcess;

    private final Yield yield;

    public DefaultYieldController(final YieldProcessAdapter yieldProcessAdapter, final YieldProcess yieldProcess,
            final Yield yield) {
        this.yieldProcessAdapter = yieldProcessAdapter;
        this.yieldProcess = yieldProcess;
        this.yield = yield;
        initializeChangeListener();
        // Runs after the listener is registered; import stays disabled until borderChanged
        // receives a non-null contour.
        initializeYieldProcessAdapter();
    }

    @Override
    public void borderChanged(final Contour contour) {
        // Import needs a border. The file is cleared so data imported against the previous border
        // is dropped.
        yieldProcessAdapter.getImportYieldAction().setEnabled(contour != null);
        yield.setFile(null);
    }

    private void enableCleanup() {
        final File file = yield.getFile();
        // With no file loaded this does nothing, so parameter changes before an import leave
        // cleanup as it was.
        if (file != null) {
            // The process is released and its summary disabled, so a summary from an earlier run
            // cannot be opened after the settings change.
            yieldProcess.getCleanupProcess().release();
            yieldProcessAdapter.getCleanupProcessAdapter().getCleanupAction().setEnabled(true);
            yieldProcessAdapter.getCleanupProcessAdapter().getCleanupSummaryAction().setEnabled(false);
        }
    }

    private void enableCleanupAndInterpolation() {
        // Each stage checks the file on its own, so both run or both do nothing.
        enableCleanup();
        enableInterpolation();
    }

    private void enableInterpolation() {
        final File file = yield.getFile();
        if (file != null) {
            yieldProcess.getInterpolationProcess().release();
            yieldProcessAdapter.getInterpolationProcessAdapter().getInterpolationAction().setEnabled(true);
            yieldProcessAdapter.getInterpolationProcessAdapter().getInterpolationSummaryAction().setEnabled(false);
        }
    }

    private void fileChanged(final File file) {
        // A null file disables both actions. Summaries are always disabled because a new file has
        // no results yet.
        yieldProcessAdapter.getCleanupProcessAdapter().getCleanupAction().setEnabled(file != null);
        yieldProcessAdapter.getCleanupProcessAdapter().getCleanupSummaryAction().setEnabled(false);
        yieldProcessAdapter.getInterpolationProcessAdapter().getInterpolationAction().setEnabled(file != null);
        yieldProcessAdapter.getInterpolationProcessAdapter().getInterpolationSummaryAction().setEnabled(false);
    }

    private void initializeChangeListener() {
        yield.addPropertyChangeListener(this);
    }

    private void initializeYieldProcessAdapter() {
        yieldProcessAdapter.getImportYieldAction().setEnabled(false);
        yieldProcessAdapter.getCleanupProcessAdapter().getCleanupAction().setEnabled(false);
        yieldProcessAdapter.getCleanupProcessAdapter().getCleanupSummaryAction().setEnabled(false);
        yieldProcessAdapter.getInterpolationProcessAdapter().getInterpolationAction().setEnabled(false);
        yieldProcessAdapter.getInterpolationProcessAdapter().getInterpolationSummaryAction().setEnabled(false);
    }

    @Override
    public void interrowDistanceChanged(final double interrowDistance) {
        // Interrow distance only affects interpolation, so cleanup is left untouched.
        enableInterpolation();
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        // Trim and delay reset both stages, swathWidth resets only interpolation, and any other
        // property name is ignored.
        if (evt.getPropertyName().equals("file")) {
            fileChanged((File) evt.getNewValue());
        }
        if (evt.getPropertyName().equals("trim")) {
            enableCleanupAndInterpolation();
        }
        if (evt.getPropertyName().equals("delay")) {
            enableCleanupAndInterpolation();
        }
        if (evt.getPropertyName().equals("swathWidth")) {
            enableInterpolation();
        }
    }

    @Override
    public void release() {
        // After this no property events reach the controller; the actions keep their last enabled
        // state.
        yield.removePropertyChangeListener(this);

    }

}
