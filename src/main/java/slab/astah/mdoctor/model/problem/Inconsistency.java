/*
 * Base for problems reported with the contradiction type label. Location 1 wraps the target class
 * diagram and location 2 the target object diagram, each in a one-element list so DiagramLocation
 * never sees an empty list. Either location falls back to the Problem default when the subclass
 * returns null.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

public abstract class Inconsistency extends Problem {

	abstract public IClassDiagram getTargetObjectDiagram();
	abstract public IClassDiagram getTargetClassDiagram();

	@Override
	public String getProblemType() {
		return "矛盾";
	}

	@Override
	public ILocation getLocation1() {

		if (getTargetClassDiagram() == null) {
			return super.getLocation1();
		}

		List<IClassDiagram> classDiagrams = new ArrayList<IClassDiagram>();
		classDiagrams.add(getTargetClassDiagram());
		return new DiagramLocation(classDiagrams);
	}

	@Override
	public ILocation getLocation2() {

		if (getTargetObjectDiagram() == null) {
			return super.getLocation2();
		}

		List<IClassDiagram> objectDiagrams = new ArrayList<IClassDiagram>();
		objectDiagrams.add(getTargetObjectDiagram());
		return new DiagramLocation(objectDiagrams);
	}
}
