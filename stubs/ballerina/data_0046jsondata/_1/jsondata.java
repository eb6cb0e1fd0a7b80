// Stand-in for the data.jsondata library module's parse and conversion functions (no registry serves the library modules).
package ballerina.data_0046jsondata._1;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Reading JSON into values of a given type, and turning values into JSON: fields a closed record
 * lacks are left out, and nil for an optional field leaves the field out.
 * Failures are returned as errors, never thrown.
 */
public final class jsondata {
    private jsondata() {
    }

    /** Parses JSON text into a value of the type t describes. */
    public static Object parseString(Strand strand, BString s, TypedescValue t) {
        try {
            return JsonValues.convert(JsonValues.parse(s.getValue()), t);
        } catch (JsonValues.ConversionException e) {
            return error(e);
        }
    }

    /** Converts a JSON value (for example a parsed response body) into a value of the type t describes. */
    public static Object parseAsType(Strand strand, Object v, TypedescValue t) {
        try {
            return JsonValues.convert(JsonValues.toJson(v), t);
        } catch (JsonValues.ConversionException e) {
            return error(e);
        }
    }

    /** A JSON copy of an anydata value (records become json maps); an error for a non-JSON value. */
    public static Object toJson(Strand strand, Object v) {
        try {
            return JsonValues.toJson(v);
        } catch (JsonValues.ConversionException e) {
            return error(e);
        }
    }

    private static ErrorValue error(JsonValues.ConversionException e) {
        return new ErrorValue(StringUtils.fromString(e.getMessage()));
    }
}
