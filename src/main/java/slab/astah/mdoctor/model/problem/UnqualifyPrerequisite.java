/*
 * Base for prerequisite problems: a fixed type label, and each subclass names one diagram through
 * getDiagram.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

public abstract class UnqualifyPrerequisite extends Problem {

	abstract public IClassDiagram getDiagram();

	@Override
	public String getProblemType() {
		return "前提条件";
	}
}
