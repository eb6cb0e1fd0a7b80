/*
 * Builds the AgentIdAuthConfig runtime record type on first use: four string fields, a scopes
 * field typed by StringOrArrayUnion, a boolean isPkceEnabled and a secureSocket field typed by
 * ClientSecureSocketOrNull. get() fills in the recordType created at class load while holding
 * TypeInitializer's global lock. It adds defaults for isPkceEnabled and secureSocket, leaves the
 * rest field type null and attaches a read-only intersection type, then hands loadAnnotations to
 * TypeInitializer. loadAnnotations applies AnnotationData to the finished type and is the only
 * place the initialized flag is set.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ClientSecureSocketOrNull;
import ballerina.ai.constants.union_types.StringOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.AgentIdAuthConfigIsPkceEnabled;
import ballerina.ai._1.identifiers.global_vars.AgentIdAuthConfigSecureSocket;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentIdAuthConfig {

    private AgentIdAuthConfig () {
    }
    /**
     * Volatile because get() reads it without the lock. initializing marks a build in progress on
     * the thread that holds the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType =
            new BRecordType("AgentIdAuthConfig", "AgentIdAuthConfig", AiModule.aiModule, 1, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A same-thread re-entry during a build gets the partly built type. Because the lock is
        // re-entrant, falling through would rebuild it recursively.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have finished the build while this one was blocked on lock().
            if (initialized) {
                return recordType;
            }
            initializing = true;

            // Every step below changes the one shared recordType instance, so references handed
            // out earlier see the finished fields.
            BRecordType recordTypeRef = recordType;
            Map<String, Field> fields = new LinkedHashMap<>();
            
            addFields(fields);
            
            recordTypeRef.setFields(fields);
            
            // Only isPkceEnabled and secureSocket get entries; any other field gets no default
            // from this map.
            Map defaultValues = new LinkedHashMap<>();
            
            addDefaultValues(defaultValues);
            
            recordTypeRef.setDefaultValues(defaultValues);
            
            // No type is set for fields beyond the seven declared below.
            recordTypeRef.restFieldType = null;
            recordTypeRef.setImmutableType(
                    new BIntersectionType(
                            "",
                            AiModule.aiModule,
                            new Type[] {
                                    ballerina.ai._1.constants.type_ref_types.AgentIdAuthConfig.get(),
                                    PredefinedTypes.TYPE_READONLY
                            },
                            _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_.get(),
                            6,
                            true));
            
            // TypeInitializer receives loadAnnotations, and initialized becomes true only when it
            // is called.
            TypeInitializer.loadTypeAnnotations(AgentIdAuthConfig::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(Map<String, Field> fields) {
        // The fields use three flag constants. baseAuthUrl, clientId and redirectUri share one;
        // clientSecret and scopes share another; isPkceEnabled and secureSocket, the two defaulted
        // fields, share the third.
        fields.put("baseAuthUrl", new BField(PredefinedTypes.TYPE_STRING, "baseAuthUrl", 274877907201L));
        fields.put("clientId", new BField(PredefinedTypes.TYPE_STRING, "clientId", 274877907201L));
        fields.put("clientSecret", new BField(PredefinedTypes.TYPE_STRING, "clientSecret", 274877911041L));
        fields.put("redirectUri", new BField(PredefinedTypes.TYPE_STRING, "redirectUri", 274877907201L));
        // StringOrArrayUnion.get() runs while this thread holds the global lock, so any getter it
        // reaches that leads back to this type hits the re-entry check in get().
        fields.put("scopes", new BField(StringOrArrayUnion.get(), "scopes", 274877911041L));
        fields.put("isPkceEnabled", new BField(PredefinedTypes.TYPE_BOOLEAN, "isPkceEnabled", 274877906945L));
        fields.put("secureSocket", new BField(ClientSecureSocketOrNull.get(), "secureSocket", 274877906945L));
    }

    private static void addDefaultValues(Map defaultValues) {
        defaultValues.put("isPkceEnabled", AgentIdAuthConfigIsPkceEnabled.function);
        defaultValues.put("secureSocket", AgentIdAuthConfigSecureSocket.function);
    }
}
