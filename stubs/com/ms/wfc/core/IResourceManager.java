/*
 * Replacement of WFC's IResourceManager (stubs/).
 */
package com.ms.wfc.core;

public interface IResourceManager {
	Object getObject(String key);
}
