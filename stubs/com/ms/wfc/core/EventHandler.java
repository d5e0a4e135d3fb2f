/*
 * Replacement of WFC's EventHandler delegate (stubs/): new EventHandler(obj, "name") calls the
 * method of that name on obj through reflection, private methods included. The key, mouse and
 * tool bar handlers are this delegate with their own event type.
 */
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventHandler {
	private final Object target;
	private final Method method;

	public EventHandler(Object target, String name) {
		this.target = target;
		Method found = null;
		for (Class c = target.getClass(); found == null && c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(name) && m.getParameterCount() == 2)
					found = m;
		if (found == null)
			throw new IllegalArgumentException("No handler " + name + " in " + target.getClass().getName());
		found.setAccessible(true);
		method = found;
	}

	public final void invoke(Object sender, Event e) {
		try {
			method.invoke(target, sender, e);
		}
		catch (InvocationTargetException x) {
			if (x.getCause() instanceof RuntimeException)
				throw (RuntimeException)x.getCause();
			if (x.getCause() instanceof Error)
				throw (Error)x.getCause();
			throw new IllegalStateException(x.getCause());
		}
		catch (IllegalAccessException x) {
			throw new IllegalStateException(x);
		}
	}
}
