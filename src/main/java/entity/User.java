package entity;

import app.model.UserInfo;

/**
 * A row of the user table: the signed-in account as the server sent it, its token and login time,
 * and the fields kept only on this device (local state, extras, settings, counters, flag).
 * id and registerTime hold the same values as uid and regTime.
 */
public class User {
    public int uid;
    public int id;
    public String nick;
    public String avatar;
    public String mobile;
    public String email;
    public int emailVerify;
    public long regTime;
    public long registerTime;
    public int vipLevel;
    public long vipTime;
    public long vipExpiredTime;
    public int coin;
    public int premium;
    public int dedicatedPremium;
    public boolean checkedIn;
    public boolean vipState;
    public int lastLoginType;
    public String token;
    public Long lastLoginTime;
    public int followAuthorNumber;
    public int userIdentity;

    public int localState;
    public String localExtras;
    public String localSettings;
    public int vipType;
    public int vipOwner;
    public int shelfCount;
    public int downloadCount;
    public int commentCount;
    public boolean flag;

    /** The column order of the user table. */
    public User(int uid, String nick, String avatar, String mobile, String email, int emailVerify,
                long regTime, int vipLevel, long vipTime, long vipExpiredTime, int coin, int premium,
                int dedicatedPremium, boolean checkedIn, boolean vipState, int lastLoginType,
                String token, Long lastLoginTime, int followAuthorNumber, int userIdentity) {
        this.uid = uid;
        this.id = uid;
        this.nick = nick;
        this.avatar = avatar;
        this.mobile = mobile;
        this.email = email;
        this.emailVerify = emailVerify;
        this.regTime = regTime;
        this.registerTime = regTime;
        this.vipLevel = vipLevel;
        this.vipTime = vipTime;
        this.vipExpiredTime = vipExpiredTime;
        this.coin = coin;
        this.premium = premium;
        this.dedicatedPremium = dedicatedPremium;
        this.checkedIn = checkedIn;
        this.vipState = vipState;
        this.lastLoginType = lastLoginType;
        this.token = token;
        this.lastLoginTime = lastLoginTime;
        this.followAuthorNumber = followAuthorNumber;
        this.userIdentity = userIdentity;
    }

    /**
     * The account as the screens show it. A stored user has logged in before, so firstLogin is
     * false.
     */
    public UserInfo toUserInfo() {
        UserInfo info = new UserInfo(uid, nick, avatar, mobile, email, emailVerify == 1, regTime, vipLevel,
                vipTime, vipExpiredTime, coin, premium, dedicatedPremium, checkedIn, vipState,
                followAuthorNumber, false, userIdentity);
        // The login screen picks the history entry's icon by how it last signed in.
        info.loginType = lastLoginType;
        return info;
    }

    /** Whether the email was verified (emailVerify 1), as the account screen reads it. */
    public final boolean isEmailVerified() {
        return emailVerify == 1;
    }

    /** How the account last signed in (lastLoginType), the index of the account screen's login icon. */
    public final int getLevel() {
        return lastLoginType;
    }
}
