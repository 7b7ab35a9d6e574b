/*
 * Ambiguous problem for a directed relation whose object diagrams lack a needed kind of example,
 * named by Type. Location 1 is the relation's first class diagram, and location 2 lists all its
 * object diagrams.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.List;

import slab.astah.mdoctor.model.NDirectedRelation;
import slab.astah.mdoctor.model.NMultiplicity;

public class InsufficientExamples extends Ambiguous {

	private NDirectedRelation relation;
	private Type requiredExampleType;

	public static enum Type
	{
		LOWER, UPPER, UPPER_FOR_MANY
	}

	public InsufficientExamples(NDirectedRelation relation, Type requiredExampleType)
	{
		this.relation = relation;
		this.requiredExampleType = requiredExampleType;
	}

	public NMultiplicity getMultiplicity()
	{
		return relation.getMultiplicity();
	}

	public Type getRequiredExampleType()
	{
		return requiredExampleType;
	}

	public NDirectedRelation getRelation() {
		return relation;
	}

	@Override
	public IClassDiagram getClassDiagram() {
		// get(0) throws if the relation has no class diagram.
		return this.relation.getClassDiagrams().get(0);
	}

	@Override
	public List<IClassDiagram> getObjectDiagrams() {
		// A null or empty result makes Ambiguous fall back to the default location.
		return this.relation.getObjectDiagrams();
	}
}
