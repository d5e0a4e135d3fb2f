/*
 * Replacement of WFC's RegistryKey (stubs/) on java.util.prefs. Key paths use "\\" between keys;
 * a "/" inside a key name is kept as "_", since preference nodes cannot hold it. Values are
 * strings or byte arrays, stored with a type mark.
 */
package com.ms.wfc.app;

import java.util.Base64;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RegistryKey {
	private final Preferences node;

	RegistryKey(Preferences node) {
		this.node = node;
	}

	private static String path(String keyPath) {
		StringBuilder sb = new StringBuilder();
		for (String name : keyPath.split("\\\\"))
			if (name.length() > 0)
				sb.append(sb.length() > 0 ? "/" : "").append(name.replace('/', '_'));
		return sb.toString();
	}

	/**
	 * Returns the existing subkey, or null when there is none.
	 */
	public RegistryKey getSubKey(String keyPath) {
		try {
			return node.nodeExists(path(keyPath)) ? new RegistryKey(node.node(path(keyPath))) : null;
		}
		catch (BackingStoreException e) {
			return null;
		}
	}

	public RegistryKey createSubKey(String keyPath) {
		return new RegistryKey(node.node(path(keyPath)));
	}

	/**
	 * Returns a String, a byte[] or null when the value is missing.
	 */
	public Object getValue(String name) {
		String v = node.get(name, null);
		if (v == null)
			return null;
		return v.startsWith("B") ? (Object)Base64.getDecoder().decode(v.substring(1)) : v.substring(1);
	}

	public void setValue(String name, Object value) {
		node.put(name, value instanceof byte[] ? "B" + Base64.getEncoder().encodeToString((byte[])value) : "S" + value);
		try {
			node.flush();
		}
		catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Holds no handle on java.util.prefs, and setValue has flushed already: nothing to release.
	 */
	public void close() {
	}
}
