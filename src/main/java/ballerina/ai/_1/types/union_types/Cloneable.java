/*
 * Lazily builds the recursive runtime union Cloneable from five members: readonly any, XML whose
 * items are XmlNodeUnion, the CloneableArray array type, a map of Cloneable, and a table of such
 * maps. get() fills both member lists under the global type-initializing lock and then registers
 * loadAnnotations. While the members are built, the initializing flag checked together with lock
 * ownership makes a same-thread call return the union in progress instead of starting over.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.array_types.CloneableArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.XmlNodeUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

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

public class Cloneable {
    private Cloneable() {}
    private static volatile boolean annotationsLoaded;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("Cloneable", AiModule.module, 1, true, 0x1L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (!annotationsLoaded) {
            // Needed because members 3 and 4 look up Cloneable again. If that lookup leads back
            // here on the building thread, it returns this union rather than recursing.
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Rechecked under the lock so that only a thread finding loading unfinished runs
                // the build.
                if (!annotationsLoaded) {
                    initializing = true;
                    type.setMemberTypes(
                    
                        createCloneableMembers(
                            new Type[5]
                        )
                    
                    );
                    
                    type.setOriginalMemberTypes(
                    
                        createOriginalCloneableMembers(
                            new Type[5]
                        )
                    
                    );
                    
                    TypeInitializer.loadTypeAnnotations(Cloneable::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    static Type[] createCloneableMembers(Type[] members) {
        // Member 0 intersects any with readonly and uses the predefined readonly-any type, cast to
        // IntersectableReferenceType, as the intersection's result type.
        members[0] = new BIntersectionType("$anonType$_10", AiModule.module, new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        // XML member whose item type is XmlNodeUnion, fetched through its own get().
        members[1] = new BXmlType(XmlNodeUnion.get(), false);
        members[2] = CloneableArray.arrayType;
        // Members 3 and 4 reach Cloneable through its type reference, which makes the union
        // recursive: a map whose values are Cloneable, and a table whose rows are such maps. The
        // table's row map is a separate BMapType instance from member 3.
        members[3] = new BMapType(ballerina.ai._1.constants.type_ref_types.Cloneable.get(), false);
        members[4] = new BTableType(new BMapType(ballerina.ai._1.constants.type_ref_types.Cloneable.get(), false), false);
        return members;
    }
    /**
     * Builds the same five entries as the flattened list, since none of them is expanded. It
     * creates new intersection, XML, map and table objects, while CloneableArray.arrayType is the
     * single static instance that appears in both lists.
     */
    static Type[] createOriginalCloneableMembers(Type[] members) {
        members[0] = new BIntersectionType("$anonType$_10", AiModule.module, new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        members[1] = new BXmlType(XmlNodeUnion.get(), false);
        members[2] = CloneableArray.arrayType;
        members[3] = new BMapType(ballerina.ai._1.constants.type_ref_types.Cloneable.get(), false);
        members[4] = new BTableType(new BMapType(ballerina.ai._1.constants.type_ref_types.Cloneable.get(), false), false);
        return members;
    }
}
