/*
 * Holds a fixed set of six zoning layers passed in at construction and returns each through its
 * getter; the set cannot change afterwards, since adding or removing a layer throws
 * UnsupportedOperationException.
 */
package org.welnoren.swing.model2.process.zoning.map_pane;

import org.welnoren.model2.layer.Layer;

public class DefaultZoningMapPaneAdapter implements ZoningMapPaneAdapter {

	@Override
	public void addLayer(Layer layer) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Nothing to free here: the layers are only referenced, not created, by this object.
	 */
	@Override
	public void release() {
	}

	@Override
	public void removeLayer(Layer layer) {
		throw new UnsupportedOperationException();		
	}

	/**
	 * All six references are final and set only by the constructor; none is checked for null, so a
	 * getter returns whatever was passed in.
	 */
	private final Layer sourceLayer;
	private final Layer contourLayer;
	private final Layer voronoiLayer;
	private final Layer neighborhoodLayer;
	private final Layer fusionLayer;
	private final Layer mapLayer;
	
	public DefaultZoningMapPaneAdapter(Layer sourceLayer, Layer contourLayer,
			Layer voronoiLayer, Layer neighborhoodLayer, Layer fusionLayer,
			Layer mapLayer) {
		super();
		this.sourceLayer = sourceLayer;
		this.contourLayer = contourLayer;
		this.voronoiLayer = voronoiLayer;
		this.neighborhoodLayer = neighborhoodLayer;
		this.fusionLayer = fusionLayer;
		this.mapLayer = mapLayer;
	}

	@Override
	public Layer getSourceLayer() {
		return sourceLayer;
	}

	@Override
	public Layer getContourLayer() {
		return contourLayer;
	}

	@Override
	public Layer getVoronoiLayer() {
		return voronoiLayer;
	}

	@Override
	public Layer getNeighborhoodLayer() {
		return neighborhoodLayer;
	}

	@Override
	public Layer getFusionLayer() {
		return fusionLayer;
	}

	@Override
	public Layer getMapLayer() {
		return mapLayer;
	}
}
