// Stand-in for the app's backend, which can't be had: the IM service that the IM client stand-in
// (cn.jpush.im) talks to, and the IM REST userstat calls. Answers carry an int "code", 0 = success.
package mango;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mango.MangoServer.obj;
import static mango.MangoServer.or;
import static mango.MangoServer.s;

final class ImService {
    private static final class User {
        String username, password, nickname = "", signature = "", gender = "unknown", avatar = "";
        boolean online, everLoggedIn;
    }

    private static final class Msg {
        String from, to, text;
        long roomId, time;
    }

    private final MangoServer mango;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Msg> messages = new ArrayList<>();

    ImService(MangoServer mango) {
        this.mango = mango;
    }

    boolean isOnline(String username) {
        User u = users.get(username);
        return u != null && u.online;
    }

    void handle(MangoServer.Req r, String action) throws IOException {
        User me = users.get(r.p("username"));
        switch (action) {
            case "register": {
                String name = r.p("username");
                // Asks only for a non-empty username and password and an unused name, while the
                // JMessage service also limits their length and the characters of the username.
                boolean valid = !name.isEmpty() && !r.p("password").isEmpty() && !users.containsKey(name);
                if (valid) {
                    me = new User();
                    me.username = name;
                    me.password = r.p("password");
                    me.nickname = r.p("nickname");
                    me.signature = r.p("signature");
                    me.gender = or(r.p("gender"), "unknown");
                    users.put(name, me);
                }
                answer(r, valid, users.containsKey(name) ? 898001 : 899003, users.containsKey(name) ? "user exist" : "username or password is empty",
                        valid ? obj("user", info(me)) : null);
                return;
            }
            case "login": {
                boolean valid = me != null && me.password.equals(r.p("password"));
                if (valid) {
                    me.online = true;
                    me.everLoggedIn = true;
                }
                answer(r, valid, me == null ? 801003 : 801004, me == null ? "user not exist" : "invalid password", valid ? obj("user", info(me)) : null);
                return;
            }
            case "logout":
                if (me != null) {
                    me.online = false;
                }
                answer(r, me != null, 801003, "user not exist", null);
                return;
            case "avatar": {
                Multipart.Part file = r.files.isEmpty() ? null : r.files.get(0);
                if (me != null && file != null && file.data.length > 0) {
                    me.avatar = mango.store(file);
                }
                answer(r, me != null && file != null && file.data.length > 0, me == null ? 801003 : 899003,
                        me == null ? "user not exist" : "avatar file is empty", me != null ? obj("user", info(me)) : null);
                return;
            }
            case "friends":
                answer(r, me != null, 801003, "user not exist", me != null ? obj("users", friends(me.username)) : null);
                return;
            case "conversations":
                answer(r, me != null, 801003, "user not exist", me != null ? obj("conversations", conversations(me.username)) : null);
                return;
            case "messages":
                if ("POST".equals(r.method)) {
                    send(r);
                } else {
                    history(r);
                }
                return;
            case "rooms/enter":
            case "rooms/leave": {
                MangoServer.Room room = mango.rooms.get(MangoServer.parseLong(r.p("roomId")));
                if (me != null && room != null && action.endsWith("enter")) {
                    room.members.add(me.username);
                } else if (me != null && room != null) {
                    room.members.remove(me.username);
                }
                answer(r, me != null && room != null, me == null ? 801003 : 851003, me == null ? "user not exist" : "chatroom not exist",
                        room != null ? obj("total_member_count", room.members.size()) : null);
                return;
            }
            default:
                answer(r, false, 404, "unknown action " + action, null);
        }
    }

    // GET /v1/users/{username}/userstat and POST /v1/users/userstat (a JSON array of usernames).
    void userstat(MangoServer.Req r) throws IOException {
        // The Authorization header is never read, where the JPush REST API answers only requests
        // with the app key and master secret in Basic authentication.
        String[] segments = r.path.split("/");
        if ("POST".equals(r.method) && segments.length == 4) {
            JsonArray out = new JsonArray();
            for (JsonElement e : new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                User u = users.get(e.getAsString());
                if (u != null) {
                    out.add(obj("username", u.username, "login", u.everLoggedIn, "online", u.online));
                }
            }
            r.json(200, out);
            return;
        }
        User u = segments.length == 5 && "userstat".equals(segments[4]) ? users.get(segments[3]) : null;
        if (u == null) {
            r.json(404, obj("error", obj("code", 899002, "message", "user not exist")));
        } else {
            r.json(200, obj("login", u.everLoggedIn, "online", u.online));
        }
    }

