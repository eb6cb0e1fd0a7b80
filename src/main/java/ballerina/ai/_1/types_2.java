package ballerina.ai._1;

import ballerina.ai.constants.modules.HttpModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Annotation functions of this module's types that are called from the generated functions.
 */
public class types_2 {

    private types_2() {
    }

    /**
     * Builds the annotations of the request parameter of the chat service's post chat resource:
     * a map holding the http module's Payload annotation, keyed by its qualified tag
     * "org/name:major:Payload". The Payload annotation carries no fields, so its value is an empty
     * map.
     */
    public static MapValue $annot_func$typesInnerAnnotation(Strand __strand) {
        // Both maps are open maps of any, like the other annotation maps built in this module.
        TypedescValue typedesc = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANY, false));
        Module http = HttpModule.httpModule;
        // The tag follows the http module's own identity. For example, org "o", name "n" and major
        // version "1" give "o/n:1:Payload".
        BString payloadTag = StringUtils.fromString(http.getOrg() + "/" + http.getName() + ":"
                + http.getMajorVersion() + ":Payload");
        // Instantiating with no entries gives the empty Payload value, a fresh map on every call.
        MapValue payloadValue = (MapValue) typedesc.instantiate(new BInitialValueEntry[0]);
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[1];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(payloadTag, payloadValue);
        // Every call returns a new outer map holding exactly this one entry.
        return (MapValue) typedesc.instantiate(entries);
    }
}
