// Stand-in for the app's backend, which cannot be had: a small HTTPS server on 127.0.0.1 that answers
// every path the app calls from its own in-memory state, seeded from stubs/backend-data.json.
package com.example.wby.facaizhu.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Backend {
    static final String DEFAULT_DATA = "stubs/backend-data.json";
    /**
     * The server's key and self-signed certificate for 127.0.0.1, made once with the JDK's keytool:
     * keytool -genkeypair -alias backend -keyalg EC -groupname secp256r1 -startdate 2020/01/01 -validity 36500
     *     -dname "CN=127.0.0.1" -ext san=ip:127.0.0.1 -storetype PKCS12 -keystore stubs/backend.p12
     *     -storepass facaizhu -keypass facaizhu
     */
    static final String KEYSTORE = "stubs/backend.p12";
    private static final String KEYSTORE_PASSWORD = "facaizhu";
    private static final String DENIED = "用户验证失败";
    private static final String CHARGE_DECLINED = "银行未扣款，支付网关拒绝了本次交易";
    private static final String CASH_DECLINED = "银行未付款，支付网关拒绝了本次交易";
    private static final String PHONE = "^1[3-9]\\d{9}$";
    private static final long DAY = 86400000L;
    private static final Pattern TIME = Pattern.compile("now(?:([+-]\\d+)d)?");
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** Plain HTTP on another port, for the pictures the app asks over http:// ({plainhost} in the data file). */
    private final HttpServer plain;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> smsByPhone = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private String lastSms;
    private boolean gatewayPays;
    private long seq = 100000;

    private static class Denied extends RuntimeException {
    }

    private Backend(String dataFile, int port) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(true)));
        server = https;
        plain = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8).replace("{host}", host())
                .replace("{plainhost}", "127.0.0.1:" + plain.getAddress().getPort());
        data = parse(text);
        Matcher img = Pattern.compile("127\\.0\\.0\\.1:\\d+/img/([^\";]+)").matcher(text);
        while (img.find()) {
            if (!images.containsKey(img.group(1))) {
                images.put(img.group(1), placeholder(img.group(1)));
            }
        }
        resolveTimes(data, System.currentTimeMillis());
        for (JsonObject u : list(data, "users")) {
            for (JsonObject inv : list(u, "investors")) {
                inv.addProperty("usersId", n(u, "id"));
                inv.addProperty("usernameHide", mask(s(u, "username")));
                if (!inv.has("fixedProductOpen")) {
                    inv.add("fixedProductOpen", snapshot(find(list(data, "products"), "id", s(inv, "productId"))));
                }
            }
        }
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        server.createContext("/", handler);
        plain.createContext("/", handler);
    }

    public static Backend start(String dataFile) throws IOException {
        return start(dataFile, 0);
    }

    public static Backend start(String dataFile, int port) throws IOException {
        trustCertificate();
        Backend backend = new Backend(dataFile == null ? DEFAULT_DATA : dataFile, port);
        backend.server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        backend.server.start();
        backend.plain.setExecutor(backend.server.getExecutor());
        backend.plain.start();
        return backend;
    }

    public String url() {
        return "https://" + host();
    }

    public void stop() {
        server.stop(0);
        plain.stop(0);
    }

    public synchronized String lastSms(String phone) {
        return smsByPhone.get(phone);
    }

    public synchronized String lastSms() {
        return lastSms;
    }

    /** The bank payment gateway behind recharge and withdraw declines until a test sets it to pay. */
    public synchronized void setGatewayPays(boolean pays) {
        gatewayPays = pays;
    }

    /** The live state (the seed data as requests changed it): a test reads it, or changes it between requests. */
    public synchronized JsonObject data() {
        return data;
    }

    public static void main(String[] args) throws IOException {
        String file = null;
        int port = 0;
        for (String arg : args) {
            if (arg.matches("\\d+")) {
                port = Integer.parseInt(arg);
            } else {
                file = arg;
            }
        }
        System.out.println(start(file, port).url());
    }

    private String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Makes this JVM's HTTPS clients trust the certificate: OkHttp reads the trust store properties
     * for each new client; HttpURLConnection (Picasso) keeps the default socket factory it made
     * first, so that is replaced.
     */
    private static void trustCertificate() throws IOException {
        System.setProperty("javax.net.ssl.trustStore", Paths.get(KEYSTORE).toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultSSLSocketFactory(tls(false).getSocketFactory());
    }

    /** A TLS context holding the keystore: as the server's key, or as the one trusted certificate. */
    private static SSLContext tls(boolean server) throws IOException {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(KEYSTORE))) {
                keys.load(in, KEYSTORE_PASSWORD.toCharArray());
            }
            SSLContext context = SSLContext.getInstance("TLS");
            if (server) {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, KEYSTORE_PASSWORD.toCharArray());
                context.init(kmf.getKeyManagers(), null, null);
            } else {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keys);
                context.init(null, tmf.getTrustManagers(), null);
            }
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** A solid light-coloured image, PNG or JPEG as its name says. */
    private static byte[] placeholder(String name) throws IOException {
        int w = 240;
        int h = 120;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, 0x808080 | (name.hashCode() & 0x7f7f7f));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/img/")) {
                synchronized (this) {
                    out = images.get(path.substring(5));
                }
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/app/")) {
                // The update package: unsigned bytes, which the app's signature check refuses to install.
                out = new byte[200 * 1024];
                type = "application/vnd.android.package-archive";
            } else {
                Map<String, JsonObject> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                Object reply;
                synchronized (this) {
                    reply = answer(path, form);
                }
                if (reply == null) {
                    status = 404;
                    reply = msg("error", "接口不存在");
                }
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(msg("error", "服务器内部错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // One request per connection: the app's client does not retry on a pooled connection
        // that the server has already closed.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int read; (read = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }

    /** Each form field holds a JSON object (AppUtil.mapToJsonString: every value quoted, nothing escaped). */
    private static Map<String, JsonObject> parseForm(String body) throws IOException {
        Map<String, JsonObject> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), parse(URLDecoder.decode(pair.substring(eq + 1), "UTF-8")));
            }
        }
        return form;
    }

    private static JsonObject parse(String json) {
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            JsonElement e = JsonParser.parseReader(reader);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // ---------------------------------------------------------------- paths

    private Object answer(String path, Map<String, JsonObject> form) {
        JsonObject p = form.containsKey("parameters") ? form.get("parameters") : new JsonObject();
        switch (path) {
            case "/third/android/openAppUpload":
                a(data, "appUploads").add(p);
                return obj("code", "success");
            case "/Views/fix/versions":
                return obj("versions", data.get("version"));
            case "/Views/getStartPage":
                return obj("start_page", data.get("startPage"));
            case "/Views/getBankList":
                return obj("banks", data.get("banks"));
            case "/privilege/list.do":
                return obj("info", data.get("privileges"));
            case "/Views/index":
                return index();
            case "/Views/discover":
                return obj("banners", data.get("discoverBanners"), "financialAdvisorys", sorted(list(data, "news"), "insertTime"),
                        "publicNotice", sorted(list(data, "notices"), "insertTime"), "pushNotice", first(sorted(list(data, "notices"), "insertTime"), 5));
            case "/Views/fixedProducts":
                return obj("topImg", data.get("earnTopImg"), "product", page(fixedProducts(s(p, "type")), p));
            case "/Views/get/exppro":
                return obj("topImg", data.get("freeTopImg"), "product", page(freeProducts(p), p));
            case "/Views/getProInvestors":
                List<JsonObject> investors = productInvestors(s(p, "productid"));
                return obj("count", investors.size(), "Investors", page(investors, p));
            case "/Notice/getPublicNotice":
                return obj("info", byMonth(list(data, "notices"), p, "publicNoticeOpenList"));
            case "/Notice/getPushMessage":
                return obj("info", byMonth(list(data, "pushMessages"), p, "pushMessageOpenList"));
            case "/Notice/getHotActivity":
                List<JsonObject> hot = new ArrayList<>();
                for (JsonObject h : list(data, "hotActivities")) {
                    if (s(p, "type").isEmpty() || s(p, "type").equals(s(h, "type"))) {
                        hot.add(h);
                    }
                }
                return obj("info", page(hot, p));
            case "/User/getIdentifyingCode":
                return sendUserCode(s(p, "username"), s(p, "type"));
            case "/User/checkIdentifyingCode":
                return codeOk(s(p, "username"), "user" + s(p, "type"), s(p, "code")) ? msg("ok", "验证成功") : msg("error", "验证码错误");
            case "/User/register":
                return register(p);
            case "/User/login":
                return login(p);
            case "/User/resetPwd":
                return resetPassword(p, "user2", "password");
            case "/User/resetPayPwd":
                return resetPassword(p, "user3", "payPassword");
            case "/User/checkAuthorization":
                return tokenUser(p) != null ? msg("ok", "验证成功") : msg("error", DENIED);
            case "/User/logout":
                JsonObject leaving = tokenUser(p);
                if (leaving == null) {
                    return msg("error", "登录状态已失效");
                }
                leaving.remove("token");
                return msg("ok", "退出成功");
            default:
                break;
        }
        JsonObject u;
        try {
            u = user(p);
        } catch (Denied e) {
            return msg("error", DENIED);
        }
        settle(u);
        JsonObject address = form.containsKey("address") ? form.get("address") : new JsonObject();
        switch (path) {
            case "/User/getUserInfo":
                return obj("UsersInfo", info(u), "mUsersAddresses", addresses(u), "coupons", usable(u, "cash"),
                        "couponInterests", usable(u, "interest"), "coupon_capital", usable(u, "capital"));
            case "/Views/indexUser":
                return indexUser(u);
            case "/User/updatePwd":
                if (!s(u, "password").equals(s(p, "oldPwd"))) {
                    return msg("error", "原密码错误");
                }
                if (s(p, "newPwd").length() < 6 || s(p, "newPwd").length() > 16) {
                    return msg("error", "密码须为6-16位");
                }
                u.addProperty("password", s(p, "newPwd"));
                u.remove("token");
                return msg("ok", "密码修改成功，请重新登录");
            case "/User/setImage":
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(s(p, "file"));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0) {
                    return msg("error", "头像上传失败");
                }
                String name = n(u, "id") + "-" + nextId() + ".jpg";
                images.put(name, image);
                u.addProperty("img", host() + "/img/" + name);
                return obj("end", "ok", "message", "头像上传成功", "img", s(u, "img"));
            case "/User/getUserAddress":
                return obj("mUsersAddresses", addresses(u));
            case "/User/addUserAddress":
                return addAddress(u, address);
            case "/User/updateUserAddress":
                return updateAddress(u, address);
            case "/User/delUserAddress":
                return deleteAddress(u, address);
            case "/User/setUserDefaultAddress":
                JsonObject chosen = find(list(u, "addresses"), "id", s(address, "id"));
                if (chosen == null) {
                    return msg("error", "地址不存在");
                }
                makeDefault(u, chosen);
                return msg("ok", "设置成功");
            case "/User/getCoupons":
                List<JsonObject> coupons = new ArrayList<>();
                for (JsonObject c : sorted(list(u, "coupons"), "insertTime")) {
                    if (status(c).equals(s(p, "type"))) {
                        coupons.add(c);
                    }
                }
                JsonObject cards = splitCoupons(page(coupons, p), "Coupon", "CouponInterests", "coupon_capital");
                cards.addProperty("buy_freshman_product", "1".equals(s(u, "buyFreshmanProduct")) ? 1 : 0);
                return cards;
            case "/html5/user/lucky_draw/log":
                List<JsonObject> won = new ArrayList<>();
                for (JsonObject c : sorted(list(u, "coupons"), "insertTime")) {
                    if ("draw".equals(s(c, "source"))) {
                        won.add(c);
                    }
                }
                JsonObject gifts = splitCoupons(page(won, p), "coupons", "couponInterests", "couponCapitals");
                gifts.addProperty("allCount", n(u, "drawCount"));
                return gifts;
            case "/User/getExpProSend":
                List<JsonObject> orders = new ArrayList<>();
                for (JsonObject o : sorted(list(u, "expOrders"), "insert_time")) {
                    if (s(o, "orderstatus").equals(s(p, "type"))) {
                        orders.add(o);
                    }
                }
                return obj("info", page(orders, p));
            case "/User/getInvestors":
                List<JsonObject> held = new ArrayList<>();
                for (JsonObject inv : sorted(list(u, "investors"), "payTime")) {
                    if (s(inv, "investorStatus").equals(s(p, "type"))) {
                        held.add(inv);
                    }
                }
                return obj("count", held.size(), "Investors", page(held, p));
            case "/User/getInvestorProfits":
                List<JsonObject> settled = new ArrayList<>();
                for (JsonObject inv : sorted(list(u, "investors"), "clearTime")) {
                    if ("3".equals(s(inv, "investorStatus"))) {
                        settled.add(inv);
                    }
                }
                return obj("investorsOpens", page(settled, p));
            case "/User/getInterestDetails":
                return interestDetails(u, s(p, "date"));
            case "/pay/getUserAccount":
                if (!u.has("account")) {
                    return obj("code", "err", "msg", "未绑定银行卡");
                }
                JsonObject account = u.getAsJsonObject("account").deepCopy();
                account.add("bank", bank(s(account, "bankId")));
                return obj("info", account);
            case "/pay/getFundRecord":
                List<JsonObject> records = new ArrayList<>();
                for (JsonObject f : sorted(list(u, "fundRecords"), "insertTime")) {
                    if ("all".equals(s(p, "type")) || s(f, "type").equals(s(p, "type"))) {
                        records.add(f);
                    }
                }
                return obj("info", page(records, p));
            case "/pay/bindUserAccount":
                return bindCard(u, form.containsKey("accountInfo") ? form.get("accountInfo") : new JsonObject());
            case "/pay/bindUserAccountConf":
                return bindCardConfirm(u, p);
            case "/pay/user/charge":
                return charge(u, p);
            case "/pay/user/charge/conf":
                return chargeConfirm(u, p);
            case "/pay/user/cash":
                return cash(u, p);
            case "/pay/fixpro":
                return buyFixed(u, p);
            case "/pay/exppro":
                return buyExperience(u, p);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts and codes

    private JsonObject byName(String username) {
        return find(list(data, "users"), "username", username);
    }

    private JsonObject tokenUser(JsonObject p) {
        JsonObject u = byName(s(p, "username"));
        return u != null && u.has("token") && s(u, "token").equals(s(p, "authorization")) ? u : null;
    }

    private JsonObject user(JsonObject p) {
        JsonObject u = tokenUser(p);
        if (u == null) {
            throw new Denied();
        }
        return u;
    }

    private String newToken(JsonObject u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        u.addProperty("token", token.toString());
        return token.toString();
    }

    private void sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + purpose, code);
        smsByPhone.put(phone, code);
        lastSms = code;
        System.out.println("SMS to " + phone + ": " + code);
    }

    private boolean codeOk(String phone, String purpose, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone + "|" + purpose));
    }

    /** type 1 registers a new phone, 2 resets the login password, 3 sets the trade password. */
    private JsonObject sendUserCode(String phone, String type) {
        if (!phone.matches(PHONE)) {
            return msg("error", "手机号码有误");
        }
        if (!type.matches("[123]")) {
            return msg("error", "参数错误");
        }
        if ("1".equals(type) && byName(phone) != null) {
            return msg("error", "该手机号已注册");
        }
        if (!"1".equals(type) && byName(phone) == null) {
            return msg("error", "该手机号未注册");
        }
        sendSms(phone, "user" + type);
        return msg("ok", "验证码已发送");
    }

    private JsonObject register(JsonObject p) {
        String phone = s(p, "username");
        String password = s(p, "password");
        if (!phone.matches(PHONE)) {
            return msg("error", "手机号码有误");
        }
        if (byName(phone) != null) {
            return msg("error", "该手机号已注册");
        }
        if (!codeOk(phone, "user1", s(p, "code"))) {
            return msg("error", "验证码错误");
        }
        if (password.length() < 6 || password.length() > 16) {
            return msg("error", "密码须为6-16位");
        }
        codes.remove(phone + "|user1");
        long id = nextId();
        JsonObject u = obj("id", id, "usersId", id, "username", phone, "password", password, "payPassword", "", "img", "",
                "insertTime", now(), "leftMoney", 0, "buyFreshmanProduct", "0", "buyFreshmanProductPaid", "0", "drawCount", 0,
                "phoneId", s(p, "phoneId"), "channel", s(p, "channel"), "registPlatform", s(p, "registPlatform"));
        for (JsonObject gift : list(data, "registerCoupons")) {
            JsonObject c = gift.deepCopy();
            c.addProperty("id", "CP" + nextId());
            c.addProperty("status", "0");
            c.addProperty("insertTime", now());
            c.addProperty("overTime", now() + n(gift, "validDays") * DAY);
            a(u, "coupons").add(c);
        }
        a(data, "users").add(u);
        return obj("end", "ok", "message", "注册成功", "authorization", newToken(u));
    }

    private JsonObject login(JsonObject p) {
        JsonObject u = byName(s(p, "username"));
        if (u == null) {
            return msg("error", "该手机号未注册");
        }
        if (!s(u, "password").equals(s(p, "password"))) {
            return msg("error", "用户名或密码错误");
        }
        settle(u);
        return obj("end", "ok", "message", "登录成功", "authorization", newToken(u), "img", s(u, "img"),
                "Users", usersPart(u), "UsersInfo", info(u), "address", defaultAddress(u));
    }

    private JsonObject resetPassword(JsonObject p, String purpose, String field) {
        String phone = s(p, "username");
        String password = s(p, "password");
        JsonObject u = byName(phone);
        if (u == null) {
            return msg("error", "该手机号未注册");
        }
        if (!codeOk(phone, purpose, s(p, "code"))) {
            return msg("error", "验证码错误");
        }
        if ("payPassword".equals(field) ? !password.matches("\\d{6}") : password.length() < 6 || password.length() > 16) {
            return msg("error", "payPassword".equals(field) ? "交易密码须为6位数字" : "密码须为6-16位");
        }
        codes.remove(phone + "|" + purpose);
        u.addProperty(field, password);
        if ("password".equals(field)) {
            u.remove("token");
            return msg("ok", "密码重置成功，请重新登录");
        }
        return msg("ok", "交易密码设置成功");
    }

    private JsonObject usersPart(JsonObject u) {
        return obj("id", n(u, "id"), "username", s(u, "username"), "phone", s(u, "username"), "payPassword", s(u, "payPassword"),
                "buyFreshmanProduct", s(u, "buyFreshmanProduct"), "buyFreshmanProductPaid", s(u, "buyFreshmanProductPaid"),
                "insertTime", n(u, "insertTime"));
    }

    /** Balances and totals, all in fen, computed from the balance, investments and experience orders. */
    private JsonObject info(JsonObject u) {
        long freeze = 0, freezeWant = 0, settled = 0, profit = 0, profitWant = 0;
        for (JsonObject inv : list(u, "investors")) {
            long gain = n(inv, "clearMoney") - n(inv, "inMoney");
            if ("1".equals(s(inv, "investorStatus"))) {
                freeze += n(inv, "inMoney");
                profitWant += gain;
            } else {
                settled += n(inv, "inMoney");
                profit += gain;
            }
        }
        for (JsonObject o : list(u, "expOrders")) {
            long gain = n(o, "return_money") - n(o, "inv_money");
            if ("4".equals(s(o, "orderstatus"))) {
                settled += n(o, "inv_money");
                profit += gain;
            } else {
                freezeWant += n(o, "inv_money");
                profitWant += gain;
            }
        }
        long left = n(u, "leftMoney");
        return obj("id", n(u, "id"), "usersId", n(u, "usersId"), "realName", s(u, "realName"), "birthday", s(u, "birthday"),
                "insertTime", n(u, "insertTime"), "phone", s(u, "username"), "level", String.valueOf(level(u)),
                "isBindBank", u.has("account") ? "1" : "0", "leftMoney", left, "totalMoney", left + freeze + freezeWant,
                "freezeMoney", freeze, "freezeMoneyWant", freezeWant, "totalInvest", settled, "totalInvestWant", freeze + freezeWant,
                "totalProfit", profit, "totalProfitWant", profitWant);
    }

    /** VIP level 0-4 by the money invested so far (coupons not counted): 5万, 100万, 500万, 1200万 yuan. */
    private int level(JsonObject u) {
        long invested = 0;
        for (JsonObject inv : list(u, "investors")) {
            invested += n(inv, "inMoney");
        }
        for (JsonObject o : list(u, "expOrders")) {
            invested += n(o, "inv_money");
        }
        long[] steps = {5000000L, 100000000L, 500000000L, 1200000000L};
        int level = 0;
        while (level < steps.length && invested >= steps[level]) {
            level++;
        }
        return level;
    }

    private JsonObject indexUser(JsonObject u) {
        JsonObject reply = obj("Users", usersPart(u), "UsersInfo", info(u), "img", s(u, "img"), "address", defaultAddress(u),
                "platNoticeTop", first(sorted(list(data, "notices"), "insertTime"), 1),
                "pushMessageTop", first(sorted(list(data, "pushMessages"), "insertTime"), 1), "notices", data.get("banners"));
        if (u.has("account")) {
            JsonObject acc = u.getAsJsonObject("account");
            reply.add("accounts", obj("bankAccountName", s(acc, "bankAccountName"), "cardTop", s(acc, "cardTop"), "cardLast", s(acc, "cardLast")));
        }
        if ("0".equals(s(u, "buyFreshmanProduct"))) {
            reply.add("freshPros", GSON.toJsonTree(freshProducts()));
        }
        return reply;
    }

    // ---------------------------------------------------------------- addresses

    private List<JsonObject> addresses(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : list(u, "addresses")) {
            list.add("0".equals(s(a, "type")) ? 0 : list.size(), a);
        }
        return list;
    }

    private JsonObject defaultAddress(JsonObject u) {
        List<JsonObject> list = addresses(u);
        return list.isEmpty() ? null : list.get(0);
    }

    private void makeDefault(JsonObject u, JsonObject chosen) {
        for (JsonObject a : list(u, "addresses")) {
            a.addProperty("type", a == chosen ? "0" : "1");
        }
    }

    private static String checkAddress(JsonObject a) {
        if (s(a, "contractName").trim().isEmpty()) {
            return "请填写收货人姓名";
        }
        if (!s(a, "phone").matches(PHONE)) {
            return "手机号码有误";
        }
        if (s(a, "address").isEmpty() || s(a, "addressDetail").trim().isEmpty()) {
            return "请填写完整的收货地址";
        }
        return null;
    }

    private JsonObject addAddress(JsonObject u, JsonObject a) {
        String wrong = checkAddress(a);
        if (wrong != null) {
            return msg("error", wrong);
        }
        JsonObject added = obj("id", nextId(), "usersId", n(u, "id"), "contractName", s(a, "contractName"), "phone", s(a, "phone"),
                "phoneOpen", s(a, "phone"), "address", s(a, "address"), "addressDetail", s(a, "addressDetail"), "type", "1");
        a(u, "addresses").add(added);
        if ("0".equals(s(a, "type")) || list(u, "addresses").size() == 1) {
            makeDefault(u, added);
        }
        return obj("end", "ok", "message", "添加成功", "address", added);
    }

    private JsonObject updateAddress(JsonObject u, JsonObject a) {
        JsonObject old = find(list(u, "addresses"), "id", s(a, "id"));
        if (old == null) {
            return msg("error", "地址不存在");
        }
        String wrong = checkAddress(a);
        if (wrong != null) {
            return msg("error", wrong);
        }
        for (String key : new String[]{"contractName", "phone", "address", "addressDetail"}) {
            old.addProperty(key, s(a, key));
        }
        old.addProperty("phoneOpen", s(a, "phone"));
        return msg("ok", "修改成功");
    }

    private JsonObject deleteAddress(JsonObject u, JsonObject a) {
        JsonObject old = find(list(u, "addresses"), "id", s(a, "id"));
        if (old == null) {
            return msg("error", "地址不存在");
        }
        a(u, "addresses").remove(old);
        if ("0".equals(s(old, "type")) && !list(u, "addresses").isEmpty()) {
            makeDefault(u, list(u, "addresses").get(0));
        }
        return msg("ok", "删除成功");
    }

    // ---------------------------------------------------------------- coupons

    /** "0" usable, "2" used, "3" expired. */
    private static String status(JsonObject c) {
        if ("0".equals(s(c, "status")) && n(c, "isAlways") != 1 && n(c, "overTime") < now()) {
            return "3";
        }
        return s(c, "status");
    }

    private static JsonObject couponOut(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.addProperty("status", status(c));
        out.addProperty("couponstatus", n(out, "status"));
        return out;
    }

    private List<JsonObject> usable(JsonObject u, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : sorted(list(u, "coupons"), "insertTime")) {
            if (kind.equals(s(c, "kind")) && "0".equals(status(c))) {
                list.add(couponOut(c));
            }
        }
        return list;
    }

    private static JsonObject splitCoupons(List<JsonObject> coupons, String cashKey, String interestKey, String capitalKey) {
        JsonObject out = obj(cashKey, new JsonArray(), interestKey, new JsonArray(), capitalKey, new JsonArray());
        for (JsonObject c : coupons) {
            String kind = s(c, "kind");
            out.getAsJsonArray("cash".equals(kind) ? cashKey : "interest".equals(kind) ? interestKey : capitalKey).add(couponOut(c));
        }
        return out;
    }

    /** The same rules as the buy screen's coupon list: term window, and the minimum investment for cash and capital coupons. */
    private static boolean couponFits(JsonObject c, long amount, long lcqx) {
        if ("cash".equals(s(c, "kind"))) {
            return n(c, "invTerm") <= lcqx && (n(c, "invMoney") == 0 || n(c, "invMoney") <= amount - n(c, "money"));
        }
        boolean term = (n(c, "invTermMin") == 0 || n(c, "invTermMin") <= lcqx) && (n(c, "invTerm") == 0 || n(c, "invTerm") >= lcqx);
        return term && ("interest".equals(s(c, "kind")) || n(c, "invMoney") == 0 || n(c, "invMoney") <= amount - n(c, "money"));
    }

    private JsonObject grantCoupon(JsonObject u, String kind, long money, long invMoney, long validDays, String note, String source) {
        JsonObject c = obj("id", "CP" + nextId(), "kind", kind, "money", money, "invMoney", invMoney, "invTerm", 0, "invTermMin", 0,
                "isAlways", 0, "overTime", now() + validDays * DAY, "note", note, "status", "0", "insertTime", now(), "source", source);
        a(u, "coupons").add(c);
        return c;
    }

    // ---------------------------------------------------------------- catalogue

    private List<JsonObject> fixedProducts(String type) {
        List<JsonObject> onSale = new ArrayList<>(), soldOut = new ArrayList<>();
        for (JsonObject pr : list(data, "products")) {
            long days = n(pr, "lcqx");
            boolean match = "1".equals(type) ? days <= 90 : "2".equals(type) ? days > 90 && days <= 180 : !"3".equals(type) || days > 180;
            if (match) {
                ("0".equals(s(pr, "productStatus")) ? onSale : soldOut).add(pr);
            }
        }
        onSale.addAll(soldOut);
        return onSale;
    }

    private List<JsonObject> freshProducts() {
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject pr : list(data, "products")) {
            if ("1".equals(s(pr, "isFreshPro")) && "0".equals(s(pr, "productStatus"))) {
                fresh.add(pr);
            }
        }
        return fresh;
    }

    private List<JsonObject> freeProducts(JsonObject p) {
        long min = n(p, "minMoney");
        long max = s(p, "maxMoney").isEmpty() ? Long.MAX_VALUE : n(p, "maxMoney");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject pr : list(data, "freeProducts")) {
            if (n(pr, "price") >= min && n(pr, "price") < max) {
                list.add(pr);
            }
        }
        return list;
    }

    private List<JsonObject> productInvestors(String productId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : list(data, "productInvestors")) {
            if (productId.equals(s(x, "productId"))) {
                list.add(x);
            }
        }
        for (JsonObject u : list(data, "users")) {
            for (JsonObject inv : list(u, "investors")) {
                if (productId.equals(s(inv, "productId"))) {
                    list.add(obj("id", s(inv, "id"), "productId", productId, "usersId", n(u, "id"), "usernameHide", mask(s(u, "username")),
                            "userPhoto", s(u, "img"), "copies", n(inv, "copies"), "vipRate", d(inv, "vipRate"), "insertTime", n(inv, "payTime")));
                }
            }
        }
        return sorted(list, "insertTime");
    }

    private JsonObject index() {
        BigDecimal invested = new BigDecimal(String.valueOf(d(data.getAsJsonObject("platform"), "inMoney")));
        for (JsonObject u : list(data, "users")) {
            for (JsonObject inv : list(u, "investors")) {
                invested = invested.add(BigDecimal.valueOf(n(inv, "inMoney"), 2));
            }
            for (JsonObject o : list(u, "expOrders")) {
                invested = invested.add(BigDecimal.valueOf(n(o, "inv_money"), 2));
            }
        }
        List<JsonObject> recommended = new ArrayList<>(), others = new ArrayList<>();
        for (JsonObject pr : list(data, "products")) {
            // A recommended product keeps its home card when sold out (the app answers a tap with 该产品已售罄).
            if ("1".equals(s(pr, "isRecommend")) && !"1".equals(s(pr, "isFreshPro"))) {
                recommended.add(pr);
            } else if ("0".equals(s(pr, "productStatus")) && !"1".equals(s(pr, "isFreshPro"))) {
                others.add(pr);
            }
        }
        recommended.addAll(others);
        JsonObject system = obj("inMoney", invested.doubleValue(),
                "usernumber", n(data.getAsJsonObject("platform"), "usernumber") + list(data, "users").size());
        return obj("notices", data.get("banners"), "systemInfo", system, "indexPros", first(recommended, 2), "freshPros", freshProducts());
    }

    /** Newest first, paged, then grouped under "yyyy年MM月" headers. */
    private static JsonArray byMonth(List<JsonObject> items, JsonObject p, String listKey) {
        Map<String, JsonArray> months = new LinkedHashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        for (JsonObject item : page(sorted(items, "insertTime"), p)) {
            String month = format.format(new Date(n(item, "insertTime")));
            if (!months.containsKey(month)) {
                months.put(month, new JsonArray());
            }
            months.get(month).add(item);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : months.entrySet()) {
            out.add(obj("yearMonth", e.getKey(), listKey, e.getValue()));
        }
        return out;
    }

    private JsonObject bank(String id) {
        return find(list(data, "banks"), "id", id);
    }

    // ---------------------------------------------------------------- investments

    /** Holdings and experience orders whose repayment day has come are paid back to the balance. */
    private void settle(JsonObject u) {
        for (JsonObject inv : list(u, "investors")) {
            if ("1".equals(s(inv, "investorStatus")) && n(inv, "clearTime") <= now()) {
                inv.addProperty("investorStatus", "3");
                move(u, n(inv, "clearMoney"));
                fund(u, "back", "0", n(inv, "clearMoney"), "返款成功", title(inv) + "到期返款");
            }
        }
        for (JsonObject o : list(u, "expOrders")) {
            if (!"4".equals(s(o, "orderstatus")) && n(o, "clear_time") <= now()) {
                o.addProperty("orderstatus", "4");
                move(u, n(o, "return_money"));
                fund(u, "back", "0", n(o, "return_money"), "返款成功", "白拿" + s(o, "title") + "到期返款");
            }
        }
    }

    private static String title(JsonObject inv) {
        return inv.has("fixedProductOpen") ? s(inv.getAsJsonObject("fixedProductOpen"), "title") : "";
    }

    private static void move(JsonObject u, long fen) {
        u.addProperty("leftMoney", n(u, "leftMoney") + fen);
    }

    private JsonObject fund(JsonObject u, String type, String status, long money, String operateStatus, String note) {
        long id = nextId();
        JsonObject f = obj("id", "F" + id, "flowId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "type", type,
                "status", status, "money", money, "usersId", n(u, "id"), "usersCost", n(u, "leftMoney"), "operateStatus", operateStatus,
                "note", note, "insertTime", now());
        a(u, "fundRecords").add(f);
        return f;
    }

    private static JsonObject payFail(String message) {
        return obj("code", "fail", "msg", message);
    }

    private JsonObject buyFixed(JsonObject u, JsonObject p) {
        JsonObject pr = find(list(data, "products"), "id", s(p, "proId"));
        if (pr == null || !"0".equals(s(pr, "productStatus"))) {
            return payFail("项目参数错误");
        }
        if (s(u, "payPassword").isEmpty() || !s(u, "payPassword").equals(s(p, "payPwd"))) {
            return payFail("交易密码错误");
        }
        JsonObject c = null;
        String couponType = s(p, "couponType");
        if (!couponType.isEmpty()) {
            c = find(list(u, "coupons"), "id", s(p, "couponId"));
            String kind = "1".equals(couponType) ? "cash" : "2".equals(couponType) ? "interest" : "capital";
            if (c == null || !"0".equals(status(c)) || !kind.equals(s(c, "kind")) || "1".equals(s(pr, "isUseTicket"))) {
                return payFail("该卡券不可用");
            }
        }
        String kind = c == null ? "" : s(c, "kind");
        long money = n(p, "money");
        long face = "cash".equals(kind) || "capital".equals(kind) ? n(c, "money") : 0;
        long amount = money + face;
        long left = n(pr, "leftCopies");
        long days = n(pr, "lcqx");
        if (amount > left) {
            return payFail("超出可投金额");
        }
        if (amount != left && amount < n(pr, "atleastMoney")) {
            return payFail("未达到起投金额");
        }
        if (amount != left && amount % 5000 != 0) {
            return payFail("投资金额须为50元的整数倍");
        }
        if (n(pr, "maxBuyNum") > 0 && amount > n(pr, "maxBuyNum")) {
            return payFail("超出单笔投资限额");
        }
        if ("1".equals(s(pr, "isFreshPro")) && "1".equals(s(u, "buyFreshmanProduct"))) {
            return payFail("新手专享产品仅限购买一次");
        }
        if (c != null && !couponFits(c, amount, days)) {
            return payFail("该卡券不满足使用条件");
        }
        if (money > n(u, "leftMoney")) {
            return payFail("余额不足");
        }
        int levelBefore = level(u);
        boolean first = !"1".equals(s(u, "buyFreshmanProductPaid"));
        BigDecimal vip = new BigDecimal("0.1").multiply(BigDecimal.valueOf(levelBefore));
        BigDecimal rate = new BigDecimal(String.valueOf(d(pr, "baseEarnings"))).add(new BigDecimal(String.valueOf(d(pr, "jiangLiEarnings")))).add(vip);
        BigDecimal couponRate = "interest".equals(kind) ? new BigDecimal(String.valueOf(d(c, "interestrate"))) : BigDecimal.ZERO;
        long interest = BigDecimal.valueOf(amount).multiply(rate.add(couponRate)).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 0, RoundingMode.DOWN).longValue();
        long clearMoney = ("cash".equals(kind) ? amount : money) + interest;
        long due = now() + days * DAY;

        move(u, -money);
        pr.addProperty("leftCopies", left - amount);
        pr.addProperty("hasCopies", n(pr, "hasCopies") + amount);
        pr.addProperty("userCount", n(pr, "userCount") + 1);
        if (left == amount) {
            pr.addProperty("productStatus", "1");
        }
        JsonObject inv = obj("id", "I" + nextId(), "productId", s(pr, "id"), "usersId", n(u, "id"), "usernameHide", mask(s(u, "username")),
                "userPhoto", s(u, "img"), "copies", amount, "inMoney", money, "clearMoney", clearMoney, "expectEarnings", clearMoney - money,
                "annualEarnings", rate.doubleValue(), "vipRate", vip.doubleValue(), "coupon", "cash".equals(kind) ? face : 0,
                "couponAnnualRate", couponRate.doubleValue(), "couponCapital", "capital".equals(kind) ? face : 0,
                "payTime", now(), "insertTime", now(), "finishTime", due, "clearTime", due, "investorStatus", "1", "fixedProductOpen", snapshot(pr));
        a(u, "investors").add(inv);
        if (c != null) {
            c.addProperty("status", "2");
            c.addProperty("useTime", now());
            c.addProperty("investorsId", s(inv, "id"));
        }
        fund(u, "tz", "1", money, "投资成功", "投资" + s(pr, "title"));
        if ("1".equals(s(pr, "isFreshPro"))) {
            u.addProperty("buyFreshmanProduct", "1");
        }
        return invested(u, levelBefore, first, amount, "投资成功");
    }

    private JsonObject buyExperience(JsonObject u, JsonObject p) {
        JsonObject pr = find(list(data, "freeProducts"), "id", s(p, "proId"));
        JsonObject option = pr == null ? null : find(list(pr, "detailOpenList"), "id", s(p, "proDetailId"));
        if (option == null || !"0".equals(s(pr, "productStatus"))) {
            return payFail("项目参数错误");
        }
        if (s(u, "payPassword").isEmpty() || !s(u, "payPassword").equals(s(p, "payPwd"))) {
            return payFail("交易密码错误");
        }
        JsonObject address = find(list(u, "addresses"), "id", s(p, "addressId"));
        if (address == null) {
            return payFail("请选择收货地址");
        }
        long money = n(option, "invMoney");
        JsonObject quota = option.getAsJsonObject("expectProjectTypeDef");
        if (quota != null && n(quota, "totalMoney") - n(quota, "hasMoney") < money) {
            return payFail("该方式可投额度不足");
        }
        if (money > n(u, "leftMoney")) {
            return payFail("余额不足");
        }
        int levelBefore = level(u);
        boolean first = !"1".equals(s(u, "buyFreshmanProductPaid"));
        Calendar due = Calendar.getInstance();
        due.add(Calendar.MONTH, (int) n(option, "invTime"));

        move(u, -money);
        for (JsonObject other : list(data, "freeProducts")) {
            for (JsonObject o : list(other, "detailOpenList")) {
                if (quota != null && s(o, "typeDefId").equals(s(option, "typeDefId")) && o.has("expectProjectTypeDef")) {
                    o.getAsJsonObject("expectProjectTypeDef").addProperty("hasMoney", n(quota, "hasMoney") + money);
                }
            }
        }
        pr.addProperty("hasCopies", n(pr, "hasCopies") + 1);
        pr.addProperty("leftCopies", n(pr, "leftCopies") - 1);
        long id = nextId();
        JsonObject order = obj("id", "O" + id, "invest_id", "EI" + id, "orderid", "BN" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                "orderstatus", "0", "proId", s(pr, "id"), "proDetailId", s(option, "id"), "insert_time", now(), "express_company", "",
                "express_code", "", "product_image_url", s(pr, "productImageUrl"), "contract_name", s(address, "contractName"),
                "phone", s(address, "phone"), "address", s(address, "address"), "address_detail", s(address, "addressDetail"),
                "title", s(pr, "title"), "introduction", s(pr, "introduction"), "inv_time", s(option, "invTime"),
                "inv_money", String.valueOf(money), "return_money", String.valueOf(n(option, "returnMoney")), "inv_type", s(option, "invType"),
                "note", ("1".equals(s(option, "invType")) ? "有收益" : "无收益") + ",到期返款" + BigDecimal.valueOf(n(option, "returnMoney"), 2) + "元", "finish_time", due.getTimeInMillis(), "clear_time", due.getTimeInMillis());
        a(u, "expOrders").add(order);
        fund(u, "tz", "1", money, "投资成功", "白拿" + s(pr, "title"));
        return invested(u, levelBefore, first, money, "下单成功");
    }

    /** The first investment of 1万 yuan or more earns a cash coupon (1000/3500/6000 yuan, as the success screen shows). */
    private JsonObject invested(JsonObject u, int levelBefore, boolean first, long amount, String message) {
        u.addProperty("buyFreshmanProductPaid", "1");
        if (first && amount >= 1000000) {
            long gift = amount >= 5000000 ? 600000 : amount >= 3000000 ? 350000 : 100000;
            grantCoupon(u, "cash", gift, gift * 10, 30, "首投奖励 投资满" + gift / 10 + "元可用", "fresh");
        }
        int levelAfter = level(u);
        return obj("code", "success", "msg", message, "uplevel", String.valueOf(levelAfter > levelBefore), "toLevel", levelAfter,
                "isFresh", String.valueOf(first));
    }

    private JsonObject interestDetails(JsonObject u, String date) {
        Calendar from = Calendar.getInstance();
        try {
            from.setTime(new SimpleDateFormat("yyyy-M-d").parse(date));
        } catch (Exception e) {
            from.setTimeInMillis(now());
        }
        from.set(Calendar.DAY_OF_MONTH, 1);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.MONTH, 1);
        Map<String, JsonArray> fix = new TreeMap<>(), exp = new TreeMap<>();
        for (JsonObject inv : list(u, "investors")) {
            day(fix, inv, n(inv, "clearTime"), from, to);
        }
        for (JsonObject o : list(u, "expOrders")) {
            JsonObject item = obj("id", s(o, "id"), "usersId", n(u, "id"), "productId", s(o, "proId"),
                    "investorStatus", "4".equals(s(o, "orderstatus")) ? "3" : "1", "insertTime", n(o, "insert_time"), "payTime", n(o, "insert_time"),
                    "finishTime", n(o, "finish_time"), "clearTime", n(o, "clear_time"), "inMoney", n(o, "inv_money"),
                    "clearMoney", s(o, "return_money"), "copies", n(o, "inv_money"), "expectProjectSendOpen", o);
            day(exp, item, n(o, "clear_time"), from, to);
        }
        return obj("InvestorsFix", days(fix), "InvestorsExp", days(exp));
    }

    private static void day(Map<String, JsonArray> days, JsonObject item, long time, Calendar from, Calendar to) {
        if (time >= from.getTimeInMillis() && time < to.getTimeInMillis()) {
            String key = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
            if (!days.containsKey(key)) {
                days.put(key, new JsonArray());
            }
            days.get(key).add(item);
        }
    }

    private static JsonArray days(Map<String, JsonArray> days) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            out.add(obj("yearMonthDay", e.getKey(), "investorsOpens", e.getValue()));
        }
        return out;
    }

    // ---------------------------------------------------------------- bank card and gateway

    private JsonObject bindCard(JsonObject u, JsonObject info) {
        String card = s(info, "bankAccount");
        JsonObject bank = bank(s(info, "bankId"));
        if (u.has("account")) {
            return obj("code", "err", "msg", "您已绑定银行卡");
        }
        if (bank == null) {
            return obj("code", "err", "msg", "请选择要绑定卡的银行");
        }
        if (s(info, "bankAccountName").trim().isEmpty() || !s(info, "idcard").matches("\\d{17}[\\dXx]")) {
            return obj("code", "err", "msg", "持卡人身份信息有误");
        }
        if (!card.matches("\\d{16,19}")) {
            return obj("code", "err", "msg", "请输入正确的银行卡号");
        }
        if (!s(info, "phone").matches(PHONE)) {
            return obj("code", "err", "msg", "手机号码有误");
        }
        JsonObject account = obj("id", "A" + nextId(), "usersId", n(u, "id"), "bankId", s(info, "bankId"), "bankName", s(bank, "bankName"),
                "bankCode", s(bank, "bankCode"), "bankAccount", card, "bankAccountName", s(info, "bankAccountName"), "idcard", s(info, "idcard"),
                "phone", s(info, "phone"), "cardTop", card.substring(0, 4), "cardLast", card.substring(card.length() - 4), "status", "0",
                "insertTime", now());
        u.add("pendingAccount", account);
        sendSms(s(info, "phone"), "bind:" + s(account, "id"));
        return obj("code", "success", "msg", "验证码已发送", "account", account);
    }

    private JsonObject bindCardConfirm(JsonObject u, JsonObject p) {
        JsonObject account = u.getAsJsonObject("pendingAccount");
        if (account == null || !s(account, "id").equals(s(p, "acc_no"))) {
            return obj("resp_code", "1001", "resp_msg", "绑卡申请不存在");
        }
        if (!codeOk(s(account, "phone"), "bind:" + s(account, "id"), s(p, "sms_code"))) {
            return obj("resp_code", "1002", "resp_msg", "短信验证码校验失败");
        }
        codes.remove(s(account, "phone") + "|bind:" + s(account, "id"));
        account.addProperty("status", "1");
        u.remove("pendingAccount");
        u.add("account", account);
        u.addProperty("realName", s(account, "bankAccountName"));
        u.addProperty("idcard", s(account, "idcard"));
        try {
            u.addProperty("birthday", String.valueOf(new SimpleDateFormat("yyyyMMdd").parse(s(account, "idcard").substring(6, 14)).getTime()));
        } catch (Exception e) {
            u.addProperty("birthday", "");
        }
        return obj("resp_code", "0000", "resp_msg", "绑卡成功");
    }

    private JsonObject charge(JsonObject u, JsonObject p) {
        JsonObject account = u.getAsJsonObject("account");
        long money = n(p, "in_money");
        if (account == null || !s(account, "id").equals(s(p, "acc_no"))) {
            return obj("resp_msg", "银行卡信息有误");
        }
        if (money < 100) {
            return obj("resp_msg", "充值1元起");
        }
        if (n(bank(s(account, "bankId")), "limitSingle") * 100 < money) {
            return obj("resp_msg", "超出银行单笔限额");
        }
        JsonObject record = obj("id", "CZ" + nextId(), "money", money, "state", "pending", "insertTime", now());
        a(u, "charges").add(record);
        sendSms(s(account, "phone"), "charge:" + s(record, "id"));
        return obj("czRecord", obj("id", s(record, "id")));
    }

    private JsonObject chargeConfirm(JsonObject u, JsonObject p) {
        JsonObject record = find(list(u, "charges"), "id", s(p, "czRecord"));
        JsonObject account = u.getAsJsonObject("account");
        if (record == null || account == null || !"pending".equals(s(record, "state"))) {
            return obj("code", "fail", "resp_msg", "充值订单不存在");
        }
        String key = "charge:" + s(record, "id");
        if (!codeOk(s(account, "phone"), key, s(p, "sms_code"))) {
            return obj("code", "fail", "resp_msg", "短信验证码校验失败");
        }
        codes.remove(s(account, "phone") + "|" + key);
        long money = n(record, "money");
        if (!gatewayPays) {
            record.addProperty("state", "declined");
            fund(u, "cz", "0", money, "充值失败", CHARGE_DECLINED);
            return obj("code", "fail", "resp_msg", CHARGE_DECLINED);
        }
        record.addProperty("state", "paid");
        move(u, money);
        fund(u, "cz", "0", money, "充值成功", "快捷充值").addProperty("chargeTime", now());
        return obj("code", "success", "resp_msg", "充值成功");
    }

    private JsonObject cash(JsonObject u, JsonObject p) {
        JsonObject account = u.getAsJsonObject("account");
        long money = n(p, "money");
        if (account == null || !s(account, "id").equals(s(p, "account_no"))) {
            return payFail("银行卡信息有误");
        }
        if (s(u, "payPassword").isEmpty() || !s(u, "payPassword").equals(s(p, "paypwd"))) {
            return payFail("交易密码错误");
        }
        if (!"1".equals(s(u, "buyFreshmanProductPaid"))) {
            return payFail("首次投资后方可提现");
        }
        if (money < 100) {
            return payFail("提现1元起");
        }
        if (money > n(u, "leftMoney")) {
            return payFail("提现金额不能大于余额");
        }
        String bankName = s(bank(s(account, "bankId")), "bankName");
        if (!gatewayPays) {
            fund(u, "tx", "1", money, "提现失败", CASH_DECLINED).addProperty("cashBank", bankName);
            return payFail(CASH_DECLINED);
        }
        move(u, -money);
        JsonObject f = fund(u, "tx", "1", money, "提现成功", "提现到" + bankName + "尾号" + s(account, "cardLast"));
        f.addProperty("cashBank", bankName);
        f.addProperty("accountTime", now());
        return obj("code", "success", "msg", "提现成功");
    }

    // ---------------------------------------------------------------- helpers

    private long nextId() {
        return ++seq;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static JsonObject snapshot(JsonObject product) {
        if (product == null) {
            return null;
        }
        JsonObject copy = product.deepCopy();
        copy.remove("detailInfoList");
        return copy;
    }

    private static JsonObject msg(String end, String message) {
        return obj("end", end, "message", message);
    }

    /** One reply object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof String) {
                o.addProperty((String) pairs[i], (String) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v != null) {
                o.add((String) pairs[i], GSON.toJsonTree(v));
            }
        }
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static long n(JsonObject o, String key) {
        try {
            return new BigDecimal(s(o, key)).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray a(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a(o, key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (s(o, key).equals(value) && !value.isEmpty()) {
                return o;
            }
        }
        return null;
    }

    /** Newest first by a time field. */
    private static List<JsonObject> sorted(List<JsonObject> list, final String key) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.sort(copy, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Long.compare(n(y, key), n(x, key));
            }
        });
        return copy;
    }

    private static List<JsonObject> first(List<JsonObject> list, int count) {
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    /** currentPage counts from 1; without pageSize the whole list is one page. */
    private static List<JsonObject> page(List<JsonObject> list, JsonObject p) {
        long size = n(p, "pageSize");
        if (size <= 0) {
            return list;
        }
        long from = (Math.max(n(p, "currentPage"), 1) - 1) * size;
        return from >= list.size() ? new ArrayList<JsonObject>() : first(list.subList((int) from, list.size()), (int) size);
    }

    /** "now", "now-30d" and "now+5d" in the data file become epoch ms. */
    private static void resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement time = time(entry.getValue(), now);
                if (time != null) {
                    entry.setValue(time);
                } else {
                    resolveTimes(entry.getValue(), now);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement time = time(array.get(i), now);
                if (time != null) {
                    array.set(i, time);
                } else {
                    resolveTimes(array.get(i), now);
                }
            }
        }
    }

    private static JsonElement time(JsonElement e, long now) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            return null;
        }
        Matcher m = TIME.matcher(e.getAsString());
        return m.matches() ? new JsonPrimitive(now + (m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", "")) * DAY)) : null;
    }
}
