/*
 * Builds a JSON schema map from a Ballerina runtime type by walking it recursively. The public
 * entry unwraps the typedesc, and schemaOf dispatches on the type tag. It hands records, unions
 * and finite types to their own builders, which call back into schemaOf for member types. One
 * identity map of the types currently being expanded is passed through every call, so a type met
 * again inside itself stops the descent instead of looping. A type with no JSON form raises a
 * private checked exception at any depth, and only the entry point turns it into an error value,
 * so a partly built schema is never returned.
 */
package io.ballerina.stdlib.ai;

import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai.constants.strings.BooleanLiteral;
import ballerina.ai.constants.strings.IntegerLiteral;
import ballerina.ai.constants.strings.NullLiteral;
import ballerina.ai.constants.strings.NumberString;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.StringLiteral;
import ballerina.ai.constants.strings.TypeKey;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Native side of to_json_schema: the JSON schema (draft 2020-12 keywords, as a map&lt;json&gt;) of the type a
 * typedesc describes, for the structured answers of generate.
 * <ul>
 *   <li>string, int/byte, float/decimal, boolean, nil: {"type": "string" | "integer" | "number" | "boolean" |
 *   "null"}.</li>
 *   <li>Records: an object with "properties"; the fields that must be present and may not be nil are listed in
 *   "required"; a closed record adds "additionalProperties": false, an open one with a rest type gives that
 *   type's schema there.</li>
 *   <li>Arrays: {"type": "array", "items": ...} (a fixed length adds minItems/maxItems); tuples list their
 *   members in "prefixItems"; maps: an object whose "additionalProperties" is the constraint's schema.</li>
 *   <li>Unions: "anyOf" of the members, a nilable single type as {"type": [t, "null"]} where it is a simple
 *   type; finite types (singletons and enums): "enum" of the values, or "const" for a single one.</li>
 *   <li>json, anydata, any and readonly: the empty schema {} (any JSON value).</li>
 * </ul>
 * Types that JSON cannot carry (objects, functions, errors, streams, ...) give an error value naming the type.
 */
public final class TypeJsonSchema {

    private TypeJsonSchema() {
    }

    /** The schema of the type td describes, or an error for a type JSON cannot carry. */
    public static Object generateJsonSchemaForTypedesc(TypedescValue td) {
        try {
            // A fresh identity map per call keeps the recursion guard scoped to this one schema;
            // identity rather than equals means each type object is tracked by reference.
            return schemaOf(td.getDescribingType(), new IdentityHashMap<>());
        } catch (UnsupportedTypeException e) {
            // The message is String.valueOf of the type that failed, so the error names the
            // innermost unsupported type. For example, a record whose field has an object type
            // reports that object type, not the record.
            return new ErrorValue(StringUtils.fromString(
                    "Cannot generate a JSON schema for the type '" + e.getMessage() + "'"));
        }
    }

