package com.velnolor.app.ui.message

import androidx.lifecycle.ViewModel
import app.framework.common.ui.reader_group.ParamHolder
import app.framework.common.ui.reader_group.provideDelegate
import app.model.DLMessageData
import app.model.Message2
import ic.FeedRepository
import resource.Resource as ResponseResult
import resource.Resource.Companion.error as fillErrorToUi
import resource.Resource.Companion.end as more
import resource.Resource.Companion.loading as skeleton
import resource.Resource.Companion.success
import app.util.ModelMappersKt
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Loads pages of one messageType, starting at page 0, and publishes results through the subjects
 * below.
 */
class NotificationViewModel(
    repository: UserDataRepository,
    private val messageType: Int
) : ViewModel() {

    private val repository: FeedRepository = repository

    // Disposed by the shared Java result handler too.
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * These publish subjects deliver only to observers already subscribed. The two behavior
     * subjects replay their latest value to new observers.
     */
    val listSubject = PublishSubject.create<ResponseResult<DLMessageData>>()
    val moreListSubject = PublishSubject.create<ResponseResult<DLMessageData>>()
    val deleteResultSubject = PublishSubject.create<Message2>()
    val deletedIdsSubject = PublishSubject.create<IntArray>()

    val unReadCountSubject = BehaviorSubject.create<Int>()
    val readStateSubject = BehaviorSubject.create<Int>()


    var unReadCount: Int by ParamHolder(1, 0, this)

    // The notification screen's names for the streams above: the unread count of this type, the
    // id of a message just read (0: all of them), the first page and later pages, a failed
    // action's message, and the ids just deleted.
    @get:JvmName("unreadCountSubject")
    val unreadCount: BehaviorSubject<Int> get() = readStateSubject
    val refreshId: BehaviorSubject<Int> get() = unReadCountSubject
    val messagesResource: PublishSubject<ResponseResult<DLMessageData>> get() = listSubject
    val moreMessagesResource: PublishSubject<ResponseResult<DLMessageData>> get() = moreListSubject
    val msgSystem: PublishSubject<Message2> get() = deleteResultSubject
    val deleted: PublishSubject<IntArray> get() = deletedIdsSubject

    /** The messages listed so far; the screen clears it before a full reload. */
    val mailboxList = mutableListOf<Any>()

    fun getUnreadCount(): Int = unReadCount

    // The names the shared Java handlers call: a full reload and the next page from an offset.
    fun requestNotifications(showLoading: Boolean) = requestMessageList(showLoading)

    fun loadMore(offset: Int) = requestMoreMessage(offset)

    fun refreshAll(isManual: Boolean) = requestMessageList(isManual)

    /** Marks every message of [type] read; 0 on refreshId redraws the whole list. */
    fun allReadMessage(type: Int) {
        val disposable = (repository.allReadDLMessageList(type) as io.reactivex.Single<*>).subscribe({
            NotificationViewModelAllReadMessage1(this)(it as Message2)
        }, { error: Throwable ->
            val resolved = ModelMappersKt.toResolvedError(error)
            deleteResultSubject.onNext(Message2(resolved.code, resolved.desc))
        })
        disposables.add(disposable)
    }

    /** Deletes the given messages; an unread one (readStatus 0) also lowers the unread count; the answer is shown. */
    fun delMessage(messageArr: IntArray, readStatus: Int) {
        val disposable = (repository.batchDeleteDLMessageList(messageArr) as io.reactivex.Single<*>).subscribe({
            NotificationViewModelDelMessageSubscribe1(readStatus, this, messageArr)(it as Message2)
        }, { error: Throwable -> NotificationViewModelDelMessageSubscribe2(this)(error) })
        disposables.add(disposable)
    }

    init {
        requestMessageList(true)
    }

    /**
     * Disposing pending requests stops them from emitting after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun batchReadMessage(messageArr: IntArray) {
        val disposable = repository.batchReadDLMessageList(messageArr).doOnSuccess {
            unReadCountSubject.onNext(messageArr[0])
            unReadCount -= 1
        }.subscribe()
        disposables.add(disposable)
    }

    fun requestMessageList(showLoading: Boolean) {

        if (showLoading) listSubject.onNext(skeleton())

        // Errors become an error result, so listSubject always receives a value for each request.
        val disposable = repository.getDLMessageList(messageType, 0)
            .map { data ->
                // unread count of this message type, 0 when the type is not listed
                unReadCount = data.unReadCounts.firstOrNull { it.type == messageType }?.count ?: 0
                success(data)
            }
            .onErrorReturn { error ->
                fillErrorToUi(ModelMappersKt.toResolvedError(error).code, ModelMappersKt.toResolvedError(error).desc)
            }
            // listSubject (a PublishSubject) gets the answer on the main thread, after the page that
            // made this view model (init runs this) has subscribed.
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess {
                listSubject.onNext(it)
            }.subscribe()
        disposables.add(disposable)
    }

    fun requestMoreMessage(pageIndex: Int) {
        val disposable = repository.getDLMessageList(messageType, pageIndex).doOnSuccess { data ->

            if (!data.list.isNullOrEmpty()) {
                unReadCount = data.unReadCounts.firstOrNull { it.type == messageType }?.count ?: 0
                moreListSubject.onNext(success(data))
            } else moreListSubject.onNext(more())

        }.doOnError {
            moreListSubject.onNext(fillErrorToUi(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
        }.subscribe()
        disposables.add(disposable)
    }

    companion object {
        /** The model's delegated properties (unReadCount), as the shared Java mapper reads them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(NotificationViewModel::unReadCount)
    }
}
