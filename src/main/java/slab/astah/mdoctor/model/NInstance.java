/*
 * Wraps an IInstanceSpecification read from an object diagram with its NClass, that diagram and
 * its outgoing directed links.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.IClassDiagram;
import com.change_vision.jude.api.inf.model.IInstanceSpecification;

import java.util.ArrayList;
import java.util.List;

public class NInstance {
    /**
     * Null when the instance specification has no classifier.
     */
    private NClass nClass;
    private IClassDiagram objectDiagram;
    private IInstanceSpecification iInstance;
    /**
     * Links whose source is this instance. The builder adds one here for each direction that
     * starts at this instance, and bundles are built by filtering this list.
     */
    private List<NDirectedLink> links;

    public NInstance(NClass nClass, IClassDiagram objectDiagram,
            IInstanceSpecification instance) {
        this.links = new ArrayList<NDirectedLink>();
        this.nClass = nClass;
        this.objectDiagram = objectDiagram;
        this.iInstance = instance;
    }

    public String getName() {
        return this.iInstance.getName();
    }

    public NClass getNClass() {
        return this.nClass;
    }

    public IClassDiagram getObjectDiagram() {
        return this.objectDiagram;
    }

    public List<NDirectedLink> getLinks() {
        return this.links;
    }

    // あまり使うのはよろしく無いです.
    @Deprecated
    public IInstanceSpecification getInstanceSpecification() {
        return this.iInstance;
    }

    public void addLink(NDirectedLink nLink) {
        this.links.add(nLink);
    }

}
