/*
 * Replacement of WFC's DataStream (stubs/): the typed reads that the code makes through it.
 */
package com.ms.wfc.io;

public abstract class DataStream {
	public abstract double readDouble();

	public abstract String readString();
}
