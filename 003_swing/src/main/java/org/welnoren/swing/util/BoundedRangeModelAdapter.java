/*
 * Adapts a BoundedRange of integers to Swing's BoundedRangeModel. The range's min is the model
 * value, its size is the extent, and its bounds give the minimum and maximum. Every property
 * change on the range becomes a ChangeEvent for the registered listeners. BoundedValueRange builds
 * such a range from a bounded value model. Converter maps a range or value of any numeric type
 * onto integer steps from 0 to resolution, so it can drive a slider, and its adjusting flag keeps
 * updates from being echoed back to their source.
 */
package org.welnoren.swing.util;

import com.jgoodies.binding.beans.PropertyConnector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import net.sf.jga.fn.arithmetic.Arithmetic;
import net.sf.jga.fn.arithmetic.ArithmeticFactory;

import org.welnoren.util.BoundedRange;
import org.welnoren.util.Range;

public class BoundedRangeModelAdapter implements BoundedRangeModel {
	
	/**
	 * Integer range that starts at the bounded model's value and ends extent steps later, inside
	 * the model's bounds.
	 */
	public static class BoundedValueRange extends BoundedRange<Integer> {
		public static final String PROPERTY_VALUE = "value";
		
		public BoundedValueRange(BoundedValueModel<Integer> vm){
			this(vm,0);
		}
		
		public BoundedValueRange(BoundedValueModel<Integer> vm, final int extent){
			super((Integer) vm.getValue(),(Integer) vm.getValue() + extent,vm.getBounds());
		}
		
		public int getValue() {
			return this.getMin();
		}
		
		/**
		 * Moves the whole range so it starts at value and keeps its current size; for example, a
		 * range of 10..15 set to 20 becomes 20..25.
		 */
		public void setValue(int value) {
			this.adjust(Integer.valueOf(value), value + Range.size(this, ArithmeticFactory.getArithmetic(Integer.class)));
		}
	}
	
	/**
	 * Mirrors a range or a single value of numeric type T as an integer range within
	 * 0..resolution, in both directions.
	 */
	public static class Converter<T extends Number & Comparable<? super T>> extends BoundedRange<Integer>{
		
		private boolean adjusting = false;
		
		public static final int resolution = 100;
		
		/**
		 * Turns a step back into a value: step 0 and step resolution return the exact ends, and
		 * any other step uses min + size*step/resolution. For example, bounds 0..2.0 and step 50
		 * give 0 + 2.0*50/100 = 1.0.
		 */
		private static <U extends Number & Comparable<? super U>> U integerToValue(Integer value, Range<U> r, Arithmetic<U> a){
			return
				value == 0 ?
					r.getMin() :
				value == resolution ?
					r.getMax() :	
					a.plus(r.getMin(), 
							a.divides(a.multiplies(Range.size(r, a),a.valueOf(value)),
									a.valueOf(resolution)));
		}
		
		/**
		 * When the source range changes, the new steps are applied with adj true, so this
		 * converter's own listener does not write them back to r.
		 */
		public Converter(BoundedRange<T> r, final Arithmetic<T> a){
			super(valueToInteger(r.getMin(), r.getBounds(), a),valueToInteger(r.getMax(), r.getBounds(), a),new Range<Integer>(Integer.valueOf(0),Integer.valueOf(resolution)));
			r.addPropertyChangeListener(new PropertyChangeListener() {
				
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					adjust(valueToInteger(r.getMin(), r.getBounds(), a),
							valueToInteger(r.getMax(), r.getBounds(), a), true);
				}
			});
			r.getBounds().addPropertyChangeListener(new PropertyChangeListener() {
				
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					// This calls the inherited two-argument adjust, so adjusting stays false and
					// the recomputed steps are also written back to r.
					adjust(valueToInteger(r.getMin(), r.getBounds(), a),
							valueToInteger(r.getMax(), r.getBounds(), a));
				}
			});
			
