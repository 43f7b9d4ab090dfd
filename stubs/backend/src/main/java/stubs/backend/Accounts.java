// Stands in for the app's backend (CyraViaApi): accounts (guest, phone code, password and WeChat login, tokens,
// profile, phone, password, account delete) and stores with their members.
package stubs.backend;

import static stubs.backend.Main.*;
import static stubs.backend.State.*;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;

final class Accounts {
    private Accounts() {}

    static final Set<String> SCENES = Set.of("LOGIN", "BIND_PHONE", "CHANGE_PHONE", "DELETE_ACCOUNT", "SET_PASSWORD");
    static final long CODE_TTL = 300_000L, CODE_INTERVAL = 60_000L;

    static void register() {
        on("POST", "api/v1/auth/anonymous", Accounts::anonymous);
        on("POST", "api/v1/auth/refresh", Accounts::refresh);
        on("POST", "api/v1/auth/phone/code", Accounts::sendCode);
        on("POST", "api/v1/auth/phone/claim", r -> {
            String phone = phone(required(r.body(), "phone")), code = required(r.body(), "code");
            checkCode(phone, "LOGIN", code, false);
            User account = byPhone(phone);
            if (account == null) {
                account = newUser(false);
                account.phone = phone;
            }
            return login(r, account, bool(r.body(), "discardGuestStore"), () -> codes.remove(phone + "|LOGIN"));
        });
        on("POST", "api/v1/auth/password/login", r -> {
            String phone = phone(required(r.body(), "phone")), password = required(r.body(), "password");
            User u = byPhone(phone);
            if (u == null || u.passwordHash == null) throw fail(2008, "账号不存在或未设置密码");
            if (u.pwLockedUntil > now()) throw fail(2009, "密码错误次数过多，请稍后再试");
            if (!hash(u.salt, password).equals(u.passwordHash)) {
                if (++u.pwFails >= 5) {
                    u.pwFails = 0;
                    u.pwLockedUntil = now() + 15 * 60_000L;
                }
                throw fail(2007, "密码错误");
            }
            u.pwFails = 0;
            return login(r, u, bool(r.body(), "discardGuestStore"), () -> {});
        });
        // No WeChat app credentials exist here, so no authorization code can be exchanged with WeChat.
        on("POST", "api/v1/auth/wechat/login", r -> {
            required(r.body(), "code");
            throw fail(2013, "微信授权码无效");
        });
        on("POST", "api/v1/account/wechat/bind", r -> {
            r.auth();
            required(r.body(), "code");
            throw fail(2013, "微信授权码无效");
        });
        on("DELETE", "api/v1/account/wechat", r -> {
            User u = r.user();
            if (!u.wechatBound) throw fail(1003, "未绑定微信");
            if (u.phone == null) throw fail(1002, "请先绑定手机号");
            u.wechatBound = false;
            u.wechatNickname = null;
            return true;
        });
        on("POST", "api/v1/account/phone/bind", r -> {
            Session s = r.auth();
            User u = users.get(s.userId);
            String phone = phone(required(r.body(), "phone"));
            if (u.phone != null) throw fail(2004, "已绑定手机号");
            if (byPhone(phone) != null) throw fail(2003, "该手机号已被其他账号使用");
            checkCode(phone, "BIND_PHONE", required(r.body(), "code"), true);
            u.phone = phone;
            u.guest = false;
            return renew(s, u);
        });
        on("POST", "api/v1/account/phone/change", r -> {
            Session s = r.auth();
            User u = users.get(s.userId);
            String phone = phone(required(r.body(), "newPhone"));
            if (u.phone == null) throw fail(1002, "尚未绑定手机号");
            if (phone.equals(u.phone)) throw fail(1000, "新手机号与当前相同");
            if (byPhone(phone) != null) throw fail(2003, "该手机号已被其他账号使用");
            if (u.passwordHash != null && !hash(u.salt, String.valueOf(str(r.body(), "password"))).equals(u.passwordHash))
                throw fail(2007, "密码错误");
            checkCode(phone, "CHANGE_PHONE", required(r.body(), "code"), true);
            u.phone = phone;
            return renew(s, u);
        });
        on("POST", "api/v1/account/password", r -> {
            Session s = r.auth();
            User u = users.get(s.userId);
            String pw = required(r.body(), "newPassword");
            if (u.phone == null) throw fail(1002, "请先绑定手机号");
            if (!pw.matches("^(?=.*[A-Za-z])(?=.*\\d)\\S{8,20}$")) throw fail(1000, "密码须为 8-20 位字母和数字组合");
            if (!pw.equals(str(r.body(), "confirmPassword"))) throw fail(1000, "两次输入的密码不一致");
            checkCode(u.phone, "SET_PASSWORD", required(r.body(), "code"), true);
            u.salt = token();
            u.passwordHash = hash(u.salt, pw);
            return renew(s, u);
        });
        on("POST", "api/v1/account/delete", r -> {
            User u = r.user();
            if (u.phone == null) throw fail(1002, "请先绑定手机号");
            checkCode(u.phone, "DELETE_ACCOUNT", required(r.body(), "code"), true);
            deleteUser(u);
            return true;
        });
        on("GET", "api/v1/user/profile", r -> profile(r.user()));
        on("PUT", "api/v1/user/profile", r -> {
            User u = r.user();
            String nickname = str(r.body(), "nickname"), avatar = str(r.body(), "avatar");
            if (nickname != null) {
                nickname = nickname.trim();
                if (nickname.isEmpty() || nickname.length() > 20) throw fail(1000, "昵称须为 1-20 个字");
                u.nickname = nickname;
            }
            if (avatar != null) u.avatar = avatar.trim();
            return profile(u);
        });

        on("GET", "api/v1/stores", r -> {
            User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (Member m : members) if (m.userId == u.id) out.add(storeJson(stores.get(m.storeId), m));
            return out;
        });
        on("POST", "api/v1/stores", r -> {
            User u = r.user();
            String name = storeName(r.body());
            if (ownedStores(u.id) >= limit(u, "storeLimit")) throw fail(5009, "门店数量已达上限");
            Store st = createStore(u, name);
            if (currentStore(u) == 0) u.currentStoreId = st.id;
            return storeJson(st, membership(st.id, u.id));
        });
        on("PUT", "api/v1/stores/(\\d+)", r -> {
            Member m = owner(r, r.pLong(1), 4000);
            Store st = stores.get(m.storeId);
            st.name = storeName(r.body());
            return storeJson(st, m);
        });
        on("DELETE", "api/v1/stores/(\\d+)", r -> {
            deleteStore(owner(r, r.pLong(1), 4000).storeId);
            return true;
        });
        on("POST", "api/v1/stores/(\\d+)/switch", r -> {
            Session s = r.auth();
            User u = users.get(s.userId);
            Member m = member(u, r.pLong(1));
            u.currentStoreId = m.storeId;
            revoke(s);
            Session fresh = issue(u, m.storeId);
            return obj("store", storeJson(stores.get(m.storeId), m), "accessToken", fresh.access, "refreshToken", fresh.refresh);
        });
        on("POST", "api/v1/stores/(\\d+)/members/invite", r -> {
            Member m = owner(r, r.pLong(1), 4000);
            int seats = limit(users.get(stores.get(m.storeId).ownerId), "seatLimit") - count(m.storeId);
            if (seats <= 0) throw fail(5002, "成员数量已达上限");
            Invite inv = new Invite();
            inv.code = random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
            inv.storeId = m.storeId;
            inv.expireAt = now() + 7 * 86400_000L;
            inv.maxUses = seats;
            invites.put(inv.code, inv);
            return obj("code", inv.code, "storeId", inv.storeId, "role", "MEMBER", "expireAt", ts(inv.expireAt), "maxUses", inv.maxUses);
        });
        on("POST", "api/v1/stores/join", r -> {
            User u = r.user();
            Invite inv = invites.get(required(r.body(), "code").toUpperCase());
            if (inv == null || inv.expireAt < now() || inv.uses >= inv.maxUses) throw fail(5000, "邀请码无效或已过期");
            if (membership(inv.storeId, u.id) != null) throw fail(1003, "已是该门店成员");
            if (count(inv.storeId) >= limit(users.get(stores.get(inv.storeId).ownerId), "seatLimit"))
                throw fail(5002, "门店成员已满");
            inv.uses++;
            addMember(inv.storeId, u.id, "MEMBER");
            return inv.storeId;
        });
        on("GET", "api/v1/stores/(\\d+)/members", r -> {
            long storeId = member(r.user(), r.pLong(1)).storeId;
            List<JsonObject> out = new ArrayList<>();
            for (Member m : members) if (m.storeId == storeId) {
                out.add(obj("id", m.id, "userId", m.userId, "nickname", nickname(users.get(m.userId)), "role", m.role,
                        "permissionBits", m.role.equals("OWNER") ? 255L : 15L, "joinedAt", ts(m.joinedAt)));
            }
            return out;
        });
        on("DELETE", "api/v1/stores/(\\d+)/members/me", r -> {
            Member m = member(r.user(), r.pLong(1));
            if (m.role.equals("OWNER")) throw fail(1002, "店主不能退出门店");
            members.remove(m);
            return true;
        });
        on("DELETE", "api/v1/stores/(\\d+)/members/(\\d+)", r -> {
            Member me = owner(r, r.pLong(1), 1002);
            Member target = null;
            for (Member m : members) if (m.id == r.pLong(2) && m.storeId == me.storeId) target = m;
            if (target == null) throw fail(1003, "成员不存在");
            if (target.role.equals("OWNER")) throw fail(1002, "不能移除店主");
            members.remove(target);
            return true;
        });
    }

