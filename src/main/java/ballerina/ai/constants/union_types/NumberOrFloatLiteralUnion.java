/*
 * Provides a runtime union of two single-value finite types, one holding NumberString.value and
 * the other FloatString.value, so a value belongs to the union only if it equals one of those two
 * constants. get() builds both member lists once under the global type lock. Each list gets its
 * own freshly constructed finite types with the same names and contents.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.FloatString;
import ballerina.ai.constants.strings.NumberString;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class NumberOrFloatLiteralUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 32L);
    
    private NumberOrFloatLiteralUnion() {
    }
    
    public static BUnionType get() {
        if (initialized)
            return type; 
        // A recursive reference while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return type; 
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = NumberOrFloatLiteralUnion.type;
                // Two slots: index 0 for the NUMBER finite type and index 1 for FLOAT.
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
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
    
    static void createMembers(Type[] types) {
        // LinkedHashSet keeps insertion order; with exactly one element per set, each finite type
        // admits just that one constant.
        Set<Object> numberSet = new LinkedHashSet();
        numberSet.add(NumberString.value);
        // The names and value set passed here are kept identical to those in
        // createOriginalMembers, so that both lists describe the same members.
        types[0] = new BFiniteType("$anonType$NUMBER$_0", "NUMBER", numberSet, 6);
        Set<Object> floatSet = new LinkedHashSet();
        floatSet.add(FloatString.value);
        types[1] = new BFiniteType("$anonType$FLOAT$_0", "FLOAT", floatSet, 6);
    }
    
    /**
     * Repeats the construction instead of sharing the objects from createMembers, so the original
     * list holds separate instances.
     */
    static void createOriginalMembers(Type[] types) {
        Set<Object> numberSet = new LinkedHashSet();
        numberSet.add(NumberString.value);
        types[0] = new BFiniteType("$anonType$NUMBER$_0", "NUMBER", numberSet, 6);
        Set<Object> floatSet = new LinkedHashSet();
        floatSet.add(FloatString.value);
        types[1] = new BFiniteType("$anonType$FLOAT$_0", "FLOAT", floatSet, 6);
    }
}
