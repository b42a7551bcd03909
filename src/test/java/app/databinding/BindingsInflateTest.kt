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
        "LibrarySortDialogBinding" to "library_sort_dialog", "LoginBinding" to "login_frag",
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
        "RecommendChannelsBinding" to "recommend_home_channels", "IssueReportFragBinding" to "issue_report_frag"
    )

    @Test
    fun everyBindingFindsItsViews() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        for ((name, layout) in layouts) {
            val type = Class.forName(if ('.' in name) name else "app.databinding.$name")
            val view = inflater.inflate(R.layout::class.java.getField(layout).getInt(null), null, false)
            val binding = type.getMethod("bind", View::class.java).invoke(null, view) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }
}
