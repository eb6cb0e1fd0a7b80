/*
 * Lazily builds the runtime union ContextEntry, which in original form is Cloneable or the
 * anonymous object type $anonType$ContextEntry$_0. get() fills the members under the global
 * type-initializing lock and registers loadAnnotations. The flattened list does not hold Cloneable
 * itself: it repeats Cloneable's five members inline and appends the object type, giving six
 * entries against two originals.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.array_types.CloneableArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.XmlNodeUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.ai._1.types.object_types.$anonType$ContextEntry$_0;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTableType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.types.BXmlType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ContextEntry {
    private ContextEntry() {}
    private static volatile boolean annotationsLoaded;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("ContextEntry", AiModule.module, 1, false, 0x1L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (!annotationsLoaded) {
            // Returns the in-progress union when the building thread re-enters, for example
            // through Cloneable's map and table members.
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!annotationsLoaded) {
                    initializing = true;
                    // Six slots: five from Cloneable's expansion plus the object type.
                    type.setMemberTypes(
                    
                        createContextEntryMembers(
                            new Type[6]
                        )
                    
                    );
                    
                    // Two slots: the Cloneable reference and the object type.
                    type.setOriginalMemberTypes(
                    
                        createOriginalContextEntryMembers(
                            new Type[2]
                        )
                    
                    );
                    
                    TypeInitializer.loadTypeAnnotations(ContextEntry::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    static Type[] createContextEntryMembers(Type[] members) {
        // Indexes 0 to 4 repeat Cloneable's own member construction entry for entry, so a change
        // to Cloneable's members must be made here as well or this list falls out of step.
        members[0] = new BIntersectionType("$anonType$_10", AiModule.module, new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        members[1] = new BXmlType(XmlNodeUnion.get(), false);
        members[2] = CloneableArray.arrayType;
        members[3] = new BMapType(ballerina.ai._1.constants.type_ref_types.Cloneable.get(), false);
        members[4] = new BTableType(new BMapType(ballerina.ai._1.constants.type_ref_types.Cloneable.get(), false), false);
        // The object type comes last, after the expanded Cloneable members, which matches its
        // second place in the original list.
        members[5] = $anonType$ContextEntry$_0.get();
        return members;
    }
    static Type[] createOriginalContextEntryMembers(Type[] members) {
        // Holds Cloneable through its type reference rather than its expansion, so this two-entry
        // list needs no edit when Cloneable's members change.
        members[0] = ballerina.ai._1.constants.type_ref_types.Cloneable.get();
        members[1] = $anonType$ContextEntry$_0.get();
        return members;
    }
}
