/*
 * Mirrors one SharedPreferences entry as LiveData while it has active observers. On activation it
 * loads the stored value, or dflt if the key is absent, then subscribes to keyStream, which emits
 * keys. Each emission of this key re-reads the preference and posts the result from the main
 * thread. Deactivation disposes the subscription, and the next activation reloads the value and
 * subscribes again.
 */
package app.util

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class SharedPreferenceLiveData<T : Any>(
        private val keyStream: Observable<String>,
        private val preferences: SharedPreferences,
        private val key: String,
        private val dflt: T
) : MutableLiveData<T>() {

    private var subscription: Disposable? = null

    private companion object {
        @Suppress("MayBeConstant")
        val VERSION = 0
    }

    override fun onActive() {
        @Suppress("UNCHECKED_CAST")
        setValue(preferences.all[key] as? T ?: dflt)
        // Example: with key "theme", the emissions "font" and "theme" cause only one re-read.
        subscription = keyStream
                .filter(::keyFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<String>() {
                    override fun onComplete() = Unit
                    override fun onError(e: Throwable) = Unit
                    override fun onNext(t: String) {
                        @Suppress("UNCHECKED_CAST")
                        postValue(preferences.all[t] as? T ?: dflt)
                    }
                })
    }

    override fun onInactive() {
        // The next call to onActive() subscribes again.
        subscription?.dispose()
    }

    private fun keyFilter(k: String) = k == key
}
