/*
 * Exercises the module's toolkit jobs end to end, then its lower-level helpers, with every call to
 * module code made on a strand through Host. The @BeforeAll hook starts Host, a pet service on a
 * free port, an MCP server built here on the JDK HttpServer, and two identity servers, one of
 * which issues tokens that expire almost at once. The tests read these servers' URLs from static
 * fields. Job tests go through run, which turns a thrown BError into a returned value, and show,
 * which fails the test on an error. Rule tests call http_utils and module functions directly
 * inside onStrand. Results are checked as rendered text or parsed with one shared Jackson mapper.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.ai._1.http_utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.identity.IdentityServer;
import standin.petservice.PetService;

/**
 * The toolkit jobs (OpenAPI files into HTTP tools called against the pet service stand-in, an MCP server's tools,
 * tools that need an access token), then the rules under them: how parameters are written into the path and
 * the query, the spec reader's branches, MCP errors and token renewal.
 */
class ToolkitsTest {
    /**
     * Shared Jackson mapper: parses job output for field checks, and parses requests and writes
     * replies for the MCP server.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Kept so that stop() can shut the MCP server down after all tests; the other servers are
     * started through main calls and get no handle here.
     */
    private static HttpServer mcp;
    private static String petsUrl;
    private static String mcpUrl;
    private static String identityUrl;
    /**
     * Address of the identity server whose tokens expire after 5 seconds; tokenRenewalAndFailures
     * uses it to force a renewal.
     */
    private static String shortLivedIdentityUrl;

    @BeforeAll
    static void servers() throws Exception {
        // Host.start runs first with no arguments; every later run and onStrand call goes through
        // Host.
        Host.start(new String[0]);
        // The pet service gets the free port as its only argument; petsUrl adds the /api base
        // path, which the spec's server URL also uses.
        int petsPort = HostTest.freePort();
        PetService.main(new String[]{String.valueOf(petsPort)});
        petsUrl = "http://127.0.0.1:" + petsPort + "/api";
        // The MCP server binds port 0, so its real port is read back from its address.
        mcp = startMcpServer();
        mcpUrl = "http://127.0.0.1:" + mcp.getAddress().getPort() + "/mcp";
        int port = HostTest.freePort();
        // The --agent value packs id, secret and comma-separated scopes: calendar:read and
        // mail:read, but not calendar:write, which authToolJob needs for its refusal. Only
        // calendar-app is named as a client, and readOther's other-app is refused in
        // tokenRenewalAndFailures.
        IdentityServer.main(new String[]{String.valueOf(port), "--agent", "agent-1:s3cret:calendar:read,mail:read",
            "--client", "calendar-app"});
        identityUrl = "http://127.0.0.1:" + port;
        // tokens that live less than the cache's clock skew (10 s): stale as soon as they are cached
        port = HostTest.freePort();
        // The port variable was reassigned just above; identityUrl already holds the first
        // server's address, so reusing the variable does not change it.
        IdentityServer.main(new String[]{String.valueOf(port), "--agent", "agent-1:s3cret:calendar:read",
            "--expires", "5"});
        shortLivedIdentityUrl = "http://127.0.0.1:" + port;
    }

    @AfterAll
    static void stop() {
        // stop(0) closes the MCP server at once; the other servers are not stopped here.
        mcp.stop(0);
    }

