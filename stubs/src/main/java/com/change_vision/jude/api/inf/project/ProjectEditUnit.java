/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.project;

import com.change_vision.jude.api.inf.model.IElement;

public class ProjectEditUnit {

	public static final int MODIFY = 1;

	private final int operation;
	private final IElement entity;

	public ProjectEditUnit(int operation, IElement entity) {
		this.operation = operation;
		this.entity = entity;
	}

	public int getOperation() {
		return operation;
	}

	public IElement getEntity() {
		return entity;
	}
}
