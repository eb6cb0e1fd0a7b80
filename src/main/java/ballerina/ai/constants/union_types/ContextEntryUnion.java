/*
 * Builds, on first use, a union whose original form is ContextEntry or Error but whose member list
 * spells out seven concrete types. Those types are a readonly intersection of any, an XML type, a
 * Cloneable array, a Cloneable map, a table of Cloneable maps, an anonymous object type, and
 * Error. get() fills the shared BUnionType once under the global type-initializing lock. The
 * nested get() calls inside createMembers run while this thread still holds that lock.
 */
package ballerina.ai.constants.union_types;

public class ContextEntryUnion {
    
    private ContextEntryUnion() {}
    
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created with a null module and an empty name; get() attaches its members later.
     */
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", null, 1, false, 0L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return ContextEntryUnion.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ContextEntryUnion.type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!ContextEntryUnion.initialized) {
                ContextEntryUnion.initializing = true;
                // Sized seven to match indexes 0 to 6 written by createMembers, while the original
                // list below holds two. Changing either builder means changing its array length
                // too, or the write fails with ArrayIndexOutOfBoundsException.
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[7];
                createMembers(memberTypes);
                ContextEntryUnion.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[2];
                createOriginalMembers(originalMemberTypes);
                ContextEntryUnion.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                ContextEntryUnion.initialized = true;
                ContextEntryUnion.initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ContextEntryUnion.type;
    }
    
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        io.ballerina.runtime.api.Module module = ballerina.ai.constants.modules.AiModule.aiModule;
        io.ballerina.runtime.api.types.Type[] constituentTypes = new io.ballerina.runtime.api.types.Type[2];
        constituentTypes[0] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ANY;
        constituentTypes[1] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_READONLY;
        // The intersection of any and readonly is named $anonType$_10 and is passed the predefined
        // TYPE_READONLY_ANY, cast to IntersectableReferenceType.
        types[0] = new io.ballerina.runtime.internal.types.BIntersectionType("$anonType$_10", module, constituentTypes, (io.ballerina.runtime.api.types.IntersectableReferenceType) io.ballerina.runtime.api.types.PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        // The XML constraint comes from XmlNodeUnion.get(), which may itself be mid-build and hand
        // its partially built type back to this thread.
        types[1] = new io.ballerina.runtime.internal.types.BXmlType(XmlNodeUnion.get(), false);
        types[2] = ballerina.ai.constants.array_types.CloneableArray.arrayType;
        // This map and the table's row constraint on the next line are separate BMapType objects,
        // built the same way over the shared Cloneable reference type.
        types[3] = new io.ballerina.runtime.internal.types.BMapType(ballerina.ai._1.constants.type_ref_types.Cloneable.get(), false);
        types[4] = new io.ballerina.runtime.internal.types.BTableType(new io.ballerina.runtime.internal.types.BMapType(ballerina.ai._1.constants.type_ref_types.Cloneable.get(), false), false);
        types[5] = ballerina.ai._1.types.object_types.$anonType$ContextEntry$_0.get();
        types[6] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    
    /**
     * Keeps only the two named reference types, with ContextEntry first and Error second.
     */
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = ballerina.ai._1.constants.type_ref_types.ContextEntry.get();
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    
}
