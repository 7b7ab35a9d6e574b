package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NDirectedRelation;

/**
 * Prerequisite problem about a directed relation's multiplicity. Location 1 wraps the diagram from
 * getDiagram, while location 2 stays the default.
 */
public class UnqualifyMultiplicity extends UnqualifyPrerequisite {

	private NDirectedRelation targetRelation;

	public UnqualifyMultiplicity(NDirectedRelation targetRelation)
	{
		this.targetRelation = targetRelation;
	}

	public NDirectedRelation getTargetRelation() {
		return targetRelation;
	}

	@Override
	public IClassDiagram getDiagram()
	{
		// Takes the source class's first class diagram, not the relation's own, and throws if that
		// list is empty.
		return targetRelation.getSource().getClassDiagrams().get(0);
	}

	@Override
	public ILocation getLocation1()
	{
		List<IClassDiagram> classDiagrams = new ArrayList<IClassDiagram>();
		classDiagrams.add(getDiagram());
		return new DiagramLocation(classDiagrams);
	}
}
