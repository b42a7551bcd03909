/*
 * Provides one AdDelegateFragment per host, either an activity's support fragment manager or a
 * fragment's child manager, through Kotlin's Lazy interface. getValue and getFragment branch on
 * targetKind, and each path ends in a locked find-or-create. That step reuses an
 * AdDelegateFragment already registered under the tag "AdDelegateFragment"; failing that, it
 * builds one from the list the initializer returns and adds it with a transaction. createdFragment
 * holds a fragment this object built and fragment holds one found by tag; isInitialized reports
 * whether either is set.
 */
package group.deny.ad.admob;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/** Lazily creates or finds the AdDelegateFragment attached to an activity (kind 0) or a fragment (kind 1). */
public final class AdDelegateLazy implements kotlin.Lazy<AdDelegateFragment> {
    /**
     * Fragment built and added by this object; once set, getFragment returns it from the unlocked
     * check without taking the lock.
     */
    public AdDelegateFragment createdFragment;
    /**
     * Fragment found already registered under the tag; volatile because isInitialized reads it
     * without the lock while it is written under the lock.
     */
    public volatile AdDelegateFragment fragment;
    /**
     * 0 means targetObj is an AppCompatActivity; any other value takes the default branches, which
     * cast targetObj to Fragment.
     */
    public final int targetKind;
    public final Object targetObj;
    /**
     * Its result is cast to ArrayList; it is invoked only when nothing is built or found, under
     * the lock, so at most once per instance.
     */
    public final Function0 initializer;

    public AdDelegateLazy(AppCompatActivity appCompatActivity, Function0 initializer) {
        this.targetKind = 0;
        this.targetObj = appCompatActivity;
        this.initializer = initializer;
    }

    public AdDelegateLazy(Function0 initializer, Fragment fragment) {
        this.targetKind = 1;
        this.targetObj = fragment;
        this.initializer = initializer;
    }

    /**
     * Both branches call getFragment, which does its own branching on targetKind.
     */
    @Override
    public final AdDelegateFragment getValue() {
        switch (targetKind) {
            case 0:
                return getFragment();
            default:
                return getFragment();
        }
    }

    /**
     * True once either field is set, so a fragment adopted by tag counts as initialized even
     * though this object never built one.
     */
    @Override
    public final boolean isInitialized() {
        switch (targetKind) {
            case 0:
                return createdFragment == null && fragment == null ? false : true;
            default:
                return createdFragment == null && fragment == null ? false : true;
        }
    }

    public final AdDelegateFragment getFragment() {
        switch (targetKind) {
            case 0:
                return findOrCreateFragment();
            default:
                {
                    // The unlocked check looks only at createdFragment, so when the fragment came
                    // from the tag lookup every call still enters the lock and returns that field.
                    AdDelegateFragment result = this.createdFragment;
                    if (result == null) {
                        synchronized (this) {
                            result = this.fragment;
                            FragmentManager childFragmentManager = ((Fragment) this.targetObj).getChildFragmentManager();
                            // Re-read under the lock, because another thread may have built the
                            // fragment after the unlocked check.
                            AdDelegateFragment created = this.createdFragment;
                            // A new fragment is built only when none was built here and the child
                            // manager has no AdDelegateFragment under the tag; on a first call
                            // with both fields null and an empty lookup, the initializer runs and
                            // its result is added.
                            if (created == null && !(childFragmentManager.findFragmentByTag("AdDelegateFragment") instanceof AdDelegateFragment)) {
                                ArrayList list = (ArrayList) this.initializer.invoke();
                                this.createdFragment = AdDelegateFragment.createAdDelegateFragment(list);
                                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                transaction.add(this.createdFragment, "AdDelegateFragment");
                                // commit() schedules the add rather than running it, so a tag
                                // lookup right after may not see the fragment; later calls return
                                // it from createdFragment instead.
                                transaction.commit();
                                Objects.toString(this.createdFragment);
                                result = this.createdFragment;
                            } else if (result != null) {
                                Objects.toString(created);
                            } else {
                                Fragment existing = childFragmentManager.findFragmentByTag("AdDelegateFragment");
                                // The lookup may give null or a different Fragment type under the
                                // tag; only an AdDelegateFragment is adopted.
                                if (existing != null && existing instanceof AdDelegateFragment) {
                                    this.fragment = (AdDelegateFragment) existing;
                                    Objects.toString(this.fragment);
                                    result = this.fragment;
                                } else {
                                    // Reached when another thread set createdFragment but the tag
                                    // lookup does not find it yet; that built instance is added
                                    // under the tag and returned.
                                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                    transaction.add(this.createdFragment, "AdDelegateFragment");
                                    transaction.commit();
                                    Objects.toString(this.createdFragment);
                                    result = this.createdFragment;
                                }
                            }
                        }
                    }
                    return result;
                }
        }
    }

    /**
     * Activity path: the same find-or-create as the fragment path, run against the support
     * fragment manager.
     */
    private AdDelegateFragment findOrCreateFragment() {
        AdDelegateFragment created = this.createdFragment;
        if (created != null) {
            return created;
        }
        AdDelegateFragment result;
        synchronized (this) {
            AdDelegateFragment found = this.fragment;
            FragmentManager supportFragmentManager = ((AppCompatActivity) this.targetObj).getSupportFragmentManager();
            // Another thread built the fragment between the unlocked check and the lock, so the
            // order is: a fragment already found, then one under the tag, else the built one
            // added.
            if (this.createdFragment != null) {
                if (found != null) {
                    return found;
                }
                Fragment existing = supportFragmentManager.findFragmentByTag("AdDelegateFragment");
                AdDelegateFragment attached;
                if (existing != null && existing instanceof AdDelegateFragment) {
                    this.fragment = (AdDelegateFragment) existing;
                    attached = this.fragment;
                } else {
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.add(this.createdFragment, "AdDelegateFragment");
                    transaction.commit();
                    attached = this.createdFragment;
                }
                return attached;
            }
            // Nothing built yet: an AdDelegateFragment already in the manager under the tag is
            // adopted before any new one is built.
            Fragment restored = supportFragmentManager.findFragmentByTag("AdDelegateFragment");
            if (restored instanceof AdDelegateFragment) {
                this.fragment = (AdDelegateFragment) restored;
                return this.fragment;
            }
            ArrayList list = (ArrayList) this.initializer.invoke();
            this.createdFragment = AdDelegateFragment.createAdDelegateFragment(list);
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(this.createdFragment, "AdDelegateFragment");
            transaction.commit();
            result = this.createdFragment;
        }
        return result;
    }
}
