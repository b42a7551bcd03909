package group.deny.common

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Runs the request on the IO scheduler (the workers then wait for it with blockingGet). */
fun <T> Single<T>.subscribeOnIO(): Single<T> = subscribeOn(Schedulers.io())
