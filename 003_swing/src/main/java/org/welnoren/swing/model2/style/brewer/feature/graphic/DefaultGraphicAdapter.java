/*
 * Wraps a Graphic bean in a JGoodies BeanAdapter and derives Swing models from its "mark" and
 * "size" properties. The mark property backs a selection over the available marks. The size
 * property backs a number spinner model and an integer text formatter. All of these are built in
 * the constructor, and release frees the selection list and the bean adapter.
 */
package org.welnoren.swing.model2.style.brewer.feature.graphic;

import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;

import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;

import org.welnoren.model2.style.brewer.feature.graphic.Graphic;
import org.welnoren.model2.style.brewer.feature.graphic.GraphicUtils;
import org.welnoren.model2.style.mark.Mark;
import org.util.swing.text.NumberFormatterUtils;

public class DefaultGraphicAdapter implements GraphicAdapter {

	private final BeanAdapter<Graphic> graphicAdapter;
	private SelectionInList<Mark> markerSelectionInList;
	private SpinnerModel sizeSpinnerModel;
	private JFormattedTextField.AbstractFormatter sizeFormatter;

	public DefaultGraphicAdapter(Graphic graphic) {
		// The true flag makes the adapter observe the bean's bound property changes, so the
		// derived models follow edits made to the graphic elsewhere.
		graphicAdapter = new BeanAdapter<Graphic>(graphic, true);
		initializeMarker();
		initializeSize();
	}

	private void initializeMarker() {
		markerSelectionInList = new SelectionInList<>(
				GraphicUtils.getAvailableMarks(),
				graphicAdapter.<Mark> getValueModel("mark"));
	}

	private void initializeSize() {
		sizeSpinnerModel = SpinnerAdapterFactory.createNumberAdapter(
				graphicAdapter.getValueModel("size"), 10, 3, 25, 1);
		// The formatter uses the same 3 to 25 range as the spinner, so typed and spun values share
		// one range.
		sizeFormatter = NumberFormatterUtils.getUnsignedIntegerFormatter(
				Integer.class, 3, 25);
	}

	@Override
	public void release() {
		// The selection list is detached from the mark value model before the bean adapter that
		// owns that model is released.
		markerSelectionInList.release();
		graphicAdapter.release();
	}

	@Override
	public SelectionInList<Mark> getMarkerSelectionInList() {
		return markerSelectionInList;
	}

	@Override
	public SpinnerModel getSizeSpinnerModel() {
		return sizeSpinnerModel;
	}

	@Override
	public JFormattedTextField.AbstractFormatter getSizeFormatter() {
		return sizeFormatter;
	}

}