    /** openapi: the JSON and the YAML file give the same tools; refs resolved, names generated, flags obeyed. */
    @Test
    void openapiJob() throws Exception {
        // The pets spec is read as JSON and as YAML with the description and default flags set.
        // The two renderings must match as whole strings, so both readers must give tools and
        // parameters in the same order.
        String json = show(run("openapi", "example/data/pets.json", "description", "default"));
        assertEquals(json, show(run("openapi", "example/data/pets.yaml", "description", "default")));
        JsonNode spec = JSON.readTree(json);
        assertEquals("http://127.0.0.1:9871/api", spec.get("serviceUrl").asText()); // server variable's default
        // Tools come out in this order. post_pets gets a name built from its method and path.
        assertEquals("[getPet, listPets, post_pets]", names(spec.get("tools")));
        // getPet is the first tool; the checks below address listPets and post_pets by index 1 and
        // 2, in the order asserted above.
        JsonNode getPet = spec.get("tools").get(0);
        assertEquals("path", getPet.at("/parameters/petId/location").asText()); // path-level $ref parameter
        assertFalse(getPet.at("/parameters/fields/explode").asBoolean());
        assertEquals("deepObject", spec.at("/tools/1/parameters/filter/style").asText());
        assertEquals("[\"dog\",\"cat\"]", spec.at("/tools/1/parameters/filter/schema/properties/kind/enum").toString());
        assertEquals("page size", spec.at("/tools/1/parameters/limit/schema/description").asText());
        assertEquals(10, spec.at("/tools/1/parameters/limit/schema/default").asInt());
        assertEquals("application/json", spec.at("/tools/2/requestBody/mediaType").asText());
        assertEquals("[\"name\"]", spec.at("/tools/2/requestBody/schema/required").toString());
        // Without the flags, schema descriptions and defaults are left out, so neither the limit
        // description nor any default key appears.
        String bare = show(run("openapi", "example/data/pets.json"));
        assertFalse(bare.contains("page size") || bare.contains("\"default\""), bare);
    }

    /** http-tools: path and query parameters, and a JSON body, reach the pet service; its answers come back. */
    @Test
    void httpToolsJob() {
        // Each tool name is followed by its input JSON. The job prints a header line, then one
        // line per call in the order given.
        String out = show(run("http-tools", "example/data/pets.json", "--url", petsUrl,
                "getPet", "{\"parameters\":{\"petId\":3,\"fields\":[\"name\",\"tags\"]}}",
                "listPets", "{\"parameters\":{\"filter\":{\"kind\":\"dog\",\"minAge\":2},\"tags\":[\"friendly\"],\"limit\":5}}",
                "post_pets", "{\"requestBody\":{\"name\":\"Nemo\",\"kind\":\"cat\"}}"));
        String[] lines = out.split("\n");
        assertEquals("service " + petsUrl + ", tools [getPet, listPets, post_pets]", lines[0]);
        // fields is not exploded, so its values join with commas into one query pair. The whole
        // answer (status, path, headers, body) is matched at the end of the line.
        assertTrue(lines[1].endsWith("-> {\"code\":200,\"path\":\"/pets/3?fields=name,tags\",\"headers\":{\"contentType\":"
                + "\"application/json\",\"contentLength\":44},\"body\":{\"name\":\"Bella\",\"tags\":[\"friendly\",\"puppy\"]}}"),
                lines[1]);
        // filter is a deepObject, so each key becomes filter[key], with the brackets
        // percent-encoded as %5B and %5D; tags and limit use the default form style.
        assertTrue(lines[2].contains("\"path\":\"/pets?filter%5Bkind%5D=dog&filter%5BminAge%5D=2&tags=friendly&limit=5\"")
                && lines[2].contains("\"body\":[{\"id\":1,\"name\":\"Rex\""), lines[2]);
        assertTrue(lines[3].contains("\"code\":201") && lines[3].contains("\"name\":\"Nemo\",\"kind\":\"cat\""), lines[3]);
    }