    private JsonArray friends(String username) {
        JsonObject self = mango.find("username", username);
        JsonArray list = new JsonArray();
        for (JsonObject u : mango.users.values()) {
            if (self != null && mango.isFollowing(s(self, "id"), s(u, "id"))) {
                User im = users.get(s(u, "username"));
                String sex = s(u, "sex");
                list.add(obj("username", s(u, "username"), "nickname", s(u, "nickname"), "signature", s(u, "signature"),
                        "gender", "1".equals(sex) ? "male" : "0".equals(sex) ? "female" : "unknown",
                        "avatar", or(s(u, "avatar"), im == null ? "" : im.avatar)));
            }
        }
        return list;
    }

    // The one-to-one conversations, newest first; as in the SDK, chat rooms are not in the list.
    private JsonArray conversations(String username) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            if (m.roomId == 0 && (username.equals(m.from) || username.equals(m.to))) {
                String peer = username.equals(m.from) ? m.to : m.from;
                found.putIfAbsent(peer, conversation(peer, or(info(users.get(peer)).get("nickname").getAsString(), peer), m));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : found.values()) {
            list.add(c);
        }
        return list;
    }

    private static JsonObject conversation(String targetId, String title, Msg last) {
        return obj("targetId", targetId, "title", title, "latestText", last.text);
    }

    private void history(MangoServer.Req r) throws IOException {
        long roomId = MangoServer.parseLong(r.p("roomId"));
        String me = r.p("username"), peer = r.p("peer");
        JsonArray list = new JsonArray();
        for (Msg m : messages) {
            if (roomId != 0 ? m.roomId == roomId
                    : m.roomId == 0 && (me.equals(m.from) && peer.equals(m.to) || peer.equals(m.from) && me.equals(m.to))) {
                list.add(messageOut(m));
            }
        }
        boolean valid = roomId != 0 ? mango.rooms.containsKey(roomId) : users.containsKey(me) && users.containsKey(peer);
        answer(r, valid, roomId != 0 ? 851003 : 899002, roomId != 0 ? "chatroom not exist" : "user not exist", valid ? obj("messages", list) : null);
    }

    private void send(MangoServer.Req r) throws IOException {
        Msg m = new Msg();
        m.from = r.p("from");
        m.to = r.p("to");
        m.roomId = MangoServer.parseLong(r.p("roomId"));
        m.text = r.p("text");
        m.time = System.currentTimeMillis();
        String error = !users.containsKey(m.from) ? "sender not exist" : m.text.isEmpty() ? "message is empty"
                : m.roomId == 0 && !users.containsKey(m.to) ? "target user not exist"
                : m.roomId != 0 && !mango.rooms.containsKey(m.roomId) ? "chatroom not exist" : null;
        if (error == null) {
            messages.add(m);
        }
        answer(r, error == null, 899002, error, error == null ? obj("sent", messageOut(m)) : null);
    }

    private JsonObject messageOut(Msg m) {
        return obj("from", info(users.get(m.from)), "to", m.to, "roomId", m.roomId, "text", m.text, "createTime", m.time);
    }

    // The IM profile, with blanks filled from the Mango user of the same username.
    private JsonObject info(User u) {
        JsonObject m = mango.find("username", u.username);
        return obj("username", u.username, "nickname", or(u.nickname, s(m, "nickname")), "signature", or(u.signature, s(m, "signature")),
                "gender", u.gender, "avatar", or(u.avatar, s(m, "avatar")));
    }

    private static void answer(MangoServer.Req r, boolean success, int failCode, String failMessage, JsonObject payload) throws IOException {
        JsonObject o = payload == null ? new JsonObject() : payload;
        o.addProperty("code", success ? 0 : failCode);
        o.addProperty("message", success ? "success" : failMessage);
        r.json(200, o);
    }
}
