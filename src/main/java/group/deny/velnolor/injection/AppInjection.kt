/*
 * A process-wide service locator. init runs once, guarded by initialized. It fills the
 * DatabaseHolder request metadata, builds one ApiClient and the stores that share it, then
 * resolves the user locale from the cached language. The lateinit stores throw if they are read
 * before init, so init must come first; registerAdmobManager also depends on it. The repository
 * properties build a new wrapper over the shared stores on each read. Many functions below expose
 * the same values under further names, for Java callers as statics and for Kotlin as plain calls.
 */
package group.deny.velnolor.injection

import adprefs.AdsPreferences
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import app.lanvidex.DatabaseHolder
import com.elritix.common.network.ApiClient
import com.elritix.data.AccountDetailProvider
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.ProfileDataRepository
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.ReportRepository
import com.elritix.data.StoreRecommendRepository
import com.elritix.data.SystemRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.VipRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.useraction.UserActionStore
import com.elritix.data.preference.PreferenceDataRepository
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.search.SearchDataSources
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.database.LocalProvider
import group.deny.ad.manager.AdManager
import group.deny.app.util.LocaleUtils
import app.holder.TypedHolder
import app.model.UserInfo
import source.ResponseHandler
import app.analytics.ServiceHolder
import app.analytics.ApiServiceHolder
import app.book.db.AppHelper
import stores.AdsLocalSource
import store.AdsStore
import app.book.db.TaggedHolder
import app.tagged.TaggedDelegate
import userdb.UserActionDatabaseProvider
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone

object AppInjection {

    /**
     * The JvmName keeps this getter's JVM name apart from the explicit getCommentStore function
     * below, which would otherwise clash with it; the other renamed getters work the same way.
     */
    @get:JvmName("commentStore")
    lateinit var commentStore: TaggedHolder
    @get:JvmName("preferenceStore")
    lateinit var preferenceStore: ResponseHandler
    lateinit var systemSettings: TypedHolder
    /**
     * Holds Locale.US until init replaces it with the locale resolved from the cache.
     */
    @JvmField
    var userLocale = Locale.US

    /** userLocale as the date formats read it; init and the locale setter keep it the same. */
    @JvmField
    var currentLocale: Locale = Locale.US
    lateinit var searchSources: SearchDataSources
    lateinit var adConfigStore: ServiceHolder
    lateinit var userActionStore: UserActionStore
    lateinit var adsStore: AdsStore
    /**
     * Set before any store is built, so every later init call returns at once.
     */
    var initialized = false

    /**
     * The CoreStore that most repositories below wrap.
     */
    lateinit var store: CoreStore

    /** The same store under the name the attribution code reads. */
    lateinit var coreStore: CoreStore

    /** The book-set data source (adConfigStore holds the book-set API), under its callers' name. */
    lateinit var bookSetStore: ServiceHolder

