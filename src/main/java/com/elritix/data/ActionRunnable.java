/*
 * Runs one of two store actions chosen by id when the Rx Action fires: id 0 turns off the
 * ad-convert report flag, and any other id clears the stored account.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class ActionRunnable implements Action {
    public final int id;
    public final Object source;

    public ActionRunnable(Object source, int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final void run() {
        // source must be the repository type that the id's branch casts to, or the cast throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                ProfileDataRepository profileRepository = (ProfileDataRepository) this.source;
                profileRepository.store.local.putBoolean("report_ad_convert", false);
                return;
            default:
                AuthDataRepository authRepository = (AuthDataRepository) this.source;
                authRepository.store.clearAccount();
                return;
        }
    }
}
