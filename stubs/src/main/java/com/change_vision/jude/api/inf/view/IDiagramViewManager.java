/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.view;

import com.change_vision.jude.api.inf.model.IDiagram;

public interface IDiagramViewManager {

	IDiagram getCurrentDiagram();

	/** Opens the diagram in the diagram editor, where it becomes the current diagram. */
	void open(IDiagram diagram);
}
