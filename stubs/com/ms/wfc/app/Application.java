/*
 * Replacement of WFC's Application on Swing (stubs/, not Microsoft's code). run(form) shows the
 * form and runs the event loop on the calling thread until the form is disposed or exit is
 * called. Swing's listeners only post the WFC events here, so every handler runs on the loop's
 * thread and never on Swing's event thread; a handler may then block, for example waiting for a
 * pick in the drawing view, while Swing goes on. Form.showDialog runs a nested loop through
 * doEvents.
 */
package com.ms.wfc.app;

import com.ms.wfc.ui.Form;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

public class Application {
	private static final LinkedBlockingQueue<Runnable> events = new LinkedBlockingQueue<Runnable>();
	private static volatile boolean exiting;

	public static void run(Form form) {
		exiting = false;
		form.show();
		doEvents(() -> form.isDisposed());
	}

	/**
	 * Ends the loops and closes every window of the forms.
	 */
	public static void exit() {
		exiting = true;
		Form.disposeAll();
		post(() -> {});
	}

	/**
	 * Queues a WFC event for the loop's thread.
	 */
	public static void post(Runnable event) {
		events.add(event);
	}

	/**
	 * Runs the queued events on the calling thread until done is true or exit was called.
	 */
	public static void doEvents(BooleanSupplier done) {
		while (!exiting && !done.getAsBoolean()) {
			try {
				events.take().run();
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
