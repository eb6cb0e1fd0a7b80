package ballerina.ai._1;

import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai.constants.strings.BooleanLiteral;
import ballerina.ai.constants.strings.IntegerLiteral;
import ballerina.ai.constants.strings.NullLiteral;
import ballerina.ai.constants.strings.NumberString;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.StringLiteral;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.stdlib.ai.TypeJsonSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * Module functions of to_json_schema.bal: the JSON schema of the type a typedesc describes. Simple types
 * (and nilable simple types) are answered here; every other type goes to the native generator.
 */
public class to_json_schema {


    private to_json_schema() {
    }

    /**
     * The schema as a map&lt;json&gt;, or an error for a type that has no JSON form.
     */
    public static Object generateJsonSchemaForTypedescAsJson(Strand __strand, TypedescValue expectedResponseTypedesc) {
        Object schema = generateJsonSchemaForTypedesc(__strand, expectedResponseTypedesc,
                containsNil(__strand, expectedResponseTypedesc));
        // Any result that is neither an error nor a map gives an error naming the type.
        if (schema instanceof BError || schema instanceof MapValueImpl) {
            return schema;
        }
        return utils.createError("Cannot generate a JSON schema for the type '"
                + expectedResponseTypedesc.getDescribingType() + "'");
    }

    /**
     * The schema of a simple type is {"type": t}, or {"type": [t, "null"]} when nilableType is set; an
     * array of simple members is {"type": "array", "items": ...}; anything else comes from the native
     * generator.
     */
    public static Object generateJsonSchemaForTypedesc(Strand __strand, TypedescValue expectedResponseTypedesc,
                                                       Boolean nilableType) {
        if (isSimpleType(__strand, expectedResponseTypedesc)) {
            MapValueImpl schema = utils.jsonMap();
            BString simpleType = getStringRepresentation(__strand, expectedResponseTypedesc);
            // A nil type on its own gives {"type": "null"} and not ["null", "null"]. int? gives
            // {"type": ["integer", "null"]}.
            if (nilableType && !NullLiteral.value.equals(simpleType)) {
                schema.put(TypeKey.value, utils.newArray(JsonArray.arrayType,
                        List.of(simpleType, NullLiteral.value)));
            } else {
                schema.put(TypeKey.value, simpleType);
            }
            return schema;
        }
        Type described = utils.referred(expectedResponseTypedesc.getDescribingType());
        // A negative size marks an array without a fixed length. Only such arrays of simple
        // members are handled here; fixed-length arrays and other members go to the native
        // generator.
        if (described instanceof BArrayType && ((BArrayType) described).getSize() < 0) {
            TypedescValue memberTypedesc = getArrayMemberType(__strand, expectedResponseTypedesc);
            if (isSimpleType(__strand, memberTypedesc)) {
                // The member's nilability is worked out from the member itself, apart from the
                // array's. For (int?)[]? this gives {"type": ["array", "null"], "items": {"type":
                // ["integer", "null"]}}.
                Object items = generateJsonSchemaForTypedesc(__strand, memberTypedesc,
                        containsNil(__strand, memberTypedesc));
                MapValueImpl schema = utils.jsonMap();
                schema.put(TypeKey.value, nilableType
                        ? utils.newArray(JsonArray.arrayType, List.of(ArrayString.value, NullLiteral.value))
                        : ArrayString.value);
                schema.put(utils.$key$items, items);
                return schema;
            }
        }
        return generateJsonSchemaForTypedescNative(__strand, expectedResponseTypedesc);
    }

    /** The native generator (io.ballerina.stdlib.ai.TypeJsonSchema). */
    public static Object generateJsonSchemaForTypedescNative(Strand __strand, TypedescValue td) {
        return TypeJsonSchema.generateJsonSchemaForTypedesc(td);
    }

    /**
     * True for string, int, float, decimal, boolean and nil, alone or with nil.
     */
    public static boolean isSimpleType(Strand __strand, TypedescValue expectedResponseTypedesc) {
        return simpleTypeOf(expectedResponseTypedesc.getDescribingType()) != null;
    }

    /** True when nil belongs to the described type. */
    public static boolean containsNil(Strand __strand, TypedescValue expectedResponseTypedesc) {
        return utils.acceptsNil(expectedResponseTypedesc.getDescribingType());
    }

    /** The typedesc of an array type's member type (anydata for anything that is not an array). */
    public static TypedescValue getArrayMemberType(Strand __strand, TypedescValue expectedResponseTypedesc) {
        Type described = utils.referred(expectedResponseTypedesc.getDescribingType());
        if (described instanceof BArrayType) {
            return new TypedescValueImpl(((BArrayType) described).getElementType());
        }
        return new TypedescValueImpl(PredefinedTypes.TYPE_ANYDATA);
    }

    /**
     * The JSON schema type name of a simple type: "string", "integer", "number", "boolean" or "null".
     */
    public static BString getStringRepresentation(Strand __strand, TypedescValue expectedResponseTypedesc) {
        String name = simpleTypeOf(expectedResponseTypedesc.getDescribingType());
        // Callers check isSimpleType first; otherwise the object key value is returned.
        return name == null ? ObjectKey.value : StringUtils.fromString(name);
    }

    /**
     * The JSON type name of a simple type, skipping a nil member; null when the type is not simple.
     */
    private static String simpleTypeOf(Type type) {
        Type t = utils.referred(type);
        if (t == null) {
            return null;
        }
        switch (t.getTag()) {
            case TypeTags.STRING:
                return StringLiteral.value.getValue();
            case TypeTags.INT:
            // byte maps to "integer", as decimal maps to "number".
            case TypeTags.BYTE:
                return IntegerLiteral.value.getValue();
            case TypeTags.FLOAT:
            case TypeTags.DECIMAL:
                return NumberString.value.getValue();
            case TypeTags.BOOLEAN:
                return BooleanLiteral.value.getValue();
            case TypeTags.NULL:
                return NullLiteral.value.getValue();
            case TypeTags.UNION: {
                List<String> names = new ArrayList<>();
                // Nil members are skipped, and the rest must reduce to exactly one name. For
                // example, string? gives "string". int|string gives two names, and int|byte gives
                // "integer" twice, so both give null. A union with one non-simple member adds a
                // null name and gives null.
                for (Type member : ((BUnionType) t).getMemberTypes()) {
                    if (utils.referred(member).getTag() == TypeTags.NULL) {
                        continue;
                    }
                    names.add(simpleTypeOf(member));
                }
                return names.size() == 1 ? names.get(0) : null;
            }
            default:
                return null;
        }
    }
}
