/*
 * Base for fragment screens built on a view binding; subclasses supply createBinding, and the base
 * holds the binding and a disposable set that is cleared when the view is destroyed. runIfLoggedIn
 * and its wrappers gate an action: it runs when AppInjection.getCacheSize() is positive; otherwise
 * LoginActivity's intent starts, for a result when a request code is given. On resume, a fragment
 * whose simple class name appears in PageNames.pageNames adds or retargets the shared
 * ActionDialogDelegateFragment for its page. Lifecycle and visibility changes go to the analytics
 * tracking helper.
 */
package com.velnolor.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBinding;
import app.framework.common.ui.reader_group.WelvaNoHelpers;
import app.util.ModelMappersKt;

import com.velnolor.app.ui.login.LoginActivity;
import com.velnolor.app.view.actiondialog.PageNames;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /** Calls {@link #runIfLoggedIn} with the arguments whose bit is set in {@code mask} replaced by null. */
    public static void runIfLoggedInDefaults(BaseBindingFragment baseBindingFragment, Integer requestCode, String sourcePage, Function0 starter, int mask) {
        // Bit 1 drops the request code and bit 2 the source page. For example, mask 3 clears both,
        // so when the gate fails the login intent starts plainly, with no extra and no result.
        if ((mask & 1) != 0) {
            requestCode = null;
        }
        if ((mask & 2) != 0) {
            sourcePage = null;
        }
        // starter is still required to be non-null by runIfLoggedIn.
        baseBindingFragment.runIfLoggedIn(requestCode, sourcePage, starter);
    }

    /** runIfLoggedInDefaults under the name the detail page's comment popup calls. */
    public static void performAction(BaseBindingFragment baseBindingFragment, Integer requestCode, String sourcePage, Function0 starter, int mask) {
        runIfLoggedInDefaults(baseBindingFragment, requestCode, sourcePage, starter, mask);
    }

    /** runIfLoggedInDefaults under the name the discover page's message icon calls. */
    public static void runGuarded(BaseBindingFragment baseBindingFragment, Integer requestCode, String sourcePage, Function0 starter, int mask) {
        runIfLoggedInDefaults(baseBindingFragment, requestCode, sourcePage, starter, mask);
    }

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    /** The binding, for use between onCreateView and onDestroyView; outside that span it throws. */
    public final VB requireBinding() {
        VB viewBinding = this.binding;
        ModelMappersKt.requireNotNullValue(viewBinding);
        return viewBinding;
    }

    /** The binding as it stands: null before onCreateView and after onDestroyView. */
    public final VB getMBinding() {
        return this.binding;
    }

    /**
     * Subclasses override this to supply the value formatted into the page name on resume; null by
     * default.
     */
    public String getSourcePage() {
        return null;
    }

    public final void addDisposable(Function0<? extends Disposable> disposable) {
        // The supplier is invoked at once, so the subscription starts now and is only tracked for
        // clearing.
        Disposable created = disposable.invoke();
        this.disposables.add(created);
    }

    /** The set released in onDestroyView, under the name the detail screens read. */
    public final io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        return this.disposables;
    }

    /** runIfLoggedIn without a request code: login opens with position as its source page. */
    public final void runChecked(String position, Function0<? extends Object> action) {
        runIfLoggedIn(null, position, action);
    }

    /** runIfLoggedIn without a request code or source page: login opens plainly. */
    public final void runAction(Function0<? extends Object> action) {
        runIfLoggedIn(null, null, action);
    }

    /** Keeps disposable until onDestroyView releases the set. */
    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    public final void addDisposables(Disposable... disposables) {
        // The varargs array is copied before being handed to addAll.
        this.disposables.addAll((Disposable[]) Arrays.copyOf(disposables, disposables.length));
    }

    public final void runIfLoggedIn(Integer requestCode, String sourcePage, Function0<? extends Object> starter) {
        ModelMappersKt.requireParameterNotNull(starter, "starter");
        // Any positive count runs starter at once and starts no intent. Zero or less falls through
        // to the login intent.
        if (AppInjection.getCacheSize() > 0) {
            starter.invoke();
        } else if (requestCode == null) {
            // Without a request code the intent is started plainly, so no result comes back to
            // this fragment.
            Intent loginIntent = LoginActivity.loginDialogConfig.createIntent(requireContext());
            if (sourcePage != null) {
                // The source_page extra is set only when a source page is given.
                loginIntent.putExtra("source_page", sourcePage);
            }
            startActivity(loginIntent);
        } else {
            Intent loginIntent = LoginActivity.loginDialogConfig.createIntent(requireContext());
            if (sourcePage != null) {
                loginIntent.putExtra("source_page", sourcePage);
            }
            // Started for a result, so this fragment's onActivityResult receives requestCode.
            startActivityForResult(loginIntent, requestCode.intValue());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ModelMappersKt.requireParameterNotNull(layoutInflater, "inflater");
        VB viewBinding = createBinding(layoutInflater, viewGroup);
        this.binding = viewBinding;
        ModelMappersKt.requireNotNullValue(viewBinding);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, keeps the set usable when the view is created again for the same
        // fragment. Subscriptions end before the binding is dropped.
        this.disposables.clear();
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        androidx.fragment.app.FragmentTransaction transaction;
        super.onResume();
        // Fragments whose simple class name has no entry skip the dialog-delegate step entirely.
        String page = (String) PageNames.pageNames.get(getClass().getSimpleName());
        if (page != null) {
            // Reuse the dialog delegate if it is already attached, otherwise add one for this page.
            Fragment existing = requireActivity().getSupportFragmentManager().findFragmentByTag("ActionDialogDelegateFragment");
            // A fragment under this tag but of another type counts as absent, so a new delegate is
            // added with the same tag.
            if (existing == null || !(existing instanceof ActionDialogDelegateFragment)) {
                FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                supportFragmentManager.getClass();
                transaction = supportFragmentManager.beginTransaction();
                // The page template is formatted with getSourcePage() as its one argument.
                String formattedPage = WelvaNoHelpers.formatString(new Object[]{getSourcePage()}, 1, page, "format(...)");
                Bundle bundle = new Bundle();
                bundle.putString("page", formattedPage);
                ActionDialogDelegateFragment actionDialogDelegateFragment = new ActionDialogDelegateFragment();
                actionDialogDelegateFragment.setArguments(bundle);
                transaction.add(actionDialogDelegateFragment, "ActionDialogDelegateFragment");
                // commit is asynchronous, so the new delegate reads its page from the arguments
                // bundle once it is attached.
                transaction.commit();
            } else {
                ActionDialogDelegateFragment actionDialogDelegateFragment = (ActionDialogDelegateFragment) existing;
                // An attached delegate is pointed at this page and reloads its config for it.
                actionDialogDelegateFragment.page = page;
                actionDialogDelegateFragment.loadDialogConfig(page);
            }
        }
        // Tracking runs after the dialog step on every resume, mapped or not.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
