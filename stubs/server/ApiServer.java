/*
 * Stand-in for the app's API server, which cannot be had. A small HTTP server on loopback that
 * answers every request of com.gg.box.api from catalogue.json (beside this file) and from what the
 * app sent since it started: users, tokens, coins, history and searches live in memory.
 *
 * Requests are form POSTs to /<path>, the path each request class names, and get
 * {code, msg, data}: 200 with data, 401 for a missing or unknown token, 400 with a message when a
 * rule refuses, 404 for an unknown path. Game packages (a zip holding index.html) are served at
 * GET /games/<id>.zip and uploaded images at GET /images/<n>.png.
 *
 * Start (port 8090 by default, where the app's BaseRequest.baseUrl points):
 *   mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
 *   java -cp "target/classes:$(cat target/cp.txt)" server.ApiServer [PORT [DATA_FILE]]
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {
    public static final int DEFAULT_PORT = 8090;
    private static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final JSONObject data;
    private final List<JSONObject> games = new ArrayList<>();
    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, JSONObject> rewards = new HashMap<>();
    private final Map<String, Integer> keywords = new HashMap<>();
    /** Game packages and uploaded images, by their path. */
    private final Map<String, byte[]> files = new HashMap<>();

    public ApiServer(int port, File dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        for (Object o : data.getJSONArray("games")) {
            JSONObject game = (JSONObject) o;
            games.add(game);
            files.put("games/" + game.getIntValue("game_id") + ".zip", zip(game.getString("name")));
        }
        for (Object o : data.getJSONArray("users")) {
            addUser((JSONObject) o);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                new File(args.length > 1 ? args[1] : "stubs/server/catalogue.json"));
        System.out.println("API server stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** A rule of the server refuses the request; code and message go back to the app. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Refusal refuse(String msg) {
        return new Refusal(400, msg);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = files.get(path);
        if (body == null) {
            // Links given to the app use the address it reached this server at.
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            JSONObject res = new JSONObject();
            try {
                res.put("data", answer(path, form(exchange), base));
                res.put("code", 200);
                res.put("msg", "");
            } catch (Refusal r) {
                res.put("code", r.code);
                res.put("msg", r.getMessage());
            }
            body = res.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private Object answer(String path, Map<String, String> f, String base) {
        switch (path) {
            case "user/init":
                return login(addUser(new JSONObject()));
            case "user/login": {
                String account = f.getOrDefault("account", "");
                JSONObject user = find(u -> !account.isEmpty()
                        && (account.equals(u.getString("tel")) || account.equals(u.getString("email"))));
                if (user == null || !f.getOrDefault("user_pwd", "").equals(user.getString("user_pwd"))) {
                    throw refuse("账号或密码错误");
                }
                return login(user);
            }
            case "app/version":
                return data.getJSONObject("app");
            case "game/groups":
                return data.getJSONArray("groups");
            case "game/list": {
                int group = num(f.get("groupId"));
                return page(gamesBy(g -> group == 0 || g.getIntValue("group") == group, null, base), f);
            }
            case "game/zone": {
                String key = f.getOrDefault("key", "");
                return page(gamesBy(g -> g.getJSONArray("zones").contains(key), "week_click", base), f);
            }
            case "game/new":
                return page(gamesBy(g -> true, "game_id", base), f);
            case "game/search": {
                String keyword = f.getOrDefault("keyword", "").trim();
                if (keyword.isEmpty()) {
                    throw refuse("请输入搜索内容");
                }
                if (num(f.get("page")) <= 1) {
                    keywords.merge(keyword, 1, Integer::sum);
                }
                String word = keyword.toLowerCase();
                return page(gamesBy(g -> g.getString("name").toLowerCase().contains(word), null, base), f);
            }
            case "game/sort":
                return gamesBy(g -> true, "week_click", base);
            case "game/user_sort":
                return users.stream()
                        .sorted(Comparator.comparingInt((JSONObject u) -> u.getIntValue("total_coin")).reversed())
                        .limit(PAGE_SIZE * 2).map(u -> info(u, base)).collect(Collectors.toList());
            case "game/search_log":
                return keywords.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .limit(PAGE_SIZE).map(Map.Entry::getKey).collect(Collectors.toList());
            default:
                return answerUser(path, f, base, user(f.get("token")));
        }
    }

    /** The requests that act for the user whose token they carry. */
    private Object answerUser(String path, Map<String, String> f, String base, JSONObject user) {
        switch (path) {
            case "user/info":
                return info(user, base);
            case "user/sign_in": {
                if (today().equals(user.getString("sign_day"))) {
                    throw refuse("今天已签到");
                }
                user.put("sign_day", today());
                int coin = data.getIntValue("sign_in_coin");
                award(user, coin);
                JSONObject signed = new JSONObject();
                signed.put("coin", String.valueOf(coin));
                return signed;
            }
            case "user/save":
                for (String key : new String[]{"tel", "email"}) {
                    String value = f.getOrDefault(key, "");
                    if (!value.isEmpty() && find(u -> u != user && value.equals(u.getString(key))) != null) {
                        throw refuse("tel".equals(key) ? "该手机号已被其他账号绑定" : "该邮箱已被其他账号绑定");
                    }
                }
                for (String key : new String[]{"nick_name", "avatar_url", "tel", "email"}) {
                    if (!f.getOrDefault(key, "").isEmpty()) {
                        user.put("nick_name".equals(key) ? "user_name" : key, f.get(key));
                    }
                }
                return "";
            case "user/password": {
                String pwd = f.getOrDefault("user_pwd", "");
                if (!user.containsKey("tel") && !user.containsKey("email")) {
                    throw refuse("设置密码前请先绑定手机或邮箱");
                }
                if (user.containsKey("user_pwd") && !user.getString("user_pwd").equals(f.get("old_user_pwd"))) {
                    throw refuse("原密码错误");
                }
                if (pwd.length() < 6) {
                    throw refuse("密码至少6位");
                }
                if (!pwd.equals(f.get("user_pwd_confirmation"))) {
                    throw refuse("两次输入的密码不一致");
                }
                user.put("user_pwd", pwd);
                return "";
            }
            case "user/account":
                for (String key : new String[]{"account", "name", "qq"}) {
                    if (f.getOrDefault(key, "").isEmpty()) {
                        throw refuse("请填写完整的支付宝信息");
                    }
                    user.put("zfb_" + key, f.get(key));
                }
                return "";
            case "user/cash":
                return cash(user, num(f.get("coin")), f.get("type"));
            case "user/cash_log":
                return page(user.getJSONArray("cash_log"), f);
            case "app/image": {
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(f.getOrDefault("image", ""));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0) {
                    throw refuse("图片上传失败");
                }
                String imagePath = "images/" + (files.size() + 1) + ".png";
                files.put(imagePath, image);
                JSONObject bean = new JSONObject();
                bean.put("path", imagePath);
                bean.put("url", base + imagePath);
                return bean;
            }
            case "game/history": {
                List<JSONObject> played = new ArrayList<>();
                for (Object id : user.getJSONArray("played")) {
                    played.add(game(find(games, g -> id.equals(g.getIntValue("game_id"))), base));
                }
                return page(played, f);
            }
            case "game/play": {
                JSONObject game = gameOf(f);
                game.put("week_click", game.getIntValue("week_click") + 1);
                game.put("playCount", game.getIntValue("playCount") + 1);
                JSONArray played = user.getJSONArray("played");
                played.remove(Integer.valueOf(game.getIntValue("game_id")));
                played.add(0, game.getIntValue("game_id"));
                return "";
            }
            case "coin/start": {
                JSONObject reward = newReward(user, "2", data.getIntValue("game_coin"));
                reward.put("game_id", gameOf(f).getIntValue("game_id"));
                return coinInfo(reward);
            }
            case "coin/rp_start":
                return coinInfo(newReward(user, "4", data.getIntValue("red_packet_coin")));
            case "coin/end":
                reward(user, f).put("ended", true);
                return "";
            case "coin/ad_show": {
                JSONObject reward = reward(user, f);
                reward.put("ads", reward.getIntValue("ads") + 1);
                return "";
            }
            case "coin/check":
                return coinInfo(reward(user, f));
            case "coin/video_done":
                if ("1".equals(f.get("commitVideo"))) {
                    reward(user, f).put("watched", true);
                }
                return "";
            case "coin/double": {
                JSONObject reward = reward(user, f);
                if (!reward.getBooleanValue("watched")) {
                    throw refuse("看完视频才能翻倍");
                }
                reward.put("double", "1".equals(f.get("isDouble")));
                return "";
            }
            case "coin/settle": {
                JSONObject reward = reward(user, f);
                if (reward.getBooleanValue("settled")) {
                    throw refuse("金币已领取");
                }
                int coin = reward.getIntValue("coin") * (reward.getBooleanValue("double") ? 2 : 1);
                reward.put("settled", true);
                award(user, coin);
                return String.valueOf(coin);
            }
            default:
                throw new Refusal(404, "未知接口：" + path);
        }
    }

    private JSONObject addUser(JSONObject user) {
        user.put("id", users.size() + 1);
        user.putIfAbsent("user_name", "游客" + (users.size() + 1));
        user.put("played", new JSONArray());
        user.put("cash_log", new JSONArray());
        user.put("coin_day", today());
        user.put("coin_week", week());
        users.add(user);
        return user;
    }

    private JSONObject login(JSONObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JSONObject bean = new JSONObject();
        bean.put("userId", String.valueOf(user.getIntValue("id")));
        bean.put("token", token);
        return bean;
    }

    private JSONObject user(String token) {
        if (token == null || token.isEmpty()) {
            throw new Refusal(401, "用户未登录，请重新登录！");
        }
        JSONObject user = tokens.get(token);
        if (user == null) {
            throw new Refusal(401, "用户登录过期，请重新登录！");
        }
        // Today's and this week's coins start again from 0 when the day or week turns.
        if (!today().equals(user.getString("coin_day"))) {
            user.put("coin_day", today());
            user.put("today_coin", 0);
        }
        if (!week().equals(user.getString("coin_week"))) {
            user.put("coin_week", week());
            user.put("week_coin", 0);
        }
        return user;
    }

    private static void award(JSONObject user, int coin) {
        for (String key : new String[]{"total_coin", "today_coin", "week_coin"}) {
            user.put(key, user.getIntValue(key) + coin);
        }
    }

    private JSONObject info(JSONObject user, String base) {
        JSONObject info = new JSONObject();
        info.put("user_name", user.getString("user_name"));
        String avatar = user.getString("avatar_url");
        info.put("avatar_url", avatar == null || avatar.startsWith("http") ? avatar : base + avatar);
        for (String key : new String[]{"total_coin", "today_coin", "week_coin"}) {
            info.put(key, user.getIntValue(key));
        }
        info.put("isBindTel", user.containsKey("tel") ? 1 : 0);
        info.put("isBindEmail", user.containsKey("email") ? 1 : 0);
        info.put("isBindPayment", user.containsKey("zfb_account") ? 1 : 0);
        info.put("isBindPwd", user.containsKey("user_pwd") ? 1 : 0);
        info.put("isSignin", today().equals(user.getString("sign_day")) ? 1 : 0);
        return info;
    }

    private JSONObject cash(JSONObject user, int coin, String type) {
        if (!"1".equals(type)) {
            throw refuse("不支持的提现方式");
        }
        if (!user.containsKey("zfb_account")) {
            throw refuse("请先绑定支付宝");
        }
        if (coin <= 0) {
            throw refuse("请输入正确的提现金额");
        }
        if (user.getIntValue("total_coin") < coin) {
            throw refuse("金币不足");
        }
        if (week().equals(user.getString("cash_week"))) {
            throw refuse("每周只能提现1次");
        }
        user.put("cash_week", week());
        user.put("total_coin", user.getIntValue("total_coin") - coin);
        int money = coin / data.getIntValue("coins_per_yuan");
        // The fee is a share of the money, in whole yuan.
        int fee = money * data.getIntValue("cash_fee_percent") / 100;
        JSONObject entry = new JSONObject();
        entry.put("account_name", user.getString("zfb_name"));
        entry.put("account_type", "支付宝");
        entry.put("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        entry.put("ex_money", String.valueOf(money));
        entry.put("handling_fee", String.valueOf(fee));
        entry.put("status", "审核中");
        user.getJSONArray("cash_log").add(0, entry);
        JSONObject result = new JSONObject();
        result.put("curr_coin", user.getIntValue("total_coin"));
        result.put("fee", fee);
        result.put("money", money);
        result.put("real_money", money - fee);
        return result;
    }

    private JSONObject newReward(JSONObject user, String type, int coin) {
        JSONObject reward = new JSONObject();
        reward.put("uuid", UUID.randomUUID().toString());
        reward.put("user", user.getIntValue("id"));
        reward.put("type", type);
        reward.put("coin", coin);
        rewards.put(reward.getString("uuid"), reward);
        return reward;
    }

    private JSONObject reward(JSONObject user, Map<String, String> f) {
        JSONObject reward = rewards.get(f.getOrDefault("uuid", ""));
        if (reward == null || reward.getIntValue("user") != user.getIntValue("id")) {
            throw refuse("无效的奖励");
        }
        return reward;
    }

    /** What a reward still offers: nothing once it is settled. */
    private static JSONObject coinInfo(JSONObject reward) {
        JSONObject info = new JSONObject();
        info.put("uuid", reward.getString("uuid"));
        info.put("coin", reward.getBooleanValue("settled") ? 0 : reward.getIntValue("coin"));
        return info;
    }

    private JSONObject gameOf(Map<String, String> f) {
        int id = num(f.get("gameId"));
        JSONObject game = find(games, g -> g.getIntValue("game_id") == id);
        if (game == null) {
            throw refuse("游戏不存在");
        }
        return game;
    }

    /** The games that pass, highest first by the given field, else in catalogue order. */
    private List<JSONObject> gamesBy(Predicate<JSONObject> filter, String sortKey, String base) {
        return games.stream().filter(filter)
                .sorted(sortKey == null ? (a, b) -> 0
                        : Comparator.comparingInt((JSONObject g) -> g.getIntValue(sortKey)).reversed())
                .map(g -> game(g, base)).collect(Collectors.toList());
    }

    /** A game as the app gets it, its download fields pointing at its package here. */
    private JSONObject game(JSONObject game, String base) {
        String zip = "games/" + game.getIntValue("game_id") + ".zip";
        JSONObject bean = (JSONObject) game.clone();
        bean.put("game_path", base + zip);
        bean.put("size", files.get(zip).length);
        return bean;
    }

    private JSONObject page(List<?> all, Map<String, String> f) {
        int size = num(f.get("pageSize")) > 0 ? num(f.get("pageSize")) : PAGE_SIZE;
        int page = Math.max(1, num(f.get("page")));
        JSONObject bean = new JSONObject();
        bean.put("curr_page", page);
        bean.put("total_page", (all.size() + size - 1) / size);
        bean.put("total", all.size());
        int end = Math.min(page * size, all.size());
        bean.put("list", all.subList(Math.min((page - 1) * size, end), end));
        return bean;
    }

    private JSONObject find(Predicate<JSONObject> filter) {
        return find(users, filter);
    }

    private static JSONObject find(List<JSONObject> list, Predicate<JSONObject> filter) {
        return list.stream().filter(filter).findFirst().orElse(null);
    }

    private static int num(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String week() {
        return LocalDate.now().with(DayOfWeek.MONDAY).toString();
    }

    /** A game's package: a zip with the page the app serves on the device. */
    private static byte[] zip(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
