// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api;

import java.util.Objects;

/** A module identity: organization, module name and (major) version. */
public final class Module {
    private final String org;
    private final String name;
    private final String version;

    public Module(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }

    public String getOrg() { return org; }
    public String getName() { return name; }
    public String getMajorVersion() {
        if (version == null) return null;
        int dot = version.indexOf('.');
        return dot < 0 ? version : version.substring(0, dot);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Module)) return false;
        Module m = (Module) o;
        return Objects.equals(org, m.org) && Objects.equals(name, m.name)
                && Objects.equals(getMajorVersion(), m.getMajorVersion());
    }

    @Override
    public int hashCode() { return Objects.hash(org, name, getMajorVersion()); }

    @Override
    public String toString() { return org + "/" + name + ":" + version; }
}
