/*
 * Lazily builds the runtime record type for readonly AgentIdAuthConfig: four string fields, a
 * boolean PKCE flag, and two fields typed as intersections with readonly, scopes and secureSocket.
 * get takes the global type-initialization lock, fills a fresh ordered field map through
 * addFields, installs it on the shared recordType, and passes loadAnnotations to TypeInitializer
 * to finish. Until loadAnnotations runs, initialized stays false, so later callers still go
 * through the lock. Meanwhile the initializing flag sends nested lookups on the same thread
 * straight to the partly built type.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrReadonlyArrayType;
import ballerina.ai.constants.union_types.ClientSecureSocketOrNullType;
import ballerina.ai.constants.union_types.ClientSecureSocketOrNull;
import ballerina.ai.constants.union_types.StringOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_
{
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Created eagerly when the class loads and returned on every path through get. Its fields are
     * filled in place, so a reference handed out during a nested build sees the fields once
     * construction completes.
     */
    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:AgentIdAuthConfig & readonly)",
        "(ballerina/ai:1:AgentIdAuthConfig & readonly)",
        AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_()
    {
    }

    public static void loadAnnotations()
    {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get()
    {
        if (initialized)
        {
            return recordType;
        }
        // A recursive lookup from the initializing thread gets the type while it is still being built
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
        {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try
        {
            if (!initialized)
            {
                // Must be set before addFields, because addFields calls other types' get methods.
                // Any path that leads back here needs this flag to take the early return rather
                // than start building this type again.
                initializing = true;
                BRecordType currentRecord       = recordType;
                LinkedHashMap<String, Field> fields         = new LinkedHashMap<>();
                _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_.addFields(fields);
                // The map is installed only after addFields has put every field, so the record is
                // never given a map that is still being filled.
                currentRecord.setFields(fields);
                currentRecord.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(
                    _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_::loadAnnotations
                );
            }
        }
        finally
        {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields)
    {
        fields.put(
            "baseAuthUrl",
            new BField(
                PredefinedTypes.TYPE_STRING, "baseAuthUrl",
                274877907233L
            )
        );
        fields.put(
            "clientId",
            new BField(
                PredefinedTypes.TYPE_STRING, "clientId",
                274877907233L
            )
        );
        // clientSecret and scopes are created with a different flag value from baseAuthUrl,
        // clientId and redirectUri. Keep each field's value exactly as given when adding or
        // editing fields.
        fields.put(
            "clientSecret",
            new BField(
                PredefinedTypes.TYPE_STRING, "clientSecret",
                274877911073L
            )
        );
        fields.put(
            "redirectUri",
            new BField(
                PredefinedTypes.TYPE_STRING, "redirectUri",
                274877907233L
            )
        );
        // scopes is the intersection of a string-or-array union with readonly; the effective
        // readonly type is given directly.
        fields.put(
            "scopes",
            new BField(
                new BIntersectionType(
                    "", AiModule.aiModule, new Type[] {
                        StringOrArrayUnion.get(),
                        PredefinedTypes.TYPE_READONLY
                    },
                    StringOrReadonlyArrayType.get(),
                    6, true
                ), "scopes", 274877911073L
            )
        );
        fields.put(
            "isPkceEnabled",
            new BField(
                PredefinedTypes.TYPE_BOOLEAN, "isPkceEnabled",
                274877906977L
            )
        );
        // Built like scopes, but from the secure-socket-or-null union and its readonly
        // counterpart, and the intersection takes 7 where scopes passes 6.
        fields.put(
            "secureSocket",
            new BField(
                new BIntersectionType(
                    "", AiModule.aiModule, new Type[] {
                        ClientSecureSocketOrNull.get(),
                        PredefinedTypes.TYPE_READONLY
                    },
                    ClientSecureSocketOrNullType.get(),
                    7, true
                ), "secureSocket", 274877906977L
            )
        );
    }
}
