// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

/** Kinds of types, as returned by Type.getTag(). */
public final class TypeTags {
    private TypeTags() {
    }
    /**
     * These numbers are not the runtime's tag values; compare tags only by these names.
     */
    public static final int NULL = 1, BOOLEAN = 2, INT = 3, BYTE = 4, FLOAT = 5, DECIMAL = 6, STRING = 7,
            ANY = 8, ANYDATA = 9, JSON = 10, READONLY = 11, NEVER = 12, ERROR = 13, HANDLE = 14,
            XML = 15, XML_TEXT = 16, XML_ELEMENT = 17, XML_COMMENT = 18, XML_PI = 19,
            RECORD = 20, OBJECT = 21, UNION = 22, FINITE = 23, ARRAY = 24, MAP = 25, TUPLE = 26,
            INTERSECTION = 27, TYPE_REFERENCE = 28, TYPEDESC = 29, FUNCTION = 30, STREAM = 31, TABLE = 32,
            PARAMETERIZED = 33, FUTURE = 34;
}
