// STAND-IN for the app's API host, which is not available: used by the Robolectric tests and by the
// README's start (run alone with BackendServer.main). Not the real service.
// This file: the in-memory store behind one server, seeded from seed.json, with the sessions,
// verification codes, face-check ids and uploads it issues.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

/**
 * Data and session state of one server. Callers hold the lock of this object while they use it
 * (BackendServer and Api do); tests that read [data] directly should do the same.
 * Times come from java.time, not System.currentTimeMillis, so a Robolectric clock does not move them.
 */
public final class Store {

    static final Duration TOKEN_LIFE = Duration.ofHours(2);
    static final Duration REFRESH_LIFE = Duration.ofDays(30);
    static final Duration CODE_LIFE = Duration.ofMinutes(10);
    /** A refresh token used again this soon after its rotation gets the same new pair (parallel 401s). */
    static final Duration REFRESH_GRACE = Duration.ofSeconds(60);
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One login: an access token and the refresh token that renews it. */
    static final class Session {
        final String accountId;
        final String token;
        final String refreshToken;
        Instant tokenExpires;
        Instant refreshExpires;
        Session next;
        Instant rotatedAt;

        Session(String accountId, String token, String refreshToken) {
            this.accountId = accountId;
            this.token = token;
            this.refreshToken = refreshToken;
            this.tokenExpires = Instant.now().plus(TOKEN_LIFE);
            this.refreshExpires = Instant.now().plus(REFRESH_LIFE);
        }
    }

    private record Code(String code, Instant expires) {
    }

    private record Upload(String accountId, String serviceType) {
    }

    /** Told of every verification code issued (phone, code); main() prints them. */
    volatile java.util.function.BiConsumer<String, String> codeListener;
    final String base;
    /** The seed tree; handlers read and change it in place. */
    final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> byToken = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, JsonObject> certifies = new HashMap<>();
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    Store(String base, String seedJson) {
        this.base = base;
        this.data = JsonParser.parseString(seedJson.replace("{base}", base)).getAsJsonObject();
    }

    /** The seed tree (accounts, orders, suppliers, ...) as it stands now. */
    public JsonObject data() {
        return data;
    }

    // ------------------------------------------------------------------ accounts

    JsonArray accounts() {
        return data.getAsJsonArray("accounts");
    }

