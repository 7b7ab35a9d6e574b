package slab.astah.mdoctor.view;

import com.change_vision.jude.api.inf.project.ProjectAccessorFactory;
import com.change_vision.jude.api.inf.view.IDiagramViewManager;

import slab.astah.mdoctor.model.problem.DiagramLocation;
import slab.astah.mdoctor.model.problem.ILocation;
import slab.astah.mdoctor.model.problem.Problem;

public class ProblemLocationDisplayer {

	/**
	 * Opens the diagram of location 1 and then that of location 2, so that the object diagram ends
	 * in front. An empty location is skipped.
	 */
	public static void showProblemLocation(Problem problem) {
		try {
			IDiagramViewManager diagramViewManager = ProjectAccessorFactory.getProjectAccessor()
					.getViewManager().getDiagramViewManager();
			for (ILocation location : new ILocation[] { problem.getLocation1(), problem.getLocation2() }) {
				if (location != DiagramLocation.NULL) {
					diagramViewManager.open(location.getClassDiagram());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
