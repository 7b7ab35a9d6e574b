/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.project;

import astah.standin.StandInAccessor;

public class ProjectAccessorFactory {

	public static ProjectAccessor getProjectAccessor() throws ClassNotFoundException {
		return StandInAccessor.get();
	}
}
