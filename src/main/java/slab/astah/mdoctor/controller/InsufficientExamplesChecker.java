/*
 * Checks whether the object diagrams give enough example link bundles to exercise each relation's
 * multiplicity. For every non-virtual relation with no recorded problem, doCheck(relation) gathers
 * the bundles of the relation and of its virtual relations. It then looks for a bundle whose count
 * hits the lower bound and, when the relation is bounded, one that hits the upper bound. An
 * unbounded relation instead needs a largest bundle above the lower bound. Finally it requires a
 * link from the source to each concrete class that the target accepts.
 */
package slab.astah.mdoctor.controller;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NClass;
import slab.astah.mdoctor.model.NDirectedLink;
import slab.astah.mdoctor.model.NDirectedRelation;
import slab.astah.mdoctor.model.NLinkBundle;
import slab.astah.mdoctor.model.NModel;
import slab.astah.mdoctor.model.problem.InsufficientExamples;
import slab.astah.mdoctor.model.problem.InsufficientSubClassExamples;
import slab.astah.mdoctor.model.problem.Problem;

public class InsufficientExamplesChecker {

    private NModel model;

    public InsufficientExamplesChecker(NModel model) {
        this.model = model;
    }

    public List<Problem> doCheck() {
        List<Problem> problems = new ArrayList<Problem>();
        for (NDirectedRelation relation : model.getRelationManager().getAllRelations()) {
            if (relation.isVirtual()) {
                continue;
            }
            // Relations that already carry problems, such as the bound violations added by
            // BetweenMultiplicityAndLinkBundleChecker before this checker runs, are not examined
            // for examples.
            if (relation.hasProblem()) {
                continue;
            }
            problems.addAll(doCheck(relation));
        }
        return problems;
    }

    private List<Problem> doCheck(NDirectedRelation relation) {
        List<Problem> problems = new ArrayList<Problem>();
        List<NLinkBundle> bundles = relation.getBundles();
        for (NDirectedRelation virtualRelation : relation.getVirtualRelations()) {
            // Bundles of virtual relations count as examples for the real relation they belong to.
            bundles.addAll(virtualRelation.getBundles());
        }
        // Example: multiplicity 1..3 needs one bundle with count 1 and another with count 3, or
        // both LOWER and UPPER are reported.
        if (!hasLowerExample(relation, bundles)) {
            problems.add(new InsufficientExamples(relation, InsufficientExamples.Type.LOWER));
        }

        if (relation.getMultiplicity().getUpperBound() != -1) {
            if (!hasUpperExample(relation, bundles)) {
                problems.add(new InsufficientExamples(relation, InsufficientExamples.Type.UPPER));
            }
        } else {
            // For an unbounded multiplicity, one bundle above the minimum shows that more links
            // are allowed. Example: with 2..*, getMaximumLinkBundle must be 3 or more.
            if (relation.getMaximumLinkBundle() < relation.getMultiplicity().getLowerBound() + 1) {
                problems.add(new InsufficientExamples(relation, InsufficientExamples.Type.UPPER_FOR_MANY));
            }
        }
        problems.addAll(doCheckTargetSubClassExamples(relation));
        return problems;
    }

    private boolean hasLowerExample(NDirectedRelation relation, List<NLinkBundle> bundles) {
        for (NLinkBundle example : bundles) {
            if (example.getCount() == relation.getMultiplicity().getLowerBound()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasUpperExample(NDirectedRelation relation, List<NLinkBundle> bundles) {
        for (NLinkBundle example : bundles) {
            if (example.getCount() == relation.getMultiplicity().getUpperBound()) {
                return true;
            }
        }
        return false;
    }

    private List<Problem> doCheckTargetSubClassExamples(NDirectedRelation relation) {
        List<Problem> problems = new ArrayList<Problem>();

        // Each concrete class accepted by the target through isClassOf needs its own example link.
        // One problem is added per class that has none.
        for (NClass nClass : model.getClassManager().getAllClasses()) {
            if (nClass.isAbstract()) {
                continue;
            }
            if (!nClass.isClassOf(relation.getTarget())) {
                continue;
            }
            if (!hasTargetLink(relation.getSource(), nClass)) {
                problems.add(new InsufficientSubClassExamples(relation, nClass));
            } else {
                continue;
            }
        }

        return problems;
    }

    private boolean hasTargetLink(NClass from, NClass to) {
        for (NDirectedLink link : model.getLinkManager().getAllLinks()) {
            // The source side accepts subclasses through isClassOf, while the target class must be
            // exactly the one being checked.
            if (link.getSource().getNClass().isClassOf(from) && link.getTarget().getNClass().equals(to)) {
                return true;
            }
        }
        return false;
    }

}
