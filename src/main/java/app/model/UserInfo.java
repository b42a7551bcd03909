package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The signed-in user as the app keeps it: the fields of the server UserModel; coin and bonus are the two balances (bonus = premium).
 */
public final class UserInfo {
    public final int id;
    public final String nick;
    public final String avatar;
    public final String mobile;
    public final String email;
    public final boolean emailVerified;
    public final long registerTime;
    public final int vipLevel;
    public final long vipTime;
    public final long vipExpiry;
    public final int coin;
    public final int bonus;
    public final int dedicatedPremium;
    public final boolean checkIn;
    public final boolean vipState;
    public final int followAuthorNumber;
    public final boolean firstLogin;
    public final int userIdentity;
    /** How this account last signed in (User.lastLoginType); set only for the login history list. */
    public int loginType;

    /**
     * The mapper's argument order (ModelMappersKt.mapUser): vipLevel before registerTime, the
     * first-login flag as an int (0 = false) before emailVerified, followAuthorNumber before vipState.
     */
    public UserInfo(int id, String nick, String avatar, String mobile, String email, int vipLevel, long registerTime, int coin, long vipTime, long vipExpiry, int bonus, int dedicatedPremium, int firstLogin, boolean emailVerified, boolean checkIn, int followAuthorNumber, boolean vipState, int userIdentity) {
        this(id, nick, avatar, mobile, email, emailVerified, registerTime, vipLevel, vipTime, vipExpiry, coin, bonus, dedicatedPremium, checkIn, vipState, followAuthorNumber, firstLogin != 0, userIdentity);
    }

    public UserInfo(int id, String nick, String avatar, String mobile, String email, boolean emailVerified, long registerTime, int vipLevel, long vipTime, long vipExpiry, int coin, int bonus, int dedicatedPremium, boolean checkIn, boolean vipState, int followAuthorNumber, boolean firstLogin, int userIdentity) {
        Intrinsics.checkNotNullParameter(nick, "nick");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(email, "email");
        this.id = id;
        this.nick = nick;
        this.avatar = avatar;
        this.mobile = mobile;
        this.email = email;
        this.emailVerified = emailVerified;
        this.registerTime = registerTime;
        this.vipLevel = vipLevel;
        this.vipTime = vipTime;
        this.vipExpiry = vipExpiry;
        this.coin = coin;
        this.bonus = bonus;
        this.dedicatedPremium = dedicatedPremium;
        this.checkIn = checkIn;
        this.vipState = vipState;
        this.followAuthorNumber = followAuthorNumber;
        this.firstLogin = firstLogin;
        this.userIdentity = userIdentity;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo that = (UserInfo) other;
        return this.id == that.id
                && Intrinsics.areEqual(this.nick, that.nick)
                && Intrinsics.areEqual(this.avatar, that.avatar)
                && Intrinsics.areEqual(this.mobile, that.mobile)
                && Intrinsics.areEqual(this.email, that.email)
                && this.emailVerified == that.emailVerified
                && this.registerTime == that.registerTime
                && this.vipLevel == that.vipLevel
                && this.vipTime == that.vipTime
                && this.vipExpiry == that.vipExpiry
                && this.coin == that.coin
                && this.bonus == that.bonus
                && this.dedicatedPremium == that.dedicatedPremium
                && this.checkIn == that.checkIn
                && this.vipState == that.vipState
                && this.followAuthorNumber == that.followAuthorNumber
                && this.firstLogin == that.firstLogin
                && this.userIdentity == that.userIdentity;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.nick.hashCode();
        result = result * 31 + this.avatar.hashCode();
        result = result * 31 + this.mobile.hashCode();
        result = result * 31 + this.email.hashCode();
        result = result * 31 + Boolean.hashCode(this.emailVerified);
        result = result * 31 + Long.hashCode(this.registerTime);
        result = result * 31 + Integer.hashCode(this.vipLevel);
        result = result * 31 + Long.hashCode(this.vipTime);
        result = result * 31 + Long.hashCode(this.vipExpiry);
        result = result * 31 + Integer.hashCode(this.coin);
        result = result * 31 + Integer.hashCode(this.bonus);
        result = result * 31 + Integer.hashCode(this.dedicatedPremium);
        result = result * 31 + Boolean.hashCode(this.checkIn);
        result = result * 31 + Boolean.hashCode(this.vipState);
        result = result * 31 + Integer.hashCode(this.followAuthorNumber);
        result = result * 31 + Boolean.hashCode(this.firstLogin);
        result = result * 31 + Integer.hashCode(this.userIdentity);
        return result;
    }

    public String toString() {
        return "UserInfo("
                + "id=" + this.id
                + ", nick=" + this.nick
                + ", avatar=" + this.avatar
                + ", mobile=" + this.mobile
                + ", email=" + this.email
                + ", emailVerified=" + this.emailVerified
                + ", registerTime=" + this.registerTime
                + ", vipLevel=" + this.vipLevel
                + ", vipTime=" + this.vipTime
                + ", vipExpiry=" + this.vipExpiry
                + ", coin=" + this.coin
                + ", bonus=" + this.bonus
                + ", dedicatedPremium=" + this.dedicatedPremium
                + ", checkIn=" + this.checkIn
                + ", vipState=" + this.vipState
                + ", followAuthorNumber=" + this.followAuthorNumber
                + ", firstLogin=" + this.firstLogin
                + ", userIdentity=" + this.userIdentity
                + ")";
    }

    /** The nickname (nick), as the profile screen reads it. */
    public final String getNickName() {
        return nick;
    }

    /** The same, under the nickname screen's spelling. */
    public final String getNickname() {
        return nick;
    }

    /** The coin balance, under the name the reader compares. */
    public final int getCoins() {
        return coin;
    }

    /** The premium balance (bonus), under the name the reader compares. */
    public final int getPremium() {
        return bonus;
    }

    /** The coin balance the wallet shows. */
    public final int getBalance() {
        return coin;
    }

    /** The premium (voucher) balance the wallet shows. */
    public final int getVoucherCount() {
        return bonus;
    }

    /** Whether this is a signed-in account (a real id); the discover screen reads it as isLogin. */
    public final boolean isLogin() {
        return id > 0;
    }

    // The user's id, under the names the login and main screens read it by.
    public final int getUserId() {
        return id;
    }

    public final int getUid() {
        return id;
    }

    /** The login type, as the index of the profile's login-method icon. */
    public final int getIconIndex() {
        return loginType;
    }
}
