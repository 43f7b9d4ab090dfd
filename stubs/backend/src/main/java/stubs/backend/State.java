// Stands in for the app's backend (CyraViaApi): the server's whole state, kept in memory, and the rules shared by
// every area (ids, clock, tokens, plan limits, store access).
package stubs.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps all server data in static maps and lists that every handler shares, with ids from the one
 * counter nextId and change stamps from tick. issue files each session under both its access and
 * its refresh token, so revoke has to drop both. currentStore resets a user's currentStoreId once
 * that membership is gone. createStore makes the owner an OWNER member through addMember, and
 * deleteStore clears that store's members, invites, seven row lists and pushed keys prefixed
 * "id|". limit chooses PRO or FREE through selfPro and reads the value at the key's index in
 * LIMIT_KEYS, so the three arrays must keep one order.
 */
final class State {
    private State() {}

    static final class User {
        long id, currentStoreId, proUntil, createdAt;
        String deviceId, phone, nickname, avatar = "", passwordHash, salt, plan;
        boolean guest, wechatBound;
        String wechatNickname;
        int pwFails;
        long pwLockedUntil;
    }

    static final class Store { long id, ownerId, createdAt; String name; }

    static final class Member { long id, storeId, userId, joinedAt; String role; }

    static final class Session { String access, refresh; long userId, storeId, accessExp, refreshExp; }

    static final class Code { String code; long sentAt, expiresAt; int tries; }

    static final class Invite { String code; long storeId, expireAt; int maxUses, uses; }

    /** A stored record: its wire fields in o, its owner store and user, and the tick of its last change. */
    static final class Row {
        long id, storeId, userId, t;
        String key;
        JsonObject o = new JsonObject();
    }

    /** Thrown by a handler to answer HTTP 200 with a non-zero code. */
    static final class Biz extends RuntimeException {
        final int code;
        Biz(int code, String message) { super(message, null, false, false); this.code = code; }
    }

    static Biz fail(int code, String message) { return new Biz(code, message); }

    static final long ACCESS_TTL = 2 * 3600_000L, REFRESH_TTL = 30 * 86400_000L;
    static final String NO_STORE = "请先创建或切换门店";

    static final Map<Long, User> users = new LinkedHashMap<>();
    static final Map<Long, Store> stores = new LinkedHashMap<>();
    static final List<Member> members = new ArrayList<>();
    static final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    static final Map<String, Code> codes = new HashMap<>();
    static final Map<String, Invite> invites = new HashMap<>();
    static final List<Row> products = new ArrayList<>(), groups = new ArrayList<>(), relations = new ArrayList<>(),
            documents = new ArrayList<>(), shelfLife = new ArrayList<>(), ledger = new ArrayList<>(),
            stocktakes = new ArrayList<>(), feedback = new ArrayList<>(), contributions = new ArrayList<>();
    static final Map<String, Row> archives = new HashMap<>();
    static final Map<String, JsonObject[]> pushed = new HashMap<>();
    static final Map<String, byte[]> images = new HashMap<>();
    static final Map<String, int[]> counters = new HashMap<>();
    static final Set<String> usedTransIds = new HashSet<>();
    static final Map<Long, List<String>> adCredits = new HashMap<>();
    static final Map<String, String> redeemCodes = new HashMap<>();
    static final Map<String, JsonObject> orders = new LinkedHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();
    private static long seq = 1000, lastTick;

    static long nextId() { return ++seq; }

    /** Strictly increasing milliseconds, so a sync cursor never equals a later change. */
    static long tick() { return lastTick = Math.max(System.currentTimeMillis(), lastTick + 1); }

    static long now() { return System.currentTimeMillis(); }

    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /** Server datetimes carry no zone and are UTC, as the client reads them. */
    static String ts(long ms) { return TS.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC)); }

    static long parseTs(String s) {
        try {
            return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (RuntimeException e) {
            throw fail(1000, "时间格式错误: " + s);
        }
    }

    static String today() { return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE); }

    static String random(String alphabet, int n) {
        StringBuilder b = new StringBuilder(n);
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }

    static String token() { return random("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 40); }

    static Session issue(User u, long storeId) {
        Session s = new Session();
        s.access = "at_" + token();
        s.refresh = "rt_" + token();
        s.userId = u.id;
        s.storeId = storeId;
        s.accessExp = now() + ACCESS_TTL;
        s.refreshExp = now() + REFRESH_TTL;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    static void revoke(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    static Member membership(long storeId, long userId) {
        for (Member m : members) if (m.storeId == storeId && m.userId == userId) return m;
        return null;
    }

    /** The user's current store if still a member, else the first store they belong to, else 0. */
    static long currentStore(User u) {
        if (membership(u.currentStoreId, u.id) == null) {
            u.currentStoreId = 0;
            for (Member m : members) if (m.userId == u.id) { u.currentStoreId = m.storeId; break; }
        }
        return u.currentStoreId;
    }

    static int ownedStores(long userId) {
        int n = 0;
        for (Store s : stores.values()) if (s.ownerId == userId) n++;
        return n;
    }

    static Store createStore(User owner, String name) {
        Store s = new Store();
        s.id = nextId();
        s.ownerId = owner.id;
        s.name = name;
        s.createdAt = now();
        stores.put(s.id, s);
        addMember(s.id, owner.id, "OWNER");
        return s;
    }

    static Member addMember(long storeId, long userId, String role) {
        Member m = new Member();
        m.id = nextId();
        m.storeId = storeId;
        m.userId = userId;
        m.role = role;
        m.joinedAt = now();
        members.add(m);
        return m;
    }

    /** Removes a store with its members, invites and data. */
    static void deleteStore(long id) {
        stores.remove(id);
        members.removeIf(m -> m.storeId == id);
        invites.values().removeIf(i -> i.storeId == id);
        for (List<Row> rows : List.of(products, groups, relations, documents, shelfLife, ledger, stocktakes))
            rows.removeIf(r -> r.storeId == id);
        pushed.keySet().removeIf(k -> k.startsWith(id + "|"));
    }

    // Plan limits: FREE and PRO as the client's PlanConfig.DEFAULT; 0 means unlimited.
    static final String[] LIMIT_KEYS = {"scanPerDay", "scanDailyCap", "adUnlock", "showAds", "storeLimit",
            "seatLimit", "skuLimit", "historyDays", "shelfLifeBatches"};
    static final Object[] FREE = {20, 100, true, true, 2, 2, 500, 30, 3};
    static final Object[] PRO = {0, 0, false, false, 5, 5, 0, 0, 0};
    static final Map<String, Integer> PRICES = new LinkedHashMap<>();
    static final List<String> PLANS = List.of("MONTHLY", "YEARLY", "LIFETIME");
    static final Map<String, Integer> PLAN_DAYS = Map.of("MONTHLY", 30, "YEARLY", 365);

    static {
        PRICES.put("MONTHLY", 1800);
        PRICES.put("YEARLY", 12800);
        PRICES.put("LIFETIME", 19800);
    }

    static boolean selfPro(User u) { return u != null && u.plan != null && (u.proUntil == 0 || u.proUntil > now()); }

    static int limit(User u, String key) {
        Object[] plan = selfPro(u) ? PRO : FREE;
        for (int i = 0; i < LIMIT_KEYS.length; i++) if (LIMIT_KEYS[i].equals(key)) return (Integer) plan[i];
        throw new IllegalArgumentException(key);
    }

    static String nickname(User u) { return u.nickname != null ? u.nickname : (u.guest ? "游客" : "用户") + (u.id % 10000); }
}
