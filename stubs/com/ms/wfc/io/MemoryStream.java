/*
 * Replacement of WFC's MemoryStream (stubs/): a growing byte buffer with a position. Numbers are
 * little-endian, as on Windows; a string is its length in chars (an int) and then its chars in
 * UTF-16LE. Reading past the end throws.
 */
package com.ms.wfc.io;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class MemoryStream extends DataStream {
	private byte[] data;
	private int length, position;

	public MemoryStream() {
		this(64);
	}

	public MemoryStream(int capacity) {
		data = new byte[Math.max(capacity, 16)];
	}

	public MemoryStream(byte[] bytes) {
		data = bytes.clone();
		length = bytes.length;
	}

	private ByteBuffer take(int n) {
		if (position + n > length)
			throw new IllegalStateException("Read past the end of the stream");
		ByteBuffer b = ByteBuffer.wrap(data, position, n).order(ByteOrder.LITTLE_ENDIAN);
		position += n;
		return b;
	}

	private ByteBuffer put(int n) {
		if (position + n > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, position + n));
		ByteBuffer b = ByteBuffer.wrap(data, position, n).order(ByteOrder.LITTLE_ENDIAN);
		position += n;
		length = Math.max(length, position);
		return b;
	}

	public void writeInt(int v) {
		put(4).putInt(v);
	}

	public void writeInts(int[] v) {
		for (int i : v)
			writeInt(i);
	}

	public int readInt() {
		return take(4).getInt();
	}

	public int[] readInts(int count) {
		int[] r = new int[count];
		for (int i = 0; i < count; i++)
			r[i] = readInt();
		return r;
	}

	public void writeDouble(double v) {
		put(8).putDouble(v);
	}

	public void writeDoubles(double[] v) {
		for (double d : v)
			writeDouble(d);
	}

	public double readDouble() {
		return take(8).getDouble();
	}

	public double[] readDoubles(int count) {
		double[] r = new double[count];
		for (int i = 0; i < count; i++)
			r[i] = readDouble();
		return r;
	}

	public void writeString(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_16LE);
		writeInt(s.length());
		put(b.length).put(b);
	}

	public String readString() {
		int n = readInt();
		ByteBuffer b = take(n * 2);
		return new String(data, b.position(), n * 2, StandardCharsets.UTF_16LE);
	}

	public byte[] readBytes(int count) {
		ByteBuffer b = take(count);
		return Arrays.copyOfRange(data, b.position(), b.position() + count);
	}

	public long getLength() {
		return length;
	}

	public void setLength(long n) {
		if (n > data.length)
			data = Arrays.copyOf(data, (int)n);
		length = (int)n;
		position = Math.min(position, length);
	}

	public void setPosition(long p) {
		position = (int)p;
	}
}
