/*
 * Builds the runtime object type for a token cache. The type has three fields: a string access
 * token, an int expiry time and a scopes map. Its init takes a Token and an optional decimal clock
 * skew, and it has three methods that take no arguments. The bare type object exists as soon as
 * the class loads. get() fills in its fields, init signatures and methods on first use while
 * holding TypeInitializer's global lock, then hands annotation loading to TypeInitializer. Only
 * after loadAnnotations() has run does get() take its lock-free fast path.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Token;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class TokenCache {

    private TokenCache() {
    }

    /**
     * Set only by loadAnnotations(), after the annotation data has been applied. It is volatile,
     * so a thread that sees true on the fast path also sees the finished type.
     */
    private static volatile boolean annotationsLoaded = false;
    /**
     * True from the start of construction until annotations load. Together with the lock-owner
     * test in get(), it lets a nested get() on the building thread return the partial type.
     */
    private static volatile boolean initializing = false;
    public static final BObjectType type = new BObjectType("TokenCache", AiModule.aiModule, 805306368L);

    public static void loadAnnotations() {

        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        annotationsLoaded = true;
        initializing = false;
    }

    // Lazily completes the type under the global type-initialization lock.
    public static BObjectType get() {

        if (annotationsLoaded) {
            return type;
        }
        // A type referenced during the build, such as through Token.get(), may ask for this type
        // again on the same thread. Returning the half-built object here stops the build from
        // restarting inside itself.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Tested again under the lock because another thread may have finished the build while
            // this one waited.
            if (!annotationsLoaded) {
                initializing = true;
                // Insertion order is kept, so the fields appear in the order they are added below.
                final LinkedHashMap fields = new LinkedHashMap<>();
                final BField accessToken = new BField(PredefinedTypes.TYPE_STRING, "accessToken", 274877907968L);
                fields.put("accessToken", accessToken);
                final BField expTime = new BField(PredefinedTypes.TYPE_INT, "expTime", 274877907968L);
                fields.put("expTime", expTime);
                final BField scopes = new BField(new BMapType(PredefinedTypes.TYPE_NULL, false), "scopes",
                        274877907968L);
                fields.put("scopes", scopes);
                type.setFields(fields);
                // $init$ and init share one parameter list. token is required, and clockSkew gets
                // its value from the named default function when omitted. Only the trailing flag
                // value differs between the two.
                type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule,
                        type, new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("token", false, null, Token.get()),
                        new Parameter("clockSkew", true, "$TokenCache_TokenCache_init_clockSkew",
                                PredefinedTypes.TYPE_DECIMAL)
                }, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 9L));

                type.setInitMethod(new BMethodType("init", AiModule.aiModule,
                        type, new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("token", false, null, Token.get()),
                        new Parameter("clockSkew", true, "$TokenCache_TokenCache_init_clockSkew",
                                PredefinedTypes.TYPE_DECIMAL)
                }, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870920L));
                // Sized to the three slots the populate method fills. Adding a method means
                // growing this array, or the extra assignment fails with an out-of-bounds error.
                final BMethodType[] functions = new BMethodType[3];
                $populateTokenCache$attachedFunctions0(functions);
                type.setMethods(functions);
                // Registered last, after fields and methods exist, so the annotation step works on
                // the complete type.
                TypeInitializer.loadTypeAnnotations(TokenCache::loadAnnotations);
            }
        } finally {
            // Released in finally so an exception from a nested get() cannot leave the global lock
            // held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    public static void $populateTokenCache$attachedFunctions0(BMethodType[] functions) {

        functions[0] = new BMethodType("getAccessToken", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                }, null, PredefinedTypes.TYPE_STRING, 536870944L, ""), 536870924L);
        functions[1] = new BMethodType("getScopes", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                }, null, new BMapType(PredefinedTypes.TYPE_NULL, false), 536870944L, ""), 536870924L);
        functions[2] = new BMethodType("isAccessTokenExpired", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                }, null, PredefinedTypes.TYPE_BOOLEAN, 536870944L, ""), 536870924L);
    }
}