    private static Object anonymous(Req r) {
        String deviceId = required(r.body(), "deviceId");
        if (deviceId.length() > 128) throw fail(1000, "deviceId 过长");
        User u = null;
        for (User x : users.values()) if (x.guest && deviceId.equals(x.deviceId)) u = x;
        if (u == null) {
            u = newUser(true);
            u.deviceId = deviceId;
            u.currentStoreId = createStore(u, "我的门店").id;
        }
        return loginJson(u, issue(u, currentStore(u)));
    }

    /** Rotates both tokens, bound to the user's current store. Any failure is 1001, which clears the client. */
    private static Object refresh(Req r) {
        Session old = byRefresh.get(required(r.body(), "refreshToken"));
        if (old == null || old.refreshExp < now() || !users.containsKey(old.userId)) throw fail(1001, "登录已过期，请重新登录");
        revoke(old);
        User u = users.get(old.userId);
        return loginJson(u, issue(u, currentStore(u)));
    }

    private static Object sendCode(Req r) {
        String phone = phone(required(r.body(), "phone"));
        String scene = str(r.body(), "scene") == null ? "LOGIN" : str(r.body(), "scene");
        if (!SCENES.contains(scene)) throw fail(1000, "未知场景: " + scene);
        Code old = codes.get(phone + "|" + scene);
        if (old != null && now() - old.sentAt < CODE_INTERVAL) throw fail(2002, "发送过于频繁，请稍后再试");
        Code c = new Code();
        c.code = random("0123456789", 6);
        c.sentAt = now();
        c.expiresAt = c.sentAt + CODE_TTL;
        codes.put(phone + "|" + scene, c);
        // There is no SMS gateway: the code goes to this console only.
        System.out.println("[sms] phone=" + phone + " scene=" + scene + " code=" + c.code + " ttl=" + CODE_TTL / 1000 + "s");
        return obj("sent", true, "ttlSeconds", CODE_TTL / 1000);
    }

