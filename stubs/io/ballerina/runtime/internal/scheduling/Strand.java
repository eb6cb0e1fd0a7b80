// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.scheduling;

import java.util.concurrent.atomic.AtomicLong;

/** The logical thread a function runs on; code passes it along as args[0]. */
public class Strand {
    private static final AtomicLong IDS = new AtomicLong();
    public final long id = IDS.incrementAndGet();
    public final String name;

    public Strand() {
        this(null);
    }

    public Strand(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return "strand " + (name == null ? String.valueOf(id) : name); }
}
