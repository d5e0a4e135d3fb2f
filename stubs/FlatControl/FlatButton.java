/*
 * Stand-in for the FlatControl library's FlatButton (stubs/, written here on Swing): a flat image
 * button that shows its pushed state. A click raises click on the WFC loop's thread; with auto up
 * the button comes up again after the click, otherwise it stays as the code sets it.
 */
package FlatControl;

import com.ms.wfc.core.Event;
import com.ms.wfc.ui.ImageList;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class FlatButton extends FlatBase {
	private final JToggleButton button;
	private ImageList images;
	private int imageIndex = -1;
	private boolean pushed, autoUp;

	public FlatButton() {
		this(new JToggleButton());
	}

	private FlatButton(JToggleButton b) {
		super(b);
		button = b;
		b.setFocusPainted(false);
		b.setContentAreaFilled(false);
		b.addChangeListener(e -> b.setContentAreaFilled(b.isSelected() || b.getModel().isRollover()));
		b.addActionListener(e -> {
			b.setSelected(pushed && !autoUp);
			post("click", Event.EMPTY);
		});
	}

	public void setText(String s) {
		super.setText(s);
		ui(() -> button.setText(getText()));
	}

	public void setImageIndex(int index) {
		imageIndex = index;
		showImage();
	}

	public void setImageList(ImageList list) {
		images = list;
		showImage();
	}

	private void showImage() {
		if (images != null && imageIndex >= 0)
			ui(() -> button.setIcon(new ImageIcon(images.getImage(imageIndex))));
	}

	public void setPushed(boolean b) {
		pushed = b;
		ui(() -> button.setSelected(b));
	}

	public boolean getPushed() {
		return pushed;
	}

	public void setAutoUp(boolean b) {
		autoUp = b;
	}
}
