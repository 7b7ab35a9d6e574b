/*
 * Validates object-diagram instances. It reports an instance with no class, an instance of an
 * abstract class, and, when the option is CHECK, a named instance that shares its name, class and
 * object diagram with another. doCheck walks the list once and, for each failure, adds a problem
 * and records the instance in hasProblemInstances, which getProblemInstances exposes afterwards.
 * The same-name check reads that record, so a group of equal instances is reported through its
 * first member.
 */
package slab.astah.mdoctor.controller;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NInstance;
import slab.astah.mdoctor.model.problem.Problem;
import slab.astah.mdoctor.model.problem.UnqualifyAbstractInstance;
import slab.astah.mdoctor.model.problem.UnqualifyInstance;
import slab.astah.mdoctor.model.problem.UnqualifyInstanceName;

public class InstanceChecker {

	public enum InstanceNameCheckOption

	{
		CHECK, IGNORE
	}

	private List<NInstance> instances;
	private List<Problem> problems;
	private List<NInstance> hasProblemInstances;
	private InstanceNameCheckOption option;

	public InstanceChecker(List<NInstance> instances,
			InstanceNameCheckOption option) {
		this.instances = instances;
		this.hasProblemInstances = new ArrayList<NInstance>();
		this.option = option;
	}

	public List<Problem> doCheck() {
		this.problems = new ArrayList<Problem>();
		for (NInstance instance : this.instances) {
			if (instance.getNClass() == null) {
				this.problems.add(new UnqualifyInstance(instance));
				hasProblemInstances.add(instance);
				// The abstract and same-name checks call getNClass on the instance, so an instance
				// without a class skips them.
				continue;
			}

			// An abstract instance is flagged but not skipped, so it can still go on to the name
			// check.
			if (instance.getNClass().isAbstract()) {
				this.problems.add(new UnqualifyAbstractInstance(instance));
				hasProblemInstances.add(instance);
			}
			// Unnamed instances are never compared by name, so several anonymous instances of one
			// class never clash.
			if (instance.getName().isEmpty())
				continue;
			if (option != InstanceNameCheckOption.CHECK)
				continue;
			else
				doCheckSameNameInstances(instance);
		}
		return problems;
	}

	public List<NInstance> getProblemInstances() {
		return hasProblemInstances;
	}

	private void doCheckSameNameInstances(NInstance targetInstance) {

		int sameNameInstanceCount = 0;
		for (NInstance instance : this.instances) {
			if (targetInstance.getName().equals(instance.getName())
					&& targetInstance.getNClass().equals(instance.getNClass())
					&& targetInstance.getObjectDiagram().equals(
							instance.getObjectDiagram())) {
				sameNameInstanceCount++;
				// Once one member of the group is flagged, later members return here. Example: for
				// A and A2, checking A adds it, and checking A2 stops when it meets A. The target itself
				// may already be flagged as abstract, so it does not count.
				if (instance != targetInstance && this.hasProblemInstances.contains(instance)) {
					return;
				}
			}
		}
		// The target always matches itself, so a count of 2 or more means at least one other
		// instance shares its name, class and diagram.
		if (sameNameInstanceCount >= 2) {
			this.problems.add(new UnqualifyInstanceName(targetInstance));
			hasProblemInstances.add(targetInstance);
		}
	}

}
