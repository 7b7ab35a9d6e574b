/*
 * A problem location made of class diagrams. getClassDiagram yields the first one, and toString
 * renders all their names, or "-" for the shared NULL instance built on a null list.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.List;

public class DiagramLocation implements ILocation {

	public static final DiagramLocation NULL = new DiagramLocation(null);

	private List<IClassDiagram> classDiagrams;

	public DiagramLocation(List<IClassDiagram> classDiagrams) {
		this.classDiagrams = classDiagrams;
	}

	@Override
	public IClassDiagram getClassDiagram() {
		// A null list gives null; an empty list would throw here.
		return classDiagrams == null ? null : classDiagrams.get(0);
	}

	@Override
	public String toString() {

		if (classDiagrams == null) {
			return "-";
		}

		// For example, diagrams named A and B give "A, B", while a single diagram returns just its
		// name.
		if (classDiagrams.size() > 1) {
			String str = new String();

			for (int i = 0; i < classDiagrams.size(); i++) {
				if (i != 0) {
					str += ", ";
				}

				str += classDiagrams.get(i).getName();
			}
			return str;
		}

		return classDiagrams.get(0).getName();
	}

}
