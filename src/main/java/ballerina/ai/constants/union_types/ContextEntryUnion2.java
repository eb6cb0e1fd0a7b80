/*
 * Builds the runtime union type named ContextEntry, which is declared as Cloneable or an anonymous
 * object type. It keeps two views of that union: a six-entry flattened member list, in which
 * Cloneable is replaced by its component types, and a two-entry original list that keeps Cloneable
 * as one reference. The union shell is created when the class loads. get() fills in both lists
 * once, under the runtime's global type-initializing lock, and returns the shell early when the
 * same thread re-enters during setup.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.CloneableArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Cloneable;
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

public class ContextEntryUnion2
{

    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static final BUnionType type;

    private ContextEntryUnion2() {
    }

    static {
        // Created before its members so that recursive references, such as the Cloneable element
        // types, can point at this object while it is still being built.
        type = new BUnionType("ContextEntry", AiModule.aiModule, 1, false, 1L);
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Same-thread re-entry during setup returns the incomplete union rather than repeating the
        // work.
        if ((initializing&&TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Six flattened entries against two original entries. The sizes must match the
                // indexes written in createMemberTypes and createOriginalMemberTypes.
                Type[] memberTypes = new Type[6];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Indexes 0 to 4 stand in for the single Cloneable entry of the original list: readonly any,
     * xml of XmlNodeUnion, an array of Cloneable, a map of Cloneable, and a table of maps of
     * Cloneable. Index 5 is the anonymous object type.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = new BIntersectionType("$anonType$_10", AiModule.aiModule, new Type[]
                        {
                            PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        memberTypes[1] = new BXmlType(XmlNodeUnion.get(), false);
        memberTypes[2] = CloneableArray.arrayType;
        memberTypes[3] = new BMapType(Cloneable.get(), false);
        // The table's row type is a fresh map-of-Cloneable instance, separate from the one at
        // index 3.
        memberTypes[4] = new BTableType(new BMapType(Cloneable.get(), false), false);
        memberTypes[5] = $anonType$ContextEntry$_0.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        // Cloneable appears here once, even though its component types fill five flattened slots.
        originalMemberTypes[0] = Cloneable.get();
        originalMemberTypes[1] = $anonType$ContextEntry$_0.get();
    }
}
