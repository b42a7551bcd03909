/*
 * A ViewModelProvider factory that builds one of four view models from a single key string. The
 * kind given at construction decides which class it can create, and the key becomes that view
 * model's only string argument. Both create overloads that take extras ignore them and route to
 * create(Class).
 */
package com.velnolor.app.ui.exclusive;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velnolor.app.ui.genre.more.GenreMoreViewModel;
import com.velnolor.app.ui.home.channel.ChannelRecommendViewModel;
import com.velnolor.app.ui.home.more.HomeMoreViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import group.deny.velnolor.injection.AppInjection;

import app.util.ModelMappersKt;

public final class ExclusiveViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final String key;

    public ExclusiveViewModelFactory(String str, int i6) {
        this.kind = i6;
        this.key = str;
    }

    @Override
    public final ViewModel create(Class cls) {
        int i6 = this.kind;
        String str = this.key;
        // kind selects which view model this factory builds
        switch (i6) {
            // Kind 0 builds ExclusiveViewModel, kind 1 GenreMoreViewModel and kind 2
            // ChannelRecommendViewModel.
            case 0:
                ModelMappersKt.requireParameterNotNull(cls, "modelClass");
                // isAssignableFrom also accepts any supertype. Asking a kind-0 factory for
                // ViewModel.class returns an ExclusiveViewModel, while an unrelated class throws
                // IllegalArgumentException.
                if (cls.isAssignableFrom(ExclusiveViewModel.class)) {
                    // The key is used as the channel id, which must be non-null. The
                    // ExclusiveViewModel constructor also starts the first home-data request, with
                    // false, before this method returns.
                    return new ExclusiveViewModel(AppInjection.getRankStore(), str, AppInjection.getSearchStore());
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                ModelMappersKt.requireParameterNotNull(cls, "modelClass");
                if (cls.isAssignableFrom(GenreMoreViewModel.class)) {
                    return new GenreMoreViewModel(str);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 2:
                ModelMappersKt.requireParameterNotNull(cls, "modelClass");
                if (cls.isAssignableFrom(ChannelRecommendViewModel.class)) {
                    return new ChannelRecommendViewModel(str, AppInjection.getRankStore());
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            // default covers kind 3 and any other value, negatives included, so every unrecognized
            // kind builds HomeMoreViewModel.
            default:
                ModelMappersKt.requireParameterNotNull(cls, "modelClass");
                if (cls.isAssignableFrom(HomeMoreViewModel.class)) {
                    return new HomeMoreViewModel(AppInjection.getVipStore(), str);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        // The extras are dropped, so this overload gives the same result as create(Class) with the
        // same class.
        return create(cls);
    }

    public final ViewModel create(kotlin.reflect.KClass kClass, CreationExtras extras) {
        // The KClass is converted to its Java class and handed to the Class overload above.
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass), extras);
    }
}
