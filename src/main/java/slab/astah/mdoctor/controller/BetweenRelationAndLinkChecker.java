/*
 * Reports each link in the model that no relation explains. For every link, hasRelation scans all
 * relations for one whose source equals the class of the link's source instance. The same
 * relation's target must accept the link's target class through isClassOf, and its role tag must
 * match.
 */
package slab.astah.mdoctor.controller;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NDirectedLink;
import slab.astah.mdoctor.model.NDirectedRelation;
import slab.astah.mdoctor.model.NModel;
import slab.astah.mdoctor.model.problem.InconsistencyBetweenRelationAndLink;
import slab.astah.mdoctor.model.problem.Problem;

public class BetweenRelationAndLinkChecker {

    private NModel model;
    private List<Problem> problems;

    public BetweenRelationAndLinkChecker(NModel model) {
        this.model = model;
        // The list is created once in the constructor, so a second doCheck call appends to the
        // same list.
        this.problems = new ArrayList<Problem>();
    }

    public List<Problem> doCheck() {
        for (NDirectedLink link : model.getLinkManager().getAllLinks()) {
            if (!hasRelation(link)) {
                problems.add(new InconsistencyBetweenRelationAndLink(link));
            }
        }
        return problems;
    }

    private boolean hasRelation(NDirectedLink link) {
        for (NDirectedRelation relation : model.getRelationManager().getAllRelations()) {
            // The source must match by equality, while the target side is matched through
            // isClassOf instead.
            if (link.getSource().getNClass().equals(relation.getSource()) && link.getTarget().getNClass().isClassOf(relation.getTarget())
                    && link.getRoleTag().equals(relation.getRoleTag())) {
                return true;
            }
        }
        return false;
    }
}
