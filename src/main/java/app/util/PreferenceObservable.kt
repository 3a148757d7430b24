package app.util

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class PreferenceObservable(private val preferences: SharedPreferences) {

    val subject = PublishSubject.create<String>()

    private val listener = PreferenceChangeListener(this)

    /**
     * Subscribers share one subscription: the change listener is registered when the first one
     * subscribes and unregistered when the last one disposes, so preferences only hold it while
     * someone listens.
     */
    val observable: Observable<String> = subject.doOnSubscribe(::registerListener).doOnDispose(::unregisterListener).share()

    private fun registerListener(d: Disposable?) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    private fun unregisterListener() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
