/*
 * Prerequisite problem about one instance. Its object diagram is both getDiagram and location 2,
 * while location 1 stays the default.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NInstance;

public class UnqualifyInstance extends UnqualifyPrerequisite {

	private NInstance targetInstance;

	public UnqualifyInstance(NInstance targetInstance)
	{
		this.targetInstance = targetInstance;
	}

	public NInstance getTargetInstance() {
		return targetInstance;
	}

	@Override
	public IClassDiagram getDiagram()
	{
		return targetInstance.getObjectDiagram();
	}

	@Override
	public ILocation getLocation2() {

		// Wrapped in a one-element list, as DiagramLocation expects.
		List<IClassDiagram> objectDiagrams = new ArrayList<IClassDiagram>();
		objectDiagrams.add(targetInstance.getObjectDiagram());
		return new DiagramLocation(objectDiagrams);
	}
}
