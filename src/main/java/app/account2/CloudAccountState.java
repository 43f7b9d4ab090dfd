/*
 * Immutable snapshot of account flags, nullable profile strings and a selected store id and name,
 * compared and hashed field by field. The constructor takes all eleven values positionally, so
 * call sites must keep their argument order in step with the field order. equals, hashCode and
 * toString each cover the same eleven fields, so a field added later has to go into all three to
 * keep equal objects hashing alike.
 */
package app.account2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CloudAccountState {

    public final boolean active;
    public final boolean phoneBound;

    public final boolean authenticated;

    public final boolean wechatBound;

    /**
     * May be null, like the other four strings; equals, hashCode and toString all accept null
     * here.
     */
    public final String wechatNickname;

    public final boolean passwordSet;

    public final String avatar;

    public final String nickname;

    public final String phone;

    public final long storeId;

    public final String storeName;

    public CloudAccountState(boolean active, boolean phoneBound, boolean authenticated, boolean wechatBound, String wechatNickname, boolean passwordSet, String avatar, String nickname, String phone, long storeId, String storeName) {
        this.active = active;
        this.phoneBound = phoneBound;
        this.authenticated = authenticated;
        this.wechatBound = wechatBound;
        this.wechatNickname = wechatNickname;
        this.passwordSet = passwordSet;
        this.avatar = avatar;
        this.nickname = nickname;
        this.phone = phone;
        this.storeId = storeId;
        this.storeName = storeName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudAccountState)) {
            return false;
        }
        CloudAccountState cloudAccountState = (CloudAccountState) obj;
        // Booleans and storeId compare by value, and strings go through Intrinsics.areEqual, so
        // two null strings count as equal.
        return this.active == cloudAccountState.active && this.phoneBound == cloudAccountState.phoneBound && this.authenticated == cloudAccountState.authenticated && this.wechatBound == cloudAccountState.wechatBound && Intrinsics.areEqual(this.wechatNickname, cloudAccountState.wechatNickname) && this.passwordSet == cloudAccountState.passwordSet && Intrinsics.areEqual(this.avatar, cloudAccountState.avatar) && Intrinsics.areEqual(this.nickname, cloudAccountState.nickname) && Intrinsics.areEqual(this.phone, cloudAccountState.phone) && this.storeId == cloudAccountState.storeId && Intrinsics.areEqual(this.storeName, cloudAccountState.storeName);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from active's hash
        // and mixing in the next three booleans.
        int hash = WorkerUtils.mixBoolean(WorkerUtils.mixBoolean(WorkerUtils.mixBoolean(Boolean.hashCode(this.active) * 31, 31, this.phoneBound), 31, this.authenticated), 31, this.wechatBound);
        String wechatNickname = this.wechatNickname;
        // A null string adds 0 before the running value is multiplied by 31, so a null field still
        // moves the hash forward one step.
        int hash2 = WorkerUtils.mixBoolean((hash + (wechatNickname == null ? 0 : wechatNickname.hashCode())) * 31, 31, this.passwordSet);
        String avatar = this.avatar;
        int hash3 = (hash2 + (avatar == null ? 0 : avatar.hashCode())) * 31;
        String nickname = this.nickname;
        int hash4 = (hash3 + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String phone = this.phone;
        // storeId is folded in through mixLong with the same multiplier, after phone's
        // contribution.
        int hash5 = WorkerUtils.mixLong((hash4 + (phone == null ? 0 : phone.hashCode())) * 31, 31, this.storeId);
        String storeName = this.storeName;
        // storeName is added last, without a further multiply.
        return hash5 + (storeName != null ? storeName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloudAccountState(active=");
        sb.append(this.active);
        sb.append(", phoneBound=");
        sb.append(this.phoneBound);
        sb.append(", authenticated=");
        sb.append(this.authenticated);
        sb.append(", wechatBound=");
        sb.append(this.wechatBound);
        sb.append(", wechatNickname=");
        sb.append(this.wechatNickname);
        sb.append(", passwordSet=");
        sb.append(this.passwordSet);
        sb.append(", avatar=");
        // avatar, nickname and the labels between them are passed in output order; the phone value
        // appended next completes the trailing phone label.
        TextUtils2.appendParts(sb, this.avatar, ", nickname=", this.nickname, ", phone=");
        return sb.append(this.phone).append(", storeId=").append(this.storeId).append(", storeName=").append(this.storeName).append(")").toString();
    }
}
