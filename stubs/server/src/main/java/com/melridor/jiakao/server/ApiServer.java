/*
 * STAND-IN for the app's API server (not the real one, which is not available). Written from the
 * app's callers (loader.*, the presenters), answering the calls of loader/ApiService.java: the
 * JDK's HttpServer and Gson, state in memory, seeded from the class-path resource seed.json. Everything is computed from the
 * request; pay orders stay unpaid and activation codes are refused (billing and licence stand-in):
 * only test code may change the public state (mark an Order paid, make a User VIP).
 * Run: java -cp <classes>:<resources>:gson.jar com.melridor.jiakao.server.ApiServer [port]
 */
package com.melridor.jiakao.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class ApiServer {
    public static final int DEFAULT_PORT = 8090;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    // ---- state; public so that test code can inspect and change it ----
    /** Users by phone. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Signed-in tokens: token -> phone. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The last SMS code "sent" to each phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Pay orders by prepayId; only test code sets {@link Order#paid}. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    public final List<JfRecord> jfRecords = new CopyOnWriteArrayList<>();
    /** The rest of seed.json (version, ad, chapters, questions, news, prices, ...). */
    public final Seed seed;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final Map<Integer, Question> questionsById = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        for (User u : seed.users) users.put(u.phone, u);
        messages.addAll(seed.messages);
        jfRecords.addAll(seed.jf);
        Map<Integer, NewsClass> classes = new HashMap<>();
        for (NewsClass c : seed.newsClasses) classes.put(c.id, c);
        for (News n : seed.news) {
            n.classTitle = classes.get(n.classId).title;
            n.classTitleColor = classes.get(n.classId).color;
        }
        for (Question q : seed.questions) {
            if (q.audioList == null) q.audioList = new ArrayList<>();
            for (int i = 0; i < 4; i++) if (q.type <= 1 && (q.answer & (16 << i)) != 0) { q.radioIndex = i; break; }
            questionsById.put(q.id, q);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on port (0 = any free port). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("API stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String query = ex.getRequestURI().getRawQuery();
            String path = ex.getRequestURI().getRawPath();
            System.out.println(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            Map<String, String> params = new HashMap<>();
            parseForm(query, params);
            if ("POST".equals(ex.getRequestMethod())) parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = params.get("token");
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            if (path.startsWith("/page/")) {
                String html = page(path.substring(6));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Resp resp;
            synchronized (this) {
                try {
                    resp = route(path.substring(1), new Req(ex.getRequestMethod(), params, token, base));
                } catch (NumberFormatException e) {
                    resp = fail("参数错误");
                }
            }
            JsonElement json = absolute(gson.toJsonTree(resp), base);
            send(ex, resp == NOT_FOUND ? 404 : 200, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Resp NOT_FOUND = fail("接口不存在");

    private Resp route(String path, Req r) {
        switch (path) {
            case "ad": return ok(seed.launcher);
            case "version":
                return seed.version.code > r.intParam("code", 0) ? ok(seed.version) : fail("已是最新版本");
            case "kad": return kad(r.intParam("km", 1));
            case "zjs": return zjs(r);
            case "questions": return questions(r);
            case "code": return code(r.param("phone"));
            case "login": return login(r);
            case "register": return register(r);
            case "user": case "settings": return settings(r, path.equals("settings"));
            case "jihuo": return fail("激活码无效");
            case "price": return price(r.param("phone"));
            case "pay": return pay(r);
            case "order": return order(r);
            case "messages":
                return ok(page(sorted(messages, m -> m.id, true), m -> m.id, true, r.intParam("lastId", 0), r.intParam("size", 20)));
            case "message": {
                for (Message m : messages) if (m.id == r.intParam("id", 0)) return ok(m);
                return fail("消息不存在");
            }
            case "newmessage": {
                Message newest = null;
                for (Message m : messages) if (m.id > r.intParam("lastId", 0) && (newest == null || m.id > newest.id)) newest = m;
                return newest == null ? fail("没有新消息") : ok(newest);
            }
            case "qr": return qr(r);
            case "jf": return jf(r);
            case "userjf": return "POST".equals(r.method) ? exchange(r) : userJf(r);
            case "team": case "team1": case "team2": return team(r, path.equals("team"));
            case "newslist":
                return ok(page(sorted(seed.news, n -> n.id, true), n -> n.id, true, r.intParam("lastId", 0), r.intParam("size", 20)));
            case "news": {
                for (News n : seed.news) if (n.id == r.intParam("id", 0)) return ok(n);
                return fail("资讯不存在");
            }
            default: return NOT_FOUND;
        }
    }

    // ---- subjects and questions ----

    private Resp kad(int km) {
        List<News> infos = new ArrayList<>();
        for (News n : sorted(seed.news, n -> n.id, true)) if (n.rec && (n.km == 0 || n.km == km)) infos.add(n);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ads", seed.ads);
        data.put("infos", infos);
        return ok(data);
    }

    private Resp zjs(Req r) {
        int km = r.intParam("km", 1), model = r.intParam("model", 3);
        if (model != 2 && model != 3 && model != 4 && model != 8) return fail("参数错误");
        List<Section> list = new ArrayList<>();
        for (Section s : model == 3 ? seed.chapters : seed.categories) if (s.km == km && (model == 3 || s.model == model)) list.add(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Section s : page(sorted(list, s -> s.id, false), s -> s.id, false, r.intParam("lastId", 0), r.intParam("size", 20))) {
            int count = 0;
            for (Question q : seed.questions) if (q.km == km && inSection(q, model, s.id)) count++;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s.id);
            row.put("name", s.name);
            row.put("count", count);
            rows.add(row);
        }
        return ok(rows);
    }

    private static boolean inSection(Question q, int model, int id) {
        if (model == 3) return q.chapter == id;
        for (int c : q.cats) if (c == id) return true;
        return false;
    }

    private Resp questions(Req r) {
        int km = r.intParam("km", 1), model = r.intParam("model", 1), item = r.intParam("item", 0);
        List<Question> bank = new ArrayList<>();
        for (Question q : sorted(seed.questions, q -> q.id, false)) if (q.km == km) bank.add(q);
        List<Question> out = new ArrayList<>();
        switch (model) {
            case 1: out = bank; break;
            case 2: case 3: case 4: case 8:
                for (Question q : bank) if (inSection(q, model, item)) out.add(q);
                break;
            case 5:
                out = new ArrayList<>(bank);
                Collections.shuffle(out, random);
                out = new ArrayList<>(out.subList(0, Math.min(km == 1 ? 100 : 50, out.size())));
                break;
            case 6: case 7:
                for (String id : r.param("ids").split(",")) {
                    Question q = id.trim().isEmpty() ? null : questionsById.get(Integer.parseInt(id.trim()));
                    if (q != null) out.add(q);
                }
                break;
            default: return fail("参数错误");
        }
        return ok(out);
    }

    // ---- account ----

    private Resp code(String phone) {
        if (!PHONE.matcher(phone).matches()) return fail("手机号不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return new Resp(true, "验证码已发送", null);
    }

    private Resp login(Req r) {
        String phone = r.param("phone"), pass = r.param("pass");
        User u = users.get(phone);
        if ("code".equals(r.param("model"))) {
            if (pass.isEmpty() || !pass.equals(smsCodes.get(phone))) return fail("验证码错误");
            smsCodes.remove(phone);
            if (u == null) return new Resp(true, "请完善个人信息", null);
        } else {
            if (u == null) return fail("用户不存在");
            if (!u.pass.equals(pass)) return fail("密码错误");
        }
        return new Resp(true, "登录成功", userInfo(u, newToken(u)));
    }

    private Resp register(Req r) {
        String phone = r.param("phone"), name = r.param("name").trim(), regtg = r.param("regtg").trim();
        if (!PHONE.matcher(phone).matches()) return fail("手机号不正确");
        if (users.containsKey(phone)) return fail("手机号已注册");
        if (name.isEmpty()) return fail("请输入姓名");
        if (r.param("pass").isEmpty()) return fail("请输入密码");
        if (!regtg.isEmpty() && !users.containsKey(regtg)) return fail("推荐人不存在");
        User u = new User();
        for (User o : users.values()) u.id = Math.max(u.id, o.id);
        u.id++;
        u.phone = phone;
        u.name = name;
        u.pass = r.param("pass");
        u.sex = r.intParam("sex", 1);
        u.type = r.intParam("type", 2);
        u.regtg = regtg;
        u.time = now();
        users.put(phone, u);
        return new Resp(true, "注册成功", userInfo(u, newToken(u)));
    }

    private Resp settings(Req r, boolean save) {
        User u = auth(r);
        if (u == null) return fail("请先登录");
        if (save) {
            if (r.param("name").trim().isEmpty()) return fail("请输入姓名");
            u.name = r.param("name").trim();
            u.sex = r.intParam("sex", u.sex);
            u.type = r.intParam("type", u.type);
            if (!r.param("pass").isEmpty()) u.pass = r.param("pass");
        }
        return new Resp(true, save ? "保存成功" : "", userInfo(u, r.token));
    }

    // ---- VIP ----

    private Resp price(String phone) {
        User ref = null;
        if (!phone.trim().isEmpty()) {
            ref = users.get(phone.trim());
            if (ref == null) return fail("推荐人不存在");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Price p : seed.prices) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p.id);
            item.put("name", p.name);
            item.put("price", priceOf(p, ref));
            item.put("oldPrice", p.price);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("code", ref == null ? "" : ref.phone);
        data.put("codeName", ref == null ? "" : ref.name);
        return ok(data);
    }

    private double priceOf(Price p, User referrer) {
        double v = referrer == null ? p.price : Math.max(0.01, p.price - seed.referrerDiscount);
        return Math.round(v * 100) / 100.0;
    }

    private Resp pay(Req r) {
        User u = auth(r);
        if (u == null) return fail("请先登录");
        Price option = null;
        for (Price p : seed.prices) if (p.id == r.intParam("id", 0)) option = p;
        if (option == null) return fail("套餐不存在");
        String code = r.param("code").trim();
        User ref = code.isEmpty() ? null : users.get(code);
        if (!code.isEmpty() && ref == null) return fail("推荐人不存在");
        Order o = new Order();
        o.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        o.phone = u.phone;
        o.optionId = option.id;
        o.price = priceOf(option, ref);
        o.code = code;
        orders.put(o.prepayId, o);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", "wx-stand-in");
        pay.put("partnerid", "1900000001");
        pay.put("prepayid", o.prepayId);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", UUID.randomUUID().toString().replace("-", ""));
        return new Resp(true, "订单已创建", pay);
    }

    private Resp order(Req r) {
        Order o = orders.get(r.param("prepayId"));
        if (o == null) return fail("订单不存在");
        if (!o.paid) return fail("订单未支付");
        User u = users.get(o.phone);
        // The order was marked paid (only test code does that): the bought option applies.
        int type = o.optionId;
        if (u.vip && (u.viptype == 3 || (u.viptype != o.optionId && o.optionId != 3))) type = 3;
        u.vip = true;
        u.viptype = type;
        String token = o.phone.equals(tokens.get(r.token)) ? r.token : newToken(u);
        return new Resp(true, "支付成功", userInfo(u, token));
    }

    // ---- messages, promotion, points, team ----

    private Resp qr(Req r) {
        User u = auth(r);
        if (u == null) return fail("请先登录");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", r.base + "page/register?tg=" + u.phone);
        data.put("remark", "page/tg");
        data.put("requestCode", u.phone);
        return ok(data);
    }

    private Resp jf(Req r) {
        User u = auth(r);
        if (u == null) return fail("请先登录");
        List<JfRecord> mine = new ArrayList<>();
        for (JfRecord j : jfRecords) if (u.phone.equals(j.phone)) mine.add(j);
        return ok(page(sorted(mine, j -> j.id, true), j -> j.id, true, r.intParam("lastId", 0), r.intParam("size", 20)));
    }

    private Resp userJf(Req r) {
        User u = auth(r);
        if (u == null) return fail("请先登录");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("jf", jfFigures(u.phone)[0]);
        data.put("remark", seed.jfRemark);
        data.put("rules", seed.jfRules);
        return ok(data);
    }

    private Resp exchange(Req r) {
        User u = auth(r);
        if (u == null) return fail("请先登录");
        int jf = r.intParam("jf", 0);
        Rule rule = null;
        for (Rule x : seed.jfRules) if (x.id == r.intParam("type", 0)) rule = x;
        if (jf <= 0) return fail("兑换数量不正确");
        if (rule == null) return fail("请选择兑换方式");
        if (r.param("name").trim().isEmpty() || r.param("card").trim().isEmpty()) return fail("请填写姓名和账号");
        if (jf > jfFigures(u.phone)[0]) return fail("积分不足");
        addJf(u.phone, -jf, "兑换申请（" + rule.name + "）：" + r.param("card").trim());
        return new Resp(true, "兑换申请已提交", null);
    }

    private Resp team(Req r, boolean mine) {
        User u = auth(r);
        if (u == null) return fail("请先登录");
        User of = u;
        if (!mine) {
            of = null;
            for (User x : users.values()) if (x.id == r.intParam("id", 0)) of = x;
            if (of == null) return fail("成员不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User x : page(sorted(referrals(of.phone), x -> x.id, false), x -> x.id, false, r.intParam("lastId", 0), r.intParam("size", 20))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", x.id);
            row.put("name", x.name);
            row.put("phone", x.phone);
            row.put("count", referrals(x.phone).size());
            row.put("time", x.time);
            rows.add(row);
        }
        return ok(rows);
    }

    private List<User> referrals(String phone) {
        List<User> list = new ArrayList<>();
        for (User x : users.values()) if (phone.equals(x.regtg)) list.add(x);
        return list;
    }

    private void addJf(String phone, int jf, String remark) {
        JfRecord j = new JfRecord();
        for (JfRecord o : jfRecords) j.id = Math.max(j.id, o.id);
        j.id++;
        j.phone = phone;
        j.jf = jf;
        j.remark = remark;
        j.time = now();
        jfRecords.add(j);
    }

    /** {balance, earned in all, exchanged}. */
    private int[] jfFigures(String phone) {
        int[] f = new int[3];
        for (JfRecord j : jfRecords) {
            if (!phone.equals(j.phone)) continue;
            f[0] += j.jf;
            if (j.jf > 0) f[1] += j.jf;
            if (j.jf < 0) f[2] -= j.jf;
        }
        return f;
    }

    // ---- helpers ----

    private User auth(Req r) {
        String phone = r.token == null ? null : tokens.get(r.token);
        return phone == null ? null : users.get(phone);
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.phone);
        return token;
    }

    private Map<String, Object> userInfo(User u, String token) {
        int[] f = jfFigures(u.phone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", u.phone);
        m.put("name", u.name);
        m.put("sex", u.sex);
        m.put("type", u.type);
        m.put("typeName", seed.typeNames.getOrDefault(String.valueOf(u.type), "小车"));
        m.put("regtg", u.regtg);
        m.put("token", token);
        m.put("vip", u.vip);
        m.put("viptype", u.viptype);
        m.put("alljf", f[1]);
        m.put("todayjf", f[0]); // the points left: the app shows them as 余 and 剩余积分
        m.put("exchangejf", f[2]);
        return m;
    }

    interface Id<T> {
        int of(T t);
    }

    private static <T> List<T> sorted(List<T> list, Id<T> id, boolean newestFirst) {
        List<T> copy = new ArrayList<>(list);
        Comparator<T> c = (a, b) -> Integer.compare(id.of(a), id.of(b));
        copy.sort(newestFirst ? c.reversed() : c);
        return copy;
    }

    /** Rows after lastId (below it when newestFirst; 0 = from the start), at most size. */
    private static <T> List<T> page(List<T> sorted, Id<T> id, boolean newestFirst, int lastId, int size) {
        List<T> out = new ArrayList<>();
        for (T t : sorted) {
            if (out.size() >= (size > 0 ? size : 20)) break;
            if (lastId > 0 && (newestFirst ? id.of(t) >= lastId : id.of(t) <= lastId)) continue;
            out.add(t);
        }
        return out;
    }

    /** Turns the relative "files/..." and "page/..." strings of a reply into URLs on this host. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) en.setValue(absolute(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("files/") || s.startsWith("page/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    private static Resp ok(Object data) {
        return new Resp(true, "", data);
    }

    private static Resp fail(String msg) {
        return new Resp(false, msg, null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String page(String name) {
        Page pg = seed.pages.get(name);
        return pg == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + pg.title
                + "</title></head><body><h3>" + pg.title + "</h3>" + pg.body + "</body></html>";
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b = null;
        String type = null;
        if (name.matches("[\\w.-]+")) {
            if (name.endsWith(".png")) {
                type = "image/png";
                // ad.png: the portrait launch ad; ad_*: slider ads; others: question pictures
                b = name.equals("ad.png") ? Placeholders.png(name, 270, 480)
                        : name.startsWith("ad_") ? Placeholders.png(name, 320, 160) : Placeholders.png(name, 160, 100);
            } else if (name.endsWith(".wav")) {
                type = "audio/wav";
                b = Placeholders.wav(0.6);
            } else if (name.endsWith(".apk")) {
                type = "application/vnd.android.package-archive";
                b = "PK\u0003\u0004 API stand-in placeholder apk".getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.endsWith(".mp4")) {
                type = "video/mp4";
                b = Placeholders.mp4();
            }
        }
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, b);
    }

    // ---- data ----

    static final class Req {
        final String method, token, base;
        final Map<String, String> params;

        Req(String method, Map<String, String> params, String token, String base) {
            this.method = method;
            this.params = params;
            this.token = token;
            this.base = base;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int intParam(String name, int def) {
            String v = params.get(name);
            return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
        }
    }

    static final class Resp {
        final boolean success;
        final String msg;
        final Object data;

        Resp(boolean success, String msg, Object data) {
            this.success = success;
            this.msg = msg;
            this.data = data;
        }
    }

    public static class User {
        public int id, sex, type, viptype;
        public String phone, name, pass, regtg = "", time;
        public boolean vip;
    }

    public static class Order {
        public String prepayId, phone, code;
        public int optionId;
        public double price;
        /** Set only by test code (there is no payment provider here). */
        public boolean paid;
    }

    public static class Message {
        public int id;
        public String title, time, context;
    }

    public static class JfRecord {
        public int id, jf;
        public String phone, remark, time;
    }

    public static class Section {
        public int id, km, model;
        public String name;
    }

    public static class Audio {
        public int id;
        public String name, url;
    }

    public static class Question {
        public int id, km, chapter, type, answer, radioIndex, degree;
        public int[] cats;
        public String question, item1, item2, item3, item4;
        public String explains, url, videoUrl;
        public List<Audio> audioList;
    }

    public static class NewsClass {
        public int id;
        public String title, color;
    }

    public static class News {
        public int id, classId, km;
        public boolean rec;
        public String title, time, content, classTitle, classTitleColor;
    }

    public static class Ad {
        public String title, url, img;
    }

    public static class Price {
        public int id;
        public String name;
        public double price;
    }

    public static class Rule {
        public int id;
        public String name;
    }

    public static class Page {
        public String title, body;
    }

    public static class Version {
        public int code;
        public String name, url, context;
        public boolean forceUpdate;
    }

    public static class Launcher {
        public String img, url, title, color, text;
        public int duration;
    }

    public static class Seed {
        public Version version;
        public Launcher launcher;
        public List<User> users;
        public List<Message> messages;
        public List<JfRecord> jf;
        public List<Rule> jfRules;
        public String jfRemark;
        public double referrerDiscount;
        public Map<String, String> typeNames;
        public List<Section> chapters, categories;
        public List<Question> questions;
        public List<NewsClass> newsClasses;
        public List<News> news;
        public List<Ad> ads;
        public List<Price> prices;
        public Map<String, Page> pages;
    }
}
