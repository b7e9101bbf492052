/*
 * An in-memory HTTP server for the org and position calls, with one synchronized handler under
 * /api/op/ that routes on method plus path. GET and DELETE read URL-encoded form pairs from the
 * query, and other methods read them from the body; the batch org route is the exception and
 * parses its body as JSON. Every route except GET /token needs a token header, and that header
 * must hold a value that GET /token handed out earlier from the same instance. Orgs, positions and
 * levels live in insertion-ordered maps, and their ids come from one shared counter that starts at
 * 1. Any IllegalArgumentException, including the one for an unknown route, becomes code 400 with
 * its message in the JSON envelope, while the HTTP status stays 200.
 */
package im.qingtui.qbee.open.platfrom.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import im.qingtui.qbee.open.platfrom.base.common.utils.ConfigUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the organisation open platform, which can't be had here: a small in-memory HTTP server
 * for the tests and the example. It serves the token, org and position paths that OrgService and
 * PositionService call, answering in the platform's envelope {code, message, data}, code 0 for success.
 * It is not the platform: it keeps only what those calls need, computed from the requests it gets.
 */
public class OpenPlatformStub {

    private final Set<String> tokens = new HashSet<>();
    private final Map<String, JSONObject> orgs = new LinkedHashMap<>();
    private final Map<String, JSONObject> positions = new LinkedHashMap<>();
    private final Map<String, JSONObject> levels = new LinkedHashMap<>();
    private int lastId;

    /**
     * Starts a new stand-in on localhost; port 0 takes a free one.
     */
    public static HttpServer start(int port) throws IOException {
        OpenPlatformStub stub = new OpenPlatformStub();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/op/", stub::handle);
        server.start();
        return server;
    }

