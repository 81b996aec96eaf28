package com.ixdatia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that
 * answers the {@code tv_api.php?mod=tv&ac=<X>} calls of BasicService, records the log calls
 * ({@code api.php}, {@code ac=add}, play and click reports), serves a small mp4 for every video,
 * a small mp3 for every song and a small update file, and answers the in-house cashier's pay calls
 * as unpaid. Answers are computed
 * from the request, from the catalogue data file (catalogue.json beside this file, read again when
 * it changes) and from what earlier requests left (users, codes, favourites, play records,
 * orders). The data file holds no VIP user and no valid redeem code; every order stays unpaid.
 * Start: {@code StandInServer.start("http://127.0.0.1:18089/")}, or run {@code main} with that
 * address.
 */
public class StandInServer {
    public static final Path DATA_FILE = Paths.get("stubs/com/ixdatia/server/catalogue.json");
    private static final Path MEDIA_FILE = Paths.get("stubs/com/ixdatia/server/sample.mp4");
    private static final Path SONG_FILE = Paths.get("stubs/com/ixdatia/server/sample.mp3");

    /** The app's WeChat app id, as WeiXinUtils names it. */
    private static final String WX_APP_ID = "YOUR_WEIXIN_APP_ID";

    private final HttpServer server;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private JsonObject data;
    private long dataStamp = -1;

    /** Users by token; each user is a JSON object in the form UserInfo reads. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Verification codes sent, by phone. */
    public final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** QR login tickets of get_code: login_token to the token of the user who scanned, or "". */
    public final Map<String, String> loginTickets = new ConcurrentHashMap<>();
    /** Favourite vids and played vids, newest last, by user token. */
    public final Map<String, LinkedHashSet<String>> favourites = new ConcurrentHashMap<>();
    public final Map<String, LinkedHashSet<String>> plays = new ConcurrentHashMap<>();
    /** Orders by number; "status" stays "unpaid". */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Every log call: path and query. */
    public final List<String> logs = new CopyOnWriteArrayList<>();
    /** Where users, favourites and play records are kept from one start to the next; null: for this run only. */
    private Path stateFile;

    private StandInServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private static StandInServer running;

    /**
     * Starts the stand-in on the port of baseUrl (which must name 127.0.0.1), or hands back the one
     * this process already runs there.
     */
    public static synchronized StandInServer start(String baseUrl) throws IOException {
        if (running == null || !running.baseUrl.equals(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")) {
            running = new StandInServer(baseUrl);
        }
        return running;
    }

    /**
     * Keeps users, favourites and play records in file from one start to the next, as a server
     * keeps them (the start command's kept storage), taking up what an earlier start left there;
     * stop writes them back, as the start command keeps the app's storage when it ends.
     */
    public void keepIn(Path file) throws IOException {
        stateFile = file;
        if (!Files.exists(file)) return;
        JsonObject state = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        state.getAsJsonObject("users").entrySet().forEach(e -> users.put(e.getKey(), e.getValue().getAsJsonObject()));
        java.lang.reflect.Type sets = new TypeToken<Map<String, LinkedHashSet<String>>>() { }.getType();
        favourites.putAll(gson.fromJson(state.get("favourites"), sets));
        plays.putAll(gson.fromJson(state.get("plays"), sets));
    }

    private void keep() throws IOException {
        if (stateFile == null) return;
        JsonObject state = new JsonObject();
        state.add("users", gson.toJsonTree(users));
        state.add("favourites", gson.toJsonTree(favourites));
        state.add("plays", gson.toJsonTree(plays));
        Files.writeString(stateFile, gson.toJson(state));
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "http://127.0.0.1:18089/");
        System.out.println("stand-in backend on " + (args.length > 0 ? args[0] : "http://127.0.0.1:18089/"));
    }

