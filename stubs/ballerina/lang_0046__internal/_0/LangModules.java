// Stand-in for the language libraries' module identities (no registry serves the language libraries).
package ballerina.lang_0046__internal._0;

import io.ballerina.runtime.api.Module;

/**
 * Module identities of the language libraries that own types the project refers to.
 */
public final class LangModules {
    /** The organisation of the language libraries: the first segment of their package names. */
    public static final String ORG = LangModules.class.getPackageName().split("\\.")[0];
    public static final Module ARRAY = new Module(ORG, "lang.array", "0");
    public static final Module VALUE = new Module(ORG, "lang.value", "0");
    public static final Module QUERY = new Module(ORG, "lang.query", "0");

    private LangModules() {
    }
}
