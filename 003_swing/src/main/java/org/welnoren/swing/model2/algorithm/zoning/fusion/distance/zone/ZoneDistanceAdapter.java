/*
 * Defines what the zone distance panel binds to: a selection list of distances, plus release to
 * detach that list when done.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.zone;

import com.jgoodies.binding.list.SelectionInList;

import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.ZoneDistance;

public interface ZoneDistanceAdapter {

	public SelectionInList<ZoneDistance> getZoneDistanceSelectionInList();

	public void release();
}
