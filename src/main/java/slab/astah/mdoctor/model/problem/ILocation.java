/*
 * Something a problem can point at, reduced to one class diagram.
 */
package slab.astah.mdoctor.model.problem;

import com.change_vision.jude.api.inf.model.IClassDiagram;

public interface ILocation {

	public IClassDiagram getClassDiagram();
}
