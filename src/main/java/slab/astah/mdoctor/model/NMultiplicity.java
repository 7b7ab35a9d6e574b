/*
 * Lower and upper bound of one directed relation, with a reference back to that relation.
 */
package slab.astah.mdoctor.model;

public class NMultiplicity {
    private NDirectedRelation relation;
    private int lowerBound;
    private int upperBound;

    public NMultiplicity(int lowerBound, int upperBound,
            NDirectedRelation relation) {
        this.relation = relation;
        this.upperBound = upperBound;
        // A lower bound of -1 is stored as 0, and the upper bound is kept as given; (-1, 5) gives
        // 0 and 5.
        if (lowerBound != -1) {
            this.lowerBound = lowerBound;
        } else {
            this.lowerBound = 0;
        }
    }

    public int getLowerBound() {
        return this.lowerBound;
    }

    public int getUpperBound() {
        return this.upperBound;
    }

    public NDirectedRelation getRelation() {
        return this.relation;
    }

}
