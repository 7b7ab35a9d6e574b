/*
 * Prerequisite problem for an instance. The instance's object diagram is both getDiagram and
 * location 2, and location 1 stays the default.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NInstance;

public class UnqualifyNoClassInstance extends UnqualifyPrerequisite {

	private NInstance targetNInstance;

	public UnqualifyNoClassInstance(NInstance targetInstance)
	{
		this.targetNInstance = targetInstance;
	}

	public NInstance getTargetNInstance() {
		return targetNInstance;
	}

	@Override
	public IClassDiagram getDiagram() {
		return targetNInstance.getObjectDiagram();
	}

	public String getTargetClassName() {
		// The name comes from the model API's instance specification and its classifier rather
		// than from an NClass.
		return targetNInstance.getInstanceSpecification().getClassifier().getName();
	}

	@Override
	public ILocation getLocation2() {

		List<IClassDiagram> objectDiagrams = new ArrayList<IClassDiagram>();
		objectDiagrams.add(targetNInstance.getObjectDiagram());
		return new DiagramLocation(objectDiagrams);
	}
}
