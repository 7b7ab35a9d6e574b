/*
 * Inconsistency between a directed relation's multiplicity and a bundle of links from one source
 * instance. Type tells whether the lower or the upper bound was violated. Location 1 is the
 * relation's first class diagram and location 2 the bundle's target object diagram.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import slab.astah.mdoctor.model.NDirectedRelation;
import slab.astah.mdoctor.model.NInstance;
import slab.astah.mdoctor.model.NLinkBundle;
import slab.astah.mdoctor.model.NMultiplicity;

public class InconsistencyForMultiplicity extends Inconsistency {

	/**
	 * Package-private, unlike the other two fields.
	 */
	NDirectedRelation relation;
	private NLinkBundle bundle;
	private Type overMultiplicityType;

	public static enum Type{
		LOWER, UPPER,
	}

	public InconsistencyForMultiplicity(NDirectedRelation relation, NLinkBundle bundle, Type type) {

		this.relation = relation;
		this.bundle = bundle;
		this.overMultiplicityType = type;
	}

	@Override
	public IClassDiagram getTargetClassDiagram() {

		// Needs the relation to have at least one class diagram, or get(0) throws.
		return relation.getClassDiagrams().get(0);
	}

	@Override
	public IClassDiagram getTargetObjectDiagram() {

		return bundle.getTargetObjectDiagram();
	}

	public NLinkBundle getLinkBundle() {

		return bundle;
	}

	public NMultiplicity getMultiplicity() {

		return relation.getMultiplicity();
	}

	public NInstance getInstance() {

		return bundle.getSourceInstance();
	}

	public Type getOverMultiplicityType() {

		return overMultiplicityType;
	}
}
