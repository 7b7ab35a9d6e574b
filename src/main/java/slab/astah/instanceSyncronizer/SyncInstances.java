/*
 * Keeps instance specifications that share a name and classifier in step: when one of them is
 * edited, its name and classifier are copied onto every other member of its group. projectOpened
 * and activate build the groups through InstanceController from every class diagram in every
 * package. projectChanged hands the edit units to the Swing event thread, where synchronize
 * unregisters the listener, applies the copies inside one transaction, and registers again. The
 * active flag records whether the listener is registered, so repeated activate or inactivate calls
 * do nothing.
 */
package slab.astah.instanceSyncronizer;

import com.change_vision.jude.api.inf.editor.TransactionManager;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IClassDiagram;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IInstanceSpecification;
import com.change_vision.jude.api.inf.model.IModel;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.model.IPackage;
import com.change_vision.jude.api.inf.project.ProjectAccessor;
import com.change_vision.jude.api.inf.project.ProjectAccessorFactory;
import com.change_vision.jude.api.inf.project.ProjectEditUnit;
import com.change_vision.jude.api.inf.project.ProjectEvent;
import com.change_vision.jude.api.inf.project.ProjectEventListener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class SyncInstances implements ProjectEventListener {

	/**
	 * Shared by every synchronization pass; it must be rebuilt after edits the listener did not
	 * see.
	 */
	private InstanceController iController = new InstanceController();

	protected void addProjectEventListener() {
		try {
			ProjectAccessor projectAccessor = ProjectAccessorFactory
					.getProjectAccessor();
			projectAccessor.addProjectEventListener(this);
			// Set only when registration succeeded, so a failed lookup leaves the object inactive.
			active = true;
		} catch (ClassNotFoundException e) {
			e.getMessage();
		}
	}

	protected void removeProjectEventListener() {
		try {
			ProjectAccessor projectAccessor = ProjectAccessorFactory
					.getProjectAccessor();
			projectAccessor.removeProjectEventListener(this);
			active = false;
		} catch (ClassNotFoundException e) {
			e.getMessage();
		}
	}

	@Override
	public void projectChanged(ProjectEvent e) {
		// The work runs later on the event thread, after this listener call has returned.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				synchronize(e.getProjectEditUnit());
			}
		});
	}

	private void synchronize(ProjectEditUnit[] units) {
		// Unregisters first so the edits made below do not come back as change events and re-enter
		// this method. The listener is registered again only after the transaction ends or is aborted.
		removeProjectEventListener();
		TransactionManager.beginTransaction();
		try {
			for (ProjectEditUnit unit : units) {
				System.out.println(unit.getOperation());
				// Only edits to instance specifications start copying; edits to links, classes or
				// diagrams are ignored.
				if (unit.getEntity() instanceof IInstanceSpecification) {
					IInstanceSpecification instance = (IInstanceSpecification) unit
							.getEntity();
					System.out.println("Instance is changed");
					updateSameInstances(instance);
				}
			}
			TransactionManager.endTransaction();
		} catch (RuntimeException e) {
			// A failed edit undoes every copy, and the groups are rebuilt from the project as it was.
			TransactionManager.abortTransaction();
			e.printStackTrace();
			initialize();
		}
		addProjectEventListener();
	}

	private void updateSameInstances(IInstanceSpecification instance) {
		// Instances in no group, such as ones that had no classifier when the groups were built,
		// are left alone.
		if(iController.get(instance)==null){return;}
		List<IInstanceSpecification> instances = iController.get(instance);
		List<IInstanceSpecification> updateInstances = new ArrayList<IInstanceSpecification>(
				instances);
		// The group is removed under its old key because the edit may have changed the name or
		// classifier, so the stored key may no longer match.
		List<String> deleteKey = iController.getKey(instance);
		iController.remove(deleteKey);
		for (IInstanceSpecification updateInstance : updateInstances) {
			// The edited instance is in the list too, so it gets its own values set again.
			update(updateInstance, instance);
		}
		// After the loop every member carries the edited values, so the first one gives the new
		// key. Renaming one instance of the group "a : Foo" to "b" moves the group from key [a,
		// Foo] to [b, Foo]. If a [b, Foo] group already exists, put merges the two.
		iController.put(createKey(updateInstances.get(0)), updateInstances);
	}

	/**
	 * Must match the key layout built in InstanceController.initialize: instance name first, then
	 * classifier name. A cleared classifier gives a null classifier name, so the group stays together.
	 */
	private List<String> createKey(IInstanceSpecification instance) {
		List<String> key = new ArrayList<String>();
		key.add(instance.getName());
		key.add(instance.getClassifier() == null ? null : instance.getClassifier().getName());
		return key;
	}

	private void update(IInstanceSpecification updateInstance,
			IInstanceSpecification instance) {
		try {
			updateInstance.setName(instance.getName());
			updateInstance.setClassifier(instance.getClassifier());
		} catch (InvalidEditingException e1) {
			// Turning the checked exception into a runtime one lets it reach the catch in
			// synchronize, which aborts the transaction.
			throw new IllegalStateException(e1);
		}
	}



	@Override
	public void projectClosed(ProjectEvent e) {

	}

	@Override
	public void projectOpened(ProjectEvent e) {
		initialize();
	}

	public void initialize() {
		try {
			ProjectAccessor projectAccessor = ProjectAccessorFactory
					.getProjectAccessor();
			IModel project = projectAccessor.getProject();
			createInstanceManager(project);

		} catch (ClassNotFoundException e1) {
			// A ClassNotFoundException is dropped without output, while other failures are
			// printed; in both cases no groups are built for this call.
			e1.getMessage();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	private void createInstanceManager(IModel project) {
		iController.initialize(getAllDiagrams(project));
		System.out.println("initialized is finish");
	}

	/**
	 * Walks depth first: diagrams placed directly in the package come first, then those of each
	 * nested package in owned-element order.
	 */
	private List<IClassDiagram> getAllDiagrams(IPackage pkg) {
		List<IClassDiagram> classDiagrams = new ArrayList<IClassDiagram>();
		for (IDiagram diagram : pkg.getDiagrams()) {
			if (diagram instanceof IClassDiagram) {
				classDiagrams.add((IClassDiagram) diagram);
			}
		}
		for (INamedElement element : pkg.getOwnedElements()) {
			if (element instanceof IPackage) {
				IPackage subPkg = (IPackage) element;
				classDiagrams.addAll(getAllDiagrams(subPkg));
			}
		}
		return classDiagrams;
	}

	private boolean active = false;
	/**
	 * Groups are built before registering, so the first change event already finds them.
	 */
	public void activate() {
		if(!active) {
			initialize();
			addProjectEventListener();
		}
	}

	public void inactivate() {
		if(active) {
			removeProjectEventListener();
		}
	}
}
