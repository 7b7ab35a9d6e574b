/*
 * Pairs the source and target role names of a relation or link and joins them into the one name
 * the builder compares.
 */
package slab.astah.mdoctor.model;

public class NRoleTag {
    private String name;
    private String fromRoleName;
    private String toRoleName;

    protected NRoleTag(String sourceRoleName, String targetRoleName) {
        this.fromRoleName = sourceRoleName;
        this.toRoleName = targetRoleName;
        // Example: "owner" and "items" give "owner - items".
        this.name = sourceRoleName + " - " + targetRoleName;
    }

    protected String getName() {
        return this.name;
    }

    protected String getFromRoleName() {
        return this.fromRoleName;
    }

    protected String getToRoleName() {
        return this.toRoleName;
    }

    protected String getRoleName() {
        if (this.toRoleName.equals("")) {
            return "無し";
        }
        return this.toRoleName;
    }
}