    private static MapValueImpl<BString, Object> schemaOf(Type type, IdentityHashMap<Type, Boolean> visiting)
            throws UnsupportedTypeException {
        // Starts as the empty schema, which null types, json, anydata, any, readonly and
        // re-entered containers return as is.
        MapValueImpl<BString, Object> schema = utils.jsonMap();
        if (type == null) {
            return schema;
        }
        // Reference and intersection types carry no shape of their own, so they are unwrapped
        // before the tag switch. A named record reaches the RECORD case through its referred type,
        // and readonly & T through its effective type.
        if (type instanceof BTypeReferenceType) {
            return schemaOf(((BTypeReferenceType) type).getReferredType(), visiting);
        }
        if (type instanceof BIntersectionType) {
            return schemaOf(((BIntersectionType) type).getEffectiveType(), visiting);
        }
        switch (type.getTag()) {
            case TypeTags.STRING:
                return typed(StringLiteral.value);
            case TypeTags.INT:
            case TypeTags.BYTE:
                return typed(IntegerLiteral.value);
            case TypeTags.FLOAT:
            case TypeTags.DECIMAL:
                return typed(NumberString.value);
            case TypeTags.BOOLEAN:
                return typed(BooleanLiteral.value);
            case TypeTags.NULL:
                return typed(NullLiteral.value);
            case TypeTags.JSON:
            case TypeTags.ANYDATA:
            case TypeTags.ANY:
            case TypeTags.READONLY:
                return schema;
            case TypeTags.FINITE:
                return finiteSchema((BFiniteType) type);
            case TypeTags.ARRAY: {
                BArrayType arrayType = (BArrayType) type;
                // putIfAbsent returns non-null only when this array type is already being expanded
                // further up. A self-referencing array therefore stops here with {}, which accepts
                // any JSON value.
                if (visiting.putIfAbsent(type, Boolean.TRUE) != null) {
                    return schema;
                }
                schema.put(TypeKey.value, ArrayString.value);
                schema.put(key("items"), schemaOf(arrayType.getElementType(), visiting));
                // The guard entry is removed once the element schema is built, so the same array
                // type used again in a sibling position is expanded in full.
                visiting.remove(type);
                // A negative size skips the bounds, and a fixed length pins both; int[3] gives
                // {"type":"array","items":{"type":"integer"},"minItems":3,"maxItems":3}.
                if (arrayType.getSize() >= 0) {
                    schema.put(key("minItems"), (long) arrayType.getSize());
                    schema.put(key("maxItems"), (long) arrayType.getSize());
                }
                return schema;
            }
            case TypeTags.TUPLE: {
                BTupleType tupleType = (BTupleType) type;
                if (visiting.putIfAbsent(type, Boolean.TRUE) != null) {
                    return schema;
                }
                schema.put(TypeKey.value, ArrayString.value);
                List<Object> members = new ArrayList<>();
                for (Type member : tupleType.getTupleTypes()) {
                    members.add(schemaOf(member, visiting));
                }
                schema.put(key("prefixItems"), jsonArray(members));
                // With a rest type, further elements follow its schema. Without one, "items":
                // false forbids extras and minItems demands every member; [string, int] gives two
                // prefixItems, items false and minItems 2.
                if (tupleType.getRestType() != null) {
                    schema.put(key("items"), schemaOf(tupleType.getRestType(), visiting));
                } else {
                    schema.put(key("items"), false);
                    schema.put(key("minItems"), (long) members.size());
                }
                visiting.remove(type);
                return schema;
            }
            case TypeTags.MAP: {
                if (visiting.putIfAbsent(type, Boolean.TRUE) != null) {
                    return schema;
                }
                schema.put(TypeKey.value, ObjectKey.value);
                Type constraint = ((BMapType) type).getConstrainedType();
                MapValueImpl<BString, Object> valueSchema = schemaOf(constraint, visiting);
                visiting.remove(type);
                // An unconstrained value schema ({} from json or anydata) is left out, since an
                // absent additionalProperties already allows any value. map<json> thus yields only
                // {"type":"object"}.
                if (!valueSchema.isEmpty()) {
                    schema.put(key("additionalProperties"), valueSchema);
                }
                return schema;
            }
            case TypeTags.RECORD:
                return recordSchema((BRecordType) type, visiting);
            case TypeTags.UNION: {
                // Unions are guarded like containers, so a union that refers back to itself,
                // directly or through a container, returns {} at the inner occurrence.
                if (visiting.putIfAbsent(type, Boolean.TRUE) != null) {
                    return schema;
                }
                MapValueImpl<BString, Object> result = unionSchema((BUnionType) type, visiting);
                visiting.remove(type);
                return result;
            }
            default:
                // Any tag not handled above, such as objects, functions, errors and streams,
                // aborts the whole schema through this exception.
                throw new UnsupportedTypeException(String.valueOf(type));
        }
    }

    private static MapValueImpl<BString, Object> recordSchema(BRecordType recordType,
                                                             IdentityHashMap<Type, Boolean> visiting)
            throws UnsupportedTypeException {
        // The type is set before the recursion check, so a nested recurrence of the record still
        // says it is an object.
        MapValueImpl<BString, Object> schema = typed(ObjectKey.value);
        if (visiting.containsKey(recordType)) {
            // A recursive reference: the nested occurrence is described as an object only.
            return schema;
        }
        // Marked before the fields are walked and removed at the end, so only occurrences inside
        // its own fields are cut short.
        visiting.put(recordType, Boolean.TRUE);
        MapValueImpl<BString, Object> properties = utils.jsonMap();
        List<Object> required = new ArrayList<>();
        Map<String, Field> fields = recordType.getFields();
        if (fields != null) {
            for (Map.Entry<String, Field> entry : fields.entrySet()) {
                Field field = entry.getValue();
                properties.put(key(entry.getKey()), schemaOf(field.getFieldType(), visiting));
                // A field is required only when it is neither declared optional nor able to hold
                // nil; for {string a; int? b; int c?;} only "a" is listed.
                boolean optional = field instanceof BField && ((BField) field).isOptional();
                if (!optional && !utils.acceptsNil(field.getFieldType())) {
                    required.add(key(entry.getKey()));
                }
            }
        }
        // properties is set even when empty, for a record without fields.
        schema.put(key("properties"), properties);
        if (!required.isEmpty()) {
            schema.put(key("required"), jsonArray(required));
        }
        // Closed records, and any record without a rest field type, forbid extra keys. An open
        // record whose rest schema is {} (rest json or anydata) gets no additionalProperties,
        // which lets any extra key through.
        if (recordType.isSealed() || recordType.restFieldType == null) {
            schema.put(key("additionalProperties"), false);
        } else {
            MapValueImpl<BString, Object> rest = schemaOf(recordType.restFieldType, visiting);
            if (!rest.isEmpty()) {
                schema.put(key("additionalProperties"), rest);
            }
        }
        visiting.remove(recordType);
        return schema;
    }

