/*
 * Prerequisite problem about a directed relation's target role name. It exposes the relation's
 * source and target classes and locates the problem in the relation's first class diagram as
 * location 1, while location 2 stays the default.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NClass;
import slab.astah.mdoctor.model.NDirectedRelation;

public class UnqualifyRoleName extends UnqualifyPrerequisite {

	private NDirectedRelation relation;

	public UnqualifyRoleName(NDirectedRelation relation) {
		this.relation = relation;
	}

	public String getRoleName() {
		return relation.getTargetRoleName();
	}

	public NClass getSource() {
		return relation.getSource();
	}

	public NClass getTarget() {
		return relation.getTarget();
	}

	@Override
	public IClassDiagram getDiagram() {
		// get(0) throws if the relation has no class diagram.
		return relation.getClassDiagrams().get(0);
	}

	@Override
	public ILocation getLocation1() {
		List<IClassDiagram> classDiagrams = new ArrayList<IClassDiagram>();
		classDiagrams.add(getDiagram());
		return new DiagramLocation(classDiagrams);
	}

}
