/*
 * One direction of a link between two instances. Each link in an object diagram yields two of
 * these, one per direction, and the role tag of each is what matches it to an NDirectedRelation.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.ILink;

public class NDirectedLink {
    private ILink link;
    private NInstance source;
    private NInstance target;
    private NRoleTag roleTag;
    /**
     * Name of the link end this direction points to.
     */
    private String linkRoleName;

    public NDirectedLink(ILink link, NInstance source, NInstance target,
            String linkRoleName) {
        this.link = link;
        this.source = source;
        this.target = target;
        this.linkRoleName = linkRoleName;
    }

    public NInstance getSource() {
        return source;
    }

    public NInstance getTarget() {
        return target;
    }

    public String getLinkRoleName() {
        return this.linkRoleName;
    }

    /**
     * An empty role name is returned as a fixed placeholder string instead.
     */
    public String getRoleName() {
        if (this.linkRoleName.equals("")) {
            return "無し";
        }
        return this.linkRoleName;
    }

    /**
     * Set after construction; getRoleTag and getParamString read it, so it must be set before they
     * are called.
     */
    protected void setRoleTag(NRoleTag roleTag) {
        this.roleTag = roleTag;
    }

    public String getRoleTag() {
        return this.roleTag.getName();
    }

    public String getParamString() {
        return "Link: from " + source.getName() + " to "
                + target.getName() + " roleTag: " + roleTag.getName();
    }
}