    /**
     * An XML request body: the tool's input (root element and namespace from the spec's xml hints) arrives as XML
     * under the spec's media type; the service's XML answer is read as xml (its declaration is not kept). A form
     * body: the tool's input arrives as form data under the form media type.
     */
    @Test
    void httpToolXmlAndFormBodies(@TempDir Path dir) throws Exception {
        // Holds the last request's Content-Type and body, joined by one space, for the assertions
        // after each call.
        AtomicReference<String> arrived = new AtomicReference<>();
        HttpServer echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/", ex -> {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            arrived.set(type + " " + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            // substring(type.length() + 1) drops the stored type and its space, leaving the raw
            // body. The answer is that body prefixed with an XML declaration and sent back under
            // the same type.
            byte[] answer = ("<?xml version=\"1.0\"?>" + arrived.get().substring(type.length() + 1)).getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        echo.start();
        try {
            // The Order schema is reached by $ref and carries xml hints: element name order,
            // namespace urn:shop, prefix s.
            Path spec = Files.writeString(dir.resolve("orders.json"), "{\"openapi\":\"3.0.0\",\"paths\":{\"/orders\":"
                    + "{\"post\":{\"operationId\":\"addOrder\",\"requestBody\":{\"content\":{\"application/xml\":{\"schema\":"
                    + "{\"$ref\":\"#/components/schemas/Order\"}}}}}}},\"components\":{\"schemas\":{\"Order\":{\"type\":"
                    + "\"object\",\"xml\":{\"name\":\"order\",\"namespace\":\"urn:shop\",\"prefix\":\"s\"},\"properties\":"
                    + "{\"item\":{\"type\":\"string\"},\"tags\":{\"type\":\"array\",\"items\":{\"type\":\"string\"}}}}}}}");
            // The input names the root element by its prefixed name and gives the namespace as the
            // s:xmlns key.
            String out = show(run("http-tools", spec.toString(), "--url", "http://127.0.0.1:"
                    + echo.getAddress().getPort(), "addOrder", "{\"requestBody\":{\"s:order\":{\"item\":\"tea & cake\","
                    + "\"tags\":[\"green\",\"hot\"]},\"s:xmlns\":\"urn:shop\"}}"));
            // Expected XML: the ampersand is escaped as &amp;, and each array item repeats the
            // tags element.
            String xml = "<s:order xmlns:s=\"urn:shop\"><item>tea &amp; cake</item><tags>green</tags><tags>hot</tags>"
                    + "</s:order>";
            assertEquals("application/xml " + xml, arrived.get());
            // The answer is read as xml and shown as a JSON string; the whole body is compared, so
            // the declaration must not appear.
            assertTrue(out.endsWith("\"body\":" + JSON.writeValueAsString(xml) + "}"), out);
            Path login = Files.writeString(dir.resolve("login.json"), "{\"openapi\":\"3.0.0\",\"paths\":{\"/login\":"
                    + "{\"post\":{\"operationId\":\"login\",\"requestBody\":{\"content\":{\"application/"
                    + "x-www-form-urlencoded\":{\"schema\":{\"type\":\"object\",\"properties\":{\"user\":{\"type\":"
                    + "\"string\"},\"pass\":{\"type\":\"string\"}}}}}}}}}}");
            show(run("http-tools", login.toString(), "--url", "http://127.0.0.1:" + echo.getAddress().getPort(),
                    "login", "{\"requestBody\":{\"user\":\"ada\",\"pass\":\"x y\"}}"));
            // Form fields keep their order, and the space is percent-encoded as %20, not +.
            assertEquals("application/x-www-form-urlencoded user=ada&pass=x%20y", arrived.get());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the echo server bound.
            echo.stop(0);
        }
    }

    /** mcp-tools: all of the server's tools, or the permitted ones only (an unknown permitted name is ignored). */
    @Test
    void mcpToolsJob() {
        // With no names given, every tool is listed in the order the server's tools/list gives
        // them.
        assertEquals("3 tool(s)\n  echo: Echoes the message\n  add: Adds a and b\n  shout: Upper-cases the message",
                show(run("mcp-tools", mcpUrl)));
        // Permitted names filter the list; no-such-tool matches nothing and raises no error.
        assertEquals("1 tool(s)\n  add: Adds a and b", show(run("mcp-tools", mcpUrl, "add", "no-such-tool")));
    }

    /** mcp-call: the call goes through the ToolStore to the server, which answers its CallToolResult. */
    @Test
    void mcpCallJob() {
        // The MCP server adds a and b as longs and returns the sum as one text content item.
        assertEquals("add {\"a\":2,\"b\":40} -> {\"content\":[{\"type\":\"text\",\"text\":\"42\"}]}",
                show(run("mcp-call", mcpUrl, "add", "{\"a\":2,\"b\":40}")));
    }

    /** auth-tool: the tool runs with the issued token (twice, the same one); a missing scope refuses the call. */
    @Test
    void authToolJob() {
        // Each NAME=scopes argument defines a tool and the scopes it needs. readCalendar runs for
        // monday and tuesday, then writeCalendar once, giving the three lines checked below.
        String[] lines = show(run("auth-tool", identityUrl, "calendar-app", "agent-1:s3cret",
                "readCalendar=calendar:read", "writeCalendar=calendar:read,calendar:write")).split("\n");
        // The token is cut from the first line so that the second line can be checked for the same
        // value, which shows the issued token is reused.
        String token = lines[0].replaceAll(".* with access token ", "");
        assertTrue(lines[0].startsWith("readCalendar {\"day\":\"monday\"} -> readCalendar monday with access token "),
                lines[0]);
        assertEquals("readCalendar {\"day\":\"tuesday\"} -> readCalendar tuesday with access token " + token, lines[1]);
        // The agent was registered without calendar:write, so only that scope is named as lacking.
        assertEquals("writeCalendar {\"day\":\"monday\"} -> error: The agent 'agent-1' lacks the scope(s) "
                + "[calendar:write] that the tool 'writeCalendar' requires", lines[2]);
    }

