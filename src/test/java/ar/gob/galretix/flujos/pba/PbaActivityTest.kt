/*
 * Checks under Robolectric that tapping the portal view on the PBA screen asks the system to view
 * the health portal web address, instead of opening a screen of the app.
 */
package ar.gob.galretix.flujos.pba

import android.content.Intent
import android.os.Looper
import app.databinding.PbaBinding
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PbaActivityTest {

    @Test
    fun aLinkOpensInTheBrowser() {
        val activity = Robolectric.buildActivity(PbaActivity::class.java).setup().get()
        // Runs whatever setup left queued on the main looper, so the layout and its listeners are
        // in place before the view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The first child of the content frame is the root of the inflated layout, and getBinding
        // gives its data binding; the !! fails the test when there is none.
        val binding = DataBindingUtil.getBinding<PbaBinding>(content!!.getChildAt(0))!!

        binding.portalCoronavirusView.performClick()

        // Robolectric records started intents without launching them, and nextStartedActivity
        // hands back the earliest one not yet read.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://health-portal.province.example", started.dataString)
    }
}
