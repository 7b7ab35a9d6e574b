/*
 * One direction of an association between two classes, holding its multiplicity, its role tag and
 * the link bundles taken from instances of the source class. A real relation comes from an
 * association end. A virtual one is a copy that a subclass inherits from a superclass's real
 * relation. The minimum and maximum bundle sizes give the link counts seen per source instance, to
 * set against the multiplicity.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

import slab.astah.mdoctor.model.problem.Problem;

public class NDirectedRelation {
    private NClass source;
    private NClass target;
    private boolean virtual;
    private NMultiplicity multiplicity;
    /**
     * Virtual copies made from this relation for subclasses; the builder only adds them to real
     * relations.
     */
    private List<NDirectedRelation> virtualRelations;
    /**
     * One bundle per instance of the source class, so an instance with no matching link still
     * contributes a count of 0.
     */
    private List<NLinkBundle> bundles;
    private NRoleTag roleTag;
    private List<Problem> problems;
    private List<IClassDiagram> classDiagrams;

    /**
     * roleName is the target end's name and fromRoleName the source end's; both form the role tag.
     * The multiplicity keeps a back reference to this relation.
     */
    public NDirectedRelation(NClass source, NClass target, int lowerbound,
            int upperbound, String fromRoleName, String roleName,
            boolean virtual) {
        this.problems = new ArrayList<Problem>();
        this.virtualRelations = new ArrayList<NDirectedRelation>();
        this.bundles = new ArrayList<NLinkBundle>();
        this.classDiagrams = new ArrayList<IClassDiagram>();

        this.source = source;
        this.target = target;
        this.multiplicity = new NMultiplicity(lowerbound, upperbound, this);
        this.virtual = virtual;
        this.roleTag = new NRoleTag(fromRoleName, roleName);
    }

    public NClass getSource() {
        return this.source;
    }

    public NClass getTarget() {
        return this.target;
    }

    public NMultiplicity getMultiplicity() {
        return this.multiplicity;
    }

    public List<NLinkBundle> getBundles() {
        return this.bundles;
    }

    public boolean isVirtual() {
        return this.virtual;
    }

    public boolean hasInstanceExample() {
        return !this.bundles.isEmpty();
    }

    public boolean hasProblem() {
        return !this.problems.isEmpty();
    }

    public void addProblem(Problem problem) {
        this.problems.add(problem);
    }

    /**
     * Either bound equal to -100 counts as having no multiplicity.
     */
    public boolean hasMultiplicity() {
        if (this.getMultiplicity().getLowerBound() == -100
                || this.getMultiplicity().getUpperBound() == -100) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the target role name as stored, empty string included; the builder copies this raw
     * value into virtual relations, while getTargetRoleName gives the display form.
     */
    public String getRoleName() {

        return this.roleTag.getToRoleName();
    }

    public String getTargetRoleName() {

        return this.roleTag.getRoleName();
    }

    public String getRoleTag() {
        return this.roleTag.getName();
    }

    /**
     * Replaces the NMultiplicity object, so one fetched earlier keeps the old bounds.
     */
    public void setMultiplicity(int min, int max) {

        this.multiplicity = new NMultiplicity(min, max, this);
    }

    /**
     * Equality ignores role names, the virtual flag and bundles: same source, target and bounds
     * are equal even with different role tags.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NDirectedRelation)) {
            return false;
        }
        NDirectedRelation relation = (NDirectedRelation) obj;
        return this.source.equals(relation.source)
                && this.target.equals(relation.target)
                && this.multiplicity.getLowerBound() == relation.multiplicity
                        .getLowerBound()
                && this.multiplicity.getUpperBound() == relation.multiplicity
                        .getUpperBound();
    }

    protected void addBundle(NLinkBundle linkbundle) {
        this.bundles.add(linkbundle);
    }

    /**
     * Largest link count over all bundles; 0 when there are none.
     */
    public int getMaximumLinkBundle() {
        int maximum = 0;
        for (NLinkBundle example : this.bundles) {
            if (example.getCount() > maximum) {
                maximum = example.getCount();
            }
        }
        return maximum;
    }

    /**
     * Smallest link count, seeded from the first bundle; -2 when there are no bundles. Example:
     * counts 3, 1, 2 give 1.
     */
    public int getMinimumLinkBundle() {
        int minimum = -2;
        for (NLinkBundle example : this.bundles) {
            if (minimum == -2) {
                minimum = example.getCount();
            }
            if (minimum > example.getCount()) {
                minimum = example.getCount();
            }
        }
        return minimum;
    }

    /**
     * Distinct object diagrams of the bundles' source instances, in bundle order.
     */
    public List<IClassDiagram> getObjectDiagrams() {
        List<IClassDiagram> objectDiagrams = new ArrayList<IClassDiagram>();
        for (NLinkBundle bundle : this.bundles) {
            IClassDiagram objectDiagram = bundle.getTargetObjectDiagram();
            if (!objectDiagrams.contains(objectDiagram)) {
                objectDiagrams.add(objectDiagram);
            }
        }
        return objectDiagrams;
    }

    public String getParamString() {
        String param = "Relation: from " + source.getName() + " to "
                + target.getName() + " roleTag: " + roleTag.getName();
        if (this.isVirtual()) {
            param = param + " (virtual)";
        }
        return param;
    }

    protected void addVirtualRelation(NDirectedRelation virtualRelation) {
        this.virtualRelations.add(virtualRelation);
    }

    public List<NDirectedRelation> getVirtualRelations() {
        return this.virtualRelations;
    }

    public String getFromRoleName() {
        return this.roleTag.getFromRoleName();
    }

    /**
     * An association drawn on several class diagrams records each diagram once.
     */
    protected void addClassDiagram(IClassDiagram classDiagram){
        if (this.classDiagrams.contains(classDiagram)) {
            return;
        }
        this.classDiagrams.add(classDiagram);
    }

    public List<IClassDiagram> getClassDiagrams(){
        return this.classDiagrams;
    }

}
