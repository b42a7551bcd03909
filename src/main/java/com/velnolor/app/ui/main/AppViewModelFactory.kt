/*
 * Maps a requested view-model class to a new instance. The when compares the Class object itself,
 * so only a listed class matches exactly; a subclass falls to the else branch. Each branch passes
 * its constructor the stores or repositories it needs, reading them from AppInjection on every
 * call. The branch result is cast to T once, at the end.
 */
package com.velnolor.app.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.activitycenter.ActivityCenterViewModel
import com.velnolor.app.ui.bookdetail.CommentEditViewModel
import com.velnolor.app.ui.bookdetail.ReportBookViewModel
import com.velnolor.app.ui.bookdetail.ScoreViewModel
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackViewModel
import com.velnolor.app.ui.genre.GenreViewModel
import com.velnolor.app.ui.library.LibraryViewModel
import com.velnolor.app.ui.login.email.EmailLoginViewModel
import com.velnolor.app.ui.mine.AccountCenterViewModel
import com.velnolor.app.ui.mine.VipInfoViewModel
import com.velnolor.app.ui.payment.log.PaymentLogViewModel
import com.velnolor.app.ui.payment.premium.PremiumViewModel
import com.velnolor.app.ui.profile.nickname.NickViewModel
import com.velnolor.app.ui.reading_preference.ReadingPreferenceViewModel
import com.velnolor.app.ui.search.hint.SearchHintViewModel
import group.deny.velnolor.injection.AppInjection

/**
 * The screens' shared view-model factory: builds the requested view model with its repositories
 * from AppInjection. A view model with no branch here is built by its no-argument constructor.
 */
object AppViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because T is erased at run time. It holds for the listed branches,
     * since each builds an instance of exactly the class it tested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ActivityCenterViewModel::class.java -> ActivityCenterViewModel(AppInjection.browseStore)
        CommentEditViewModel::class.java -> CommentEditViewModel(AppInjection.commentRepository)
        ReportBookViewModel::class.java -> ReportBookViewModel(AppInjection.followStore)
        ScoreViewModel::class.java -> ScoreViewModel(AppInjection.libraryStore)
        SubmitFeedBackViewModel::class.java -> SubmitFeedBackViewModel(AppInjection.taskStore)
        GenreViewModel::class.java -> GenreViewModel(AppInjection.vipStore)
        // Multi-store constructors take their stores by position, so the order here must match the
        // constructor's parameter order. A swap of two stores of the same type would still
        // compile.
        LibraryViewModel::class.java -> LibraryViewModel(
            AppInjection.libraryStore, AppInjection.vipStore, AppInjection.shelfStore, AppInjection.browseStore
        )
        EmailLoginViewModel::class.java -> EmailLoginViewModel(AppInjection.authStore)
        MainViewModel::class.java -> MainViewModel(AppInjection.shelfStore, AppInjection.taskStore)
        AccountCenterViewModel::class.java -> AccountCenterViewModel(
            AppInjection.taskStore, AppInjection.browseStore, AppInjection.shelfStore, AppInjection.userStore,
            AppInjection.walletStore
        )
        VipInfoViewModel::class.java -> VipInfoViewModel(AppInjection.taskStore)
        PaymentLogViewModel::class.java -> PaymentLogViewModel(AppInjection.coinStore)
        PremiumViewModel::class.java -> PremiumViewModel(AppInjection.taskStore, AppInjection.coinStore)
        NickViewModel::class.java -> NickViewModel(AppInjection.taskStore)
        // Two classes named RewardsViewModel live in different packages, so both are fully
        // qualified here. Each gets its own branch, and both take the browse store.
        com.velnolor.app.ui.rewards.RewardsViewModel::class.java ->
            com.velnolor.app.ui.rewards.RewardsViewModel(AppInjection.browseStore)
        com.velnolor.app.ui.reader.RewardsViewModel::class.java ->
            com.velnolor.app.ui.reader.RewardsViewModel(AppInjection.browseStore)
        ReadingPreferenceViewModel::class.java -> ReadingPreferenceViewModel(AppInjection.preferenceRepository)
        SearchHintViewModel::class.java -> SearchHintViewModel(AppInjection.searchRepository, AppInjection.vipStore)
        com.velnolor.app.ui.reader.ChapterIssueViewModel::class.java ->
            com.velnolor.app.ui.reader.ChapterIssueViewModel(AppInjection.historyStore)
        // This is the only branch that builds a repository itself. A new UserActionRepository
        // wrapping the user-action store is made on each call, so view models created here do not
        // share one.
        com.velnolor.app.UserActionViewModel::class.java -> com.velnolor.app.UserActionViewModel(
            com.elritix.data.useraction.UserActionRepository(AppInjection.userActionStore)
        )
        else -> ViewModelProvider.NewInstanceFactory().create(modelClass)
    } as T
}
