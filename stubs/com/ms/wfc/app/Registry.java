/*
 * Replacement of WFC's Registry (stubs/): the current user's hive, kept in java.util.prefs so
 * values persist between runs.
 */
package com.ms.wfc.app;

import java.util.prefs.Preferences;

public class Registry {
	public static final RegistryKey CURRENT_USER = new RegistryKey(Preferences.userRoot().node("wfc-registry/HKEY_CURRENT_USER"));
}
