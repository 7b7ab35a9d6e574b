/* Stand-in for the Astah API (Astah supplies the real one): only the members that the plug-in calls. */
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IInstanceSpecification extends INamedElement {

	IClass getClassifier();

	void setName(String name) throws InvalidEditingException;

	void setClassifier(IClass classifier) throws InvalidEditingException;
}
