/*
 * Collects the directed links from one source instance that match one relation, so the bundle's
 * size is that instance's link count for the relation.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.IClassDiagram;

import java.util.ArrayList;
import java.util.List;

public class NLinkBundle {
    private NInstance sourceInstance;
    private NClass targetClass;
    private List<NDirectedLink> links;

    public NLinkBundle(NInstance sourceInstance, NClass targetClass) {
        this.links = new ArrayList<NDirectedLink>();
        this.sourceInstance = sourceInstance;
        this.targetClass = targetClass;
    }

    public List<NDirectedLink> getLinks() {
        return this.links;
    }

    public NInstance getSourceInstance() {
        return this.sourceInstance;
    }

    public NClass getTargetClass() {
        return this.targetClass;
    }

    /**
     * Zero for an instance that has no matching link.
     */
    public int getCount() {
        return this.links.size();
    }

    public IClassDiagram getTargetObjectDiagram() {
        return this.sourceInstance.getObjectDiagram();
    }

    protected void add(NDirectedLink link) {
        this.links.add(link);
    }
}
