/*
 * Keeps directed relations grouped under the association they came from, plus a separate list of
 * relations that have no association. getAllRelations flattens both into one new list: association
 * groups first, then the virtual ones. addRelation is protected, so only this package or
 * subclasses can fill the grouped part.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.IAssociation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RelationManager
{
	/**
	 * A LinkedHashMap keeps associations in first-insertion order, and getAllRelations returns its
	 * groups in that order.
	 */
	private Map<IAssociation, List<NDirectedRelation>> map;
	private List<NDirectedRelation> virtualRelations;

	public RelationManager()
	{
		map = new LinkedHashMap<IAssociation, List<NDirectedRelation>>();
		virtualRelations = new ArrayList<NDirectedRelation>();
	}

	protected void addRelation(IAssociation association,
			NDirectedRelation value)
	{
		// Duplicates are not filtered, so adding the same relation twice lists it twice.
		if (map.containsKey(association)) {
			map.get(association).add(value);
		} else {
			List<NDirectedRelation> relations = new ArrayList<NDirectedRelation>();
			relations.add(value);
			map.put(association, relations);
		}
	}

	public List<NDirectedRelation> getAllRelations() {
		List<NDirectedRelation> relations = new ArrayList<NDirectedRelation>();

		for (List<NDirectedRelation> value : map.values()) {
			relations.addAll(value);
		}

		relations.addAll(virtualRelations);
		return relations;
	}

	public boolean containsKey(IAssociation association) {
		return map.containsKey(association);
	}

	public void addVirtualRelation(NDirectedRelation relation) {
		virtualRelations.add(relation);
	}

	/**
	 * Returns the stored list itself, or null for an association never added.
	 */
	public List<NDirectedRelation> get(IAssociation association) {
		return map.get(association);
	}

}
