/*
 * Stand-in for the app's backend (all its hosts): a small HTTP server on the loopback interface
 * for tests. It routes by path only (the host is ignored), serves the lists, pages and account
 * endpoints from the JSON files and HTML snippets in stubs/data, keeps users, sessions, purchases
 * and avatars in memory, and answers third-party payment (Alipay, WeChat) as unpaid. It is also
 * the HTTP proxy, so the pictures that Picasso and Glide fetch themselves come from it too.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * start builds one loopback HttpServer whose single handler passes every exchange to answer, which
 * asks route for a body and sends it with status 200 and a content type chosen by the body's Java
 * type. route normalises the path, tries its patterns in order, and builds the reply from the JSON
 * trees that reset loaded, through the helpers page, tips, find and result. All state is static
 * and shared by every request: the data trees, the session and image maps, and the matcher that is
 * and route share. login, buy and upload change that state in place, so their effects last until
 * reset is called again. start must run before any request arrives.
 */
public class BackendStub {

    /**
     * Rows per page for tip, article and purchase lists; page p holds rows p*3 to p*3+2.
     */
    private static final int PAGE = 3;
    /**
     * Rows per page of the message list, which also reports totalPage from this size.
     */
    private static final int SMS_PAGE = 5;
    /**
     * A fixed PNG image, served for every picture path that has no uploaded image under it.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mN44WOLFTEMLQkANqRcQVuS2/0AAAAASUVORK5CYII=");

    /**
     * Created once by start; it stays null until then and is the guard against starting a second
     * server.
     */
    private static HttpServer server;
    private static String origin;
    private static JsonObject draws, experts, matches, news, misc;
    /**
     * tips and users are arrays of objects matched by their "id" strings; buy and upload change
     * the user objects in place, so balances, gifts, purchases and avatars last until reset.
     */
    private static JsonArray tips, users;
    /**
     * Session id from the PHPSESSID cookie to the user's id, filled by login and read by upload.
     */
    private static final Map<String, String> sessions = new HashMap<>();
    /**
     * Uploaded avatars by path; its size numbers the next upload.
     */
    private static final Map<String, byte[]> images = new HashMap<>();
    /**
     * Matcher of the last is call; route reads its groups right after the test that matched, and
     * route being synchronized keeps another request from replacing it in between.
     */
    private static Matcher m;

