// STAND-IN for the app's API host, which is not available: used by the Robolectric tests and by the
// README's start (run alone with BackendServer.main). Not the real service.
// This file: the API endpoints, one handler per path, each computing its answer from the store
// and the request.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Path → handler. Handlers return the envelope's `data` (never null) or throw [Fail]. Keys are the
 * app's bean property names; every value is a string, as the beans declare.
 */
final class Api {

    /** HTTP status and JSON body of an answer. */
    static final class Reply {
        /**
         * The HTTP status to send, which is not always the same as the envelope's code: a refusal
         * from fail() goes out as HTTP 200 carrying code 400.
         */
        final int http;
        /**
         * The full envelope built by envelope(), holding code, message and data.
         */
        final JsonObject body;

        Reply(int http, JsonObject body) {
            this.http = http;
            this.body = body;
        }
    }

    /** A refused request: HTTP [http] with envelope code [code] and the message. */
    static final class Fail extends RuntimeException {
        /**
         * Fail is a RuntimeException so that a handler can leave from any depth; call() turns it
         * into a reply without going through the handler's return value.
         */
        private static final long serialVersionUID = 1L;
        final int http;
        final int code;

        /**
         * The HTTP status and the envelope code are chosen apart. fail() uses 200 and 400, while
         * refreshToken() uses 402 for both.
         */
        Fail(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    /**
     * A handler gives back only the envelope's data element. call() supplies the code and takes
     * the message from Call.message.
     */
    private interface Handler {
        JsonElement handle(Call c);
    }

    /**
     * When auth is true, call() resolves the token to an account before the handler runs and
     * answers 401 if it cannot. When false, the handler gets a null account.
     */
    private record Route(boolean auth, Handler handler) {
    }

    /** One request: form fields, the caller's account (token endpoints), an uploaded file, the reply message. */
    private static final class Call {
        /**
         * The request's form fields, read only through need(), opt() and oneOf(), which trim every
         * value.
         */
        final Map<String, String> fields;
        final String token;
        /**
         * The stored account object itself, not a copy, so a handler's edits to it or to its
         * profile change the store directly. It is null on routes registered with open().
         */
        final JsonObject account;
        /**
         * The uploaded body; only uploadRegisterFile reads it, and it treats null and zero length
         * alike.
         */
        final byte[] file;
        /**
         * The default success message. Handlers overwrite it before returning, and call() puts
         * whatever value it holds at return time into the envelope.
         */
        String message = "操作成功";

        Call(Map<String, String> fields, String token, JsonObject account, byte[] file) {
            this.fields = fields;
            this.token = token;
            this.account = account;
            this.file = file;
        }

        /**
         * Missing, empty and whitespace-only fields are all refused the same way, because opt()
         * has already turned them into a trimmed empty string.
         */
        String need(String name) {
            String value = opt(name);
            if (value.isEmpty()) throw fail("参数错误：" + name + "不能为空");
            return value;
        }

        /**
         * Never returns null: a missing field reads as "", and surrounding blanks are dropped.
         */
        String opt(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        /**
         * Compares the trimmed text exactly. " 2 " passes as "2", but "02" is refused even though
         * it has the same number.
         */
        String oneOf(String name, String... allowed) {
            String value = need(name);
            for (String a : allowed) {
                if (a.equals(value)) return value;
            }
            throw fail("参数错误：" + name + "取值无效");
        }

        /**
         * Both profile() and id() go through account, which is null on open routes, so only token
         * routes use them.
         */
        JsonObject profile() {
            return account.getAsJsonObject("profile");
        }

        /**
         * The account's massage_id is the key that ties it to its orders, issued upload keys,
         * pending certifies and sessions.
         */
        String id() {
            return str(profile(), "massage_id");
        }
    }

    /**
     * The HOME through CARD arrays list the keys each reply carries. pick() writes every listed
     * key, as "" when the source lacks it, so every reply has the same shape whatever the stored
     * data holds.
     */
    private static final String[] HOME = {"city_id", "real_latitude", "real_longitude", "real_address", "status",
            "status_name", "type_name", "active_state", "active_state_name", "massage_id", "phone", "name", "real_name",
            "headimg_path", "city_name", "auth_step", "avatar_type", "is_authenticate", "is_sign", "is_update_temp",
            "is_set_time", "is_cert", "sign_time_text", "refuse_avatar", "refuse_album", "recovery_time_text",
            "real_arrive_type", "wait_sign_count", "rank_level", "create_adw"};
    private static final String[] HOME_SUPPLIER = {"supplier_id", "supplier_name", "contacts_phone", "active_state",
            "active_state_name", "real_arrive_type"};
    private static final String[] INFO = {"massage_id", "name", "headimg_path", "mass_num", "mobile", "experience", "sex",
            "type_name", "birthplace", "max_order_distance", "traffic_type", "desc", "supplier_id", "city_id",
            "service_type", "similar_text", "city_name", "supplier_name", "refuse_avatar", "refuse_cert", "refuse_health"};
    private static final String[] MINE = {"city_id", "type_name", "massage_id", "supplier_id", "phone", "name", "real_name",
            "status", "active_state", "headimg_path", "supplier_name"};
    private static final String[] SHOP = {"supplier_id", "supplier_name", "active_state_name", "contacts_name",
            "contacts_phone", "intro", "license"};
    private static final String[] SUPPLIER_ITEM = {"supplier_id", "supplier_name", "logo_path", "high_evaluate_text",
            "order_count", "contacts_phone", "entry_time_text", "comment_count", "show_contact_supplier", "supplier_code"};
    private static final String[] CONSULT_ITEM = {"supplier_id", "supplier_name", "logo_path", "high_evaluate_text",
            "order_count", "entry_time_text", "comment_count"};
    private static final String[] ORDER_ITEM = {"order_id", "order_sn", "order_status", "shipping_status", "pay_status",
            "shipping_fee", "order_amount", "add_time", "status_text", "best_time_text", "can_del", "showSignIn",
            "arrive_time", "platform"};
    private static final String[] ORDER_INFO = {"order_id", "order_sn", "massage_id", "supplier_id", "consignee", "mobile",
            "address", "latitude", "longitude", "distance", "shipping_name", "add_time_text", "best_time_text",
            "confirm_time_text", "serve_start_time_text", "serve_end_time_text", "order_amount", "shipping_id",
            "shipping_fee", "bonus", "difference_amount", "postscript", "massage_phone", "status_text", "showReceive",
            "showDepart", "can_contact_user"};
    private static final String[] GOODS_ITEM = {"goods_id", "goods_name", "service_time", "price", "service_image"};
    private static final String[] NOTICE_ITEM = {"notice_id", "notice_version", "notice_content"};
    private static final String[] HEALTH = {"health_id", "massage_id", "temp", "code_status", "code_status_txt",
            "update_time", "contact_status", "contact_status_txt"};
    private static final String[] CERT = {"can_edit", "url", "url_big", "refuse_url", "refuse_reason"};
    private static final String[] DESTROY = {"id", "reason", "add_time", "massage_delete_time", "status", "apply_type"};
    /**
     * Always picked from an empty object, so each of these keys comes back as "".
     */
    private static final String[] CARD = {"Address", "Birth", "IdNum", "Name", "Nation", "Sex"};

    private final Store s;
    /**
     * Filled only by open() and on() in the constructor and only read after that. A path
     * registered twice keeps its last handler.
     */
    private final Map<String, Route> routes = new HashMap<>();

    /**
     * Each path is bound either with open() (no token) or on() (token required). The path string
     * must equal exactly what the server passes to call().
     */
    Api(Store store) {
        this.s = store;
        String m = "apiv2/massage/";
        String image = "apiv2/massage_image/";
        String city = "apiv2/massage_city/";
        String order = "apiv2/massage_order/";
        String goods = "apiv2/massage_goods/";
        String notice = "apiv2/massage_notice/";
        String index = "apiv2/massage_index/";
        // Sent without the token header (AppModel's getService(addHeader = false) calls).
        open(index + "get_article", this::article);
        open(m + "login", this::login);
        open(m + "get_verification_code", this::verificationCode);
        open(m + "do_reset_password", this::resetPassword);
        open(m + "do_register", this::register);
        open(m + "refresh_token", this::refreshToken);
        // The same supplier list is served twice: here without a session using CONSULT_ITEM keys,
        // and at supplier_lists with a session using SUPPLIER_ITEM keys.
        open(index + "get_supplier_lists", c -> page(suppliersIn(c.opt("city_name")), CONSULT_ITEM, c));
        // supplierById throws when the id is unknown, so the reply is a refusal rather than an
        // empty number.
        open(index + "get_supplier_contact", c -> privacyNumber(str(supplierById(c.need("supplier_id")), "contacts_phone")));
        open(m + "get_city_by_name", this::cityByName);
        open(m + "upload_register_file", this::uploadRegisterFile);
        open(m + "del_register_file", this::deleteRegisterFile);
        // Account.
        on(m + "get_phone_code", this::phoneCode);
        on(m + "do_change_password", this::changePassword);
        on(m + "do_bind_phone", this::bindPhone);
        // The session is ended through the raw token the request carried.
        on(m + "logout", c -> {
            s.logout(c.token);
            return new JsonObject();
        });
        on(m + "apply_destroy", this::destroyInfo);
        on(m + "do_save_destroy", this::saveDestroy);
        on(m + "do_revoke_destroy", this::revokeDestroy);
        on(m + "create_adw", this::createAdw);
        // A token route at the empty path answers an empty object when the token resolves to an
        // account and 401 otherwise, which makes it a check of whether a session is still live.
        on("", c -> new JsonObject());
        // Home, profile and status.
        on(m + "index", c -> obj("massageInfo", homeInfo(c), "supplierInfo", homeSupplier(c)));
        on(m + "center", this::center);
        on(m + "get_info", c -> obj("massageInfo", pick(withSupplier(c), INFO)));
        on(m + "do_update_info", this::updateInfo);
        on(m + "do_profile_save", this::profileSave);
        on(m + "do_id_card_save", this::idCardSave);
        on(m + "do_cut_status", this::cutStatus);
        on(m + "do_update_position", this::updatePosition);
        on(m + "update_real_arrive_type", this::realArriveType);
        on(m + "do_ergency", this::emergency);
        on(m + "get_share_info", this::shareInfo);
        // A copy goes out so that nothing later done to the reply can reach the store's data.
        on(m + "contact_us", c -> s.data.getAsJsonObject("contact_us").deepCopy());
        // Reached from the login screen too: answered without a session.
        open(m + "platform_customer_service", c -> s.data.getAsJsonObject("customer_service").deepCopy());
        // Also asked for by the register screen before any login: answered without a session.
        open(m + "wx_customer_service", c -> s.data.getAsJsonObject("wx_customer_service").deepCopy());
        on(notice + "info", this::mandatoryNotice);
        on(notice + "lists", c -> obj("lists", pickAll(list(s.data.getAsJsonArray("notices")), NOTICE_ITEM)));
        // City and face checks.
        on(city + "query_location_city", this::queryLocationCity);
        on(city + "apply_update_city", this::applyUpdateCity);
        on(city + "do_update_city", this::doUpdateCity);
        // The chosen sign_type is stored as the pending payload of a "sign" certify, to be
        // redeemed later by get_sign_describe.
        on(image + "get_sign_certify", c -> facade(c, "sign", obj("sign_type", c.oneOf("sign_type", "1", "2", "3"))));
        on(image + "get_sign_describe", this::signDescribe);
        on(image + "do_sign_in", this::signIn);
        on(image + "get_authenticate_certify", c -> facade(c, "authenticate", new JsonObject()));
        on(image + "get_authenticate_describe", this::authenticateDescribe);
        on(image + "get_picture_certify", c -> facade(c, "picture", new JsonObject()));
        on(image + "get_picture_describe", this::pictureDescribe);
        // Uploads, avatar, certificates, health, album, work time.
        on(m + "get_upload_auth", this::uploadAuth);
        // Reads the account's avatar record. Keys it lacks come back as "".
        on(m + "get_avatar_info", c -> pick(c.account.getAsJsonObject("avatar"), "score", "picture", "avatar", "can_edit", "refuse_reason"));
        on(m + "do_avatar_save", this::avatarSave);
        on(m + "do_avatar_del", this::avatarDelete);
        on(m + "get_health_cert", c -> pick(cert(c, "health"), CERT));
        on(m + "get_cert_info", c -> pick(cert(c, "massage"), CERT));
        // Both certificate kinds share certSave and differ only in the upload service type and the
        // profile refusal flag that a save resets.
        on(m + "health_cert_save", c -> certSave(c, "health", "massage_health", "refuse_health"));
        on(m + "do_cert_save", c -> certSave(c, "massage", "massage_cert", "refuse_cert"));
        on(m + "get_skill_info", this::skillInfo);
        on(m + "get_health_info", this::healthInfo);
        on(m + "do_health_save", this::healthSave);
        // The stored work_time object is read twice and its two fields are copied into a fresh
        // reply.
        on(m + "get_work_time", c -> obj("massageInfo", obj("massage_id", c.id(),
                "work_start_time", str(c.account.getAsJsonObject("work_time"), "work_start_time"),
                "work_end_time", str(c.account.getAsJsonObject("work_time"), "work_end_time"))));
        on(m + "save_work_time", this::saveWorkTime);
        on(image + "get_album_info", this::albumInfo);
        on(image + "do_album_save", this::albumSave);
        // Merchant.
        on(m + "supplier_lists", c -> page(suppliersIn(c.opt("city_name")), SUPPLIER_ITEM, c));
        on(m + "do_join_supplier", this::joinSupplier);
        on(m + "get_supplier_info", c -> obj("supplierInfo", pick(requireSupplier(c), SHOP)));
        on(m + "rescind_contract_tips", this::rescindTips);
        on(m + "rescind_contract", this::rescind);
        on(m + "do_contact_supplier", c -> privacyNumber(str(requireSupplier(c), "contacts_phone")));
        on(m + "get_transfer_info", this::transferInfo);
        on(m + "do_transfer", this::transfer);
        on(m + "revoke_transfer", this::revokeTransfer);
        on(goods + "lists", this::goodsList);
        on(goods + "info", this::goodsInfo);
        on(goods + "del", this::goodsDelete);
        // Help content.
        on(m + "get_question_by_code", this::questionsByCode);
        on(m + "get_question_index", this::courseIndex);
        on(m + "get_question_lists", this::courseList);
        on(m + "get_question_info", this::courseInfo);
        // Orders.
        on(order + "lists", this::orderList);
        on(order + "info", this::orderInfo);
        on(order + "del_order", this::orderDelete);
        // Takes an order from status "1" to "2" and stamps confirm_time_text. set_out then needs
        // exactly "2", so the two steps must come in this order.
        on(order + "receive_order", c -> moveOrder(c, "1", "2", "confirm_time_text", "接单成功"));
        on(order + "set_out", c -> moveOrder(c, "2", "3", null, "出发成功"));
        on(order + "get_virtual_by_order", this::virtualNumber);
    }

    /**
     * Both open() and on() replace any earlier route with the same path.
     */
    private void open(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    private void on(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    /** Answers one API request; the store's lock is held throughout. */
    Reply call(String path, String token, Map<String, String> fields, byte[] file) {
        // The route is looked up before the lock is taken, so an unknown path costs no lock. It
        // gets HTTP 404 with envelope code 404.
        Route route = routes.get(path);
        if (route == null) return new Reply(404, envelope(404, "接口不存在", new JsonObject()));
        // Everything from here on runs under the store's monitor: resolving the token, running the
        // handler and each change it makes. Requests that change data therefore never interleave.
        synchronized (s) {
            JsonObject account = null;
            if (route.auth) {
                account = s.accountForToken(token);
                if (account == null) return new Reply(401, envelope(401, "登录已失效，请重新登录", new JsonObject()));
            }
            // The token is passed to every handler, even though only logout reads it.
            Call c = new Call(fields, token, account, file);
            try {
                // Only Fail is caught. Any other exception thrown by a handler leaves call() while
                // the lock is released.
                JsonElement data = route.handler.handle(c);
                return new Reply(200, envelope(200, c.message, data));
            } catch (Fail f) {
                // Example: fail("x") becomes HTTP 200 with body {code: 400, message: "x", data:
                // {}}. The refresh failure instead becomes HTTP 402 with code 402.
                return new Reply(f.http, envelope(f.code, f.getMessage(), new JsonObject()));
            }
        }
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        // A null data element is sent as {}, so data is always an object or an array.
        body.add("data", data == null ? new JsonObject() : data);
        return body;
    }

    /** The HTML page at [path] (`notice_<id>.html`, or `share/massagist?massage_id=`), or null. Lock held by the caller. */
    String page(String path, String query) {
        // matches() needs the whole path to fit. "notice_7.html" gives id "7", while
        // "a/notice_7.html" gives no match and falls through to the share check.
        java.util.regex.Matcher notice = java.util.regex.Pattern.compile("notice_(\\w+)\\.html").matcher(path);
        if (notice.matches()) {
            // list() builds a fresh list, so adding the mandatory notice to it leaves the store's
            // notices array unchanged.
            List<JsonObject> all = list(s.data.getAsJsonArray("notices"));
            all.add(s.data.getAsJsonObject("mandatory_notice"));
            // The first notice whose notice_id equals the captured id wins; if none matches, the
            // result is null.
            JsonObject n = all.stream().filter(o -> notice.group(1).equals(str(o, "notice_id"))).findFirst().orElse(null);
            return n == null ? null : html("公告", "<p>" + escape(str(n, "notice_content")) + "</p>");
        }
        if (!path.equals("share/massagist")) return null;
        String id = "";
        // A null query becomes the text "null" and finds no id. When massage_id appears more than
        // once, the last one is used, and its value is taken without URL decoding.
        for (String pair : String.valueOf(query).split("&")) {
            if (pair.startsWith("massage_id=")) id = pair.substring("massage_id=".length());
        }
        // An unknown or empty id gives null, which the caller treats like a missing page.
        JsonObject account = s.account(id);
        if (account == null) return null;
        JsonObject p = account.getAsJsonObject("profile");
        StringBuilder body = new StringBuilder("<h1>" + escape(str(p, "name")) + "</h1><p>" + escape(str(p, "type_name"))
                + " · " + escape(str(p, "city_name")) + "</p><p>" + escape(str(p, "desc")) + "</p><ul>");
        // Each service of the account is listed with its name, its service_time followed by
        // minutes, and its price, all escaped.
        for (JsonObject g : list(account.getAsJsonArray("goods"))) {
            body.append("<li>").append(escape(str(g, "goods_name"))).append(" ").append(escape(str(g, "service_time")))
                    .append("分钟 ¥").append(escape(str(g, "price"))).append("</li>");
        }
        return html(str(p, "name"), body.append("</ul>").toString());
    }

    private static String html(String title, String body) {
        // The title is escaped here, but the body is inserted as is, so callers must escape every
        // value they put into it.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String text) {
        // The & is replaced first so that entities added by the later replacements are not escaped
        // again. "<" becomes "&lt;" and not "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ login, codes, passwords

    private JsonElement login(Call c) {
        // Checks come in a fixed order: phone present, login_type valid, account exists. Only then
        // is the password (type 1) or the SMS code (type 2) checked. The password is compared as
        // plain text with the account's stored "password".
        String phone = c.need("phone");
        String type = c.oneOf("login_type", "1", "2");
        JsonObject account = s.accountByPhone(phone);
        if (account == null) throw fail("该手机号未注册");
        if ("1".equals(type) && !str(account, "password").equals(c.need("pass_word"))) throw fail("账号或密码错误");
        if ("2".equals(type) && !s.codeMatches(phone, c.need("verify_code"))) throw fail("验证码错误或已过期");
        c.message = "登录成功";
        // A new session is issued for the account's massage_id, and its two tokens make up the
        // data.
        return tokens(s.issue(str(account.getAsJsonObject("profile"), "massage_id")));
    }

    private JsonElement refreshToken(Call c) {
        // An empty or unknown refresh token gives null here, which is answered with 402. The app
        // can tell that apart from the 401 that call() sends for an expired access token.
        Store.Session session = s.refresh(c.opt("refresh_token"));
        if (session == null) throw new Fail(402, 402, "登录已过期，请重新登录");
        return tokens(session);
    }

    private static JsonObject tokens(Store.Session session) {
        return obj("token", session.token, "refresh_token", session.refreshToken);
    }

    private JsonElement verificationCode(Call c) {
        // The mobile must pass the 11-digit format check. The code is not returned, unlike
        // get_phone_code.
        s.issueCode(phone(c, "mobile"));
        c.message = "验证码已发送";
        return new JsonObject();
    }

    private JsonElement phoneCode(Call c) {
        c.message = "验证码已发送";
        // The code goes to the phone already in the profile, and it is returned in data.
        return obj("code", s.issueCode(str(c.profile(), "phone")));
    }

    private JsonElement register(Call c) {
        // Order of checks: phone format, code, password present, then the phone must not already
        // be registered. So a taken number is reported only after the code matches.
        String phone = phone(c, "phone");
        checkCode(phone, c.need("verify_code"));
        String password = c.need("password");
        if (s.accountByPhone(phone) != null) throw fail("该手机号已注册");
        JsonObject account = s.newAccount(phone, password);
        c.message = "注册成功";
        JsonObject pair = tokens(s.issue(str(account.getAsJsonObject("profile"), "massage_id")));
        // The new password is sent back as given, together with the session tokens just issued.
        return obj("accountInfo", obj("accountNo", phone, "accountPwd", password,
                "token", str(pair, "token"), "refresh_token", str(pair, "refresh_token")));
    }

    private JsonElement resetPassword(Call c) {
        // The mobile is not run through phone(), so an unregistered number of any shape gets the
        // same "not registered" refusal.
        String phone = c.need("mobile");
        JsonObject account = s.accountByPhone(phone);
        if (account == null) throw fail("该手机号未注册");
        String password = newPassword(c);
        // Length and the confirmation are checked before the code, and the password is changed
        // only when all three pass.
        if (!password.equals(c.need("confirm_password"))) throw fail("两次输入的密码不一致");
        checkCode(phone, c.need("verify_code"));
        account.addProperty("password", password);
        c.message = "密码重置成功";
        return new JsonObject();
    }

    private JsonElement changePassword(Call c) {
        String password = newPassword(c);
        checkCode(str(c.profile(), "phone"), c.need("verify_code"));
        c.account.addProperty("password", password);
        c.message = "密码修改成功";
        return new JsonObject();
    }

    private JsonElement bindPhone(Call c) {
        // Both phones must each pass their own code. The old phone must equal the profile's
        // current phone, and the new phone must not belong to any account.
        String phone = c.need("phone");
        if (!phone.equals(str(c.profile(), "phone"))) throw fail("原手机号不正确");
        checkCode(phone, c.need("phone_code"));
        String newPhone = phone(c, "new_phone");
        if (s.accountByPhone(newPhone) != null) throw fail("该手机号已被绑定");
        checkCode(newPhone, c.need("new_phone_code"));
        c.profile().addProperty("phone", newPhone);
        c.message = "手机号更换成功";
        return new JsonObject();
    }

    private String phone(Call c, String field) {
        String phone = c.need(field);
        // Exactly 11 digits starting with 1. For example 13800000000 passes, while +8613800000000
        // and 1380000000 (10 digits) are refused.
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return phone;
    }

    private static String newPassword(Call c) {
        String password = c.need("password");
        // From 6 to 15 characters inclusive: 5 characters are refused and 15 pass. The length
        // counts UTF-16 units.
        if (password.length() < 6 || password.length() > 15) throw fail("密码长度为6-15位");
        return password;
    }

    private void checkCode(String phone, String code) {
        // The store decides whether a code matches the phone; a mismatch gives the same refusal in
        // every handler.
        if (!s.codeMatches(phone, code)) throw fail("验证码错误或已过期");
    }

    // ------------------------------------------------------------------ account deletion, ADW

    private JsonElement destroyInfo(Call c) {
        // A pending request is a "destroy" member that is a JSON object. Anything else counts as
        // none.
        JsonElement destroy = c.account.get("destroy");
        boolean pending = destroy != null && destroy.isJsonObject();
        // With no request, the reply has status "0" and every other DESTROY key empty. show_submit
        // is "1" only then, so the app offers the form only when nothing is pending.
        JsonObject info = pending ? pick(destroy.getAsJsonObject(), DESTROY) : pick(obj("status", "0"), DESTROY);
        return obj("info", info, "show_submit", pending ? "0" : "1");
    }

    private JsonElement saveDestroy(Call c) {
        // The reason and the code are checked before the pending check, so a second submission
        // with a wrong code is refused for the code.
        String reason = c.need("reason");
        checkCode(str(c.profile(), "phone"), c.need("verify_code"));
        JsonElement destroy = c.account.get("destroy");
        if (destroy != null && destroy.isJsonObject()) throw fail("注销申请正在审核中");
        // The request is stamped with Store.now() and Store.daysFromNow(7) and gets a fresh id.
        // revokeDestroy needs that id back.
        c.account.add("destroy", obj("id", s.newId(8), "reason", reason, "add_time", Store.now(),
                "massage_delete_time", Store.daysFromNow(7), "status", "1", "apply_type", "1"));
        c.message = "注销申请已提交";
        return new JsonObject();
    }

    private JsonElement revokeDestroy(Call c) {
        JsonElement destroy = c.account.get("destroy");
        // Revoking needs a pending request whose id equals the one sent. A wrong id gets the same
        // refusal as having no request.
        if (destroy == null || !destroy.isJsonObject() || !c.need("id").equals(str(destroy.getAsJsonObject(), "id"))) {
            throw fail("注销申请不存在");
        }
        c.account.remove("destroy");
        c.message = "已撤销注销申请";
        return new JsonObject();
    }

    private JsonElement createAdw(Call c) {
        String code = c.need("verify_code");
        String password = c.need("password");
        // Allowed only while the profile's create_adw is "1". It is set to "2" below, so a second
        // call is refused.
        if (!"1".equals(str(c.profile(), "create_adw"))) throw fail("当前账号不可创建该账户");
        checkCode(str(c.profile(), "phone"), code);
        String phone = str(c.profile(), "phone");
        c.account.add("adw", obj("phone", phone, "password", password));
        c.profile().addProperty("create_adw", "2");
        c.message = "创建成功";
        return obj("accountInfo", obj("phone", phone, "password", password),
                "messageLists", s.data.getAsJsonArray("adw_messages").deepCopy());
    }

    // ------------------------------------------------------------------ home, profile, status

    private JsonObject homeInfo(Call c) {
        // The profile's HOME keys, with two values recomputed on each call instead of read from
        // the profile.
        JsonObject info = pick(c.profile(), HOME);
        JsonObject health = c.account.getAsJsonObject("health");
        // "1" when the health record's update_time begins with Store.today(), "2" otherwise. It is
        // a string prefix test, so both values must be written in matching formats.
        info.addProperty("is_update_temp", str(health, "update_time").startsWith(Store.today()) ? "1" : "2");
        // Counts this account's orders whose status row has showSignIn "1" and that have no
        // arrive_time yet. signOrder() uses the same rule to accept a check-in.
        long waiting = orders(c).stream().filter(o -> "1".equals(state(o, "showSignIn")) && str(o, "arrive_time").isEmpty()).count();
        info.addProperty("wait_sign_count", String.valueOf(waiting));
        return info;
    }

    private JsonObject homeSupplier(Call c) {
        // With no supplier, a fixed placeholder row is returned: supplier_id "0" and active_state
        // "0".
        JsonObject supplier = supplierOf(c);
        if (supplier != null) return pick(supplier, HOME_SUPPLIER);
        return pick(obj("supplier_id", "0", "active_state", "0", "active_state_name", "未入驻", "real_arrive_type", "1"), HOME_SUPPLIER);
    }

    /** The profile with mobile and supplier_name filled in. */
    private JsonObject withSupplier(Call c) {
        // A deep copy, so adding mobile and supplier_name changes only the reply and not the
        // stored profile.
        JsonObject profile = c.profile().deepCopy();
        profile.addProperty("mobile", str(profile, "phone"));
        profile.addProperty("supplier_name", str(supplierOf(c), "supplier_name"));
        return profile;
    }

    private JsonElement center(Call c) {
        JsonObject info = withSupplier(c);
        // On this copy, status is replaced by audit_status, the value profileSave sets to "1".
        info.addProperty("status", str(info, "audit_status"));
        return obj("massageInfo", pick(info, MINE));
    }

    private JsonElement updateInfo(Call c) {
        String distance = c.need("max_order_distance");
        // One to three digits. For example "5" and "120" pass, while "1000", "-1" and "1.5" are
        // refused.
        if (!distance.matches("\\d{1,3}")) throw fail("接单距离格式不正确");
        String traffic = c.oneOf("traffic_type", "0", "1", "2");
        String service = c.oneOf("service_type", "1", "2", "3");
        JsonObject p = c.profile();
        p.addProperty("max_order_distance", distance);
        p.addProperty("traffic_type", traffic);
        p.addProperty("service_type", service);
        // desc is optional. An empty or missing desc clears the stored one.
        p.addProperty("desc", c.opt("desc"));
        c.message = "保存成功";
        return new JsonObject();
    }

    private JsonElement profileSave(Call c) {
        JsonObject p = c.profile();
        // The city must exist in the data's cities, and its name is copied into the profile.
        // auth_step and audit_status then mark the profile as submitted.
        String cityId = c.need("city_id");
        JsonObject city = cityById(cityId);
        if (city == null) throw fail("该城市暂未开通");
        p.addProperty("real_name", c.need("real_name"));
        p.addProperty("card_id", c.need("card_id"));
        p.addProperty("experience", c.need("experience"));
        p.addProperty("max_order_distance", c.need("max_distance"));
        p.addProperty("city_id", cityId);
        p.addProperty("city_name", str(city, "city_name"));
        p.addProperty("real_latitude", c.need("lat"));
        p.addProperty("real_longitude", c.need("long"));
        p.addProperty("real_address", c.need("address"));
        p.addProperty("traffic_type", c.oneOf("traffic_type", "0", "1", "2"));
        p.addProperty("desc", c.need("desc"));
        p.addProperty("card_path", c.need("card_path"));
        p.addProperty("auth_step", "1");
        p.addProperty("audit_status", "1");
        c.message = "提交成功";
        return new JsonObject();
    }

    private JsonElement idCardSave(Call c) {
        // The raw file key is stored, not a URL, and the key must have been issued to this account
        // for massage_auth.
        c.profile().addProperty("card_path", fileKey(c, "file_key", "massage_auth"));
        return obj("cardInfo", pick(new JsonObject(), CARD));
    }

    private JsonElement cutStatus(Call c) {
        // Only "4" (offline) and "5" (online) are accepted. Going online also needs a city set
        // (city_id not "0") and active_state "1".
        String status = c.oneOf("status", "4", "5");
        if ("5".equals(status) && "0".equals(str(c.profile(), "city_id"))) throw fail("请先设置接单城市");
        if ("5".equals(status) && !"1".equals(str(c.profile(), "active_state"))) throw fail("账号状态异常，无法上线");
        // status and status_name are copied from the data's work_status row for the requested
        // value, so the row's status can differ from the value sent.
        JsonObject next = s.data.getAsJsonObject("work_status").getAsJsonObject(status);
        c.profile().addProperty("status", str(next, "status"));
        c.profile().addProperty("status_name", str(next, "status_name"));
        c.message = "5".equals(status) ? "已上线" : "已下线";
        return new JsonObject();
    }

    private JsonElement updatePosition(Call c) {
        setPosition(c.profile(), c.need("latitude"), c.need("longitude"), c.need("address"));
        return new JsonObject();
    }

    private static void setPosition(JsonObject profile, String latitude, String longitude, String address) {
        // The two coordinates change only together. Latitude without longitude leaves both as they
        // were, while the address is applied by itself.
        if (!latitude.isEmpty() && !longitude.isEmpty()) {
            profile.addProperty("real_latitude", latitude);
            profile.addProperty("real_longitude", longitude);
        }
        if (!address.isEmpty()) profile.addProperty("real_address", address);
    }

    private JsonElement realArriveType(Call c) {
        // Turning the feature on ("2") needs rank_level "1" or "2". Turning it off ("1") is always
        // allowed.
        String type = c.oneOf("real_arrive_type", "1", "2");
        String rank = str(c.profile(), "rank_level");
        if ("2".equals(type) && !"1".equals(rank) && !"2".equals(rank)) throw fail("当前等级暂不能开启");
        c.profile().addProperty("real_arrive_type", type);
        c.message = "2".equals(type) ? "已开启" : "已关闭";
        return new JsonObject();
    }

    private JsonElement emergency(Call c) {
        // Each call appends one entry to the account's list, creating the list the first time.
        JsonArray calls = c.account.has("emergency_calls") ? c.account.getAsJsonArray("emergency_calls") : new JsonArray();
        calls.add(obj("time", Store.now(), "address", str(c.profile(), "real_address")));
        c.account.add("emergency_calls", calls);
        c.message = "已通知平台紧急联系人";
        return new JsonObject();
    }

    private JsonElement shareInfo(Call c) {
        JsonObject share = new JsonObject();
        // Every share template value must be a JSON primitive. "{massage_id}" and "{name}" are
        // replaced each time they appear, for example "…?massage_id={massage_id}" becomes
        // "…?massage_id=" followed by the account id.
        s.data.getAsJsonObject("share").entrySet().forEach(e -> share.addProperty(e.getKey(), e.getValue().getAsString()
                .replace("{massage_id}", c.id()).replace("{name}", str(c.profile(), "name"))));
        return share;
    }

    private JsonElement mandatoryNotice(Call c) {
        JsonObject notice = s.data.getAsJsonObject("mandatory_notice");
        String version = c.opt("app_version");
        // No notice is sent when app_version is missing or not older than below_version. Example:
        // 1.2 against 1.10 compares 2 with 10, so 1.2 is older and gets the notice.
        if (version.isEmpty() || compareVersions(version, str(notice, "below_version")) >= 0) return new JsonObject();
        return obj("noticeInfo", pick(notice, "notice_id", "notice_version", "notice_content", "android_path", "ios_path"));
    }

    private static int compareVersions(String a, String b) {
        // Segments are compared as numbers, and a missing segment counts as 0, so "1.2" equals
        // "1.2.0" and "1.10" is newer than "1.9".
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Each segment's leading digits are its value: "3beta" counts as 3, and "rc1" as 0.
            int p = i < x.length ? leadingNumber(x[i]) : 0;
            int q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ------------------------------------------------------------------ cities and face checks

    private List<JsonObject> citiesMatching(String cityName, String districtName) {
        // A city is found when its own name, or any name in its "match" list, equals the sent city
        // with a trailing 市 removed from both sides, or when a match name equals the district
        // exactly. For example "X" finds a city named "X市".
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject city : list(s.data.getAsJsonArray("cities"))) {
            JsonArray match = city.getAsJsonArray("match");
            // The app may send the located city without its trailing "市".
            String bare = cityName.replaceFirst("市$", "");
            // Every city is tested, so one name can return more than one city.
            boolean hit = str(city, "city_name").replaceFirst("市$", "").equals(bare);
            for (JsonElement name : match) {
                String n = name.getAsString();
                hit |= n.replaceFirst("市$", "").equals(bare) || n.equals(districtName);
            }
            if (hit) found.add(city);
        }
        return found;
    }

    private JsonObject cityById(String cityId) {
        return find(s.data.getAsJsonArray("cities"), o -> cityId.equals(str(o, "city_id")));
    }

    private JsonElement queryLocationCity(Call c) {
        String cityName = c.need("city_name");
        List<JsonObject> cities = citiesMatching(cityName, c.opt("district_name"));
        // city_msg is filled from the data only when no city matched, and is empty otherwise.
        return obj("cityLists", pickAll(cities, "city_id", "city_name"),
                "city_msg", cities.isEmpty() ? str(s.data, "city_msg") : "");
    }

    private JsonElement cityByName(Call c) {
        List<JsonObject> cities = citiesMatching(c.need("city_name"), c.opt("district_name"));
        // Unlike query_location_city, an empty match is a refusal, and only the first match is
        // returned.
        if (cities.isEmpty()) throw fail("当前城市暂未开通");
        return obj("cityInfo", pick(cities.get(0), "city_id", "city_name"));
    }

    private JsonElement applyUpdateCity(Call c) {
        JsonObject city = cityById(c.need("city_id"));
        if (city == null) throw fail("该城市暂未开通");
        // Latitude, longitude and address are kept with the certify as optional values.
        // do_update_city falls back to them when the final request leaves them out.
        JsonObject pending = obj("city_id", str(city, "city_id"), "latitude", c.opt("latitude"),
                "longitude", c.opt("longitude"), "address", c.opt("address"));
        // The pending payload is held by the store under kind "city" and this account's id.
        // do_update_city can redeem it only with the returned certifyId.
        String certifyId = s.issueCertify("city", c.id(), pending);
        return obj("city_id", str(city, "city_id"), "certifyId", certifyId, "city_msg", "");
    }

    private JsonElement doUpdateCity(Call c) {
        JsonObject pending = takeCertify(c, "city");
        // The city_id may be left out. If sent, it must equal the one in the certify, so a certify
        // cannot be used to move to another city.
        String cityId = c.opt("city_id").isEmpty() ? str(pending, "city_id") : c.opt("city_id");
        if (!cityId.equals(str(pending, "city_id"))) throw fail("城市与认证信息不一致");
        JsonObject city = cityById(cityId);
        JsonObject p = c.profile();
        p.addProperty("city_id", cityId);
        p.addProperty("city_name", str(city, "city_name"));
        // Each of latitude, longitude and address falls back to the certify's value when the
        // request leaves it empty, and setPosition then applies its both-or-neither rule for
        // coordinates.
        setPosition(p, or(c.opt("latitude"), str(pending, "latitude")), or(c.opt("longitude"), str(pending, "longitude")),
                or(c.opt("address"), str(pending, "address")));
        c.message = "接单城市已更新";
        return new JsonObject();
    }

    private JsonElement facade(Call c, String kind, JsonObject pending) {
        // The requestId is only a fresh random id. The certifyId is what the matching describe
        // endpoint must get back.
        return obj("requestId", s.newId(32), "certifyId", s.issueCertify(kind, c.id(), pending));
    }

    private JsonObject takeCertify(Call c, String kind) {
        // The store is given the kind and this account's id along with the certify_id, and any
        // mismatch, like an unknown id, comes back as null.
        JsonObject pending = s.takeCertify(c.need("certify_id"), kind, c.id());
        if (pending == null) throw fail("认证信息无效，请重新认证");
        return pending;
    }

    private JsonElement signDescribe(Call c) {
        // The order is validated before the certify is redeemed, so a refused order stops the
        // request first.
        JsonObject order = signOrder(c);
        takeCertify(c, "sign");
        recordSign(c, order);
        c.message = "打卡成功";
        return new JsonObject();
    }

    private JsonElement signIn(Call c) {
        JsonObject order = signOrder(c);
        // The photo key must have been issued to this account for massage_sign_qn. It is recorded
        // with the time and the order id, which may be empty.
        String key = fileKey(c, "file_key", "massage_sign_qn");
        recordSign(c, order);
        JsonArray photos = c.account.has("sign_photos") ? c.account.getAsJsonArray("sign_photos") : new JsonArray();
        photos.add(obj("file_key", key, "time", Store.now(), "order_id", c.opt("order_id")));
        c.account.add("sign_photos", photos);
        c.message = "签到成功";
        return new JsonObject();
    }

    /** The order a check-in names (null if none), refused unless it is waiting for one. */
    private JsonObject signOrder(Call c) {
        // With no order_id the check-in stands alone and only the profile is stamped.
        if (c.opt("order_id").isEmpty()) return null;
        JsonObject order = order(c, c.opt("order_id"));
        // order() refuses orders of other accounts. Beyond that, the status row must show
        // showSignIn "1" and the order must not have arrived yet.
        if (!"1".equals(state(order, "showSignIn")) || !str(order, "arrive_time").isEmpty()) throw fail("该订单当前无需打卡");
        return order;
    }

    private void recordSign(Call c, JsonObject order) {
        // One timestamp is written to the profile and the order, so sign_time_text, arrive_time
        // and serve_start_time_text agree.
        String now = Store.now();
        c.profile().addProperty("sign_time_text", now);
        c.profile().addProperty("is_sign", "1");
        setPosition(c.profile(), c.opt("latitude"), c.opt("longitude"), c.opt("address"));
        if (order != null) {
            // Setting arrive_time takes the order out of wait_sign_count and out of later
            // check-ins.
            order.addProperty("arrive_time", now);
            order.addProperty("serve_start_time_text", now);
            order.addProperty("order_status", "4");
        }
    }

    private JsonElement authenticateDescribe(Call c) {
        takeCertify(c, "authenticate");
        c.profile().addProperty("is_authenticate", "1");
        c.message = "实名认证成功";
        return new JsonObject();
    }

    private JsonElement pictureDescribe(Call c) {
        takeCertify(c, "picture");
        // The current avatar is scored. It becomes the reference "picture", and its score also
        // feeds the profile's similar_text.
        JsonObject avatar = c.account.getAsJsonObject("avatar");
        String photo = str(avatar, "avatar");
        String score = similarity(photo);
        avatar.addProperty("picture", photo);
        avatar.addProperty("score", score);
        c.profile().addProperty("similar_text", "头像与参照照相似度" + score + "%");
        return obj("score", score, "show_score", "1", "picture_url", photo);
    }

    /** A stable 80–99 "similarity" derived from the photo, as no face comparison runs here. */
    private String similarity(String photoKeyOrUrl) {
        // A URL under the store's files path is cut back to its key. Anything else is used as the
        // key itself.
        String key = photoKeyOrUrl.startsWith(s.base + "files/") ? photoKeyOrUrl.substring((s.base + "files/").length()) : photoKeyOrUrl;
        byte[] bytes = s.file(key);
        // A stored file is scored by the hash of its bytes, and otherwise by the key text, so the
        // same input always gives the same score.
        int h = bytes != null ? Store.hash(bytes).hashCode() : key.hashCode();
        // floorMod keeps the remainder from 0 to 19 even for a negative hash, so the result runs
        // from 80 to 99. For example h = -3 gives 17, so "97".
        return String.valueOf(80 + Math.floorMod(h, 20));
    }

    // ------------------------------------------------------------------ uploads, avatar, certificates, health, album

    private JsonElement uploadAuth(Call c) {
        // The service_type must be one of the data's upload_service_types. num defaults to 1 and
        // must lie from 1 to 20, and a non-numeric num is refused by number().
        String type = c.need("service_type");
        boolean known = false;
        for (JsonElement t : s.data.getAsJsonArray("upload_service_types")) known |= t.getAsString().equals(type);
        if (!known) throw fail("参数错误：service_type取值无效");
        int num = number(c.opt("num").isEmpty() ? "1" : c.opt("num"));
        if (num < 1 || num > 20) throw fail("参数错误：num取值无效");
        JsonArray lists = new JsonArray();
        // One store entry is issued per slot, each tied to this account and type, and fileKey()
        // later checks against them.
        for (int i = 0; i < num; i++) lists.add(s.issueUpload(c.id(), type));
        return obj("lists", lists);
    }

    /** A file key the account got from get_upload_auth for one of [types]. */
    private String fileKey(Call c, String field, String... types) {
        String key = c.need(field);
        // The store must have issued the key to this account for one of the given types. A key
        // issued to another account or type is refused like an unknown one.
        if (!s.keyIssuedTo(key, c.id(), types)) throw fail("文件不存在，请重新上传");
        return key;
    }

    private JsonElement avatarSave(Call c) {
        String url = s.fileUrl(fileKey(c, "avatar", "massage_avatar"));
        JsonObject avatar = c.account.getAsJsonObject("avatar");
        // Only the latest previous avatar is kept. Each save overwrites avatar_before, so
        // do_avatar_del can undo one step.
        c.account.add("avatar_before", obj("avatar", str(avatar, "avatar"), "headimg_path", str(c.profile(), "headimg_path")));
        // The score comes from the new file's URL, which similarity() cuts back to its key.
        String score = similarity(url);
        avatar.addProperty("avatar", url);
        avatar.addProperty("score", score);
        avatar.addProperty("refuse_reason", "");
        c.profile().addProperty("headimg_path", url);
        c.profile().addProperty("refuse_avatar", "0");
        return obj("score", score, "avatar", url);
    }

    private JsonElement avatarDelete(Call c) {
        // remove() returns the removed member or null. Null means there is nothing to undo, and a
        // successful undo empties the slot.
        JsonElement before = c.account.remove("avatar_before");
        if (before == null) throw fail("没有可撤销的头像");
        c.account.getAsJsonObject("avatar").addProperty("avatar", str(before.getAsJsonObject(), "avatar"));
        c.profile().addProperty("headimg_path", str(before.getAsJsonObject(), "headimg_path"));
        c.message = "已撤销";
        return new JsonObject();
    }

    private static JsonObject cert(Call c, String which) {
        // "health" and "massage" are the two certificate records this code reads and writes.
        return c.account.getAsJsonObject("certs").getAsJsonObject(which);
    }

    private JsonElement certSave(Call c, String which, String serviceType, String refuseField) {
        // The URL of the uploaded key fills both url and url_big, and any earlier refusal is
        // cleared.
        String url = s.fileUrl(fileKey(c, "file_key", serviceType));
        JsonObject cert = cert(c, which);
        cert.addProperty("url", url);
        cert.addProperty("url_big", url);
        cert.addProperty("refuse_url", "");
        cert.addProperty("refuse_reason", "");
        c.profile().addProperty(refuseField, "0");
        // Only the massage certificate marks the profile as certified.
        if ("massage".equals(which)) c.profile().addProperty("is_cert", "1");
        c.message = "上传成功";
        return new JsonObject();
    }

    private JsonElement skillInfo(Call c) {
        return obj("massageInfo", obj("massage_id", c.id(), "cert_name", str(c.account, "cert_name"),
                "cert_url", str(cert(c, "massage"), "url"), "cert_url_big", str(cert(c, "massage"), "url_big"),
                "health_url", str(cert(c, "health"), "url"), "health_url_big", str(cert(c, "health"), "url_big"),
                "active_state", str(c.profile(), "active_state")));
    }

    private JsonElement healthInfo(Call c) {
        // Worked on a copy, so the display texts and massage_id are added to the reply only.
        JsonObject health = c.account.getAsJsonObject("health").deepCopy();
        JsonObject texts = s.data.getAsJsonObject("health_text");
        health.addProperty("massage_id", c.id());
        // Each status text is looked up by the status value in the data's health_text tables. An
        // unknown value gives "".
        health.addProperty("code_status_txt", str(texts.getAsJsonObject("code_status"), str(health, "code_status")));
        health.addProperty("contact_status_txt", str(texts.getAsJsonObject("contact_status"), str(health, "contact_status")));
        return obj("info", pick(health, HEALTH));
    }

    private JsonElement healthSave(Call c) {
        // The temperature must parse as a number from 35 to 42 inclusive. For example "36.5"
        // passes, while "42.1" and "abc" are refused with the same message.
        String temp = c.need("temp");
        double value;
        try {
            value = Double.parseDouble(temp);
        } catch (NumberFormatException e) {
            throw fail("请输入正确的体温");
        }
        if (value < 35 || value > 42) throw fail("请输入正确的体温");
        JsonObject health = c.account.getAsJsonObject("health");
        // A health_id is created only on the first save and kept afterwards.
        if (str(health, "health_id").isEmpty()) health.addProperty("health_id", s.newId(8));
        health.addProperty("temp", temp);
        health.addProperty("code_status", c.oneOf("code_status", "1", "2"));
        health.addProperty("contact_status", c.oneOf("contact_status", "1", "2"));
        health.addProperty("update_time", Store.now());
        c.message = "提交成功";
        return new JsonObject();
    }

    private JsonElement saveWorkTime(Call c) {
        String start = c.need("start_time");
        String end = c.need("end_time");
        // Times use two-digit hours and minutes from 00:00 to 23:59. "09:30" passes and "9:30" is
        // refused. End is not compared with start.
        if (!start.matches("([01]\\d|2[0-3]):[0-5]\\d") || !end.matches("([01]\\d|2[0-3]):[0-5]\\d")) throw fail("时间格式不正确");
        JsonObject time = c.account.getAsJsonObject("work_time");
        time.addProperty("work_start_time", start);
        time.addProperty("work_end_time", end);
        c.profile().addProperty("is_set_time", "1");
        c.message = "保存成功";
        return new JsonObject();
    }

    private JsonElement albumInfo(Call c) {
        // Video parts are sent only when they are objects. albumSave stores JsonNull for a cleared
        // video, which is left out here.
        JsonObject album = c.account.getAsJsonObject("album");
        JsonObject data = obj("can_edit", str(album, "can_edit"), "refuse_reason", str(album, "refuse_reason"),
                "imageLists", album.getAsJsonArray("imageLists").deepCopy());
        for (String part : new String[]{"videoInfo", "videoCoverInfo"}) {
            if (album.has(part) && album.get(part).isJsonObject()) data.add(part, album.get(part).deepCopy());
        }
        return data;
    }

    private JsonElement albumSave(Call c) {
        JsonObject album = c.account.getAsJsonObject("album");
        // Saving is allowed only while can_edit is "1".
        if (!"1".equals(str(album, "can_edit"))) throw fail("相册审核中，暂不能修改");
        JsonArray images = new JsonArray();
        if (!c.opt("image_str").isEmpty()) {
            JsonElement parsed;
            try {
                // Gson's parse errors are RuntimeExceptions, so a malformed image_str turns into a
                // refusal here. It must be a JSON object whose values are file keys, taken in
                // entry order.
                parsed = JsonParser.parseString(c.opt("image_str"));
            } catch (RuntimeException e) {
                throw fail("参数错误：image_str格式不正确");
            }
            if (!parsed.isJsonObject()) throw fail("参数错误：image_str格式不正确");
            for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                images.add(albumFile(c, album, e.getValue().getAsString(), "massage_album"));
            }
        }
        // A missing video_key or video_cover_key clears that part. Each save replaces the whole
        // album, so any image left out of image_str is dropped.
        JsonObject video = c.opt("video_key").isEmpty() ? null : albumFile(c, album, c.opt("video_key"), "massage_album");
        JsonObject cover = c.opt("video_cover_key").isEmpty() ? null : albumFile(c, album, c.opt("video_cover_key"), "massage_album");
        album.add("imageLists", images);
        album.add("videoInfo", video == null ? JsonNull.INSTANCE : video);
        album.add("videoCoverInfo", cover == null ? JsonNull.INSTANCE : cover);
        album.addProperty("refuse_reason", "");
        c.profile().addProperty("refuse_album", "0");
        c.message = "保存成功";
        return new JsonObject();
    }

    /** {file_key, file_url, file_url_big} for a key already in the album or newly issued for it. */
    private JsonObject albumFile(Call c, JsonObject album, String key, String serviceType) {
        // A key already in the album, as an image or a video part, is accepted without the issue
        // check, which lets an unchanged album be saved again.
        boolean kept = false;
        for (JsonObject image : list(album.getAsJsonArray("imageLists"))) kept |= key.equals(str(image, "file_key"));
        for (String part : new String[]{"videoInfo", "videoCoverInfo"}) {
            if (album.has(part) && album.get(part).isJsonObject()) kept |= key.equals(str(album.getAsJsonObject(part), "file_key"));
        }
        if (!kept && !s.keyIssuedTo(key, c.id(), serviceType)) throw fail("文件不存在，请重新上传");
        String url = s.fileUrl(key);
        return obj("file_key", key, "file_url", url, "file_url_big", url);
    }

    private JsonElement uploadRegisterFile(Call c) {
        // This open route has no account, so the stored file belongs to no one. Its key is made
        // under massage_auth/register/ plus a fresh id.
        if (c.file == null || c.file.length == 0) throw fail("请选择要上传的文件");
        String key = "massage_auth/register/" + s.newId(16);
        s.putFile(key, c.file);
        // No OCR runs here, so the card fields come back empty and the user types them in.
        return obj("cardInfo", pick(new JsonObject(), CARD));
    }

    private JsonElement deleteRegisterFile(Call c) {
        // The files field is URL-decoded before parsing. It must then be a JSON array whose
        // entries are file URLs or keys.
        String files = URLDecoder.decode(c.need("files"), StandardCharsets.UTF_8);
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(files);
        } catch (RuntimeException e) {
            throw fail("参数错误：files格式不正确");
        }
        if (!parsed.isJsonArray()) throw fail("参数错误：files格式不正确");
        // URLs under the store's files path are cut back to keys, and other entries are passed on
        // unchanged as keys.
        String prefix = s.base + "files/";
        for (JsonElement url : parsed.getAsJsonArray()) {
            String u = url.getAsString();
            s.deleteFile(u.startsWith(prefix) ? u.substring(prefix.length()) : u);
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ merchant

    private JsonObject supplierById(String supplierId) {
        // Unlike supplierOf, an unknown id is a refusal here.
        JsonObject supplier = find(s.data.getAsJsonArray("suppliers"), o -> supplierId.equals(str(o, "supplier_id")));
        if (supplier == null) throw fail("商家不存在");
        return supplier;
    }

    private JsonObject supplierOf(Call c) {
        // Null when the profile's supplier_id matches no supplier, which is how an account with
        // none, such as "0" after rescinding, is seen.
        String id = str(c.profile(), "supplier_id");
        return find(s.data.getAsJsonArray("suppliers"), o -> id.equals(str(o, "supplier_id")));
    }

    private JsonObject requireSupplier(Call c) {
        JsonObject supplier = supplierOf(c);
        if (supplier == null) throw fail("您还未入驻商家");
        return supplier;
    }

    private List<JsonObject> suppliersIn(String cityName) {
        // An empty city returns every supplier. Names are compared with a trailing 市 removed on
        // both sides.
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject supplier : list(s.data.getAsJsonArray("suppliers"))) {
            // The app sends the located city without its trailing "市".
            if (cityName.isEmpty() || str(supplier, "city_name").replaceFirst("市$", "").equals(cityName.replaceFirst("市$", ""))) {
                // Copies, so adding show_contact_supplier leaves the stored suppliers unchanged.
                JsonObject item = supplier.deepCopy();
                item.addProperty("show_contact_supplier", "1");
                found.add(item);
            }
        }
        return found;
    }

    private JsonObject supplierByCode(Call c) {
        String code = c.need("supplier_code");
        // Codes are compared without regard to case.
        JsonObject supplier = find(s.data.getAsJsonArray("suppliers"), o -> code.equalsIgnoreCase(str(o, "supplier_code")));
        if (supplier == null) throw fail("邀请码无效");
        return supplier;
    }

    private JsonElement joinSupplier(Call c) {
        // The code is checked before membership, so a bad code is reported even for an account
        // that already has a supplier.
        JsonObject supplier = supplierByCode(c);
        if (supplierOf(c) != null) throw fail("您已入驻商家，请先解约");
        c.profile().addProperty("supplier_id", str(supplier, "supplier_id"));
        c.message = "入驻成功";
        return new JsonObject();
    }

    private JsonElement rescindTips(Call c) {
        JsonObject tips = s.data.getAsJsonObject("cancel_contract_tips");
        // The supplier's name goes into the tips text, or a generic word when the account has
        // none.
        String name = supplierOf(c) == null ? "商家" : str(supplierOf(c), "supplier_name");
        return obj("title", str(tips, "title"), "text", str(tips, "text").replace("{supplier_name}", name));
    }

    private JsonElement rescind(Call c) {
        requireSupplier(c);
        // Refused while any of this account's orders has a status row with tab "2".
        boolean busy = orders(c).stream().anyMatch(o -> "2".equals(state(o, "tab")));
        if (busy) throw fail("您有进行中的订单，暂不能解约");
        c.profile().addProperty("supplier_id", "0");
        c.message = "解约成功";
        return new JsonObject();
    }

    private JsonElement transferInfo(Call c) {
        JsonElement transfer = c.account.get("transfer");
        return transfer != null && transfer.isJsonObject() ? obj("transferInfo", transfer.deepCopy()) : new JsonObject();
    }

    private JsonElement transfer(Call c) {
        JsonObject supplier = supplierByCode(c);
        // A transfer must name another supplier, and only one may be pending. Its record stays on
        // the account until revoked.
        if (str(supplier, "supplier_id").equals(str(c.profile(), "supplier_id"))) throw fail("您已在该商家");
        if (c.account.has("transfer")) throw fail("已有变更申请在审核中");
        c.account.add("transfer", obj("to_supplier_id", str(supplier, "supplier_id"), "to_supplier_name",
                str(supplier, "supplier_name"), "add_time_text", Store.now(), "finish_time_text", ""));
        c.message = "提交成功";
        return new JsonObject();
    }

    private JsonElement revokeTransfer(Call c) {
        // remove() returns null when nothing is pending, and that becomes the refusal.
        if (c.account.remove("transfer") == null) throw fail("没有可撤销的申请");
        c.message = "已撤销";
        return new JsonObject();
    }

    private static JsonObject privacyNumber(String phone) {
        // The number sent back is the phone itself, with isContact "0".
        return obj("telX", phone, "isContact", "0", "msg", "");
    }

    private JsonElement goodsList(Call c) {
        JsonObject supplier = supplierOf(c);
        // With no supplier, supplier_phone is "" and the account's own goods are still listed.
        return obj("supplier_phone", str(supplier, "contacts_phone"),
                "lists", pickAll(list(c.account.getAsJsonArray("goods")), GOODS_ITEM));
    }

    private JsonObject goods(Call c) {
        String id = c.need("goods_id");
        // Looked up only among the account's own goods; null when not found.
        return find(c.account.getAsJsonArray("goods"), o -> id.equals(str(o, "goods_id")));
    }

    private JsonElement goodsInfo(Call c) {
        JsonObject goods = goods(c);
        // An unknown goods_id is not a refusal: the reply says goodsExist "0".
        if (goods == null) return obj("goodsExist", "0");
        JsonObject info = pick(goods, "goods_id", "goods_name", "service_time", "service_process");
        for (String group : new String[]{"apply_group", "unfavorable_group", "service_tool", "service_efficacy"}) {
            // Each group is copied when present and given as an empty array otherwise.
            info.add(group, goods.has(group) ? goods.get(group).deepCopy() : new JsonArray());
        }
        return obj("goodsExist", "1", "goodsInfo", info);
    }

    private JsonElement goodsDelete(Call c) {
        JsonObject goods = goods(c);
        if (goods == null) throw fail("服务项目不存在");
        // JsonArray.remove(element) removes the first element equal to it, here the object found
        // above.
        c.account.getAsJsonArray("goods").remove(goods);
        c.message = "删除成功";
        return new JsonObject();
    }

    // ------------------------------------------------------------------ help content

    private JsonElement article(Call c) {
        JsonObject articles = s.data.getAsJsonObject("articles");
        String id = c.need("article_id");
        // Articles are keyed by id in the data, and the reply always has id, post_title and
        // post_content.
        if (!articles.has(id)) throw fail("文章不存在");
        return obj("articleInfo", pick(articles.getAsJsonObject(id), "id", "post_title", "post_content"));
    }

    private JsonElement questionsByCode(Call c) {
        JsonObject byCode = s.data.getAsJsonObject("questions_by_code");
        String code = c.need("cate_code");
        // An unknown category code gives an empty list, not a refusal.
        return obj("lists", byCode.has(code) ? byCode.get(code).deepCopy() : new JsonArray());
    }

    private JsonElement courseIndex(Call c) {
        // Every category is listed with all its questions, each question carrying its category's
        // id.
        JsonArray lists = new JsonArray();
        for (JsonObject cate : list(s.data.getAsJsonArray("courses"))) {
            JsonArray questions = new JsonArray();
            for (JsonObject q : list(cate.getAsJsonArray("questions"))) {
                questions.add(obj("id", str(q, "id"), "cate_id", str(cate, "cate_id"), "title", str(q, "title")));
            }
            lists.add(obj("cate_id", str(cate, "cate_id"), "cate_name", str(cate, "cate_name"), "questions", questions));
        }
        return obj("lists", lists);
    }

    private JsonElement courseList(Call c) {
        String keyword = c.opt("keyword");
        String cateId = c.opt("cate_id");
        // At least one filter is needed. An empty keyword matches every title, so cate_id alone
        // lists its whole category.
        if (keyword.isEmpty() && cateId.isEmpty()) throw fail("参数错误：keyword或cate_id不能为空");
        JsonArray lists = new JsonArray();
        for (JsonObject cate : list(s.data.getAsJsonArray("courses"))) {
            if (!cateId.isEmpty() && !cateId.equals(str(cate, "cate_id"))) continue;
            for (JsonObject q : list(cate.getAsJsonArray("questions"))) {
                if (str(q, "title").contains(keyword)) lists.add(pick(q, "id", "title"));
            }
        }
        return obj("lists", lists);
    }

    private JsonElement courseInfo(Call c) {
        String id = c.need("id");
        for (JsonObject cate : list(s.data.getAsJsonArray("courses"))) {
            // Categories are searched in order and the first question with this id wins. Its
            // content is copied as whatever JSON it holds.
            JsonObject q = find(cate.getAsJsonArray("questions"), o -> id.equals(str(o, "id")));
            if (q != null) return obj("info", obj("id", id, "title", str(q, "title"), "content", q.get("content").deepCopy(), "image", str(q, "image")));
        }
        throw fail("课程不存在");
    }

    // ------------------------------------------------------------------ orders

    private List<JsonObject> orders(Call c) {
        // Returns the store's own order objects filtered by massage_id, so changes made through
        // them stay in the store.
        String id = c.id();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : list(s.data.getAsJsonArray("orders"))) {
            if (id.equals(str(order, "massage_id"))) found.add(order);
        }
        return found;
    }

    private JsonObject order(Call c, String orderId) {
        for (JsonObject order : orders(c)) {
            if (orderId.equals(str(order, "order_id"))) return order;
        }
        // An order of another account is refused with the same message as a missing one.
        throw fail("订单不存在");
    }

    /** A field of the order's status row (tab, status_text, showReceive, showDepart, showSignIn, can_del, can_contact_user). */
    private String state(JsonObject order, String field) {
        // The status row is chosen by the order's order_status. A missing row gives "" for every
        // field.
        return str(s.data.getAsJsonObject("order_status").getAsJsonObject(str(order, "order_status")), field);
    }

    /** The order with its status row, supplier, technician phone and distance filled in. */
    private JsonObject orderView(Call c, JsonObject order) {
        // A copy, with the status row's fields laid over it; a row field replaces an order field
        // of the same name.
        JsonObject view = order.deepCopy();
        s.data.getAsJsonObject("order_status").getAsJsonObject(str(order, "order_status")).entrySet()
                .forEach(e -> view.add(e.getKey(), e.getValue().deepCopy()));
        // supplier_id and massage_phone come from the current profile, not from the stored order.
        view.addProperty("supplier_id", str(c.profile(), "supplier_id"));
        view.addProperty("massage_phone", str(c.profile(), "phone"));
        view.addProperty("distance", distanceKm(c.profile(), order));
        return view;
    }

    private static String distanceKm(JsonObject profile, JsonObject order) {
        try {
            // Any coordinate that is empty or not a number makes the distance "0.0".
            double lat1 = Math.toRadians(Double.parseDouble(str(profile, "real_latitude")));
            double lng1 = Math.toRadians(Double.parseDouble(str(profile, "real_longitude")));
            double lat2 = Math.toRadians(Double.parseDouble(str(order, "latitude")));
            double lng2 = Math.toRadians(Double.parseDouble(str(order, "longitude")));
            // Haversine on a sphere of radius 6371 km. Two points one degree of latitude apart
            // give about 111.2 km.
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return String.format("%.1f", 6371 * 2 * Math.asin(Math.sqrt(a)));
        } catch (NumberFormatException e) {
            return "0.0";
        }
    }

    private JsonElement orderList(Call c) {
        String status = c.opt("status");
        // status must be empty or a single digit 0 to 5. Empty and "0" list every order, and 1 to
        // 5 match the status row's tab.
        if (!status.isEmpty() && !status.matches("[0-5]")) throw fail("参数错误：status取值无效");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : orders(c)) {
            if (status.isEmpty() || "0".equals(status) || status.equals(state(order, "tab"))) {
                JsonObject view = orderView(c, order);
                JsonObject item = pick(view, ORDER_ITEM);
                // Each item also carries its goods fields. page() is then given null keys so the
                // built items go out whole.
                item.add("goodsInfo", pick(order.getAsJsonObject("goodsInfo"), "goods_id", "goods_name", "goods_number", "goods_price"));
                items.add(item);
            }
        }
        return page(items, null, c);
    }

    private JsonElement orderInfo(Call c) {
        JsonObject order = order(c, c.need("order_id"));
        return obj("orderInfo", pick(orderView(c, order), ORDER_INFO),
                "goodsInfo", pick(order.getAsJsonObject("goodsInfo"), "goods_name", "goods_price", "goods_number", "service_time"));
    }

    private JsonElement orderDelete(Call c) {
        JsonObject order = order(c, c.need("order_id"));
        // Only orders whose status row has can_del "1" can be removed, and removal takes them out
        // of the store.
        if (!"1".equals(state(order, "can_del"))) throw fail("该订单当前不可删除");
        s.data.getAsJsonArray("orders").remove(order);
        c.message = "删除成功";
        return new JsonObject();
    }

    /** Moves an order from status [from] to [to], stamping [timeField] when given. */
    private JsonElement moveOrder(Call c, String from, String to, String timeField, String message) {
        JsonObject order = order(c, c.need("order_id"));
        // The order must still be in the expected status. A repeated or late request is refused
        // instead of moving it twice.
        if (!from.equals(str(order, "order_status"))) throw fail("订单状态已变化，请刷新后重试");
        order.addProperty("order_status", to);
        if (timeField != null) order.addProperty(timeField, Store.now());
        c.message = message;
        return new JsonObject();
    }

    private JsonElement virtualNumber(Call c) {
        JsonObject order = order(c, c.need("order_id"));
        // The phone must pass the format check, and the order's status row must allow contact.
        String phone = phone(c, "phone");
        if (!"1".equals(state(order, "can_contact_user"))) throw fail("当前订单状态不可联系用户");
        // The same user phone and phone always give the same eight digits. For example h = 42
        // gives "17000000042", always 11 digits.
        int h = Math.floorMod((str(order, "user_phone") + "|" + phone).hashCode(), 100_000_000);
        return obj("telX", String.format("170%08d", h), "isContact", "1", "msg", "");
    }

    // ------------------------------------------------------------------ JSON helpers

    private static Fail fail(String message) {
        // Refusals travel as HTTP 200 with envelope code 400, so the app reads the outcome from
        // the body.
        return new Fail(200, 400, message);
    }

    /** One page of [items] by the request's page/page_size, as {lists, pager}; [keys] picks item fields. */
    private static JsonObject page(List<JsonObject> items, String[] keys, Call c) {
        // page defaults to 1 and is at least 1. page_size defaults to 10 and is kept from 1 to
        // 100. A non-numeric value is refused by number().
        int page = Math.max(1, number(c.opt("page").isEmpty() ? "1" : c.opt("page")));
        int size = Math.min(100, Math.max(1, number(c.opt("page_size").isEmpty() ? "10" : c.opt("page_size"))));
        int total = items.size();
        // Rounds up and is never below 1. For example 23 items at size 10 give 3 pages, and 0
        // items give 1.
        int pageCount = Math.max(1, (total + size - 1) / size);
        // Both ends are capped at total, so a page past the end is empty. Example: 23 items, size
        // 10, page 3 gives items 20 to 22, and page 5 gives none.
        List<JsonObject> slice = items.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size));
        return obj("lists", keys == null ? array(slice) : pickAll(slice, keys),
                "pager", obj("page", String.valueOf(page), "page_size", String.valueOf(size),
                        "page_count", String.valueOf(pageCount), "total_count", String.valueOf(total)));
    }

