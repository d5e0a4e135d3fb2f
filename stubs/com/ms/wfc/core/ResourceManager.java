/*
 * Replacement of WFC's ResourceManager (stubs/): new ResourceManager(form, "Name").getObject(key)
 * loads Name/key.png from the class path (src/main/resources). A key ending in "Stream" gives an
 * ImageListStreamer (a strip of images side by side), any other key an Icon.
 */
package com.ms.wfc.core;

import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.ImageListStreamer;

import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class ResourceManager implements IResourceManager {
	private final String name;

	public ResourceManager(Object owner, String name) {
		this.name = name;
	}

	public Object getObject(String key) {
		try (InputStream in = ResourceManager.class.getResourceAsStream("/" + name + "/" + key + ".png")) {
			if (in == null)
				throw new IllegalArgumentException("No resource " + name + "/" + key);
			java.awt.image.BufferedImage image = ImageIO.read(in);
			return key.endsWith("Stream") ? (Object)new ImageListStreamer(image) : new Icon(image);
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
