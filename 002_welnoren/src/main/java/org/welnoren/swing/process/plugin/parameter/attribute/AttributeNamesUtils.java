/*
 * Builds the selectable attribute names for a layer with two visitors: the first finds the layer's
 * source, and the second collects that source's attribute or band names.
 */
package org.welnoren.swing.process.plugin.parameter.attribute;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.visitor.SourceProvider;
import org.welnoren.model2.source.Source;

public class AttributeNamesUtils {


    public static List<String> getAttributeNames(@Nullable Layer layer) {
        if (layer == null) {
            // No layer gives an empty list, without the leading null entry.
            return ImmutableList.of();
        }
        SourceProvider sourceProvider = new SourceProvider();
        layer.accept(sourceProvider);
        return getAttributeNames(sourceProvider.getSource());
    }

    private static List<String> getAttributeNames(Source source) {
        AttributeNamesProvider attributeNamesProvider = new AttributeNamesProvider();
        source.accept(attributeNamesProvider);
        // A null element goes first, so a source with attributes a and b yields the unmodifiable
        // list [null, a, b].
        List<String> names = Lists.newArrayList((String) null);
        names.addAll(attributeNamesProvider.getNames());
        return ListUtils.unmodifiableList(names);
    }

}
