/*
 * Base for problems reported with the ambiguity type label. Location 1 is the subclass's class
 * diagram and location 2 its object diagrams; each falls back to the Problem default when absent.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

public abstract class Ambiguous extends Problem {

	abstract public IClassDiagram getClassDiagram();
	abstract public List<IClassDiagram> getObjectDiagrams();

	@Override
	public String getProblemType() {

		return "曖昧";
	}

	@Override
	public ILocation getLocation1() {

		if (getClassDiagram() == null) {
			return super.getLocation1();
		}

		List<IClassDiagram> classDiagrams = new ArrayList<IClassDiagram>();
		classDiagrams.add(getClassDiagram());
		return new DiagramLocation(classDiagrams);
	}

	@Override
	public ILocation getLocation2() {

		// An empty list must fall back too, since DiagramLocation reads element 0 and would throw
		// on an empty list.
		if (getObjectDiagrams() == null || getObjectDiagrams().isEmpty()) {
			return super.getLocation2();
		}

		return new DiagramLocation(getObjectDiagrams());
	}
}