    /** Query parameters: form (exploded or not), space and pipe delimited, deepObject; arrays and records. */
    @Test
    void queryParameterStyles() {
        // The rule checks share one strand, which each http_utils function takes as its first
        // argument.
        onStrand(s -> {
            // With no encodings given, arrays explode into repeated keys, the record c flattens
            // into its own key=value pairs, and the null-valued d is dropped.
            assertEquals("a=1&a=2&b=x%20y&k=v&n=1", query(s, "{\"a\":[1,2],\"b\":\"x y\",\"c\":{\"k\":\"v\",\"n\":1},"
                    + "\"d\":null}"));
            // form with explode false: array values join with commas under the name, and the
            // record becomes c=k,v,n,1, with keys and values alternating.
            assertEquals("a=1,2&c=k,v,n,1", query(s, "{\"a\":[1,2],\"c\":{\"k\":\"v\",\"n\":1}}",
                    "a", "form", false, "c", "form", false));
            // Space- and pipe-delimited arrays join with a space and a pipe, which are then
            // percent-encoded as %20 and %7C.
            assertEquals("a=1%202&b=3%7C4", query(s, "{\"a\":[1,2],\"b\":[3,4]}",
                    "a", "spaceDelimited", false, "b", "pipeDelimited", false));
            assertEquals("f%5Bk%5D=v&f%5Bn%5D=1", query(s, "{\"f\":{\"k\":\"v\",\"n\":1}}", "f", "deepObject", true));
            // getSerializedRecordArray indexes each record, giving r[0][a] and r[1][b], with the
            // brackets encoded.
            assertEquals("r%5B0%5D%5Ba%5D=1&r%5B1%5D%5Bb%5D=2", http_utils.getSerializedRecordArray(s, Host.str("r"),
                    (ArrayValue) Host.json(s, "[{\"a\":1},{\"b\":2}]"), Host.str("deepObject"), true).getValue());
            // reserved and non-ASCII characters are percent-encoded (space as %20, not +)
            assertEquals("q=%C3%A4%26%3D%3F%2F%20~%2A", query(s, "{\"q\":\"ä&=?/ ~*\"}"));
        });
    }

    /** Path parameters: simple, label and matrix, exploded or not; missing and unserialisable values fail. */
    @Test
    void pathParameterStyles() {
        onStrand(s -> {
            // One template covers all three path styles: simple segments a and r, label segments
            // la and lr after /l/, and matrix parameters ma, mr and mp run together after /m/.
            String template = "/s/{a}/{r}/l/{la}/{lr}/m/{ma}{mr}{mp}";
            String values = "{\"a\":[1,\"x y\"],\"r\":{\"k\":\"v\",\"n\":\"/\"},\"la\":[1,2],\"lr\":{\"k\":\"v\"},"
                    + "\"ma\":[1,2],\"mr\":{\"k\":\"v\",\"j\":2},\"mp\":5}";
            // Unexploded: simple joins with commas, label adds one leading dot and then commas,
            // and matrix gives ;name= and comma-joined values. The slash in n's value is encoded
            // as %2F so it cannot split the path.
            assertEquals("/s/1,x%20y/k,v,n,%2F/l/.1,2/.k,v/m/;ma=1,2;mr=k,v,j,2;mp=5", Host.show(
                    http_utils.getParamEncodedPath(s, tool(s, template, false), Host.json(s, values))));
            // Exploded: records become k=v pairs, label arrays use dots as separators, matrix
            // arrays repeat ;ma= for each item, and matrix records drop their name, giving
            // ;k=v;j=2. The simple array a and the scalar mp do not change.
            assertEquals("/s/1,x%20y/k=v,n=%2F/l/.1.2/.k=v/m/;ma=1;ma=2;k=v;j=2;mp=5", Host.show(
                    http_utils.getParamEncodedPath(s, tool(s, template, true), Host.json(s, values))));
            // Only a is given while the template names six more parameters, so the call returns a
            // MissingHttpParameterError value instead of throwing.
            Object missing = http_utils.getParamEncodedPath(s, tool(s, template, false), Host.json(s, "{\"a\":1}"));
            assertEquals("MissingHttpParameterError", errorType(missing));
            // A nested array has no serialisation in the path styles, so the call returns
            // UnsupportedSerializationError.
            Object nested = http_utils.getParamEncodedPath(s, tool(s, "/{a}", false), Host.json(s, "{\"a\":[[1]]}"));
            assertEquals("UnsupportedSerializationError", errorType(nested));
        });
    }

