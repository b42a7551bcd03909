/*
 * Checks, for a fixed table of view-binding classes and layout names, that each binding's static
 * bind method accepts a view inflated from its layout. The table is walked in order. For each
 * entry the class is loaded by name, the layout's resource id is read by reflection from the
 * generated R.layout class, the layout is inflated under a Material Components theme, and bind is
 * invoked on the inflated view. Any lookup, inflation or bind failure throws out of the single
 * test method, so the run stops at the first broken entry and the entries after it go unchecked.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.velnolor.app.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each view binding binds its layout: bind() throws when a view it names is missing or of another type. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    /**
     * Keys are binding class names and values are layout names as they appear as fields of
     * R.layout. A key with no dot is a simple name in app.databinding, so "DialogBinding" loads
     * app.databinding.DialogBinding. A key with a dot is used whole as a qualified name, so
     * "dialogbinding.DialogCloseBinding" loads DialogCloseBinding from package dialogbinding, and
     * "databinding.GuideBinding" loads from package databinding, not from app.databinding. mapOf
     * keeps insertion order, and a repeated key keeps only its last value, so a binding name
     * entered twice would have only one of its layouts checked.
     */
    private val layouts = mapOf(
        "AccountCenterBinding" to "profile_frag",
        "AllRankingsBinding" to "item_home_recommend_footer_rankings",
        "AuthorFollowBinding" to "end_book_status_layout",
        "BookCardBinding" to "item_user_action_dialog_book",
        "BookDetailTopBinding" to "book_detail_item_top_viewpager",
        "BookReportBinding" to "book_infringement_report_dialog",
        "ButtonLayoutBinding" to "dialog_vip_recharge_upgrade_successful",
        "ChapterLoadingBinding" to "chapter_loading", "CommentItemBinding" to "item_comment_right_layout",
        "CoverCardBinding" to "layout_end_adapter", "DailyBinding" to "item_mission_daily_group_layout",
        "DialogActionBinding" to "dialog_user_action_type5", "DialogBinding" to "dialog",
        "DialogLibraryDeleteBinding" to "dialog_library_delete", "EditNickNameBinding" to "nick_name_frag",
        "FanUserBinding" to "item_fan_ranks", "FeedbackBinding" to "feed_back_frag",
        "FeedbackBinding2" to "feedback_binding2", "FilterSearchItemBinding" to "item_filter_search",
        "FragmentPreferenceBinding" to "fragment_preference", "GenreItemBinding" to "item_genre",
        "HeaderUserBinding" to "fragment_vip_item_header_layout",
        "ItemFooterLoadingBinding" to "item_home_recommend_footer_change",
        "ItemTitleBinding" to "item_genre_title", "LibraryFilterDialogBinding" to "dialog_library_filter",
        "LibrarySortDialogBinding" to "dialog_library_sort", "LoginBinding" to "login_frag",
        "MenuItemBinding" to "menu_item", "MissionPointStoreBinding" to "item_mission_point_layout",
        "NoticeDialogBinding" to "notice_tips_dialog", "NotifierViewBinding" to "notifier_view_layout",
        "PaymentPriceBinding" to "payment_price", "PhotoViewBinding" to "photo_view",
        "PrivilegesBinding" to "fragment_vip_item_privileges_item", "RankItemBinding" to "item_rank_catalog",
        "RatingPanelBinding" to "rating_panel", "RechargeDialogBinding" to "dialog_recharge_success", "RulesDialogBinding" to "rules_dialog",
        "SearchMoreBinding" to "search_item_book_by_name_footer", "SingleTextBinding" to "single_text",
        "SplashActiveBinding" to "splash_frag", "StoreBookItemBinding" to "store_item_book_list",
        "StoreItemTitleBinding" to "item_home_recommend_title_rank",
        "StoreTopicItemBinding" to "store_topic_item", "TagItemBinding" to "tag_item",
        "TextViewBinding" to "book_detail_item_top_content_tips",
        "TitleBinding" to "reader_payment_item_channel_title",
        "dialogbinding.DialogCloseBinding" to "dialog_close",
        "dialogbinding.DialogCloseImageBinding" to "dialog_close_image",
        "dialogbinding.DialogRechargeBinding" to "dialog_recharge",
        "ErrorStateItemBinding" to "item_home_recommend_state_error", "BookTopTagItemBinding" to "home_ranking_item_book",
        "PrizeItemBinding" to "dialog_checkin_prize_item", "CommentReportDialogBinding" to "book_comment_report_dialog",
        "BookReportDialogBinding" to "book_report_dialog",
        "databinding.StoreItemBookGridBinding" to "store_item_book_grid",
        "databinding.DialogUserActionType6Binding" to "dialog_user_action_type6",
        "databinding.DiaLanguageSelectedItemBinding" to "dia_language_selected_item",
        "PaymentSkuListTitleDialogItemBinding" to "payment_item_sku_list_title", "FuelBagSkuBinding" to "item_fuel_bag_sku",
        "RecommendChannelsBinding" to "recommend_home_channels", "IssueReportFragBinding" to "issue_report_frag",
        "databinding.InputEmailBinding" to "input_email",
        "databinding.CommentFloatBinding" to "comment_float_frag",
        "databinding.PaymentItemChannelBinding" to "payment_item_channel",
        "databinding.LibMoreLayoutBinding" to "lib_more_layout",
        "databinding.ItemTopFansTopLayoutBinding" to "item_top_fans_top_layout",
        "databinding.ItemLibraryRecommendBinding" to "item_library_recommend",
        "databinding.ItemChannelFreeBookBinding" to "item_channel_free_book",
        "databinding.GuideBinding" to "reader_guide_layout",
        "databinding.GenreTopItemBinding" to "item_genre_top",
        "databinding.GenreMoreFragmentBinding" to "genre_more_fragment",
        "databinding.FragmentWalletLayoutBinding" to "fragment_wallet_layout",
        "databinding.FragmentAccountSettingsBinding" to "fragment_account_settings",
        "databinding.ExitGetVouchersDialogBinding" to "exit_get_vouchers_dialog",
        "databinding.DialogVipDailyRewardsSuccessfulBinding" to "dialog_vip_daily_rewards_successful",
        "databinding.DialogUserActionType2Binding" to "dialog_user_action_type2",
        "databinding.DialogUnbindConfirmBinding" to "dialog_unbind_confirm",
        "databinding.DialogPrivacyAgreementBinding" to "dialog_privacy_agreement",
        "databinding.ChangeEmailInputBinding" to "change_email_input",
        "WebReportErrorBinding" to "web_report_error", "VipTitleBinding" to "fragment_vip_item_title_layout",
        "SearchItemBookByNameBinding" to "search_item_book_by_name", "ReportItemBinding" to "item_report",
        "RecommendContentBinding" to "book_end_chapter_content",
        "ReaderPayHeaderBinding" to "item_reader_pay_header_new",
        "PaymentFooterBinding" to "item_google_play_tips",
        "PaymentChannelDialogItemBinding" to "payment_item_channel_dialog",
        "PaymentBannerBinding" to "item_google_play_header_new",
        "NotificationTopItemBinding" to "notification_top_item",
        "NotificationListItemBinding" to "notification_list_item",
        "MenuDialogBinding" to "external_web_menu_dialog", "LoadMoreEndedItemBinding" to "base_no_more",
        "ItemMissionWatchAdBinding" to "item_mission_watch_ad",
        "ItemCommentLeftLayoutBinding" to "item_comment_left_layout",
        "ItemBookListSmallBinding" to "store_item_book_list_small",
        "ItemBookListLiteBinding" to "store_item_book_list_lite",
        "ItemBookDetailTitleBinding" to "item_book_detail_title",
        "ItemBookDetailGridBinding" to "item_book_detail_grid",
        "ItemBookDetailCopyRightBinding" to "book_detail_item_copy_right",
        "ItemBookDetailCommentTitleBinding" to "book_detail_item_comment_title",
        "ItemBookDetailCommentBinding" to "item_book_detail_comment", "InAppUpdateBinding" to "in_app_update",
        "GiftShareBinding" to "end_book_gift_vote_layout", "FragmentRewardBinding" to "gift_reward_layout",
        "DialogMoveToFolderBinding" to "dialog_move_to_folder",
        "DescViewAllDialogBinding" to "desc_view_all_dialog",
        "CloseBannerAdDialogBinding" to "close_banner_ad_dialog",
        "BookRankingSmallItemBinding" to "home_trending_item_book",
        "AccountSettingBinding" to "account_setting",
        "databinding.FragmentBookDetailBinding" to "fragment_book_detail",
        "databinding.DialogLanguageSelectBinding" to "dialog_language_select",
        "PaymentSkuGroupBinding" to "item_payment_sku_group_layout", "MissionAdsDialogBinding" to "mission_ads_dialog",
        "GooglePlaySkuBinding" to "item_google_play_sku",
        "PaymentBalanceHeaderBinding" to "payment_balance_header", "HeaderViewBinding" to "mine_header_view",
        "ReaderGuiderBinding" to "reader_guider", "ReaderToolbarSettingMoreBinding" to "reader_toolbar_setting_more",
        "databinding.StoreItemBookLikeBinding" to "store_item_book_like",
        "databinding.ItemSearchTagListBinding" to "item_search_tag_list",
        "TopTagsNewItemBinding" to "recommend_home_toptags_new", "MyBookListItemBinding" to "item_home_more_book",
        "SearchActivityBinding" to "activity_search",
        "databinding.VipTopViewPagerBinding" to "fragment_vip_item_top_viewpager",
        "databinding.DialogUserActionType4Binding" to "dialog_user_action_type4",
        "HomeMoreListFragBinding" to "home_more_list_frag", "GenresItemBinding" to "recommend_home_geners",
        "BookDetailFansBinding" to "book_detail_fans", "BookDetailRatingBinding" to "detail_add_a_comment",
        "BookDetailViewBinding" to "reader_home_page_layout", "BookIndexBinding" to "book_index_list_frag",
        "BookShelfItemBinding" to "dialog_book_info", "ChapterUnlockBinding" to "reader_unlock_layout",
        "CommentListBinding" to "book_comment_list_frag", "EmailLoginBinding" to "fragment_login_email",
        "FeedDetailBinding" to "feed_back_detail_frag", "FlowLayoutBinding" to "recommend_home_toptags",
        "GenrePageBinding" to "genre_frag", "HelpTipBinding" to "fragment_vip_item_footer_layout",
        "MissionAdCardBinding" to "item_mission_watch_ad_layout", "PaymentBinding" to "reader_payment_layout",
        "RankingItemBinding" to "ranking_item_book", "RecommendBookBinding" to "end_book_recommend_layout",
        "StoryDevelopmentBinding" to "book_detail_score_view_layout", "UserFeedBinding" to "user_feed",
        "VipPageBinding" to "vip_page", "dialogbinding.DialogBookBinding" to "dialog_book",
        "dialogbinding.DialogImageBinding" to "dialog_1",
    )

    /**
     * One test covers the whole table, so a failure reports only the first failing entry; once
     * that entry passes, failures further down can still appear.
     */
    @Test
    fun everyBindingFindsItsViews() {
        // Wraps the Robolectric application in a Material Components theme without an action bar.
        // Material Components widgets check for such a theme when they are inflated and throw
        // otherwise, so layouts that use them would fail to inflate with the bare application
        // context.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        // The inflater is built from the themed context, so every layout in the loop inflates
        // under that theme.
        val inflater = LayoutInflater.from(context)
        for ((name, layout) in layouts) {
            // For example, "ItemTitleBinding" becomes "app.databinding.ItemTitleBinding", while
            // "dialogbinding.DialogBookBinding" is kept as written. A key that names no class
            // makes Class.forName throw ClassNotFoundException.
            val type = Class.forName(if ('.' in name) name else "app.databinding.$name")
            // getField finds the public static int on R.layout named after the layout, and
            // getInt(null) reads it because the field is static. A layout name with no such field
            // throws NoSuchFieldException. The view is inflated with no parent and is not attached
            // to one.
            val view = inflater.inflate(R.layout::class.java.getField(layout).getInt(null), null, false)
            // getMethod finds the static bind(View) that each generated view binding declares, and
            // invoke takes null as its receiver because the method is static. A bind that throws
            // surfaces as an InvocationTargetException wrapping the original error. The cast
            // throws ClassCastException if the returned object is not a ViewBinding.
            val binding = type.getMethod("bind", View::class.java).invoke(null, view) as ViewBinding
            // The key is passed as the message, so a failure names the binding. A bind that
            // returned normally has already found all its views, so this check only confirms that
            // the result exposes a root.
            assertNotNull(name, binding.root)
        }
    }
}
