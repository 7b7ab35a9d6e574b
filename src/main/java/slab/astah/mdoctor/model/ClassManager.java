/*
 * Keeps exactly one NClass per IClass. NModelBuilder fills it, and NClass resolves supertypes and
 * subtypes through it. getAllClasses lists classes in the order they were first put.
 */
package slab.astah.mdoctor.model;

import com.change_vision.jude.api.inf.model.IClass;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClassManager {
    private Map<IClass, NClass> classes;

    public ClassManager() {
        classes = new LinkedHashMap<IClass, NClass>(); // 登録順を保持するためLinkedHashMapを使用
    }

    /**
     * A repeated IClass is ignored, so the first NClass registered stays the one every later
     * lookup returns.
     */
    protected void put(IClass iClass, NClass nClass) {
        if (this.classes.containsKey(iClass)) {
            return;
        }
        this.classes.put(iClass, nClass);
    }

    public NClass getClass(IClass iClass) {
        if (iClass == null) {
            return null;
        }
        return this.classes.get(iClass);
    }

    public boolean containsClass(IClass iClass) {
        return this.classes.containsKey(iClass);
    }

    public List<NClass> getAllClasses() {
        return new ArrayList<NClass>(this.classes.values());
    }

}
