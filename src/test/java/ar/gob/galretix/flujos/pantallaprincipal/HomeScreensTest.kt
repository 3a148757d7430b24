/*
 * Starts MainActivity with a stored user whose acceptance of the server's current terms is already
 * recorded, so home is shown rather than the terms dialog. It then taps home cards in the home
 * RecyclerView. A HomeItem's ordinal is its adapter position. open returns the single fragment the
 * nav host holds after the tap.
 */
package ar.gob.galretix.flujos.pantallaprincipal

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CredentialCardBinding
import app.databinding.HealthInfoBindingImpl
import ar.gob.galretix.R
import ar.gob.galretix.data.local.modelo.LocalUser
import ar.gob.galretix.data.local.testUser
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.flujos.ScreenTest
import ar.gob.galretix.flujos.notifications.NotificationsFragment
import home.HomeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home cards of the launcher open the list, the notifications and the health info. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest : ScreenTest() {

    private fun launch(user: LocalUser): MainActivity {
        store(user)
        val api = koin.get<ApiService>()
        // Acceptance is recorded for the current terms version of this user's DNI. Without it, the
        // launcher would show the terms dialog before anything else.
        api.acceptTerms(user.dni, api.getTerms(user.dni).blockingGet().version).blockingAwait()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    /** Taps the home card of [item] and returns the screen it shows. */
    private fun open(activity: MainActivity, item: HomeItem): Fragment {
        // single() fails unless the nav host holds exactly one fragment, so a screen left behind
        // by navigation is caught.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        (host.childFragmentManager.fragments.single().requireView() as RecyclerView)
            .findViewHolderForAdapterPosition(item.ordinal)!!.itemView.performClick()
        settle()
        return host.childFragmentManager.fragments.single()
    }

    @Test
    fun credentialAndNotificationCardsOpenTheListAndTheNotifications() {
        val activity = launch(testUser())
        val list = open(activity, HomeItem.CREDENTIAL) as BaseMainScreenFragment
        val header = DataBindingUtil.getBinding<CredentialCardBinding>(list.binding.recyclerView.getChildAt(0))!!
        assertEquals("Podés circular", header.titleView.text.toString())

        // Going back restores home, which the next open needs as the nav host's only fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val notifications = open(activity, HomeItem.NOTIFICATIONS) as NotificationsFragment
        // The default user has two notifications on the server, matching the notifications test.
        assertEquals(2, notifications.binding.notificationsList.adapter!!.itemCount)
    }

    @Test
    fun healthInfoShowsBothVaccinesAndTheNegativeTest() {
        // Each pair gives the negative-test value and the text expected for it. A null value shows
        // the no-recent-tests text.
        for ((negativeAt, shown) in listOf("2021-10-28" to "Test negativo del 2021-10-28", null to "Sin tests recientes")) {
            // healthInfo!! relies on testUser carrying health info.
            val user = testUser().run { copy(currentState = currentState.copy(healthInfo = currentState.healthInfo!!.copy(negativeAt = negativeAt))) }
            val info = DataBindingUtil.getBinding<HealthInfoBindingImpl>(open(launch(user), HomeItem.HEALTH_INFO).requireView())!!
            assertEquals(listOf("Vacunación completa", "Completo", "Vacunación incompleta", shown),
                listOf(info.argentinaStatusText, info.argentinaLegendText, info.foreignStatusText, info.negativeTestText).map { it.text.toString() })
        }
    }
}
