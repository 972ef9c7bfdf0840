package org.welnoren.swing.r.variogram.fitting;

import org.util.swing.jgoodies.binding.AbstractPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;
import org.welnoren.model.process.variogram.Fitting;

/**
 * The fitting the user edits: "method", "nugget", "sill" and "range".
 */
public class FittingAdapter extends AbstractPresentationAdapter<Fitting> {

	public FittingAdapter(PresentationAdapter<Fitting> presentationAdapter) {
		super(presentationAdapter);
	}
}
