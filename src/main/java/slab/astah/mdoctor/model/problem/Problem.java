/*
 * Root problem with an unknown type label and no locations; subclasses override what they know.
 */
package slab.astah.mdoctor.model.problem;

public abstract class Problem
{
	public String getProblemType() {
		return "???";
	}
	public ILocation getLocation1() {
		return DiagramLocation.NULL;
	}
	public ILocation getLocation2() {
		return DiagramLocation.NULL;
	}
}
