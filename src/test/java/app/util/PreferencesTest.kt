/*
 * Checks PreferenceObservable and SharedPreferenceLiveData. The first test uses a dynamic Proxy of
 * SharedPreferences that records each call's name and first argument and returns null. This lets
 * it capture the change listener the observable registers and see when that listener is
 * unregistered. The second test uses real Robolectric preferences, runs Rx io work inline and
 * idles the main looper, so values handed to the main thread are delivered before the check.
 */
package app.util

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Looper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    @Test
    fun preferenceObservableHoldsItsListenerOnlyWhileSubscribed() {
        val calls = mutableListOf<Pair<String, Any?>>()
        // Every method returns null. As the final assertion shows, only the register and
        // unregister calls ever reach it.
        val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferences::class.java)) { _, method, args ->
            calls += method.name to args?.get(0)
            null
        } as SharedPreferences
        val keys = mutableListOf<String>()
        val observable = PreferenceObservable(prefs).observable
        // The two subscribers share one registration: calls.single() fails if the second subscribe
        // registered again.
        val other = observable.subscribe()
        val subscription = observable.subscribe { keys += it }
        val listener = calls.single().second as OnSharedPreferenceChangeListener
        // one subscriber leaving keeps the listener for the other
        other.dispose()
        // Fires a change for key dni the way the preferences would. Only the subscriber still
        // attached receives it.
        listener.onSharedPreferenceChanged(prefs, "dni")
        // When the last subscriber leaves, the same listener object that was registered is
        // unregistered.
        subscription.dispose()

        assertEquals(listOf("dni"), keys)
        assertEquals(listOf("registerOnSharedPreferenceChangeListener" to listener,
                "unregisterOnSharedPreferenceChangeListener" to listener), calls)
    }

    @Test
    fun sharedPreferenceLiveDataEmitsOnlyForItsOwnKey() {
        // Runs io work on the calling thread, so commits and reads happen in the test's order.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prueba", 0)
            val live = SharedPreferenceLiveData(PreferenceObservable(prefs).observable, prefs, "a", "nada")
            val seen = mutableListOf<String>()
            // The default value is delivered first, before anything is written.
            live.observeForever { seen += it }
            // A write to another key must produce no value.
            prefs.edit().putString("b", "otro").commit()
            prefs.edit().putString("a", "sí").commit()
            // Delivers whatever was handed to the main looper before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("nada", "sí"), seen)
        } finally {
            // Undoes the io override, so later tests get the real scheduler.
            RxJavaPlugins.reset()
        }
    }
}
