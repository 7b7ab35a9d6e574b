/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.editor;

import astah.standin.StandInAccessor;

/**
 * Edits made between beginTransaction and endTransaction reach the project event listeners as one
 * event at endTransaction; abortTransaction undoes them and sends none.
 */
public class TransactionManager {

	public static void beginTransaction() {
		StandInAccessor.get().beginTransaction();
	}

	public static void endTransaction() {
		StandInAccessor.get().endTransaction();
	}

	public static void abortTransaction() {
		StandInAccessor.get().abortTransaction();
	}
}
