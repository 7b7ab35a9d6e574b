/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.presentation;

import com.change_vision.jude.api.inf.model.IElement;

public interface IPresentation {

	IElement getModel();
}
