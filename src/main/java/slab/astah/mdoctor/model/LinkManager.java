/*
 * Groups NDirectedLinks by their source NInstance and flattens them back into one list on request.
 */
package slab.astah.mdoctor.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkManager {
    private Map<NInstance, List<NDirectedLink>> linkMap;

    public LinkManager() {
        linkMap = new HashMap<NInstance, List<NDirectedLink>>();
    }

    protected void addLink(NDirectedLink link) {
        if (!linkMap.containsKey(link.getSource())) {
            linkMap.put(link.getSource(), new ArrayList<NDirectedLink>());
        }
        linkMap.get(link.getSource()).add(link);
    }

    /**
     * Links from one source stay together in the order added, but the order of the source groups
     * follows the HashMap and is unspecified.
     */
    public List<NDirectedLink> getAllLinks() {
        List<NDirectedLink> linkList = new ArrayList<NDirectedLink>();
        for (List<NDirectedLink> links : linkMap.values()) {
            linkList.addAll(links);
        }
        return linkList;
    }
}