    JsonObject account(String massageId) {
        for (JsonElement e : accounts()) {
            if (massageId.equals(e.getAsJsonObject().getAsJsonObject("profile").get("massage_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account whose phone is [phone], or null. */
    public JsonObject accountByPhone(String phone) {
        for (JsonElement e : accounts()) {
            if (phone.equals(e.getAsJsonObject().getAsJsonObject("profile").get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds an account made from the seed's account_template. */
    JsonObject newAccount(String phone, String password) {
        int max = 1000;
        for (JsonElement e : accounts()) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().getAsJsonObject("profile").get("massage_id").getAsString()));
        }
        JsonObject account = data.getAsJsonObject("account_template").deepCopy();
        account.addProperty("password", password);
        JsonObject profile = account.getAsJsonObject("profile");
        profile.addProperty("massage_id", String.valueOf(max + 1));
        profile.addProperty("phone", phone);
        profile.addProperty("name", "技师" + phone.substring(Math.max(0, phone.length() - 4)));
        accounts().add(account);
        return account;
    }

    // ------------------------------------------------------------------ sessions

    Session issue(String accountId) {
        Session session = new Session(accountId, newId(32), newId(32));
        byToken.put(session.token, session);
        byRefresh.put(session.refreshToken, session);
        return session;
    }

    /** The account of a valid access token, or null. */
    JsonObject accountForToken(String token) {
        Session session = token == null ? null : byToken.get(token);
        if (session == null || !Instant.now().isBefore(session.tokenExpires)) return null;
        return account(session.accountId);
    }

    /** A new session for a valid refresh token (the old access token stops working), or null. */
    Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.get(refreshToken);
        Instant now = Instant.now();
        if (old == null || !now.isBefore(old.refreshExpires)) return null;
        if (old.next != null) {
            boolean inGrace = now.isBefore(old.rotatedAt.plus(REFRESH_GRACE)) && byToken.containsKey(old.next.token)
                    && now.isBefore(old.next.tokenExpires);
            return inGrace ? old.next : null;
        }
        Session next = issue(old.accountId);
        byToken.remove(old.token);
        old.next = next;
        old.rotatedAt = now;
        return next;
    }

    void logout(String token) {
        Session session = byToken.remove(token);
        if (session != null) byRefresh.remove(session.refreshToken);
    }

    void expireTokens() {
        Instant now = Instant.now();
        byToken.values().forEach(s -> s.tokenExpires = now);
    }

    void revokeRefreshTokens() {
        byRefresh.clear();
    }

    // ------------------------------------------------------------------ codes and face checks

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, Instant.now().plus(CODE_LIFE)));
        if (codeListener != null) codeListener.accept(phone, code);
        return code;
    }

    boolean codeMatches(String phone, String code) {
        Code issued = codes.get(phone);
        return issued != null && issued.code.equals(code) && Instant.now().isBefore(issued.expires);
    }

    String lastCode(String phone) {
        Code issued = codes.get(phone);
        return issued == null ? null : issued.code;
    }

    /** Remembers a face check of [kind] for the account, with what its result will apply. */
    String issueCertify(String kind, String accountId, JsonObject pending) {
        String certifyId = "sha" + newId(29);
        JsonObject entry = pending.deepCopy();
        entry.addProperty("__kind", kind);
        entry.addProperty("__account", accountId);
        certifies.put(certifyId, entry);
        return certifyId;
    }

    /** Takes back a face check issued to the account for [kind], or null. */
    JsonObject takeCertify(String certifyId, String kind, String accountId) {
        JsonObject entry = certifies.get(certifyId);
        if (entry == null || !kind.equals(entry.get("__kind").getAsString()) || !accountId.equals(entry.get("__account").getAsString())) {
            return null;
        }
        certifies.remove(certifyId);
        return entry;
    }

    // ------------------------------------------------------------------ uploads and files

    /** An upload slot {token, key, url} for the account; the token is shaped like a Qiniu one. */
    JsonObject issueUpload(String accountId, String serviceType) {
        String key = serviceType + "/" + accountId + "/" + newId(16);
        String policy = "{\"scope\":\"standin:" + key + "\",\"deadline\":" + Instant.now().plus(Duration.ofHours(1)).getEpochSecond() + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String token = "standin:" + b64.encodeToString(newId(20).getBytes(StandardCharsets.UTF_8))
                + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.put(token, key);
        uploads.put(key, new Upload(accountId, serviceType));
        JsonObject slot = new JsonObject();
        slot.addProperty("token", token);
        slot.addProperty("key", key);
        slot.addProperty("url", fileUrl(key));
        return slot;
    }

    /** Whether [key] was handed to the account by get_upload_auth for one of [serviceTypes]. */
    boolean keyIssuedTo(String key, String accountId, String... serviceTypes) {
        Upload upload = uploads.get(key);
        if (upload == null || !upload.accountId.equals(accountId)) return false;
        for (String type : serviceTypes) {
            if (type.equals(upload.serviceType)) return true;
        }
        return false;
    }

    /** Stores an upload made with an issued token; returns the key, or null if the token is unknown. */
    String acceptUpload(String token, String key, byte[] bytes) {
        String issuedKey = uploadTokens.get(token);
        if (issuedKey == null || (key != null && !key.isEmpty() && !key.equals(issuedKey))) return null;
        files.put(issuedKey, bytes);
        return issuedKey;
    }

    void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    byte[] file(String key) {
        return files.get(key);
    }

    boolean deleteFile(String key) {
        return files.remove(key) != null;
    }

    String fileUrl(String key) {
        return base + "files/" + key;
    }

    // ------------------------------------------------------------------ helpers

    String newId(int length) {
        byte[] bytes = new byte[(length + 1) / 2];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes).substring(0, length);
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    static String daysFromNow(int days) {
        return LocalDateTime.now(ZONE).plusDays(days).format(TIME);
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String hash(byte[] bytes) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
