/* Stand-in for the Astah API (Astah supplies the real one): the one accessor that serves the project,
 * the view manager, the diagram view manager and the project events. */
package astah.standin;

import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IModel;
import com.change_vision.jude.api.inf.project.ProjectAccessor;
import com.change_vision.jude.api.inf.project.ProjectEditUnit;
import com.change_vision.jude.api.inf.project.ProjectEvent;
import com.change_vision.jude.api.inf.project.ProjectEventListener;
import com.change_vision.jude.api.inf.view.IDiagramViewManager;
import com.change_vision.jude.api.inf.view.IViewManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

public class StandInAccessor implements ProjectAccessor, IViewManager, IDiagramViewManager {

	private static final StandInAccessor accessor = new StandInAccessor();

	private IModel project;
	private IDiagram currentDiagram;
	private JFrame mainFrame;
	/**
	 * Listeners may unregister on the event thread while an event is being sent.
	 */
	private List<ProjectEventListener> listeners = new CopyOnWriteArrayList<ProjectEventListener>();
	/**
	 * The entities edited in the open transaction; null when no transaction is open.
	 */
	private Set<IElement> edited;
	/**
	 * Undoes the edits of the open transaction, the latest first.
	 */
	private List<Runnable> undos;

	public static StandInAccessor get() {
		return accessor;
	}

	public void serve(IModel project, IDiagram currentDiagram) {
		this.project = project;
		this.currentDiagram = currentDiagram;
	}

	public void setMainFrame(JFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	@Override
	public IModel getProject() {
		return project;
	}

	@Override
	public IViewManager getViewManager() {
		return this;
	}

	@Override
	public JFrame getMainFrame() {
		return mainFrame;
	}

	@Override
	public IDiagramViewManager getDiagramViewManager() {
		return this;
	}

	@Override
	public IDiagram getCurrentDiagram() {
		return currentDiagram;
	}

	@Override
	public void open(IDiagram diagram) {
		currentDiagram = diagram;
		System.out.println("opened diagram: " + diagram.getName());
	}

	@Override
	public void addProjectEventListener(ProjectEventListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeProjectEventListener(ProjectEventListener listener) {
		listeners.remove(listener);
	}

	public void beginTransaction() {
		edited = new LinkedHashSet<IElement>();
		undos = new ArrayList<Runnable>();
	}

	void edited(IElement entity, Runnable undo) {
		if (edited != null) {
			edited.add(entity);
			undos.add(0, undo);
		}
	}

	public void abortTransaction() {
		for (Runnable undo : undos) {
			undo.run();
		}
		edited = null;
	}

	public void endTransaction() {
		List<ProjectEditUnit> units = new ArrayList<ProjectEditUnit>();
		for (IElement entity : edited) {
			units.add(new ProjectEditUnit(ProjectEditUnit.MODIFY, entity));
		}
		edited = null;
		ProjectEvent event = new ProjectEvent(units.toArray(new ProjectEditUnit[0]));
		for (ProjectEventListener listener : listeners) {
			listener.projectChanged(event);
		}
	}
}
