/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.project;

public class ProjectEvent {

	private final ProjectEditUnit[] units;

	public ProjectEvent(ProjectEditUnit[] units) {
		this.units = units;
	}

	public ProjectEditUnit[] getProjectEditUnit() {
		return units;
	}
}
