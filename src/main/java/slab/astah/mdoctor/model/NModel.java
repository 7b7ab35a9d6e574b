/*
 * Holds the four registries of a built model: classes, instances, relations and links.
 * NModelBuilder, in the same package, fills them through their protected add methods, and the
 * getters hand out the live managers.
 */
package slab.astah.mdoctor.model;

public class NModel {
    private ClassManager classManager;
    private InstanceManager instanceManager;
    private RelationManager relationManager;
    private LinkManager linkManager;

    public NModel() {
        this.classManager = new ClassManager();
        this.instanceManager = new InstanceManager();
        this.relationManager = new RelationManager();
        this.linkManager = new LinkManager();
    }

    public ClassManager getClassManager() {
        return classManager;
    }

    public InstanceManager getInstanceManager() {
        return instanceManager;
    }

    public RelationManager getRelationManager() {
        return relationManager;
    }

    public LinkManager getLinkManager() {
        return linkManager;
    }

    /**
     * Prints each class with its relations, each relation with its bundles and each bundle with
     * its links as nested tags, then every directed link again from the LinkManager. Every link
     * must already have its role tag set.
     */
    public void display() { // for debug
        for (NClass nClass : this.classManager.getAllClasses()) {
            System.out.println("<" + nClass.getName() + ">");
            for (NDirectedRelation nRelation : nClass.getRelations()) {
                System.out.println("\t<" + nRelation.getParamString() + ">");
                for (NLinkBundle linkBundle : nRelation.getBundles()) {
                    System.out.println("\t\t<LinkBundle>");
                    for (NDirectedLink link : linkBundle.getLinks()) {
                        System.out.println("\t\t\t<" + link.getParamString()
                                + ">");
                    }
                    System.out.println("\t\t</LinkBundle>");
                }
                System.out.println("\t</" + nRelation.getParamString() + ">");
            }
            System.out.println("</" + nClass.getName() + ">");
        }

        System.out.println("<Links>");
        for (NDirectedLink nLink : this.getLinkManager().getAllLinks()) {
            System.out.println("\t<" + nLink.getParamString() + ">");
        }
        System.out.println("</Links>");
    }

}
