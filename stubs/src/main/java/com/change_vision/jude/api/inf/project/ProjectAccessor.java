/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.project;

import com.change_vision.jude.api.inf.model.IModel;
import com.change_vision.jude.api.inf.view.IViewManager;

public interface ProjectAccessor {

	IModel getProject();

	IViewManager getViewManager();

	void addProjectEventListener(ProjectEventListener listener);

	void removeProjectEventListener(ProjectEventListener listener);
}
