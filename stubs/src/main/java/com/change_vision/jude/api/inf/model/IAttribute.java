/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.model;

public interface IAttribute extends INamedElement {

	IClass getType();

	IMultiplicityRange[] getMultiplicity();
}