			addPropertyChangeListener(new PropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					// adjusting is true only while a change from the source is being mirrored, so
					// only changes made on this side reach r.
					if(!adjusting)
						r.adjust(integerToValue(getMin(),r.getBounds(),a),integerToValue(getMax(),r.getBounds(),a));
				}
			});
		}
		
		public Converter(BoundedValueModel<T> vm, final Arithmetic<T> a){
			super(valueToInteger(vm.getBindingValue(), vm.getBounds(), a),new Range<Integer>(Integer.valueOf(0),Integer.valueOf(resolution)));
			vm.addValueChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					adjust(valueToInteger(vm.getBindingValue(), vm.getBounds(), a), true);
				}
			});
			vm.getBounds().addPropertyChangeListener(new PropertyChangeListener() {
				
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					// The inherited single-argument adjust leaves adjusting false, so after a
					// bounds change the recomputed step is also written back through vm.setValue.
					adjust(valueToInteger(vm.getBindingValue(), vm.getBounds(), a));
				}
			});
			
			addPropertyChangeListener(new PropertyChangeListener() {
				
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					if(!adjusting)
						vm.setValue(integerToValue(getMin(), vm.getBounds(), a));
				}
			});
		}
		
		/**
		 * Zero-size bounds give 0, which avoids dividing by zero. Otherwise the value is rounded
		 * from (value-min)/size*resolution; for example, 1.5 within 0..2.0 gives 0.75*100 = 75.
		 */
		private static <U extends Number & Comparable<? super U>> Integer valueToInteger(U value,Range<U> r,Arithmetic<U> a){
			final U size = Range.size(r, a);
			return size.equals(a.zero()) ? 0 : (int)Math.rint(a.multiplies(a.divides(a.minus(value,r.getMin()),size),a.valueOf(Integer.valueOf(resolution))).doubleValue());
		}
		
		private void adjust(Integer value , boolean adj){
			adjust(value,value,adj);
		}
		
		/**
		 * The flag is set only around the super call and cleared afterwards, so later changes made
		 * on this side propagate again.
		 */
		private void adjust(Integer min , Integer max , boolean adj){
			adjusting = adj;
			super.adjust(min,max);
			adjusting = false;
		}
	}

	private final EventListenerList listeners = new EventListenerList();

	private final BoundedRange<Integer> range;

	/**
	 * Kept only for getValueIsAdjusting; the wrapped range has no notion of adjusting.
	 */
	private boolean isAdjusting = false;

	/**
	 * Every change the range reports, including those made by setRangeProperties, is passed on to
	 * the ChangeListeners.
	 */
	public BoundedRangeModelAdapter(BoundedRange<Integer> br) {
		range = br;
		range.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				fireStateChanged();
			}
		});
	}
	
	public BoundedRangeModelAdapter(BoundedValueModel<Integer> vm){
		this(vm,0);
	}

	public BoundedRangeModelAdapter(BoundedValueModel<Integer> vm,final int extent) {
		this(new BoundedValueRange(vm,extent));
		// Connects the model's value to the range's value and copies the model's value in at once,
		// so moving either one moves the other.
		PropertyConnector.connect(vm, BoundedValueRange.PROPERTY_VALUE, range, BoundedValueRange.PROPERTY_VALUE).updateProperty2();
	}
	
	/**
	 * Looks up the arithmetic for c so the converter can compute in the value's own numeric type.
	 */
	public static <U extends Number & Comparable<? super U>> Converter<U> createConverter(BoundedValueModel<U> vm,Class<U> c){
		return new Converter<U>(vm, ArithmeticFactory.getArithmetic(c));
	}

	public void addChangeListener(ChangeListener x) {
		listeners.add(ChangeListener.class, x);
	}

	private void fireStateChanged() {
		for (final ChangeListener l : listeners
				.getListeners(ChangeListener.class)) {
			l.stateChanged(new ChangeEvent(this));
		}
	}

	public int getExtent() {
		return Range.size(range, ArithmeticFactory.getArithmetic(Integer.class));
	}

	public int getMaximum() {
		return range.getBounds().getMax();
	}

	public int getMinimum() {
		return range.getBounds().getMin();
	}

	public int getValue() {
		return range.getMin();
	}

	public boolean getValueIsAdjusting() {
		return isAdjusting;
	}

	public void removeChangeListener(ChangeListener x) {
		listeners.remove(ChangeListener.class, x);
	}

	/**
	 * Each single-property setter reads the other four current values and passes all five to
	 * setRangeProperties.
	 */
	public void setExtent(int newExtent) {
		setRangeProperties(getValue(), newExtent, getMinimum(), getMaximum(),
				getValueIsAdjusting());
	}

	public void setMaximum(int newMaximum) {
		setRangeProperties(getValue(), getExtent(), getMinimum(), newMaximum,
				getValueIsAdjusting());
	}

	public void setMinimum(int newMinimum) {
		setRangeProperties(getValue(), getExtent(), newMinimum, getMaximum(),
				getValueIsAdjusting());
	}

	/**
	 * Bounds are adjusted before the range, so the new value and extent are placed against the new
	 * limits. For example, value 30 with extent 10 gives the range 30..40. Listeners may get more
	 * than one event per call: one from the range's own change and one fired here.
	 */
	public void setRangeProperties(int value, int extent, int min, int max,
			boolean adjusting) {
		isAdjusting = adjusting;
		range.getBounds().adjust(min, max);
		range.adjust(Integer.valueOf(value), value + extent);
		fireStateChanged();
	}

	public void setValue(int newValue) {
		setRangeProperties(newValue, getExtent(), getMinimum(), getMaximum(),
				getValueIsAdjusting());
	}

	public void setValueIsAdjusting(boolean b) {
		setRangeProperties(getValue(), getExtent(), getMinimum(), getMaximum(), b);
	}

	@Override
	public String toString() {
		return String.format("%s<%s>[range=[%s], adj=%s]", getClass().getName(),
				range.getGenericsClass().getName(), range.paramString(), getValueIsAdjusting());
	}

}
