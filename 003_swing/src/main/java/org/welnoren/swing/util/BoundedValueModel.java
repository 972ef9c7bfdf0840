/*
 * Wraps a value model so the value it holds is clamped to a range of T. Values reach the clamp in
 * three ways: setValue, a change in the wrapped model, and a change of the bounds, which reapplies
 * the current value. Each way writes the clamped value back into the wrapped model and fires a
 * value change.
 */
package org.welnoren.swing.util;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import net.sf.jga.fn.comparison.Max;
import net.sf.jga.fn.comparison.Min;

import org.welnoren.util.Range;

/**
 * Wraps a ValueModel and backs it with a Range.
 * All values set in this model must fall within the range or it is 
 * immediately adjusted.
 *
 * @param <T> type of the bounded value
 */
public class BoundedValueModel<T extends Comparable<? super T>>
	extends AbstractValueModel {

	private final ValueModel model;
	
	private final Range<T> bounds;
	
	/**
	 * Used to cast incoming values before comparing them; a value of another type fails with a
	 * ClassCastException.
	 */
	private final Class<T> binding;
	
	public BoundedValueModel(final ValueModel model , T min , T max,Class<T> c) {
		this(model,Range.createRange(min,max),c);		
	}
	
	public BoundedValueModel(final ValueModel model , final Range<T> bounds,Class<T> c){
		this.model = model;
		this.bounds = bounds;
		this.binding = c;
		
		this.model.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Writes the clamped value back into the wrapped model, and the forwarded event
				// carries the clamped new value.
				Object boundedValue = setBoundedModelValue(evt.getNewValue());
				fireValueChange(evt.getOldValue(), boundedValue);
			}
		});
		
		this.bounds.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Setting the current value again pulls it inside the changed bounds; for example,
				// shrinking 0..10 to 0..4 turns 7 into 4.
				setValue(getValue());
			}
		});
		
		// Clamps the initial model value right away, so the wrapped model is in range from
		// construction on.
		setValue(model.getValue());
	}
	
	public BoundedValueModel(T value , Range<T> bounds,Class<T> c){
		this(new ValueHolder(value),bounds,c);
	}
	
	public static <U extends Comparable<? super U>> BoundedValueModel<U> createBoundedValueModel(ValueModel vm,U min,U max,Class<U> c){
		return new BoundedValueModel<U>(vm,min,max,c); 
	}
	
	@Override
	public Object getValue() {
		return model.getValue();
	}

	public T getBindingValue(){
		return getBinding().cast(getValue());
	}
	
	public void setValue(Object v) {
		// The old value is read before the write, so the event reports the value as it was before
		// clamping and storing.
		Object oldModelValue = model.getValue();
		Object newModelValue = setBoundedModelValue(v);	
		fireValueChange(oldModelValue, newModelValue);
	}
	
	private Object setBoundedModelValue(final Object o) {
		return setModelValue(betweenBounds(getBinding().cast(o), bounds));
	}
	
	private Object setModelValue(Object o) {
		model.setValue(o);
		return o;
	}
	
	public Range<T> getBounds() {
		return bounds;
	}
	
	public Class<T> getBinding() {
		return binding;
	}
	
	@Override
	protected String paramString() {
		return String.format("%s, bounds=[%s]",super.paramString(),bounds.paramString());
	}
	
	public static <U extends Comparable<? super U>> BoundedValueModel<U> create(U value,Range<U> p,Class<U> c){
		return new BoundedValueModel<U>(value,p,c);
	}
	
	/**
	 * Takes the smaller of u and the max, then the larger of that and the min; for example, bounds
	 * 0..10 give 0 for -3, 10 for 14 and 5 for 5.
	 */
	private static <U extends Comparable<? super U>> U betweenBounds(U u, final Range<U> bounds) {
		return max(bounds.getMin(), min(u, bounds.getMax()));
	}
	
	private static <U extends Comparable<? super U>> U min(final U a, final U b) {
		return new Min.Comparable<U>().fn(a, b);
	}
	
	private static <U extends Comparable<? super U>> U max(final U a, final U b) {
		return new Max.Comparable<U>().fn(a, b);
	}

}