    fun init(context: Context) {
        if (!initialized) {
            initialized = true
            // URL-encoding escapes spaces and symbols, e.g. model "X 1" gives "velnolor/Android
            // X+1".
            val userAgent = "velnolor/Android ${URLEncoder.encode(Build.MODEL, "utf-8")}"
            // The per-install id, sent as DatabaseHolder.DEVICE_ID.
            val installId = InstallInfo.getInstallId(context)
            // Computed from userLocale before it is resolved below; DatabaseHolder.LANG is overwritten with the
            // resolved tag at the end of init.
            val lang = languageTag
            val timeZoneId = TimeZone.getDefault().id
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Reads the device's language, not any app override: from API 24 the first entry of
            // the locale list, before that the single locale field.
            val systemLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.get(0).toLanguageTag()
            } else {
                Resources.getSystem().configuration.locale.toLanguageTag()
            }
            // SIM operator, network country, SIM country, roaming flag and system language
            val operatorInfo = manager.simOperator + ";" + manager.networkCountryIso + ";" +
                manager.simCountryIso + ";" + (if (manager.isNetworkRoaming) 1 else 0) + ";" +
                systemLanguage + ";"
            // The app's own package should always resolve; if not, DatabaseHolder.APP_VERSION stays unchanged and init
            // continues.
            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                DatabaseHolder.APP_VERSION = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // The request metadata is filled in before any store is built on the network client.
            DatabaseHolder.UA = userAgent
            DatabaseHolder.DEVICE_ID = installId
            DatabaseHolder.LANG = lang
            DatabaseHolder.TIMEZONE = timeZoneId
            DatabaseHolder.OPERATOR_INFO = operatorInfo
            // One client is shared by every store built below.
            val networkClient = ApiClient()
            store = CoreStore(
                context,
                networkClient
            )
            coreStore = store
            DatabaseHolder.BUILD_CHANNEL = "1"
            commentStore = TaggedHolder(context, networkClient)
            userActionStore = UserActionStore().apply {
                remote = ServiceHolder(
                    networkClient,
                    22
                )
                tagged = TaggedDelegate(
                    UserActionDatabaseProvider(context)
                )
            }
            preferenceStore = ResponseHandler(context, networkClient)
            searchSources = SearchDataSources(context, networkClient)
            adConfigStore = ServiceHolder().apply {
                delegate = ApiServiceHolder(
                    networkClient,
                    18
                )
            }
            bookSetStore = adConfigStore
            systemSettings = TypedHolder(context, networkClient)
            adsStore = AdsStore().apply {
                // A starting value; RepositoryProviderRegisterAdmobAction overwrites it with each
                // value from the stream that registerAdmobManager subscribes to.
                values = 0
                liveData = ApiServiceHolder(
                    networkClient,
                    19
                )
                linkedData = AdsLocalSource().apply {
                    preferences = AdsPreferences(context, 0)
                }
                localProvider = LocalProvider(AppHelper(context, 0))
                // When invoked, cancels the core store's balance refresh.
                refreshCallback = RepositoryProviderInjectAction
            }
            AdManager.adsRepository = AdsDataRepository(adsStore)
            val cache = store.cache
            val cacheLanguage = cache.getLanguage()
            // With no cached language, normalizeLocale gets null; otherwise it gets the parsed
            // cached tag.
            userLocale = if (cacheLanguage.isEmpty()) {
                LocaleUtils.normalizeLocale(null)
            } else {
                LocaleUtils.normalizeLocale(Locale.forLanguageTag(cacheLanguage))
            }
            // Keeps both locale fields equal, as the setter of locale does.
            currentLocale = userLocale
            cache.putString("system:lang", userLocale.toLanguageTag())
            val languageCode = LocaleUtils.getLanguageCode(userLocale)
            cache.putInt(languageCode, "section")
            DatabaseHolder.LANG = userLocale.toLanguageTag()
            // Any exception from setDefault is swallowed, so init still completes.
            try {
                // 设置系统语言
                Locale.setDefault(userLocale)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Must run after init, since it reads store. share() lets the stream be consumed through a
     * single upstream subscription. doOnNext copies each value into adsStore before AdManager's
     * observer receives it.
     */
    fun registerAdmobManager(context: Context) {
        AdManager.initialize(context)
        store.database.observeAdsValue()
            .share()
            .doOnNext { RepositoryProviderRegisterAdmobAction(it) }
            .toObservable()
            .subscribe(AdManager.adsConfigObserver)
        // Cleared only after the subscription is in place.
        AdManager.registerPending = false
    }

    @get:JvmName("languageTag")
    val languageTag: String
        get() {
            // When the language is "in", the first "in" in the tag becomes "id", so "in-ID"
            // becomes "id-ID"; every other tag is returned unchanged.
            return if (userLocale.language == "in") {
                userLocale.toLanguageTag().replaceFirst("in", "id")
            } else {
                userLocale.toLanguageTag()
            }
        }

    /**
     * Returns the store's userId; hasCache treats any value above 0 as a logged-in user.
     */
    @get:JvmName("cacheSize")
    val cacheSize: Int
        get() = store.userId

    val hasCache: Boolean
        get() = store.userId > 0

    @get:JvmName("apiClient")
    val apiClient: UserInfo?
        get() = store.user

    /**
     * Each read constructs a new repository over the shared store; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    val authStore: AuthDataRepository
        get() = AuthDataRepository(store)

    @get:JvmName("userStore")
    val userStore: ProfileDataRepository
        get() = ProfileDataRepository(store)

    @get:JvmName("libraryStore")
    val libraryStore: BookDataRepository
        get() = BookDataRepository(store)

    @get:JvmName("readStore")
    val readStore: BookShelfDataRepository
        get() = BookShelfDataRepository(store)

    @JvmStatic
    val commentRepository: CommentDataRepository
        get() = CommentDataRepository(commentStore)

    @get:JvmName("coinStore")
    val coinStore: AccountDetailProvider
        get() = AccountDetailProvider(store)
    
    @get:JvmName("taskStore")
    val taskStore: UserDataRepository
        get() = UserDataRepository(store)
    
    @JvmStatic
    val browseStore: BenefitsRepository
        get() = BenefitsRepository(store)
    
    val searchRepository: SearchDataRepository
        get() = SearchDataRepository(searchSources)
    
    val preferenceRepository: PreferenceDataRepository
        get() = PreferenceDataRepository(this.preferenceStore)
    
    @get:JvmName("shelfStore")
    val shelfStore: SystemRepository
        get() = SystemRepository(store)
    
    /**
     * The same repository type as userStore, as a separate instance for each read.
     */
    @JvmStatic
    val historyStore: ProfileDataRepository
        get() = ProfileDataRepository(store)
    
    @JvmStatic
    val followStore: ReportRepository
        get() = ReportRepository(store)
    
    @JvmStatic
    val rankStore: StoreRecommendRepository
        get() = StoreRecommendRepository(store)
    
    @JvmStatic
    val vipStore: RecommendDataRepository
        get() = RecommendDataRepository(store)

    @JvmStatic
    val walletStore: VipRepository
        get() = VipRepository(store)
    
    @JvmStatic
    val settingsStore: PurchaseDataRepository
        get() = PurchaseDataRepository(store)

    // The call forms the rest of the app uses: Java reads these as statics, Kotlin as functions.
    @JvmStatic fun getCommentStore() = commentStore
    // The preference repository over that store, as the preference screen reads it.
    @JvmStatic fun getPreferenceStore() = preferenceRepository
    @JvmStatic fun getSearchStore() = searchRepository
    /**
     * Renamed so this getter does not clash with getSearchStore above.
     */
    @get:JvmName("searchStore")
    val searchStore: SearchDataRepository
        get() = searchRepository
    @JvmStatic fun getLanguageTag() = languageTag
    @JvmStatic fun getCacheSize() = cacheSize
    @JvmStatic fun getApiClient() = apiClient
    @JvmStatic fun getUserStore() = userStore
    @JvmStatic fun getLibraryStore() = libraryStore
    @JvmStatic fun getReadStore() = readStore
    @JvmStatic fun getCoinStore() = coinStore
    @JvmStatic fun getTaskStore() = taskStore
    @JvmStatic fun getShelfStore() = shelfStore
    @JvmStatic fun hasCache() = hasCache

    // The same values under the names other callers give them: the logged-in user's id (0 when
    // logged out), whether one is logged in, the user, the locale and its language tag.
    @JvmStatic fun getUserId() = cacheSize
    fun userId() = cacheSize
    fun currentUserId() = cacheSize
    fun isLogin() = cacheSize
    fun isLoggedIn() = hasCache
    fun currentUser(): UserInfo? = store.user
    fun getCurrentLocale(): Locale = userLocale
    fun currentLanguage() = languageTag
    /**
     * Renamed because languageTag() would otherwise clash with the property getter, whose JVM name
     * is also languageTag.
     */
    @JvmName("currentLanguageTag") fun languageTag() = languageTag
    /**
     * The setter changes only the two locale fields; the default Locale, DatabaseHolder.LANG and
     * the cached tag keep the values init gave them.
     */
    var locale: Locale
        get() = userLocale
        set(value) {
            userLocale = value
            currentLocale = value
        }

    // The repositories under the names the reader, the detail screens and the workers use.
    @JvmStatic fun getRepositoryShield() = taskStore
    @JvmStatic fun getBookshelfRepository() = readStore
    @JvmStatic fun getBookRepository() = libraryStore
    @JvmStatic fun getDataRepository() = libraryStore
    @JvmStatic fun getDiscountRepository() = shelfStore
    @JvmStatic fun getFollowRepository() = followStore
    @JvmStatic fun getBenefitsRepository() = browseStore
    @JvmStatic fun getVipRepository() = walletStore
    @JvmStatic fun getUserRepository() = walletStore
    @JvmStatic fun getBookStore() = coinStore
    @JvmStatic fun userRepository() = taskStore
    @JvmStatic fun extGetCacheSize() = cacheSize
    @JvmStatic fun extGetLibraryStore() = libraryStore
    @JvmStatic fun extGetBrowseStore() = browseStore
    @JvmStatic fun extGetPreferenceStore() = preferenceRepository
    @JvmStatic fun extGetTaskStore() = taskStore

    /** The reader offers the batch download (subscription) list only to a signed-in user. */
    @JvmStatic fun isDownloadListEnabled() = hasCache

    /** Throws when init has not run yet, so no store is read before it exists. */
    @JvmStatic fun ensureInitialized() {
        // check throws IllegalStateException with this message.
        check(initialized) { "AppInjection.init has not run" }
    }

    /** ensureInitialized under the name the main view model calls before it reads the stores. */
    @JvmStatic fun init() = ensureInitialized()
}
