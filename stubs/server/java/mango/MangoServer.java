// Stand-in for the app's backend server, which can't be had: the Mango API, file and OSS storage,
// the POI search and the two web pages, with state in memory and content from /mango-data.json.
package mango;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class MangoServer {
    static final String API = "/Mango/public/index.php/index/";
    static final String PRIVACY = "/Mango/application/index/view/pages/privacy.html";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;
    static final int SIGN_SCORE = 5;

    static final class Post {
        int id, postType;
        String userId, content, topic, topicId, duration, createTime;
        final List<String> pictures = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
        final List<String[]> comments = new ArrayList<>();
    }

    static final class Bottle {
        String userId, content, city, createTime;
        final List<String> pickers = new ArrayList<>();
    }

    static final class Room {
        long id;
        String name, type, code, ownerUsername, pictureUrl, createTime;
        final Set<String> members = new LinkedHashSet<>();
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject data;
    private final ImService im = new ImService(this);
    private final Random random = new Random();
    private final Map<String, Integer> voiceTurns = new HashMap<>();

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Set<String>> follows = new HashMap<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    private final Set<String> online = new LinkedHashSet<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Bottle> bottles = new ArrayList<>();
    private final Map<String, Set<String>> signs = new HashMap<>();
    private final List<JsonObject> invites = new ArrayList<>();
    private final Map<String, JsonObject> gameProfiles = new LinkedHashMap<>();
    private final Map<String, JsonObject> idAuths = new HashMap<>();
    private final List<JsonObject> walls = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private int nextUser = 1, nextPost = 1, nextInvite = 1, nextWall = 1, nextFile = 1;
    private long nextRoom = 10001;

    private MangoServer(int port) throws IOException {
        InputStream in = MangoServer.class.getResourceAsStream("/mango-data.json");
        if (in == null) {
            throw new IOException("mango-data.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static MangoServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            MangoServer server = new MangoServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in could not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8800;
        start(port);
        System.out.println("Server stand-in listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ request and response

    static final class Req {
        final HttpExchange ex;
        final String method, path, base;
        final Map<String, String> p = new HashMap<>();
        final List<Multipart.Part> files = new ArrayList<>();
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            body = readAll(ex.getRequestBody());
            form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data") && Multipart.boundary(type) != null) {
                for (Multipart.Part part : Multipart.parse(body, Multipart.boundary(type))) {
                    if (part.filename == null) {
                        p.put(part.name, part.text());
                    } else {
                        files.add(part);
                    }
                }
            }
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String p(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        void send(int code, String type, byte[] bytes) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }

        void json(int code, JsonElement e) throws IOException {
            send(code, "application/json; charset=utf-8", GSON.toJson(absolute(e, base)).getBytes(StandardCharsets.UTF_8));
        }

        void html(String page) throws IOException {
            send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            synchronized (this) {
                route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void route(Req r) throws IOException {
        String path = r.path;
        if (path.startsWith(API)) {
            mango(r, path.substring(API.length()));
        } else if (path.equals(PRIVACY)) {
            r.html(privacyPage());
        } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            r.send(200, types.get(path), files.get(path.substring(7)));
        } else if (path.startsWith("/img/")) {
            r.send(200, "image/png", placeholder(path));
        } else if (path.startsWith("/im/")) {
            im.handle(r, path.substring(4));
        } else if (path.startsWith("/v1/users/")) {
            im.userstat(r);
        } else if (path.equals("/poi/search")) {
            poiSearch(r);
        } else if (path.length() > 1 && !path.endsWith("/") && ("PUT".equals(r.method) || "GET".equals(r.method))) {
            oss(r);
        } else {
            r.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // Strings naming server paths (data file content, stored uploads) become absolute URLs for this host.
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith("/img/") || s.startsWith("/files/") || s.startsWith("/Mango/") ? new JsonPrimitive(base + s) : e;
        } else if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(absolute(x, base));
            }
            return out;
        } else if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), en.getKey().equals("postContent") ? en.getValue() : absolute(en.getValue(), base));
            }
            return out;
        }
        return e;
    }

    private static void env(Req r, boolean status, int code, String msg, JsonArray data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("code", code);
        o.add("data", data == null ? new JsonArray() : data);
        r.json(200, o);
    }

    private static void ok(Req r, JsonArray data) throws IOException {
        env(r, true, 200, "请求成功", data);
    }

    private static void fail(Req r, String msg) throws IOException {
        env(r, false, 400, msg, null);
    }

    private static void reply(Req r, boolean success, String okMsg, String failMsg, JsonArray data) throws IOException {
        env(r, success, success ? 200 : 400, success ? okMsg : failMsg, data);
    }

    // ------------------------------------------------------------------ Mango API

    private void mango(Req r, String action) throws IOException {
        String uid = r.p("userId");
        JsonObject me = users.get(uid);
        switch (action) {
            case "User/userLoginByQQ":
            case "User/userLoginByUserName": {
                JsonObject u = action.endsWith("QQ") ? find("qq_id", r.p("qqId")) : find("username", r.p("username"));
                if (u != null) {
                    online.add(s(u, "id"));
                }
                reply(r, u != null, "登录成功", "用户不存在", u != null ? arr(userOut(u)) : null);
                return;
            }
            case "User/userLoginOut":
                online.remove(uid);
                reply(r, me != null, "已退出登录", "用户不存在", null);
                return;
            case "User/thirdUserRegister":
                register(r);
                return;
            case "User/sendSMSByTelphone": {
                boolean sent = !r.p("tel").isEmpty() && !r.p("code").isEmpty();
                if (sent) {
                    System.out.println("[SMS] " + r.p("tel") + ": 您的验证码是" + r.p("code"));
                }
                reply(r, sent, "验证码已发送", "手机号或验证码为空", null);
                return;
            }
            case "User/querySameUserByTel":
                reply(r, find("username", r.p("tel")) != null || find("tel", r.p("tel")) != null, "该手机号已注册", "该手机号未注册", null);
                return;
            case "User/queryUserScore":
                reply(r, me != null, "请求成功", "用户不存在", me != null ? arr(userOut(me)) : null);
                return;
            case "User/updateUserLatin":
                if (me != null) {
                    me.addProperty("latitude", r.p("latitude"));
                    me.addProperty("longitude", r.p("longitude"));
                    me.addProperty("city", r.p("city").isEmpty() || "null".equals(r.p("city")) ? s(me, "city") : r.p("city"));
                    me.addProperty("updateTime", now());
                }
                reply(r, me != null, "位置已更新", "用户不存在", null);
                return;
            case "User/userSignByUserId":
                sign(r, me, uid);
                return;
            case "User/submitUserInvite": {
                JsonObject inviter = users.containsKey(r.p("inviteId")) ? users.get(r.p("inviteId")) : find("username", r.p("inviteId"));
                boolean valid = me != null && inviter != null && inviter != me;
                if (valid) {
                    me.addProperty("inviteId", s(inviter, "id"));
                    me.addProperty("isInvite", true);
                }
                reply(r, valid, "邀请成功", "邀请码无效", null);
                return;
            }
            case "User/userAuthByIDCard":
                authByIdCard(r, me);
                return;
            case "User/queryUserPictureWall":
                ok(r, toArray(filter(walls, "userId", uid.isEmpty() ? "-" : uid)));
                return;
            case "User/uploadPictureWall":
                if (me != null) {
                    for (Multipart.Part part : r.files) {
                        walls.add(obj("id", nextWall++, "userId", uid, "picture", store(part), "createTime", now()));
                    }
                }
                reply(r, me != null && !r.files.isEmpty(), "上传成功", me == null ? "用户不存在" : "没有图片", null);
                return;
            case "User/queryUserDetailByUid":
                userDetail(r);
                return;
            case "User/observeUserByUid":
                observe(r);
                return;
            case "User/queryUserObserve": {
                JsonArray out = new JsonArray();
                for (JsonObject u : users.values()) {
                    if ("1".equals(r.p("isObserve")) ? isFollowing(uid, s(u, "id")) : isFollowing(s(u, "id"), uid)) {
                        out.add(userOut(u));
                    }
                }
                ok(r, out);
                return;
            }
            case "User/queryUserByAround":
                nearbyUsers(r, city(r.p("city")), r.p("isVip"), r.p("page"));
                return;
            case "User/queryGameUserListByGameType": {
                List<JsonObject> list = "1".equals(r.p("isPurse")) ? new ArrayList<>(gameProfiles.values())
                        : filter(new ArrayList<>(gameProfiles.values()), "gameType", r.p("gameType").isEmpty() ? "-" : r.p("gameType"));
                list.sort(Comparator.comparing((JsonObject g) -> s(g, "updateTime")).reversed());
                JsonArray out = new JsonArray();
                for (JsonObject g : page(list, r.p("page"))) {
                    out.add(gameProfileOut(g));
                }
                ok(r, out);
                return;
            }
            case "Game/queryUserGameByUserId": {
                JsonObject g = gameProfiles.get(uid);
                reply(r, g != null, "请求成功", "该用户还没有陪玩资料", g != null ? arr(gameProfileOut(g)) : null);
                return;
            }
            case "Game/queryAllGame":
                ok(r, toArray(page(list("games"), r.p("page"))));
                return;
            case "Game/submitUserGameInvite": {
                JsonObject game = byId(list("games"), r.p("gameId"));
                boolean valid = me != null && game != null && !r.p("gameTitle").isEmpty();
                if (valid) {
                    invites.add(obj("id", nextInvite++, "userId", uid, "gameId", r.p("gameId"), "gameTitle", r.p("gameTitle"),
                            "gameSlogan", r.p("slogan"), "createTime", now()));
                }
                reply(r, valid, "发布成功", me == null ? "用户不存在" : game == null ? "游戏不存在" : "标题为空", null);
                return;
            }
            case "Game/queryUserGameInvite": {
                List<JsonObject> list = new ArrayList<>(invites);
                Collections.reverse(list);
                JsonArray out = new JsonArray();
                for (JsonObject inv : page(list, r.p("page"))) {
                    JsonObject game = byId(list("games"), s(inv, "gameId")), u = users.get(s(inv, "userId")), o = inv.deepCopy();
                    o.addProperty("game", s(game, "game"));
                    o.addProperty("gameLogo", s(game, "gameLogo"));
                    o.addProperty("username", s(u, "username"));
                    o.addProperty("nickname", s(u, "nickname"));
                    o.addProperty("avatar", s(u, "avatar"));
                    o.addProperty("isOnline", online.contains(s(u, "id")) || im.isOnline(s(u, "username")) ? "1" : "0");
                    out.add(o);
                }
                ok(r, out);
                return;
            }
            case "Match/matchUserByUserId":
                match(r, me);
                return;
            case "Bottle/submitMsgByUser": {
                boolean valid = me != null && !r.p("content").isEmpty();
                if (valid) {
                    Bottle b = new Bottle();
                    b.userId = uid;
                    b.content = r.p("content");
                    b.city = "null".equals(r.p("city")) ? "" : r.p("city");
                    b.createTime = now();
                    bottles.add(b);
                }
                reply(r, valid, "瓶子已扔出", me == null ? "用户不存在" : "内容为空", null);
                return;
            }
            case "Bottle/getBottle":
                getBottle(r, me, uid);
                return;
            case "Bottle/queryUserBottleByUid": {
                JsonArray out = new JsonArray();
                for (int i = bottles.size() - 1; i >= 0; i--) {
                    Bottle b = bottles.get(i);
                    if (b.pickers.contains(uid)) {
                        JsonObject o = brief(users.get(b.userId));
                        o.addProperty("content", b.content);
                        o.addProperty("createTime", b.createTime);
                        out.add(o);
                    }
                }
                reply(r, out.size() > 0, "请求成功", "还没有捞到瓶子", out);
                return;
            }
            case "Poster/getApplicationPosterBanner":
                ok(r, toArray(list("banners")));
                return;
            case "Score/queryScoreGoodsByType":
                ok(r, toArray(filter(list("scoreGoods"), "type", r.p("type"))));
                return;
            case "Shop/queryAroundShopList":
                shops(r);
                return;
            case "Shop/queryAllShopBanner":
                ok(r, toArray(filter(list("shopBanners"), "city", or(city(r.p("city")), "-"))));
                return;
            case "Snack/queryAllSnackKind":
                ok(r, toArray(list("snackKinds")));
                return;
            case "Snack/querySnackByKindId":
                ok(r, toArray(page(filter(list("snacks"), "kindId", r.p("kindId")), r.p("userId"))));
                return;
            case "Home/queryHomeActiveName":
                ok(r, toArray(list("homeTabs")));
                return;
            case "Topic/queryTopicParent":
                ok(r, topics(t -> s(t, "pid").equals(r.p("pid").isEmpty() ? "0" : r.p("pid"))));
                return;
            case "Post/queryHotTopic": {
                List<JsonObject> leaves = toList(topics(t -> !"0".equals(s(t, "pid"))));
                leaves.sort(Comparator.comparing((JsonObject t) -> t.get("postCount").getAsInt()).reversed());
                ok(r, toArray(leaves.subList(0, Math.min(PAGE_SIZE, leaves.size()))));
                return;
            }
            case "Post/queryUserPostTopic": {
                Set<String> mine = new HashSet<>();
                for (Post p : postsWhere(p -> p.userId.equals(uid))) {
                    mine.add(p.topicId);
                }
                String keyword = r.p("keyword");
                ok(r, topics(t -> keyword.isEmpty() ? mine.contains(s(t, "id")) : !"0".equals(s(t, "pid")) && s(t, "topicName").contains(keyword)));
                return;
            }
            case "Mission/queryUserMissionByUserId":
                missions(r, me, uid);
                return;
            case "Post/queryVoiceByType": {
                // The prompts of a type in turn, so 换一个 never hands back the one just shown.
                List<JsonObject> list = filter(list("voices"), "type", r.p("type"));
                int turn = voiceTurns.merge(r.p("type"), 1, Integer::sum);
                reply(r, !list.isEmpty(), "请求成功", "没有该类型的题目", list.isEmpty() ? null : arr(list.get(turn % list.size())));
                return;
            }
            case "Post/submitUserPostByUserId":
            case "Post/submitUserVoicePostByUserId":
            case "Post/submitUserVideoPostByUserId":
                submitPost(r, me, action);
                return;
            case "Post/queryUserPostByPage":
                feed(r, uid, p -> !"1".equals(r.p("isUser")) || p.userId.equals(uid));
                return;
            case "Post/queryUserObservePostList":
                feed(r, uid, p -> isFollowing(uid, p.userId));
                return;
            case "Post/queryPostByPid": {
                Post p = post(r.p("id"));
                reply(r, p != null, "请求成功", "动态不存在", p != null ? arr(postOut(p, uid, true)) : null);
                return;
            }
            case "Post/userThumbByUid": {
                Post p = post(r.p("postId"));
                boolean like = "1".equals(r.p("isThumb"));
                if (p != null && me != null && like) {
                    p.likes.add(uid);
                } else if (p != null && me != null) {
                    p.likes.remove(uid);
                }
                reply(r, p != null && me != null, like ? "点赞成功" : "已取消点赞", p == null ? "动态不存在" : "用户不存在", null);
                return;
            }
            case "Post/submitUserPostComment": {
                Post p = post(r.p("postId"));
                boolean valid = p != null && me != null && !r.p("comment").isEmpty();
                if (valid) {
                    p.comments.add(new String[]{uid, r.p("comment"), now()});
                }
                reply(r, valid, "评论成功", "评论失败", null);
                return;
            }
            case "Room/submitChatRoomByUser":
                createRoom(r);
                return;
            case "Room/queryChatRoomByType": {
                JsonArray out = new JsonArray();
                for (Room room : rooms.values()) {
                    if (r.p("type").isEmpty() || "5".equals(r.p("type")) || r.p("type").equals(room.code)) {
                        out.add(roomOut(room));
                    }
                }
                reply(r, out.size() > 0, "请求成功", "当前目录没有聊天室", out);
                return;
            }
            case "Room/deleteRoomById":
                reply(r, rooms.remove(parseLong(r.p("roomId"))) != null, "已删除", "聊天室不存在", null);
                return;
            case "Pages/findObject":
                r.html(findObjectPage());
                return;
            default:
                r.send(404, "text/plain", ("unknown action " + action).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void register(Req r) throws IOException {
        JsonObject in = parseObject(r.p("user_json"));
        String username = s(in, "username");
        if (username.isEmpty() || find("username", username) != null) {
            fail(r, username.isEmpty() ? "用户信息不完整" : "该手机号已注册");
            return;
        }
        JsonObject u = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                u.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        String id = String.valueOf(nextUser++);
        u.addProperty("id", id);
        u.addProperty("tel", username);
        Multipart.Part avatar = part(r, "avatar");
        u.addProperty("avatar", avatar != null ? store(avatar) : "");
        u.addProperty("score", "0");
        u.addProperty("hot", "0");
        u.addProperty("isPermit", "0");
        u.addProperty("isInvite", false);
        u.addProperty("createTime", now());
        u.addProperty("updateTime", now());
        users.put(id, u);
        online.add(id);
        reply(r, true, "注册成功", "", arr(userOut(u)));
    }

    private void sign(Req r, JsonObject me, String uid) throws IOException {
        boolean signed = me != null && signs.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(day(0));
        if (signed) {
            me.addProperty("score", String.valueOf(parseLong(s(me, "score")) + SIGN_SCORE));
        }
        reply(r, signed, "签到成功，积分+" + SIGN_SCORE, me == null ? "用户不存在" : "已签到", null);
    }

    private void missions(Req r, JsonObject me, String uid) throws IOException {
        if (me == null) {
            fail(r, "用户不存在");
            return;
        }
        Set<String> days = signs.getOrDefault(uid, Collections.<String>emptySet());
        int back = days.contains(day(0)) ? 0 : 1;
        List<String> run = new ArrayList<>();
        while (days.contains(day(back + run.size()))) {
            run.add(0, day(back + run.size()));
        }
        JsonArray signed = new JsonArray();
        int shown = run.isEmpty() ? 0 : (run.size() - 1) % 7 + 1;
        for (String d : run.subList(run.size() - shown, run.size())) {
            signed.add(obj("signDate", d, "complete", true));
        }
        JsonObject m = data.getAsJsonObject("missions");
        ok(r, arr(obj("userFresh", m.get("userFresh"), "userDaily", m.get("userDaily"), "userDailySign", signed)));
    }

    private void authByIdCard(Req r, JsonObject me) throws IOException {
        if (me == null || r.p("username").isEmpty() || r.p("idNum").isEmpty() || r.files.size() < 2) {
            fail(r, me == null ? "用户不存在" : "认证信息不完整");
            return;
        }
        JsonArray pictures = new JsonArray();
        for (Multipart.Part part : r.files) {
            pictures.add(store(part));
        }
        String uid = s(me, "id");
        idAuths.put(uid, obj("userId", uid, "realName", r.p("username"), "idNum", r.p("idNum"), "pictures", pictures, "createTime", now()));
        me.addProperty("isPermit", "1");
        gameProfiles.put(uid, obj("userId", uid, "gameType", or(r.p("gameType"), "其他"), "gameRank", r.p("gameRank"),
                "scorePrice", or(r.p("scorePrice"), "0"), "describetion", or(r.p("describetion"), s(me, "signature")),
                "voiceDuration", r.p("voiceDuration"), "updateTime", now(), "evaluate", new JsonArray()));
        reply(r, true, "提交成功，等待审核", "", null);
    }

    private JsonObject gameProfileOut(JsonObject g) {
        JsonObject u = users.get(s(g, "userId"));
        JsonObject o = g.deepCopy();
        o.addProperty("username", s(u, "nickname"));
        o.addProperty("userBackGround", s(u, "avatar"));
        o.add("user", obj("id", s(u, "id"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname")));
        return o;
    }

    private void userDetail(Req r) throws IOException {
        String uid = r.p("userId");
        JsonObject u = users.get(uid);
        if (u == null) {
            fail(r, "用户不存在");
            return;
        }
        JsonObject o = userOut(u);
        o.addProperty("isObserve", isFollowing(r.p("selfId"), uid) ? "1" : "0");
        JsonArray list = new JsonArray();
        for (Post p : page(postsWhere(p -> p.userId.equals(uid)), r.p("page"))) {
            list.add(postOut(p, r.p("selfId"), false));
        }
        o.add("post", list);
        ok(r, arr(o));
    }

    private void observe(Req r) throws IOException {
        String uid = r.p("uid"), pid = r.p("pid");
        if (!users.containsKey(uid) || !users.containsKey(pid) || uid.equals(pid)) {
            env(r, false, 500, "关注失败", null);
        } else if (!follows.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(pid)) {
            env(r, false, 300, "你已经关注了他哦", null);
        } else {
            users.get(uid).addProperty("updateTime", now());
            env(r, true, 200, "关注成功", null);
        }
    }

    private void nearbyUsers(Req r, String city, String isVip, String page) throws IOException {
        double lat = parseDouble(r.p("latitude")), lng = parseDouble(r.p("longitude"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users.values()) {
            boolean vip = !s(u, "hot").isEmpty() && !"0".equals(s(u, "hot"));
            if (city.equals(city(s(u, "city"))) && (!"1".equals(isVip) || vip) && !s(u, "id").equals(r.p("userId"))) {
                JsonObject o = userOut(u);
                o.addProperty("distance", distance(lat, lng, parseDouble(s(u, "latitude")), parseDouble(s(u, "longitude"))));
                list.add(o);
            }
        }
        list.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        ok(r, toArray(page(list, page)));
    }

    private void match(Req r, JsonObject me) throws IOException {
        List<JsonObject> others = new ArrayList<>(), opposite = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u != me) {
                others.add(u);
                if (!s(u, "sex").equals(s(me, "sex"))) {
                    opposite.add(u);
                }
            }
        }
        List<JsonObject> pool = opposite.isEmpty() ? others : opposite;
        reply(r, me != null && !pool.isEmpty(), "匹配成功", me == null ? "用户不存在" : "没有匹配的用户", me == null || pool.isEmpty() ? null : arr(userOut(pool.get(random.nextInt(pool.size())))));
    }

    private void getBottle(Req r, JsonObject me, String uid) throws IOException {
        List<Bottle> fresh = new ArrayList<>(), seen = new ArrayList<>();
        for (Bottle b : bottles) {
            if (!b.userId.equals(uid)) {
                (b.pickers.contains(uid) ? seen : fresh).add(b);
            }
        }
        List<Bottle> pool = fresh.isEmpty() ? seen : fresh;
        if (me == null || pool.isEmpty()) {
            fail(r, me == null ? "用户不存在" : "海里还没有瓶子");
            return;
        }
        Bottle b = pool.get(random.nextInt(pool.size()));
        if (!b.pickers.contains(uid)) {
            b.pickers.add(uid);
        }
        reply(r, true, "捞到一个瓶子", "", arr(obj("user", brief(users.get(b.userId)), "createTime", b.createTime, "city", b.city, "content", b.content)));
    }

    private void shops(Req r) throws IOException {
        double lat = parseDouble(r.p("latitude")), lng = parseDouble(r.p("longitude"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : filter(list("shops"), "city", or(city(r.p("city")), "-"))) {
            JsonObject o = shop.deepCopy();
            o.addProperty("distance", String.format(Locale.US, "%.4f", distance(lat, lng, shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble())));
            list.add(o);
        }
        list.sort(Comparator.comparingDouble(o -> Double.parseDouble(s(o, "distance"))));
        ok(r, toArray(list));
    }

    private JsonArray topics(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject t : list("topics")) {
            if (which.test(t)) {
                out.add(topicOut(t));
            }
        }
        return out;
    }

    private JsonObject topicOut(JsonObject t) {
        JsonObject o = t.deepCopy();
        int count = 0;
        for (Post p : posts) {
            count += s(t, "id").equals(p.topicId) ? 1 : 0;
        }
        o.addProperty("postCount", count);
        return o;
    }

    private void submitPost(Req r, JsonObject me, String action) throws IOException {
        Post p = new Post();
        p.postType = action.contains("Voice") ? 3 : action.contains("Video") ? 2 : 1;
        if (p.postType == 3 && part(r, "voice") != null) {
            p.pictures.add(store(part(r, "voice")));
        } else if (p.postType == 2) {
            String url = or(r.p("videoUrl"), or(r.p("video"), r.p("url")));
            if (!url.isEmpty()) {
                p.pictures.add(url);
            }
        } else {
            for (Multipart.Part part : r.files) {
                p.pictures.add(store(part));
            }
        }
        if (me == null || (p.pictures.isEmpty() && (p.postType != 1 || r.p("content").isEmpty()))) {
            fail(r, me == null ? "用户不存在" : "发布内容不完整");
            return;
        }
        p.id = nextPost++;
        p.userId = s(me, "id");
        p.content = r.p("content");
        p.topicId = r.p("topicId");
        JsonObject topic = byId(list("topics"), p.topicId);
        p.topic = or(r.p("topic"), topic == null ? "" : s(topic, "topicName"));
        p.duration = r.p("duration");
        p.createTime = now();
        posts.add(p);
        reply(r, true, "发布成功", "", null);
    }

    private void feed(Req r, String viewer, Predicate<Post> which) throws IOException {
        JsonArray out = new JsonArray();
        for (Post p : page(postsWhere(which), r.p("page"))) {
            out.add(postOut(p, viewer, false));
        }
        env(r, true, 200, out.size() > 0 ? "请求成功" : "木有数据了哦", out);
    }

    private List<Post> postsWhere(Predicate<Post> which) {
        List<Post> out = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (which.test(posts.get(i))) {
                out.add(posts.get(i));
            }
        }
        return out;
    }

    private Post post(String id) {
        for (Post p : posts) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject postOut(Post p, String viewer, boolean withComments) {
        JsonObject author = users.get(p.userId);
        JsonObject o = obj("id", p.id, "userId", p.userId, "postType", p.postType, "createTime", p.createTime,
                "postContent", Base64.getEncoder().encodeToString(p.content.getBytes(StandardCharsets.UTF_8)),
                "postTopic", p.topic, "topicId", p.topicId, "duration", p.duration,
                "thumbCount", String.valueOf(p.likes.size()), "commentCount", String.valueOf(p.comments.size()),
                "like", p.likes.contains(viewer) ? 1 : 0, "isObserve", isFollowing(viewer, p.userId) ? "1" : "0",
                "pictures", GSON.toJsonTree(p.pictures), "user", brief(author));
        if (withComments) {
            JsonArray comments = new JsonArray();
            for (int i = p.comments.size() - 1; i >= 0; i--) {
                String[] c = p.comments.get(i);
                JsonObject u = users.get(c[0]);
                comments.add(obj("comment", c[1], "createTime", c[2], "username", s(u, "nickname"), "avatar", s(u, "avatar"), "sex", s(u, "sex")));
            }
            o.add("comment", comments);
        }
        return o;
    }

    private void createRoom(Req r) throws IOException {
        JsonObject in = parseObject(r.p("chatroom"));
        if (s(in, "name").isEmpty() || s(in, "ownerUsername").isEmpty()) {
            fail(r, "聊天室名称或房主为空");
            return;
        }
        Room room = new Room();
        room.id = nextRoom++;
        room.name = s(in, "name");
        room.type = s(in, "type");
        room.code = s(in, "code");
        room.ownerUsername = s(in, "ownerUsername");
        room.pictureUrl = s(in, "pictureUrl");
        room.createTime = now();
        room.members.add(room.ownerUsername);
        rooms.put(room.id, room);
        env(r, true, 200, String.valueOf(room.id), null);
    }

    private JsonObject roomOut(Room room) {
        JsonObject owner = find("username", room.ownerUsername);
        String desc = (room.type.isEmpty() ? "" : room.type + " · ") + "房主 " + or(s(owner, "nickname"), room.ownerUsername);
        return obj("id", room.id, "name", room.name, "type", room.type, "code", room.code, "ownerUsername", room.ownerUsername,
                "createTime", room.createTime, "total_member_count", room.members.size(),
                "description", GSON.toJson(obj("avatar", room.pictureUrl, "desc", desc)));
    }

    // ------------------------------------------------------------------ users

    JsonObject find(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (value.equals(s(u, key))) {
                return u;
            }
        }
        return null;
    }

    boolean isFollowing(String follower, String followee) {
        Set<String> set = follows.get(follower);
        return set != null && set.contains(followee);
    }

    private JsonObject userOut(JsonObject u) {
        JsonObject o = u.deepCopy();
        String id = s(u, "id");
        int fans = 0;
        for (Set<String> set : follows.values()) {
            fans += set.contains(id) ? 1 : 0;
        }
        o.addProperty("fans", String.valueOf(fans));
        o.addProperty("observe", String.valueOf(follows.getOrDefault(id, Collections.<String>emptySet()).size()));
        o.remove("qq_id");
        return o;
    }

    private static JsonObject brief(JsonObject u) {
        return obj("id", s(u, "id"), "username", s(u, "username"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "sex", s(u, "sex"));
    }

    // ------------------------------------------------------------------ files, OSS, POI, pages

    private static Multipart.Part part(Req r, String name) {
        for (Multipart.Part part : r.files) {
            if (name.equals(part.name)) {
                return part;
            }
        }
        return null;
    }

    String store(Multipart.Part part) {
        String name = nextFile++ + "_" + (part.filename == null ? "file" : part.filename).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, part.data);
        types.put("/files/" + name, contentType(name, part.contentType));
        return "/files/" + name;
    }

    private static String contentType(String name, String given) {
        String guessed = URLConnection.guessContentTypeFromName(name);
        if (guessed != null) {
            return guessed;
        }
        if (name.endsWith(".3gp") || name.endsWith(".amr")) {
            return "audio/3gpp";
        }
        return given != null && !given.contains("*") && !given.startsWith("multipart/") ? given : "application/octet-stream";
    }

    // OSS SDK 2.9.5 with an IP endpoint sends PUT //<object> (bucket dropped, as an absolute URL when the
    // server is also its proxy); such an object is served under /<object> and any /<bucket>/<object>.
    private void oss(Req r) throws IOException {
        // The bucket is never kept with the key, so one object name under two buckets is a single
        // object here, unlike OSS, where each bucket holds its own objects.
        String key = r.path.replaceFirst("^/+", "");
        if (!"PUT".equals(r.method) && !objects.containsKey(key) && key.indexOf('/') > 0) {
            key = key.substring(key.indexOf('/') + 1);
        }
        // No request signature is checked: the Authorization header is never read, whereas OSS
        // checks each request's signature against the bucket's access rules.
        r.ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        if ("PUT".equals(r.method)) {
            objects.put(key, r.body);
            types.put(key, contentType(key, r.ex.getRequestHeaders().getFirst("Content-Type")));
            try {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(r.body);
                r.ex.getResponseHeaders().set("ETag", "\"" + String.format("%032X", new java.math.BigInteger(1, md5)) + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            r.send(200, "application/octet-stream", new byte[0]);
        } else if (objects.containsKey(key)) {
            r.send(200, types.get(key), objects.get(key));
        } else {
            // The error body carries only Code and Message, while OSS also puts the request id,
            // host id and key in it.
            r.send(404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void poiSearch(Req r) throws IOException {
        String city = r.p("city");
        boolean schoolType = r.p("types").isEmpty() || r.p("types").contains("1412");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject school : list("schools")) {
            boolean inCity = city.isEmpty() || city.equals(s(school, "cityCode")) || s(school, "city").startsWith(city(city).replace("市", ""));
            if (schoolType && inCity) {
                found.add(obj("title", s(school, "title"), "adName", s(school, "adName"), "cityName", s(school, "city")));
            }
        }
        int size = r.p("size").isEmpty() ? PAGE_SIZE : (int) parseLong(r.p("size"));
        int from = Math.max(0, (int) parseLong(or(r.p("page"), "1")) - 1) * size;
        JsonArray pois = toArray(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        r.json(200, obj("count", found.size(), "pois", pois));
    }

    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String findObjectPage() {
        List<JsonObject> shuffled = new ArrayList<>(users.values());
        Collections.shuffle(shuffled, random);
        JsonArray people = new JsonArray();
        for (JsonObject u : shuffled) {
            people.add(obj("nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "school", s(u, "school")));
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>翻牌找对象</title><style>body{margin:0;font-family:sans-serif;background:#f4fbfb;text-align:center}"
                + "#tip{padding:16px;color:#555}#cards{display:flex;flex-wrap:wrap;justify-content:center}"
                + ".card{width:28%;height:150px;margin:2%;border-radius:10px;background:#72d0d0;color:#fff;font-size:40px;line-height:150px}"
                + ".card.open{background:#fff;color:#333;font-size:14px;line-height:20px;padding-top:8px;box-shadow:0 1px 4px #aaa}"
                + ".card img{width:64px;height:64px;border-radius:32px;background:#eee}"
                + "#close{margin:20px;padding:10px 40px;border:0;border-radius:20px;background:#72d0d0;color:#fff;font-size:16px}</style></head>"
                + "<body><div id=\"tip\"></div><div id=\"cards\"></div><button id=\"close\">关闭</button><script>"
                + "var people=" + new Gson().toJson(people) + ";"
                + "var A=window.Android;"
                + "function count(){return A?A.getCardCount():0;}"
                + "function tip(){document.getElementById('tip').textContent='今天还可以翻 '+count()+' 张牌';}"
                + "function add(el,tag,text){var e=document.createElement(tag);e.textContent=text;el.appendChild(e);return e;}"
                + "for(var i=0;i<6;i++){(function(p){var c=document.createElement('div');c.className='card';c.textContent='?';"
                + "c.onclick=function(){if(c.className.indexOf('open')>=0)return;if(count()<=0){tip();alert('今天的翻牌次数用完了，明天再来吧');return;}"
                + "c.className='card open';c.textContent='';"
                + "if(p){var img=add(c,'img','');img.src=p.avatar;add(c,'div',p.nickname);add(c,'div',p.school);}else{add(c,'div','TA还在路上');}"
                + "if(A)A.saveCardCount();tip();};"
                + "document.getElementById('cards').appendChild(c);})(people[i]);}"
                + "document.getElementById('close').onclick=function(){if(A)A.finishActivity();};tip();"
                + "</script></body></html>";
    }

    private static String privacyPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>隐私政策</title></head><body style=\"font-family:sans-serif;padding:16px;line-height:1.6\"><h2>隐私政策</h2>"
                + "<p>我们只收集提供服务所必需的信息：手机号、昵称、头像、学校、所在城市和位置，以及你发布的动态、评论和聊天内容。</p>"
                + "<p>位置信息用于展示附近的同学和商家；身份证信息只用于陪玩资格审核，不会公开展示。</p>"
                + "<p>未经你的同意，我们不会向第三方提供你的个人信息。你可以随时在设置中退出登录，或联系我们删除账号。</p>"
                + "</body></html>";
    }

    // ------------------------------------------------------------------ helpers

    private List<JsonObject> list(String key) {
        return toList(data.getAsJsonArray(key));
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static List<JsonObject> filter(List<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (value.isEmpty() || value.equals(s(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> list, String page) {
        int from = (int) Math.max(0, parseLong(or(page, "1")) - 1) * PAGE_SIZE;
        return list.subList(Math.min(from, list.size()), Math.min(from + PAGE_SIZE, list.size()));
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static JsonObject parseObject(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    // "广东省·深圳市" -> "深圳市"
    private static String city(String value) {
        return value.substring(value.lastIndexOf('·') + 1).trim();
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
