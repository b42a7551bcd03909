/*
 * Decides whether a stored auth token must be refreshed, and keeps one lazily created shared
 * instance that is built over the shared t_2 object.
 */
package installations.registration;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.t_2;

import installations.local.PersistedInstallationEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    /**
     * One hour, 3600 seconds: a token already counts as needing refresh this long before it
     * actually expires.
     */
    public static final long expirySeconds;
    public final t_2 prefs;
    public static TokenValidator instance;
    // An 'A' followed by 38 word or hyphen characters
    public static final Pattern validIdPattern;

    static {
        expirySeconds = TimeUnit.HOURS.toSeconds(1L);
        validIdPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    }

    public TokenValidator(t_2 clock) {
        super();
        this.prefs = clock;
    }

    public static TokenValidator getInstance() {
        if(t_2.b == null) {
            t_2.b = new t_2(12);
        }
        t_2 shared = t_2.b;
        if(TokenValidator.instance == null) {
            TokenValidator.instance = new TokenValidator(shared);
        }
        return TokenValidator.instance;
    }

    public boolean needsRefresh(PersistedInstallationEntry entry) {
        if(TextUtils.isEmpty(entry.authToken)) {
            return true;
        }
        // Expiry is creation time plus lifetime, in epoch seconds, compared with now plus one
        // hour. For example, creation 1000 and lifetime 3600 give 4600; at now 1200 the bound is
        // 4800, so the token needs refresh.
        long expiresAt = entry.expiresInSecs + entry.tokenCreationEpochInSecs;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        return expiresAt < TokenValidator.expirySeconds + unit.toSeconds(System.currentTimeMillis());
    }
}
