/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.ui;

import java.awt.Component;

public interface IPluginExtraTabView {

	String getTitle();

	String getDescription();

	Component getComponent();

	void addSelectionListener(ISelectionListener listener);

	void activated();

	void deactivated();
}