    static void checkCode(String phone, String scene, String code, boolean consume) {
        Code c = codes.get(phone + "|" + scene);
        if (c == null || c.expiresAt < now() || !c.code.equals(code.trim())) {
            if (c != null && ++c.tries >= 5) codes.remove(phone + "|" + scene);
            throw fail(2001, "验证码错误或已过期");
        }
        if (consume) codes.remove(phone + "|" + scene);
    }

    /**
     * Finishes a login. A guest calling with its token has its store merged into the account, or deleted when
     * discardGuestStore is set; when the merge would pass the account's store limit the answer is limitBlocked with
     * the guest's counts, no tokens, and the code stays valid for the retry.
     */
    private static Object login(Req r, User account, boolean discard, Runnable consume) {
        Session gs = r.session();
        User guest = gs == null ? null : users.get(gs.userId);
        if (guest != null && (!guest.guest || guest == account)) guest = null;
        Store guestStore = null;
        if (guest != null) for (Store st : stores.values()) if (st.ownerId == guest.id) { guestStore = st; break; }
        boolean merged = false, discarded = false;
        if (guestStore != null && discard) {
            deleteStore(guestStore.id);
            discarded = true;
        } else if (guestStore != null) {
            int limit = limit(account, "storeLimit"), owned = users.containsKey(account.id) ? ownedStores(account.id) : 0;
            if (owned + 1 > limit) {
                long sid = guestStore.id;
                return obj("accessToken", "", "refreshToken", "", "userId", account.id, "nickname", nickname(account),
                        "phoneBound", account.phone != null, "merged", false, "guestStoreDiscarded", false,
                        "storeId", null, "storeName", null, "limitBlocked", true, "storeLimit", limit,
                        "validStoreCount", owned, "guestStoreName", guestStore.name,
                        "guestProductCount", live(Data.inStore(products, sid)),
                        "guestDocumentCount", live(Data.inStore(documents, sid)),
                        "guestActiveLifeCount", Data.inStore(shelfLife, sid).stream()
                                .filter(x -> x.o.get("deletedAt").isJsonNull() && x.o.get("handledAt").isJsonNull()).count(),
                        "passwordSet", account.passwordHash != null, "wechatBound", account.wechatBound, "authenticated", true);
            }
            guestStore.ownerId = account.id;
            Member m = membership(guestStore.id, guest.id);
            m.userId = account.id;
            if (currentStore(account) == 0) account.currentStoreId = guestStore.id;
            merged = true;
        }
        users.put(account.id, account);
        if (guest != null) deleteUser(guest);
        consume.run();
        Session s = issue(account, currentStore(account));
        Store cur = stores.get(s.storeId);
        JsonObject out = loginJson(account, s);
        out.addProperty("merged", merged);
        out.addProperty("guestStoreDiscarded", discarded);
        out.add("storeId", GSON.toJsonTree(cur == null ? null : cur.id));
        out.add("storeName", GSON.toJsonTree(cur == null ? null : cur.name));
        out.addProperty("limitBlocked", false);
        for (String k : new String[]{"storeLimit", "validStoreCount", "guestStoreName", "guestProductCount",
                "guestDocumentCount", "guestActiveLifeCount"}) out.add(k, com.google.gson.JsonNull.INSTANCE);
        return out;
    }