    private static MapValueImpl<BString, Object> unionSchema(BUnionType unionType,
                                                            IdentityHashMap<Type, Boolean> visiting)
            throws UnsupportedTypeException {
        List<Type> members = new ArrayList<>();
        // Nil members are set aside, so the rest are described first and nil is added in whichever
        // form suits the result.
        boolean nilable = false;
        for (Type member : unionType.getMemberTypes()) {
            if (member.getTag() == TypeTags.NULL) {
                nilable = true;
            } else {
                members.add(member);
            }
        }
        // Unions of singletons only (enums) become one enum.
        Set<Object> enumValues = new LinkedHashSet<>();
        // A union of nil alone leaves no members and is not treated as an enum.
        boolean allFinite = !members.isEmpty();
        for (Type member : members) {
            Type referred = utils.referred(member);
            if (referred instanceof BFiniteType) {
                // The LinkedHashSet drops values repeated across members and keeps their first
                // order; ("a"|"b")|("b"|"c") gives enum ["a","b","c"].
                enumValues.addAll(((BFiniteType) referred).getValueSpace());
            } else {
                allFinite = false;
            }
        }
        if (allFinite) {
            if (nilable) {
                // Nil joins the enum as a JSON null, so ("x"|"y")? gives {"enum":["x","y",null]}.
                enumValues.add(null);
            }
            MapValueImpl<BString, Object> schema = utils.jsonMap();
            schema.put(key("enum"), jsonArray(new ArrayList<>(enumValues)));
            return schema;
        }
        List<Object> schemas = new ArrayList<>();
        for (Type member : members) {
            schemas.add(schemaOf(member, visiting));
        }
        // A single non-nil member is returned as its own schema, with no anyOf wrapper.
        if (schemas.size() == 1) {
            MapValueImpl<BString, Object> only = (MapValueImpl<BString, Object>) schemas.get(0);
            if (!nilable) {
                return only;
            }
            Object simpleType = only.get(TypeKey.value);
            // Only a bare {"type": t} is widened in place, so string? becomes
            // {"type":["string","null"]}. A nilable record or array, whose schema has more keys,
            // falls through to anyOf.
            if (only.size() == 1 && simpleType instanceof BString) {
                only.put(TypeKey.value, jsonArray(List.of(simpleType, NullLiteral.value)));
                return only;
            }
        }
        if (nilable) {
            // Null is appended last; string|int|() gives anyOf
            // [{"type":"string"},{"type":"integer"},{"type":"null"}].
            schemas.add(typed(NullLiteral.value));
        }
        MapValueImpl<BString, Object> schema = utils.jsonMap();
        schema.put(key("anyOf"), jsonArray(schemas));
        return schema;
    }

    private static MapValueImpl<BString, Object> finiteSchema(BFiniteType finiteType) {
        MapValueImpl<BString, Object> schema = utils.jsonMap();
        List<Object> values = new ArrayList<>();
        for (Object member : finiteType.getValueSpace()) {
            // Decimal values are turned into floats before they go into the schema.
            values.add(member instanceof DecimalValue ? ((DecimalValue) member).floatValue() : member);
        }
        // One value gives const and several give enum; a singleton type 5 gives {"const":5}, and
        // "a"|"b" gives {"enum":["a","b"]}.
        if (values.size() == 1) {
            schema.put(key("const"), values.get(0));
        } else {
            schema.put(key("enum"), jsonArray(values));
        }
        return schema;
    }

    /**
     * Builds {"type": jsonType}, the one-key form that the union code recognizes as a simple type
     * it can widen with null.
     */
    private static MapValueImpl<BString, Object> typed(BString jsonType) {
        MapValueImpl<BString, Object> schema = utils.jsonMap();
        schema.put(TypeKey.value, jsonType);
        return schema;
    }

    /**
     * Keywords and field names become BString keys of the schema map.
     */
    private static BString key(String name) {
        return StringUtils.fromString(name);
    }

    /**
     * Lists become Ballerina arrays of the JSON array type, so the result stays a json value.
     */
    private static ArrayValue jsonArray(List<?> items) {
        return utils.newArray(JsonArray.arrayType, items);
    }

    /** A type JSON cannot carry; the message is the type's name. */
    private static final class UnsupportedTypeException extends Exception {
        /**
         * A checked exception, so an unsupported type anywhere in the recursion unwinds straight
         * to the entry point.
         */
        UnsupportedTypeException(String typeName) {
            super(typeName);
        }
    }
}
