// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

/** Flag bits as the code passes them to type, field and method constructors. */
public final class SymbolFlags {
    private SymbolFlags() {
    }
    public static final long FINAL = 1L << 2;
    public static final long READONLY = 1L << 5;
    public static final long REQUIRED = 1L << 8;
    public static final long OPTIONAL = 1L << 12;

    public static boolean isFlagOn(long flags, long flag) { return (flags & flag) == flag; }
}
