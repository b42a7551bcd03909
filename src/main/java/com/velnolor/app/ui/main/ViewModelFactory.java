/*
 * Builds one of three view models for ViewModelProvider, chosen by which constructor made the
 * factory. Each constructor records a kind number and keeps its single argument as a plain Object.
 * create switches on the kind, casts the argument back, and fills the remaining dependencies from
 * AppInjection. A request for a class the kind cannot build throws, and the CreationExtras and
 * KClass overloads end in the single-argument create.
 */
package com.velnolor.app.ui.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.velnolor.app.ui.reader.dialog.comment.CommentsViewModel;
import com.velnolor.app.ui.reader.dialog.comment.RequestCommentModel;
import com.velnolor.app.view.actiondialog.viewmodel.ActionDetailViewModel;
import group.deny.velnolor.injection.AppInjection;

import java.util.Map;

import kotlin.reflect.KClass;

import app.userdialog.UserActionPopActionDetail;
import app.util.ModelMappersKt;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Set to 0 for the restore-bills factory, 1 for comments and 2 for action detail. The default
     * branch in create handles 2.
     */
    public final int kind;
    /**
     * Its runtime type matches kind, since each constructor sets both together, so the cast in
     * create fits the value stored.
     */
    public final Object argument;

    // RestoreBillViewModel 的工厂构造函数
    public ViewModelFactory(Map paymentClients) {
        this.kind = 0;
        ModelMappersKt.requireParameterNotNull(paymentClients, "paymentClients");
        this.argument = paymentClients;
    }

    // CommentsViewModel 的工厂构造函数
    public ViewModelFactory(RequestCommentModel requestCommentModel) {
        this.kind = 1;
        ModelMappersKt.requireParameterNotNull(requestCommentModel, "requestCommentModel");
        this.argument = requestCommentModel;
    }

    // ActionDetailViewModel 的工厂构造函数
    public ViewModelFactory(UserActionPopActionDetail userActionPopActionDetail) {
        this.kind = 2;
        this.argument = userActionPopActionDetail;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 0: {
                ModelMappersKt.requireParameterNotNull(modelClass, "modelClass");
                // isAssignableFrom passes when the requested class is RestoreBillViewModel or a
                // supertype of it. Asking for ViewModel.class also returns a RestoreBillViewModel,
                // while asking for CommentsViewModel.class throws.
                if (modelClass.isAssignableFrom(RestoreBillViewModel.class)) {
                    Map paymentClients = (Map) argument;
                    // The three stores go to the constructor's repository, useCase and
                    // systemRepository parameters, in that order.
                    return (T) new RestoreBillViewModel(AppInjection.getSettingsStore(), paymentClients, AppInjection.getWalletStore(), AppInjection.getShelfStore());
                }
                // This branch throws IllegalArgumentException, while the other two throw
                // ClassCastException for a class they cannot build.
                throw new IllegalArgumentException("No such ViewModel.");
            }
            case 1: {
                ModelMappersKt.requireParameterNotNull(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(CommentsViewModel.class)) {
                    RequestCommentModel requestCommentModel = (RequestCommentModel) argument;
                    return (T) new CommentsViewModel(requestCommentModel, AppInjection.getCommentRepository(), AppInjection.getFollowStore());
                }
                throw new ClassCastException("not CommentsViewModel");
            }
            default: {
                ModelMappersKt.requireParameterNotNull(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(ActionDetailViewModel.class)) {
                    UserActionPopActionDetail userActionPopActionDetail = (UserActionPopActionDetail) argument;
                    return (T) new ActionDetailViewModel(AppInjection.getLibraryStore(), userActionPopActionDetail);
                }
                throw new ClassCastException("not ActionTypeSixViewModel class");
            }
        }
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // The extras are not used. Every dependency comes from the stored argument and
        // AppInjection.
        return (T) create(modelClass);
    }

    public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        // Converts the Kotlin class to its Java class and goes through the extras overload, which
        // drops the extras.
        return (T) create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
