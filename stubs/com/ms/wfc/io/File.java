/*
 * Replacement of WFC's File (stubs/) on java.io. Strings are read and written one byte a char in
 * the ANSI code page, windows-1252 unless the property wfc.ansiCodePage names another; "\\" in a
 * path works as a separator here too.
 */
package com.ms.wfc.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

public class File {
	private static final Charset ANSI = Charset.forName(System.getProperty("wfc.ansiCodePage", "windows-1252"));
	private final RandomAccessFile file;

	private File(String path, String mode) {
		try {
			file = new RandomAccessFile(local(path), mode);
			if (mode.equals("rw"))
				file.setLength(0);
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String local(String path) {
		return path.replace('\\', java.io.File.separatorChar);
	}

	/**
	 * Creates the file, or empties it, for writing.
	 */
	public static File create(String path) {
		return new File(path, "rw");
	}

	public static File openRead(String path) {
		return new File(path, "r");
	}

	public static boolean exists(String path) {
		return new java.io.File(local(path)).isFile();
	}

	public static String getName(String path) {
		return new java.io.File(local(path)).getName();
	}

	public long getLength() {
		try {
			return file.length();
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public String readStringCharsAnsi(int count) {
		try {
			byte[] b = new byte[count];
			file.readFully(b);
			return new String(b, ANSI);
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void writeStringCharsAnsi(String s) {
		try {
			file.write(s.getBytes(ANSI));
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void close() {
		try {
			file.close();
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
