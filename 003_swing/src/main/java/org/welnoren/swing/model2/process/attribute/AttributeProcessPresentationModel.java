package org.welnoren.swing.model2.process.attribute;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;

import java.util.List;

import javax.swing.DefaultListCellRenderer;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.attribute.AttributeBindingPredicate;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.process.attribute.AttributeProcess;
import org.welnoren.model2.process.feature.FeatureProcess;
import org.welnoren.swing.model2.attribute.AttributeAdapter;
import org.welnoren.swing.model2.attribute.AttributeBindingListCellRenderer;
import org.welnoren.swing.model2.attribute.DefaultAttributeAdapter;
import org.welnoren.swing.model2.process.feature.DefaultFeatureProcessAdapter;
import org.welnoren.swing.model2.process.feature.FeatureProcessAdapter;
import org.util.jgoodies.binding.list.PredicateIndexHolder;

/**
 * Presentation model representing an attribute process.
 * 
 * The specialized presentation models created lazily to coordinate the views
 * of the process are released when the process' presentation model is
 * released.
 */
public final class AttributeProcessPresentationModel extends
		PresentationModel<AttributeProcess> implements AttributeProcessAdapter {

	/**
	 * Built on the first getSourceLayer call. release() releases it and sets it back to null.
	 */
	private FeatureProcessAdapter featureProcessAdapter;
	private DefaultListCellRenderer attributeListCellRenderer;
	/**
	 * Built once and shared by every adapter that getAttributeAdapter returns. release() drops it,
	 * so a later call builds a new one.
	 */
	private SelectionInList<Attribute> attributeSelectionInList;

	/**
	 * Construct the attribute process' presentation model.
	 * 
	 * @param bean
	 *            The process' bean
	 */
	public AttributeProcessPresentationModel(AttributeProcess bean) {
		super(bean);
	}

	/**
	 * Build an attribute adapter to coordinate the attribute views.
	 * 
	 * @return The attribute adapter
	 */
	@Override
	public AttributeAdapter getAttributeAdapter() {
		// Each call returns a new adapter, but all of them share the same cached selection in list
		// and the same renderer.
		return new DefaultAttributeAdapter(getAttributeSelectionInList(),
				getAttributeListCellRenderer());
	}

	/**
	 * Get the list cell renderer to be used by the views for rendering each
	 * attribute.
	 * 
	 * @return The list cell renderer
	 */
	private DefaultListCellRenderer getAttributeListCellRenderer() {
		// Built once from the process' binding class. release() does not clear it.
		return (attributeListCellRenderer != null) ? attributeListCellRenderer
				: (attributeListCellRenderer = new AttributeBindingListCellRenderer(
						getBean().getBinding()));
	}

	/**
	 * Build a selection in list from the data attributes of the process'
	 * source.
	 * 
	 * @return The selection in list
	 */
	private SelectionInList<Attribute> getAttributeSelectionInList() {
		return getAttributeSelectionInList(getBean().getSource()
				.getDataAttributes(), getBean().getBinding());
	}

	private SelectionInList<Attribute> getAttributeSelectionInList(
			List<Attribute> list, Class<?> binding) {
		// The selection is held in this model's "attribute" property. The index holder filters the
		// same list by the binding class. The source's data attributes are read only on the first
		// build.
		return (attributeSelectionInList != null) ? attributeSelectionInList
				: (attributeSelectionInList = new SelectionInList<Attribute>(
						list,
						super.getModel("attribute") //$NON-NLS-1$
						,
						new PredicateIndexHolder(
								new AttributeBindingPredicate<Attribute>(list,
										binding))));
	}

	/**
	 * Get a feature process adapter.
	 * 
	 * @return The feature process' adapter
	 */
	private FeatureProcessAdapter getFeatureProcessAdapter(
			FeatureProcess process) {
		return (featureProcessAdapter != null) ? featureProcessAdapter
				: (featureProcessAdapter = new DefaultFeatureProcessAdapter(
						process));
	}

	@Override
	public FeatureLayer getSourceLayer() {
		return getFeatureProcessAdapter(getBean()).getSourceLayer();
	}

	/**
	 * Release all common components essential to the presentation model of the
	 * process.
	 */
	@Override
	public void release() {
		// The lazily built components go first, since the selection in list holds this model's
		// "attribute" value model. super.release() comes last.
		releaseFeatureProcessAdapter();
		releaseAttributeSelectionInList();
		super.release();
	}

	private void releaseAttributeSelectionInList() {
		if (attributeSelectionInList != null) {
			attributeSelectionInList.release();
		}
		// Set to null even when nothing was built, so the getter rebuilds instead of returning a
		// released instance.
		attributeSelectionInList = null;
	}

	private void releaseFeatureProcessAdapter() {
		if (featureProcessAdapter != null) {
			featureProcessAdapter.release();
		}
		featureProcessAdapter = null;
	}
}
