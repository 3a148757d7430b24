package app.util

import android.content.SharedPreferences
import disposables.Disposable
import rx.BaseObservable
import subjects.BroadcastSubject

class PreferenceObservable(private val preferences: SharedPreferences) {

    val subject = BroadcastSubject<String>()

    private val listener = PreferenceChangeListener(this)

    /**
     * The change listener is registered on each subscribe and unregistered on each dispose, so
     * preferences only hold it while someone listens.
     */
    val observable: BaseObservable<String> = subject.doOnSubscribe(::registerListener).doOnDispose(::unregisterListener)

    private fun registerListener(d: Disposable?) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    private fun unregisterListener() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
