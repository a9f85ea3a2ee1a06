package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the two HTTP services the app cannot reach here:
 * <ul>
 *   <li>the app's own backend at {@code Constants.BASE_URL}: every path of
 *   {@code Interfaces/ServiceInterface}, with the HeaderRequest / HeaderResponse envelope;</li>
 *   <li>the place search at {@code Constants.MAP_SEARCH_URL} (a Nominatim-style
 *   {@code /search/?q=…&format=json&accept-language=…}).</li>
 * </ul>
 * It listens on 127.0.0.1 only and keeps everything in memory, seeded at each start from
 * {@code /backend/seed.json} (beside this class). Images (the seed's colours, uploads, profile
 * pictures) are served back under {@code /images/}. The API token from {@code Auth/ApiLogin} is
 * handed out but not required (WorkManager jobs in a fresh process send none). Sold ads leave the
 * public list, slider and count but stay in the owner's list, favourites and details.
 * <p>
 * Run by itself (after the build has compiled stubs/ and copied seed.json into target/classes):
 * {@code java -cp target/classes:~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar backend.BackendServer [port]}
 * (default port 8085); it prints both URLs and the seed accounts.
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8085;
    static final int PAGE_SIZE = 5;

    /**
     * AddPropertyRequest keys of an ad's options, the ad's field and the filter list naming them. The first six
     * are also PropertyModelRequest filters under the same key.
     */
    private static final String[][] OPTIONS = {
            {"NoOfDoorId", "noOfDoorId", "noOfDoor"},
            {"FuelTypeId", "fuelTypeId", "fuelType"},
            {"TransimissionId", "transimissionId", "transimission"},
            {"EngineId", "engineId", "engine"},
            {"DriverTypeId", "driverTypeId", "driverType"},
            {"ConditionTypeId", "conditionTypeId", "conditionType"},
            {"ExteriorColorId", "exteriorColorId", "color"},
            {"InteriorColorId", "interiorColorId", "color"},
            {"YearId", "yearId", "year"},
            {"PropertyTypeId", "propertyTypeId", "propertyType"},
            {"CategoryId", "categoryId", null}};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> ads = new ArrayList<>();
    private final List<JsonObject> activityLog = new ArrayList<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final Map<Integer, byte[]> images = new HashMap<>();
    private final Map<String, byte[]> solids = new HashMap<>();
    private int nextUserId, nextAdId, nextImageId = 1, bumpCounter;
    private String lastActivationCode;
    private HttpServer http;
    /** An API path ("Property/PropertyList") answered with a failure code and no data, as a backend in trouble answers. */
    public volatile String failing;

    private BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the classpath");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String picture = str(u, "picture");
            u.remove("picture");
            u.addProperty("imageId", picture.isEmpty() ? 0 : storeImage(png(picture, 96, 96)));
            users.add(u);
            nextUserId = Math.max(nextUserId, num(u, "id"));
        }
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            JsonArray ids = new JsonArray();
            for (JsonElement colour : ad.getAsJsonArray("images")) ids.add(storeImage(png(colour.getAsString(), 160, 120)));
            ad.remove("images");
            ad.add("imageIds", ids);
            ad.addProperty("order", num(ad, "id"));
            ads.add(ad);
            nextAdId = Math.max(nextAdId, num(ad, "id"));
        }
        bumpCounter = nextAdId;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("favourites").entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) favouritesOf(Integer.parseInt(e.getKey())).add(id.getAsInt());
        }
    }

    // ------------------------------------------------------------------ start / stop / accessors

    /** Starts a fresh server (seed data reloaded) on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For {@code Constants.BASE_URL}: ServiceInterface paths are relative ("Auth/UserLogin"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** For {@code Constants.MAP_SEARCH_URL}: the call resolves "?addressdetails=0&format=json…" against it. */
    public String mapSearchUrl() {
        return "http://127.0.0.1:" + port() + "/search/";
    }

    /** Stored accounts (copies): id, fullName, mobile, password, email, activated, activationCode, birthDate, genderId, nationalityId, imageId, allowNotification. */
    public synchronized List<JsonObject> users() {
        return copies(users);
    }

    /** Stored ads (copies), in the seed's field names; images as imageIds. */
    public synchronized List<JsonObject> ads() {
        return copies(ads);
    }

    /** Activity log entries: userId, PropertyId, ScreenKey. */
    public synchronized List<JsonObject> activityLog() {
        return copies(activityLog);
    }

    public synchronized Set<Integer> favourites(int userId) {
        return new LinkedHashSet<>(favouritesOf(userId));
    }

    /** The code printed by the last registration (or login of an account not yet activated). */
    public synchronized String lastActivationCode() {
        return lastActivationCode;
    }

    /** Bytes of a stored image (seed pictures, uploads, profile pictures), or null. */
    public synchronized byte[] image(int imageId) {
        return images.get(imageId);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend:     " + server.baseUrl());
        System.out.println("Map search:  " + server.mapSearchUrl());
        for (JsonObject u : server.users) {
            System.out.println("Account:     mobile " + str(u, "mobile") + ", password " + str(u, "password")
                    + (bool(u, "activated") ? "" : " (not activated, code " + str(u, "activationCode") + ")"));
        }
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    // ------------------------------------------------------------------ HTTP

    /** One request as the API sees it: the HeaderRequest, its data, and any uploaded files. */
    private static final class Req {
        JsonObject head = new JsonObject();
        JsonObject data = new JsonObject();
        JsonElement rawData = JsonNull.INSTANCE;
        List<Multipart.Part> files = new ArrayList<>();
        int userId;
        boolean ar;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                serveImage(ex, path.substring("/images/".length()));
            } else if (path.startsWith("/search")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(placeSearch(query(ex.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                Req r = readRequest(ex);
                JsonElement reply = path.equalsIgnoreCase("/api/" + failing) ? fail(r, "Service unavailable", "الخدمة غير متاحة", null)
                        : api(path.substring("/api/".length()).toLowerCase(Locale.ROOT), r);
                int status = reply == null ? 404 : 200;
                if (reply == null) reply = fail(r, "Unknown path " + path, "مسار غير معروف", new JsonArray());
                send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 0);
            reply.addProperty("responseMessage", "Server error: " + e);
            reply.add("data", new JsonArray());
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Req readRequest(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Req r = new Req();
        String json = null;
        if (Multipart.isMultipart(type)) {
            for (Multipart.Part part : Multipart.parse(body, type)) {
                if (part.name.equals("requestbody")) json = part.text();
                else if (part.body.length > 0) r.files.add(part);
            }
        } else {
            json = new String(body, StandardCharsets.UTF_8);
        }
        if (json != null && !json.isBlank()) {
            JsonElement parsed = JsonParser.parseString(json);
            if (parsed.isJsonObject()) r.head = parsed.getAsJsonObject();
        }
        r.rawData = r.head.has("data") ? r.head.get("data") : JsonNull.INSTANCE;
        if (r.rawData.isJsonObject()) r.data = r.rawData.getAsJsonObject();
        r.userId = num(r.head, "userId");
        r.ar = "ar".equals(str(r.head, "appLanguage"));
        return r;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // ------------------------------------------------------------------ routes

    private JsonElement api(String path, Req r) {
        switch (path) {
            // Auth
            case "auth/apilogin": {
                JsonObject token = new JsonObject();
                token.addProperty("token", UUID.randomUUID().toString());
                return token;
            }
            case "auth/userlogin": return login(r);
            case "auth/userregister": return register(r);
            case "auth/useractivation": return activate(r);
            case "auth/userinfo": return userInfo(r);
            case "auth/updateuserinfo": return updateUserInfo(r);
            case "auth/updatenotificationtoggel": return toggleNotification(r);
            case "auth/updateuserpassword": return changePassword(r);
            case "auth/updateprofileimage": return updateProfileImage(r);
            case "auth/forgetpassword": return forgotPassword(r);
            // Settings
            case "setting/getcountrylist": return ok(r, items(seed.getAsJsonArray("countries"), r, null));
            case "setting/getcountrydefaultsetting": return countryDefaults(r);
            case "setting/getcurrency": return ok(r, items(seed.getAsJsonArray("currencies"), r, null));
            case "setting/getmeasureunits": return ok(r, items(seed.getAsJsonArray("measureUnits"), r, null));
            case "setting/getcategoriesbyparent": return ok(r, categories(List.of(num(r.data, "ParnetId")), r));
            case "setting/getmakebymulticategory":
            case "setting/getmodelbymultimake": return ok(r, categories(ids(r.rawData), r));
            case "setting/getgetfiltersetting": return ok(r, filterSettings(r));
            case "setting/propertytypelist": return ok(r, items(filter("propertyType"), r, null));
            case "setting/propertyfurnishinglist": return ok(r, items(filter("propertyFurnishing"), r, null));
            case "setting/propertyamenitieslist": return ok(r, amenities(filter("propertyAmenities"), r));
            case "setting/sorttype": return ok(r, sortTypes(r));
            case "setting/getaddons": return ok(r, addOns(r));
            case "setting/getappsetting": return ok(r, appSetting(r));
            case "setting/nationalitylist": return ok(r, items(seed.getAsJsonArray("nationalities"), r, null));
            case "setting/genderlist": return ok(r, items(seed.getAsJsonArray("genders"), r, null));
            // Ads
            case "property/propertylist": return ok(r, page(search(r.data, r, true), r, num(r.data, "LastRowId")));
            case "property/propertylistcount": {
                JsonObject count = new JsonObject();
                count.addProperty("propertycount", search(r.data, r, true).size());
                return ok(r, count);
            }
            case "property/sliderimagesproperty": return slider(r);
            case "property/propertydetails": return details(r);
            case "property/propertyfavourittoggel": return toggleFavourite(r);
            case "property/myfavouritpropertylist": return favouriteList(r);
            case "property/mypropertylist": return myList(r);
            case "property/updatepropertysold": return updateSold(r);
            case "property/updatepropertyprice": return updatePrice(r);
            case "property/deleteproperty": return deleteAd(r);
            case "property/updatepropertyadson": return updateAddOns(r);
            case "property/addproperty": return addAd(r);
            case "property/addpropertyimages": return addImages(r);
            case "property/deletepropertyimages": return deleteImage(r);
            case "property/updateproperty": return updateAd(r);
            case "property/addmobileactivitylog": {
                JsonObject entry = new JsonObject();
                entry.addProperty("userId", r.userId);
                entry.addProperty("PropertyId", num(r.data, "PropertyId"));
                entry.addProperty("ScreenKey", str(r.data, "ScreenKey"));
                activityLog.add(entry);
                return ok(r, null);
            }
            default: return null;
        }
    }

    // ------------------------------------------------------------------ envelope

    private static JsonObject envelope(Req r, int code, String en, String ar, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseMessage", r.ar ? ar : en);
        o.addProperty("responseMessageEn", en);
        o.addProperty("responseMessageAr", ar);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject ok(Req r, JsonElement data) {
        return envelope(r, 1, "Success", "تمت العملية بنجاح", data);
    }

    private static JsonObject ok(Req r, String en, String ar, JsonElement data) {
        return envelope(r, 1, en, ar, data);
    }

    private static JsonObject fail(Req r, String en, String ar, JsonElement data) {
        return envelope(r, 0, en, ar, data);
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject userById(int id) {
        for (JsonObject u : users) if (num(u, "id") == id) return u;
        return null;
    }

    private JsonObject userByMobile(String mobile) {
        String m = digits(mobile);
        for (JsonObject u : users) if (!m.isEmpty() && digits(str(u, "mobile")).equals(m)) return u;
        return null;
    }

    /** Mobile numbers compare without leading zeros: the login sends the mobile as an int. */
    private static String digits(String mobile) {
        return mobile.trim().replaceFirst("^\\+?0*", "");
    }

    /** Sends (prints) the account's activation code, making one if it has none. */
    private String sendActivationCode(JsonObject u) {
        String code = str(u, "activationCode");
        if (code.isEmpty()) code = String.format("%04d", random.nextInt(10000));
        u.addProperty("activationCode", code);
        lastActivationCode = code;
        System.out.println("[backend] SMS to " + str(u, "mobile") + ": your activation code is " + code);
        return code;
    }

    private JsonObject userJson(JsonObject u, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(u, "id"));
        o.addProperty("fullnName", str(u, "fullName"));
        o.addProperty("mobile", str(u, "mobile"));
        o.addProperty("email", str(u, "email"));
        o.addProperty("isActivation", bool(u, "activated"));
        o.addProperty("birtDate", str(u, "birthDate"));
        o.addProperty("profileImage", imageUrl(num(u, "imageId")));
        o.addProperty("nationalityId", String.valueOf(num(u, "nationalityId")));
        o.addProperty("genderId", String.valueOf(num(u, "genderId")));
        JsonObject nationality = byId(seed.getAsJsonArray("nationalities"), num(u, "nationalityId"));
        if (nationality != null) o.add("nationality", item(nationality, r, null));
        JsonObject gender = byId(seed.getAsJsonArray("genders"), num(u, "genderId"));
        if (gender != null) o.add("gender", item(gender, r, null));
        return o;
    }

    private JsonObject login(Req r) {
        JsonObject u = userByMobile(str(r.data, "Mobile"));
        if (u == null || !str(u, "password").equals(str(r.data, "Password"))) {
            return fail(r, "Wrong mobile number or password", "رقم الهاتف أو كلمة المرور غير صحيحة", null);
        }
        if (!bool(u, "activated")) {
            sendActivationCode(u);
            return ok(r, "Please activate your account", "يرجى تفعيل حسابك", userJson(u, r));
        }
        return ok(r, "Welcome back", "أهلا بعودتك", userJson(u, r));
    }

    private JsonObject register(Req r) {
        String mobile = str(r.data, "Mobile");
        String password = str(r.data, "Password");
        if (digits(mobile).isEmpty() || !mobile.trim().matches("\\+?\\d+") || password.isEmpty()) {
            return fail(r, "Mobile number and password are required", "رقم الهاتف وكلمة المرور مطلوبة", null);
        }
        if (userByMobile(mobile) != null) {
            return fail(r, "This mobile number is already registered", "رقم الهاتف مسجل مسبقا", null);
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", ++nextUserId);
        u.addProperty("fullName", firstNonEmpty(str(r.data, "FullName"), str(r.data, "Name")));
        u.addProperty("mobile", mobile.trim());
        u.addProperty("password", password);
        u.addProperty("email", str(r.data, "Email"));
        u.addProperty("activated", false);
        u.addProperty("birthDate", str(r.data, "BirtDate"));
        u.addProperty("genderId", num(r.data, "GenderId"));
        u.addProperty("nationalityId", num(r.data, "NationalityId"));
        u.addProperty("userType", 1);
        u.addProperty("imageId", 0);
        u.addProperty("allowNotification", true);
        users.add(u);
        sendActivationCode(u);
        return ok(r, "Account created, enter the code sent to your mobile", "تم إنشاء الحساب، أدخل الرمز المرسل إلى هاتفك", userJson(u, r));
    }

    private JsonObject activate(Req r) {
        int id = r.userId != 0 ? r.userId : num(r.data, "UserId");
        JsonObject u = userById(id);
        String code = str(r.data, "ActivationCode").trim();
        if (u == null || code.isEmpty() || !code.equals(str(u, "activationCode"))) {
            return fail(r, "Wrong activation code", "رمز التفعيل غير صحيح", null);
        }
        u.addProperty("activated", true);
        u.addProperty("activationCode", "");
        return ok(r, "Your account is activated", "تم تفعيل حسابك", userJson(u, r));
    }

    private JsonObject signedIn(Req r) {
        JsonObject u = userById(r.userId);
        return u != null && bool(u, "activated") ? u : null;
    }

    private JsonObject notSignedIn(Req r, JsonElement data) {
        return fail(r, "Please sign in first", "يرجى تسجيل الدخول أولا", data);
    }

    private JsonObject userInfo(Req r) {
        JsonObject u = signedIn(r);
        if (u == null) return notSignedIn(r, null);
        return ok(r, userJson(u, r));
    }

    private JsonObject updateUserInfo(Req r) {
        JsonObject u = signedIn(r);
        if (u == null) return notSignedIn(r, null);
        String mobile = str(r.data, "Mobile").trim();
        if (!mobile.isEmpty()) {
            JsonObject other = userByMobile(mobile);
            if (!mobile.matches("\\+?\\d+") || (other != null && other != u)) {
                return fail(r, "This mobile number can't be used", "لا يمكن استخدام رقم الهاتف هذا", null);
            }
            u.addProperty("mobile", mobile);
        }
        if (!str(r.data, "FullName").isEmpty()) u.addProperty("fullName", str(r.data, "FullName"));
        if (r.data.has("Email")) u.addProperty("email", str(r.data, "Email"));
        if (r.data.has("BirtDate")) u.addProperty("birthDate", str(r.data, "BirtDate"));
        if (num(r.data, "GenderId") > 0) u.addProperty("genderId", num(r.data, "GenderId"));
        if (num(r.data, "NationalityId") > 0) u.addProperty("nationalityId", num(r.data, "NationalityId"));
        JsonObject o = new JsonObject();
        o.addProperty("FullName", str(u, "fullName"));
        o.addProperty("Mobile", str(u, "mobile"));
        o.addProperty("Email", str(u, "email"));
        o.addProperty("BirtDate", str(u, "birthDate"));
        o.addProperty("GenderId", num(u, "genderId"));
        o.addProperty("NationalityId", num(u, "nationalityId"));
        return ok(r, "Your information is updated", "تم تحديث بياناتك", o);
    }

    private JsonObject toggleNotification(Req r) {
        JsonObject u = signedIn(r);
        if (u == null) return notSignedIn(r, null);
        boolean on = bool(r.data, "AllowNotification");
        u.addProperty("allowNotification", on);
        return on ? ok(r, "Notifications are on", "تم تفعيل الإشعارات", null)
                : ok(r, "Notifications are off", "تم إيقاف الإشعارات", null);
    }

    private JsonObject changePassword(Req r) {
        JsonObject u = signedIn(r);
        if (u == null) return notSignedIn(r, null);
        if (!str(u, "password").equals(str(r.data, "OldPassword"))) {
            return fail(r, "The old password is wrong", "كلمة المرور القديمة غير صحيحة", null);
        }
        if (str(r.data, "NewPassword").isEmpty()) {
            return fail(r, "Enter a new password", "أدخل كلمة مرور جديدة", null);
        }
        u.addProperty("password", str(r.data, "NewPassword"));
        return ok(r, "Your password is changed", "تم تغيير كلمة المرور", null);
    }

    private JsonObject forgotPassword(Req r) {
        JsonObject u = userByMobile(str(r.data, "Mobile"));
        if (u == null) return fail(r, "This mobile number is not registered", "رقم الهاتف غير مسجل", null);
        String password = String.format("%06d", random.nextInt(1000000));
        u.addProperty("password", password);
        System.out.println("[backend] SMS to " + str(u, "mobile") + ": your new password is " + password);
        return ok(r, "A new password has been sent to your mobile", "تم إرسال كلمة مرور جديدة إلى هاتفك", null);
    }

    private JsonObject updateProfileImage(Req r) {
        JsonObject u = signedIn(r);
        if (u == null) return notSignedIn(r, null);
        String value = str(r.data, "ProfileImage");
        int amp = value.indexOf('&');
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(value.substring(amp + 1));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) return fail(r, "The picture could not be read", "تعذر قراءة الصورة", null);
        u.addProperty("imageId", storeImage(bytes));
        return ok(r, "Your picture is updated", "تم تحديث صورتك", null);
    }

    // ------------------------------------------------------------------ settings

    private JsonArray filter(String key) {
        return seed.getAsJsonObject("filter").getAsJsonArray(key);
    }

    /** {id, name} of a reference item in the request's language, plus its logo URL if imageKey names a colour. */
    private JsonObject item(JsonObject src, Req r, String imageKey) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(src, "id"));
        o.addProperty("name", name(src, r));
        if (imageKey != null) o.addProperty("logo", solidUrl(str(src, imageKey)));
        return o;
    }

    private JsonArray items(JsonArray src, Req r, String imageKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : src) out.add(item(e.getAsJsonObject(), r, imageKey));
        return out;
    }

    private static String name(JsonObject src, Req r) {
        return r != null && r.ar && src.has("nameAr") ? str(src, "nameAr") : str(src, "name");
    }

    private JsonObject countryDefaults(Req r) {
        JsonArray countries = seed.getAsJsonArray("countries");
        JsonObject country = byId(countries, num(r.data, "countryid"));
        boolean found = country != null;
        if (!found) country = countries.get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.add("defaultCurrency", item(byId(seed.getAsJsonArray("currencies"), num(country, "currencyId")), r, null));
        o.add("defaultMeasureUnit", item(byId(seed.getAsJsonArray("measureUnits"), num(country, "measureUnitId")), r, null));
        return found ? ok(r, o) : fail(r, "Unknown country", "دولة غير معروفة", o);
    }

    /** Children of any of the parent ids (0 = top level), in seed order. */
    private JsonArray categories(List<Integer> parents, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (parents.contains(num(c, "parentId"))) out.add(item(c, r, "logo"));
        }
        return out;
    }

    private JsonObject amenity(JsonObject a, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(a, "id"));
        o.addProperty("name", name(a, r));
        o.addProperty("imageUrl", solidUrl(str(a, "icon")));
        return o;
    }

    private JsonArray amenities(JsonArray src, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : src) out.add(amenity(e.getAsJsonObject(), r));
        return out;
    }

    private JsonObject steps(String key, double scale) {
        JsonObject src = seed.getAsJsonObject("filter").getAsJsonObject(key);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"minValue", "maxValue", "stepValue"}) o.addProperty(k, (int) Math.round(num(src, k) * scale));
        return o;
    }

    private JsonObject filterSettings(Req r) {
        JsonObject o = new JsonObject();
        o.add("propertyType", items(filter("propertyType"), r, null));
        o.add("propertyFurnishing", items(filter("propertyFurnishing"), r, null));
        o.add("category", categories(List.of(0), r));
        o.add("city", items(filter("city"), r, null));
        o.add("propertyAmenities", amenities(filter("propertyAmenities"), r));
        o.add("adsType", items(seed.getAsJsonArray("addOns"), r, null));
        o.add("areasteps", steps("areasteps", factor(r)));
        o.add("pricesteps", steps("pricesteps", rate(r)));
        o.add("roomsteps", steps("roomsteps", 1));
        o.add("bathRoomSteps", steps("bathRoomSteps", 1));
        for (String key : new String[]{"color", "engine", "transimission", "fuelType", "noOfDoor", "driverType", "conditionType", "year"}) {
            o.add(key, items(filter(key), r, null));
        }
        return o;
    }

    private JsonArray sortTypes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sortTypes")) {
            JsonObject o = item(e.getAsJsonObject(), r, null);
            o.addProperty("propertyType", num(e.getAsJsonObject(), "propertyType"));
            out.add(o);
        }
        return out;
    }

    private JsonArray addOns(Req r) {
        JsonArray out = new JsonArray();
        double rate = rate(r);
        for (JsonElement e : seed.getAsJsonArray("addOns")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = item(a, r, null);
            o.add("price", money(dbl(a, "price") * rate));
            o.addProperty("description", r.ar ? str(a, "descriptionAr") : str(a, "description"));
            o.addProperty("days", num(a, "days"));
            out.add(o);
        }
        return out;
    }

    private JsonObject appSetting(Req r) {
        JsonObject s = seed.getAsJsonObject("appSetting");
        JsonObject o = new JsonObject();
        for (String key : new String[]{"splashMessage", "shareLink", "shareMessage", "howItWorks", "aboutUs", "termCondition",
                "contactUsEmail", "facebook", "instagram", "twitter", "linkedIn", "pinterest"}) {
            o.addProperty(key, r.ar && s.has(key + "Ar") ? str(s, key + "Ar") : str(s, key));
        }
        return o;
    }

    private double rate(Req r) {
        JsonObject c = byId(seed.getAsJsonArray("currencies"), num(r.head, "CurrencyId"));
        return c == null ? 1 : dbl(c, "rate");
    }

    private double factor(Req r) {
        JsonObject u = byId(seed.getAsJsonArray("measureUnits"), num(r.head, "MeasureUnitId"));
        return u == null ? 1 : dbl(u, "factor");
    }

    // ------------------------------------------------------------------ place search

    private JsonArray placeSearch(Map<String, String> q) {
        String text = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        boolean ar = q.getOrDefault("accept-language", "en").startsWith("ar");
        JsonArray out = new JsonArray();
        if (text.isEmpty()) return out;
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!(str(p, "name") + " " + str(p, "nameAr")).toLowerCase(Locale.ROOT).contains(text)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("place_id", num(p, "place_id"));
            o.addProperty("display_name", ar ? str(p, "nameAr") : str(p, "name"));
            o.addProperty("lat", str(p, "lat"));
            o.addProperty("lon", str(p, "lon"));
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ ads: search, sort, paging

    private JsonObject adById(int id) {
        for (JsonObject ad : ads) if (num(ad, "id") == id) return ad;
        return null;
    }

    private JsonObject category(int id) {
        return byId(seed.getAsJsonArray("categories"), id);
    }

    /** The ad's category and its ancestors: model, make, type. */
    private List<Integer> chain(JsonObject ad) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject c = category(num(ad, "categoryId")); c != null && out.size() < 5; c = category(num(c, "parentId"))) {
            out.add(num(c, "id"));
        }
        return out;
    }

    private int yearOf(int yearId) {
        JsonObject y = byId(filter("year"), yearId);
        try {
            return y == null ? 0 : Integer.parseInt(str(y, "name").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean hasAddOnEffect(JsonObject ad, String effect) {
        for (JsonElement id : ad.getAsJsonArray("addOns")) {
            JsonObject addOn = byId(seed.getAsJsonArray("addOns"), id.getAsInt());
            if (addOn != null && effect.equals(str(addOn, "effect"))) return true;
        }
        return false;
    }

    private static boolean hasPosition(JsonObject ad) {
        return ad.has("lat") && ad.has("lng") && !(dbl(ad, "lat") == -1 && dbl(ad, "lng") == -1);
    }

    /** Every filter of PropertyModelRequest; a key that is absent, 0 or -1 ("All") does not filter. */
    private boolean matches(JsonObject ad, JsonObject q, Req r) {
        int v;
        for (String[] key : new String[][]{{"PropId", "id"}, {"UserId", "userId"}, {"CountryId", "countryId"},
                {"CityId", "cityId"}, {"AreaId", "areaId"}, {"PropertyTypeId", "propertyTypeId"}}) {
            if ((v = num(q, key[0])) > 0 && num(ad, key[1]) != v) return false;
        }
        for (int i = 0; i < 6; i++) { // the single-choice options (doors … condition): same key as AddPropertyRequest
            if ((v = num(q, OPTIONS[i][0])) > 0 && num(ad, OPTIONS[i][1]) != v) return false;
        }
        if (bool(q, "IsFeature") && !hasAddOnEffect(ad, "featured")) return false;
        List<Integer> chain = chain(ad);
        for (String list : new String[]{"CategoryList", "MakeList", "ModelList"}) {
            List<Integer> wanted = ids(q.get(list));
            if (!wanted.isEmpty() && wanted.stream().noneMatch(chain::contains)) return false;
        }
        List<Integer> colours = ids(q.get("ExteriorColorList"));
        if (!colours.isEmpty() && !colours.contains(num(ad, "exteriorColorId"))) return false;
        colours = ids(q.get("InteriorColorList"));
        if (!colours.isEmpty() && !colours.contains(num(ad, "interiorColorId"))) return false;
        List<Integer> have = ids(ad.get("amenities"));
        if (!have.containsAll(ids(q.get("PropertyAmenities")))) return false;
        List<Integer> addOns = ids(q.get("propertyAdOnsDtos"));
        if (!addOns.isEmpty() && addOns.stream().noneMatch(ids(ad.get("addOns"))::contains)) return false;

        double price = dbl(ad, "price") * rate(r), mileage = dbl(ad, "mileage") * factor(r);
        if (num(q, "MinPrice") > 0 && price < num(q, "MinPrice")) return false;
        if (num(q, "MaxPrice") > 0 && price > num(q, "MaxPrice")) return false;
        if (num(q, "MinMileage") > 0 && mileage < num(q, "MinMileage")) return false;
        if (num(q, "MaxMileage") > 0 && mileage > num(q, "MaxMileage")) return false;
        int year = yearOf(num(ad, "yearId"));
        if (num(q, "MinYearId") > 0 && year < yearOf(num(q, "MinYearId"))) return false;
        if (num(q, "MaxYearId") > 0 && year > yearOf(num(q, "MaxYearId"))) return false;

        String keyword = str(q, "KeyWord").trim().toLowerCase(Locale.ROOT);
        if (!keyword.isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (int id : chain) text.append(' ').append(str(category(id), "name")).append(' ').append(str(category(id), "nameAr"));
            for (String key : new String[]{"title", "notes", "address", "addressAr"}) text.append(' ').append(str(ad, key));
            for (String keywordPart : keyword.split("\\s+")) {
                if (!text.toString().toLowerCase(Locale.ROOT).contains(keywordPart)) return false;
            }
        }
        return true;
    }

    /**
     * Filtered and sorted: by the request's SortTypeId, else newest first (public) or by id, highest
     * first (own ads: MyProperty.doUpdateOnList walks pages until one starts at an id no smaller than
     * the edited ad's, which with ascending ids loses the rows before it).
     */
    private List<JsonObject> search(JsonObject q, Req r, boolean publicOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : ads) {
            if (publicOnly && bool(ad, "sold")) continue;
            if (matches(ad, q, r)) out.add(ad);
        }
        JsonObject sortType = byId(seed.getAsJsonArray("sortTypes"), num(q, "SortTypeId"));
        String order = sortType != null ? str(sortType, "order") : publicOnly ? "newest" : "id";
        Comparator<JsonObject> newest = Comparator.comparingInt((JsonObject ad) -> num(ad, "order")).reversed();
        Comparator<JsonObject> by;
        switch (order) {
            case "price_asc": by = Comparator.comparingDouble((JsonObject ad) -> dbl(ad, "price")); break;
            case "price_desc": by = Comparator.comparingDouble((JsonObject ad) -> dbl(ad, "price")).reversed(); break;
            case "mileage_asc": by = Comparator.comparingDouble((JsonObject ad) -> dbl(ad, "mileage")); break;
            case "year_desc": by = Comparator.comparingInt((JsonObject ad) -> yearOf(num(ad, "yearId"))).reversed(); break;
            case "id": by = Comparator.comparingInt((JsonObject ad) -> num(ad, "id")).reversed(); break;
            default: by = newest;
        }
        out.sort(by.thenComparing(newest));
        return out;
    }

    /** The rows after row number lastRowId (-1 or 0: from the start), PAGE_SIZE at most; rowNum counts from 1. */
    private JsonArray page(List<JsonObject> list, Req r, int lastRowId) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, lastRowId); i < list.size() && out.size() < PAGE_SIZE; i++) {
            out.add(adJson(list.get(i), r, i + 1));
        }
        return out;
    }

    private JsonObject slider(Req r) {
        JsonArray out = new JsonArray();
        JsonObject q = new JsonObject();
        q.addProperty("CountryId", num(r.head, "CountryId")); // the header's country, as the list's data carries it
        for (JsonObject ad : search(q, r, true)) {
            if (hasAddOnEffect(ad, "featured")) out.add(adJson(ad, r, out.size() + 1));
        }
        return ok(r, out);
    }

    private JsonObject details(Req r) {
        JsonObject ad = adById(num(r.data, "PropId"));
        if (ad == null) return fail(r, "This ad is no longer available", "هذا الإعلان لم يعد متاحا", null);
        return ok(r, adJson(ad, r, 1));
    }

    private Set<Integer> favouritesOf(int userId) {
        return favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private JsonObject toggleFavourite(Req r) {
        if (signedIn(r) == null) return notSignedIn(r, null);
        int id = num(r.data, "PropId");
        if (adById(id) == null) return fail(r, "This ad is no longer available", "هذا الإعلان لم يعد متاحا", null);
        if (bool(r.data, "IsFavourit")) {
            favouritesOf(r.userId).add(id);
            return ok(r, "Added to favourites", "تمت الإضافة إلى المفضلة", null);
        }
        favouritesOf(r.userId).remove(id);
        return ok(r, "Removed from favourites", "تمت الإزالة من المفضلة", null);
    }

    private JsonObject favouriteList(Req r) {
        if (signedIn(r) == null) return notSignedIn(r, new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (int id : favouritesOf(r.userId)) {
            JsonObject ad = adById(id);
            if (ad != null) list.add(ad);
        }
        return ok(r, page(list, r, num(r.data, "LastRowId")));
    }

    private JsonObject myList(Req r) {
        if (signedIn(r) == null) return notSignedIn(r, new JsonArray());
        JsonObject q = r.data.deepCopy();
        q.remove("CountryId"); // own ads from every country
        q.addProperty("UserId", r.userId);
        return ok(r, page(search(q, r, false), r, num(r.data, "LastRowId")));
    }

    /** The signed-in user's ad with the given id, or null. */
    private JsonObject ownAd(Req r, int id) {
        JsonObject ad = adById(id);
        return ad != null && signedIn(r) != null && num(ad, "userId") == r.userId ? ad : null;
    }

    private JsonObject notOwnAd(Req r) {
        return fail(r, "This ad is not yours or no longer exists", "هذا الإعلان غير موجود في إعلاناتك", null);
    }

    private JsonObject updateSold(Req r) {
        JsonObject ad = ownAd(r, num(r.data, "PropId"));
        if (ad == null) return notOwnAd(r);
        ad.addProperty("sold", bool(r.data, "IsSold"));
        return bool(ad, "sold") ? ok(r, "Marked as sold", "تم وضع علامة مباع", null)
                : ok(r, "Marked as available", "تم وضع علامة متاح", null);
    }

    private JsonObject updatePrice(Req r) {
        JsonObject ad = ownAd(r, num(r.data, "PropId"));
        if (ad == null) return notOwnAd(r);
        double price = dbl(r.data, "Price");
        if (price <= 0) return fail(r, "Enter a valid price", "أدخل سعرا صحيحا", null);
        ad.addProperty("price", round(price / rate(r)));
        return ok(r, "The price is updated", "تم تحديث السعر", null);
    }

    private JsonObject deleteAd(Req r) {
        JsonObject ad = ownAd(r, num(r.data, "PropId"));
        if (ad == null) return notOwnAd(r);
        ads.remove(ad);
        for (JsonElement id : ad.getAsJsonArray("imageIds")) images.remove(id.getAsInt());
        for (Set<Integer> set : favourites.values()) set.remove(num(ad, "id"));
        return ok(r, "The ad is deleted", "تم حذف الإعلان", null);
    }

    private void applyAddOns(JsonObject ad, List<Integer> addOnIds) {
        JsonArray have = ad.getAsJsonArray("addOns");
        for (int id : addOnIds) {
            JsonObject addOn = byId(seed.getAsJsonArray("addOns"), id);
            if (addOn == null) continue;
            if (!ids(have).contains(id)) have.add(id);
            if ("bump".equals(str(addOn, "effect"))) ad.addProperty("order", ++bumpCounter);
        }
    }

    private JsonObject updateAddOns(Req r) {
        JsonObject ad = ownAd(r, num(r.data, "Id"));
        if (ad == null) return notOwnAd(r);
        applyAddOns(ad, ids(r.data.get("PropertyAdOnsDto")));
        return ok(r, "Your ad is boosted", "تم تمييز إعلانك", null);
    }

    /** Copies the AddPropertyRequest keys present in data onto the ad (amounts converted back to the base units). */
    private void applyAdFields(JsonObject ad, JsonObject data, Req r) {
        for (String[] option : OPTIONS) if (data.has(option[0])) ad.addProperty(option[1], num(data, option[0]));
        if (data.has("Price")) ad.addProperty("price", round(dbl(data, "Price") / rate(r)));
        if (data.has("Mileage")) ad.addProperty("mileage", round(dbl(data, "Mileage") / factor(r)));
        if (data.has("Notes")) ad.addProperty("notes", str(data, "Notes"));
        if (data.has("Email")) ad.addProperty("email", str(data, "Email"));
        if (data.has("PhoneNumber")) ad.addProperty("phone", str(data, "PhoneNumber"));
        if (data.has("TitleEn") || data.has("TitleAr")) ad.addProperty("title", firstNonEmpty(str(data, "TitleEn"), str(data, "TitleAr")));
        if (data.has("AddressEn") || data.has("AddressAr")) {
            ad.addProperty("address", firstNonEmpty(str(data, "AddressEn"), str(data, "AddressAr")));
            ad.addProperty("addressAr", firstNonEmpty(str(data, "AddressAr"), str(data, "AddressEn")));
        }
        if (data.has("Latitude") && data.has("Longitude")) {
            ad.addProperty("lat", dbl(data, "Latitude"));
            ad.addProperty("lng", dbl(data, "Longitude"));
        }
        if (data.has("PropertyAmenitiesDto")) {
            JsonArray amenities = new JsonArray();
            for (int id : ids(data.get("PropertyAmenitiesDto"))) amenities.add(id);
            ad.add("amenities", amenities);
        }
    }

    private void addUploadedImages(JsonObject ad, Req r) {
        for (Multipart.Part file : r.files) ad.getAsJsonArray("imageIds").add(storeImage(file.body));
    }

    private JsonObject addAd(Req r) {
        JsonObject user = signedIn(r);
        if (user == null) return notSignedIn(r, null);
        JsonObject model = category(num(r.data, "CategoryId"));
        if (model == null) return fail(r, "Choose a category", "اختر الفئة", null);
        if (dbl(r.data, "Price") <= 0) return fail(r, "Enter a valid price", "أدخل سعرا صحيحا", null);
        JsonObject ad = new JsonObject();
        ad.addProperty("id", ++nextAdId);
        ad.addProperty("order", ++bumpCounter);
        ad.addProperty("userId", r.userId);
        int country = num(r.head, "CountryId");
        ad.addProperty("countryId", country > 0 ? country : num(seed.getAsJsonArray("countries").get(0).getAsJsonObject(), "id"));
        ad.addProperty("sold", false);
        ad.addProperty("postedDate", LocalDate.now().toString());
        ad.add("amenities", new JsonArray());
        ad.add("addOns", new JsonArray());
        ad.add("imageIds", new JsonArray());
        ad.addProperty("email", str(user, "email"));
        ad.addProperty("phone", str(user, "mobile"));
        ad.addProperty("title", str(user, "fullName"));
        applyAdFields(ad, r.data, r);
        applyAddOns(ad, ids(r.data.get("PropertyAdOnsDto")));
        addUploadedImages(ad, r);
        ads.add(ad);
        return ok(r, "Your ad is posted", "تم نشر إعلانك", null);
    }

    private JsonObject updateAd(Req r) {
        JsonObject ad = ownAd(r, num(r.data, "Id") != 0 ? num(r.data, "Id") : num(r.data, "PropId"));
        if (ad == null) {
            JsonObject reply = notOwnAd(r);
            reply.add("data", new JsonArray());
            return reply;
        }
        applyAdFields(ad, r.data, r);
        JsonArray out = new JsonArray();
        out.add(adJson(ad, r, 1));
        return ok(r, "Your ad is updated", "تم تحديث إعلانك", out);
    }

    private JsonObject addImages(Req r) {
        JsonObject ad = ownAd(r, num(r.data, "Id"));
        if (ad == null) return notOwnAd(r);
        addUploadedImages(ad, r);
        return ok(r, "The pictures are saved", "تم حفظ الصور", null);
    }

    private JsonObject deleteImage(Req r) {
        int imageId = num(r.data, "ImageId");
        for (JsonObject ad : ads) {
            JsonArray ids = ad.getAsJsonArray("imageIds");
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).getAsInt() != imageId) continue;
                if (ownAd(r, num(ad, "id")) == null) return notOwnAd(r);
                ids.remove(i);
                images.remove(imageId);
                return ok(r, "The picture is deleted", "تم حذف الصورة", null);
            }
        }
        return fail(r, "The picture no longer exists", "الصورة غير موجودة", null);
    }

    // ------------------------------------------------------------------ ad JSON

    private String optionName(String list, int id, Req r) {
        JsonObject o = byId(filter(list), id);
        return o == null ? "" : name(o, r);
    }

    /** An ad as PropertyModelResponse, PropertySliderModelResponse and PropertyDetailsResponse read it (they share the JSON names). */
    private JsonObject adJson(JsonObject ad, Req r, int rowNum) {
        JsonObject o = new JsonObject();
        int id = num(ad, "id");
        List<Integer> chain = chain(ad);
        JsonObject model = chain.size() > 0 ? category(chain.get(0)) : null;
        JsonObject make = chain.size() > 1 ? category(chain.get(1)) : null;
        JsonObject type = chain.size() > 2 ? category(chain.get(chain.size() - 1)) : null;
        o.addProperty("id", id);
        o.addProperty("rowNum", rowNum);
        o.addProperty("unitRef", String.format("ML-%05d", id));
        o.addProperty("title", str(ad, "title"));
        o.addProperty("make", make == null ? "" : name(make, r));
        o.addProperty("model", model == null ? "" : name(model, r));
        o.addProperty("category", type == null ? "" : name(type, r));
        o.addProperty("year", optionName("year", num(ad, "yearId"), r));
        o.add("price", money(dbl(ad, "price") * rate(r)));
        o.addProperty("mileage", Math.round(dbl(ad, "mileage") * factor(r)));
        o.addProperty("exteriorColor", optionName("color", num(ad, "exteriorColorId"), r));
        o.addProperty("interiorColor", optionName("color", num(ad, "interiorColorId"), r));
        o.addProperty("transmission", optionName("transimission", num(ad, "transimissionId"), r));
        o.addProperty("fuelType", optionName("fuelType", num(ad, "fuelTypeId"), r));
        o.addProperty("engine", optionName("engine", num(ad, "engineId"), r));
        o.addProperty("driverType", optionName("driverType", num(ad, "driverTypeId"), r));
        o.addProperty("conditionType", optionName("conditionType", num(ad, "conditionTypeId"), r));
        String doors = optionName("noOfDoor", num(ad, "noOfDoorId"), null);
        o.addProperty("noOfDoor", doors.matches("\\d+") ? Integer.parseInt(doors) : 0);
        o.addProperty("notes", str(ad, "notes"));
        o.addProperty("description", str(ad, "notes"));
        o.addProperty("postedDate", str(ad, "postedDate"));
        o.addProperty("shareLink", str(seed.getAsJsonObject("appSetting"), "adLinkPrefix") + id);
        o.addProperty("email", str(ad, "email"));
        o.addProperty("phone", str(ad, "phone"));
        o.addProperty("address", r.ar && ad.has("addressAr") ? str(ad, "addressAr") : str(ad, "address"));
        o.addProperty("isFavourite", r.userId != 0 && favouritesOf(r.userId).contains(id));
        o.addProperty("isHotDeals", hasAddOnEffect(ad, "hotDeal"));
        o.addProperty("isFeatured", hasAddOnEffect(ad, "featured"));
        o.addProperty("isSold", bool(ad, "sold"));
        boolean map = hasPosition(ad);
        o.addProperty("isMap", map);
        if (map) {
            o.addProperty("latitude", dbl(ad, "lat"));
            o.addProperty("longitude", dbl(ad, "lng"));
        }
        JsonArray pictures = new JsonArray();
        for (JsonElement imageId : ad.getAsJsonArray("imageIds")) {
            JsonObject p = new JsonObject();
            p.addProperty("id", imageId.getAsInt());
            p.addProperty("url", imageUrl(imageId.getAsInt()));
            pictures.add(p);
        }
        o.add("propertyImages", pictures);
        JsonArray amenityList = new JsonArray();
        for (int amenityId : ids(ad.get("amenities"))) {
            JsonObject a = byId(filter("propertyAmenities"), amenityId);
            if (a == null) continue;
            amenityList.add(amenity(a, r));
        }
        o.add("amenities", amenityList);
        JsonObject seller = userById(num(ad, "userId"));
        if (seller != null) {
            JsonObject s = new JsonObject();
            s.addProperty("id", num(seller, "id"));
            s.addProperty("fullName", str(seller, "fullName"));
            s.addProperty("userLogo", imageUrl(num(seller, "imageId")));
            s.addProperty("email", str(seller, "email"));
            s.addProperty("mobile", str(seller, "mobile"));
            s.addProperty("userTypeIcon", solidUrl(num(seller, "userType") == 2 ? "#f39c12" : "#95a5a6"));
            s.addProperty("userTypeName", str(seed.getAsJsonObject("userTypes"), String.valueOf(num(seller, "userType"))));
            o.add("userInfo", s);
        }
        return o;
    }

    // ------------------------------------------------------------------ images

    private int storeImage(byte[] bytes) {
        images.put(nextImageId, bytes);
        return nextImageId++;
    }

    private String host() {
        return http == null ? "" : "http://127.0.0.1:" + port();
    }

    /** URL of a stored image; "" for none (id 0). */
    private String imageUrl(int imageId) {
        return imageId == 0 ? "" : host() + "/images/" + imageId;
    }

    /** URL of a solid-colour PNG drawn on request ("#rrggbb" → /images/solid/rrggbb.png). */
    private String solidUrl(String colour) {
        return colour.isEmpty() ? "" : host() + "/images/solid/" + colour.replace("#", "").toLowerCase(Locale.ROOT) + ".png";
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        if (name.startsWith("solid/") && name.matches("solid/[0-9a-f]{6}\\.png")) {
            bytes = solids.computeIfAbsent(name, n -> png("#" + n.substring(6, 12), 48, 48));
        } else if (name.matches("\\d+")) {
            bytes = images.get(Integer.parseInt(name));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P') ? "image/png"
                : (bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    /** A w×h PNG of one colour ("#rrggbb"). */
    static byte[] png(String colour, int w, int h) {
        int rgb = Integer.parseInt(colour.replace("#", ""), 16);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(name);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ------------------------------------------------------------------ JSON helpers (keys match case-insensitively)

    private static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) return entry.getValue();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        return (int) dbl(o, key);
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    /**
     * Ids from a list like [{"Id":1}], [{"AddOnId":1}], [1, 2], or an object holding such a list
     * or a single {"id":1} (the make/model look-ups take several parents).
     */
    static List<Integer> ids(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) {
            out.add(e.getAsInt());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    out.add(x.getAsInt());
                } else if (x.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : x.getAsJsonObject().entrySet()) {
                        if (entry.getKey().toLowerCase(Locale.ROOT).endsWith("id") && entry.getValue().isJsonPrimitive()) {
                            out.add(entry.getValue().getAsInt());
                            break;
                        }
                    }
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonArray()) out.addAll(ids(entry.getValue()));
                else if (entry.getKey().toLowerCase(Locale.ROOT).endsWith("id") && entry.getValue().isJsonPrimitive()) out.add(entry.getValue().getAsInt());
            }
        }
        return out;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static String firstNonEmpty(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    private static double round(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    /** An amount as a JSON number, without ".0" when whole. */
    private static JsonPrimitive money(double v) {
        double r = round(v);
        return r == Math.rint(r) ? new JsonPrimitive((long) r) : new JsonPrimitive(r);
    }
}
