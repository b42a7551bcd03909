package com.velnolor.app.ui.message

import androidx.lifecycle.ViewModel
import app.framework.common.ui.reader_group.ParamHolder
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

    private val disposables = CompositeDisposable()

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
}
