/*
 * A book reader screen: it builds the page layout from saved reader preferences, wires the page
 * view, menu, catalog and bookmark drawers to the reader view models' Rx streams, and reports
 * reading, unlock and purchase analytics. Data flows from view model subjects, observed on the
 * main thread in onViewCreated, into callback objects that receive this fragment and reach its
 * state through the plain getters near the end of the class. Receivers and subscriptions made in
 * onViewCreated are undone in onDestroyView, while onResume starts the one-minute report timer,
 * the five-minute report runnable and the report receiver that onPause stops. Purchase results
 * arrive through PaymentListener and ad events through AdEventListener. Their effects land in
 * shared fields such as paymentState, consumedTokens, selectedProduct and pendingRewardCount, and
 * the payment and unlock pages are refreshed only when their state differs.
 */
package app.framework.common.ui.reader_group

import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks

import config.AdConfig
import com.velnolor.app.ui.main.AppViewModelFactory
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingWorkPolicy
import com.velnolor.app.ui.reader.GuideAnimatorListener
import app.framework.common.ui.reader_group.drawable.BookmarkDrawable
import app.framework.common.ui.reader_group.drawable.SelectedParagraphDrawable
import app.framework.common.ui.reader_group.payment.CancelOrderAction
import app.framework.common.ui.reader_group.payment.PaymentLoadingDialog
import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogViewModel
import app.framework.common.ui.reader_group.payment.PaymentViewModelFactory as ReaderPaymentDialogViewModelFactory
import payment.PurchaseInfo
import payment.PurchaseResult
import billing.SkuDetailsInfo
import billingstate.BillingState
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.velnolor.app.BaseActivity
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.ReportBookViewModel
import com.velnolor.app.ui.gift.GiftListener
import com.velnolor.app.requireLogin
import com.velnolor.app.ui.login.SocialLoginViewModel
import com.velnolor.app.ui.login.email.TwoButtonDialogs
import com.velnolor.app.ui.mine.AccountCenterViewModel as MineViewModel
import com.velnolor.app.ui.payment.dialog.PaymentDialogFragment
import com.velnolor.app.ui.reader.ChapterIndexAdapter as CatalogAdapter
import com.velnolor.app.ui.reader.ChapterAdDrawable
import com.velnolor.app.ui.reader.ChapterIssueViewModel as IssueViewModel
import com.velnolor.app.ui.reader.ReaderConfigViewModel
import com.velnolor.app.ui.reader.ReadingTimeTask
import com.velnolor.app.ui.reader.ReportingViewModel
import com.velnolor.app.ui.reader.RewardsViewModel
import com.velnolor.app.ui.reader.TextFontType
import com.velnolor.app.ui.reader.dialog.exit.ExitGetVouchersDialog
import com.velnolor.app.ui.reader.mark.BookmarkAdapter
import com.velnolor.app.ui.rewards.RewardsViewModel as RewardDialogViewModel
import com.velnolor.app.ui.rewards.dialog.RewardDialog
import com.velnolor.app.ui.rewards.domain.AdsGroup
import com.velnolor.app.ui.rewards.domain.RewardAd
import com.velnolor.app.ui.search.result.SearchViewModelFactory as IndexedViewModelFactory
import com.velnolor.app.ui.vip.VipBaseFragment
import com.velnolor.app.ui.vip.VipPrivilegeInfoViewModel as VipPrivilegeViewModel
import com.welvano.app.model.PageItem
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.tapjoy.sdk.R as common_R
import com.elritix.data.ReaderConfigDataRepository
import com.elritix.domain.model.PurchaseProduct
import databinding.ReaderGroupFragBinding
import entity.Mission
import entity.Product
import entity.VipInfo
import group.deny.ad.admob.AdDelegateFragment
import group.deny.ad.admob.AdDelegateLazy
import group.deny.ad.admob.AdEventListener
import group.deny.ad.admob.LoadingState
import group.deny.ad.core.database.LayoutCache
import group.deny.app.analytics.ExposureViewModel as SaViewModel
import group.deny.app.analytics.SensorsAnalytics
import group.deny.velnolor.injection.AppInjection as Injection
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePaymentClient
import group.deny.reader.config.OptionChangeListener
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.ReaderConfigStorage
import group.deny.snsauth.AuthBuilder as AuthConfig
import group.deny.snsauth.AuthManager
import helper.PopupView
import state.StateHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import layer.TooltipLayer
import com.velnolor.app.ui.payment.LoadingDialog
import operation.dialog.lib.DialogUtils as OperationDialog
import org.json.JSONObject
import payment.PaymentClient
import checkout.PaymentClients
import per.goweii.anylayer.DialogLayer
import platforms.Platforms
import settings.ReaderPreferences as AppPreferences
import app.pages.ContentPageProvider as TextChapterItem
import app.pages.ContentItem
import resource.Resource
import com.velnolor.app.ui.payment.SkuWrapper
import layout.PageLayout as ReaderLayout
import reader.theme.ThemeFactory
import readertheme.TextureTheme
import systemui.SystemBars
import app.book.db.ScreenUtils as DisplayUtils
import util.GiftAnimations
import app.work.support.WorkerUtils as WorkManagerHolder

/**
 * Besides being the reader fragment, it is the listener for layout option changes, screen
 * tracking, billing, ad delegate events and gift results. Those callbacks all run against the same
 * fields, so a change to one flag, such as productType or pendingRewardCount, affects several of
 * the methods below.
 */
