/*
 * Contract that lets the panel bind without knowing the model class: value models for the grid and
 * method, a parameters action model, a compute action, a display unit, and release.
 */
package org.welnoren.swing.model2.process.interpolation;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.Action;

import org.welnoren.model2.process.interpolation.method.Method;

public interface InterpolationAdapter {	

	public  ValueModel getGridModel();

	public  SelectionInList<Method> getMethodSelectionInList();

	public  ValueModel getParametersActionModel();

	public  void release();

	public  Action getComputeAction();	

	public Unit<?> getUnit();

}
