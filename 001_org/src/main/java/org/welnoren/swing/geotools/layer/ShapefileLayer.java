/*
 * Shows a shapefile layer both in a Swing project tree and on a GeoTools map, and bridges the
 * older model base class with a newer ShapefileLayerModel. The GeoTools FeatureLayer, the feature
 * source and the tree node are built lazily on first request. XStream leaves them out when
 * serializing, so readResolve rebuilds the newer model after loading. Style changes on the newer
 * model reach the FeatureLayer through a converter that connectStyle wires up. Selection and the
 * older style are pushed onto the layer directly.
 */
package org.welnoren.swing.geotools.layer;

import ca.ansir.swing.tristate.TriState;

import com.jgoodies.binding.beans.BeanAdapter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import lombok.SneakyThrows;
import net.sf.jga.fn.Visitor;

import org.welnoren.geotools.AttributeUtils;
import org.welnoren.geotools.FeatureUtils;
import org.welnoren.geotools.model.Featurable;
import org.welnoren.geotools.model.FeatureStylable;
import org.welnoren.geotools.model.LayerReorderer;
import org.welnoren.geotools.model.Layerable;
import org.welnoren.geotools.model2.feature.source.shapefile.GTShapefileSource;
import org.welnoren.geotools.styling.feature.GTFeatureStyleConverter;
import org.welnoren.model.Style;
import org.welnoren.model2.feature.source.shapefile.ShapefileSource;
import org.welnoren.model2.lang3.WelnorenEqualsBuilder;
import org.welnoren.model2.layer.feature.shapefile.ShapefileLayerModel;
import org.welnoren.model2.layer.visitor.LayerVisitor;
import org.welnoren.swing.project.tree.JPopupMenuAbstractLayer;
import org.welnoren.swing.project.tree.TreeNodeSelectable;
import org.welnoren.swing.util.Popupable;
import org.welnoren.swing.util.Treeable;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.map.FeatureLayer;
import org.geotools.map.MapContent;
import org.geotools.styling.SLD;
import org.locationtech.jts.geom.Geometry;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.tree.TreeUtils;

@SuppressWarnings("deprecation")
@XStreamAlias("shapefile_layer")
public class ShapefileLayer extends org.welnoren.model.layer.ShapefileLayer implements Treeable,
    Popupable, Layerable, Featurable {

  @XStreamOmitField
  private MutableTreeNode treeNode;

  @XStreamOmitField
  private FeatureLayer layer;

  @XStreamOmitField
  private GTShapefileSource shapefileSource;
  
  @XStreamOmitField
  private org.welnoren.model2.layer.feature.shapefile.ShapefileLayer shapefileLayer;
  
  @XStreamOmitField
	private BeanAdapter<org.welnoren.model2.layer.feature.shapefile.ShapefileLayer> shapefileLayerAdapter;

  public ShapefileLayer(File shapefile, Style style) {
    super(shapefile, style);
    // The base constructor must run first because getFeatureSource reads its shapefile, and
    // connectStyle builds the FeatureLayer.
    initializeShapefileLayer(getFeatureSource());
  }

  @Override
  public void accept(Visitor visitor) {
    // A LayerVisitor visits the newer model instead of this object, and any other visitor goes to
    // the base class.
    if(visitor instanceof LayerVisitor) {
      ((LayerVisitor) visitor).visit(shapefileLayer);
    } else {
      super.accept(visitor);
    }
  }

  private void addChangeNameListener(final DefaultTreeModel treeModel) {
    addPropertyChangeListener("name", new PropertyChangeListener() {

      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        // The path comes from treeNode, so this only works once insertInto has put the node into
        // the tree.
        treeModel.valueForPathChanged(TreeUtils.getTreePath(treeNode), ShapefileLayer.this);
      }
    });
  }


  @Override
  public void addToMapContent(MapContent mapContent, LayerReorderer layerReorderer) {
    mapContent.addLayer(getFeatureLayer());
  }

  @Override
  public boolean equals(Object obj) {
    // Reflection equality ignores the tree node, the GeoTools layer and styleChangeListener, so
    // UI-only state does not affect comparison.
    return WelnorenEqualsBuilder.welnorenReflectionEquals(obj, this, new String[] {"treeNode", "layer",
        "styleChangeListener"});
  }

  public FeatureLayer getFeatureLayer() {
    // The layer is built once and cached until resetLayer clears it. It starts with an SLD simple
    // style for the schema, then the older style is applied to it.
    if (layer == null) {
      try {
        GTShapefileSource shapefileSource = getFeatureSource();
        SimpleFeatureSource featureSource = shapefileSource.getSimpleFeatureSource();
        layer = new FeatureLayer(featureSource, SLD.createSimpleStyle(featureSource.getSchema())) {

          @Override
          public String getTitle() {
            // The title follows the current name, so a rename shows up without rebuilding the
            // layer.
            return ShapefileLayer.this.getName();
          }
        };
        ((FeatureStylable) getStyle()).applyToLayer(layer);

        // Only SELECTED makes the layer visible, and every other tri-state hides it.
        layer.setVisible(getSelected() == TriState.SELECTED);
      } catch (Exception e) {
        // Checked failures from opening the source reach callers wrapped in a RuntimeException.
        throw new RuntimeException(e);
      }
    }
    return layer;
  }

  @Override
  @SneakyThrows
  public GTShapefileSource getFeatureSource() {
    GTShapefileSource result;
    // The source is cached after it is first created, and @SneakyThrows lets a checked exception
    // from the GTShapefileSource constructor propagate without a throws clause.
    if (shapefileSource != null) {
      result = shapefileSource;
    } else {
      result = shapefileSource = new GTShapefileSource(getShapefile());
    }
    return result;
  }

  public JPopupMenu getPopupMenu() {
    return new JPopupMenuAbstractLayer();
  }

  @Override
  public SimpleFeatureSource getSimpleFeatureSource() {
    // This goes through getFeatureLayer, so calling it builds the map layer if none is cached.
    return getFeatureLayer().getSimpleFeatureSource();
  }

  public org.welnoren.model2.style.Style getStyle2() {
	return shapefileLayer.getStyle();
}