    /** Unsupported versions, parse errors, bad references, the file's kind, recursion, content parameters. */
    @Test
    void specBranches(@TempDir Path dir) throws Exception {
        onStrand(s -> {
            // Swagger 2.0 and an OpenAPI 4 version are both refused as unsupported versions.
            assertEquals("UnsupportedOpenApiVersion", errorType(spec(s, "{\"swagger\":\"2.0\",\"paths\":{}}")));
            assertEquals("UnsupportedOpenApiVersion", errorType(spec(s, "{\"openapi\":\"4.0.0\",\"paths\":{}}")));
            // paths given as an array instead of an object fails parsing.
            assertEquals("OpenApiParsingError", errorType(spec(s, "{\"openapi\":\"3.0.0\",\"paths\":[]}")));
            // A $ref to a parameter that components does not define gives InvalidReferenceError.
            assertEquals("InvalidReferenceError", errorType(spec(s, "{\"openapi\":\"3.1.0\",\"paths\":{\"/a\":{\"get\":"
                    + "{\"parameters\":[{\"$ref\":\"#/components/parameters/Nope\"}]}}}}")));
            // no servers: no serviceUrl; a name made of method and path; a parameter given by content
            String noServer = Host.show(spec(s, "{\"openapi\":\"3.0.0\",\"paths\":{\"/x/{id}\":{\"delete\":{\"parameters\":"
                    + "[{\"name\":\"id\",\"in\":\"path\",\"required\":true,\"schema\":{\"type\":\"string\"}},"
                    + "{\"name\":\"q\",\"in\":\"query\",\"content\":{\"application/json\":{\"schema\":{\"type\":\"object\"}}}}]}}}}"));
            assertFalse(noServer.contains("serviceUrl"), noServer);
            // The generated name joins the method and the path segments with underscores and drops
            // the braces: delete_x_id.
            assertTrue(noServer.contains("\"name\":\"delete_x_id\"") && noServer.contains("\"mediaType\":\"application/json\""),
                    noServer);
            // a schema that refers to itself is cut where it recurs
            String recursive = Host.show(spec(s, "{\"openapi\":\"3.0.0\",\"paths\":{\"/p\":{\"post\":{\"operationId\":\"p\","
                    + "\"requestBody\":{\"content\":{\"application/json\":{\"schema\":{\"$ref\":\"#/components/schemas/P\"}}}}}}},"
                    + "\"components\":{\"schemas\":{\"P\":{\"type\":\"object\",\"properties\":{\"next\":{\"$ref\":"
                    + "\"#/components/schemas/P\"}}}}}}"));
            // The recurring next property is cut to a bare object type with no properties of its
            // own.
            assertTrue(recursive.contains("\"properties\":{\"next\":{\"type\":\"object\"}}"), recursive);
        });
        // The .txt file holds valid YAML text yet is refused, so the file's kind is judged from
        // its name, not its content.
        Path text = Files.writeString(dir.resolve("pets.txt"), "openapi: 3.0.0");
        Path broken = Files.writeString(dir.resolve("broken.json"), "{\"openapi\": \"3.0.0\", \"paths\": {");
        Path brokenYaml = Files.writeString(dir.resolve("broken.yml"), "openapi: 3.0.0\npaths: [a, b\n");
        Path yaml = Files.writeString(dir.resolve("mini.yml"), "openapi: 3.0.0\npaths:\n  /ping:\n    get:\n"
                + "      operationId: ping\n");
        Path list = Files.writeString(dir.resolve("list.yaml"), "- openapi\n- paths\n");
        assertTrue(((BError) run("openapi", text.toString())).getErrorMessage().getValue()
                .startsWith("Unsupported OpenAPI file"));
        // Truncated JSON, unterminated YAML and a file that does not exist all give the same read
        // error.
        for (Path unreadable : List.of(broken, brokenYaml, dir.resolve("none.json"))) {
            BError e = (BError) run("openapi", unreadable.toString());
            assertTrue(e.getErrorMessage().getValue().startsWith("Failed to read the OpenAPI file")
                    && e.getCause() != null, Host.show(e)); // the reader's own error as the cause
        }
        // A YAML list parses but is not a spec object, so it fails as a parsing error, not a read
        // error.
        assertEquals("OpenApiParsingError", errorType(run("openapi", list.toString())));
        // Without the flags, the description falls back to the operationId and the method is
        // upper-cased.
        assertEquals("{\"tools\":[{\"name\":\"ping\",\"description\":\"ping\",\"method\":\"GET\",\"path\":\"/ping\"}]}",
                show(run("openapi", yaml.toString())));
    }

