/*
 * Builds view models for several screens from one class, with the int given at construction
 * choosing which screen. Each branch checks the requested class, builds its view model with stores
 * from AppInjection, and throws when the class does not fit. The CreationExtras and KClass
 * overloads both lead to create(Class), so every path ends in the switch.
 */
package com.velnolor.app.ui.search.result;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velnolor.app.ui.settings.SettingsViewModel;
import com.velnolor.app.ui.settings.account.AccountSettingViewModel;
import com.velnolor.app.ui.settings.email.bindemail.BindEmailViewModel;
import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailViewModel;
import com.velnolor.app.ui.splash.ShieldChapterViewModel;
import com.velnolor.app.ui.subscribe.record.SubscribeRecordViewModel;
import com.velnolor.app.ui.vip.VipPrivilegeInfoViewModel;
import com.velnolor.app.ui.wallet.WalletViewModel;
import com.velnolor.app.ui.web.ReportWebViewViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import group.deny.app.analytics.ExposureViewModel;
import group.deny.velnolor.injection.AppInjection;

import kotlin.reflect.KClass;

import operation.dialog.lib.view.actiondialog.ActionDialogBase;

import app.util.ModelMappersKt;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Picks the switch branch. For example, 0 builds SearchViewModel, 8 builds WalletViewModel,
     * and anything above 10 or below 0 goes to the default branch.
     */
    public final int type;

    /**
     * Turns the Kotlin class into its Java class and takes the CreationExtras path, so Kotlin
     * callers get the same switch.
     */
    public final ViewModel create(KClass kClass, CreationExtras extras) {
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass), extras);
    }

    public SearchViewModelFactory(int type) {
        this.type = type;
    }

    /** The search screen's factory (type 0). */
    public SearchViewModelFactory() {
        this(0);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // The extras are ignored, and only the type and the class decide the result.
        return create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // isAssignableFrom passes when modelClass is the built class or one of its supertypes. For
        // example, asking a type 0 factory for ViewModel.class still returns a SearchViewModel.
        switch (this.type) {
            case 0:
                if (modelClass.isAssignableFrom(SearchViewModel.class)) {
                    return new SearchViewModel(AppInjection.getSearchStore(), AppInjection.getVipStore());
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
                    return new SettingsViewModel(AppInjection.getShelfStore(), AppInjection.INSTANCE.getAuthStore());
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 2:
                if (modelClass.isAssignableFrom(AccountSettingViewModel.class)) {
                    return new AccountSettingViewModel(AppInjection.getTaskStore());
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 3:
                if (modelClass.isAssignableFrom(BindEmailViewModel.class)) {
                    return new BindEmailViewModel(AppInjection.getTaskStore(), AppInjection.INSTANCE.getAuthStore());
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 4:
                if (modelClass.isAssignableFrom(ChangeEmailViewModel.class)) {
                    return new ChangeEmailViewModel(AppInjection.getTaskStore(), AppInjection.INSTANCE.getAuthStore());
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 5:
                if (modelClass.isAssignableFrom(ShieldChapterViewModel.class)) {
                    return new ShieldChapterViewModel(AppInjection.getShelfStore());
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 6:
                if (modelClass.isAssignableFrom(SubscribeRecordViewModel.class)) {
                    return new SubscribeRecordViewModel(AppInjection.getBookStore());
                }
                // The branches throw different messages, and case 7 throws ClassCastException
                // rather than IllegalArgumentException, so a caller that catches only one of these
                // does not see every failure.
                throw new IllegalArgumentException("No such ViewModel.");
            case 7:
                if (modelClass.isAssignableFrom(VipPrivilegeInfoViewModel.class)) {
                    return new VipPrivilegeInfoViewModel(AppInjection.getWalletStore());
                }
                throw new ClassCastException("not a valid class");
            case 8:
                if (modelClass.isAssignableFrom(WalletViewModel.class)) {
                    return new WalletViewModel(AppInjection.getTaskStore());
                }
                throw new IllegalArgumentException("No such ViewModel.");
            case 9:
                // Has no class check, so it returns ReportWebViewViewModel whatever class is asked
                // for.
                return new ReportWebViewViewModel();
            case 10:
                if (modelClass.isAssignableFrom(ExposureViewModel.class)) {
                    return new ExposureViewModel();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                // A matching request never returns a view model: either the call below throws, or
                // throw null raises a NullPointerException.
                if (modelClass.isAssignableFrom(ActionDialogBase.class)) {
                    // operationRepository has not been initialized at this point
                    ModelMappersKt.throwUninitializedPropertyAccess("operationRepository");
                    throw null;
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
