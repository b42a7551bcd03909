/*
 * Decides whether to show a configured action dialog for the page named in its "page" argument,
 * using the pop configuration held in the application's appStore. On create it uses the cached
 * configuration while it is unexpired and its popCount matches AppInjection.getCacheSize();
 * otherwise it enqueues ActionDialogWorker and reads appStore again once the work finishes.
 * Runtime pops are fetched through the repository and come back through viewModel.subject, which
 * onAttach subscribes to before onCreate starts loading. tryTriggerDialog checks the time window
 * and the stored show time; showDialog then builds the dialog by showType, shows it, logs the
 * event and records the show time.
 */
package com.velnolor.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velnolor.app.ui.main.AppViewModelFactory
import com.velnolor.app.UserActionViewModel as ActionDialogViewModel
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.velnolor.app.actiondialog.ActionDialogWorker
import com.velnolor.app.view.actiondialog.ActionDialog2
import com.velnolor.app.view.actiondialog.ActionDialogView
import com.velnolor.app.view.actiondialog.ConfigurableActionDialog
import com.velnolor.app.view.actiondialog.DialogType6
import com.velnolor.app.view.actiondialog.ExitActionDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.DialogActionBinding
import group.deny.app.analytics.SensorsAnalytics
import group.deny.velnolor.injection.AppInjection
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import app.userdialog.UserActionDialogData
import app.userdialog.UserActionPop
import app.userdialog.UserActionPopActionDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Only exit-family trigger conditions make tryTriggerDialog return true, so callers can treat true
 * as "back press consumed".
 */
