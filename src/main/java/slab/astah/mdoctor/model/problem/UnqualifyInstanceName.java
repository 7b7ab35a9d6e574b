/*
 * Prerequisite problem tied to one instance. Its object diagram serves as getDiagram and as
 * location 2, while location 1 stays the default.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NInstance;

public class UnqualifyInstanceName extends UnqualifyPrerequisite {

	private NInstance instance;

	public UnqualifyInstanceName(NInstance instance)
	{
		this.instance = instance;
	}

	public NInstance getInstance()
	{
		return this.instance;
	}

	@Override
	public IClassDiagram getDiagram()
	{
		return this.instance.getObjectDiagram();
	}

	@Override
	public ILocation getLocation2() {

		List<IClassDiagram> objectDiagrams = new ArrayList<IClassDiagram>();
		objectDiagrams.add(instance.getObjectDiagram());
		return new DiagramLocation(objectDiagrams);
	}
}