    /**
     * Starts the stand-in alone on the port of the configured base.url.
     */
    public static void main(String[] args) throws IOException {
        start(URI.create(ConfigUtils.getValue("base.url")).getPort());
        System.out.println("Stand-in platform listening at " + ConfigUtils.getValue("base.url"));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject().fluentPut("code", 0).fluentPut("message", "success");
        try {
            String body = read(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            boolean inQuery = "GET".equals(method) || "DELETE".equals(method);
            String route = method + " " + exchange.getRequestURI().getPath().substring("/api/op".length());
            if (!route.equals("GET /token")) {
                require(tokens.contains(exchange.getRequestHeaders().getFirst("token")), "invalid token");
            }
            answer.put("data", route.equals("POST /team/org/batch") ? batch(JSON.parseObject(body))
                    : answer(route, form(inQuery ? exchange.getRequestURI().getRawQuery() : body)));
        } catch (IllegalArgumentException e) {
            answer.fluentPut("code", 400).fluentPut("message", e.getMessage());
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(String route, Map<String, List<String>> q) {
        switch (route) {
            case "GET /token":
                require(!one(q, "appId").isEmpty() && !one(q, "secret").isEmpty(), "invalid app id or secret");
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                return new JSONObject().fluentPut("token", token);
            case "POST /team/org":
                return id(addOrgs(Collections.singletonList(pick(q, new JSONObject(), "name", "code", "parentId"))).get(0));
            case "PUT /team/org":
                pick(q, find(orgs, q), "name", "code", "parentId");
                return null;
            case "DELETE /team/org":
                String id = find(orgs, q).getString("id");
                require(orgs.values().stream().noneMatch(childOf(id)), "org has children");
                orgs.remove(id);
                return null;
            case "GET /team/org":
                return orgInfo(find(orgs, q));
            case "GET /team/org/children":
                return list(orgs.values().stream().filter(childOf(one(q, "parentId"))).map(this::orgInfo).collect(Collectors.toList()));
            case "GET /team/org/tree":
                return list(tree(""));
            case "GET /team/dimension/tree/node/info":
                return list(path(one(q, "path")));
            case "GET /team/org/condition/code":
                return list(withCode(orgs, all(q, "codes")).stream().map(this::orgInfo).collect(Collectors.toList()));
            case "GET /team/org/condition/name":
                return list(orgs.values().stream().filter(o -> o.getString("name").contains(one(q, "name")))
                        .map(this::orgInfo).collect(Collectors.toList()));
            case "POST /team/position":
                return id(addPosition(q));
            case "PUT /team/position":
                JSONObject position = pick(q, find(positions, q), "name", "code", "orgId");
                if (q.containsKey("employeeIds")) {
                    position.put("employeeIds", all(q, "employeeIds"));
                }
                return null;
            case "GET /team/position":
                return find(positions, q);
            case "GET /team/position/list":
                return page(positions.values(), q);
            case "GET /team/position/list/by/orgid":
                return page(positions.values().stream().filter(p -> one(q, "orgId").equals(p.getString("orgId")))
                        .collect(Collectors.toList()), q);
            case "GET /team/position/condition/code":
                return list(withCode(positions, all(q, "codes")));
            case "PUT /team/position/post/level":
                require(!one(q, "name").isEmpty(), "level name is empty");
                levels.computeIfAbsent(one(q, "sequence"), s -> new JSONObject().fluentPut("id", nextId()))
                        .put("name", one(q, "name"));
                return null;
            case "GET /team/position/post/level/condition/sequence":
                require(levels.containsKey(one(q, "sequence")), "unknown sequence");
                return levels.get(one(q, "sequence"));
            case "GET /team/position/list/employee/id":
                return list(held(all(q, "employeeIds")));
            default:
                throw new IllegalArgumentException("unknown path: " + route);
        }
    }

    private JSONObject batch(JSONObject param) {
        addOrgs(param.getJSONArray("orgList").toJavaList(JSONObject.class));
        return null;
    }

    /**
     * Creates every org given, or none when one is refused.
     */
    private List<JSONObject> addOrgs(List<JSONObject> list) {
        Set<String> codes = new HashSet<>();
        list.forEach(org -> checkOrg(org, codes));
        for (JSONObject org : list) {
            org.put("id", nextId());
            orgs.put(org.getString("id"), org);
        }
        return list;
    }

    private void checkOrg(JSONObject org, Set<String> batchCodes) {
        require(!empty(org.getString("name")), "org name is empty");
        String code = org.getString("code");
        require(empty(code) || batchCodes.add(code) && withCode(orgs, Collections.singletonList(code)).isEmpty(), "org code in use: " + code);
        String parentId = org.getString("parentId");
        require(empty(parentId) || orgs.containsKey(parentId), "unknown parent org: " + parentId);
    }

    private JSONObject orgInfo(JSONObject org) {
        return baseInfo(org).fluentPut("parentId", org.getString("parentId"))
                .fluentPut("leaf", orgs.values().stream().noneMatch(childOf(org.getString("id"))));
    }

    private JSONArray tree(String parentId) {
        JSONArray tree = new JSONArray();
        orgs.values().stream().filter(childOf(parentId))
                .forEach(org -> tree.add(baseInfo(org).fluentPut("children", tree(org.getString("id")))));
        return tree;
    }

    /**
     * The orgs along a path of org names from a root, root first.
     */
    private List<JSONObject> path(String path) {
        List<JSONObject> found = new ArrayList<>();
        String parentId = "";
        for (String name : path.split("/")) {
            JSONObject org = orgs.values().stream().filter(childOf(parentId).and(o -> name.equals(o.getString("name"))))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no org at path: " + path));
            found.add(baseInfo(org));
            parentId = org.getString("id");
        }
        return found;
    }

    private JSONObject addPosition(Map<String, List<String>> q) {
        require(!one(q, "name").isEmpty(), "position name is empty");
        require(orgs.containsKey(one(q, "orgId")), "unknown org: " + one(q, "orgId"));
        JSONObject position = pick(q, new JSONObject(), "name", "code", "orgId")
                .fluentPut("id", nextId()).fluentPut("employeeIds", all(q, "employeeIds"));
        positions.put(position.getString("id"), position);
        return position;
    }

    /**
     * Each position that each employee holds.
     */
    private List<JSONObject> held(List<String> employeeIds) {
        List<JSONObject> held = new ArrayList<>();
        for (String employeeId : employeeIds) {
            positions.values().stream().filter(p -> p.getJSONArray("employeeIds").contains(employeeId))
                    .forEach(p -> held.add(new JSONObject().fluentPut("employeeId", employeeId)
                            .fluentPut("positionId", p.getString("id")).fluentPut("positionName", p.getString("name"))));
        }
        return held;
    }

    private static JSONObject page(Collection<JSONObject> all, Map<String, List<String>> q) {
        int pageNo = Integer.parseInt(one(q, "pageNo"));
        int pageSize = Integer.parseInt(one(q, "pageSize"));
        require(pageNo > 0 && pageSize > 0, "page number and size must be positive");
        List<JSONObject> page = all.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList());
        return list(page).fluentPut("total", all.size()).fluentPut("pageNo", pageNo).fluentPut("pageSize", pageSize);
    }

    private static List<JSONObject> withCode(Map<String, JSONObject> items, List<String> codes) {
        return items.values().stream().filter(item -> codes.contains(item.getString("code"))).collect(Collectors.toList());
    }

    private static JSONObject find(Map<String, JSONObject> items, Map<String, List<String>> q) {
        require(items.containsKey(one(q, "id")), "unknown id: " + one(q, "id"));
        return items.get(one(q, "id"));
    }

    private static Predicate<JSONObject> childOf(String parentId) {
        return org -> parentId.equals(Objects.toString(org.getString("parentId"), ""));
    }

    private static JSONObject baseInfo(JSONObject org) {
        return new JSONObject().fluentPut("id", org.get("id")).fluentPut("name", org.get("name")).fluentPut("code", org.get("code"));
    }

    private static JSONObject pick(Map<String, List<String>> q, JSONObject into, String... keys) {
        for (String key : keys) {
            if (q.containsKey(key)) {
                into.put(key, one(q, key));
            }
        }
        return into;
    }

    private static JSONObject list(List<?> list) {
        return new JSONObject().fluentPut("list", list);
    }

    private static JSONObject id(JSONObject item) {
        return new JSONObject().fluentPut("id", item.getString("id"));
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String one(Map<String, List<String>> q, String key) {
        return all(q, key).isEmpty() ? "" : all(q, key).get(0);
    }

    private static List<String> all(Map<String, List<String>> q, String key) {
        return q.getOrDefault(key, Collections.emptyList());
    }

    private static Map<String, List<String>> form(String raw) throws UnsupportedEncodingException {
        Map<String, List<String>> q = new LinkedHashMap<>();
        for (String pair : empty(raw) ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.computeIfAbsent(URLDecoder.decode(kv[0], "UTF-8"), k -> new ArrayList<>())
                    .add(URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
