/*
 * Replacement of WFC's ImageList (stubs/): cuts the strip of an ImageListStreamer into images of
 * the set size, indexed from 0.
 */
package com.ms.wfc.ui;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;

public class ImageList {
	private Point size = new Point(16, 16);
	private final List<Image> images = new ArrayList<Image>();

	public void setImageSize(Point p) {
		size = p;
	}

	public void setImageStream(ImageListStreamer s) {
		images.clear();
		for (int x = 0; x + size.x <= s.strip.getWidth(); x += size.x)
			images.add(s.strip.getSubimage(x, 0, size.x, Math.min(size.y, s.strip.getHeight())));
	}

	public Image getImage(int index) {
		return images.get(index);
	}

	ImageIcon icon(int index) {
		return index >= 0 && index < images.size() ? new ImageIcon(images.get(index)) : null;
	}
}
