/*
 * Compares each link bundle of every relation that has a multiplicity against that multiplicity's
 * bounds, and records a lower or upper inconsistency for each violation. doCheck resets the
 * problem list and hands off to the overloaded doCheckMultiplicityInconsistency methods, which
 * descend from the model to each relation and then to each bundle. Every problem found goes both
 * into the returned list and onto the relation that owns the multiplicity.
 */
package slab.astah.mdoctor.controller;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NDirectedRelation;
import slab.astah.mdoctor.model.NLinkBundle;
import slab.astah.mdoctor.model.NModel;
import slab.astah.mdoctor.model.NMultiplicity;
import slab.astah.mdoctor.model.problem.InconsistencyForMultiplicity;
import slab.astah.mdoctor.model.problem.Problem;

public class BetweenMultiplicityAndLinkBundleChecker {

    private NModel model;
    private List<Problem> problems;

    public BetweenMultiplicityAndLinkBundleChecker(NModel model) {
        this.model = model;
    }

    /**
     * Each call starts a fresh list, so repeated calls do not carry over earlier results.
     */
    public List<Problem> doCheck() {
        problems = new ArrayList<Problem>();
        doCheckMultiplicityInconsistency(model);

        return problems;
    }

    private void doCheckMultiplicityInconsistency(NModel model) {
        for (NDirectedRelation relation : model.getRelationManager().getAllRelations()) {
            // A relation without a multiplicity has no bounds to compare, so its bundles are not
            // examined.
            if (!relation.hasMultiplicity()) {
                continue;
            }
            doCheckMultiplicityInconsistency(relation);
        }
    }

    private void doCheckMultiplicityInconsistency(NDirectedRelation relation) {
        for (NLinkBundle bundle : relation.getBundles()) {
            doCheckMultiplicityInconsistency(relation, bundle);
        }
    }

    private void doCheckMultiplicityInconsistency(NDirectedRelation relation, NLinkBundle linkBundle) {
        int count = linkBundle.getCount();
        NMultiplicity multiplicity = relation.getMultiplicity();

        // The lower and upper checks are independent. Example: with bounds 1..2, a bundle count of
        // 0 yields LOWER and a count of 3 yields UPPER.
        if (count < multiplicity.getLowerBound()) {
            Problem problem = new InconsistencyForMultiplicity(relation, linkBundle, InconsistencyForMultiplicity.Type.LOWER);
            problems.add(problem);
            multiplicity.getRelation().addProblem(problem);
        }

        // An upper bound of -1 means unbounded, so the upper check is skipped. Example: bounds
        // 1..-1 with a count of 5 raise nothing here.
        if (multiplicity.getUpperBound() != -1 && count > multiplicity.getUpperBound()) {
            Problem problem = new InconsistencyForMultiplicity(relation, linkBundle, InconsistencyForMultiplicity.Type.UPPER);
            problems.add(problem);
            multiplicity.getRelation().addProblem(problem);
        }
    }
}
