// Stand-in for the cache library module's Cache class type (no registry serves the library modules).
package ballerina.cache._3.types.object_types;

import ballerina.cache._3.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;

/**
 * Type of cache:Cache, a bounded key/value store with least-recently-used eviction. Its values are
 * ballerina.cache._3.values.$Cache objects.
 */
public final class Cache {
    public static final BObjectType type = new BObjectType("Cache", $_init.$currentModule, 805306368L);

    static {
        type.setFields(new LinkedHashMap<String, Field>());
        BUnionType errorOrNil = union(PredefinedTypes.TYPE_ERROR, PredefinedTypes.TYPE_NULL);
        BUnionType valueOrError = union(PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_ERROR);
        Parameter key = new Parameter("key", false, null, PredefinedTypes.TYPE_STRING);
        // Only put, get, hasKey and invalidate are declared in this stub, unlike the library's
        // cache:Cache, which also offers methods such as invalidateAll, keys, size and cleanup.
        BMethodType[] methods = new BMethodType[]{
                method("put", new Parameter[]{key, new Parameter("value", false, null, PredefinedTypes.TYPE_ANY)},
                        errorOrNil),
                method("get", new Parameter[]{key}, valueOrError),
                method("hasKey", new Parameter[]{key}, PredefinedTypes.TYPE_BOOLEAN),
                method("invalidate", new Parameter[]{key}, errorOrNil),
        };
        type.setMethods(methods);
        BTypeIdSet typeIds = new BTypeIdSet();
        typeIds.add($_init.$currentModule, "Cache", true);
        type.setTypeIdSet(typeIds);
    }

    private Cache() {
    }

    public static BObjectType get() {
        return type;
    }

    private static BMethodType method(String name, Parameter[] params, Type returnType) {
        return new BMethodType(name, $_init.$currentModule, type,
                new BFunctionType($_init.$currentModule, params, null, returnType, 1L, name), 1L);
    }

    private static BUnionType union(Type first, Type second) {
        BUnionType union = new BUnionType("", null, 0, false, 0L);
        union.setMemberTypes(new Type[]{first, second});
        union.setOriginalMemberTypes(new Type[]{first, second});
        return union;
    }
}
