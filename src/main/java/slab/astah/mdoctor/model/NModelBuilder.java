/*
 * Turns the elements of the given class diagrams and object diagrams into an NModel in fixed
 * phases. Classes come first, then instances. Only if no problem was found so far does it go on to
 * directed relations with inherited virtual copies, then directed links, and last the link bundles
 * that sort each instance's links under the relations of its class. Each phase reads what earlier
 * ones registered, so the order matters. Instance problems are collected in buildProblems instead
 * of stopping the build.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IClassDiagram;
import com.change_vision.jude.api.inf.model.IInstanceSpecification;
import com.change_vision.jude.api.inf.model.ILink;
import com.change_vision.jude.api.inf.model.ILinkEnd;

import java.util.ArrayList;
import java.util.List;

import slab.astah.common.AstahClassUtilities;
import slab.astah.mdoctor.controller.InstanceChecker;
import slab.astah.mdoctor.model.problem.Problem;
import slab.astah.mdoctor.model.problem.UnqualifyNoClassInstance;

public class NModelBuilder {
    private List<IClassDiagram> classDiagrams;
    private List<IClassDiagram> objectDiagrams;
    private List<Problem> buildProblems;
    private InstanceChecker.InstanceNameCheckOption option;
    private NModel model;

    public NModelBuilder(List<IClassDiagram> classDiagrams,
            List<IClassDiagram> objectDiagrams, InstanceChecker.InstanceNameCheckOption option) {
        this.buildProblems = new ArrayList<Problem>();
        this.classDiagrams = classDiagrams;
        this.objectDiagrams = objectDiagrams;
        this.option = option;
    }

    /**
     * A new NModel is made on each call, but buildProblems is only appended to. When it is not
     * empty, the returned model holds classes and instances but no relations, links or bundles.
     */
    public NModel build() {
        this.model = new NModel();
        this.initializeClassManager();
        this.initializeInstanceManager();
        if (this.buildProblems.isEmpty()) {
            this.initializeRelationManager();
            this.initializeLinkManager();
            this.initializeLinkBundles();
        }
        return this.model;
    }

    /**
     * A class drawn on several diagrams gets one NClass that records every diagram it appears on.
     */
    private void initializeClassManager() {
        for (IClassDiagram classDiagram : this.classDiagrams) {
            for (IClass iClass : AstahClassUtilities.getAllElements(classDiagram, IClass.class)) {
                if (this.model.getClassManager().containsClass(iClass)) {
                    this.model.getClassManager().getClass(iClass).addClassDiagram(classDiagram);
                } else {
                    NClass nClass = new NClass(iClass, this.model.getClassManager());
                    nClass.addClassDiagram(classDiagram);
                    this.model.getClassManager().put(iClass, nClass);
                }
            }
        }
    }

    /**
     * Instances without a classifier are registered with a null NClass and attached to no class.
     * Instances whose classifier is not a class from the given class diagrams are not registered;
     * each becomes an UnqualifyNoClassInstance problem. The InstanceChecker then sees registered
     * instances only.
     */
    private void initializeInstanceManager() {
        for (IClassDiagram objectDiagram : this.objectDiagrams) {
            for (IInstanceSpecification iinstance : AstahClassUtilities.getAllElements(
                    objectDiagram, IInstanceSpecification.class)) {
                if (iinstance.getClassifier() == null) {
                    NInstance ninstance = new NInstance(null, objectDiagram,
                            iinstance);
                    this.model.getInstanceManager().addInstance(iinstance,
                            ninstance);
                    continue;
                }

                NClass nClass = this.model.getClassManager().getClass(
                        iinstance.getClassifier());
                NInstance ninstance = new NInstance(nClass, objectDiagram,
                        iinstance);
                if (nClass != null) {
                    nClass.addInstance(ninstance);
                    this.model.getInstanceManager().addInstance(iinstance,
                            ninstance);
                } else {
                    this.buildProblems.add(new UnqualifyNoClassInstance(
                            ninstance));
                }
            }
        }
        InstanceChecker iChecker = new InstanceChecker(this.model
                .getInstanceManager().getAllInstances(), this.option);
        this.buildProblems.addAll(iChecker.doCheck());

    }

    private void initializeRelationManager() {
        this.initializeRealRelations();
        this.initializeVirtualRelations();
    }

    private void initializeRealRelations() {
        for (IClassDiagram classDiagram : this.classDiagrams) {
            for (IAssociation association : AstahClassUtilities.getAllElements(
                    classDiagram, IAssociation.class)) {
                // An association seen on several class diagrams becomes relations once; later
                // sightings only add the diagram to its existing relations.
                if (this.model.getRelationManager()
                        .containsKey(association)) {
                    for (NDirectedRelation relation : this.model
                            .getRelationManager().get(association)) {
                        relation.addClassDiagram(classDiagram);
                    }
                } else{
                // Member end 0 is used as the "from" end and end 1 as the "to" end;
                // putBothwayRelation creates both directions anyway.
                IAttribute[] attributes = association.getMemberEnds();
                IAttribute from = attributes[0];
                IAttribute to = attributes[1];
                NClass fromType = this.model.getClassManager().getClass(from.getType());
                NClass toType = this.model.getClassManager().getClass(to.getType());
                this.putBothwayRelation(fromType, toType, association, classDiagram);
            }
        }
    }}

    /**
     * Gives each class a virtual copy of every real relation of every ancestor, with the same
     * target, bounds and role names. Only real relations are copied, and getSuperClasses already
     * reaches every ancestor, so a grandparent's relations are copied straight from the
     * grandparent.
     */
    private void initializeVirtualRelations() {
        for (NClass nClass : this.model.getClassManager().getAllClasses()) {
            for (NClass superNClass : nClass.getSuperClasses()) {
                for (NDirectedRelation relation : superNClass.getRelations()) {
                    if (relation.isVirtual()) {
                        continue;
                    }
                    // getFromRoleName and getRoleName return the raw end names, so the copy gets
                    // the original's role tag string and matches the same links in
                    // createLinkBundle.
                    NDirectedRelation virtualRelation = new NDirectedRelation(
                            nClass, relation.getTarget(),
                            relation.getMultiplicity().getLowerBound(),
                            relation.getMultiplicity().getUpperBound(),
                            relation.getFromRoleName(), relation.getRoleName(),
                            true);
                    this.model.getRelationManager().addVirtualRelation(
                            virtualRelation);
                    virtualRelation.getSource().addRelation(virtualRelation);
                    relation.addVirtualRelation(virtualRelation);
                    // Every real relation got a diagram in putOnewayRelation, so index 0 exists;
                    // the copy is listed only on the original's first diagram.
                    virtualRelation.addClassDiagram(relation.getClassDiagrams().get(0));
                }
            }
        }
    }

    private void putBothwayRelation(NClass from, NClass to,
            IAssociation association, IClassDiagram classDiagram) {
        IAttribute[] attributes = association.getMemberEnds();
        this.putOnewayRelation(from, to, association, attributes[0], attributes[1], false, classDiagram);
        this.putOnewayRelation(to, from, association, attributes[1], attributes[0], false, classDiagram);
    }

    private void putOnewayRelation(NClass from, NClass to,
            IAssociation association, IAttribute fromAttribute,
            IAttribute toAttribute, boolean isVirtual, IClassDiagram classDiagram) {
        // Example: with ends owner on A and items on B with bounds 1..3, the A to B relation gets
        // bounds 1..3 and tag "owner - items"; B to A uses owner's bounds and "items - owner".
        // Only an end's first multiplicity range is read.
        NDirectedRelation relation = new NDirectedRelation(from, to,
                toAttribute.getMultiplicity()[0].getLower(), toAttribute
                        .getMultiplicity()[0].getUpper(), fromAttribute
                        .getName(), toAttribute.getName(), isVirtual);
        relation.addClassDiagram(classDiagram);
        this.model.getRelationManager().addRelation(association, relation);
        relation.getSource().addRelation(relation);
    }

    private void initializeLinkManager() {
        for (IClassDiagram objectDiagram : this.objectDiagrams) {
            this.createLinks(objectDiagram);
        }
    }

    /**
     * Each link end's type is an instance specification, resolved through the InstanceManager
     * filled earlier.
     */
    private void createLinks(IClassDiagram objectDiagram) {
        for (ILink link : AstahClassUtilities.getAllElements(objectDiagram, ILink.class)) {
            NInstance source = this.model.getInstanceManager().getInstance(
                    link.getMemberEnds()[0].getType());
            NInstance target = this.model.getInstanceManager().getInstance(
                    link.getMemberEnds()[1].getType());
            this.putBothWayLink(link, source, target, link.getMemberEnds());
        }
    }

    private void putBothWayLink(ILink link, NInstance source,
            NInstance target, ILinkEnd[] memberEnds) {
        this.putOneWayLink(link, source, target, memberEnds[0], memberEnds[1]);
        this.putOneWayLink(link, target, source, memberEnds[1], memberEnds[0]);
    }

    /**
     * Registered both in the LinkManager and on its source instance; the role tag "from end - to
     * end" uses the same format as relations.
     */
    private void putOneWayLink(ILink link, NInstance source, NInstance target,
            ILinkEnd fromLinkEnd, ILinkEnd toLinkEnd) {
        NDirectedLink nLink = new NDirectedLink(link, source, target,
                toLinkEnd.getName());
        this.model.getLinkManager().addLink(nLink);
        source.addLink(nLink);
        nLink
                .setRoleTag(new NRoleTag(fromLinkEnd.getName(),
                        toLinkEnd.getName()));
    }

    /**
     * Runs after relations and links exist. The overloads go from each class, to each of its
     * relations with virtual ones included, to each direct instance of the relation's source
     * class.
     */
    private void initializeLinkBundles() {
        for (NClass nClass : this.model.getClassManager().getAllClasses()) {
            this.createLinkBundle(nClass);
        }
    }

    private void createLinkBundle(NClass nClass) {
        for (NDirectedRelation relation : nClass.getRelations()) {
            this.createLinkBundle(relation);
        }
    }

    private void createLinkBundle(NDirectedRelation relation) {
        // Instances are attached only to their own class, so a subclass instance is bundled
        // through the subclass's virtual relations, not the superclass's relation.
        for (NInstance sourceInstance : relation.getSource().getInstances()) {
            this.createLinkBundle(relation, sourceInstance);
        }
    }

    /**
     * Every instance gets a bundle, even an empty one. A link joins when its target instance's
     * class is the relation target or a subclass of it and the role tag strings are equal. For
     * example, a link tagged "owner - items" to an instance of a subclass of B joins an A to B
     * relation tagged the same.
     */
    private void createLinkBundle(NDirectedRelation relation,
            NInstance sourceInstance) {
        NLinkBundle bundle = new NLinkBundle(sourceInstance,
                relation.getTarget());
        for (NDirectedLink link : sourceInstance.getLinks()) {
            if (link.getTarget().getNClass().isClassOf(relation.getTarget())
                    && link.getRoleTag().equals(relation.getRoleTag())) {
                bundle.add(link);
            }
        }
        relation.addBundle(bundle);
    }

    public List<Problem> getBuildProblems() {
        return this.buildProblems;
    }

}
