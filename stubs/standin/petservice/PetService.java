// Stand-in for an outside HTTP service that the tool kits call: a small pet store on a loopback port.
package standin.petservice;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A pet store with three pets to start with, under /api:
 * {@code GET /pets/{id}?fields=a,b} (the pet, or only those fields), {@code GET /pets?filter[kind]=K
 * &filter[minAge]=N&tags=T&tags=U&limit=N} (the pets of that kind and age with all those tags, at most N),
 * {@code POST /pets} (a JSON pet with a name: 201 and the pet with its new id).
 *
 * <p>Run: {@code PetService PORT}; it serves until stopped.
 */
public final class PetService {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Map<Long, ObjectNode> pets = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: PetService PORT");
            System.exit(2);
        }
        PetService service = new PetService();
        for (String p : List.of("{\"id\":1,\"name\":\"Rex\",\"kind\":\"dog\",\"age\":3,\"tags\":[\"friendly\"]}",
                "{\"id\":2,\"name\":\"Tom\",\"kind\":\"cat\",\"age\":5,\"tags\":[\"lazy\"]}",
                "{\"id\":3,\"name\":\"Bella\",\"kind\":\"dog\",\"age\":1,\"tags\":[\"friendly\",\"puppy\"]}")) {
            ObjectNode pet = (ObjectNode) read(p);
            service.pets.put(pet.get("id").asLong(), pet);
        }
        int port = Integer.parseInt(args[0]);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/pets", service::request);
        http.start();
        System.out.println("pet service stand-in listening on http://127.0.0.1:" + port + "/api");
    }

    synchronized void request(HttpExchange ex) throws IOException {
        String rest = ex.getRequestURI().getPath().substring("/api/pets".length());
        Map<String, List<String>> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String method = ex.getRequestMethod();
        if (method.equals("GET") && rest.matches("/\\d+")) {
            ObjectNode pet = pets.get(Long.parseLong(rest.substring(1)));
            if (pet == null) {
                answer(ex, 404, JSON.createObjectNode().put("message", "no pet " + rest.substring(1)));
                return;
            }
            List<String> fields = new ArrayList<>();
            query.getOrDefault("fields", List.of()).forEach(f -> fields.addAll(Arrays.asList(f.split(","))));
            answer(ex, 200, fields.isEmpty() ? pet : pet.deepCopy().retain(fields));
        } else if (method.equals("GET") && rest.isEmpty()) {
            ArrayNode found = JSON.createArrayNode();
            String kind = first(query, "filter[kind]");
            long minAge = Long.parseLong(first(query, "filter[minAge]") == null ? "0" : first(query, "filter[minAge]"));
            long limit = Long.parseLong(first(query, "limit") == null ? "10" : first(query, "limit"));
            for (ObjectNode pet : pets.values()) {
                List<String> tags = new ArrayList<>();
                pet.path("tags").forEach(t -> tags.add(t.asText()));
                if ((kind == null || kind.equals(pet.get("kind").asText())) && pet.path("age").asLong() >= minAge
                        && tags.containsAll(query.getOrDefault("tags", List.of())) && found.size() < limit) {
                    found.add(pet);
                }
            }
            answer(ex, 200, found);
        } else if (method.equals("POST") && rest.isEmpty()) {
            JsonNode body = read(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.startsWith("application/json") || body == null || !body.hasNonNull("name")) {
                answer(ex, 400, JSON.createObjectNode().put("message", "a JSON pet with a name is required"));
                return;
            }
            ObjectNode pet = JSON.createObjectNode().put("id", pets.keySet().stream().mapToLong(l -> l).max().orElse(0) + 1);
            pet.setAll((ObjectNode) body);
            pet.put("kind", body.path("kind").asText("dog"));
            pets.put(pet.get("id").asLong(), pet);
            answer(ex, 201, pet);
        } else {
            answer(ex, 405, JSON.createObjectNode().put("message", method + " " + rest + " is not served"));
        }
    }

    static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null ? null : values.get(0);
    }

    static JsonNode read(String text) {
        try {
            return JSON.readTree(text);
        } catch (IOException e) {
            return null;
        }
    }

    static void answer(HttpExchange ex, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }
}