    /**
     * Later calls reuse the running server and its data, but each call sets the system properties
     * again and returns the same origin.
     */
    public static synchronized String start() {
        if (server == null) {
            // Loads the data before the server exists, so the first request already finds it.
            reset();
            try {
                // Port 0 lets the system pick a free port; only the loopback address is bound.
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // One context at "/" receives every path; all routing happens in route.
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    answer(ex);
                }
            });
            server.start();
            origin = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        // Publishes the origin as okgo.server and makes this server the HTTP proxy for clients
        // that read the standard proxy properties.
        System.setProperty("okgo.server", origin);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return origin;
    }

    /** Reloads users, balances, purchases and lists from the data files; forgets sessions and avatars. */
    public static synchronized void reset() {
        draws = json("draws.json").getAsJsonObject();
        experts = json("experts.json").getAsJsonObject();
        matches = json("matches.json").getAsJsonObject();
        news = json("news.json").getAsJsonObject();
        misc = json("misc.json").getAsJsonObject();
        tips = json("tips.json").getAsJsonArray();
        users = json("users.json").getAsJsonArray();
        // Clearing sessions logs every client out: a cookie kept from before then finds no user,
        // and upload answers "2".
        sessions.clear();
        images.clear();
    }

    private static String file(String name) {
        try {
            // The data directory comes from the stubs.data property, by default stubs/data
            // relative to the working directory; a missing file becomes a RuntimeException.
            File dir = new File(System.getProperty("stubs.data", "stubs/data"));
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonElement json(String name) {
        return JsonParser.parseString(file(name));
    }

    private static void answer(HttpExchange ex) throws IOException {
        Object body;
        // Any RuntimeException in route, such as a missing key or a number that won't parse,
        // becomes the body "0"; the status is 200 in every case.
        try {
            body = route(ex);
        } catch (RuntimeException e) {
            body = "0";
        }
        byte[] out;
        String type;
        // Only the picture route returns byte[]; JSON trees get a JSON type, and every string
        // (pages, "0", messages) is sent as text/html.
        if (body instanceof byte[]) {
            out = (byte[]) body;
            type = "image/png";
        } else {
            out = body.toString().getBytes(StandardCharsets.UTF_8);
            type = body instanceof JsonElement ? "application/json; charset=utf-8" : "text/html; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /**
     * Splits on & and URL-decodes each value but not the key, so "a=x%20y" gives a → "x y"; a pair
     * with no = or with an empty key is dropped, a repeated key keeps its last value, and null
     * input leaves into unchanged.
     */
    private static Map<String, String> params(String s, Map<String, String> into) throws IOException {
        if (s == null) return into;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return into;
    }

    /**
     * The whole path must match (matches, not find); the matcher stays in m for reading groups.
     */
    private static boolean is(String path, String regex) {
        m = Pattern.compile(regex).matcher(path);
        return m.matches();
    }

    /**
     * Truncates a number that may carry a fraction: "2.9" gives 2, null or "" gives 0; text that
     * is not a number throws, which answer turns into "0".
     */
    private static int num(String s) {
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    /**
     * Returns a JsonElement, String or byte[] for answer. Query and form parameters are merged
     * into q, the form winning on a shared name, while form keeps the form fields alone for login.
     * The first pattern that matches decides the reply, and a path matching none gives "0".
     */
    private static synchronized Object route(HttpExchange ex) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery(), new HashMap<String, String>());
        Map<String, String> form = new HashMap<String, String>();
        if ("POST".equals(ex.getRequestMethod())) {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // read gives -1 at the end of the body; it gives 0 only for an empty buffer, which b
            // never is.
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            q.putAll(params(new String(buf.toByteArray(), StandardCharsets.UTF_8), form));
        }
        // The raw path alone is used, so a proxied request's absolute URI routes by path and its
        // host is ignored; repeated slashes collapse, e.g. "//m_data//json/x" becomes
        // "/m_data/json/x".
        String p = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        // "/index.php?s=/XyHtml/ajax_index_json" is routed as "/XyHtml/ajax_index_json";
        // /index.php without s keeps its path, which the 客服中心 check below relies on.
        if (p.equals("/index.php") && q.containsKey("s")) p = q.get("s").replaceAll("/+", "/");

        // The captured name picks the draw list by its key in draws.
        if (is(p, "/m_data/json/lottery_(Ssq|D3|Cjdlt)_list\\.json")) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("msg", "成功");
            o.add("result", draws.get(m.group(1)));
            return o;
        }
        if (is(p, "/m_data/json/sms_list\\.json")) {
            JsonArray all = misc.getAsJsonArray("sms");
            // pageNo is 1-based here: missing, 0 or 1 all give the first page. Example: 12
            // messages give totalPage (12 + 4) / 5 = 3.
            JsonObject o = result(page(list(all), Math.max(num(q.get("pageNo")), 1) - 1, SMS_PAGE));
            o.addProperty("code", 200);
            o.addProperty("totalPage", (all.size() + SMS_PAGE - 1) / SMS_PAGE);
            return o;
        }
        if (is(p, "/m_data/json/expert\\.json")) return experts;
        // Expert id, then a 0-based page of 3 of that expert's tips in file order.
        if (is(p, "/m_data/json/expert_(\\d+)_(\\d+)\\.json")) {
            return result(page(tips("expert_id", m.group(1)), num(m.group(2)), PAGE));
        }
        if (is(p, "/m_data/json/(ssq|d3|dlt)_(\\d+)\\.json")) {
            // The path says d3 while the tips store the type "3d".
            String type = m.group(1).equals("d3") ? "3d" : m.group(1);
            return result(page(tips("type", type), num(m.group(2)), PAGE));
        }
        if (is(p, "/m_data/shouzhu/shouzhu\\.json")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : matches.getAsJsonArray("leagues")) {
                // A copy, so the count "c" (that league's tips, as a string) never enters the
                // stored data.
                JsonObject league = e.getAsJsonObject().deepCopy();
                league.addProperty("c", String.valueOf(tips("lid", league.get("id").getAsString()).size()));
                out.add(league);
            }
            return result(out);
        }
        // dlist holds every distinct result date in file order, whatever date was asked, while the
        // rows are only those of the asked date; an empty date gives no rows but the full date
        // list.
        if (is(p, "/index\\.php/XyJingcai/kaijiang_list/d/([^/]*)")) {
            JsonArray out = new JsonArray();
            LinkedHashSet<String> dates = new LinkedHashSet<>();
            for (JsonElement e : matches.getAsJsonArray("results")) {
                String d = e.getAsJsonObject().get("d").getAsString();
                dates.add(d);
                if (d.equals(m.group(1))) out.add(e);
            }
            JsonObject o = result(out);
            JsonArray dlist = new JsonArray();
            for (String d : dates) dlist.add(d);
            o.add("dlist", dlist);
            return o;
        }
        if (is(p, "/Jingcai/lists/lid/([^/]+).*")) {
            // An unknown league id answers "0"; a known one gets all its tips as a single page.
            if (find(matches.getAsJsonArray("leagues"), "id", m.group(1)) == null) return "0";
            List<JsonObject> all = tips("lid", m.group(1));
            return result(page(all, 0, all.size()));
        }
        if (is(p, "/XyHtml/ajax_article_json_list/atype/([^/]*)/p/(\\d+)")) {
            return result(page(articles(m.group(1)), num(m.group(2)), PAGE));
        }
        if (is(p, "/XyHtml/ajax_index_json")) return home();
        if (is(p, "/XyHtml/ajax_atype_json")) return result(news.get("atype"));
        // Walks bought from last to first, so the latest purchase is row 0 of page 0; an unknown
        // user gets an empty result.
        if (is(p, "/index\\.php/XyJingcai/(lotto|jingcai)ArticleList/user_id/([^/]*)/\\w+/1/p/(\\d+)")) {
            List<JsonObject> out = new ArrayList<>();
            JsonObject u = find(users, "id", m.group(2));
            if (u != null) {
                JsonArray bought = u.getAsJsonArray("bought");
                for (int i = bought.size() - 1; i >= 0; i--) {
                    JsonObject t = find(tips, "id", bought.get(i).getAsString());
                    // Keeps a tip when having a lid agrees with asking for jingcai: tips with a
                    // lid are 竞彩 purchases, those without are lottery ones.
                    if (t.has("lid") == m.group(1).equals("jingcai")) out.add(t);
                }
            }
            return result(page(out, num(m.group(3)), PAGE));
        }
        if (is(p, "/json/vip\\.json")) return result(misc.get("vip"));
        if (is(p, "/json/user/info\\.do")) return result(misc.get("daili"));
        if (is(p, "/login")) {
            // The credentials come in the POST form body only.
            for (JsonElement e : users) {
                JsonObject u = e.getAsJsonObject();
                // Both mobile and pwd must match; the first matching user wins.
                if (u.get("mobile").getAsString().equals(form.get("username")) && u.get("pwd").getAsString().equals(form.get("pwd"))) {
                    // A random 32-character hex session id, sent as the PHPSESSID cookie, by which
                    // upload finds the user.
                    String sid = UUID.randomUUID().toString().replace("-", "");
                    sessions.put(sid, u.get("id").getAsString());
                    ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; Path=/");
                    return buyer(u);
                }
            }
            return "0";
        }
        if (is(p, "/sso/xinyiupHeadImg")) return upload(ex, q.get("imgPath"));
        if (is(p, "/index\\.php/XyJingcai/buyArticle")) return buy(q);
        if (is(p, "/(XyHtml|Jingcai)/tjarticle(?:html)?/id/(\\d+)/userid/([^/]*).*")) {
            JsonObject t = find(tips, "id", m.group(2));
            if (t == null) return "0";
            JsonObject u = find(users, "id", m.group(3));
            String price = t.get("price").getAsString();
            // Open when free (price "0") or already bought by this user; an unknown userid sees
            // only free tips in full.
            boolean open = price.equals("0") || u != null && has(u.getAsJsonArray("bought"), t.get("id"));
            JsonObject expert = find(experts.getAsJsonArray("result"), "id", t.get("expert_id").getAsString());
            // The chosen template gets the expert's name, the price and the tip text in place of
            // its placeholders.
            String body = file(open ? "tip.html" : "teaser.html").replace("{expert}", expert.get("name").getAsString())
                    .replace("{price}", price).replace("{content}", t.get("text").getAsString());
            return html(t.get("title").getAsString(), body);
        }
        if (is(p, "/XyHtml/article/id/([^/]+)/userid/.*")) return article(news.getAsJsonArray("articles"), m.group(1));
        if (is(p, "/app/article/view\\.do")) return article(news.getAsJsonArray("views"), q.get("id"));
        // /index.php with m=Article and no s is the 客服中心 page.
        if (p.equals("/index.php") && "Article".equals(q.get("m"))) return html("客服中心", file("kefu.html"));
        // Any path with a picture extension, such as an uploaded /upload/head/10001_1.png or a
        // picture fetched through the proxy; a path with no upload gets the fixed PNG.
        if (is(p, ".*\\.(png|jpg|jpeg|gif)")) return images.containsKey(p) ? images.get(p) : PNG;
        return "0";
    }

    private static JsonObject home() {
        // Channels, banner, hot and sources come straight from news; zuixin and the per-lottery
        // rows are built below.
        JsonObject r = new JsonObject();
        r.add("channel_info", news.get("channels"));
        r.add("banner_info", news.get("banner"));
        // The first three articles of all numbered types; fewer than three makes subList throw,
        // which answer turns into "0".
        List<JsonObject> zuixin = new ArrayList<>(articles("0").subList(0, PAGE));
        JsonObject ad = new JsonObject();
        ad.addProperty("id", "0");
        ad.addProperty("title", "广告");
        ad.addProperty("top", 3);
        // The ad goes at index 2, so the rows are article 0, article 1, the ad, article 2; a
        // zuixin in news.json replaces this list.
        zuixin.add(2, ad);
        r.add("zuixin", news.has("zuixin") ? news.get("zuixin") : page(zuixin, 0, zuixin.size()));
        // Each row: response key, tip type, key in draws; the issue comes from the first draw of
        // that list.
        String[][] kinds = {{"ssq", "ssq", "Ssq"}, {"d3", "3d", "D3"}, {"dlt", "dlt", "Cjdlt"}};
        for (String[] k : kinds) {
            r.add(k[0], page(tips("type", k[1]), 0, PAGE));
            r.add(k[0] + "_issue", draws.getAsJsonArray(k[2]).get(0).getAsJsonObject().get("issue"));
        }
        r.add("hot", news.get("hot"));
        r.add("from_info", news.get("from"));
        return result(r);
    }

    /** The articles of one type; "0" (最新) is every news type (the numbered ones). */
    private static List<JsonObject> articles(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list(news.getAsJsonArray("articles"))) {
            String t = a.get("type").getAsString();
            // && binds before ||: a type equal to the request, or any all-digit type when "0" is
            // asked.
            if (t.equals(type) || type.equals("0") && t.matches("\\d+")) out.add(a);
        }
        return out;
    }

    /**
     * Answers "2" without a session cookie that login issued, "3" when imgPath is missing, not
     * Base64 or empty once decoded; otherwise stores the image and sets the user's logopath.
     */
    private static Object upload(HttpExchange ex, String img) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        Matcher c = Pattern.compile("PHPSESSID=(\\w+)").matcher(cookie == null ? "" : cookie);
        String uid = c.find() ? sessions.get(c.group(1)) : null;
        if (uid == null) return "2";
        byte[] png;
        try {
            // The MIME decoder skips line breaks, so Base64 split over lines decodes; a null img
            // throws here and also gives "3".
            png = Base64.getMimeDecoder().decode(img);
        } catch (RuntimeException e) {
            return "3";
        }
        if (png.length == 0) return "3";
        // Numbered by the count of all stored images, not per user: the first upload since reset
        // is _1, the second _2, whoever sends it.
        String path = "/upload/head/" + uid + "_" + (images.size() + 1) + ".png";
        images.put(path, png);
        JsonObject u = find(users, "id", uid);
        u.addProperty("logopath", path);
        return buyer(u);
    }

    /** payway 0 = wallet, 1 = Alipay, 2 = WeChat (PayWayDialog); the article's or the VIP level's own price is charged. */
    private static Object buy(Map<String, String> q) {
        JsonObject u = find(users, "id", q.get("user_id"));
        if (u == null) return "请登录";
        boolean vip = "vip".equals(q.get("type"));
        JsonObject t = vip ? null : find(tips, "id", q.get("article_id"));
        if (!vip && t == null) return "0";
        JsonArray bought = u.getAsJsonArray("bought");
        // A tip already bought comes back without a second charge.
        if (!vip && has(bought, t.get("id"))) return buyer(u);
        // A VIP price is read from the key "price" plus the level, e.g. level 2 reads price2.
        int price = (vip ? misc.getAsJsonObject("vip").get("price" + num(q.get("level"))) : t.get("price")).getAsInt();
        JsonObject gift = null;
        for (JsonElement e : u.getAsJsonArray("gift")) {
            JsonObject g = e.getAsJsonObject();
            // Only an unused gift (isuse 0) with the given gift_id counts; the last such one in
            // the list wins.
            if (g.get("id").getAsString().equals(q.get("gift_id")) && g.get("isuse").getAsInt() == 0) gift = g;
        }
        // Example: price 10 and gift yuer 4 give use 4 and due 6; any payway but 0 then gets
        // "未支付", while payway 0 with money 20 leaves 14 and the gift at 0, marked used. A gift
        // covering the whole price makes due 0, so any payway goes through.
        int use = gift == null ? 0 : Math.min(gift.get("yuer").getAsInt(), price);
        int due = price - use;
        if (due > 0 && num(q.get("payway")) != 0) return "未支付";
        int money = u.get("money").getAsInt();
        if (money < due) return "余额不足";
        u.addProperty("money", money - due);
        if (gift != null) {
            gift.addProperty("yuer", gift.get("yuer").getAsInt() - use);
            gift.addProperty("isuse", 1);
        }
        // A VIP level never drops: buying a lower level keeps the higher one, though its price is
        // still charged.
        if (vip) u.addProperty("level", Math.max(u.get("level").getAsInt(), num(q.get("level"))));
        else bought.add(t.get("id"));
        return buyer(u);
    }

    private static JsonObject buyer(JsonObject u) {
        // A deep copy, so removing pwd and bought leaves the stored user whole.
        JsonObject b = u.deepCopy();
        b.remove("pwd");
        b.remove("bought");
        return result(b);
    }

    private static String article(JsonArray items, String id) {
        // A missing id gives "0"; the text goes into one paragraph inside page.html.
        JsonObject a = find(items, "id", id);
        if (a == null) return "0";
        return html(a.get("title").getAsString(), "<p>" + a.get("text").getAsString() + "</p>");
    }

    private static String html(String title, String body) {
        // page.html gets the title, then the body, in place of {title} and {body}.
        return file("page.html").replace("{title}", title).replace("{body}", body);
    }

    private static JsonObject result(JsonElement r) {
        // Every JSON reply but the draw lists, the expert list and the message list has this
        // {"result": …} shape.
        JsonObject o = new JsonObject();
        o.add("result", r);
        return o;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        // Every element must be an object, or getAsJsonObject throws.
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> tips(String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(tips)) {
            // Compares string forms, so 5 and "5" are equal; tips without the key are skipped.
            if (t.has(key) && t.get(key).getAsString().equals(value)) out.add(t);
        }
        return out;
    }

    /** Page p (0-based) of n rows, without the full text ("text") of tips and articles. */
    private static JsonArray page(List<JsonObject> all, int p, int n) {
        JsonArray out = new JsonArray();
        // Copies each row so removing text leaves the stored data whole. Example: 7 rows in pages
        // of 3: page 0 holds rows 0 to 2, page 2 only row 6, and page 3 is empty.
        for (int i = p * n; i < Math.min(all.size(), p * n + n); i++) {
            JsonObject o = all.get(i).deepCopy();
            o.remove("text");
            out.add(o);
        }
        return out;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            // The first element whose key, read as a string, equals value, or null when none does;
            // every element must have the key.
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean has(JsonArray a, JsonElement id) {
        for (JsonElement e : a) {
            // Compares as strings, so an id stored as a number still matches its string form.
            if (e.getAsString().equals(id.getAsString())) return true;
        }
        return false;
    }
}
