/*
 * Bridges SharedPreferences change callbacks into the owner's subject, so the owner's subscribers
 * get the key of each changed preference.
 */
package app.util;

import android.content.SharedPreferences;

/** Passes each changed preference key on to its PreferenceObservable's subject. */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final PreferenceObservable owner;

    public PreferenceChangeListener(PreferenceObservable owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The subject is fetched from the owner on every change, not kept here.
        owner.getSubject().onNext(key);
    }
}
