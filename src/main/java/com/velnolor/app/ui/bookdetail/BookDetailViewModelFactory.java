/*
 * Builds view models from two ints: kind picks which ViewModel class is constructed, and KEY is
 * passed into its constructor. Each create call fetches its repositories from AppInjection at that
 * moment, so what a model receives depends on AppInjection's state at that time. The two-argument
 * and KClass overloads ignore their extras and funnel into create(Class). There, a kind-specific
 * check compares the requested class before anything is constructed. A new ViewModel is returned
 * on every call, and the factory keeps nothing between calls.
 */
package com.velnolor.app.ui.bookdetail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util.ModelMappersKt;
import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel;
import com.velnolor.app.ui.bookdetail.topfans.TopFansViewModel;
import com.velnolor.app.ui.comment.CommentViewModel;
import com.velnolor.app.ui.download.manage.DownloadManageViewModel;
import com.velnolor.app.ui.feedback.detail.FeedBackDetailViewModel;
import com.velnolor.app.ui.gift.RewardViewModel;
import com.velnolor.app.ui.gift.giftwall.GiftWallViewModel;
import com.velnolor.app.ui.home.HomeViewModel;
import com.velnolor.app.ui.home.discount.DiscountViewModel;
import com.velnolor.app.ui.home.recommend.SubRecommendViewModel;
import com.velnolor.app.ui.message.NotificationViewModel;
import com.velnolor.app.ui.reader.end.EndViewModel;
import com.velnolor.app.ui.subscribe.chaptersub.ChapterSubscribeViewModel;
import com.elritix.data.AccountDetailProvider;
import com.elritix.data.BookDataRepository;
import com.elritix.data.RecommendDataRepository;
import com.elritix.data.ReportRepository;
import com.elritix.data.StoreRecommendRepository;
import com.elritix.data.UserDataRepository;
import com.elritix.data.bookset.BookSetDataRepository;
import com.elritix.data.comment.CommentDataRepository;
import com.elritix.data.search.SearchDataRepository;
import com.elritix.data.ProfileDataRepository;
import group.deny.velnolor.injection.AppInjection;
import kotlin.reflect.KClass;
import app.analytics.ServiceHolder;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class BookDetailViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Chooses the branch in create(Class). Values 0–12 have their own cases, and every other value
     * builds a ChapterSubscribeViewModel.
     */
    public final int kind;
    /**
     * Forwarded as the first constructor argument in most branches, but as the second for
     * FeedBackDetailViewModel, HomeViewModel and NotificationViewModel, and as bookId for
     * BookDetailViewModel.
     */
    public final int KEY;

    /**
     * The parameters come in the order key, kind, the reverse of the field declarations. For
     * example, new BookDetailViewModelFactory(42, 3) yields a CommentViewModel built with 42, not
     * a factory of kind 42.
     */
    public BookDetailViewModelFactory(int key, int kind) {
        this.kind = kind;
        this.KEY = key;
    }

    /**
     * The check clazz.isAssignableFrom(X.class) passes when the requested class is X itself or a
     * supertype of X, so asking for ViewModel.class also yields X. An unrelated class throws
     * IllegalArgumentException before any repository is fetched.
     */
    @Override
    public final ViewModel create(Class clazz) {
        int kind = this.kind;
        int key = this.KEY;
        switch (kind) {
            case 0: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(BookDetailViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                int bookId = this.KEY;
                BookDataRepository bookDataRepository = AppInjection.getLibraryStore();
                UserDataRepository userDataRepository = AppInjection.getTaskStore();
                ServiceHolder bookSetStore = AppInjection.bookSetStore;
                // An unset bookSetStore goes to throwUninitializedProperty with its name. The
                // following throw null raises a NullPointerException even if that call returns, so
                // no BookSetDataRepository is built around null.
                if (bookSetStore == null) {
                    ModelMappersKt.throwUninitializedProperty("bookSetStore");
                    throw null;
                }
                // The other repositories come from AppInjection getters, but here a fresh
                // BookSetDataRepository wraps the shared bookSetStore on each call.
                BookSetDataRepository bookSetDataRepository = new BookSetDataRepository(bookSetStore);
                CommentDataRepository commentDataRepository = AppInjection.getCommentRepository();
                SearchDataRepository searchDataRepository = AppInjection.getSearchStore();
                ProfileDataRepository profileDataRepository = AppInjection.getHistoryStore();
                return new BookDetailViewModel(bookId, bookDataRepository, userDataRepository, bookSetDataRepository, commentDataRepository, searchDataRepository, profileDataRepository);
            }
            case 1: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(BookIndexViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                UserDataRepository userDataRepository = AppInjection.getTaskStore();
                BookDataRepository bookDataRepository = AppInjection.getLibraryStore();
                return new BookIndexViewModel(key, userDataRepository, bookDataRepository);
            }
            case 2: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(TopFansViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                BookDataRepository bookDataRepository = AppInjection.getLibraryStore();
                return new TopFansViewModel(key, bookDataRepository);
            }
            case 3: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(CommentViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                CommentDataRepository commentDataRepository = AppInjection.getCommentRepository();
                BookDataRepository bookDataRepository = AppInjection.getLibraryStore();
                ReportRepository reportRepository = AppInjection.getFollowStore();
                return new CommentViewModel(key, commentDataRepository, bookDataRepository, reportRepository);
            }
            case 4:
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(DownloadManageViewModel.class)) {
                    // Kinds 4 and 11 and the fallback use the message "No such ViewModel."; the
                    // other checked kinds use "Unknown ViewModel class".
                    throw new IllegalArgumentException("No such ViewModel.");
                }
                return new DownloadManageViewModel(key);
            case 5: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(FeedBackDetailViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                UserDataRepository userDataRepository = AppInjection.getTaskStore();
                // Here key is the second constructor argument, after the repository.
                return new FeedBackDetailViewModel(userDataRepository, key);
            }
            case 6: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(RewardViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                UserDataRepository userDataRepository = AppInjection.getTaskStore();
                BookDataRepository bookDataRepository = AppInjection.getLibraryStore();
                return new RewardViewModel(key, userDataRepository, bookDataRepository);
            }
            case 7: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(GiftWallViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                BookDataRepository bookDataRepository = AppInjection.getLibraryStore();
                return new GiftWallViewModel(key, bookDataRepository);
            }
            case 8: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(HomeViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                StoreRecommendRepository storeRecommendRepository = AppInjection.getRankStore();
                SearchDataRepository searchDataRepository = AppInjection.getSearchStore();
                return new HomeViewModel(storeRecommendRepository, key, searchDataRepository);
            }
            case 9: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(DiscountViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                StoreRecommendRepository storeRecommendRepository = AppInjection.getRankStore();
                return new DiscountViewModel(key, storeRecommendRepository);
            }
            case 10: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(SubRecommendViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                StoreRecommendRepository storeRecommendRepository = AppInjection.getRankStore();
                return new SubRecommendViewModel(key, storeRecommendRepository);
            }
            case 11:
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                if (!clazz.isAssignableFrom(NotificationViewModel.class)) {
                    throw new IllegalArgumentException("No such ViewModel.");
                }
                return new NotificationViewModel(AppInjection.getTaskStore(), key);
            // Kind 12 does not compare clazz with EndViewModel, so it returns an EndViewModel for
            // whatever class is requested.
            case 12: {
                ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
                BookDataRepository bookDataRepository = AppInjection.getLibraryStore();
                RecommendDataRepository recommendDataRepository = AppInjection.getVipStore();
                return new EndViewModel(key, bookDataRepository, recommendDataRepository);
            }
        }
        // Reached for every kind outside 0–12, for example 13 or -1.
        ModelMappersKt.requireParameterNotNull(clazz, "modelClass");
        if (!clazz.isAssignableFrom(ChapterSubscribeViewModel.class)) {
            throw new IllegalArgumentException("No such ViewModel.");
        }
        AccountDetailProvider accountDetailProvider = AppInjection.getBookStore();
        return new ChapterSubscribeViewModel(key, accountDetailProvider);
    }

    /**
     * extras is ignored, so the result is the same as create(clazz).
     */
    @Override
    public final ViewModel create(Class clazz, CreationExtras extras) {
        int kind = this.kind;
        return create(clazz);
    }

    /**
     * Converts the Kotlin class to its Java Class and goes through the two-argument overload,
     * which ends in create(Class); extras is again unused.
     */
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        int kind = this.kind;
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
