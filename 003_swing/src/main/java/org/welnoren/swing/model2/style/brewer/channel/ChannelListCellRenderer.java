/*
 * List renderer for channels that shows each channel by its name and greys out channels that a
 * predicate bean rejects.
 */
package org.welnoren.swing.model2.style.brewer.channel;

import com.google.common.base.Predicate;

import java.awt.Component;

import javax.swing.JList;

import org.welnoren.model2.style.brewer.channel.Channel;
import org.util.spring.BeanProvider;
import org.util.swing.list.AbstractListCellRendererDecorator;

public class ChannelListCellRenderer extends AbstractListCellRendererDecorator<Channel> {

    @Override
    public Component getListCellRendererComponent(JList<? extends Channel> list,
                                                  Channel channel, int index, boolean isSelected, boolean cellHasFocus) {
        Component component = super.getListCellRendererComponent(list, channel, index, isSelected, cellHasFocus);
        // Disabling the component only changes how the cell looks; the renderer itself does not
        // stop the list from selecting it.
        component.setEnabled(isChannelEnabled(channel));
        return component;
    }

    @Override
    protected Object getValue(Channel channel) {
        return channel.getName();
    }

    private boolean isChannelEnabled(Channel channel) {
        // The predicate is fetched from the bean provider on each render call, so every cell uses
        // the current bean.
        Predicate<Channel> channelEnabled = (Predicate<Channel>) BeanProvider
                .getBean("channelEnabled",
                        Predicate.class);
        return channelEnabled.apply(channel);
    }
}
