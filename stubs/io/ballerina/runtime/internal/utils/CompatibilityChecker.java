// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.utils;

/**
 * Checks that the running Java can run the program. The code was compiled for a newer Java than
 * it needs; anything from Java 17 on is accepted, older versions are refused.
 */
public final class CompatibilityChecker {
    static final int MINIMUM_JAVA = 17;

    private CompatibilityChecker() {
    }

    static int feature(String version) {
        String v = version.startsWith("1.") ? version.substring(2) : version;
        int end = 0;
        while (end < v.length() && Character.isDigit(v.charAt(end))) {
            end++;
        }
        return end == 0 ? -1 : Integer.parseInt(v.substring(0, end));
    }

    public static void verifyJavaCompatibility(String compiledJavaVersion) {
        int running = feature(System.getProperty("java.version"));
        if (running >= 0 && running < MINIMUM_JAVA) {
            System.err.println("error: the program was compiled for Java " + compiledJavaVersion
                    + " and needs at least Java " + MINIMUM_JAVA + "; this is Java " + System.getProperty("java.version"));
            Runtime.getRuntime().exit(1);
        }
    }
}
