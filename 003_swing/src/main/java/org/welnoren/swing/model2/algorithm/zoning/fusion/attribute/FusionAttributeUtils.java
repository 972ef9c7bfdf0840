/*
 * Supplies a Guava predicate that is true for a FusionAttribute whose distance is the none
 * distance; both converters in this package build their count and check on it.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.google.common.base.Predicate;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistanceUtils;

public class FusionAttributeUtils {

    public static Predicate<FusionAttribute> isNoneFusionAttributeDistance() {
	return new Predicate<FusionAttribute>() {
	    @Override
	    public boolean apply(FusionAttribute fusionAttribute) {
		return NoneAttributeDistanceUtils.isNoneAttributeDistance(fusionAttribute
			.getAttributeDistance());
	    }
	};
    }

}
