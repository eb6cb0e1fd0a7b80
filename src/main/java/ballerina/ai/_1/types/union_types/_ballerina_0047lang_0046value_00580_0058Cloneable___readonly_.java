/*
 * Lazily constructs the runtime union that stands for Cloneable intersected with readonly, with
 * five members. These are readonly itself and read-only intersections of XML, the Cloneable array,
 * a map of Cloneable and a table of such maps. The map and table members name this very union as
 * the element type of their read-only form, so building them calls get() on this class again. That
 * nested call arrives on the thread that owns the global type-initializing lock while initializing
 * is true. It therefore receives memberUnion before any member is set rather than re-entering the
 * build. Both member arrays go through this recursion, and loadAnnotations finally marks the union
 * ready.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.array_types.CloneableArrayType;
import ballerina.ai.constants.array_types.ReadonlyCloneableArrayType;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ReadonlyXmlUnion;
import ballerina.ai.constants.union_types.XmlNodeUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTableType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.types.BXmlType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class _ballerina_0047lang_0046value_00580_0058Cloneable___readonly_ {

    private _ballerina_0047lang_0046value_00580_0058Cloneable___readonly_() {
    }

    /**
     * Becomes true only in loadAnnotations; until then the recursive get() calls made while
     * building members must rely on the initializing path.
     */
    private static volatile boolean initialized = false;

    /**
     * Guards the self-reference: while true on the lock-holding thread, get() returns the
     * unfinished union instead of rebuilding it.
     */
    private static volatile boolean initializing = false;

    /**
     * Built empty at class load so that member types can point at it before its own members exist,
     * closing the recursive type.
     */
    public static final BUnionType memberUnion = new BUnionType("(ballerina/lang.value:0:Cloneable & readonly)", AiModule.aiModule, 1, true,
    33L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, memberUnion);
        initialized = true;
        initializing = false;
    }

    /**
     * Trace of the first call: the lock is taken, initializing is set, and member 3 calls get().
     * That inner call sees initializing true with the lock held by this thread and returns
     * memberUnion. Without that check, the reentrant lock would be granted again, initialized
     * would still be false, and createMembers would recurse until the stack overflowed.
     */
    public static BUnionType get() {
        if (initialized) {
            return memberUnion;
        }
        // A recursive request from the initializing thread gets the union before its members are set
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return memberUnion;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Five slots, one for readonly and four for the read-only XML, array, map and
                // table members.
                Type[] memberTypes = new Type[5];
                createMembers$_ballerina_0047lang_0046value_00580_0058Cloneable___readonly_0(memberTypes);
                memberUnion.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[5];
                createMembers$original_ballerina_0047lang_0046value_00580_0058Cloneable___readonly_0(originalMemberTypes);
                memberUnion.setOriginalMemberTypes(originalMemberTypes);
                // Returns through loadTypeAnnotations; until loadAnnotations runs, initializing
                // stays true, so nested calls on this thread keep getting the unfinished union.
                TypeInitializer.loadTypeAnnotations(_ballerina_0047lang_0046value_00580_0058Cloneable___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return memberUnion;
    }

    /**
     * Members 3 and 4 each build the read-only map of Cloneable as their effective type, and that
     * map's element is an intersection whose effective type is get(), this same union. The table
     * member rebuilds that map instead of reusing member 3's object.
     */
    static void createMembers$_ballerina_0047lang_0046value_00580_0058Cloneable___readonly_0(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_READONLY;
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]{new BXmlType(XmlNodeUnion.get(), false), PredefinedTypes.TYPE_READONLY}, new BXmlType(new BIntersectionType("", AiModule.aiModule, new Type[]{XmlNodeUnion.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyXmlUnion.get(), 6, true), true), 6, true);
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{CloneableArrayType.type, PredefinedTypes.TYPE_READONLY}, ReadonlyCloneableArrayType.type, 0, true);
        memberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{new BMapType(ballerina.lang_0046value._0.constants.type_ref_types.Cloneable.get(), false), PredefinedTypes.TYPE_READONLY}, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.lang_0046value._0.types.union_types.Cloneable.get(), PredefinedTypes.TYPE_READONLY}, get(), 1, true), true), 0, true);
        memberTypes[4] = new BIntersectionType("", AiModule.aiModule, new Type[]{new BTableType(new BMapType(ballerina.lang_0046value._0.constants.type_ref_types.Cloneable.get(), false), false), PredefinedTypes.TYPE_READONLY}, new BTableType(new BIntersectionType("", AiModule.aiModule, new Type[]{new BMapType(ballerina.lang_0046value._0.constants.type_ref_types.Cloneable.get(), false), PredefinedTypes.TYPE_READONLY}, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.lang_0046value._0.types.union_types.Cloneable.get(), PredefinedTypes.TYPE_READONLY}, get(), 1, true), true), 0, true), true), 0, true);
    }

    /**
     * Repeats the member builder for the original-member list, so it makes its own recursive get()
     * calls, which return early because initializing is still true.
     */
    static void createMembers$original_ballerina_0047lang_0046value_00580_0058Cloneable___readonly_0(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_READONLY;
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]{new BXmlType(XmlNodeUnion.get(), false), PredefinedTypes.TYPE_READONLY}, new BXmlType(new BIntersectionType("", AiModule.aiModule, new Type[]{XmlNodeUnion.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyXmlUnion.get(), 6, true), true), 6, true);
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{CloneableArrayType.type, PredefinedTypes.TYPE_READONLY}, ReadonlyCloneableArrayType.type, 0, true);
        memberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]{new BMapType(ballerina.lang_0046value._0.constants.type_ref_types.Cloneable.get(), false), PredefinedTypes.TYPE_READONLY}, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.lang_0046value._0.types.union_types.Cloneable.get(), PredefinedTypes.TYPE_READONLY}, get(), 1, true), true), 0, true);
        memberTypes[4] = new BIntersectionType("", AiModule.aiModule, new Type[]{new BTableType(new BMapType(ballerina.lang_0046value._0.constants.type_ref_types.Cloneable.get(), false), false), PredefinedTypes.TYPE_READONLY}, new BTableType(new BIntersectionType("", AiModule.aiModule, new Type[]{new BMapType(ballerina.lang_0046value._0.constants.type_ref_types.Cloneable.get(), false), PredefinedTypes.TYPE_READONLY}, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.lang_0046value._0.types.union_types.Cloneable.get(), PredefinedTypes.TYPE_READONLY}, get(), 1, true), true), 0, true), true), 0, true);
    }
}