@SensorsDataIgnoreTrackAppViewScreen
class ActionDialogDelegateFragment : Fragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel by viewModels<ActionDialogViewModel> { AppViewModelFactory }

    val disposables by lazy { CompositeDisposable() }

    @JvmField
    var page = ""

    /**
     * Lazy, so requireContext() runs only on first use, after the fragment is attached.
     */
    val app: VelnoLorApplication by lazy {
        requireContext().applicationContext as VelnoLorApplication
    }

    /**
     * isApp checks the "APP" pops instead of this fragment's page. The method returns false when
     * the page is empty, there is no store or pop, or the page is "reader" and the call is not
     * from unlock.
     */
    fun tryShowExitDialog(isApp: Boolean, fromUnlock: Boolean): Boolean {
        val page = if (isApp) "APP" else page
        val appStore = app.appStore
        val pop = appStore?.pops?.get(page)
        if (page.isEmpty() || appStore == null || pop == null || (!fromUnlock && page == "reader")) {
            return false
        }
        val canShow = tryTriggerDialog(page, pop, if (fromUnlock) "exit_from_unlock" else "exit")
        return canShow
    }

    /**
     * 请求弹窗配置,如果配置失效/更变则重新请求数据
     */
    fun loadDialogConfig(currentPage: String) {
        // 缓存
        val appStore = app.appStore
        if (appStore != null) {
            // expireTime is in seconds: an expireTime of 1700000000 stays valid while
            // currentTimeMillis is below 1700000000000.
            if (appStore.expireTime * 1000L > System.currentTimeMillis() && appStore.popCount == AppInjection.getCacheSize()) {
                showDialogForPage(currentPage, appStore)
                return
            }
        }
        // 请求
        val request = OneTimeWorkRequest.from(ActionDialogWorker::class.java)
        WorkManager.getInstance(requireContext().applicationContext).enqueue(request)
        // Observing with this fragment as the lifecycle owner stops the callback once the fragment
        // is destroyed. isFinished also covers failed and cancelled work, so whatever is in
        // appStore afterwards is used.
        WorkManager.getInstance(requireContext().applicationContext)
            .getWorkInfoByIdLiveData(request.id)
            .observe(this) { workInfo ->
                if (workInfo != null && workInfo.state.isFinished) {
                    val appStore = app.appStore
                    if (appStore != null) {
                        showDialogForPage(currentPage, appStore)
                    }
                }
            }
    }

    /**
     * Pages without a pop entry show nothing. "APP" uses the "foreground" condition and other
     * pages use "enter".
     */
    fun showDialogForPage(currentPage: String, appStore: UserActionDialogData) {
        val pop = appStore.pops[currentPage] ?: return
        if (pop.runtime) {
            // Page pops that are decided at runtime are fetched and delivered through the subject
            val disposable = viewModel.repository.requestPageData(currentPage)
                .doOnSuccess { params -> viewModel.subject.onNext(PageData(currentPage, params)) }
                .subscribe()
            viewModel.disposables.add(disposable)
        } else if (currentPage == "APP") {
            //进入app选择弹窗
            tryTriggerDialog(currentPage, pop, "foreground")
        } else {
            tryTriggerDialog(currentPage, pop, "enter")
        }
    }

    fun tryTriggerDialog(page: String, appStore: UserActionPop, triggerCond: String): Boolean {
        val detail = appStore.actions[triggerCond] ?: return false
        // 时间判定
        val now = System.currentTimeMillis()
        // startTime and endTime are seconds; a dialog is considered only while now lies after
        // startTime and before endTime.
        if (now > detail.startTime * 1000L && now < detail.endTime * 1000L) {
            // blockingGet waits for the stored show time on the calling thread. showTime is in
            // seconds, and 0 or less means the dialog was never shown.
            val showTime =
                viewModel.repository.getActionShowTime(detail.id).subscribeOn(Schedulers.io()).blockingGet().showTime
            when (detail.isLoop) {
                2 -> {
                    // For a loop dialog with loopTime 3600 that was last shown 1800 s ago, now
                    // minus showTime*1000 is 1800000, which is not above 3600000, so it returns
                    // false.
                    if ((showTime <= 0 || (now - showTime * 1000L) > detail.loopTime * 1000L)) {
                        showDialog(page, detail, triggerCond)
                    } else {
                        return false
                    }
                }
                1 -> {
                    // isLoop 1 shows the dialog only once, and any other isLoop value never shows
                    // it.
                    if (showTime <= 0) {
                        showDialog(page, detail, triggerCond)
                    } else {
                        return false
                    }
                }
                else -> return false
            }
            // "enter", "foreground" and "exit_from_unlock" still return false after showing.
            when (triggerCond) {
                "exit", "exit_from_free", "exit_from_vip" -> return true
            }
        }
        return false
    }

    fun showDialog(page: String, detail: UserActionPopActionDetail, triggerCond: String) {
        val dialogProvider = requireActivity()
        // showType 1 to 3 map to ConfigurableActionDialog variants 0 to 2. Unknown types give null
        // and show nothing.
        val dialog: ActionDialogView? = when (detail.showType) {
            1 -> {
                ConfigurableActionDialog(dialogProvider, 0)
            }
            2 -> {
                ConfigurableActionDialog(dialogProvider, 1)
            }
            3 -> {
                ConfigurableActionDialog(dialogProvider, 2)
            }
            4 -> {
                ExitActionDialog(dialogProvider).apply {
                    this.idList = ArrayList<Any?>()
                }
            }
            5 -> {
                ActionDialog2(dialogProvider).apply {
                    this.binding =
                        DialogActionBinding.bind(
                            LayoutInflater.from(context)
                                .inflate(R.layout.dialog_user_action_type5, null, false)
                        )
                    this.page = ""
                }
            }
            6 -> {
                DialogType6()
            }
            else -> null
        }
        val id = detail.id
        dialog?.apply {
            setPage(page)
            setLeftClickListener(
                DialogClickListener(
                    triggerCond,
                    0,
                    page,
                    this@ActionDialogDelegateFragment
                )
            )
            bind(detail)
            setRightClickListener(DialogClickListener(this@ActionDialogDelegateFragment, detail, this))
            if (this is DialogFragment) {
                // DialogFragment variants go through childFragmentManager, and the others show
                // themselves. Both log the same event with the page and action id.
                show(this@ActionDialogDelegateFragment.childFragmentManager, DialogType6::class.java.simpleName)
                val bundle1 = bundleOf("position" to page, "event_id" to (id).toString())
                SensorsAnalytics.mFbLogger.logEvent("event_dialog_show", bundle1)

            } else {
                show()
                val bundle1 = bundleOf("position" to page, "event_id" to (id).toString())
                SensorsAnalytics.mFbLogger.logEvent("event_dialog_show", bundle1)
            }
        }
        // The show time is saved on the io scheduler whether or not a dialog was built, so later
        // isLoop checks see this call.
        val disposable = Completable.fromAction { viewModel.repository.saveActionShowTime(id) }
            .subscribeOn(Schedulers.io())
            .subscribe()
        viewModel.disposables.add(disposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This subscription is made in onAttach, before onCreate calls loadDialogConfig, so
        // runtime data emitted during loading is not missed.
        disposables.add(viewModel.subject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { data ->
            val page = data.page
            val newPop = app.appStore?.pops?.get(page)
            app.appStore
                ?.pops?.put(page, UserActionPop(newPop?.runtime ?: true, data.params))
            val pop = app.appStore?.pops?.get(page)
            if (pop != null) {
                if (page == "APP") {
                    //进入app选择弹窗
                    tryTriggerDialog(page, pop, "foreground")
                } else {
                    tryTriggerDialog(page, pop, "enter")
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment survives activity recreation, so onCreate and the config load are
        // not repeated then.
        retainInstance = true
        page = arguments?.getString("page") ?: ""
        loadDialogConfig(page)
    }

    override fun onDestroy() {
        // dispose makes the container reject later adds, whereas clear in onDetach keeps it usable
        // for the new subscription added on re-attach.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDetach() {
        disposables.clear()
        super.onDetach()
    }

}
