package group.deny.snsauth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

/**
 * AuthManager's lazy AuthFragment: the one already added to the manager's FragmentManager, or a new
 * one with the manager's provider ids, added at once so a login can start from it.
 */
public final class AuthFragmentSupplier implements Function0 {
    public final AuthManager manager;

    public AuthFragmentSupplier(AuthManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        FragmentManager fragmentManager = this.manager.fragmentManager;
        Fragment existing = fragmentManager.findFragmentByTag(AuthFragment.TAG);
        if (existing instanceof AuthFragment) {
            return existing;
        }
        AuthFragment fragment = AuthFragment.newInstance(this.manager.googleClientId, this.manager.lineChannelId);
        fragmentManager.beginTransaction().add(fragment, AuthFragment.TAG).commitNow();
        return fragment;
    }
}