    public void stop() {
        synchronized (StandInServer.class) {
            if (running == this) running = null;
        }
        server.stop(0);
        try {
            keep();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    q.putAll(query(new String(body, StandardCharsets.UTF_8)));
                } else if (body.length > 0) {
                    q.put("body_bytes", String.valueOf(body.length));
                }
            }
            if (path.startsWith("/media/") && path.endsWith(".mp4") && video(path.substring(7, path.length() - 4)) != null) {
                send(exchange, 200, "video/mp4", Files.readAllBytes(MEDIA_FILE));
            } else if (path.startsWith("/media/") && path.endsWith(".mp3")
                    && find(data().getAsJsonObject("music").getAsJsonArray("list"), "mp3id", path.substring(7, path.length() - 4)) != null) {
                send(exchange, 200, "audio/mpeg", Files.readAllBytes(SONG_FILE));
            } else if (path.startsWith("/media/pic/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", picture(path));
            } else if (path.equals("/files/update.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", updateFile());
            } else if (path.equals("/vip/qrImage")) {
                send(exchange, 200, "image/png", qrImage(url("wxpub?key=" + q.getOrDefault("key", ""))));
            } else if (path.equals("/wxpub")) {
                send(exchange, 200, "application/json", gson.toJson(scan(q)).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("api.php") || path.startsWith("/vip/") || path.startsWith("/user/")
                    || path.startsWith("/supplier/") || path.startsWith("/activeCode/") || path.equals("/getVipPayByChannel")) {
                JsonObject answer = path.equals("/tv_api.php") ? answer(q) : other(path, q);
                send(exchange, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The backend's calls, by ac. */
    private JsonObject answer(Map<String, String> q) {
        JsonObject d = data();
        String ac = q.getOrDefault("ac", "");
        String vid = q.get("vid");
        JsonObject user = users.get(q.getOrDefault("token", ""));
        String token = user == null ? null : user.get("token").getAsString();
        switch (ac) {
            case "start":
                return ok(d.get("start"));
            case "index_tab": {
                JsonArray tabs = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("tabs")) {
                    tabs.add(pick(e.getAsJsonObject(), "tab_id", "name", "pic"));
                }
                return ok(tabs);
            }
            case "index": {
                JsonArray index = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("videos")) {
                    JsonObject v = e.getAsJsonObject();
                    JsonObject item = pick(v, "vip");
                    item.addProperty("type", "1");
                    item.addProperty("id", v.get("vid").getAsString());
                    item.addProperty("title", v.get("title").getAsString());
                    item.addProperty("big_pic", url("media/pic/" + v.get("vid").getAsString() + ".png"));
                    index.add(item);
                }
                return ok(index);
            }
            case "get_tab": {
                JsonObject tab = find(d.getAsJsonArray("tabs"), "tab_id", q.get("tab_id"));
                if (tab == null) return error(1, "栏目不存在");
                JsonObject tabData = new JsonObject();
                JsonArray homeBlocks = new JsonArray();
                if (tab.has("home_block")) {
                    for (JsonElement e : tab.getAsJsonArray("home_block")) {
                        JsonObject block = e.getAsJsonObject().deepCopy();
                        block.addProperty("tab_id", tab.get("tab_id").getAsString());
                        block.addProperty("pic", url(block.get("pic").getAsString()));
                        // Type 2 plays its content: the address of the video, which the tile and the player open.
                        if ("2".equals(block.get("type").getAsString())) block.addProperty("content", url(block.get("content").getAsString()));
                        homeBlocks.add(block);
                    }
                }
                JsonArray blocks = new JsonArray();
                for (JsonElement e : tab.getAsJsonArray("blocks")) {
                    JsonObject block = block(e.getAsJsonObject(), tab.get("tab_id").getAsString(), user);
                    if (block.has("is_show_more") && "1".equals(block.get("is_show_more").getAsString())) {
                        // The row ends with a "more" tile, which opens the block's full list.
                        JsonObject more = new JsonObject();
                        more.addProperty("is_show_more", "1");
                        more.addProperty("title", "查看更多");
                        more.addProperty("pic", block.get("pic").getAsString());
                        more.addProperty("vip", "0");
                        block.getAsJsonArray("videos").add(more);
                    }
                    blocks.add(block);
                }
                tabData.add("home_block", homeBlocks);
                tabData.add("block", blocks);
                return ok(tabData);
            }
            case "get_block_list": {
                for (JsonElement t : d.getAsJsonArray("tabs")) {
                    JsonObject block = find(t.getAsJsonObject().getAsJsonArray("blocks"), "id", q.get("block_id"));
                    if (block != null) {
                        JsonObject full = block(block, t.getAsJsonObject().get("tab_id").getAsString(), user);
                        JsonObject more = new JsonObject();
                        JsonObject info = pick(full, "id", "name", "type", "stype", "tab_id", "is_show_more", "num", "pic");
                        info.addProperty("target_type", full.get("stype").getAsString());
                        info.addProperty("is_showtitle", "1");
                        more.add("info", info);
                        more.add("lists", full.get("videos"));
                        return ok(more);
                    }
                }
                return error(1, "模块不存在");
            }
            case "get_card_list": {
                JsonObject card = find(d.getAsJsonArray("cards"), "cardid", q.get("cardid"));
                if (card == null) return error(1, "卡片不存在");
                JsonObject more = new JsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("id", card.get("cardid").getAsString());
                info.addProperty("name", card.get("name").getAsString());
                info.addProperty("type", "2");
                info.addProperty("stype", "1");
                info.addProperty("is_showtitle", "1");
                more.add("info", info);
                more.add("lists", videos(card.getAsJsonArray("videos"), user));
                return ok(more);
            }
            case "video_info": {
                JsonObject v = videoInfo(vid, user);
                return v == null ? error(1, "视频不存在") : ok(v);
            }
            case "mp4": {
                if (video(vid) == null) return error(1, "视频不存在");
                JsonObject source = new JsonObject();
                source.addProperty("cdn_source", "standin");
                source.addProperty("define", 1);
                source.addProperty("timeout", "0");
                source.addProperty("url", url("media/" + vid + ".mp4"));
                JsonArray sd = new JsonArray();
                sd.add(source);
                JsonObject mp4 = new JsonObject();
                // A second CDN's copy, last in order: the player's source setting can put it first.
                JsonObject ucloud = source.deepCopy();
                ucloud.addProperty("cdn_source", "ucloud");
                ucloud.addProperty("url", url("media/" + vid + ".mp4?cdn=ucloud"));
                JsonArray pd = new JsonArray();
                pd.add(ucloud);
                mp4.add("sd", sd);
                mp4.add("hd", new JsonArray());
                mp4.add("pd", pd);
                return ok(mp4);
            }
            case "related_video_new": {
                JsonObject v = video(vid);
                if (v == null) return error(1, "视频不存在");
                JsonArray same = new JsonArray();
                JsonArray byAuthor = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("videos")) {
                    JsonObject other = e.getAsJsonObject();
                    if (other.get("vid").getAsString().equals(vid)) continue;
                    if (other.get("category").equals(v.get("category"))) same.add(other.get("vid"));
                    if (other.get("username").equals(v.get("username"))) byAuthor.add(other.get("vid"));
                }
                JsonArray cards = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("cards")) {
                    JsonObject card = e.getAsJsonObject();
                    if (!card.getAsJsonArray("videos").contains(new JsonPrimitive(vid))) continue;
                    JsonObject entry = new JsonObject();
                    entry.addProperty("cardid", card.get("cardid").getAsString());
                    entry.addProperty("name", card.get("name").getAsString());
                    entry.addProperty("title", card.get("name").getAsString());
                    entry.addProperty("pic", url("media/pic/" + card.get("cardid").getAsString() + ".png"));
                    cards.add(entry);
                }
                JsonArray rows = new JsonArray();
                rows.add(row("card", "作品卡片", cards));
                rows.add(row("video", "相关推荐", videos(same, user)));
                rows.add(row("daren", v.get("username").getAsString(), videos(byAuthor, user)));
                return ok(rows);
            }
            case "get_playlist_video": {
                JsonObject playlist = find(d.getAsJsonArray("playlists"), "pid", q.get("pid"));
                if (playlist == null) return error(1, "专辑不存在");
                JsonObject album = new JsonObject();
                album.addProperty("name", playlist.get("name").getAsString());
                album.addProperty("pic", url("media/pic/" + playlist.get("pid").getAsString() + ".png"));
                album.add("videos", videos(playlist.getAsJsonArray("videos"), user));
                return ok(album);
            }
            case "get_collection": {
                JsonObject collection = find(d.getAsJsonArray("collections"), "cid", q.get("cid"));
                if (collection == null) return error(1, "合集不存在");
                JsonArray titles = new JsonArray();
                for (JsonElement pid : collection.getAsJsonArray("playlists")) {
                    JsonObject playlist = find(d.getAsJsonArray("playlists"), "pid", pid.getAsString());
                    JsonObject title = new JsonObject();
                    title.addProperty("id", pid.getAsString());
                    title.addProperty("title", playlist.get("name").getAsString());
                    title.addProperty("pic", url("media/pic/" + pid.getAsString() + ".png"));
                    title.addProperty("vip", playlist.get("vip").getAsString());
                    titles.add(title);
                }
                return ok(titles);
            }
            case "search_relate_video": {
                JsonObject hot = new JsonObject();
                JsonObject words = new JsonObject();
                words.addProperty("name", "热门搜索");
                words.add("list", d.get("hot_words"));
                hot.add("hot_search", words);
                hot.add("hot_top", row("2", "热门视频", videos(d.getAsJsonArray("hot_top"), user)));
                return ok(hot);
            }
            case "search":
                return search(q, user);
            case "get_history":
                return page(played(q.get("diu"), token, q.get("search_key")), q.get("page"), true, user, true);
            case "fav_list": {
                if (user == null) return error(1, "请先登录");
                List<String> favs = new ArrayList<>(favourites.getOrDefault(token, new LinkedHashSet<>()));
                Collections.reverse(favs);
                return page(favs, q.get("endid"), false, user, false);
            }
            case "add_fav":
            case "del_fav":
            case "delall_fav": {
                if (user == null) return error(1, "请先登录");
                if (!ac.equals("delall_fav") && video(vid) == null) return error(1, "视频不存在");
                LinkedHashSet<String> favs = favourites.computeIfAbsent(token, k -> new LinkedHashSet<>());
                synchronized (favs) {
                    if (ac.equals("delall_fav")) favs.clear();
                    favs.remove(vid);
                    if (ac.equals("add_fav")) favs.add(vid);
                }
                return ok(null);
            }
            case "video_play":
            case "video_click": {
                logs.add("tv_api.php?" + q);
                if (video(vid) == null) return error(1, "视频不存在");
                if (ac.equals("video_play")) {
                    LinkedHashSet<String> played = plays.computeIfAbsent(token != null ? token : "diu:" + q.getOrDefault("diu", ""), k -> new LinkedHashSet<>());
                    synchronized (played) {
                        played.remove(vid);
                        played.add(vid);
                    }
                }
                return ok(null);
            }
            case "add":
                logs.add("tv_api.php?" + q);
                return q.containsKey("body_bytes") ? ok(null) : error(1, "没有日志文件");
            case "get_verify_code": {
                String phone = q.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) return error(1, "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                verifyCodes.put(phone, code);
                System.out.println("stand-in: verify code " + code + " sent to " + phone);
                return ok(null);
            }
            case "phone_login": {
                String phone = q.getOrDefault("phone", "");
                String code = verifyCodes.get(phone);
                if (code == null || !code.equals(q.get("verify_code"))) return error(1, "验证码错误");
                verifyCodes.remove(phone);
                JsonObject phoneUser = userBy("openid", "phone" + phone);
                if (phoneUser == null) phoneUser = newUser("phone" + phone, "用户" + phone.substring(7), "");
                return ok(phoneUser);
            }
            case "bind_user":
            case "bind_user_openid": {
                String openid = q.getOrDefault("openid", "");
                if (openid.isEmpty()) return error(1, "缺少openid");
                JsonObject bound = userBy("openid", openid);
                if (bound == null) {
                    bound = newUser(openid, q.getOrDefault("name", ""), q.getOrDefault("avatar", ""));
                }
                if (q.containsKey("unionid")) bound.addProperty("unionid", q.get("unionid"));
                return ok(bound);
            }
            case "user_info": {
                JsonObject found = userBy("openid", q.getOrDefault("openid", ""));
                return found == null || q.getOrDefault("openid", "").isEmpty() ? error(1, "用户不存在") : ok(found);
            }
            case "check_unicom": {
                // The Unicom box's user, found or made by the operator's user id; the operator's
                // subscriptions cannot be asked here, so the user holds no VIP.
                String unicomId = q.getOrDefault("user_id", "");
                if (unicomId.isEmpty()) return error(1, "非联通用户");
                JsonObject unicom = userBy("openid", "lt" + unicomId);
                return ok(unicom != null ? unicom : newUser("lt" + unicomId, "联通用户", ""));
            }
            case "get_code": {
                String loginToken = q.getOrDefault("login_token", "");
                if (loginToken.isEmpty()) return error(1, "缺少login_token");
                JsonObject product = q.containsKey("product_id") && !q.get("product_id").isEmpty()
                        ? find(d.getAsJsonArray("products"), "id", q.get("product_id")) : null;
                loginTickets.putIfAbsent(loginToken, "");
                JsonObject urlBean = new JsonObject();
                urlBean.addProperty("name", product == null ? "微信扫码登录" : product.get("name").getAsString());
                urlBean.addProperty("price", product == null ? "" : product.get("real_price").getAsString());
                urlBean.addProperty("url", url("wxpub?login_token=" + loginToken));
                return ok(urlBean);
            }
            case "get_user_status": {
                String scanned = loginTickets.get(q.getOrDefault("login_token", ""));
                if (scanned == null) return error(1, "登录凭证无效");
                JsonObject status = new JsonObject();
                JsonObject scanner = users.get(scanned);
                status.addProperty("is_login", scanner == null ? 0 : 1);
                status.addProperty("status", "unpaid");
                if (scanner != null) {
                    for (String key : new String[]{"token", "openid", "name", "avatar", "overtime"}) {
                        status.add(key, scanner.get(key));
                    }
                    status.addProperty("remaindays", Integer.parseInt(scanner.get("remaindays").getAsString()));
                }
                return ok(status);
            }
            case "viplistinfo":
            case "viplistinfo_ali": {
                JsonArray products = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("products")) {
                    JsonObject product = e.getAsJsonObject().deepCopy();
                    product.addProperty("pic", url(product.get("pic").getAsString()));
                    product.addProperty("qrcode", url("wxpub?product_id=" + product.get("id").getAsString()));
                    products.add(product);
                }
                return ok(products);
            }
            case "create_order":
            case "create_subscription": {
                JsonObject product = find(d.getAsJsonArray("products"), "id", q.get("product_id"));
                if (product == null) return error(1, "商品不存在");
                String fen = String.valueOf(Math.round(Double.parseDouble(product.get("real_price").getAsString()) * 100));
                if (q.containsKey("real_price") && parse(q.get("real_price"), -1) != Long.parseLong(fen)) {
                    return error(1, "价格不符");
                }
                String orderNo = "SI" + System.currentTimeMillis() + random.nextInt(1000);
                JsonObject order = new JsonObject();
                order.addProperty("order_no", orderNo);
                order.addProperty("product_id", product.get("id").getAsString());
                order.addProperty("product_name", product.get("name").getAsString());
                order.addProperty("price", fen);
                order.addProperty("pay_amount", fen);
                order.addProperty("goods_id", product.get("id").getAsString());
                order.addProperty("goods_name", product.get("name").getAsString());
                order.addProperty("cp_order_id", orderNo);
                order.addProperty("tradeid", orderNo);
                order.addProperty("callback_url", url("tv_api.php?mod=tv&ac=order_status&orderno=" + orderNo));
                order.addProperty("notify_url", url("tv_api.php?mod=tv&ac=order_status&orderno=" + orderNo));
                order.addProperty("app_user_id", token == null ? "" : user.get("uid").getAsString());
                order.addProperty("distribution_channels", q.getOrDefault("channel", ""));
                order.addProperty("status", "unpaid");
                // The QR screens' pay page for the order (WeChat native or Alipay by pay_type).
                order.addProperty("code_url", url("wxpub?orderno=" + orderNo + "&pay_type=" + q.getOrDefault("pay_type", "")));
                orders.put(orderNo, order);
                if (ac.equals("create_order")) return ok(order);
                JsonObject subscription = new JsonObject();
                // The signing's number, which the screens show and poll as the order's number.
                subscription.addProperty("userno", orderNo);
                subscription.addProperty("entrusturl", url("wxpub?orderno=" + orderNo));
                return ok(subscription);
            }
            case "order_status": {
                JsonObject order = orders.get(q.getOrDefault("orderno", ""));
                if (order == null) return error(1, "订单不存在");
                return ok(pick(order, "status"));
            }
            case "get_activity_conf": {
                String position = q.getOrDefault("position", "");
                for (JsonElement e : d.getAsJsonArray("activities")) {
                    JsonObject activity = e.getAsJsonObject();
                    if (List.of(activity.get("position_ids").getAsString().split(",")).contains(position)) {
                        JsonObject info = activity.deepCopy();
                        info.addProperty("pic", url(info.get("pic").getAsString()));
                        // An offer to a signed-in user stays in "my welfare" until it is taken.
                        if (user != null && find(user.getAsJsonArray("welfare"), "activity_id", info.get("activity_id").getAsString()) == null) {
                            if (!user.has("welfare")) user.add("welfare", new JsonArray());
                            user.getAsJsonArray("welfare").add(pick(activity, "activity_id", "name", "type", "val", "last_time"));
                        }
                        return ok(info);
                    }
                }
                // No activity here: a success without data (the screens then offer their exit dialog).
                return ok(null);
            }
            case "get_my_welfare":
                if (user == null) return error(1, "请先登录");
                return ok(user.has("welfare") ? user.get("welfare") : new JsonArray());
            case "save_code": {
                if (user == null) return error(1, "请先登录");
                String code = q.getOrDefault("code", "");
                for (JsonElement e : d.getAsJsonArray("redeem_codes")) {
                    JsonObject redeem = e.getAsJsonObject();
                    if (redeem.get("code").getAsString().equals(code) && !redeem.has("used_by")) {
                        redeem.addProperty("used_by", token);
                        addVipDays(user, redeem.get("days").getAsInt());
                        JsonObject taken = find(user.getAsJsonArray("welfare"), "activity_id", q.get("activity_id"));
                        if (taken != null) user.getAsJsonArray("welfare").remove(taken);
                        return ok(null);
                    }
                }
                return error(1, "兑换码无效");
            }
            case "get_signature": {
                JsonObject signature = new JsonObject();
                String nonce = Long.toHexString(random.nextLong());
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                signature.addProperty("appid", WX_APP_ID);
                signature.addProperty("noncestr", nonce);
                signature.addProperty("scope", "snsapi_login");
                signature.addProperty("timestamp", timestamp);
                signature.addProperty("sign", Integer.toHexString((nonce + timestamp).hashCode()));
                return ok(signature);
            }
            case "update": {
                if (!d.has("update")) return ok(null);
                JsonObject update = d.getAsJsonObject("update").deepCopy();
                update.addProperty("url", url("files/update.apk"));
                update.addProperty("size", String.valueOf(updateFile().length));
                return ok(update);
            }
            case "tv_music": {
                if (user == null) {
                    JsonObject waiting = new JsonObject();
                    waiting.addProperty("status", 0);
                    return ok(waiting);
                }
                JsonObject music = new JsonObject();
                music.addProperty("status", 1);
                music.addProperty("sequence", d.getAsJsonObject("music").get("sequence").getAsString());
                JsonArray list = new JsonArray();
                for (JsonElement e : d.getAsJsonObject("music").getAsJsonArray("list")) {
                    JsonObject song = e.getAsJsonObject().deepCopy();
                    song.addProperty("url", url("media/" + song.get("mp3id").getAsString() + ".mp3"));
                    list.add(song);
                }
                music.add("music", list);
                return ok(music);
            }
            default:
                return error(1, "未知接口 " + ac);
        }
    }

    /** The log server's calls (api.php) are recorded; the cashier's calls are answered unpaid. */
    private JsonObject other(String path, Map<String, String> q) {
        logs.add(path.substring(1) + "?" + q);
        if (path.equals("/api.php")) {
            System.out.println("stand-in log: " + path.substring(1) + " ac=" + q.get("ac") + q.entrySet().stream()
                    .filter(e -> !e.getValue().isEmpty() && !List.of("mod", "ac", "time", "hash").contains(e.getKey()))
                    .map(e -> " " + e.getKey() + "=" + e.getValue()).collect(java.util.stream.Collectors.joining()));
            return ok(null);
        }
        JsonObject result = new JsonObject();
        switch (path) {
            case "/vip/productPayStatus": {
                JsonObject status = new JsonObject();
                status.addProperty("status", 0);
                status.addProperty("is_scan", 0);
                status.addProperty("notification", 0);
                result.add("data", status);
                break;
            }
            case "/activeCode/active":
                result.addProperty("code", 400);
                result.addProperty("msg", "激活码无效");
                return result;
            case "/user/loginStatus": {
                JsonObject status = new JsonObject();
                status.addProperty("login_status", 0);
                result.add("data", status);
                break;
            }
            case "/vip/productList": {
                // The data file's VIP products, in the cashier's shape (prices in fen).
                JsonArray list = new JsonArray();
                for (JsonElement e : data().getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject(), item = new JsonObject();
                    item.addProperty("product_id", p.get("id").getAsString());
                    item.addProperty("vip_id", p.get("id").getAsString());
                    item.addProperty("card_title", p.get("name").getAsString());
                    item.addProperty("focus_img", url(p.get("pic").getAsString()));
                    item.addProperty("focus_out_img", url(p.get("pic").getAsString()));
                    item.addProperty("original_price", Math.round(p.get("price").getAsDouble() * 100));
                    item.addProperty("sale_price", Math.round(p.get("real_price").getAsDouble() * 100));
                    item.addProperty("pay_type", "wechat");
                    item.addProperty("tag", p.get("discount").getAsString());
                    item.addProperty("tag_color", "#FF8800");
                    list.add(item);
                }
                result.add("data", list);
                break;
            }
            case "/vip/productQrCode": {
                JsonObject qr = new JsonObject();
                String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                qr.addProperty("key", key);
                qr.addProperty("qr_url", url("vip/qrImage?key=" + key)); // the cashier shows it as an image
                qr.addProperty("expire_time", 300); // seconds from now
                result.add("data", qr);
                break;
            }
            default:
                result.add("data", new JsonObject());
        }
        result.addProperty("code", 200);
        result.addProperty("msg", "ok");
        return result;
    }

    /** The page the QR code of get_code names: opening it (as a phone would) logs a WeChat user in. */
    private JsonObject scan(Map<String, String> q) {
        String loginToken = q.getOrDefault("login_token", "");
        if (!loginTickets.containsKey(loginToken)) return error(1, "二维码已失效");
        String openid = q.getOrDefault("openid", "scan" + loginToken);
        JsonObject scanner = userBy("openid", openid);
        if (scanner == null) scanner = newUser(openid, q.getOrDefault("name", "微信用户"), "");
        loginTickets.put(loginToken, scanner.get("token").getAsString());
        return ok(scanner);
    }

    private JsonObject search(Map<String, String> q, JsonObject user) {
        String key = q.getOrDefault("search_key", "").trim().toUpperCase();
        String word = q.getOrDefault("query_word", "");
        String category = q.getOrDefault("category", "");
        if (key.isEmpty()) return error(1, "请输入搜索词");
        List<JsonObject> found = new ArrayList<>();
        LinkedHashSet<String> categories = new LinkedHashSet<>();
        LinkedHashSet<String> sug = new LinkedHashSet<>();
        // A chosen suggestion (query_word) comes first: the app's result pages search by sug's first entry.
        if (!word.isEmpty()) sug.add(word);
        for (JsonElement e : data().getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            String title = v.get("title").getAsString();
            if (!initials(title).contains(key) && !title.toUpperCase().contains(key)) continue;
            sug.add(title);
            if (!word.isEmpty() && !title.contains(word)) continue;
            categories.add(v.get("category").getAsString());
            if (!category.isEmpty() && !category.equals("0") && !category.equals(v.get("category").getAsString())) continue;
            found.add(v);
        }
        if (!q.containsKey("query_word") && q.containsKey("page")) {
            return page(ids(found), q.get("page"), true, user, false);
        }
        // Nothing found is a success without data: the search screen shows its empty state then.
        if (found.isEmpty()) return ok(null);
        JsonObject result = new JsonObject();
        result.add("result", videos(gson.toJsonTree(ids(found)).getAsJsonArray(), user));
        result.add("category", gson.toJsonTree(categories));
        result.add("sug", gson.toJsonTree(sug));
        return ok(result);
    }

    /**
     * One page of vids (given newest first): by page number (1 on) when byPage, else after the
     * record id endid. Each entry's id is its record id, so a page's last id is the next endid.
     */
    private JsonObject page(List<String> vids, String from, boolean byPage, JsonObject user, boolean asTab) {
        int size = data().get("page_size").getAsInt();
        int start = byPage ? Math.max(0, (parse(from, 1) - 1) * size) : parse(from, 0);
        JsonArray items = new JsonArray();
        for (int i = start; i < vids.size() && items.size() < size; i++) {
            JsonObject v = videoInfo(vids.get(i), user);
            v.addProperty("id", String.valueOf(i + 1));
            items.add(v);
        }
        JsonObject answer = ok(items);
        if (asTab) {
            JsonObject block = new JsonObject();
            block.addProperty("id", "history");
            block.addProperty("name", "观看记录");
            block.addProperty("type", "2");
            block.addProperty("stype", "1");
            block.add("videos", items);
            JsonArray blocks = new JsonArray();
            blocks.add(block);
            JsonObject tabData = new JsonObject();
            tabData.add("block", blocks);
            answer = ok(tabData);
        }
        answer.addProperty("pagesize", size);
        answer.addProperty("endid", items.size() == 0 ? "" : items.get(items.size() - 1).getAsJsonObject().get("id").getAsString());
        return answer;
    }

    /** A user's (or, logged out, a device's) played vids, newest first, matching searchKey if given. */
    private List<String> played(String diu, String token, String searchKey) {
        List<String> vids = new ArrayList<>();
        for (String vid : plays.getOrDefault(token != null ? token : "diu:" + (diu == null ? "" : diu), new LinkedHashSet<>())) {
            JsonObject v = video(vid);
            if (v == null) continue;
            String title = v.get("title").getAsString();
            if (searchKey == null || searchKey.isEmpty() || initials(title).contains(searchKey.toUpperCase()) || title.contains(searchKey)) {
                vids.add(0, vid);
            }
        }
        return vids;
    }

    /** A block of a tab with its entries filled in as VideoInfo: videos, playlists or collections. */
    private JsonObject block(JsonObject block, String tabId, JsonObject user) {
        JsonObject full = pick(block, "id", "name", "type", "stype", "is_show_more");
        full.addProperty("tab_id", tabId);
        full.addProperty("target_type", block.get("stype").getAsString());
        full.addProperty("pic", url("media/pic/" + block.get("id").getAsString() + ".png"));
        JsonArray entries = new JsonArray();
        if (block.has("videos")) {
            entries = videos(block.getAsJsonArray("videos"), user);
        }
        for (String kind : new String[]{"playlists", "collections"}) {
            if (!block.has(kind)) continue;
            boolean playlist = kind.equals("playlists");
            for (JsonElement id : block.getAsJsonArray(kind)) {
                JsonObject source = find(data().getAsJsonArray(kind), playlist ? "pid" : "cid", id.getAsString());
                if (source == null) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty(playlist ? "pid" : "cid", id.getAsString());
                entry.addProperty("title", source.get("name").getAsString());
                entry.addProperty("name", source.get("name").getAsString());
                entry.addProperty("pic", url("media/pic/" + id.getAsString() + ".png"));
                entry.addProperty("vip", source.has("vip") ? source.get("vip").getAsString() : "0");
                entries.add(entry);
            }
        }
        full.addProperty("num", String.valueOf(entries.size()));
        full.add("videos", entries);
        return full;
    }

    private JsonObject row(String type, String name, JsonArray list) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("name", name);
        row.addProperty("f_module", type);
        row.add("list", list);
        return row;
    }

    private JsonArray videos(JsonArray vids, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement id : vids) {
            JsonObject v = videoInfo(id.getAsString(), user);
            if (v != null) list.add(v);
        }
        return list;
    }

    private JsonObject videoInfo(String vid, JsonObject user) {
        JsonObject v = video(vid);
        if (v == null) return null;
        JsonObject info = v.deepCopy();
        info.remove("category");
        info.addProperty("pic", url("media/pic/" + vid + ".png"));
        info.addProperty("name", v.get("title").getAsString());
        boolean fav = user != null && favourites.getOrDefault(user.get("token").getAsString(), new LinkedHashSet<>()).contains(vid);
        info.addProperty("is_fav", fav ? "1" : "0");
        return info;
    }

    private JsonObject video(String vid) {
        return vid == null ? null : find(data().getAsJsonArray("videos"), "vid", vid);
    }

    /** A new user; its uid is a user number, shown after the name in my space. */
    private JsonObject newUser(String openid, String name, String avatar) {
        JsonObject user = new JsonObject();
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(users.size());
        user.addProperty("id", String.valueOf(users.size() + 1));
        user.addProperty("uid", String.valueOf(100001 + users.size()));
        user.addProperty("openid", openid);
        user.addProperty("unionid", "");
        user.addProperty("name", name);
        user.addProperty("nickname", name);
        user.addProperty("avatar", avatar);
        user.addProperty("headimgurl", avatar);
        user.addProperty("token", token);
        user.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        user.addProperty("authorization", "0");
        user.addProperty("remaindays", "0");
        user.addProperty("overtime", "");
        user.addProperty("member_type", "0");
        users.put(token, user);
        return user;
    }

    /** Adds VIP days to a user; reached by a valid redeem code (none in the data file). */
    public void addVipDays(JsonObject user, int days) {
        int left = Integer.parseInt(user.get("remaindays").getAsString()) + days;
        user.addProperty("remaindays", String.valueOf(left));
        user.addProperty("authorization", left > 0 ? "1" : "0");
        user.addProperty("overtime", String.valueOf(System.currentTimeMillis() / 1000 + left * 86400L));
    }

    private JsonObject userBy(String field, String value) {
        for (JsonObject user : users.values()) {
            if (user.get(field).getAsString().equals(value)) return user;
        }
        return null;
    }

    /** The catalogue, read again whenever the data file changes. */
    public synchronized JsonObject data() {
        try {
            long stamp = Files.getLastModifiedTime(DATA_FILE).toMillis();
            if (data == null || stamp != dataStamp) {
                data = JsonParser.parseString(new String(Files.readAllBytes(DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
                dataStamp = stamp;
            }
            return data;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    /** A small apk-shaped zip naming the version of the update. */
    private byte[] updateFile() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry entry = new ZipEntry("version.txt");
                entry.setTime(0); // the same bytes on every request
                zip.putNextEntry(entry);
                zip.write(data().getAsJsonObject("update").get("version").getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Upper-case pinyin initials of the Chinese characters of text; other characters as they are. */
    static String initials(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = c >= '\u4e00' && c <= '\u9fa5' ? PinyinHelper.toHanyuPinyinStringArray(c) : null;
            out.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return out.toString().toUpperCase();
    }

    private static List<String> ids(List<JsonObject> videos) {
        List<String> ids = new ArrayList<>();
        for (JsonObject v : videos) ids.add(v.get("vid").getAsString());
        return ids;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        if (array == null || value == null) return null;
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            if (from.has(field)) out.add(field, from.get(field));
        }
        return out;
    }

    private String url(String path) {
        return path.startsWith("http") ? path : baseUrl + path;
    }

    private static int parse(String number, int fallback) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static JsonObject ok(JsonElement datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        if (datas != null) answer.add("datas", datas);
        return answer;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A picture of a video, block, card or playlist (media/pic/<id>.png): one plain colour, a colour an id, so that tiles tell apart. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = image.createGraphics();
        paint.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 256f, 0.5f, 0.6f));
        paint.fillRect(0, 0, image.getWidth(), image.getHeight());
        paint.dispose();
        return png(image);
    }

    /** A PNG of the QR code of text, as the cashier's pay backend serves it. */
    private static byte[] qrImage(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            return png(image);
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
