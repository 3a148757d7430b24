/*
 * Exercises MainActivity, the launcher: its start-up decision, drawer, advice dialog, refresh and
 * terms dialog. launch optionally stores a user and can record on the server that the default DNI
 * accepted the current terms. It then starts the activity and settles. The screen that appears
 * follows MainActivityViewModel.screenFor, which checks the terms before the user's status.
 * Intents are popped one at a time from Robolectric's queue. The drawer header and the terms
 * dialog are reached through their data bindings.
 */
package ar.gob.galretix.flujos.pantallaprincipal

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.room.rxjava3.EmptyResultSetException
import app.databinding.DrawerBindingImpl
import app.databinding.HealthInfoBindingImpl
import app.databinding.MainActivityBindingImpl
import app.databinding.TermsBinding
import ar.gob.galretix.R
import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.modelo.LocalUser
import ar.gob.galretix.data.local.testUser
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.flujos.ScreenTest
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoActivity
import ar.gob.galretix.flujos.identificacion.IdentificacionActivity
import ar.gob.galretix.flujos.pba.PbaActivity
import home.HomeItem
import io.reactivex.rxjava3.schedulers.Schedulers
import observers.AdviceDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import terms.TermsDialog
import java.time.Duration

/** The launcher over App's Koin modules, the stand-in server and the database. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ScreenTest() {
    private val api get() = koin.get<ApiService>()
    /**
     * Terms acceptance is always recorded for this DNI, whatever user launch stores.
     */
    private val dni = testUser().dni

    /** Stores [user] (none: null), has the server record whether it accepted the current terms, opens the launcher. */
    private fun launch(user: LocalUser? = testUser(), termsAccepted: Boolean = true): MainActivity {
        // With null, no row is written, which sends the launcher to identification.
        if (user != null) dao.insert(user).subscribeOn(Schedulers.io()).blockingAwait()
        if (termsAccepted) api.acceptTerms(dni, api.getTerms(dni).blockingGet().version).blockingAwait()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    /**
     * The drawer's user data sits in the navigation view's first header.
     */
    private fun drawer(activity: MainActivity) =
        DataBindingUtil.getBinding<DrawerBindingImpl>(activity.binding.navigationView.getHeaderView(0))!!

    /**
     * single() fails unless exactly one terms dialog is attached.
     */
    private fun terms(activity: MainActivity) = DataBindingUtil.getBinding<TermsBinding>(
        activity.supportFragmentManager.fragments.filterIsInstance<TermsDialog>().single().requireView())!!

    @Test
    fun withoutUserTheLauncherGoesToIdentification() {
        val activity = launch(null)
        assertEquals(IdentificacionActivity::class.java.name, started(activity).component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedUserSeesHomeAndTheirDataInTheDrawer() {
        val activity = launch()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        with(drawer(activity)) {
            assertEquals("Ana Pérez", fullNameText.text.toString())
            assertEquals("30123456", DNIText.text.toString())
            assertEquals("1155550000", phoneText.text.toString())
            assertEquals(testUser().address.toString(), addressText.text.toString())
        }
        assertTrue("the account has no advice page", activity.supportFragmentManager.fragments.none { it is AdviceDialog })
    }

    @Test
    fun anAccountsAdvicePageIsShownInADialog() {
        val activity = launch(testUser(27111222))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdviceDialog>().single().requireDialog()
        // The advice page is loaded in a WebView, the first child of the AlertDialog's custom
        // frame.
        val web = dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as WebView
        assertEquals("https://consejos.example/cuidados", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun refreshStoresTheServersAccountAgain() {
        // Invoking the bound refresh listener directly fetches the account again, and the stored
        // state then equals the server's state.
        val activity = launch()
        (activity.binding as MainActivityBindingImpl).refreshListener.onRefresh()
        settle()
        assertEquals(api.getAccount(dni).blockingGet().state, dao.select().subscribeOn(Schedulers.io()).blockingGet().currentState)
        assertFalse(activity.binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun drawerActions() {
        val activity = launch()
        val drawer = drawer(activity)
        // The drawer opens without animation, but the close icon animates, so the scroll below has
        // to run before it reads as closed.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        drawer.closeIcon.performClick()
        // the drawer slides as it draws: run its scroll
        repeat(20) { activity.binding.drawerLayout.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        // Editing opens identification with "is_edit" set. The same screen reached through logout
        // has it unset.
        drawer.editInfoText.performClick()
        started(activity).let {
            assertEquals(IdentificacionActivity::class.java.name, it.component?.className)
            assertTrue(it.getBooleanExtra("is_edit", false))
        }
        drawer.mboundView9.performClick()
        assertEquals(PbaActivity::class.java.name, started(activity).component?.className)

        // The first click starts nothing while no activity resolves web links. After a browser is
        // registered with the package manager, the same click opens the vaccination page.
        drawer.mboundView8.performClick()
        assertNull("no app shows links: nothing opens", started(activity))
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        drawer.mboundView8.performClick()
        assertEquals("https://argentina.gob.ar/vacunacovid", started(activity).dataString)
        // This entry opens the URL of the server's current terms, which it fetches first, hence
        // the settle.
        drawer.mboundView13.performClick()
        settle()
        assertEquals(api.getTerms(dni).blockingGet().url, started(activity).dataString)

        // Logout deletes the stored user, so the select fails with EmptyResultSetException. It
        // then restarts identification and finishes.
        drawer.logoutText.performClick()
        settle()
        dao.select().subscribeOn(Schedulers.io()).test().await().assertError(EmptyResultSetException::class.java)
        started(activity).let {
            assertEquals(IdentificacionActivity::class.java.name, it.component?.className)
            assertFalse(it.getBooleanExtra("is_edit", false))
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newTermsAreAcceptedOnceCheckedAndTheServerRecordsIt() {
        // titleView acts as the accept button and stays disabled until the box is ticked.
        // subtitleView acts as cancel.
        val activity = launch(termsAccepted = false)
        with(terms(activity)) {
            assertTrue(bodyView.text.contains("ubicación"))
            assertFalse(titleView.isEnabled)
            acceptCheckBox.performClick()
            settle()
            assertTrue(titleView.isEnabled)
            titleView.performClick()
        }
        settle()
        // Accepting records it on the server and removes the dialog.
        assertTrue(api.getTerms(dni).blockingGet().accepted)
        assertTrue(activity.supportFragmentManager.fragments.none { it is TermsDialog })
    }

    @Test
    fun termsLinkOpensTheFullTextAndCancelClosesTheApp() {
        val activity = launch(termsAccepted = false)
        terms(activity).linkView.performClick()
        assertEquals(api.getTerms(dni).blockingGet().url, started(activity).dataString)
        terms(activity).subtitleView.performClick()
        settle()
        assertTrue(activity.isFinishing)
        // Cancelling finishes the app and records no acceptance.
        assertFalse(api.getTerms(dni).blockingGet().accepted)
    }

    @Test
    fun infectedUserIsTakenToHealthInfoWithoutUp() {
        // An INFECTED user lands on health info. Masking displayOptions with DISPLAY_HOME_AS_UP
        // gives 0, so no up arrow is shown.
        val user = testUser().let { it.copy(currentState = it.currentState.copy(userStatus = UserStatus.INFECTED)) }
        val activity = launch(user)
        assertEquals(R.id.healthInfoFragment, activity.navController.currentDestination?.id)
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        val info = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single()
        assertEquals("Ana Pérez", DataBindingUtil.getBinding<HealthInfoBindingImpl>(info.requireView())!!.userNameText.text.toString())
    }

    @Test
    fun homeCardsOpenTheirScreens() {
        val activity = launch()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single()
        val cards = home.requireView() as RecyclerView
        // Self-diagnosis is a separate activity, started with LLAVE_ORIGEN_PRINCIPAL set. Health
        // info is a destination inside the nav graph.
        cards.findViewHolderForAdapterPosition(HomeItem.SELF_DIAGNOSIS.ordinal)!!.itemView.performClick()
        started(activity).let {
            assertEquals(AutodiagnosticoActivity::class.java.name, it.component?.className)
            assertTrue(it.getBooleanExtra(AutodiagnosticoActivity.LLAVE_ORIGEN_PRINCIPAL, false))
        }
        cards.findViewHolderForAdapterPosition(HomeItem.HEALTH_INFO.ordinal)!!.itemView.performClick()
        settle()
        assertEquals(R.id.healthInfoFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun theScreenComesFromTheTermsFirstThenTheState() {
        val terms = api.getTerms(dni).blockingGet()
        // screenFor is checked without the activity. Unaccepted terms give TermsAndConditions
        // carrying those terms, even for an INFECTED user. With the terms accepted, INFECTED gives
        // Infected, SUSPECTED gives SelfDiagnose and HEALTHY gives null.
        fun screen(status: UserStatus, accepted: Boolean) = MainActivityViewModel.screenFor(
            testUser().let { it.copy(currentState = it.currentState.copy(userStatus = status)) }, terms.copy(accepted = accepted))
        assertEquals(MainActivityViewModel.Screen.TermsAndConditions(terms.copy(accepted = false)), screen(UserStatus.INFECTED, false))
        assertEquals(MainActivityViewModel.Screen.Infected, screen(UserStatus.INFECTED, true))
        assertEquals(MainActivityViewModel.Screen.SelfDiagnose, screen(UserStatus.SUSPECTED, true))
        assertNull(screen(UserStatus.HEALTHY, true))
    }
}