class WelvaNoFragment : VipBaseFragment<ReaderGroupFragBinding>(), OptionChangeListener, ScreenAutoTracker,
  PaymentListener, AdEventListener, GiftListener {

  /**
   * Static entry points for the Java page, gesture and menu listeners. Each one forwards to an
   * instance member of the fragment it is given.
   */
  companion object {
    /** The binding of a fragment whose view exists; throws otherwise. */
    @JvmStatic
    fun requireBinding(fragment: WelvaNoFragment): ReaderGroupFragBinding = fragment.binding

    /**
     * Tracks read_chapter for the chapter; a locked VIP chapter is skipped (see trackReadChapter).
     */
    @JvmStatic
    fun trackChapter(fragment: WelvaNoFragment, chapterId: Int) = fragment.trackReadChapter(chapterId)

    /**
     * Forwards a (chapter id, counts) pair; pairs for a chapter other than the text chapter on
     * screen are dropped.
     */
    @JvmStatic
    fun showParagraphComments(fragment: WelvaNoFragment, comments: Pair<*, *>) =
      fragment.updateParagraphComments(comments)

    /** The cover (chapter -1) was reached: once per open, the read start is tracked. */
    @JvmStatic
    fun onReachBookStart(fragment: WelvaNoFragment) {
      fragment.isPageFirst = true
      fragment.trackReadStart()
    }

    /** A chapter page came into view: an unlock or payment page there is tracked. */
    @JvmStatic
    fun onChapterShown(fragment: WelvaNoFragment, chapterId: Int) = fragment.trackUnlockPageShow(chapterId)

    /** The reader view moved into another chapter: the fragment keeps its id. */
    @JvmStatic
    fun updateChapterId(fragment: WelvaNoFragment, chapterId: Int) {
      fragment.chapterId = chapterId
    }

    /** The gesture listener's name for showTooltip: the selection popup above or below a press. */
    @JvmStatic
    fun showSelectionPopup(fragment: WelvaNoFragment, above: Boolean, x: Float, y: Float, index: Int) =
      fragment.showTooltip(above, x, y, index)
  }

  /**
   * Non-null view of mBinding; the `!!` throws NullPointerException whenever mBinding is null, so
   * callers must run while the view exists.
   */
  val binding get() = mBinding!!

  /**
   * Inflates with the container only for layout params (attachToRoot false), then binds the
   * resulting root view.
   */
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReaderGroupFragBinding =
    ReaderGroupFragBinding.bind(inflater.inflate(R.layout.reader_group_frag, container, false))

  /**
   * Kept in step with readerMask's visibility by setMaskVisible; read through pageInfoVisible.
   */
  @JvmField var isMaskVisible = false
  @JvmField
  var isRealRead = false
  /**
   * The selection tooltip from the latest showTooltip call; each call replaces it.
   */
  var tooltipLayer: TooltipLayer? = null
  /**
   * Start of the current reading session in epoch millis, set in onResume or when mReady turns
   * true while resumed. onPause subtracts it and reports the whole seconds as read_time.
   */
  var resumeTime = 0L
  /**
   * Set when a report timer starts. For example, stopReportTimer after 125,400 ms reports 125 + 1
   * = 126 seconds.
   */
  var reportStartTime = 0L
  /**
   * The catalog list's visible window and item count that shouldScrollCatalog compares a chapter's
   * one-based position against.
   */
  var mFirstVisibleItem = 0
  var mLastVisibleItem = 0
  var mTotalItemCount = 0
  @JvmField
  var isChapterTracked = false
  /**
   * Non-null only while a report timer runs; startReportTimer returns early when it is set, so the
   * fragment never runs two.
   */
  var reportTimer: Timer? = null
  @JvmField
  var pageMode: Int = 0
  /**
   * Status views of the bookmark list and catalog, created in onViewCreated. Their non-null
   * getters throw before that.
   */
  var bookmarkStateHelper: StateHelper? = null
  var catalogStateHelper: StateHelper? = null
  lateinit var mSocialLoginViewModel: SocialLoginViewModel
  lateinit var mStateHelper: StateHelper
  /**
   * Epoch millis used in onResume to decide whether a pending mission has lasted long enough;
   * onResume resets it to 0.
   */
  var lastRewardTime = 0L
  /**
   * A mission waiting to be finished. onResume consumes it once and clears it, whether or not it
   * was finished.
   */
  var pendingReward: Mission? = null
  /**
   * When true, onAdClose sets the reward dialog model to state 1 before showing the reward.
   */
  var shouldShowReward = false
  /**
   * When true, onResume asks the payment model to restore purchases once and then clears it.
   */
  var needsRefresh = false
  /**
   * Created in onViewCreated; any earlier read throws UninitializedPropertyAccessException, and
   * onDestroyView dismisses it.
   */
  lateinit var mLoadingDialog: LoadingDialog
  var isBookLoaded = false
  var lastOrderId: String? = null
  /**
   * Set by trackReadStart; while true, the deferred readBegin posted when mReady turns true is
   * skipped.
   */
  var isReadStartTracked = false
  var userVipInfo: VipInfo? = null
  @JvmField
  var fullscreenFlag = 0
  /**
   * updateChapterEndAd does not place the end-of-chapter ad when the current chapter id equals
   * this.
   */
  var lastChapterId = 0
  @JvmField
  var pageStyle: PageStyle? = null
  @JvmField
  var isLoaded = false
  /**
   * Result of updateChapterEndAd: whether a chapter-end reward ad can be offered now. It is copied
   * to mViewModel.showChapterEndAd and passed to the exit dialog.
   */
  var showAdAtChapterEnd = false
  var isFirstLaunch = false
  /**
   * Reward granted by the last rewarded ad; onAdClose shows it when positive, then resets it to 0.
   */
  var pendingRewardCount = 0
  /**
   * The chapter_end ad config from onAdConfigs; while null, updateChapterEndAd never places the
   * ad.
   */
  var chapterEndConfig: AdConfig? = null
  /**
   * Non-null while a VIP product purchase is in flight. reportPurchase uses it to choose the VIP
   * or subscription report and then clears it.
   */
  var selectedProduct: Product? = null
  lateinit var mAdapter: CatalogAdapter
  lateinit var mBookmarkAdapter: BookmarkAdapter
  var requestState = false
  var requestedChapterId = 0

  /** Set when the menu opens the catalog drawer (read and written by the Java menu listener). */
  @JvmField
  var catalogOpened = false

  /** The reader settings' store holder, as a Lazy field the Java menu listener reads. */
  @JvmField
  val settingsModel: Lazy<com.velnolor.app.ui.reader.ReaderSettingsViewModel> =
    lazy { com.velnolor.app.ui.reader.ReaderSettingsViewModel(Injection.shelfStore) }
  var searchText: String = ""
  /**
   * Chooses between the subscription and one-time branches in reportPurchase, onPurchaseFinished
   * and onPurchaseResult; starts as NONE.
   */
  var productType: PurchaseProduct.ProductType = PurchaseProduct.ProductType.NONE
  /**
   * Chapter ids tracked by the page listener through contentChapterIds; onDestroyView clears the
   * set.
   */
  val mContentChapterIds: MutableSet<Int> by lazy { mutableSetOf<Int>() }

  /** The same set, as the Lazy the Java page listener reads. */
  @JvmField
  val contentChapterIds: Lazy<MutableSet<Int>> = lazy { mContentChapterIds }

  /** The chapter the reader view last moved into; the page listener resets it to 0 on a change. */
  @JvmField
  var chapterId = 0

  /** Set once the cover has been reached, so onReachBookStart runs once. */
  @JvmField
  var isPageFirst = false

  /** Runs action when logged in; otherwise opens the login screen with requestCode and source. */
  fun runIfLoggedIn(requestCode: Int, source: String, action: () -> Unit) =
    requireLogin(requestCode, source, action)
  /**
   * Ad delegate resolved by AdDelegateLazy from AdsFragmentNames. onViewCreated registers this
   * fragment as its callback, and the chapter_end and plug_screen ads are shown through it.
   */
  val mAdsFragment: AdDelegateFragment by AdDelegateLazy(AdsFragmentNames, this)

  /**
   * Built on first read, so it needs an attached context. The back button cancels it, a touch
   * outside does not.
   */
  val paymentLoadingDialog by lazy {
    val dialog = PaymentLoadingDialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Transparent)
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)
    dialog
  }

  /**
   * Purchases awaiting a report. reportPurchase removes the entry whose SKU matches, and without
   * one the one-time purchase is not reported.
   */
  val pendingPurchases = ArrayList<PurchaseInfo>()
  /**
   * Products looked up by SKU id when revenue and purchase results are reported.
   */
  val totalProductList: List<Product> by lazy { ArrayList<Product>() }
  val requestCounter = AtomicInteger(0)
  /**
   * The first entry of _platforms, set in onViewCreated. It keys paymentClients and picks the
   * huawei or googleplay channel in reportPurchase.
   */
  var platform = ""
  /**
   * Payment page state shared with the payment callbacks. updatePaymentItems compares each payment
   * page against it, and onResume compares its balance with the user's coins.
   */
  val paymentState = reader.state.ReaderPaymentData(emptyList<Any>(), emptyList<Any>(), null, null, null, "")
  val chapterStatusMap = LinkedHashMap<Any, Any>()

  /**
   * Built on first read with childFragmentManager, which throws IllegalStateException if the
   * fragment is not attached yet.
   */
  val mAuthManager by lazy {
    val fragmentManager = childFragmentManager
    val config = AuthConfig(fragmentManager)
    config.googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
    config.lineChannelId = "no_line_login"
    AuthManager(fragmentManager, config)
  }

  val saViewModel by lazy {
    ViewModelProvider(this, IndexedViewModelFactory(10))[SaViewModel::class.java]
  }

  val extraViewFactory by lazy { ReaderExtraViewFactory(this) }

  /**
   * Defaults to "other" when the argument is absent or the fragment has no arguments.
   */
  private val sourcePageArgument: String by lazy { arguments?.getString("source_page") ?: "other" }

  /** The page this screen was opened from, for the base class's tracking. */
  override fun getSourcePage(): String = sourcePageArgument

  val sourcePosition: String? by lazy { arguments?.getString("source_position") }

  /**
   * onResume requests the read reward only when this is false and the user id is non-zero.
   */
  @JvmField
  var isFirstResume = true
  @JvmField
  val isEnabled = true
  /**
   * Starts at -1; showReadingModeGuide acts only when it is 0.
   */
  @JvmField
  var guideState: Int = -1

  /**
   * The page layout, built once from reader preferences. Each key falls back to the stored or
   * newly created default config, and the typeface comes from the view model's font type.
   * onViewCreated is the first reader, and it then overrides marginTopExtra.
   */
  val mLayout: ReaderLayout by lazy {
    val context = requireContext()
    val theme = ThemeFactory.INSTANCE.createTheme(
      ReaderConfigStorage.preferences(context).getString("theme_id", "default.light")!!
    )
    // The stored default config when one exists, otherwise a default derived from the chosen
    // theme.
    val defaults = ReaderConfigStorage.defaultConfig ?: ReaderConfigStorage.createDefault(theme)
    val config = OptionConfig(theme)
    config.primaryFontSize =
      ReaderConfigStorage.preferences(context).getInt("primary_font_size", defaults.primaryFontSize)
    config.secondaryFontSize =
      ReaderConfigStorage.preferences(context).getInt("secondary_font_size", defaults.secondaryFontSize)
    config.marginTop = ReaderConfigStorage.preferences(context).getInt("margin_top", defaults.marginTop)
    config.marginStart = ReaderConfigStorage.preferences(context).getInt("margin_start", defaults.marginStart)
    config.marginEnd = ReaderConfigStorage.preferences(context).getInt("margin_end", defaults.marginEnd)
    config.marginBottom = ReaderConfigStorage.preferences(context).getInt("margin_bottom", defaults.marginBottom)
    config.lineSpaceExtra =
      ReaderConfigStorage.preferences(context).getInt("line_space_extra", defaults.lineSpaceExtra)
    config.paragraphSpaceExtra =
      ReaderConfigStorage.preferences(context).getInt("paragraph_space_extra", defaults.paragraphSpaceExtra)
    config.headerMarginTop =
      ReaderConfigStorage.preferences(context).getInt("header_margin_top", defaults.headerMarginTop)
    config.headerMarginBottom =
      ReaderConfigStorage.preferences(context).getInt("header_margin_bottom", defaults.headerMarginBottom)
    config.marginTopExtra =
      ReaderConfigStorage.preferences(context).getInt("margin_top_extra", defaults.marginTopExtra)
    config.indent = ReaderConfigStorage.preferences(context).getBoolean("indent", defaults.indent)
    config.justify = ReaderConfigStorage.preferences(context).getBoolean("justify", defaults.justify)
    config.restoreTheme =
      ReaderConfigStorage.preferences(context).getString("restoreTheme", defaults.restoreTheme) ?: ""
    // The saved language is matched case-insensitively against LANG values: for example "EN"
    // lowercases to "en" and matches a value "en". A missing or unmatched value falls back to
    // defaults.lang.
    val savedLang = ReaderConfigStorage.preferences(context).getString("lang", null)
    if (savedLang != null) {
      var lang: OptionConfig.LANG? = null
      for (candidate in OptionConfig.LANG.values()) {
        if (candidate.value == savedLang.lowercase(Locale.ENGLISH)) {
          lang = candidate
          break
        }
      }
      config.lang = lang ?: defaults.lang
    } else {
      config.lang = defaults.lang
    }
    // LATO and LIBRE map to bundled fonts; any other font type uses Typeface.DEFAULT.
    config.typeface = when (mViewModel.textFontType()) {
      TextFontType.LATO -> ResourcesCompat.getFont(requireContext(), R.font.lato_font)
      TextFontType.LIBRE -> ResourcesCompat.getFont(requireContext(), R.font.librebaskerville_font)
      else -> Typeface.DEFAULT
    }
    // Each layout gets its own fresh LayoutCache.
    ReaderLayout(LayoutCache(), config)
  }

  /**
   * The book and chapter ids from the arguments. A missing key or null arguments gives 0, because
   * getInt defaults to 0.
   */
  val mBookId: Int by lazy { arguments?.getInt("book_id") ?: 0 }

  val mChapterId: Int by lazy { arguments?.getInt("chapter_id") ?: 0 }

  val addToLibrary: Boolean by lazy { arguments?.getBoolean("add_library") ?: false }

  /**
   * Scoped to this fragment and created with the book id, the starting chapter id and 0.
   */
  val mViewModel: ReaderViewModel by lazy {
    ViewModelProvider(this, ReaderViewModelFactory(mBookId, mChapterId, 0))[ReaderViewModel::class.java]
  }

  val _issueViewModel by lazy {
    ViewModelProvider(this, AppViewModelFactory)[IssueViewModel::class.java]
  }

  val mReportViewModel by lazy {
    ViewModelProvider(this)[ReportingViewModel::class.java]
  }

  /**
   * Scoped to the activity, so other screens of the same activity share this instance and its
   * subjects.
   */
  val _rewardsViewModel by lazy {
    ViewModelProvider(requireActivity(), AppViewModelFactory)[RewardsViewModel::class.java]
  }

  val mReportBookViewModel by lazy {
    ViewModelProvider(this, AppViewModelFactory)[ReportBookViewModel::class.java]
  }

  /**
   * Created on first read; each client is added as a lifecycle observer of the fragment at that
   * moment, once.
   */
  val paymentClients: Map<String, PaymentClient> by lazy {
    val map = PaymentClients.create(requireContext(), this, _platforms)
    for (client in map.values) {
      lifecycle.addObserver(client)
    }
    map
  }

  val mReaderPaymentDialogViewModel by lazy {
    val factory = ReaderPaymentDialogViewModelFactory(paymentClients, mBookId.toString(), _platforms, 0)
    ViewModelProvider(this, factory)[ReaderPaymentDialogViewModel::class.java]
  }

  val productList = ArrayList<Product>()

  val mVipPrivilegeViewModel by lazy {
    ViewModelProvider(this, IndexedViewModelFactory(7))[VipPrivilegeViewModel::class.java]
  }

  /**
   * Platform list for payments. When Play services do not report status 0 and the list holds more
   * than one entry, "googleplay" is removed. A one-entry list is kept as is.
   */
  val _platforms: List<String> by lazy {
    val status = GoogleApiAvailability.getInstance()
      .isGooglePlayServicesAvailable(requireContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
    val list = mutableListOf(*Platforms.ALL)
    if (list.size != 1 && status != 0) {
      list.remove("googleplay")
    }
    list
  }

  /**
   * onPause and onResume do their session reporting only while this is true; the observer covers
   * readiness arriving after onResume.
   */
  var mReady: Boolean by Delegates.observable(false) { _, old, ready ->
    // A reader that becomes ready while shown starts its reading session and report timer as
    // onResume does; read_start goes once the first page is placed, unless the cover tracked it.
    if (!old && ready && isResumed) {
      startReportTimer(TimeUnit.SECONDS.toMillis(5))
      resumeTime = System.currentTimeMillis()
      // Posting defers readBegin past the current message. onPause's
      // removeCallbacksAndMessages(null) drops it if the fragment pauses first.
      mainHandler.post { if (!isReadStartTracked) SensorsAnalytics.readBegin(mBookId.toString(), sourcePage, mViewModel.isFirstRead, sourcePosition) }
    }
  }
  var currentChapterTitle: String = ""
  var isFirstChapterLoad = true
  var chapterList: List<Any> = ArrayList()

  /**
   * One dialog instance is reused for every reward; showOrUpdateRewardDialog only updates it while
   * it shows.
   */
  val mRewardDialog by lazy { RewardDialog() }

  val mRewardDialogViewModel by lazy {
    ViewModelProvider(this, AppViewModelFactory)[RewardDialogViewModel::class.java]
  }

  /**
   * Receivers told apart by their int. The time receiver is registered with the context, while pay
   * result and H5 refresh use LocalBroadcastManager; all three are paired with onDestroyView.
   */
  val timeReceiver = WelvaNoReceiver(this, 1)
  val payResultReceiver = WelvaNoReceiver(this, 0)
  /**
   * Registered in a property initializer, before the fragment is created, which
   * registerForActivityResult requires.
   */
  val activityResultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReaderCallbacks(this))
  val h5RefreshReceiver = WelvaNoReceiver(this, 2)
  /**
   * Posted five minutes after each resume; onPause removes it with the handler's other callbacks.
   */
  val readReportRunnable = ReaderRunnable(this, 4)
  @JvmField
  val mainHandler = Handler(Looper.getMainLooper())

  val _readerConfigViewModel by lazy {
    ViewModelProvider(this, AppViewModelFactory)[ReaderConfigViewModel::class.java]
  }

  /**
   * Ad page waiting to load behind the loading dialog; blank means none, and onAdLoadingState
   * ignores events then.
   */
  var pendingAdPage: String = ""

  /**
   * More-menu popup: the window is made focusable, given the inflated menu layout and an animation
   * style, and update() is called after each change.
   */
  val mPopupView: PopupView by lazy {
    val builder = PopupView(requireContext())
    val window = builder.popupWindow
    window.isFocusable = true
    window.update()
    val view = LayoutInflater.from(builder.context).inflate(R.layout.reader_toolbar_more_layout, null)
    val contentWindow = builder.popupWindow
    contentWindow.contentView = view
    contentWindow.update()
    val animatedWindow = builder.popupWindow
    animatedWindow.animationStyle = R.style.PopupAnimationStyle
    animatedWindow.update()
    builder
  }

  /**
   * Purchase tokens seen so far; restorePurchases and onPurchaseResult add a token only if it is
   * absent.
   */
  val consumedTokens = ArrayList<String>()
  /**
   * SKUs handled as subscriptions by restorePurchases and onPurchaseResult.
   */
  val subscriptionIds = ArrayList<String>()
  /**
   * Replaced by the reader_fullscreen_native config in onAdConfigs.
   */
  @JvmField
  var fullscreenStyle: String = "4"
  /**
   * Four separate listener instances, one each for page events, menu events, setting changes and
   * the page view callback.
   */
  val readerEventListener = ReaderListeners(this)
  val menuEventListener = ReaderListeners(this)
  val settingChangeListener = ReaderListeners(this)
  val readerCallback = ReaderListeners(this)
  val drawerListener = ReaderDrawerListener(this)
  val readReportReceiver = WelvaNoReceiver(this, 3)

  /**
   * Shows the reading-mode guide once, only in page mode 2 with guideState 0. The repository must
   * be a ReaderConfigDataRepository or the cast throws.
   */
  fun showReadingModeGuide() {
    val preferences =
      (_readerConfigViewModel.repository as ReaderConfigDataRepository).local.preferences
    if (!preferences.getBoolean("show_reading_mode_guide", false) && guideState == 0 && pageMode == 2) {
      binding.readerGuide.setGuideTips(resources.getString(R.string.reader_guide_tips_reading_mode))
      val guide = binding.readerGuide
      guide.visibility = View.VISIBLE
      val finger = guide.binding.finger
      val offset = guide.fingerOffset
      // The finger grows from scale 0 and the guide offset to its place over 600 ms while alpha
      // rises from 0.2 to 1.
      val guideAnimator = ObjectAnimator.ofPropertyValuesHolder(
        finger,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, offset, 0f),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, offset, 0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
        PropertyValuesHolder.ofFloat(View.ALPHA, 0.2f, 1f)
      )
      guideAnimator.duration = 600L
      guideAnimator.addListener(GuideAnimatorListener(guide, finger))
      guideAnimator.start()
      guide.animator = guideAnimator
      // Writing the flag after the animation starts makes later calls skip the guide.
      preferences.putBoolean("show_reading_mode_guide", true)
    }
  }

  /**
   * Whether the catalog list should scroll to the current chapter.
   */
  fun shouldScrollCatalog(): Boolean {
    // One-based catalog position, 0 when the chapter is not listed.
    val currentId = mViewModel.currentChapter().id
    // indexOfFirst gives -1 for a missing chapter, so the position becomes 0 and the list always
    // scrolls.
    val position = mAdapter.chapters.indexOfFirst { it.id == currentId } + 1
    if (position == 0) return true
    val first = mFirstVisibleItem
    if (position <= first) {
      if (mLastVisibleItem != mTotalItemCount) return true
    } else {
      val last = mLastVisibleItem
      if (position < last) {
        return if (position < (first + last) / 2) last != mTotalItemCount else first == 1
      }
      if (first == 1) return true
    }
    return false
  }

  /**
   * Sends read_chapter for a free chapter, or for a VIP chapter that is unlocked or part of a
   * wholly unlocked book. A locked VIP chapter clears isChapterTracked, and a null detail changes
   * nothing.
   */
  fun trackReadChapter(chapterId: Int) {
    val detail = mViewModel.currentChapter().detail
    if (detail != null) {
      if (detail.vip != 0) {
        val viewModel = mViewModel
        if (!viewModel.isWholeBookUnlocked && !viewModel.unlockedChapterIds.contains(chapterId)) {
          isChapterTracked = false
          return
        }
      }
      val bookId = mBookId.toString()
      val chapter = chapterId.toString()
      val properties = createEmptyJson(bookId, "bookId", chapter, "chapterId")
      properties.put("book_id", bookId)
      properties.put("chapter_id", chapter)
      properties.put("chapter_code", detail.chapterCode)
      properties.put("is_last_free", mViewModel.isLastFree())
      properties.put("is_first_locked", mViewModel.isFirstLocked())
      properties.put("free", detail.vip == 0)
      SensorsAnalytics.sensorsApi?.track("read_chapter", properties)
      isChapterTracked = true
    }
  }

  /**
   * Sends read_start with the book's chapter count ("0" without a book) and marks it sent, so the
   * deferred readBegin is skipped.
   */
  fun trackReadStart() {
    SensorsAnalytics.readStart(
      sourcePage,
      mBookId.toString(),
      (mViewModel.currentBook()?.chapterCount ?: 0).toString(),
      true
    )
    isReadStartTracked = true
  }

  /**
   * For a logged-in user only, sends unlock_page_show with source "3" for an unlock page or "4"
   * for a payment page. The discount flag is true when the real price differs from the original
   * price.
   */
  fun trackUnlockPageShow(chapterId: Int) {
    val item = binding.readerPageView.mCurrentChapterItem
    if (item != null) {
      if (item is UnlockItem) {
        if (Injection.isLoggedIn()) {
          val chapterCode = mViewModel.mCurrentChapter.detail?.chapterCode ?: 0
          val firstLocked = mViewModel.isFirstLockedChapter(chapterId)
          val hint = item.unlockHint
          SensorsAnalytics.unlockPageShow(
            mBookId.toString(), chapterId.toString(), chapterCode, firstLocked,
            hint.realPrice, hint.realPrice != hint.originalPrice, "3"
          )
        }
      } else if (item is PaymentItem && Injection.isLoggedIn()) {
        val chapterCode = mViewModel.mCurrentChapter.detail?.chapterCode ?: 0
        val firstLocked = mViewModel.isFirstLockedChapter(chapterId)
        val hint = item.unlockHint
        SensorsAnalytics.unlockPageShow(
          mBookId.toString(), chapterId.toString(), chapterCode, firstLocked,
          hint.realPrice, hint.realPrice != hint.originalPrice, "4"
        )
      }
    }
  }

  fun showSortOrder(ascending: Boolean) {
    // INVISIBLE rather than GONE, so the hidden label keeps its space and the layout does not
    // shift.
    binding.catalogSortAsc.visibility = if (ascending) View.VISIBLE else View.INVISIBLE
    binding.catalogSortDesc.visibility = if (!ascending) View.VISIBLE else View.INVISIBLE
  }

  /**
   * Passes comment counts to the page view only when a text chapter is on screen and its id equals
   * pair.first; a first value that is not a Number throws ClassCastException.
   */
  fun updateParagraphComments(pair: Pair<*, *>) {
    if (binding.readerPageView.mCurrentChapterItem != null) {
      if (binding.readerPageView.mCurrentChapterItem is TextChapterItem) {
        val item = binding.readerPageView.mCurrentChapterItem
        if (item != null && item.chapterId() == (pair.first as Number).toInt()) {
          binding.readerPageView.updateParagraphComments(pair)
        }
      }
    }
  }

  /**
   * Builds a new tooltip layer at (x, y), using the layout above or below the press. The listener
   * lists are created when absent, and the show listener receives the paragraph index.
   */
  fun showTooltip(above: Boolean, x: Float, y: Float, index: Int) {
    val layer = TooltipLayer(requireContext())
    layer.targetView = null
    layer.setOffsetX(x)
    layer.setOffsetY(y)
    layer.config().contentViewId =
      if (above) R.layout.layout_reader_popup_tooltip else R.layout.layout_reader_popup_tooltip_bottom
    layer.config().animStyle = DialogLayer.AnimStyle.ALPHA
    val listeners = layer.listeners
    if (listeners.onShowListeners == null) {
      listeners.onShowListeners = ArrayList(1)
    }
    listeners.onShowListeners!!.add(TooltipShowListener(this, index))
    if (listeners.onDismissListeners == null) {
      listeners.onDismissListeners = ArrayList(1)
    }
    listeners.onDismissListeners!!.add(TooltipDismissListener(this))
    tooltipLayer = layer
    layer.show()
  }

  /**
   * Adds the book through the view model and logs the addition to the analytics tracker,
   * Firebase-style logEvent and AppsFlyer events.
   */
  fun addToWishlist() {
    mViewModel.addToLibrary()
    SensorsAnalytics.logAddToLibrary(mBookId.toString())
    SensorsAnalytics.mAnalytics.tracker.logEvent(null, "add_to_wishlist")
    AppsFlyerLib.getInstance().logEvent(
      SensorsAnalytics.mContext,
      "af_add_to_wishlist",
      null
    )
    SensorsAnalytics.trackAddToLibrary(
      mBookId.toString(),
      mViewModel.currentBook()?.chapterCount.toString(),
      true,
      "2"
    )
  }

  /**
   * Position of the chapter in the catalog, 0 when it is not listed.
   */
  fun getChapterPosition(id: Int): Int {
    var position = 0
    for (chapter in mAdapter.chapters) {
      if (chapter.id == id) return position
      position++
    }
    return 0
  }

  /**
   * Does nothing when the fragment is detached.
   */
  fun finishActivity() {
    activity?.finish()
  }

  override fun onRestoreSubscriptions(restoreSubsSkus: List<PurchaseInfo>) {
    restorePurchases(restoreSubsSkus)
  }

  override fun onAdShow(page: String) {

  }

  /**
   * Stored for onAdClose, which shows and then clears it.
   */
  override fun onAdReward(page: String, reward: Int) {
    pendingRewardCount = reward
  }

  override fun onRestorePurchases(restoreSkus: List<PurchaseInfo>) {

  }

  /**
   * Reads the first-open flag and then clears it with an asynchronous apply, so the guide appears
   * on the first open and later only when forced.
   */
  fun showGuideIfFirstOpen(force: Boolean) {
    val first = AppPreferences.mPreferences.getBoolean("reader_first_open", true)
    val editor = AppPreferences.mPreferences.edit()
    editor.putBoolean("reader_first_open", false)
    editor.apply()
    if (first || force) {
      binding.guideReader.guideReaderRoot.visibility = View.VISIBLE
      binding.guideReader.guideReaderRoot.setOnClickListener(ReaderClickListener(this, 0))
    }
  }

  /**
   * Handles theme changes only: it recolors the screen and redraws both drawer lists. Font and
   * layout changes reach the page view through its own listener added in onViewCreated.
   */
  override fun onOptionChanged(themeChanged: Boolean, fontChanged: Boolean, layoutChanged: Boolean) {
    if (themeChanged) {
      updateBackgroundAndTextColors()

      mAdapter.run {
        isNightMode = mLayout.config.theme.isDark()
        isTextureTheme = mLayout.config.theme is TextureTheme
        notifyDataSetChanged()
      }

      mBookmarkAdapter.run {
        isNightMode = mLayout.config.theme.isDark()
        isTextureTheme = mLayout.config.theme is TextureTheme
        notifyDataSetChanged()
      }
    }
  }

  /** onBackPressed, under the name the reader activity asks whether the press was consumed. */
  fun handleBackPressed(): Boolean = onBackPressed()

  /**
   * Returns true when the press was consumed. The activity is asked first, with whether the
   * current chapter is free. With the reader ready and the add-to-library button shown, a payment
   * page with ads enabled opens the exit vouchers dialog; otherwise the view model may ask to add
   * the book.
   */
  fun onBackPressed(): Boolean {
    val activity = requireActivity() as BaseActivity
    if (mViewModel.isChapterLoaded()) {
      // Free when the whole book is free or the current chapter has vip 0; a null detail counts as
      // not free.
      val free = if (!mViewModel.isWholeBookFree()) {
        val detail = mViewModel.currentChapter().detail
        detail != null && detail.vip == 0
      } else {
        true
      }
      if (activity.interceptBack(free, false, true)) return true
    }
    // The add-to-library button is visible only after updateCoverLock(false), so both dialogs are
    // only for a book not in the library.
    if (mReady && binding.readerSettingAddLibraryContainer.visibility == View.VISIBLE) {
      val style = binding.readerPageView.currentPageView?.currentPageItem?.style
      if (style == PageStyle.PAYMENT && AppPreferences.mPreferences2.getBoolean(
          "reader_ads_switch",
          false
        )
      ) {
        val chapterId = mViewModel.currentChapter().id.toString()
        val chapterCode = mViewModel.currentChapter().detail?.chapterCode ?: 0
        val dialog = ExitGetVouchersDialog()
        dialog.arguments = Bundle().apply {
          putBoolean("showWatchAds", showAdAtChapterEnd)
          putString("chapterId", chapterId)
          putInt("chapterCode", chapterCode)
          putString("bookId", mBookId.toString())
        }
        dialog.onWatchAdsClick = { }
        dialog.onTopUpClick = { }
        dialog.onExitClick = { }
        dialog.onCloseClick = { }
        dialog.show(childFragmentManager, "ExitRecommendBookDialog")
        // Sent right after the dialog is shown, with the same chapter and book ids the dialog
        // received.
        SensorsAnalytics.sensorsApi?.track(
          "reader_nocoin_dialog_show",
          JSONObject().apply {
            put("chapter_id", mViewModel.currentChapter().id.toString())
            put("chapter_code", mViewModel.currentChapter().detail?.chapterCode ?: 0)
            put("book_id", mBookId.toString())
          })
        return true
      }
      if (mViewModel.shouldAskAddToLibrary) {
        val dialog = TwoButtonDialogs.create(
          null, getString(R.string.dialog_message_exit),
          getString(common_R.string.no), getString(R.string.add)
        )
        // Both buttons finish the activity; the positive one adds the book first.
        dialog.onNegativeClick = { finishActivity() }
        dialog.onPositiveClick = {
          addToWishlist()
          finishActivity()
        }
        dialog.show(childFragmentManager, "AddToLibraryDialog")
        return true
      }
    }
    return false
  }

  /**
   * Dismisses the loading dialog, shows an error dialog (with a generic message when none is
   * given) and reports the purchase as failed.
   */
  fun showPurchaseError(
    sku: String,
    extra: String?,
    message: String?
  ) {
    mLoadingDialog.dismiss()
    val msg = message ?: getString(R.string.dialog_text_error_other)

    AlertDialog.Builder(requireContext()).apply {
      setMessage(msg)
      setPositiveButton(
        getString(R.string.confirm),
        null
      )
      setTitle(getString(R.string.dialog_title_error_purchase))
    }.create().show()

    reportPurchase(sku, extra, false)
  }

  override fun getTrackProperties(): JSONObject {
    return JSONObject().apply {
      // The dollar sign is escaped so the key is the literal "$title".
      put("\$title", "reader")
    }
  }

  /**
   * For each restored purchase whose SKU is a subscription, records its token once and
   * acknowledges it if the store has not, with no order id.
   */
  fun restorePurchases(restoreSubsSkus: List<PurchaseInfo>) {
    restoreSubsSkus.toString()
    restoreSubsSkus.forEach { purchase ->
      if (subscriptionIds.contains(purchase.sku)) {
        if (!consumedTokens.contains(purchase.token)) {
          consumedTokens.add(purchase.token)
        }
        if (!purchase.isAcknowledged) {
          mReaderPaymentDialogViewModel.acknowledge(
            requireContext().packageName,
            purchase.sku,
            purchase.token,
            null
          )
        }
      }
    }
  }

  override fun onInterstitialLoadingState(loadingState: LoadingState) {

  }

  /**
   * A success first reports revenue from the product price divided by 100, so 499 becomes 4.99.
   * After that, subscription purchases, VIP purchases and one-time purchases are each reported
   * their own way.
   */
  fun reportPurchase(sku: String, extra: String?, success: Boolean) {
    if (success) {
      totalProductList.find { it.id == sku }?.let {
        val price = it.price.div(100f)
        SensorsAnalytics.purchaseRevenue(
          price,
          it.currency, mBookId.toString()
        )
      }
    }

    if (productType != PurchaseProduct.ProductType.SUBSCRIPTION) {
      if (selectedProduct == null) {
        // Without a pending purchase for this SKU, nothing more is reported; a found one is
        // removed, so a repeated report for it stops here.
        val purchase = pendingPurchases.find { it.sku == sku } ?: return
        pendingPurchases.remove(purchase)
        totalProductList.find { it.id == sku }?.apply {
          val channel =
            if (platform.contains("huawei")) "huawei" else "googleplay"
          // Coins and premium strings that fail to parse count as 0.
          SensorsAnalytics.purchaseResult(
            this.coins.toIntOrNull() ?: 0,
            price.div(100f),
            this.premium.toIntOrNull() ?: 0, id,
            success, channel, "1", sourcePage, extra
          )
        }
        return
      }
      SensorsAnalytics.vipPurchaseResult(extra, success)
      selectedProduct = null
    } else {
      selectedProduct?.run {
        // A period of "12" counts as 365 days; any other period counts as 7.
        val days = if (this.period == "12") 365 else 7
        val price = this.price.div(100f)
        SensorsAnalytics.subscriptionPurchase(
          price, 0f,
          price, this.period, this.id, days,
          sourcePage, mBookId.toString()
        )
      }
      selectedProduct = null
    }
  }

  fun onPurchaseFinished() {
    if (productType == PurchaseProduct.ProductType.SUBSCRIPTION) {
      OperationDialog.state
    }
  }

  /**
   * Decides whether to place the chapter-end reward ad. A config is allowed when its interval is 0
   * or less, or enough seconds have passed since it was last shown, and when its limit is not 0.
   * For example, interval 60 and a last show 30 s ago is not allowed. The ad must also be loaded.
   */
  fun updateChapterEndAd() {
    showAdAtChapterEnd = false
    chapterEndConfig?.also {
      mAdsFragment.isAdLoaded("chapter_end")
      System.currentTimeMillis()
      val allowed = if (it.interval <= 0 || System.currentTimeMillis() - it.lastShowTime >= it.interval * 1000L) {
        it.limit != 0
      } else {
        false
      }
      if (mAdsFragment.isAdLoaded("chapter_end") && allowed) {
        showAdAtChapterEnd = true
      }
    }
    mViewModel.currentChapter()
    // The ad is drawn only in a chapter other than lastChapterId; otherwise the flag is cleared
    // and any existing end drawable is removed.
    if (chapterEndConfig != null && showAdAtChapterEnd && lastChapterId != mViewModel.currentChapter().id) {
      val ad = ChapterAdDrawable(
        requireContext(), mLayout,
        getString(R.string.ad_reward_desc_read, chapterEndConfig?.reward)
      )
      binding.readerPageView.setChapterEndDrawable(ad)
    } else {
      showAdAtChapterEnd = false
      if (binding.readerPageView.getPageEndAdDrawable() != null) {
        binding.readerPageView.clearChapterEndDrawable()
      }
    }
    // Mirrors the final decision into the view model, for the page logic that reads it.
    mViewModel.showChapterEndAd = showAdAtChapterEnd
  }

  override fun onGiftSuccess(index: Int) {
    GiftAnimations.showGiftSuccess(
      binding.giftSuccessFrame, binding.giftSuccessImage, index, this
    )
  }

  /**
   * Locks or unlocks the cover page.
   */
  fun updateCoverLock(lock: Boolean) {
    binding.readerSettingAddLibraryContainer.visibility = if (lock) View.GONE else View.VISIBLE
    if (binding.readerPageView.mPreChapterItem is CoverItem) {
      (binding.readerPageView.mPreChapterItem as CoverItem).locked = lock
    } else if (binding.readerPageView.mCurrentChapterItem is CoverItem) {
      (binding.readerPageView.mCurrentChapterItem as CoverItem).locked = lock
    }
    binding.readerPageView.setCoverLocked(lock)
    // The cover on screen takes the in-library flag too (its own add-to-library button).
    binding.readerPageView.updateCoverData(reader.state.ReaderHomePageData(null, null, lock))
  }

  override fun onProductDetails(details: SkuDetailsInfo) {

  }

  /** The payment pages take the SKUs just filled into paymentState (UpPercentAction). */
  fun skusUpdated() = updatePaymentItems()

  /**
   * Checks the current, next and previous chapter items. If any payment page's state differs from
   * paymentState, the page view refreshes them in one call; items with a null state do not trigger
   * it.
   */
  fun updatePaymentItems() {
    val state = paymentState
    var update = false
    val current = binding.readerPageView.mCurrentChapterItem
    if (current is PaymentItem) {
      val itemState = current.paymentState
      if (itemState != null && itemState.isChangedFrom(state)) update = true
    }
    val next = binding.readerPageView.mNextChapterItem
    if (next is PaymentItem) {
      val itemState = next.paymentState
      if (itemState != null && itemState.isChangedFrom(state)) update = true
    }
    val previous = binding.readerPageView.mPreChapterItem
    if (previous is PaymentItem) {
      val itemState = previous.paymentState
      if (itemState != null && itemState.isChangedFrom(state)) update = true
    }
    if (update) {
      binding.readerPageView.updatePaymentItems(state, null)
    }
  }

  /**
   * With a positive reward, shows or updates the reward dialog, and a chapter_end ad also
   * refreshes the chapter; the reward is then cleared. Closing a plug_screen ad finishes the
   * activity whether or not a reward came.
   */
  override fun onAdClose(page: String) {
    if (pendingRewardCount > 0) {
      if (shouldShowReward) {
        mRewardDialogViewModel.updateState(1)
      }
      showOrUpdateRewardDialog(pendingRewardCount)
      if (page == "chapter_end") {
        mViewModel.refreshChapter()
      }
      pendingRewardCount = 0
    }
    if (page == "plug_screen") {
      requireActivity().finish()
    }
  }

  /**
   * Refreshes the unlock pages whose state differs from the view model.
   */
  fun updateUnlockItems() {
    var update = false
    if (binding.readerPageView.mCurrentChapterItem is UnlockItem) {
      (binding.readerPageView.mCurrentChapterItem as UnlockItem).run {
        if (unlockState?.key != mViewModel.unlockingKey) update = true
      }
    }
    if (binding.readerPageView.mNextChapterItem is UnlockItem) {
      (binding.readerPageView.mNextChapterItem as UnlockItem).run {
        if (unlockState?.key != mViewModel.unlockingKey) update = true
      }
    }
    if (binding.readerPageView.mPreChapterItem is UnlockItem) {
      (binding.readerPageView.mPreChapterItem as UnlockItem).run {
        if (unlockState?.key != mViewModel.unlockingKey) update = true
      }
    }
    if (update) {
      binding.readerPageView.updatePageItems(
        PageStyle.UNLOCK,
        mViewModel.unlockingKey
      )
    }
  }

  override fun onBillingState(state: BillingState) {

  }

  /**
   * Both backgrounds come from the theme; the dark and light themes each use their own fixed text
   * colors for the catalog.
   */
  fun updateBackgroundAndTextColors() {
    binding.readerPageView.background = mLayout.config.theme.background(requireContext(), true)
    binding.catalogBackground.background = mLayout.config.theme.background(requireContext(), true)
    if (mLayout.config.theme.isDark()) {
      binding.catalogTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A3A1A6))
      binding.catalogSortAsc.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.catalogSortDesc.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.catalogReverse.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.catalogSubtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A3A1A6))
    } else {
      binding.catalogTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_22162E))
      binding.catalogSortAsc.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_22162E))
      binding.catalogSortDesc.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_22162E))
      binding.catalogReverse.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_22162E))
      binding.catalogSubtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_22162E))
    }
  }

  /**
   * Request 100 with RESULT_OK (-1) reloads the book and balance behind the loading state. Request
   * 2020 is passed on to the payment dialog fragment, if it exists.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 100 && resultCode == -1) {
      mStateHelper.showLoading()
      mViewModel.reload()
      mReaderPaymentDialogViewModel.refreshBalance()
    } else if (requestCode == 2020) {
      val dialog = childFragmentManager.findFragmentByTag("PaymentDialogFragment")
      dialog?.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Clears all subscriptions made in onViewCreated so no callback touches the binding after this.
   * Then it unregisters the three receivers and queues the reading report work with
   * ExistingWorkPolicy.REPLACE, which in WorkManager replaces an unfinished job of the same name.
   */
  override fun onDestroyView() {
    mContentChapterIds.clear()
    disposables.clear()
    mLoadingDialog.dismiss()
    requireContext().unregisterReceiver(timeReceiver)
    LocalBroadcastManager.getInstance(requireContext())
      .unregisterReceiver(payResultReceiver)
    LocalBroadcastManager.getInstance(requireContext())
      .unregisterReceiver(h5RefreshReceiver)
    enqueueUniqueWork(
      "ReadingReportWorker", null, WorkManagerHolder.workManager,
      "ReadingReportWorker", ExistingWorkPolicy.REPLACE
    )
    super.onDestroyView()
  }

  /**
   * Stops the report timer, which reports its elapsed time. While ready with a chapter, it sends
   * read_stop and, on a text page, saves the reading position on the IO scheduler and queues the
   * history push. It always saves the layout config and removes the handler's callbacks and the
   * report receiver.
   */
  override fun onPause() {
    super.onPause()
    stopReportTimer()

    if (mReady) {
      val detail = mViewModel.currentChapterDetail
      if (detail != null) {
        val duration = System.currentTimeMillis() - resumeTime
        // One-based catalog position over the chapter count, as a percentage rounded below.
        val percent = (getChapterPosition(detail.id) + 1) * 100f / mAdapter.chapters.size
        val properties = createEmptyJson(
          mBookId.toString(), "bookId", detail.id.toString(), "chapterId"
        )
        properties.put("book_id", mBookId.toString())
        properties.put("chapter_id", detail.id.toString())
        properties.put("chapter_code", detail.chapterCode)
        properties.put("read_progress", percent.roundToInt())
        properties.put("read_chapters", mViewModel.readChapterIds.size)
        properties.put("is_last_free", mViewModel.isLastFree())
        properties.put("is_first_locked", mViewModel.isFirstLocked())
        properties.put("read_time", duration / 1000)
        properties.put("is_last_chapter", detail.nextChapter == null)
        properties.put("is_real_read", isRealRead)
        properties.put("user_first_read", mViewModel.isFirstRead)
        properties.put("\$is_first_time", true)
        SensorsAnalytics.sensorsApi?.track("read_stop", properties)
        if (binding.readerPageView.mCurrentChapterItem is TextChapterItem) {
          val viewModel = mViewModel
          val position = binding.readerPageView.currentPosition
          val index = getChapterPosition(detail.id)
          // Fire and forget: the history write runs on the IO scheduler and its result is not
          // observed.
          Completable.fromAction(
            BookHistoryAction(
              viewModel.repository, viewModel.bookId, detail.id, detail.name, position.toInt(), index
            )
          ).subscribeOn(Schedulers.io()).subscribe()
          enqueueUniqueWork(
            "BookHistoryPushWorker", null, WorkManagerHolder.workManager,
            "BookHistoryPushWorker", ExistingWorkPolicy.REPLACE
          )
        }
      }
    }
    // The layout config is saved on every pause, so setting changes survive the process.
    ReaderConfigStorage.save(requireContext(), mLayout.config)
    mainHandler.removeCallbacksAndMessages(null)
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(readReportReceiver)
  }

  /**
   * When ready, starts the report timer (first tick after 5 s, then each minute), restarts the
   * session clock and sends readBegin. It then arms the five-minute report, requests the read
   * reward, registers the report receiver, handles pending restores, balance changes and missions,
   * and refreshes the account model.
   */
  override fun onResume() {
    super.onResume()
    if (mReady) {
      startReportTimer(TimeUnit.SECONDS.toMillis(5))
      val viewModel = mViewModel
      val readIds = viewModel.readChapterIds
      // Resets the read-chapter set to just the current chapter, for example {3, 4, 5} becomes
      // {5}. An empty set stays empty.
      if (readIds.size > 0) {
        readIds.clear()
        val detail = viewModel.mCurrentChapter.detail
        if (detail != null) {
          readIds.add(detail.id)
        }
      }
      resumeTime = System.currentTimeMillis()
      SensorsAnalytics.readBegin(
        mBookId.toString(),
        sourcePage,
        mViewModel.isFirstRead, sourcePosition
      )
    }
    mainHandler.postDelayed(readReportRunnable, 300000L)
    if (Injection.userId() != 0 && !isFirstResume) {
      val viewModel = mViewModel
      viewModel.disposables.add(viewModel.requestReadReward().subscribe())
    }

    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
      readReportReceiver, IntentFilter("elritix.intent.action.READ_REPORT")
    )

    if (needsRefresh) {
      mReaderPaymentDialogViewModel.restorePurchases()
      needsRefresh = false
    }

    // On a payment or unlock page, the chapter is refreshed when the user's coins or premium
    // differ from the balance on the page. Nothing happens without a stored balance.
    if (binding.readerPageView.mCurrentChapterItem is PaymentItem || binding.readerPageView.mCurrentChapterItem is UnlockItem) {
      Injection.currentUser()?.run {
        val balance = paymentState.balance
        if (balance != null) {
          if (coins == balance.coins) {
            if (premium != balance.premium) {
              mViewModel.refreshChapter()
            }
          } else {
            mViewModel.refreshChapter()
          }
        }
      }
    }

    val mission = pendingReward
    if (mission != null) {
      val rewardViewModel = mRewardDialogViewModel
      // && binds tighter than ||: a mission finishes when the first mission has status 0, or when
      // a reward time was set and more than the mission's duration in seconds has passed. For
      // example, duration 30 and a start 45 s ago finishes it.
      if (rewardViewModel.missions.isNotEmpty() && (rewardViewModel.missions[0] as Mission).status == 0 ||
        lastRewardTime > 0L && System.currentTimeMillis() - lastRewardTime > mission.duration * 1000L
      ) {
        mLoadingDialog.message = getString(R.string.loading_message)
        mLoadingDialog.show()
        _rewardsViewModel.finishMission.onNext(mission)
      }
      pendingReward = null
    }
    lastRewardTime = 0L

    mineViewModel.refresh.onNext(1)
  }

  /**
   * Wires the screen in order: the ad callback, full screen with cut-out edges on API 28+, the
   * toolbar, drawers and status views, the layout and theme, listeners and receivers, then every
   * view model stream. The layout must be assigned to the page view before the option listeners
   * and the menu read it.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mAdsFragment.addCallback(this)
    SystemBars.hide(view)
    if (Build.VERSION.SDK_INT >= 28) {
      activity?.let { it.window.attributes = it.window.attributes.apply { layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES } }
    }
    if (!Injection.isLoggedIn()) {
      // The login model is created only when logged out; its stream is subscribed below under the
      // same check, so it is never read otherwise.
      mSocialLoginViewModel = ViewModelProvider(this)[SocialLoginViewModel::class.java]
    }
    binding.readerMenu.setOnApplyWindowInsetsListener(InsetsListener())
    binding.readerToolbar.menu.clear()
    binding.readerToolbar.inflateMenu(R.menu.reader_setting_more_menu)
    binding.readerToolbar.setOnMenuItemClickListener(ReaderCallbacks(this))
    val vibrator = requireContext().getSystemService("vibrator") as Vibrator
    mLoadingDialog = LoadingDialog(requireContext())
    // Runs ReaderRunnable 5 once, just before the first draw, when view sizes are known.
    getView()?.let { OneShotPreDrawListener.add(it, ReaderRunnable(this, 5)) }

    mBookmarkAdapter = BookmarkAdapter(R.layout.item_book_mark)
    binding.bookmarkList.layoutManager = LinearLayoutManager(requireContext())
    binding.bookmarkList.adapter = mBookmarkAdapter
    binding.tableContent.isSelected = true
    binding.tableMark.isSelected = false
    binding.readerGuide.setOnClickListener(ReaderClickListener(this, 1))

    // Each status view follows the view lifecycle; its error retry goes to ReaderClickListener
    // with code 12, 13 or 14.
    mStateHelper = StateHelper(binding.readerStatus).apply {
      lifecycleOwner = viewLifecycleOwner
      viewLifecycleOwner.lifecycle.addObserver(this)
      setEmpty(
        R.drawable.img_list_empty_state,
        getString(R.string.reader_empty_text_book_not_exists)
      )
      setError(getString(R.string.reader_error_text_open_book_failed), ReaderClickListener(this@WelvaNoFragment, 12))
    }
    bookmarkStateHelper = StateHelper(binding.bookmarkStatus).apply {
      lifecycleOwner = viewLifecycleOwner
      viewLifecycleOwner.lifecycle.addObserver(this)
      setEmpty(
        R.drawable.img_list_empty_state,
        getString(R.string.no_bookmarks)
      )
      setError("Something went wrong", ReaderClickListener(this@WelvaNoFragment, 13))
    }
    catalogStateHelper = StateHelper(binding.catalogStatus).apply {
      lifecycleOwner = viewLifecycleOwner
      viewLifecycleOwner.lifecycle.addObserver(this)
      setEmpty(
        R.drawable.img_list_empty_state,
        getString(R.string.reader_empty_text_catalog_is_empty)
      )
      setError("Something went wrong", ReaderClickListener(this@WelvaNoFragment, 14))
    }
    mBookmarkAdapter.setOnItemClickListener(ReaderCallbacks(this))
    mBookmarkAdapter.setOnItemLongClickListener(ReaderCallbacks(this))

    // The saved top margin extra is replaced by the status bar height on each view creation, after
    // mLayout read its stored value.
    mLayout.config.marginTopExtra = DisplayUtils.getStatusBarHeight()
    binding.readerPageView.readerLayout = mLayout

    updateBackgroundAndTextColors()
    binding.readerTopBar.background = mLayout.config.theme.background(requireContext(), true)
    binding.readerMenu.background = mLayout.config.theme.background(requireContext(), true)
    binding.readerOutline.setBackgroundResource(if (mLayout.config.theme.isDark()) R.drawable.background_reader_outline_night else R.drawable.background_reader_outline_normal)
    binding.readerToolbar.run {
      setTitleTextColor(mLayout.config.theme.getTextColor())
      setNavigationIcon(if (mLayout.config.theme.isDark()) R.drawable.ic_arrow_back_24dp_99fff else R.drawable.ic_arrow_back_24dp)
      menu.findItem(R.id.more)
        .setIcon(if (mLayout.config.theme.isDark()) R.drawable.ic_reader_menu_more_99fff else R.drawable.ic_reader_menu_more)
    }

    // page view setup
    mLayout.options.listeners.add(this)
    mLayout.options.listeners.add(OptionChangeListener(binding.readerPageView::onConfigChanged))
    binding.readerPageView.setExtraViewFactory(extraViewFactory)
    binding.readerPageView.setOnChapterEndGiftAndCommentClickListener(object : com.welvano.app.view.ChapterEndClickListener {})
    binding.readerPageView.setBookmarkDrawable(
      BookmarkDrawable(
        ResourcesCompat.getDrawable(
          resources, R.drawable.ic_reader_menu_remove_bookmark, null
        )
      )
    )
    binding.readerPageView.setSelectedParagraphDrawable(SelectedParagraphDrawable())
    // The clicked text's string id tells which ad to show: the reward text opens chapter_end and
    // the watch-video text opens plug_screen.
    binding.readerPageView.setOnEndAdClickListener { id ->
      when (id) {
        R.string.reader_page_rewards_reward_1 -> {
          mAdsFragment.showAd("chapter_end")
        }

        R.string.vip_layout_watch_video -> {
          mAdsFragment.showAd("plug_screen")
        }
      }
    }

    binding.readerMenu.run {
      setBrightness(true)
      setTheme(mLayout.config.theme.getKey())
      setNightTheme(mLayout.config.theme.isDark())
      // The saved flip animation (default 0) goes to both the page view and the menu, so they
      // agree.
      val animatorRender = AppPreferences.mPreferences2.getInt("flip_animation", 0)
      binding.readerPageView.setAnimatorRender(animatorRender)
      setAnimation(animatorRender)
      setTextSize(mLayout.config.textSize)
      setTextFont(mViewModel.textFontType())
    }

    mAdapter = CatalogAdapter(requireContext(), mLayout.options)
    binding.catalogList.adapter = mAdapter

    // Battery and per-minute time ticks arrive through a receiver registered at runtime with the
    // context; onDestroyView unregisters it.
    requireContext().registerReceiver(
      timeReceiver,
      IntentFilter().apply {
        addAction("android.intent.action.BATTERY_CHANGED")
        addAction("android.intent.action.TIME_TICK")
      })
    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
      payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT")
    )
    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
      h5RefreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
    )

    // The two drawer tabs select each other exclusively; the subscriptions are cleared with the
    // others.
    val tabContentClicks = binding.tableContent.clicks().subscribe {
      binding.tableContent.isSelected = true
      binding.tableMark.isSelected = false
    }
    disposables.add(tabContentClicks)
    val tableMarkClicks = binding.tableMark.clicks().subscribe {
      binding.tableContent.isSelected = false
      binding.tableMark.isSelected = true
    }
    disposables.add(tableMarkClicks)

    // Each ReaderClickListener code picks the action for its view; the codes are shared with the
    // status view retries above.
    mPopupView.setOnItemClick(R.id.reader_menu_more_bookmark, ReaderClickListener(this, 4))
    mPopupView.setOnItemClick(R.id.reader_menu_more_report, ReaderClickListener(this, 5))
    mPopupView.setOnItemClick(R.id.reader_menu_more_guide, ReaderClickListener(this, 6))
    binding.readerToolbar.setNavigationOnClickListener(ReaderClickListener(this, 7))
    binding.readerPageView.setOnMenuAreaClick(ReaderListeners(this))
    binding.readerStatus.setOnClickListener(ReaderClickListener(this, 8))
    binding.catalogReverse.setOnClickListener(ReaderClickListener(this, 9))
    binding.catalogSortAsc.setOnClickListener(ReaderClickListener(this, 10))
    binding.catalogSortDesc.setOnClickListener(ReaderClickListener(this, 11))
    binding.catalogList.setOnItemClickListener(CatalogItemClickListener(this))
    binding.catalogList.setOnScrollListener(CatalogScrollListener(this))
    requireView().setOnTouchListener(ReaderTouchListener(this))
    requireView().setOnFocusChangeListener(ReaderFocusListener(this))
    binding.readerSettingsButton.setOnClickListener(ReaderClickListener(this, 2))
    binding.readerPageView.setReaderEventListener(readerEventListener)
    binding.readerPageView.setCallback(readerCallback)
    binding.readerMenu.setMenuEventListener(menuEventListener)
    binding.readerMenu.setSettingChangeListener(settingChangeListener)
    binding.drawerLayout.addDrawerListener(drawerListener)
    // Observes the book's work, tagged with the book id, for as long as this view exists.
    WorkManagerHolder.workManager.getWorkInfosByTagLiveData(mBookId.toString())
      .observe(viewLifecycleOwner, WorkInfoObserver(this))
    binding.readerSettingAddLibraryContainer.setOnClickListener(ReaderClickListener(this, 3))

    platform = _platforms[0]
    val mainThread = AndroidSchedulers.mainThread()
    disposables.add(
      mVipPrivilegeViewModel.vipPrivilegeInfo.hide().observeOn(mainThread).doOnNext { VipPrivilegeInfoResultCallback(this)(it as app.model.VipPrivilegeInfo) }.subscribe()
    )
    disposables.add(
      mReaderPaymentDialogViewModel.subscriptionResult.hide().observeOn(mainThread).doOnNext { @Suppress("UNCHECKED_CAST") SubscriptionResultAction(this)(it as Resource<app.model.PaymentResult>) }.subscribe()
    )
    disposables.add(
      mViewModel.toastMessage.hide().observeOn(mainThread).doOnNext { }.subscribe()
    )
    val libraryFull = mViewModel.libraryFull.hide().observeOn(mainThread).doOnNext { LibraryFullCallback(this)(it as Boolean) }.subscribe()
    val chapterUnlocked = mViewModel.chapterUnlocked.hide().observeOn(mainThread).doOnNext { }.subscribe()
    // sample keeps only the latest id set per 500 ms window, so a burst of changes runs
    // SubscribeIdsAction once.
    val subscribeIds = mViewModel.subscribeIds.hide().observeOn(mainThread)
      .sample(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
      .doOnNext { SubscribeIdsAction(this)(Unit) }.subscribe()
    val pageState = mViewModel.pageState.hide().observeOn(mainThread).doOnNext { PageStateCallback(this)(it as resource.ResourceState) }.subscribe()
    val book = mViewModel.book.hide().observeOn(mainThread).doOnNext { EnsureSubscribeBookLambda(this)(it as app.model.BookAndExtension) }.subscribe()
    val catalog = mViewModel.catalog.hide().observeOn(mainThread).doOnNext { EnsureSubscribeCatalogLambda(this)(it as Resource<*>) }.subscribe()
    // The first handler runs on the emitting thread before observeOn, the second on the main
    // thread; items that are not ContentItem are ignored by both.
    val chapterReady = mViewModel.chapterReady.hide().doOnNext { (it as? ContentItem)?.let(EnsureSubscribeChapterReadyLambda(this)) }.observeOn(mainThread)
      .doOnNext { (it as? ContentItem)?.let(ChapterReadyCallback(this)) }.subscribe()
    val paragraphCommentsReady =
      mViewModel.paragraphComments.hide().observeOn(mainThread).doOnNext { @Suppress("UNCHECKED_CAST") ParagraphCommentsCallback(this)(it as Pair<Int, Map<String, Int>>) }.subscribe()
    val subscribeBookResult =
      mViewModel.subscribeBookResult.hide().observeOn(mainThread).doOnNext { SubscribeBookResultAction(this)(it as Resource<*>) }.subscribe()
    val readLog = mViewModel.readLog.hide().observeOn(mainThread).doOnNext { ReadLogAction(this)(it as app.model.ReadLog) }.subscribe()
    val report = mReportViewModel.actionSubject.hide().observeOn(mainThread).doOnNext { @Suppress("UNCHECKED_CAST") ReportAction(this)(it as Resource<app.model.FinishNotice>) }.subscribe()
    val syncState = mViewModel.syncState.hide().observeOn(mainThread).subscribe()
    // Null results and those RewardsResultFilter rejects never reach RewardsResultAction.
    val rewardsResult = _rewardsViewModel.rewardsResult.hide().observeOn(mainThread)
      .filter { it != null }
      .filter { RewardsResultFilter(it as Resource<*>) }
      .doOnNext { @Suppress("UNCHECKED_CAST") RewardsResultAction(this)(it as Resource<app.model.Message2>) }.subscribe()
    val cachedIds = mViewModel.cachedIds.hide().observeOn(mainThread).doOnNext { @Suppress("UNCHECKED_CAST") EnsureSubscribeCachedIdsLambda(this)(it as Set<String>) }.subscribe()
    // The bookmark resource is first applied to the UI on the main thread. It is then filtered and
    // mapped to bookmark ids on the IO scheduler, dropped if the fragment is no longer added, and
    // the positions are applied back on the main thread.
    val bookmark = mViewModel.bookmarks.hide().observeOn(mainThread)
      .doOnNext { EnsureSubscribeBookmarkLambda(this)(it as Resource<*>) }
      .observeOn(Schedulers.io())
      .filter { isAdded }
      .filter { EnsureSubscribeBookmarkFilterLambda(this)(it as Resource<*>) }
      .map { EnsureSubscribeBookmarkMapper(it as Resource<*>) }
      .map { @Suppress("UNCHECKED_CAST") EnsureSubscribeBookmarkFilterItemsLambda(this)(it as List<app.model.BookmarkItem>) }
      .map { @Suppress("UNCHECKED_CAST") EnsureSubscribeBookmarkIdsMapper(it as List<app.model.BookmarkItem>) }
      .observeOn(mainThread)
      .doOnNext { @Suppress("UNCHECKED_CAST") EnsureSubscribeBookmarkPositionsLambda(this)(it as List<Int>) }.subscribe()
    val bookFreeInfo = mViewModel.bookFreeInfo.hide().observeOn(mainThread).doOnNext { EnsureSubscribeBookFreeInfoLambda(this)(it as app.model.BookFreeInfo) }.subscribe()
    val bookExtension = mViewModel.bookExtension.hide().observeOn(mainThread).doOnNext { EnsureSubscribeBookExtensionLambda(this)(it as Boolean) }.subscribe()
    val vipInfo = vipInfoSubject.hide().observeOn(mainThread).doOnNext { }.subscribe()
    val upPercent = mReaderPaymentDialogViewModel.upPercent.hide().observeOn(mainThread).doOnNext { @Suppress("UNCHECKED_CAST") UpPercentAction(this)(it as Resource<List<SkuWrapper>>) }.subscribe()
    val paymentOrder =
      mReaderPaymentDialogViewModel.paymentOrder.hide().observeOn(mainThread).doOnNext { PaymentOrderCallback(this)(it as Resource<*>) }.subscribe()
    val result = mReaderPaymentDialogViewModel.result.hide().observeOn(mainThread).doOnNext { @Suppress("UNCHECKED_CAST") ResultAction(this)(it as Resource<app.model.PaymentResult>) }.subscribe()
    val purchaseComplete =
      mReaderPaymentDialogViewModel.purchaseComplete.hide().observeOn(mainThread).doOnNext { @Suppress("UNCHECKED_CAST") PurchaseCompleteAction(this)(it as List<app.model.PaymentOrder>) }.subscribe()
    addDisposables(
      mReaderPaymentDialogViewModel.skuDetails.hide().observeOn(mainThread).doOnNext { }.subscribe(),
      mReaderPaymentDialogViewModel.restoreResult.hide().observeOn(mainThread).doOnNext { }.subscribe(),
      mViewModel.unlockResult.hide().observeOn(mainThread).doOnNext { }.subscribe(),
      mViewModel.batchUnlockResult.hide().observeOn(mainThread).doOnNext { }.subscribe(),
      mViewModel.autoUnlockResult.hide().observeOn(mainThread).doOnNext { }.subscribe()
    )
    if (!Injection.isLoggedIn()) {
      disposables.add(
        mSocialLoginViewModel.loginResult.hide().observeOn(mainThread).doOnNext { LoginResultCallback(this)(it) }.subscribe()
      )
    }
    val missionPage = _rewardsViewModel.missionPage.hide().observeOn(mainThread).doOnNext { MissionPageCallback(this)(it) }.subscribe()
    val adsGroup = _rewardsViewModel.adsGroup.hide().observeOn(mainThread).doOnNext { }.subscribe()
    // Every subscription goes into disposables, which onDestroyView clears.
    disposables.addAll(
      libraryFull, vipInfo, upPercent, subscribeIds, catalog, book, pageState, chapterReady,
      subscribeBookResult, readLog, report, syncState, rewardsResult, cachedIds, paragraphCommentsReady,
      bookmark, bookFreeInfo, bookExtension, chapterUnlocked, paymentOrder, result, purchaseComplete,
      missionPage, adsGroup,
      _rewardsViewModel.finishReusedMission.hide().observeOn(mainThread).doOnNext { }.subscribe()
    )
    val authManager = mAuthManager
    authManager.onLoginSuccess = { }
    authManager.onLoginCancel = { }
    authManager.onLoginError = { }
    showGuideIfFirstOpen(false)
  }

  /** The mask over the page while a chapter is (re)requested; page turns wait while it shows. */
  val pageInfoVisible: Boolean
    get() = isMaskVisible

  fun setPageInfoVisible(visible: Boolean) {
    setMaskVisible(visible)
  }

  /**
   * Sets the flag and the mask view together, so pageInfoVisible matches what is on screen.
   */
  fun setMaskVisible(visible: Boolean) {
    isMaskVisible = visible
    binding.readerMask.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Sets the reward and reloads even while the dialog shows. It is shown only when hidden, and its
   * dismissal reloads the model again.
   */
  fun showOrUpdateRewardDialog(value: Int) {
    mRewardDialog.setReward(value)
    mRewardDialogViewModel.reload()
    if (mRewardDialog.isShowing()) return
    mRewardDialog.run {
      onDismiss = { mRewardDialogViewModel.reload() }
      show(
        childFragmentManager,
        "RewardDialog"
      )
    }
  }

  /**
   * Starts at most one timer, whose ReportTimerTask runs on the Timer's own thread after delay ms
   * and then every minute.
   */
  fun startReportTimer(delay: Long) {
    if (reportTimer != null) return
    reportStartTime = System.currentTimeMillis()
    reportTimer = Timer("report")
    reportTimer?.schedule(
      ReportTimerTask(this, 0),
      delay, TimeUnit.MINUTES.toMillis(1)
    )
  }

  override fun onVoteSuccess(message: String) {
    GiftAnimations.showGiftSuccess(
      binding.giftSuccessFrame,
      binding.giftSuccessImage,
      R.drawable.ic_gift_vote_ticket_num,
      this
    )
  }

  /**
   * Reports whole elapsed seconds plus one on the IO scheduler, cancels the timer and clears the
   * field, so startReportTimer can start a new one.
   */
  fun stopReportTimer() {
    reportTimer?.run {
      val duration = ((System.currentTimeMillis() - reportStartTime) / 1000L).toInt() + 1
      Completable.fromAction(ReadingTimeTask(mReportViewModel, duration, false))
        .subscribeOn(Schedulers.io())
        .subscribe()
      cancel()
      reportTimer = null
    }
  }

  override fun onBillingDisconnected() {

  }

  fun toggleToolbars() {
    // Hides the bars by moving each off screen by its own height. Showing them restores the system
    // bars after 50 ms and slides both back to 0. The settings panel, shown in place of the bars
    // (ReaderClickListener), is hidden instead, leaving the page alone.
    if (binding.readerMenu.isShown) {
      binding.readerMenu.visibility = View.GONE
    } else if (binding.readerTopBar.isShown) {
      SystemBars.hide(requireView())
      // The end actions, ReaderRunnable 0 and 1, run after each bar finishes sliding out; the
      // start actions below run before they slide back.
      binding.readerTopBar.animate().translationY(-binding.readerTopBar.height.toFloat())
        .withEndAction(ReaderRunnable(this, 0))
      binding.readerBottomBar.animate().translationY(binding.readerBottomBar.height.toFloat())
        .withEndAction(ReaderRunnable(this, 1))
    } else {
      val view = requireView()
      view.postDelayed({ SystemBars.show(view) }, 50L)
      binding.readerTopBar.animate().translationY(0f)
        .withStartAction(ReaderRunnable(this, 2))
      binding.readerBottomBar.animate().translationY(0f)
        .withStartAction(ReaderRunnable(this, 3))
    }
  }

  /**
   * Ignored while the payment dialog fragment is showing. Otherwise the status ordinal picks the
   * handling: 0 is handled as a completed purchase, 4 shows a cancel toast and cancels the order,
   * 1 only finishes, 3 shows an already-owned toast and restores, and any other ordinal shows an
   * error.
   */
  override fun onPurchaseResult(result: PurchaseResult) {
    val status = result.status
    val purchase = result.purchase

    val paymentDialog = childFragmentManager.findFragmentByTag("PaymentDialogFragment")
    if (paymentDialog != null) {
      val dialog = (paymentDialog as PaymentDialogFragment).dialog
      if (dialog != null && dialog.isShowing) return
    }

    val sku = result.sku
    when (status.ordinal) {
      0 -> {
        if (productType == PurchaseProduct.ProductType.SUBSCRIPTION) {
          if (subscriptionIds.contains(sku) && purchase != null) {
            // A token equal to the stored last token is ignored, so the same subscription is not
            // saved and acknowledged twice.
            val lastToken = mReaderPaymentDialogViewModel.purchaseStore.lastToken()
            val token = purchase.token
            if (token == lastToken) return
            if (!consumedTokens.contains(token)) {
              consumedTokens.add(token)
            }
            mReaderPaymentDialogViewModel.purchaseStore.saveToken(token)
            mReaderPaymentDialogViewModel.acknowledge(
              requireContext().packageName,
              sku, token, purchase.orderId
            )
          }
        } else if (purchase != null) {
          // One-time purchases are handed to the payment model's purchases stream instead.
          mReaderPaymentDialogViewModel.purchases.onNext(listOf(purchase))
        }
      }

      4 -> {
        Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
        if (sku.isNotEmpty()) {
          val client = paymentClients[platform]
          // The channel comes from the current platform's client, and defaults to googleplay when
          // no client is registered for it.
          val channel = (client as GooglePaymentClient?)?.channel ?: "googleplay"
          Completable.fromAction(CancelOrderAction(mReaderPaymentDialogViewModel, sku, channel, 0))
            .subscribeOn(Schedulers.io())
            .subscribe()
        }
        selectedProduct = null
        onPurchaseFinished()
      }

      1 -> {
        onPurchaseFinished()
      }

      3 -> {
        Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
        mReaderPaymentDialogViewModel.restorePurchases()
        onPurchaseFinished()
      }

      else -> {
        showPurchaseError(sku, result.extra, result.message)
        onPurchaseFinished()
      }
    }
  }

  override fun onNativeLoadingState(loadingState: LoadingState) {

  }

  override fun onGiftImageSuccess(url: String) {
    GiftAnimations.showGiftSuccessImage(
      binding.giftSuccessFrame,
      binding.giftSuccessImage,
      url, this
    )
  }

  /**
   * Copies the chapter_end and fullscreen configs. Every type-2 config, in the map's order,
   * becomes a RewardAd published to the rewards model's ads group.
   */
  override fun onAdConfigs(configs: Map<String, AdConfig>) {
    configs["chapter_end"]?.let {
      chapterEndConfig = it
    }

    configs["reader_fullscreen_native"]?.let {
      fullscreenFlag = it.flag
      fullscreenStyle = it.style
    }

    val rewardConfigs = LinkedHashMap<String, AdConfig>()
    for ((key, value) in configs) {
      if (value.type == 2) {
        rewardConfigs[key] = value
      }
    }
    val ads = rewardConfigs.values.toMutableList().map {
      RewardAd(it.reward, it.limit, it.order, it.lastShowTime, it.page, it.adUnitId)
    }
    _rewardsViewModel.adsGroup.onNext(AdsGroup(ads))
  }

  /**
   * Acts only while the loading dialog shows with a pending page. A loaded chapter_end ad
   * recomputes the end ad and clears the page; the pending page loading shows it and dismisses the
   * dialog; a failure shows a toast and dismisses the dialog.
   */
  override fun onAdLoadingState(page: String, loadingState: LoadingState) {
    if (mLoadingDialog.isShowing && pendingAdPage.isNotBlank()) {
      if (loadingState == LoadingState.LOADED) {
        if (page == "chapter_end") {
          updateChapterEndAd()
          pendingAdPage = ""
        } else if (page == pendingAdPage) {
          mAdsFragment.showAd(pendingAdPage)
          pendingAdPage = ""
          mLoadingDialog.dismiss()
        }
      } else if (loadingState == LoadingState.FAILED) {
        UiUtils.showToast(
          requireContext(),
          getString(common_R.string.failed_to_load)
        )
        mLoadingDialog.dismiss()
      }
    }
  }

  override fun getScreenUrl(): String {
    return "reader"
  }

  /** The reader view's names for mBookId and mViewModel. */
  fun getBookId(): Int = mBookId

  /**
   * Returns the same instance as readerViewModel.
   */
  fun getMBookReaderViewModel(): BookReaderViewModel = mViewModel

  /** The ad delegate, under the name the page listener reads it by. */
  fun getAdsFragment(): AdDelegateFragment = mAdsFragment

  /** The names the receivers, listeners and extra views use for mViewModel and mLayout. */
  val readerViewModel: BookReaderViewModel
    get() = mViewModel

  val readerLayout: ReaderLayout
    get() = mLayout

  /** The account screen's model, told to refresh the user when the reader comes back. */
  val mineViewModel by lazy {
    // Scoped to the activity; onResume emits on its refresh subject each time.
    ViewModelProvider(requireActivity(), AppViewModelFactory)[MineViewModel::class.java]
  }

  /** VipBaseFragment's VIP state stream, under the name the reader subscribes to. */
  val vipInfoSubject
    get() = adStatusSubject

  /** The chapter shown when the unlock page asked for a reload (ChapterUnlockListener). */
  var pendingUnlockChapterId = 0

  /** The loading dialog on (true) or off, as the unlock page's reload shows it. */
  fun showLoading(show: Boolean) {
    // Passing false dismisses the loading dialog even when it is not showing.
    if (show) mLoadingDialog.show() else mLoadingDialog.dismiss()
  }

  /** The view binding under the name the unlock listener reads it by. */
  val readerBinding: ReaderGroupFragBinding
    get() = binding

  /** The products of the payment page on screen, rebuilt on each payment action. */
  val currentProducts = lazy { ArrayList<app.model.PurchaseProduct>() }

  /** The payment channels offered on the payment page (the last loaded channel list); a channel is picked by its code. */
  @Suppress("UNCHECKED_CAST")
  val pendingSkus: List<app.model.PaymentChannel>
    get() = mReaderPaymentDialogViewModel.channelsSubject.value as List<app.model.PaymentChannel>? ?: emptyList()

  /** The user's VIP subscription as last reported (null before the first report). */
  val vipOwner: app.model.UserVipOwner?
    get() = adStatusSubject.value

  /** The purchase token of that subscription; consumedTokens are matched against it. */
  val vipAccountId: String
    get() = vipOwner?.purchaseToken ?: ""

  /** The product picked on the payment page, as the payment handler stores it. */
  var selectedPurchaseProduct: app.model.PurchaseProduct? = null

  // ---- Names under which the reader's actions and callbacks reach the members above. ----

  /** mAuthManager, as a lazy value the sign-in actions read. */
  val authManager = lazy { mAuthManager }

  /** The chapter issue and book report models, as lazy values the report dialogs read. */
  val issueViewModel = lazy { _issueViewModel }

  val reportBookViewModel = lazy { mReportBookViewModel }

  /** VipBaseFragment's VIP info model, as the lazy value the subscription result reads. */
  val vipViewModel = lazy { vipInfoViewModel }

  /** The paragraph comment counts of a chapter (chapter id to counts per paragraph). */
  fun showParagraphComments(pair: Pair<*, *>) = updateParagraphComments(pair)

  /** The launcher that opens a screen and handles its result (ReaderCallbacks). */
  val activityLauncher
    get() = activityResultLauncher

  /** The reward dialog with the given reward, shown or updated. */
  fun showRewardDialog(value: Int) = showOrUpdateRewardDialog(value)

  /** The missions of the rewards page, as last loaded. */
  var restoredSkus: List<app.model.BenefitItem> = emptyList()

  val rewardDialogViewModel
    get() = mRewardDialogViewModel

  val paymentDialogViewModel
    get() = mReaderPaymentDialogViewModel

  /** Whether the book's download work is running (WorkStateObserver sets it). */
  @JvmField
  var hasPendingPurchase = false

  /** The runnable that reports the reading time after five idle minutes (readReportRunnable). */
  @JvmField
  val delayedRunnable: Runnable = readReportRunnable

  /** The catalog position of a chapter (getChapterPosition). */
  fun findChapterPosition(id: Int): Int = getChapterPosition(id)

  /** Whether the catalog has been filled once. */
  var isInitialized = false

  /** Whether the book was subscribed from the reader (the subscribe dialog sets it). */
  @JvmField
  var isBookSubscribed = false

  /** The loading dialog, the page's status views and whether the first chapter is shown. */
  val loadingDialog: LoadingDialog
    get() = mLoadingDialog

  val contentStateHelper: StateHelper
    get() = mStateHelper

  /**
   * Writes go through mReady's observer, so setting true while resumed starts the session.
   */
  var isReady: Boolean
    get() = mReady
    set(value) {
      mReady = value
    }

  /** The fragment's payment state, under the name the chapter-ready callback keeps the shared unlock balance by. */
  val unlockInfo: reader.state.ReaderPaymentData
    get() = paymentState

  /** The status views of the bookmark list and of the catalog (set when the drawer is built). */
  val mBookmarkStateHelper: StateHelper
    get() = bookmarkStateHelper!!

  /**
   * Both throw NullPointerException before onViewCreated has created the status views.
   */
  val mBookIndexStateHelper: StateHelper
    get() = catalogStateHelper!!

  /** The VIP privilege's coin line for the unlock page's auto-subscribe tip ("" when none). */
  var vipPrivilegeText: String = ""
}
