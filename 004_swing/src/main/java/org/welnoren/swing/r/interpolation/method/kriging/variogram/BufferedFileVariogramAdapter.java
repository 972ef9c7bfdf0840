/*
 * Keeps a cloned copy of the given file variogram model as the buffered bean and uses
 * PropertySender to connect the presentation models for "file" and "fitting" to the same-named
 * properties of that copy. The copy is a separate object from the bean handed to the superclass.
 */
package org.welnoren.swing.r.interpolation.method.kriging.variogram;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.r.interpolation.method.kriging.variogram.FileVariogramModel;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.jgoodies.binding.BufferedPresentationAdapter;

public class BufferedFileVariogramAdapter extends BufferedPresentationAdapter<FileVariogramModel> {

    private final FileVariogramModel bufferedFileVariogramModel;

    public BufferedFileVariogramAdapter(FileVariogramModel bean,
            ValueModel triggerChannelModel) {
        super(bean, triggerChannelModel);
        // The clone must be assigned before the two connect calls below, because they reach the
        // copy through getBufferedBean().
        bufferedFileVariogramModel = (FileVariogramModel) bean.clone();
        PropertySender.connectAndUpdate(getModel("file"), getBufferedBean(), "file");
        PropertySender.connectAndUpdate(getModel("fitting"), getBufferedBean(), "fitting");
    }

    @Override
    protected FileVariogramModel getBufferedBean() {
        return bufferedFileVariogramModel;
    }

}
