/*
 * Hosts a WebView page whose URL and title-bar flag come from the fragment arguments, loading it
 * at the end of onViewCreated after both web clients are set. Pages on the app's own host get
 * JavaScript, DOM storage, the AndroidProxy bridge, extra query parameters and headers, while
 * other hosts load as given. Links the page follows are intercepted: non-http schemes go to a
 * browser selector, and http links open in ExternalWebActivity after the user confirms. Local
 * broadcasts reload the page, and file-picker and payment results come back through
 * onActivityResult. onCreate must run first, since it fills mUrl and title, which the view setup
 * and callbacks read.
 */
package com.velnolor.app.ui.web

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webbridge.OfflineWebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.WebViewBinding
import app.webbridge.JsBridge
import app.webbridge.WebCallbackSender
import group.deny.app.util.AndroidBug5497Workaround
import group.deny.velnolor.injection.AppInjection
import app.lanvidex.DatabaseHolder
import org.json.JSONObject
import app.ui.layout.StatusLayoutController
import java.io.FileOutputStream

@SensorsDataIgnoreTrackAppViewScreen
class ExternalWebFragment : BaseBindingFragment<WebViewBinding>() {
  companion object {
    // Read by the Java listeners (a class-init read there); always 0.
    const val requestCode = 0
    /**
     * Ties the startActivityForResult in onShowFileChooser to the file-picker branch of
     * onActivityResult.
     */
    private const val REQUEST_FILE_PICKER = 1001

    private val vcoWhiteList = setOf(
      ".reader-one.example",
      ".reader-two.example",
      ".reader-three.example",
      ".reader-four.example",
      ".reader-five.example",
      ".paypal.com",
      ".shareitpay.in",
      ".payermax.com",
      ".dlocal.com",
      ".paypalobjects.com",
      ".recaptcha.net",
      ".com.my",
      ".boost-my.com",
      ".online-metrix.net",
      ".grab.com",
      ".gcash.com",
      ".gcsh.app",
      ".dragonpay.ph",
      ".azurewebsites.net",
      ".paymaya.com",
      ".mcpayment.net",
      ".dana.id",
      ".reader-six.example"
    )
  }

  /**
   * Set from the "url" argument in onCreate, defaulting to empty; being lateinit, the arguments
   * must be present before onViewCreated reads it.
   */
  private lateinit var mUrl: String

  /**
   * From the "show_title_bar" argument; it sets header visibility, and when false it lets page
   * titles and icons update the title and toolbar logo.
   */
  private var showTitleBar = false

  /**
   * The WebView's pending file-chooser callback, held from onShowFileChooser until
   * onActivityResult answers it once and clears it.
   */
  private var filePathCallback: ValueCallback<Array<Uri>>? = null

  /**
   * Sends events to the page script; it is created in onViewCreated, so the menu and back
   * callbacks need the view to exist.
   */
  private lateinit var mDelegate: WebCallbackSender

  /**
   * Keyboard helper attached in onResume, detached in onPause and released in onDestroyView.
   */
  private lateinit var mBugFixed: AndroidBug5497Workaround

  private var statusLayoutPresenter: StatusLayoutController? = null

  /**
   * Starts as the app label from onCreate and is replaced by page titles under the rules in
   * onPageFinished, onReceivedTitle and onReceivedIcon.
   */
  private lateinit var title: String

  /**
   * Set only while a report snapshot is handed to WebReportDialog, then cleared.
   */
  private var photoFilePath: String? = null

  private val viewModel: ExternalWebViewModel by activityViewModels()

