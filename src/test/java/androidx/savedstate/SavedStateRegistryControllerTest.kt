/*
 * Checks SavedStateRegistryController on its own and inside an activity. The first test builds
 * Owner objects whose LifecycleRegistry starts INITIALIZED. It saves a provider's bundle from one
 * owner and restores it into another, then checks that a second restore throws, and that a restore
 * after the lifecycle has left INITIALIZED also throws. The second test recreates an
 * AppCompatActivity under Robolectric and reads the controller out of a private field, to check
 * that the controller belongs to the new instance.
 */
package androidx.savedstate

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateRegistryControllerTest {

    /**
     * A minimal owner: it reports the controller's registry, and its lifecycle is a registry the
     * test moves by hand.
     */
    private class Owner : SavedStateRegistryOwner {
        val registry = LifecycleRegistry(this)
        val controller = SavedStateRegistryController.create(this)
        override val lifecycle: Lifecycle get() = registry
        override fun getSavedStateRegistry() = controller.savedStateRegistry
    }

    /**
     * Returns a bundle with n under key "n", so the restored state can be matched to the provider
     * that wrote it.
     */
    private fun state(n: Int) = Bundle().apply { putInt("n", n) }

    @Test
    fun savesAProvidersBundleAndRestoresItOnlyOnce() {
        val first = Owner()
        // The registry is restored from nothing first, as it would be on a first launch.
        first.controller.performRestore(null)
        first.savedStateRegistry.registerSavedStateProvider("p") { state(7) }
        val saved = Bundle()
        // performSave writes the bundle of every registered provider into saved.
        first.controller.performSave(saved)

        val second = Owner()
        // A fresh owner restored from that bundle gets provider p's state back, which is the 7 it
        // put in.
        second.controller.performRestore(saved)
        assertEquals(7, second.savedStateRegistry.consumeRestoredStateForKey("p")!!.getInt("n"))
        // A second restore on the same controller throws, and its message is checked word for
        // word.
        val again = assertThrows(IllegalStateException::class.java) { second.controller.performRestore(saved) }
        assertEquals("SavedStateRegistry was already restored.", again.message)

        // Moving the lifecycle to CREATED before the first restore makes performRestore refuse, so
        // a restore has to happen while the owner is still INITIALIZED.
        val created = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        assertThrows(IllegalStateException::class.java) { created.controller.performRestore(null) }
    }

    @Test
    fun anActivityKeepsItsStateThroughThisControllerWhenRecreated() {
        // setup drives the activity to resumed. The provider registered afterwards is saved when
        // recreate runs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity.get().savedStateRegistry.registerSavedStateProvider("p") { state(3) }
        // recreate saves state, destroys the activity and builds a new instance from the saved
        // bundle.
        activity.recreate()

        val recreated = activity.get()
        assertEquals(3, recreated.savedStateRegistry.consumeRestoredStateForKey("p")!!.getInt("n"))
        // The controller is a private field of ComponentActivity, so it and its mOwner are read
        // through reflection.
        val field = ComponentActivity::class.java.getDeclaredField("mSavedStateRegistryController")
        field.isAccessible = true
        // The recreated activity's controller must point at that activity and not at the destroyed
        // one.
        assertSame(recreated, (field.get(recreated) as SavedStateRegistryController).mOwner)
    }
}
