package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Iterator;
import java.util.Map;

/**
 * {@link SavedStateRegistryOwner}와 관련된 {@link SavedStateRegistry}
 * 객체의 인스턴스를 관리하는 데 사용할 수 있는 클래스입니다.
 *
 * @see SavedStateRegistry
 *
 */
public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner mOwner;
    public final SavedStateRegistry mSavedStateRegistry;

    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        mOwner = owner;
        mSavedStateRegistry = new SavedStateRegistry();
    }

    /**
     * {@link Bundle}에서 상태를 복원합니다.
     * <p>
     * 소유자의 초기화 단계에서만 호출할 수 있으며, 한 번만 복원할 수 있습니다.
     *
     * @param savedState 저장된 상태 {@link Bundle}, null 일 수 있습니다.
     */
    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = mOwner.getLifecycle();
        // Restore is allowed only while the owner is still INITIALIZED. The cast assumes the
        // owner's lifecycle is a LifecycleRegistry; any other Lifecycle fails here with a
        // ClassCastException.
        if (((LifecycleRegistry) lifecycle).mState != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter "
                    + "must be created only during owner's initialization stage");
        }

        // This observer is added before the mRestored check, so a repeated call on an INITIALIZED
        // owner registers it again before throwing.
        lifecycle.addObserver(new Recreator(mOwner));
        SavedStateRegistry registry = mSavedStateRegistry;
        if (registry.mRestored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            // A null savedState leaves mRestoredState as it was. The key must match the one
            // performSave writes.
            registry.mRestoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.mRestored = true;
    }

    /**
     * {@link Bundle}에 등록 된 {@link SavedStateRegistry}의 상태를 저장합니다.
     * 이후 {@link #performRestore(Bundle)}을 사용하여 {@link SavedStateRegistry}에 다시 추가할 수 있습니다.
     *
     * @param outBundle 상태가 저장되는 대상 {@link Bundle}
     */
    public void performSave(Bundle outBundle) {
        SavedStateRegistry registry = mSavedStateRegistry;
        Bundle components = new Bundle();
        Bundle restoredState = registry.mRestoredState;
        // Restored entries are copied first, so they are still saved even when no provider is
        // registered for their key. A provider with the same key overwrites them below.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        Iterator<Map.Entry<String, SavedStateRegistry.SavedStateProvider>> iterator =
                registry.mComponents.iteratorWithAdditions();
        while (iterator.hasNext()) {
            Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry = iterator.next();
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        // Everything is nested under one key, which is the key performRestore reads back.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
