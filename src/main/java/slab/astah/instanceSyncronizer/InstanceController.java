/*
 * Groups instance specifications found on class diagrams by the pair of instance name and
 * classifier name, keeping the groups in insertion order. initialize rebuilds every group from
 * scratch. get and getKey find the group holding a given instance by scanning all groups in turn.
 * remove and put let a caller take a group out and store it again under a new key, merging it into
 * any group already held under that key.
 */
package slab.astah.instanceSyncronizer;

import com.change_vision.jude.api.inf.model.IClassDiagram;
import com.change_vision.jude.api.inf.model.IInstanceSpecification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import slab.astah.common.AstahClassUtilities;

public class InstanceController {

	/**
	 * Keys are two-element lists of instance name then classifier name, and List equality compares
	 * elements, so equal pairs built separately reach the same entry.
	 */
	private Map<List<String>, List<IInstanceSpecification>> instanceMap = new LinkedHashMap<List<String>, List<IInstanceSpecification>>();

	protected void initialize(List<IClassDiagram> diagrams) {
		instanceMap.clear();
		for (IClassDiagram diagram : diagrams) {
			for (IInstanceSpecification instance : AstahClassUtilities.getAllElements(diagram, IInstanceSpecification.class)) {
				// Instances without a classifier are never grouped, so later lookups for them
				// return null.
				if(instance.getClassifier()==null){continue;}
				List<String> keys = new ArrayList<String>();
				keys.add(instance.getName());
				keys.add(instance.getClassifier().getName());
				if (instanceMap.containsKey(keys)) {
					instanceMap.get(keys).add(instance);
				} else {
					List<IInstanceSpecification> values = new ArrayList<IInstanceSpecification>();
					values.add(instance);
					instanceMap.put(keys, values);
				}
			}
		}
	}

	public List<IInstanceSpecification> get(IInstanceSpecification instance) {
		for(List<IInstanceSpecification> instances:instanceMap.values()){
			if(instances.contains(instance)) return instances;
		}
		// Null means the instance belongs to no group; callers must check for it.
		return null;
	}

	public void remove(List<String> deleteKey) {
		instanceMap.remove(deleteKey);
	}

	public void put(List<String> key,List<IInstanceSpecification> instances){
		if(instanceMap.containsKey(key)){
			instanceMap.get(key).addAll(instances);
		}else{
			// The caller's list is stored as given, so later changes to it show up in the map.
			instanceMap.put(key, instances);
		}
	}

	public List<String> getKey(IInstanceSpecification instance){
		List<String> key = new ArrayList<String>();
		for(Map.Entry<List<String>, List<IInstanceSpecification>> entry : instanceMap.entrySet()){
			if(entry.getValue().contains(instance)){
				key.addAll(entry.getKey());
				return key;
			}
		}
		// An instance found in no group gives an empty key, and removing that key changes nothing.
		return key;
	}


}