    /** A tool's failure (the server's JSON-RPC error) and an unreachable server come back as errors. */
    @Test
    void mcpErrors() {
        onStrand(s -> {
            // The ToolStore is built from the MCP server's kit through the module's own factory.
            BObject store = (BObject) Host.check(create(s, "ToolStore", ToolkitJobs.mcpToolKit(s, mcpUrl)));
            // The server answers echo of fail with a JSON-RPC error, which comes back as a
            // ClientError naming tools/call. No credential or cache is passed.
            Object failed = ToolkitJobs.execute(s, store, "echo", "{\"message\":\"fail\"}", null, null);
            assertEquals("ClientError: tools/call failed: echo failed", error(failed));
        });
        // A fresh free port on which nothing is started here, so the connection fails.
        String mcpDown = "http://127.0.0.1:" + HostTest.freePort() + "/mcp";
        String down = error(run("mcp-tools", mcpDown));
        assertTrue(down.startsWith("Error: Failed to connect to the MCP server " + mcpDown), down);
    }

    /**
     * A token that expires is renewed; no credential, a wrong secret or an unknown client give a
     * TokenAcquisitionError, and in no such case does the tool run.
     */
    @Test
    void tokenRenewalAndFailures() {
        onStrand(s -> {
            AtomicInteger ran = new AtomicInteger();
            // Each tool is wrapped by counted, so ran records how many times any tool body
            // actually ran.
            BObject store = (BObject) Host.check(create(s, "ToolStore",
                    counted(ran, "readCalendar", identityUrl, "calendar-app", "calendar:read"),
                    counted(ran, "readShort", shortLivedIdentityUrl, "any-app", "calendar:read"),
                    counted(ran, "readOther", identityUrl, "other-app", "calendar:read")));
            MapValue credential = Host.record("Credential", "id", "agent-1", "secret", "s3cret");
            // One cache is shared by the calls below so that a cached token could be reused;
            // tokens from the short-lived server are stale as soon as they are cached.
            BObject cache = ToolkitJobs.newTokenCache(s);
            String short1 = token(s, store, "readShort", credential, cache);
            // Two calls on the same cache give different tokens, because the first one was already
            // stale.
            assertNotEquals(short1, token(s, store, "readShort", credential, cache)); // expired at once: renewed
            // With no credential and no cache, no token is acquired and the tool does not run.
            assertEquals("TokenAcquisitionError", errorType(execute(s, store, "readCalendar", null, null)));
            MapValue wrong = Host.record("Credential", "id", "agent-1", "secret", "wrong");
            assertEquals("TokenAcquisitionError", errorType(execute(s, store, "readCalendar", wrong, cache)));
            assertEquals("TokenAcquisitionError", errorType(execute(s, store, "readOther", credential, cache)));
            // Only the two readShort calls reached the tool body; the three failed calls never
            // did.
            assertEquals(2, ran.get());
        });
    }

    /** An object of the module, made by its own factory. */
    private static Object create(Strand s, String name, Object... args) {
        // createObjectValue on Host.module builds the named module object on this strand from the
        // given arguments.
        return Host.module.createObjectValue(name, s, args);
    }

