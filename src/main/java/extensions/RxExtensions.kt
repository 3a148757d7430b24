/*
 * The same rule in four versions, one per Rx type: upstream work is subscribed on the io
 * scheduler, and values, errors and completion arrive on the Android main thread. Callers can
 * therefore set views or LiveData.value directly, as HealthInfoViewModel does.
 */
package extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Works on the io scheduler and delivers on the main thread. */
fun <T : Any> Observable<T>.toAsyncStream(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.toAsyncCallable(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Maybe<T>.toAsyncMaybe(): Maybe<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.toAsyncCompletable(): Completable =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
