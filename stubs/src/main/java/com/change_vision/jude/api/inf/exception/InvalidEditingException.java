/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.exception;

public class InvalidEditingException extends Exception {

	private static final long serialVersionUID = 1L;
}
