/*
 * Part of the CAD host stand-in (stubs/): one plain Swing window that draws a Drawing's texts and
 * polylines (SCALE pixels a drawing unit, the drawing's origin in the middle of a scrolled canvas)
 * and turns clicks into picks. While getCoord waits, a left click gives the point and a right click
 * or Escape cancels; while an Editor runs, clicks, keys and the cursor go to it. The phantom and
 * the editor's lines follow the cursor.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class DrawingView extends JPanel {
	static final double SCALE = 2, ORIGIN = 1500;
	static final int SIZE = 3000;

	private final Drawing drawing;
	final JFrame frame = new JFrame("Drawing");
	private final JLabel statusLine = new JLabel(" ");
	private volatile Editor editor;
	private volatile CompletableFuture<double[]> pick;
	private double[] cursor;
	private final List<int[]> lines = new ArrayList<int[]>();

	DrawingView(Drawing drawing) {
		this.drawing = drawing;
		setPreferredSize(new Dimension(SIZE, SIZE));
		setBackground(Color.WHITE);
		setFocusable(true);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				requestFocusInWindow();
				double[] p = toDrawing(e.getX(), e.getY());
				boolean left = SwingUtilities.isLeftMouseButton(e);
				if (pick != null)
					finish(left ? p : null);
				else if (editor != null && left)
					editor.onLButtonDw(0, p);
				else if (editor != null && SwingUtilities.isRightMouseButton(e))
					editor.onRButtonDw(0, p);
			}

			public void mouseMoved(MouseEvent e) {
				cursor = toDrawing(e.getX(), e.getY());
				synchronized (lines) {
					lines.clear();
				}
				Editor ed = editor;
				if (ed != null)
					ed.drawCursor(e.getX(), SIZE - e.getY());
				repaint();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					if (pick != null)
						finish(null);
					else if (editor != null)
						editor.onChar((char)27);
			}

			public void keyTyped(KeyEvent e) {
				if (editor != null && e.getKeyChar() != 27)
					editor.onChar(e.getKeyChar());
			}
		});
		JScrollPane scroll = new JScrollPane(this);
		frame.add(scroll);
		frame.add(statusLine, BorderLayout.SOUTH);
		frame.setSize(800, 600);
		frame.setVisible(true);
		scrollRectToVisible(new Rectangle((int)ORIGIN - 400, (int)ORIGIN - 300, 800, 600));
	}

	/**
	 * The view's transform: dir maps view coordinates to pixels with y up, inv maps back.
	 */
	static Tform tform() {
		Tform t = new Tform();
		t.dir = new double[] {SCALE, 0, 0, ORIGIN, 0, SCALE, 0, ORIGIN, 0, 0, 1, 0, 0, 0, 0, 1};
		t.inv = new double[] {1 / SCALE, 0, 0, -ORIGIN / SCALE, 0, 1 / SCALE, 0, -ORIGIN / SCALE, 0, 0, 1, 0, 0, 0, 0, 1};
		return t;
	}

	private double[] toDrawing(int x, int y) {
		double[] p = {x, SIZE - y, 0};
		tform().tform_Vector(p, p, true);
		bCAD.getScreenTform(0).tform_Vector(p, p, true);
		return p;
	}

	private void show(Runnable r) {
		SwingUtilities.invokeLater(() -> {
			frame.setVisible(true);
			requestFocusInWindow();
			r.run();
		});
	}

	void status(String s) {
		SwingUtilities.invokeLater(() -> statusLine.setText(s == null || s.isEmpty() ? " " : s));
	}

	void line(int x1, int y1, int x2, int y2) {
		synchronized (lines) {
			lines.add(new int[] {x1, y1, x2, y2});
		}
	}

	void run(Editor ed) {
		editor = ed;
		show(() -> ed.onInit());
	}

	void stop(Editor ed) {
		if (editor == ed)
			editor = null;
		status("");
		synchronized (lines) {
			lines.clear();
		}
		repaint();
	}

	/**
	 * Blocks until the user picks a point, which it returns, or cancels, when it returns null.
	 */
	double[] pick(String prompt) {
		CompletableFuture<double[]> f = new CompletableFuture<double[]>();
		pick = f;
		status(prompt);
		show(() -> {});
		return f.join();
	}

	private void finish(double[] p) {
		CompletableFuture<double[]> f = pick;
		pick = null;
		status("");
		f.complete(p);
	}

	static Color color(int index) {
		switch (index) {
			case 0: case 7: return Color.BLACK;
			case 1: return Color.RED;
			case 2: return Color.ORANGE;
			case 3: return Color.GREEN.darker();
			case 4: return Color.CYAN.darker();
			case 5: return Color.BLUE;
			case 6: return Color.MAGENTA;
		}
		return Color.getHSBColor((index * 37 % 360) / 360f, 0.8f, 0.7f);
	}

	protected void paintComponent(Graphics g0) {
		super.paintComponent(g0);
		Graphics2D g = (Graphics2D)g0;
		g.transform(new AffineTransform(SCALE, 0, 0, -SCALE, ORIGIN, SIZE - ORIGIN));
		synchronized (drawing) {
			for (OBJECT o : drawing.objects.values())
				paint(g, o, color(o.color), 0, 0);
			if (drawing.phantom != null && cursor != null)
				for (int id : drawing.phantom)
					paint(g, drawing.objects.get(id), Color.GRAY, cursor[0] - drawing.phantomBase[0], cursor[1] - drawing.phantomBase[1]);
		}
		g.setTransform(new AffineTransform());
		g.setColor(Color.BLUE);
		synchronized (lines) {
			for (int[] l : lines)
				g.drawLine(l[0], SIZE - l[1], l[2], SIZE - l[3]);
		}
	}

	private void paint(Graphics2D g, OBJECT o, Color c, double dx, double dy) {
		if (o == null)
			return;
		if (o.members != null)
			for (int m : o.members)
				paint(g, drawing.objects.get(m), c, dx, dy);
		if (!(o instanceof WIRE))
			return;
		g.setColor(c);
		g.setStroke(new BasicStroke((float)Math.max(o.lineWidth, 1 / SCALE)));
		double[] v = ((WIRE)o).points;
		if (o instanceof TEXT2) {
			TEXT2 t = (TEXT2)o;
			Graphics2D tg = (Graphics2D)g.create();
			tg.translate(v[0] + dx, v[1] + dy);
			tg.rotate(t.angle);
			tg.shear(Math.tan(t.italic), 0);
			Font f = new Font(Font.MONOSPACED, Font.PLAIN, 100);
			double advance = tg.getFontMetrics(f).charWidth('M');
			tg.scale(t.width / advance, -t.height / 100 * 1.4);
			tg.setFont(f);
			tg.drawString(t.text, 0, 0);
			tg.dispose();
			return;
		}
		Path2D.Double path = new Path2D.Double();
		for (int i = 0; i + 2 < v.length; i += 3)
			if (i == 0)
				path.moveTo(v[i] + dx, v[i + 1] + dy);
			else
				path.lineTo(v[i] + dx, v[i + 1] + dy);
		g.draw(path);
	}
}
