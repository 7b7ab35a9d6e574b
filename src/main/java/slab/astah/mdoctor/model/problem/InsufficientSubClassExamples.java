/*
 * Ambiguous problem pairing a directed relation with one subclass that lacks examples. Locations
 * come from the relation: its first class diagram and all its object diagrams.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.List;

import slab.astah.mdoctor.model.NClass;
import slab.astah.mdoctor.model.NDirectedRelation;

public class InsufficientSubClassExamples extends Ambiguous {

	private NDirectedRelation relation;
	private NClass targetSubClass;

	public InsufficientSubClassExamples(NDirectedRelation relation, NClass targetClass)
	{
		this.relation = relation;
		this.targetSubClass = targetClass;
	}

	public NDirectedRelation getRelation() {
		return relation;
	}

	public NClass getTargetSubClass() {
		return targetSubClass;
	}

	@Override
	public IClassDiagram getClassDiagram() {
		// get(0) throws if the relation has no class diagram.
		return this.relation.getClassDiagrams().get(0);
	}

	@Override
	public List<IClassDiagram> getObjectDiagrams() {
		return this.relation.getObjectDiagrams();
	}
}