  /**
   * Reloads only while the fragment is visible, whereas the login and purchase receivers reload in
   * every case.
   */
  private val refreshReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      if (isVisible) {
        binding.webView.reload()
      }
    }
  }

  private val loginReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      binding.webView.reload()
    }
  }

  private val purchaseReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      binding.webView.reload()
    }
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): WebViewBinding = WebViewBinding.bind(
    inflater.inflate(R.layout.external_web_frag, container, false)
  )

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Code 100 with RESULT_OK reloads, 2020 is forwarded to the child tagged
    // PaymentDialogFragment, and REQUEST_FILE_PICKER answers the WebView file chooser.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      binding.webView.reload()
    } else if (requestCode == 2020) {
      childFragmentManager.findFragmentByTag("PaymentDialogFragment")?.onActivityResult(
        requestCode,
        resultCode,
        data
      )
    } else if (requestCode == REQUEST_FILE_PICKER) {
      // Stays null when no data comes back, as on cancel, and null is still delivered so the
      // chooser gets its answer.
      var results: Array<Uri>? = null
      data?.let {
        val dataString = it.dataString
        val clipData = it.clipData

        if (clipData != null) {
          results = Array(clipData.itemCount) { i ->
            clipData.getItemAt(i).uri
          }
        }

        // A data string replaces the clip list: if three files fill results and the intent also
        // carries a data URI, only that one URI is kept.
        if (dataString != null) {
          results = arrayOf(Uri.parse(dataString))
        }
      }
      filePathCallback?.onReceiveValue(results)
      // Cleared so a later result cannot reach a callback the WebView has already been given.
      filePathCallback = null
    }
  }

  /**
   * Item clicks forward the item's "action" string to the page as an event, and selections map an
   * actionId to a local action.
   */
  fun createMenuDialog(): MenuDialog {
    val dialog = MenuDialog()
    dialog.onItemClickListener = { data ->
      data.getString("action")?.also {
        mDelegate.sendEvent(it, JSONObject())
      }
      dialog.dismiss()
    }
    dialog.onSelectListener = { bundle ->
      // MenuDialog's actionId: 0 report, 1 share, 2 copy, 3 refresh, 4 cancel.
      when (arrayOf(Action.REPORT, null, null, Action.REFRESH, null)[bundle.getInt("actionId")]) {
        Action.REFRESH -> {
          // Progress is reset and shown before the reload, so the bar starts again from 0.
          binding.webProgress.progress = 0
          binding.webProgress.isVisible = true
          binding.webView.reload()
        }
        Action.BACK -> {
          binding.webView.goBack()
        }
        Action.FORWARD -> {
          binding.webView.goForward()
        }
        Action.REPORT -> {
          // The drawing cache supplies a bitmap of the current WebView contents, which is saved as
          // a JPEG at quality 70 in the cache directory.
          binding.webView.isDrawingCacheEnabled = true
          val bitmap = binding.webView.drawingCache
          try {
            val filePath = requireActivity().cacheDir.toString() + "/webview_snapshot.jpg"
            val fileOutputStream = FileOutputStream(filePath)
            fileOutputStream.use {
              bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
              bitmap.recycle()
            }
          } catch (e: Exception) {
            e.printStackTrace()
          } finally {
            bitmap.recycle()
            binding.webView.isDrawingCacheEnabled = false
            binding.webView.destroyDrawingCache()
            // Set in finally, so the path is passed on whether or not the write succeeded.
            photoFilePath = requireActivity().cacheDir.toString() + "/webview_snapshot.jpg"
          }
          val webUrl = binding.webView.url
          val photoFile = photoFilePath
          val reportDialog = WebReportDialog()
          reportDialog.arguments = Bundle().apply {
            putString("web_url", webUrl)
            putString("photo_file", photoFile)
          }
          reportDialog.show(childFragmentManager, null)
          photoFilePath = null
        }
        else -> {
        }
      }
    }
    return dialog
  }

  /**
   * Compares case-insensitively against the bare app host or any subdomain; for example
   * "m.reader-app.example" matches and "reader-app.example.net" does not.
   */
  private fun isAppHost(host: String?): Boolean {
    if (host == null) return false
    return host.equals("reader-app.example", true) ||
      host.endsWith(".reader-app.example", true)
  }

  /**
   * A URL with no host, such as an empty string, is not loaded at all.
   */
  private fun loadUrl(url: String) {
    val host = Uri.parse(url).host
    if (host != null) {
      if (isAppHost(host)) {
        // App-host URLs get user_id and lang query parameters appended and are sent with channel
        // and version headers.
        val targetUrl = Uri.parse(url).buildUpon()
          .appendQueryParameter("user_id", AppInjection.getCacheSize().toString())
          .appendQueryParameter("lang", AppInjection.getLanguageTag())
          .build()
        binding.webView.loadUrl(
          targetUrl.toString(),
          mapOf(
            "X-App-Channel" to DatabaseHolder.BUILD_CHANNEL,
            "X-App-Version" to DatabaseHolder.APP_VERSION
          )
        )
      } else {
        binding.webView.loadUrl(url)
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Created first because the JavaScript setup below and the page callbacks use it.
    mDelegate = WebCallbackSender(binding.webView)

    // All three receivers are registered here and unregistered in onDestroyView, which ties them
    // to the view's lifetime.
    LocalBroadcastManager.getInstance(requireContext())
      .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))

    LocalBroadcastManager.getInstance(requireContext())
      .registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))

    LocalBroadcastManager.getInstance(requireContext())
      .registerReceiver(
        purchaseReceiver,
        IntentFilter("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS")
      )

    // 解决键盘遮挡view中的输入框，且全屏
    mBugFixed = AndroidBug5497Workaround(requireActivity())

    // Only app-host pages get these settings and the bridge; other pages keep the WebView
    // defaults, under which JavaScript is off.
    if (isAppHost(Uri.parse(mUrl).host)) {
      mDelegate.viewRef.get()?.settings?.javaScriptEnabled = true

      binding.webView.settings.apply {
        javaScriptEnabled = true
        cacheMode = WebSettings.LOAD_DEFAULT
        displayZoomControls = false
        builtInZoomControls = false
        domStorageEnabled = true
        userAgentString = "ReaderApp/Android"
        setSupportZoom(false)
        mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
      }

      binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
      binding.webView.removeJavascriptInterface("accessibility")
      binding.webView.removeJavascriptInterface("accessibilityTraversal")

      // The bridge's calls reach this helper, which holds the fragment, for example for source.
      val jsonHelper = WebJsonHelper(this)

      mDelegate.viewRef.get()?.let { webView ->
        webView.addJavascriptInterface(
          JsBridge(webView.context).also {
            it.host = jsonHelper
          },
          "AndroidProxy"
        )
      }
    }

    binding.header.isVisible = showTitleBar

    // The status layout follows the view lifecycle, and its retry action reloads the WebView.
    statusLayoutPresenter = StatusLayoutController(binding.statusLayout).apply {
      val owner = this@ExternalWebFragment.viewLifecycleOwner
      lifecycleOwner = owner
      owner.lifecycle.addObserver(this)
      showErrorWithRetry(getString(R.string.something_went_wrong)) {
        reload()
      }
    }

    binding.toolbar
      .inflateMenu(R.menu.web_menu)

    // Only menu_more acts, by showing the menu dialog, and returning true marks every item click
    // as handled.
    binding.toolbar.setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.menu_more -> createMenuDialog()
          .show(
            parentFragmentManager,
            null
          )
        else -> {
        }
      }
      true
    }

    // The navigation icon reloads the page rather than going back.
    binding.toolbar.setNavigationOnClickListener {
      reload()
    }

    CookieManager.getInstance().setAcceptCookie(true)

    // Cookies are accepted, but third-party cookies are refused for this WebView.
    CookieManager.getInstance()
      .setAcceptThirdPartyCookies(binding.webView, false)

    // The offline H5 packages answer the whitelisted hosts' files (OfflineWebViewClient).
    binding.webView.webViewClient = object : OfflineWebViewClient() {

      // The status layout follows the page: a started load shows loading, the first visible commit
      // shows content, and a load error shows the error view.
      override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?
      ) {
        statusLayoutPresenter?.showLoading()
      }

      override fun onPageCommitVisible(
        view: WebView?,
        url: String?
      ) {
        statusLayoutPresenter?.showContent()
      }

      override fun onPageFinished(
        view: WebView,
        url: String
      ) {
        // The page title replaces title only while title is empty or about:blank, and only when
        // the page has a non-empty title.
        if (title == "" || title == "about:blank") {
          title =
            if (!TextUtils.isEmpty(view.title)) view.title.orEmpty() else title
        }

        // Tells the page script that it is ready after each load finishes.
        mDelegate.eventOnReady()
      }

      override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
      ) {
        // Any SSL error cancels the load.
        handler?.cancel()
      }

      override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
      ) {
        statusLayoutPresenter?.showError()
      }

      override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
      ): Boolean {
        // Returning false leaves a renderer crash to the system's default handling, which ends the
        // app process.
        return false
      }

      override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
      ) {
      }

      // Every path returns true, so the WebView never follows a link by itself.
      override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
      ): Boolean {
        super.shouldOverrideUrlLoading(view, request)

        if (request?.url != null) {
          val target = request.url

          // Non-http schemes go to a browser-selector activity with the URI as data, and NEW_TASK
          // lets startActivity run from whichever context is found.
          if (
            !target.toString().startsWith("http", true) &&
            !target.toString().startsWith("https", true)
          ) {
            (view?.context ?: requireContext()).startActivity(
              Intent
                .makeMainSelectorActivity(
                  Intent.ACTION_MAIN,
                  Intent.CATEGORY_APP_BROWSER
                )
                .apply {
                  data = target
                  flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )

            return true
          }

          // http(s) links are shown in a confirm dialog; OK opens them in ExternalWebActivity, and
          // cancel leaves the page where it is.
          val openAction = ShouldOverrideUrlLoadingAction(
            this@ExternalWebFragment,
            target.toString()
          )

          AlertDialog.Builder(requireContext())
            .setMessage(target.toString())
            .setPositiveButton(android.R.string.ok) { _, _ ->
              openAction()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        }

        return true
      }

      override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
      ) {
        super.doUpdateVisitedHistory(view, url, isReload)
      }
    }

    binding.webView.webChromeClient = object : WebChromeClient() {

      // Stores the callback for onActivityResult and opens a picker for any openable file;
      // returning true tells the WebView that the callback will be called.
      override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
      ): Boolean {
        this@ExternalWebFragment.filePathCallback = filePathCallback

        startActivityForResult(
          createFileChooseIntent(),
          REQUEST_FILE_PICKER
        )

        return true
      }

      override fun onReceivedTitle(
        view: WebView?,
        title: String?
      ) {
        // With the header hidden, title is replaced only if it ends in ".com", ignoring case; for
        // example "shop.com" becomes the page title, while "Home" stays.
        if (!showTitleBar) {
          if (this@ExternalWebFragment.title.endsWith(".com", true)) {
            this@ExternalWebFragment.title = title.orEmpty()
          }
        }

        super.onReceivedTitle(view, title)
      }

      override fun onProgressChanged(
        view: WebView,
        newProgress: Int
      ) {
        // At 100 the refresh spinner and the bar are hidden; below 100 the bar is shown and set,
        // and runCatching keeps a failing set from stopping the callback.
        if (newProgress == 100) {
          binding.webRefreshLayout.isRefreshing = false
          binding.webProgress.isVisible = false
        } else {
          if (!binding.webProgress.isVisible) {
            binding.webProgress.isVisible = true
          }

          runCatching {
            binding.webProgress.progress = newProgress
          }
        }

        super.onProgressChanged(view, newProgress)
      }

      override fun onReceivedIcon(
        webView: WebView?,
        icon: Bitmap?
      ) {
        // The favicon becomes the toolbar logo only when the header is hidden, but the title is
        // taken from the page whenever the page has one.
        if (!showTitleBar && icon != null) {
          binding.toolbar.logo = icon.toDrawable(
            resources
          )
        }

        if (!TextUtils.isEmpty(webView?.title)) {
          title = webView?.title.orEmpty()
        }
      }
    }

    // Pull-to-refresh is disabled, so the listener below runs only if something enables it again.
    binding.webRefreshLayout.isEnabled = false

    binding.webRefreshLayout.setOnRefreshListener {
      reload()
    }

    // Loaded last, after both clients are set, so the first page's callbacks reach them.
    loadUrl(mUrl)
  }

  /**
   * Deals with the back button
   */
  inner class BackPressedCallback : OnBackPressedCallback(true) {
    /**
     * Every back press goes to the page as an event; the callback is always enabled, so the system
     * back action is not taken while it is registered.
     */
    override fun handleOnBackPressed() {
      mDelegate.eventOnBackPressed()
    }
  }

  fun reload() {
    binding.webView.reload()
  }

  /**
   * Releases the keyboard helper and destroys the WebView before the base class tears down the
   * view, then unregisters the three receivers.
   */
  override fun onDestroyView() {
    mBugFixed.release()
    binding.webView.destroy()

    super.onDestroyView()

    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
  }

  override fun onPause() {
    super.onPause()

    // The keyboard helper and the WebView pause with the fragment and resume with it in onResume.
    mBugFixed.detach()

    binding.webView.onPause()
  }

  override fun onResume() {
    super.onResume()

    mBugFixed.attach()

    binding.webView.onResume()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Lays content out behind a transparent status bar.
    activity?.also {
      it.window.decorView.systemUiVisibility = it.window.decorView.systemUiVisibility.or(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      )

      it.window.statusBarColor = Color.TRANSPARENT
    }

    arguments?.let {
      mUrl = it.getString("url", "")
      showTitleBar = it.getBoolean("show_title_bar")
    }

    // Registered with this fragment as lifecycle owner, so it is active only while the fragment is
    // started.
    activity?.onBackPressedDispatcher
      ?.addCallback(this, BackPressedCallback())

    // Looks up the app label, and any exception leaves title empty, which onPageFinished then
    // fills from the page.
    title = (
      requireContext().applicationContext?.let { context ->
        try {
          context.packageManager.run {
            getApplicationInfo(
              context.packageName,
              PackageManager.GET_META_DATA
            ).loadLabel(this)
          }
        } catch (e: Exception) {
          e.printStackTrace()

          ""
        }
      } ?: ""
      ).toString()
  }

  /**
   * 创建选择文件Intent
   */
  private fun createFileChooseIntent(): Intent {
    return Intent(Intent.ACTION_GET_CONTENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      // Accepts any MIME type, and since EXTRA_ALLOW_MULTIPLE is not set, the picker returns one
      // item.
      type = "*/*"
    }
  }

  @JvmField
  val extraHeaders: MutableMap<String, String> = mutableMapOf()

  /**
   * Read once when first used, and "0" when the argument is missing.
   */
  private val _source: String by lazy {
    arguments?.getString("source_book_id") ?: "0"
  }

  // The book the page was opened from, as the JS bridge reports it with a purchase.
  val source: String
    get() = _source

  private val _fromFeedBack: Boolean by lazy {
    arguments?.getBoolean("from_feed_back") ?: false
  }
}
