/*
 * Defines the runtime union type HttpMethod as seven finite types, one for each imported HTTP
 * method constant. The union object is built empty when the class loads. get() fills in its member
 * and original-member lists under TypeInitializer's global lock and then gives loadAnnotations()
 * to TypeInitializer. The volatile flags initializing and initialized are shared by get() and
 * loadAnnotations(). They let finished callers skip the lock and let a nested call on the
 * initializing thread get the partly built type.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.HttpDeleteMethod;
import ballerina.ai.constants.strings.HttpGetMethod;
import ballerina.ai.constants.strings.HttpHeadMethod;
import ballerina.ai.constants.strings.HttpOptionsMethod;
import ballerina.ai.constants.strings.HttpPatchMethod;
import ballerina.ai.constants.strings.HttpPostMethod;
import ballerina.ai.constants.strings.HttpPutMethod;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class HttpMethod {

    /**
     * Written only by loadAnnotations(); being volatile, a true value set on one thread is seen by
     * all others.
     */
    private static volatile boolean initialized = false;
    /**
     * Cleared only by loadAnnotations(), so it stays true if member building throws before that
     * call.
     */
    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("HttpMethod", AiModule.aiModule, 6, false, 8589934625L);
    }

    // Prevent instantiation of this class.
    private HttpMethod() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);

        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        // Fast path: once annotations are loaded, callers return here without locking.
        if (initialized) {
            return type;
        }
        // A re-entrant call from the thread that is already initializing gets the partially built type.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Repeated under the lock because another thread may have completed initialization
                // while this one waited.
                if (!initialized) {
                    initializing = true;
                    type.setMemberTypes(createMembers$HttpMethod0());
                    type.setOriginalMemberTypes(createMembers$originalHttpMethod0());
                    TypeInitializer.loadTypeAnnotations(HttpMethod::loadAnnotations);
                }
            } finally {
                // Released in finally so an exception thrown while setting members or loading
                // annotations still frees the global lock.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    /**
     * Builds seven one-value finite types in the order OPTIONS, HEAD, PATCH, PUT, DELETE, POST,
     * GET. The local variable named get does not clash with the method get(), since Java keeps
     * variable and method names apart.
     */
    static Type[] createMembers$HttpMethod0() {
        Set<Object> options = new LinkedHashSet<>();
        options.add(HttpOptionsMethod.value);
        Set<Object> head = new LinkedHashSet<>();
        head.add(HttpHeadMethod.value);
        Set<Object> patch = new LinkedHashSet<>();
        patch.add(HttpPatchMethod.value);
        Set<Object> put = new LinkedHashSet<>();
        put.add(HttpPutMethod.value);
        Set<Object> delete = new LinkedHashSet<>();
        delete.add(HttpDeleteMethod.value);
        Set<Object> post = new LinkedHashSet<>();
        post.add(HttpPostMethod.value);
        Set<Object> get = new LinkedHashSet<>();
        get.add(HttpGetMethod.value);
        return new Type[]{
                new BFiniteType("$anonType$OPTIONS$_0", "OPTIONS", options, 6),
                new BFiniteType("$anonType$HEAD$_0", "HEAD", head, 6),
                new BFiniteType("$anonType$PATCH$_0", "PATCH", patch, 6),
                new BFiniteType("$anonType$PUT$_0", "PUT", put, 6),
                new BFiniteType("$anonType$DELETE$_0", "DELETE", delete, 6),
                new BFiniteType("$anonType$POST$_0", "POST", post, 6),
                new BFiniteType("$anonType$GET$_0", "GET", get, 6)
        };
    }

    /**
     * Makes new objects with the same names, values and order as createMembers$HttpMethod0(), so
     * the two arrays share no element. A change to one list needs the same change here for them to
     * keep matching.
     */
    static Type[] createMembers$originalHttpMethod0() {
        Set<Object> options = new LinkedHashSet<>();
        options.add(HttpOptionsMethod.value);
        Set<Object> head = new LinkedHashSet<>();
        head.add(HttpHeadMethod.value);
        Set<Object> patch = new LinkedHashSet<>();
        patch.add(HttpPatchMethod.value);
        Set<Object> put = new LinkedHashSet<>();
        put.add(HttpPutMethod.value);
        Set<Object> delete = new LinkedHashSet<>();
        delete.add(HttpDeleteMethod.value);
        Set<Object> post = new LinkedHashSet<>();
        post.add(HttpPostMethod.value);
        Set<Object> get = new LinkedHashSet<>();
        get.add(HttpGetMethod.value);
        return new Type[]{
                new BFiniteType("$anonType$OPTIONS$_0", "OPTIONS", options, 6),
                new BFiniteType("$anonType$HEAD$_0", "HEAD", head, 6),
                new BFiniteType("$anonType$PATCH$_0", "PATCH", patch, 6),
                new BFiniteType("$anonType$PUT$_0", "PUT", put, 6),
                new BFiniteType("$anonType$DELETE$_0", "DELETE", delete, 6),
                new BFiniteType("$anonType$POST$_0", "POST", post, 6),
                new BFiniteType("$anonType$GET$_0", "GET", get, 6)
        };
    }

}