    /**
     * Builds a token tool for the given identity server, client and space-separated scopes. It
     * then wraps the tool in a new function value that counts each call before running the tool's
     * own function.
     */
    private static FPValue counted(AtomicInteger ran, String name, String url, String client, String scopes) {
        FPValue tool = ToolkitJobs.tokenTool(name, Host.record("AgentIdAuthConfig", "baseAuthUrl", url, "clientId",
                client, "redirectUri", "http://127.0.0.1/callback", "isPkceEnabled", true, "scopes", ToolkitJobs.strings(scopes.split(" "))));
        // The wrapper keeps the tool's type and name, so the store can hold it in place of the
        // unwrapped tool.
        return new FPValue(a -> {
            ran.incrementAndGet();
            return tool.function.apply(a);
        }, tool.getType(), name, false);
    }

    private static Object execute(Strand s, BObject store, String tool, MapValue credential, BObject cache) {
        // Every call passes the same input: day monday.
        return ToolkitJobs.execute(s, store, tool, "{\"day\":\"monday\"}", credential, cache);
    }

    private static String token(Strand s, BObject store, String tool, MapValue credential, BObject cache) {
        Object out = execute(s, store, tool, credential, cache);
        assertFalse(out instanceof BError, Host.show(out));
        // The token is whatever follows "with access token " in the output.
        return out.toString().replaceAll(".* with access token ", "");
    }

    /**
     * Builds an HttpTool record for the given template with the seven path parameters a, r, la,
     * lr, ma, mr and mp. Each style follows its name's group, and all share one explode flag.
     */
    private static MapValueImpl tool(Strand s, String path, boolean explode) {
        MapValue t = Host.record("HttpTool", "name", "t", "description", "t", "method", "GET", "path", path);
        MapValueImpl parameters = (MapValueImpl) Host.json(s, "{}");
        for (String[] p : new String[][]{{"a", "simple"}, {"r", "simple"}, {"la", "label"}, {"lr", "label"},
            {"ma", "matrix"}, {"mr", "matrix"}, {"mp", "matrix"}}) {
            parameters.put(Host.str(p[0]), Host.record("ParameterSchema", "location", "path", "style", p[1],
                    "explode", explode));
        }
        t.put(Host.str("parameters"), parameters);
        return (MapValueImpl) t;
    }

    private static String query(Strand s, String values, Object... encodings) {
        // Starts from the default value of getPathForQueryParam's encodingMap parameter, then
        // overrides entries by name.
        MapValueImpl map = (MapValueImpl) http_utils.$getPathForQueryParam_encodingMap(s, null);
        // Encodings come as name, style, explode triples; with six values, i takes 0 and 3 and the
        // loop stops at 6.
        for (int i = 0; i + 2 < encodings.length + 1; i += 3) {
            map.put(Host.str((String) encodings[i]), Host.record("QueryParamEncoding", "style", encodings[i + 1],
                    "explode", encodings[i + 2]));
        }
        return http_utils.getPathForQueryParam(s, (MapValueImpl) Host.json(s, values), map).getValue();
    }

    private static Object spec(Strand s, String json) {
        // Calls the module function with an AdditionInfoFlags record built from its type name
        // alone, with no fields given.
        return Host.call(s, "extractToolsFromOpenApiJsonSpec", Host.json(s, json), Host.record("AdditionInfoFlags"));
    }

    /**
     * Runs a job on a strand; a BError thrown by the job is caught and returned, so tests can
     * check errors as values.
     */
    private static Object run(String job, String... in) {
        return Host.onStrand(s -> {
            try {
                return Host.run(s, job, in);
            } catch (BError e) {
                return e;
            }
        });
    }

    private static void onStrand(Consumer<Strand> body) {
        Host.onStrand(s -> {
            body.accept(s);
            return null;
        });
    }

    private static String show(Object v) {
        // The message supplier renders the value only if the assertion fails.
        assertFalse(v instanceof BError, () -> Host.show(v));
        return Host.show(v);
    }

    private static String errorType(Object v) {
        // Gives the error's type name, or a marker with the rendered value when no error came
        // back, so a failing assertEquals shows what arrived.
        return v instanceof BError ? ((BError) v).getType().getName() : "no error: " + Host.show(v);
    }

