/*
 * An export action for a data fusion whose only custom behaviour is preparing the file chooser. It
 * sets a fusion export filter tied to this fusion, the data directory, and a default file name
 * made of the prefix and "-fusion". For example, the prefix "soil" gives "soil-fusion".
 */
package org.welnoren.swing.model2.process.data.fusion.io;

import java.io.File;

import javax.swing.JFileChooser;

import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.swing.DataDirectoryUtils;
import org.util.swing.action.AbstractExportAction;

public class ExportFusionAction extends AbstractExportAction {

    private final DataFusion fusion;
    private final String prefixName;

    @Override
    protected void installFileChooser(JFileChooser fileChooser) {
        fileChooser.setFileFilter(new FusionExporterFileFilter(fusion));
        DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
        fileChooser.setSelectedFile(new File(String.format("%s-fusion",
                prefixName)));
    }

    public ExportFusionAction(DataFusion fusion, String prefixName) {
        this.fusion = fusion;
        this.prefixName = prefixName;
    }

}
