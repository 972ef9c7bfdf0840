/*
 * Keeps a fusion's inputs and aggregates in private lists, each mirrored into a lazily built Swing
 * list model. Every change goes through setInputs or setAggregates, which swap the listeners,
 * refill the list model and fire the property. Each input and aggregate is listened to, and any
 * change inside one is passed on as an "aggregates" event. Whether the fusion can be saved is
 * judged by comparing its current XML form with a snapshot taken at construction, on open, or on
 * save.
 */
package org.welnoren.model2.algorithm.data.fusion;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.beans.Model;
import com.jgoodies.common.collect.ArrayListModel;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListModel;

import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.io.FusionXml;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;

@SuppressWarnings("serial")
public class DataFusionModel extends Model implements DataFusion {

	/**
	 * Not serialised; it is given once to the constructor and is only handed back by the getter.
	 */
	private final transient FeatureSource featureSource;

	private List<Input> inputs = new ArrayList<>();

	private List<Aggregate> aggregates = new ArrayList<>();

	// The list models follow the lists; rebuilt after a copy, since they hold the view's listeners.
	private transient ArrayListModel<Input> inputListModel;

	private transient ArrayListModel<Aggregate> aggregateListModel;

	private File file;

	/** The fusion as last opened or saved, in its XML form; saveable while it differs. */
	private String savedState;

	// Edits of an input or aggregate (committed into it) are told as a change of the aggregates, so
	// the validation and the perform action follow them.
	private transient PropertyChangeListener contentChangeHandler;

	public DataFusionModel(FeatureSource featureSource) {
		this.featureSource = featureSource;
		// Takes the XML of the empty fusion as the saved baseline; field initialisers have already
		// run at this point, so both lists exist.
		saved();
	}

	/**
	 * Built on demand because the field is transient; reusing one instance lets the removals in
	 * observe match the earlier additions. The null old value means the event is never dropped as
	 * unchanged.
	 */
	private PropertyChangeListener getContentChangeHandler() {
		if (contentChangeHandler == null) {
			contentChangeHandler = evt -> firePropertyChange("aggregates", null, getAggregates());
		}
		return contentChangeHandler;
	}

	private void observe(List<? extends Variable> variables, boolean observed) {
		for (Variable variable : variables) {
			if (observed) {
				variable.addPropertyChangeListener(getContentChangeHandler());
			} else {
				variable.removePropertyChangeListener(getContentChangeHandler());
			}
		}
	}

	/**
	 * Once the default fields are read, the transient handler is gone, so every restored input and
	 * aggregate is listened to again.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		observe(inputs, true);
		observe(aggregates, true);
	}

	public FeatureSource getFeatureSource() {
		return featureSource;
	}

	@Override
	public List<Input> getInputs() {
		return ImmutableList.copyOf(inputs);
	}

	@Override
	public void setInputs(List<Input> inputs) {
		// The old list is copied before the swap, and the old variables are released before the
		// new ones are observed, so a removed input stops causing events. Setting a list with the
		// same contents fires nothing, because the two copies are equal.
		List<Input> old = getInputs();
		observe(this.inputs, false);
		this.inputs = new ArrayList<>(inputs);
		observe(this.inputs, true);
		getInputListModel().clear();
		getInputListModel().addAll(inputs);
		firePropertyChange("inputs", old, getInputs());
	}

	@Override
	public ArrayListModel<Input> getInputListModel() {
		if (inputListModel == null) {
			inputListModel = new ArrayListModel<>(inputs);
		}
		return inputListModel;
	}

	@Override
	public void addInput(Input input) {
		// Routed through setInputs so that the listeners, the list model and the event stay in
		// step; the same input can be added twice.
		List<Input> newInputs = new ArrayList<>(inputs);
		newInputs.add(input);
		setInputs(newInputs);
	}

	@Override
	public void removeInput(Input input) {
		List<Input> newInputs = new ArrayList<>(inputs);
		// Removes only the first equal entry; an absent input leaves the list unchanged, so no
		// event is fired.
		newInputs.remove(input);
		setInputs(newInputs);
	}

	@Override
	public List<Aggregate> getAggregates() {
		return ImmutableList.copyOf(aggregates);
	}

	@Override
	public void setAggregates(List<Aggregate> aggregates) {
		List<Aggregate> old = getAggregates();
		observe(this.aggregates, false);
		this.aggregates = new ArrayList<>(aggregates);
		observe(this.aggregates, true);
		getAggregateListModel().clear();
		getAggregateListModel().addAll(aggregates);
		firePropertyChange("aggregates", old, getAggregates());
	}

	@Override
	public ArrayListModel<Aggregate> getAggregateListModel() {
		if (aggregateListModel == null) {
			aggregateListModel = new ArrayListModel<>(aggregates);
		}
		return aggregateListModel;
	}

	@Override
	public void addAggregate(Aggregate aggregate) {
		List<Aggregate> newAggregates = new ArrayList<>(aggregates);
		newAggregates.add(aggregate);
		setAggregates(newAggregates);
	}

	@Override
	public void removeAggregate(Aggregate aggregate) {
		List<Aggregate> newAggregates = new ArrayList<>(aggregates);
		newAggregates.remove(aggregate);
		setAggregates(newAggregates);
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setFile(File file) {
		this.file = file;
	}

	@Override
	public boolean isSaveable() {
		// False while both lists are empty, whatever the snapshot holds; otherwise true only when
		// the current XML differs from the saved XML.
		return !(inputs.isEmpty() && aggregates.isEmpty()) && !FusionXml.toXml(this).equals(savedState);
	}

	@Override
	public void saved() {
		savedState = FusionXml.toXml(this);
	}

	@Override
	public void setInitialObject(Object object) {
		// Any object other than a DataFusion makes this fusion its own baseline.
		savedState = FusionXml.toXml(object instanceof DataFusion ? (DataFusion) object : this);
	}

	@Override
	public void release() {
	}
}