public MutableTreeNode getTreeNode() {
    MutableTreeNode result;
    // The node is created once and kept, but because it is not serialized, a restored layer gets a
    // fresh node.
    if (treeNode != null) {
      result = treeNode;
    } else {
      result = treeNode = new TreeNodeSelectable(this);
    }
    return result;
  }

  public boolean hasAttribute(Class<?> binding) {
    return AttributeUtils.hasAttribute(getSimpleFeatureSource(), binding);
  }

  public boolean hasDataAttribute() {
    return AttributeUtils.hasDataAttribute(getSimpleFeatureSource());
  }

  public boolean hasFeature() {
    return FeatureUtils.hasFeature(getSimpleFeatureSource());
  }

  public boolean hasGeometry(Class<? extends Geometry> binding) {
    return AttributeUtils.hasGeometry(getSimpleFeatureSource(), binding);
  }

  private void initializeShapefileLayer(ShapefileSource featureSource) {
	  // Order matters here because the adapter observes the new model's bean changes, and
	  // connectStyle reads the adapter's style value model.
	  shapefileLayer = new ShapefileLayerModel(featureSource);
	  shapefileLayerAdapter = new BeanAdapter<>(shapefileLayer, true);
	  connectStyle();
	}

	private void connectStyle() {
	  // The model's style is converted into a GeoTools style for this schema and pushed into the
	  // style property of whichever FeatureLayer exists at call time, so a rebuilt layer needs a
	  // new connection.
	  PropertySender.connect(new GTFeatureStyleConverter(
			  shapefileLayerAdapter.getValueModel("style"),
			  getSimpleFeatureSource().getSchema()), getFeatureLayer(), "style");
	}

	public void insertInto(JTree tree, MutableTreeNode parent, int index) {
    ((DefaultTreeModel) tree.getModel()).insertNodeInto(getTreeNode(), parent, index);
    // The listener forwards later name changes to this tree's model.
    addChangeNameListener((DefaultTreeModel) tree.getModel());
  }

  public boolean isVisible() {
	return shapefileLayer.isVisible();  
  }

  protected Object readResolve() {
    // Rebuild the transient layer model after deserialization
	initializeShapefileLayer(getFeatureSource());
    // Returning this keeps the deserialized instance itself.
    return this;
  }

  public void removeFromMapContent(MapContent mapContent) {
    // Removal goes through getFeatureLayer, which builds the layer if none is cached.
    mapContent.removeLayer(getFeatureLayer());
    // A fresh layer is built with the current style and visibility and receives model style changes.
    resetLayer();
    connectStyle();
  }

  @Override
  public void reordering(MapContent mapContent) {
    // This moves the layer to the bottom index one step at a time. Because index-- passes the
    // current value as the source and the decremented value as the target, a layer at index 3
    // moves 3 to 2, then 2 to 1, then 1 to 0.
    int index = mapContent.layers().indexOf(getFeatureLayer());
    while (index != 0) {
      mapContent.moveLayer(index--, index);
    }
  }

  private void resetLayer() {
    layer = null;
  }
  
  @Override
	public void setName(String name) {
	  // The newer model's name is kept in step with the base class name, which the tree's name
	  // listener watches.
	  shapefileLayer.setName(name);
		super.setName(name);
	}

  public void setPreviewStyle(Style previewStyle) throws Exception {
  }

  @Override
  public void setSelected(TriState triState) {
    super.setSelected(triState);
    // Visibility is read back through getSelected after the base setter has stored the new state.
    getFeatureLayer().setVisible(getSelected() == TriState.SELECTED);
  }

  @Override
  public void setStyle(Style style) throws Exception {
    ((FeatureStylable) style).applyToLayer(getFeatureLayer());
    super.setStyle(style);
  }
  
  public void setStyle2(org.welnoren.model2.style.Style style) {
	// The new style reaches the FeatureLayer through the converter wired in connectStyle.
	shapefileLayer.setStyle(style);
}
  
  public void setVisible(boolean visible) {
	shapefileLayer.setVisible(visible);
  }
}
