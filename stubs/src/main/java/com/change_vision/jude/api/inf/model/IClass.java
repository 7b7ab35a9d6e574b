/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.model;

public interface IClass extends INamedElement {

	boolean isAbstract();

	/** The generalizations in which this class is the subclass. */
	IGeneralization[] getGeneralizations();

	/** The generalizations in which this class is the superclass. */
	IGeneralization[] getSpecializations();
}
