// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.values;

/** A string value; implementations are equal by content. */
public interface BString {
    String getValue();

    BString concat(BString other);
}
