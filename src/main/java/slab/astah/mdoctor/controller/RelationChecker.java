/*
 * Finds clashing relations that leave the same class. For each class, every pair of its outgoing
 * relations is compared once. A role-name problem is reported when the two targets are related by
 * class in either direction and the role names and role tags are both equal.
 */
package slab.astah.mdoctor.controller;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.NClass;
import slab.astah.mdoctor.model.NDirectedRelation;
import slab.astah.mdoctor.model.NModel;
import slab.astah.mdoctor.model.problem.Problem;
import slab.astah.mdoctor.model.problem.UnqualifyRoleName;

public class RelationChecker {

    private NModel model;
    private List<Problem> problems;

    /**
     * The constructor is package-private, so this checker is created only from within the
     * controller package, as MultiplicityDoctor does.
     */
    RelationChecker(NModel model) {
        this.model = model;
        this.problems = new ArrayList<Problem>();
    }

    public List<Problem> doCheck() {
        List<NDirectedRelation> copyRelations;
        for (NClass nClass : model.getClassManager().getAllClasses()) {
            // The copy holds the relations not yet visited, and removing the current one first
            // means each pair is compared once and no relation meets itself. Example: for r1, r2
            // and r3, r1 is compared with r2 and r3, r2 with r3, and r3 with none.
            copyRelations = new ArrayList<NDirectedRelation>(nClass.getRelations());
            for (NDirectedRelation relation : nClass.getRelations()) {
                copyRelations.remove(relation);
                doCheckRoleName(relation, copyRelations);
            }
        }
        return problems;
    }

    private void doCheckRoleName(NDirectedRelation relation, List<NDirectedRelation> copyRelations) {
        for (NDirectedRelation copyRelation : copyRelations) {
            // Targets clash when either isClassOf the other. The role name and role tag must then
            // also be equal.
            if (!relation.getTarget().isClassOf(copyRelation.getTarget())) {
                if (!copyRelation.getTarget().getSuperClasses().contains(relation.getTarget()))
                    continue;
            }
            if (!copyRelation.getRoleName().equals(relation.getRoleName())) {
                continue;
            }
            if (!copyRelation.getRoleTag().equals(relation.getRoleTag())) {
                continue;
            }
            // The problem names only the earlier relation of the clashing pair.
            this.problems.add(new UnqualifyRoleName(relation));
        }
    }
}
