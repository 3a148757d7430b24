package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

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

    public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return mSavedStateRegistry;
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
        // Restore is allowed only while the owner is still INITIALIZED.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter "
                    + "must be created only during owner's initialization stage");
        }

        // This observer is added before the mRestored check, so a repeated call on an INITIALIZED
        // owner registers it again before throwing.
        lifecycle.addObserver(new Recreator(mOwner));
        // The registry throws "SavedStateRegistry was already restored." on a second call, and
        // reads its state from under the key that performSave writes.
        mSavedStateRegistry.performRestore(lifecycle, savedState);
    }

    /**
     * {@link Bundle}에 등록 된 {@link SavedStateRegistry}의 상태를 저장합니다.
     * 이후 {@link #performRestore(Bundle)}을 사용하여 {@link SavedStateRegistry}에 다시 추가할 수 있습니다.
     *
     * @param outBundle 상태가 저장되는 대상 {@link Bundle}
     */
    public void performSave(Bundle outBundle) {
        // Restored entries are copied first, so they are still saved even when no provider is
        // registered for their key; a provider with the same key overwrites them. Everything is
        // nested under one key, which is the key performRestore reads back.
        mSavedStateRegistry.performSave(outBundle);
    }
}
