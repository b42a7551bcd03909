/*
 * Builds one of two view models around a shared list, chosen by kind. Kind 0 makes a
 * RecommendDialogViewModel backed by the library store, and any other kind makes an
 * AdsDelegateViewModel backed by AdManager's ads repository. Each create checks that the requested
 * class is assignable from the class it will build and throws ClassCastException otherwise. The
 * overloads taking CreationExtras ignore the extras and end in the one-argument create.
 */
package com.velnolor.app.ui.library;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elritix.data.BookDataRepository;

import group.deny.ad.admob.AdsDelegateViewModel;
import group.deny.ad.core.AdsRepository;
import group.deny.ad.manager.AdManager;
import group.deny.velnolor.injection.AppInjection;

import java.util.List;

import kotlin.reflect.KClass;

public final class LibraryViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final List books;

    public LibraryViewModelFactory(List books, int kind) {
        this.kind = kind;
        // Both paths store the list; kind only changes the parameter name reported when the list
        // is null.
        if (kind != 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(books, "books");
            this.books = books;
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(books, "pages");
        this.books = books;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        int kind = this.kind;
        List books = this.books;
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // The check passes when the requested class is RecommendDialogViewModel itself or
                // one of its supertypes, such as ViewModel.
                if (!modelClass.isAssignableFrom(RecommendDialogViewModel.class)) {
                    throw new ClassCastException("not ActionTypeSixViewModel class");
                }
                BookDataRepository store = AppInjection.getLibraryStore();
                return new RecommendDialogViewModel(books, store);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (!modelClass.isAssignableFrom(AdsDelegateViewModel.class)) {
                    throw new ClassCastException("not BaseFragmentViewModel class");
                }
                AdManager adManager = AdManager.INSTANCE;
                AdsRepository adsRepository = AdManager.adsRepository;
                // adsRepository must be set on AdManager before this branch runs; otherwise this
                // throws UninitializedPropertyAccessException.
                if (adsRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adsRepository");
                    throw null;
                }
                return new AdsDelegateViewModel(books, adsRepository);
            }
        }
    }

    @Override
    public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        int kind = this.kind;
        return create(modelClass);
    }

    public final ViewModel create(KClass modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        int kind = this.kind;
        // Converts the Kotlin class to its Java class and follows the same path as a Java caller.
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
