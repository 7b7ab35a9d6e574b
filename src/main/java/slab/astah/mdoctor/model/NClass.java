/*
 * Wraps an IClass with its outgoing relations, its own instances and the class diagrams it appears
 * on. Inheritance is not stored. getSuperClasses and getAllSubClasses walk the IClass
 * generalizations on each call and map each end back through the shared ClassManager, so related
 * classes must be registered there.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IClassDiagram;
import com.change_vision.jude.api.inf.model.IGeneralization;

import java.util.ArrayList;
import java.util.List;

public class NClass {
    private IClass iClass;
    private List<IClassDiagram> classDiagrams; //所属するクラス図
    /**
     * Relations whose source is this class: real ones and virtual copies inherited from
     * superclasses, both appended by the builder.
     */
    private List<NDirectedRelation> relations;
    private ClassManager classManager;
    private List<NInstance> instances;

    public NClass(IClass iClass, ClassManager classManager) {
        classDiagrams = new ArrayList<IClassDiagram>();
        instances = new ArrayList<NInstance>();
        this.iClass = iClass;
        this.classManager = classManager;
        this.relations = new ArrayList<NDirectedRelation>();
    }

    public String getName() {
        return this.iClass.getName();
    }

    public boolean isAbstract() {
        return this.iClass.isAbstract();
    }

    protected void addRelation(NDirectedRelation relation) {
        this.relations.add(relation);
    }

    public List<NDirectedRelation> getRelations() {
        return this.relations;
    }

    protected void addInstance(NInstance instance) {
        this.instances.add(instance);
    }

    public List<NInstance> getInstances() {
        return this.instances;
    }

    /**
     * True when target is this class or one of its subclasses at any depth; NClass does not
     * override equals, so the test is by identity. Example: with C extends B extends A,
     * C.isClassOf(A) is true and A.isClassOf(C) is false.
     */
    public boolean isClassOf(NClass target) {
        if (this.equals(target)) {
            return true;
        }
        for (NClass targetSubClass : target.getAllSubClasses()) {
            if (this.equals(targetSubClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first: each direct superclass is followed by its own ancestors, so a class reached
     * through two paths appears twice.
     */
    public List<NClass> getSuperClasses() {
        List<NClass> superClasses = new ArrayList<NClass>();
        for (IGeneralization generalization : this.iClass.getGeneralizations()) {
            NClass superClass = this.classManager.getClass(generalization
                    .getSuperType());
            superClasses.add(superClass);
            superClasses.addAll(superClass.getSuperClasses());
        }
        return superClasses;
    }

    /**
     * Same depth-first order for descendants; leaf subclasses are added without a recursive call.
     */
    public List<NClass> getAllSubClasses() {
        List<NClass> subClassList = new ArrayList<NClass>();
        for (IGeneralization generalization : this.iClass.getSpecializations()) {
            subClassList.add(this.classManager.getClass(generalization
                    .getSubType()));
            if (generalization.getSubType().getSpecializations().length != 0) {
                subClassList.addAll(this.classManager.getClass(
                        generalization.getSubType()).getAllSubClasses());
            }
        }
        return subClassList;
    }

    /**
     * A class drawn on several diagrams records each diagram once.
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
