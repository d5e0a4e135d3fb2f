/*
 * Stand-in for the CAD host's Tform (stubs/, not the host's code): a pair of 4x4 matrices, row
 * by row. dir maps outer coordinates to inner ones (the drawing to a coordinate system, a view to
 * the screen) and inv maps back; tform_Vector applies inv when its flag is true, dir otherwise.
 */
public class Tform {
	public double[] dir = identity();
	public double[] inv = identity();

	static double[] identity() {
		return new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
	}

	/**
	 * dst may be src. A missing z counts as 0.
	 */
	public void tform_Vector(double[] dst, double[] src, boolean inverse) {
		double[] m = inverse ? inv : dir;
		double x = src[0], y = src[1], z = src.length > 2 ? src[2] : 0;
		double w = m[12] * x + m[13] * y + m[14] * z + m[15];
		for (int r = 0; r < Math.min(3, dst.length); r++)
			dst[r] = (m[4 * r] * x + m[4 * r + 1] * y + m[4 * r + 2] * z + m[4 * r + 3]) / w;
	}

	/**
	 * Writes into m the matrix of the coordinate system with the given origin whose Z axis is the
	 * normal n: with toLocal, the one from the drawing into that system, else back.
	 */
	public static void matrNmatr(double[] m, double[] origin, double nx, double ny, double nz, boolean toLocal) {
		double l = Math.sqrt(nx * nx + ny * ny + nz * nz);
		double[] z = {nx / l, ny / l, nz / l};
		double[] x = Math.abs(z[2]) > 0.999 ? new double[] {1, 0, 0} : new double[] {-z[1], z[0], 0};
		double lx = Math.sqrt(x[0] * x[0] + x[1] * x[1] + x[2] * x[2]);
		x = new double[] {x[0] / lx, x[1] / lx, x[2] / lx};
		double[] y = {z[1] * x[2] - z[2] * x[1], z[2] * x[0] - z[0] * x[2], z[0] * x[1] - z[1] * x[0]};
		double[][] axes = {x, y, z};
		java.util.Arrays.fill(m, 0);
		m[15] = 1;
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 3; c++)
				if (toLocal)
					m[4 * r + c] = axes[r][c];
				else
					m[4 * r + c] = axes[c][r];
		for (int r = 0; r < 3; r++)
			if (toLocal)
				m[4 * r + 3] = -(axes[r][0] * origin[0] + axes[r][1] * origin[1] + axes[r][2] * origin[2]);
			else
				m[4 * r + 3] = origin[r];
	}
}
