// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

import io.ballerina.runtime.internal.types.BSimpleType;

/** The built-in types. */
public final class PredefinedTypes {
    private PredefinedTypes() {
    }
    /**
     * Each constant here is a plain BSimpleType holding only a tag, a name and a read-only flag,
     * unlike the runtime, which builds most of them from their own type classes, such as
     * BNullType, BAnyType and BJsonType.
     */
    public static final Type TYPE_NULL = new BSimpleType(TypeTags.NULL, "()", true);
    public static final Type TYPE_BOOLEAN = new BSimpleType(TypeTags.BOOLEAN, "boolean", true);
    public static final Type TYPE_INT = new BSimpleType(TypeTags.INT, "int", true);
    public static final Type TYPE_BYTE = new BSimpleType(TypeTags.BYTE, "byte", true);
    public static final Type TYPE_FLOAT = new BSimpleType(TypeTags.FLOAT, "float", true);
    public static final Type TYPE_DECIMAL = new BSimpleType(TypeTags.DECIMAL, "decimal", true);
    public static final Type TYPE_STRING = new BSimpleType(TypeTags.STRING, "string", true);
    public static final Type TYPE_ANY = new BSimpleType(TypeTags.ANY, "any", false);
    public static final Type TYPE_ANYDATA = new BSimpleType(TypeTags.ANYDATA, "anydata", false);
    public static final Type TYPE_JSON = new BSimpleType(TypeTags.JSON, "json", false);
    public static final Type TYPE_READONLY = new BSimpleType(TypeTags.READONLY, "readonly", true);
    public static final Type TYPE_NEVER = new BSimpleType(TypeTags.NEVER, "never", true);
    public static final Type TYPE_ERROR = new BSimpleType(TypeTags.ERROR, "error", true);
    public static final Type TYPE_HANDLE = new BSimpleType(TypeTags.HANDLE, "handle", true);
    public static final Type TYPE_TEXT = new BSimpleType(TypeTags.XML_TEXT, "xml:Text", true);
    public static final Type TYPE_ELEMENT = new BSimpleType(TypeTags.XML_ELEMENT, "xml:Element", false);
    public static final Type TYPE_COMMENT = new BSimpleType(TypeTags.XML_COMMENT, "xml:Comment", false);
    public static final Type TYPE_PROCESSING_INSTRUCTION =
            new BSimpleType(TypeTags.XML_PI, "xml:ProcessingInstruction", false);
    public static final Type TYPE_READONLY_ANY = new BSimpleType(TypeTags.ANY, "any & readonly", true);
    public static final Type TYPE_READONLY_ANYDATA =
            new BSimpleType(TypeTags.ANYDATA, "anydata & readonly", true);
    public static final Type TYPE_READONLY_JSON = new BSimpleType(TypeTags.JSON, "json & readonly", true);
    public static final Type TYPE_READONLY_ELEMENT =
            new BSimpleType(TypeTags.XML_ELEMENT, "xml:Element & readonly", true);
    public static final Type TYPE_READONLY_COMMENT =
            new BSimpleType(TypeTags.XML_COMMENT, "xml:Comment & readonly", true);
    public static final Type TYPE_READONLY_PROCESSING_INSTRUCTION =
            new BSimpleType(TypeTags.XML_PI, "xml:ProcessingInstruction & readonly", true);
}
