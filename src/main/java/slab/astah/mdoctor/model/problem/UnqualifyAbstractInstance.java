/*
 * Prerequisite problem about one instance, exposing the instance and its NClass. The instance's
 * object diagram serves as both getDiagram and location 2, while location 1 stays the default.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NClass;
import slab.astah.mdoctor.model.NInstance;

public class UnqualifyAbstractInstance extends UnqualifyPrerequisite {

	private NInstance targetNInstance;

	public UnqualifyAbstractInstance(NInstance instance)
	{
		this.targetNInstance = instance;
	}

	public NClass getTargetNClass() {
		return targetNInstance.getNClass();
	}

	public NInstance getTargetNInstance() {
		return targetNInstance;
	}

	@Override
	public IClassDiagram getDiagram() {
		return targetNInstance.getObjectDiagram();
	}

	@Override
	public ILocation getLocation2() {

		// A fresh one-element list is built on each call, so DiagramLocation always has an element
		// 0.
		List<IClassDiagram> objectDiagrams = new ArrayList<IClassDiagram>();
		objectDiagrams.add(targetNInstance.getObjectDiagram());
		return new DiagramLocation(objectDiagrams);
	}
}