    private static int number(String text) {
        try {
            // Blanks are trimmed. Text that is not an integer becomes a refusal naming the text.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误：" + text + "不是数字");
        }
    }

    private static int leadingNumber(String text) {
        // Keeps only the leading digits: "12rc" gives 12, and "rc1" gives "" and so 0.
        String digits = text.replaceFirst("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String or(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }

    static String str(JsonObject o, String key) {
        // A null object, a missing key and JSON null all read as "".
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        // Primitives come back as text (the number 5 becomes "5"), and objects or arrays come back
        // as their JSON text.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject o = new JsonObject();
        // Every key is written, even when the source lacks it, so the reply's keys never depend on
        // the stored data.
        for (String key : keys) o.addProperty(key, str(source, key));
        return o;
    }

    private static JsonArray pickAll(List<JsonObject> items, String... keys) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(pick(item, keys)));
        return array;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        // The elements themselves are added, not copies.
        items.forEach(array::add);
        return array;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        // A fresh list over the same element objects. A null array gives an empty list.
        if (array != null) array.forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    private static JsonObject find(JsonArray array, Predicate<JsonObject> test) {
        // Returns the first match in array order, or null.
        for (JsonObject o : list(array)) {
            if (test.test(o)) return o;
        }
        return null;
    }

    /** {k1: v1, k2: v2, ...}; a value is a String or a JsonElement. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        // pairs must alternate key and value and have even length. JsonElement values are added as
        // they are, without copying, and other values go in as String.valueOf text.
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof JsonElement e) o.add((String) pairs[i], e);
            else o.addProperty((String) pairs[i], String.valueOf(value));
        }
        return o;
    }
}