    private static String error(Object v) {
        return v instanceof BError ? errorType(v) + ": " + ((BError) v).getErrorMessage().getValue()
                : "no error: " + Host.show(v);
    }

    private static String names(JsonNode tools) {
        List<String> names = new ArrayList<>();
        tools.forEach(t -> names.add(t.get("name").asText()));
        return names.toString();
    }

    /**
     * A tiny MCP server for the tests: JSON-RPC over streamable HTTP (JSON answers) with initialize (and a
     * session id), tools/list (echo, add, shout) and tools/call; echo of "fail" answers a JSON-RPC error.
     */
    private static HttpServer startMcpServer() throws Exception {
        // Bound to loopback on port 0, so the system picks the port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/mcp", ex -> {
            // Only POST carries JSON-RPC here; any other method gets 405 with no body.
            if (!ex.getRequestMethod().equals("POST")) {
                ex.sendResponseHeaders(405, -1);
                ex.close();
                return;
            }
            JsonNode msg = JSON.readTree(ex.getRequestBody());
            // A message with no id needs no reply, so it gets 202 with no body.
            if (!msg.has("id")) { // a notification
                ex.sendResponseHeaders(202, -1);
                ex.close();
                return;
            }
            // Every reply carries the request's id, as JSON-RPC 2.0 requires.
            ObjectNode reply = JSON.createObjectNode().put("jsonrpc", "2.0").set("id", msg.get("id"));
            JsonNode p = msg.path("params");
            switch (msg.path("method").asText()) {
                case "initialize":
                    reply.set("result", JSON.readTree("{\"protocolVersion\":\"2025-03-26\",\"capabilities\":"
                            + "{\"tools\":{}},\"serverInfo\":{\"name\":\"test-mcp\",\"version\":\"1.0\"}}"));
                    // The session id header is sent only on initialize.
                    ex.getResponseHeaders().set("Mcp-Session-Id", "session-1");
                    break;
                case "tools/list":
                    reply.set("result", JSON.readTree("{\"tools\":["
                            + "{\"name\":\"echo\",\"description\":\"Echoes the message\",\"inputSchema\":{\"type\":\"object\","
                            + "\"properties\":{\"message\":{\"type\":\"string\"}},\"required\":[\"message\"]}},"
                            + "{\"name\":\"add\",\"description\":\"Adds a and b\",\"inputSchema\":{\"$schema\":"
                            + "\"http://json-schema.org/draft-07/schema#\",\"type\":\"object\",\"properties\":{\"a\":"
                            + "{\"type\":\"number\"},\"b\":{\"type\":\"number\"}},\"required\":[\"a\",\"b\"]}},"
                            + "{\"name\":\"shout\",\"description\":\"Upper-cases the message\",\"inputSchema\":{\"type\":"
                            + "\"object\",\"properties\":{\"message\":{\"type\":\"string\"}}}}]}"));
                    break;
                case "tools/call": {
                    JsonNode a = p.path("arguments");
                    String name = p.path("name").asText();
                    // echo with the message fail answers error -32603 instead of a result.
                    if (name.equals("echo") && a.path("message").asText().equals("fail")) {
                        reply.set("error", JSON.createObjectNode().put("code", -32603).put("message", "echo failed"));
                        break;
                    }
                    // add sums a and b as longs (a missing one counts as 0), shout upper-cases the
                    // message, and any other name, echo included, returns the message as it is.
                    String text = name.equals("add") ? String.valueOf(a.path("a").asLong() + a.path("b").asLong())
                            : name.equals("shout") ? a.path("message").asText().toUpperCase() : a.path("message").asText();
                    ObjectNode result = JSON.createObjectNode();
                    result.putArray("content").addObject().put("type", "text").put("text", text);
                    reply.set("result", result);
                    break;
                }
                default:
                    // Unknown methods get JSON-RPC error -32601.
                    reply.set("error", JSON.createObjectNode().put("code", -32601).put("message", "no such method"));
            }
            // Each reply, errors included, goes out as one JSON body with status 200 and a fixed
            // length.
            byte[] bytes = JSON.writeValueAsBytes(reply);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return server;
    }
}
