/*
 * Replacement of WFC's IDataObject (stubs/): tells whether the clipboard holds data of a format.
 */
package com.ms.wfc.app;

public interface IDataObject {
	boolean getDataPresent(Class format);
}
