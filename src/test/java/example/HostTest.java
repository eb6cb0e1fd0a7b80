/*
 * Checks that the module's entry point runs to its end in a separate JVM, and that a chat service
 * and a chat client, both run through Host, complete a round trip. The round trip starts the
 * runtime first, runs the service and then the client on strands, and stops the runtime in a
 * finally block so that it stops even when an assertion fails.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.scheduling.Strand;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The module's start, and the chat round trip through the example host. */
class HostTest {

    /** main runs to its end (exit 0). */
    @Test
    void startRunsToItsEnd(@TempDir Path dir) throws Exception {
        Path log = dir.resolve("main.log");
        // The child JVM uses the test's own java executable and class path, and merges stderr into
        // the log file.
        Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-cp",
                System.getProperty("java.class.path"), "ballerina.ai._1.$_init")
                .redirectErrorStream(true).redirectOutput(log.toFile()).start();
        // waitFor returns false on timeout, so a main that hangs fails here instead of blocking
        // the test run.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), "main did not end");
        // When the exit code is not zero, the combined log becomes the failure message.
        assertEquals(0, p.exitValue(), Files.readString(log));
    }

    /** A chat service on a free loopback port answers what the chat client posts. */
    @Test
    void chatRoundTrip() throws Exception {
        BalRuntime runtime = Host.start(new String[0]);
        String port = String.valueOf(freePort());
        try {
            // The service has to be running before the client posts to it.
            Host.onStrand(s -> Host.run(s, "chat-service", new String[]{port}));
            Object reply = Host.onStrand(s -> Host.run(s, "chat-client",
                    new String[]{"http://127.0.0.1:" + port, "What is the capital of France?", "s-7"}));
            // The expected reply shows that the service echoes the question after the prefix 'You
            // said: '.
            assertEquals("{\"message\":\"You said: What is the capital of France?\"}", Host.show(reply));
        } finally {
            runtime.runtimeRegistry.gracefulStop(new Strand());
        }
    }

    static int freePort() {
        // Port 0 lets the OS pick any free port, and try-with-resources closes the socket before
        // its number is returned.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
