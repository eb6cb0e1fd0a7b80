// Stand-in for the log library module's print functions (no registry serves the library modules).
package ballerina.log._2;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

import java.io.PrintStream;
import java.time.Instant;
import java.util.Locale;
import java.util.Map;

/**
 * Log lines go to standard error in key=value form:
 * {@code time=2024-01-01T00:00:00.123Z level=INFO message="..." [error="..."] [key="value" ...]}.
 * Lines below the threshold level are dropped. The threshold is DEBUG, INFO (the default), WARN or
 * ERROR, read from the system property {@code log.level} or else the environment variable
 * {@code LOG_LEVEL}.
 */
public final class log {
    private static final String[] LEVELS = {"DEBUG", "INFO", "WARN", "ERROR"};

    private log() {
    }

    public static void printDebug(Strand strand, BString msg, Object error, Object stackTrace, Object keyValues) {
        print(0, msg, error, keyValues);
    }

    public static void printDebug(Strand strand, BString msg) {
        print(0, msg, null, null);
    }

    public static void printInfo(Strand strand, BString msg, Object error, Object stackTrace, Object keyValues) {
        print(1, msg, error, keyValues);
    }

    public static void printInfo(Strand strand, BString msg) {
        print(1, msg, null, null);
    }

    public static void printWarn(Strand strand, BString msg, Object error, Object stackTrace, Object keyValues) {
        print(2, msg, error, keyValues);
    }

    public static void printWarn(Strand strand, BString msg) {
        print(2, msg, null, null);
    }

    public static void printError(Strand strand, BString msg, Object error, Object stackTrace, Object keyValues) {
        print(3, msg, error, keyValues);
    }

    public static void printError(Strand strand, BString msg) {
        print(3, msg, null, null);
    }

    /** Whether a line of the given level (0 = DEBUG .. 3 = ERROR) is printed. */
    public static boolean isEnabled(int level) {
        return level >= threshold();
    }

    private static int threshold() {
        String configured = System.getProperty("log.level");
        if (configured == null) {
            configured = System.getenv("LOG_LEVEL");
        }
        if (configured != null) {
            String upper = configured.trim().toUpperCase(Locale.ROOT);
            for (int i = 0; i < LEVELS.length; i++) {
                if (LEVELS[i].equals(upper)) {
                    return i;
                }
            }
        }
        return 1;
    }

    private static void print(int level, BString msg, Object error, Object keyValues) {
        if (!isEnabled(level)) {
            return;
        }
        StringBuilder line = new StringBuilder();
        line.append("time=").append(Instant.now()).append(" level=").append(LEVELS[level])
                .append(" message=").append(quote(msg == null ? "" : msg.getValue()));
        if (error instanceof BError) {
            line.append(" error=").append(quote(((BError) error).getMessage()));
        }
        if (keyValues instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) keyValues).entrySet()) {
                line.append(' ').append(entry.getKey()).append('=').append(quote(String.valueOf(entry.getValue())));
            }
        }
        PrintStream err = System.err;
        synchronized (err) {
            err.println(line);
        }
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : String.valueOf(text).toCharArray()) {
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                case '\r' -> out.append("\\r");
                case '\t' -> out.append("\\t");
                default -> out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
