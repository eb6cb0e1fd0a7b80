/*
 * Lazily builds a twelve-member union of schema record types, from IntegerSchema through
 * Reference, held in one shared BUnionType. get() takes the runtime's global type lock, calls each
 * record type's get() in a fixed order for both the member and original member lists, loads
 * annotations and marks the union initialized. The recursive branch lets any member whose build
 * looks this union up again receive the unfinished object rather than restarting the build.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.types.record_types.AllOfSchema;
import ballerina.ai._1.types.record_types.AnyOfSchema;
import ballerina.ai._1.types.record_types.ArraySchema;
import ballerina.ai._1.types.record_types.BooleanSchema;
import ballerina.ai._1.types.record_types.IntegerSchema;
import ballerina.ai._1.types.record_types.NotSchema;
import ballerina.ai._1.types.record_types.NumberSchema;
import ballerina.ai._1.types.record_types.ObjectSchemaType1;
import ballerina.ai._1.types.record_types.ObjectSchemaType2;
import ballerina.ai._1.types.record_types.OneOfSchema;
import ballerina.ai._1.types.record_types.Reference;
import ballerina.ai._1.types.record_types.StringSchema;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class SchemaUnion3 {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private SchemaUnion3() {
    }

    /**
     * Unlike the other unions in this package, it is created with a null module instead of
     * AiModule.aiModule.
     */
    public static final BUnionType type = new BUnionType("", null, 6, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Recursive lookup while this thread is still building the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Matters here because twelve nested get() calls run under the lock, so any of them
            // that asks for this union again lands on this branch.
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock in case another thread finished the build while this
            // one waited.
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                // The array length must match the twelve assignments in createMembers; a
                // thirteenth write would throw ArrayIndexOutOfBoundsException.
                Type[] memberTypes = new Type[12];
                createMembers(memberTypes);
                t.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[12];
                createOriginalMembers(originalMemberTypes);
                t.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Set last, so the lock-free check only passes once all twelve members and
                // annotations are in place.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // Each get() may start its own lazy build, so this call sequence can run many nested
        // initializations under one held lock.
        memberTypes[0] = IntegerSchema.get();
        memberTypes[1] = NumberSchema.get();
        memberTypes[2] = StringSchema.get();
        memberTypes[3] = BooleanSchema.get();
        memberTypes[4] = ArraySchema.get();
        memberTypes[5] = ObjectSchemaType1.get();
        memberTypes[6] = ObjectSchemaType2.get();
        memberTypes[7] = OneOfSchema.get();
        memberTypes[8] = AllOfSchema.get();
        memberTypes[9] = AnyOfSchema.get();
        memberTypes[10] = NotSchema.get();
        memberTypes[11] = Reference.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // Repeats each get() call; types already finished return at once, so this pass does less
        // work than the first.
        memberTypes[0] = IntegerSchema.get();
        memberTypes[1] = NumberSchema.get();
        memberTypes[2] = StringSchema.get();
        memberTypes[3] = BooleanSchema.get();
        memberTypes[4] = ArraySchema.get();
        memberTypes[5] = ObjectSchemaType1.get();
        memberTypes[6] = ObjectSchemaType2.get();
        memberTypes[7] = OneOfSchema.get();
        memberTypes[8] = AllOfSchema.get();
        memberTypes[9] = AnyOfSchema.get();
        memberTypes[10] = NotSchema.get();
        memberTypes[11] = Reference.get();
    }
}
