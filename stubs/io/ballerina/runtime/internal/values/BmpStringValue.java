// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BString;

/** A string value; equal to any BString with the same content. */
public final class BmpStringValue implements BString, SimpleValue, Comparable<BString> {
    private final String value;

    public BmpStringValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() { return value; }

    @Override
    public BString concat(BString other) { return new BmpStringValue(value + other.getValue()); }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof BString && value.equals(((BString) o).getValue()));
    }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return value; }

    @Override
    public int compareTo(BString o) { return value.compareTo(o.getValue()); }
}
