package org.welnoren.swing.model2.contour.file;

import org.util.swing.io.FileableAdapter;

/**
 * This interface defines what data access methods a file contour adapter must
 * provide to bind its contour to a view.
 */

public interface FileContourAdapter {

    void release();

    /**
     * Exposes the contour's file so a fileable panel can show it.
     */
    FileableAdapter getFileableAdapter();

}
