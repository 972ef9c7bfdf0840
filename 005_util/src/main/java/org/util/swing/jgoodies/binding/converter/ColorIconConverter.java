package org.util.swing.jgoodies.binding.converter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

/**
 * Read-only view of a Color as an icon of the given size: the colour with a dark border, or no
 * icon for no colour.
 */
public class ColorIconConverter extends AbstractConverter {

	private final Dimension dimension;

	public ColorIconConverter(ValueModel colorModel, Dimension dimension) {
		super(colorModel);
		this.dimension = dimension;
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		if (!(subjectValue instanceof Color)) {
			return null;
		}
		BufferedImage image = new BufferedImage(dimension.width, dimension.height,
				BufferedImage.TYPE_INT_ARGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor((Color) subjectValue);
		graphics.fillRect(0, 0, dimension.width, dimension.height);
		graphics.setColor(Color.DARK_GRAY);
		graphics.drawRect(0, 0, dimension.width - 1, dimension.height - 1);
		graphics.dispose();
		return new ImageIcon(image);
	}

	@Override
	public void setValue(Object newValue) {
		// read-only
	}
}
