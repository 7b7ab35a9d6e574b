/*
 * Maps each IInstanceSpecification to its NInstance. The builder registers instances here and
 * later resolves link ends through getInstance; getAllInstances keeps the order of registration.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.IInstanceSpecification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstanceManager {
    private Map<IInstanceSpecification, NInstance> instances;

    public InstanceManager() {
        this.instances = new LinkedHashMap<IInstanceSpecification, NInstance>(); // インスタンスの生成順を保証するためLinkedHashMapを使用
    }

    /**
     * Unlike ClassManager.put, a repeated key is an error: the same IInstanceSpecification twice
     * throws a RuntimeException, leaving the first entry in place.
     */
    protected void addInstance(IInstanceSpecification iinstance,
            NInstance ninstance) {
        if (this.instances.containsKey(iinstance)) {
            throw new RuntimeException();
        }
        this.instances.put(iinstance, ninstance);
    }

    public NInstance getInstance(IInstanceSpecification iinstance) {
        return this.instances.get(iinstance);
    }

    public List<NInstance> getAllInstances() {
        return new ArrayList<NInstance>(this.instances.values());
    }

}
