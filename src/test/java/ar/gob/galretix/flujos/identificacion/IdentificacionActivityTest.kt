/*
 * Fills in and submits the identification form under Robolectric, then checks the database, the
 * next started activity and the latest toast. register types every field, with the DNI chosen by
 * the test and the rest taken from testUser, and then presses save. A DNI the server knows makes
 * the activity store the user together with that account's state and permits. A DNI it doesn't
 * know leaves the database empty. With the "is_edit" extra, the form is filled from the stored
 * user and saving writes the changes back to it.
 */
package ar.gob.galretix.flujos.identificacion

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.room.rxjava3.EmptyResultSetException
import ar.gob.galretix.R
import ar.gob.galretix.data.local.testUser
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.flujos.ScreenTest
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** IdentificacionActivity over App's Koin modules, the stand-in server's data file and the database. */
@RunWith(RobolectricTestRunner::class)
class IdentificacionActivityTest : ScreenTest() {
    private fun field(activity: Activity, id: Int) = activity.requireViewById<EditText>(id)

    /**
     * settle lets the save's asynchronous database and server work finish before anything is
     * asserted.
     */
    private fun save(activity: Activity) {
        activity.requireViewById<View>(R.id.save).performClick()
        settle()
    }

    /**
     * Fields are set after setup so the views exist. The address values are fixed because testUser
     * supplies the DNI's companions but not these.
     */
    private fun register(dni: String) = Robolectric.buildActivity(IdentificacionActivity::class.java).setup().get().also {
        val user = testUser()
        mapOf(R.id.dni to dni, R.id.gender to user.gender, R.id.birthDate to user.birthDate, R.id.names to user.names,
            R.id.lastNames to user.lastNames, R.id.phone to user.phone, R.id.province to "Buenos Aires",
            R.id.locality to "La Plata", R.id.street to "7", R.id.number to "1234", R.id.postalCode to "1900"
        ).forEach { (id, value) -> field(it, id).setText(value) }
        save(it)
    }

    @Test
    fun newUserIsStoredWithTheAccountOfItsDniAndMainOpens() {
        val activity = register("30123456")

        // Expected values come from the same ApiService that Koin gives the activity, so the
        // account's data is not written into the test.
        val account = koin.get<ApiService>().getAccount(30123456).blockingGet()
        val stored = dao.selectWithPermits().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("Ana Pérez", stored.user.fullName)
        assertEquals(account.state, stored.user.currentState)
        assertEquals(account.permits, stored.permits)
        assertEquals(account.vacationPermits, stored.vacationPermits)
        assertEquals("ar.gob.galretix.flujos.pantallaprincipal.MainActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun incompleteFormOrUnknownDniShowsAnErrorAndStoresNothing() {
        // An empty form only raises the missing-data toast.
        val activity = Robolectric.buildActivity(IdentificacionActivity::class.java).setup().get()
        save(activity)
        assertEquals(activity.getString(R.string.identificacion_faltan_datos), ShadowToast.getTextOfLatestToast())

        // "11" is a DNI the server has no account for. Room's RxJava Single reports an empty table
        // as EmptyResultSetException, which test().await() waits for and then asserts.
        val unknown = register("11")
        assertEquals(activity.getString(R.string.identificacion_dni_desconocido), ShadowToast.getTextOfLatestToast())
        dao.select().subscribeOn(Schedulers.io()).test().await().assertError(EmptyResultSetException::class.java)
        assertNull(shadowOf(unknown).nextStartedActivity)
        assertFalse(unknown.isFinishing)
    }

    @Test
    fun editShowsTheStoredUserAndSavesTheChangedPhone() {
        dao.insert(testUser()).subscribeOn(Schedulers.io()).blockingAwait()
        val intent = Intent().putExtra("is_edit", true)
        val activity = Robolectric.buildActivity(IdentificacionActivity::class.java, intent).setup().get()
        // The extra settle lets the stored user load into the fields after setup.
        settle()
        assertEquals("30123456", field(activity, R.id.dni).text.toString())
        assertFalse(field(activity, R.id.dni).isEnabled)
        assertEquals("1155550000", field(activity, R.id.phone).text.toString())

        field(activity, R.id.phone).setText("1144440000")
        save(activity)
        // The whole stored row equals testUser with only the phone changed, so the edit round trip
        // alters no other field.
        assertEquals(testUser(phone = "1144440000"), dao.select().subscribeOn(Schedulers.io()).blockingGet())
        assertTrue(activity.isFinishing)
    }
}