    private static long live(List<Row> rows) { return rows.stream().filter(x -> x.o.get("deletedAt").isJsonNull()).count(); }

    private static void deleteUser(User u) {
        for (Store st : new ArrayList<>(stores.values())) if (st.ownerId == u.id) deleteStore(st.id);
        members.removeIf(m -> m.userId == u.id);
        byAccess.values().removeIf(s -> s.userId == u.id);
        byRefresh.values().removeIf(s -> s.userId == u.id);
        users.remove(u.id);
    }

    /** Account changes answer with fresh tokens for the same store. */
    private static Object renew(Session s, User u) {
        revoke(s);
        return loginJson(u, issue(u, s.storeId));
    }

    private static User newUser(boolean guest) {
        User u = new User();
        u.id = nextId();
        u.guest = guest;
        u.createdAt = now();
        if (guest) users.put(u.id, u);
        return u;
    }

    static JsonObject loginJson(User u, Session s) {
        return obj("accessToken", s.access, "refreshToken", s.refresh, "userId", u.id, "nickname", nickname(u),
                "phoneBound", u.phone != null, "authenticated", !u.guest, "wechatBound", u.wechatBound,
                "passwordSet", u.passwordHash != null);
    }

    private static JsonObject profile(User u) {
        return obj("userId", u.id, "nickname", nickname(u), "avatar", u.avatar, "phoneBound", u.phone != null,
                "phone", u.phone,
                "authenticated", !u.guest, "wechatBound", u.wechatBound, "wechatNickname", u.wechatNickname,
                "passwordSet", u.passwordHash != null);
    }

    private static JsonObject storeJson(Store st, Member m) {
        return obj("id", st.id, "name", st.name, "ownerId", st.ownerId, "role", m.role, "createdAt", ts(st.createdAt));
    }

    private static String storeName(JsonObject body) {
        String name = required(body, "name");
        if (name.length() > 20) throw fail(1000, "门店名称过长");
        return name;
    }

    private static Member member(User u, long storeId) {
        Member m = stores.containsKey(storeId) ? membership(storeId, u.id) : null;
        if (m == null) throw fail(4000, "门店不存在或你不是成员");
        return m;
    }

    private static Member owner(Req r, long storeId, int deniedCode) {
        Member m = member(r.user(), storeId);
        if (!m.role.equals("OWNER")) throw fail(deniedCode, "仅店主可操作");
        return m;
    }

    private static int count(long storeId) {
        int n = 0;
        for (Member m : members) if (m.storeId == storeId) n++;
        return n;
    }

    private static User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private static String phone(String phone) {
        phone = phone.replace(" ", "");
        if (!phone.matches("1\\d{10}")) throw fail(1000, "手机号格式错误");
        return phone;
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
