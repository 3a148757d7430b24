package app.util

import android.content.SharedPreferences
import androidx.lifecycle.s_2
import disposables.Disposable
import observers.DisposableStreamObserver
import rx.BaseObservable
import schedulers.WorkerSchedulers
import uithread.UiSchedulers

class SharedPreferenceLiveData<T : Any>(
        private val keyStream: BaseObservable<String>,
        private val preferences: SharedPreferences,
        private val key: String,
        private val dflt: T
) : s_2<T>() {

    private var subscription: Disposable? = null

    private companion object {
        @Suppress("MayBeConstant")
        val VERSION = 0
    }

    override fun g() {
        // Emits the stored value at once, or dflt when the key is absent.
        @Suppress("UNCHECKED_CAST")
        j(preferences.all[key] as? T ?: dflt)
        // Only changes to this key are passed on; they are read on the background scheduler and
        // emitted on the main thread.
        subscription = keyStream
                .filter(::keyFilter)
                .subscribeOn(WorkerSchedulers.background)
                .observeOn(UiSchedulers.main())
                .subscribeWith(object : DisposableStreamObserver<String>() {
                    // Completion and errors are ignored, so the last emitted value stays.
                    override fun onComplete() = Unit
                    override fun onError(e: Throwable) = Unit
                    override fun onNext(t: String) {
                        @Suppress("UNCHECKED_CAST")
                        k(preferences.all[t] as? T ?: dflt)
                    }
                })
    }

    override fun h() {
        // The next call to g() subscribes again.
        subscription?.dispose()
    }

    private fun keyFilter(k: String) = k == key
}
