/*
 * Replacement of WFC's ImageListStreamer (stubs/): the images of an image list as one strip, side
 * by side, as ResourceManager loads it.
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;

public class ImageListStreamer {
	final BufferedImage strip;

	public ImageListStreamer(BufferedImage strip) {
		this.strip = strip;
	}
}
