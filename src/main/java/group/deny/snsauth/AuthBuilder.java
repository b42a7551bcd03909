/*
 * Holds what an AuthManager is built from: a fragment manager given at construction and the Google
 * and Line ids assigned later to public fields. equals, hashCode and toString look only at the
 * fragment manager.
 */
package group.deny.snsauth;

import androidx.fragment.app.FragmentManager;

import app.util.ModelMappersKt;

public final class AuthBuilder {

    public final FragmentManager fragmentManager;

    public AuthBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Both ids stay null until assigned; AuthManager copies them when it is constructed, so
     * assignments made after that do not reach it.
     */
    public String lineChannelId;
    public String googleClientId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthBuilder)) {
            return false;
        }
        if (!ModelMappersKt.equalsNullSafe(this.fragmentManager, ((AuthBuilder) obj).fragmentManager)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fragmentManager.hashCode();
    }

    @Override
    public final String toString() {
        return "Builder(fragmentManager=" + this.fragmentManager + ")";
    }
}
