/*
 * Hosts the main list fragment over a stored user and its permits, and reads the list row by row
 * through each child's data binding, telling rows apart by binding class. The h2000dp qualifier
 * makes the screen tall enough that every row is laid out, since rows() sees only attached
 * children. Started activities are popped from Robolectric's queue. Adding a permit also moves the
 * shared test clock forward, because the work behind that click runs later than the click itself.
 */
package ar.gob.galretix.flujos.pantallaprincipal

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CredentialCardBinding
import app.databinding.PermitItemBindingImpl
import app.databinding.PermitQrBinding
import app.databinding.PlateSubeBinding
import app.databinding.QuestionItemBindingImpl
import app.databinding.SintomasBindingImpl
import ar.gob.galretix.R
import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.AppDatabase
import ar.gob.galretix.data.local.testPermit
import ar.gob.galretix.data.local.testUser
import ar.gob.galretix.flujos.ScreenTest
import ar.gob.galretix.flujos.autodiagnostico.resultado.ResultadoActivity
import messages.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The main list over a stored user: its rows and what they open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BaseMainScreenFragmentTest : ScreenTest() {

    /**
     * Bindings in on-screen order. Rows that are not laid out are missing.
     */
    private fun rows(fragment: BaseMainScreenFragment) = fragment.binding.recyclerView.let { list ->
        (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
    }

    /**
     * index counts only rows of binding type T, so index 1 is the second permit row, not the
     * second list row.
     */
    private inline fun <reified T : ViewDataBinding> row(fragment: BaseMainScreenFragment, index: Int = 0) =
        rows(fragment).filterIsInstance<T>()[index]

    /**
     * This pops the next intent. A second call with nothing new started returns null.
     */
    private fun started(fragment: BaseMainScreenFragment) = shadowOf(fragment.requireActivity()).nextStartedActivity

    @Test
    fun listShowsTheUsersRowsAndSelectingAPermitRedrawsTheQr() {
        store(testUser(), listOf(testPermit(30123456, 1), testPermit(30123456, 2)))
        val fragment = host(BaseMainScreenFragment())

        // The binding class names give the full layout order: credential card, user data, a
        // sub-header, the QR, two permit rows, then the remaining rows down to the trivia question
        // and a text row.
        assertEquals(listOf("CredentialCardBinding", "PlateSubeBinding", "SubHeaderBindingImpl", "PermitQrBinding",
            "PermitItemBindingImpl", "PermitItemBindingImpl", "SimpleBindingImpl", "SintomasBindingImpl",
            "SimpleBindingImpl", "QuestionItemBindingImpl", "TextItemBindingImpl"), rows(fragment).map { it.javaClass.simpleName })
        assertEquals("Podés circular", row<CredentialCardBinding>(fragment).titleView.text.toString())
        val user = row<PlateSubeBinding>(fragment)
        assertEquals(listOf("DNI 30123456", "Ana Pérez", "Patente: AB123CD", "SUBE: 6061"),
            listOf(user.firstLabel, user.secondLabel, user.fifthLabel, user.sixthLabel).map { it.text.toString() })
        assertEquals(View.VISIBLE, user.fourthLabel.visibility) // the address is in Buenos Aires
        // a kind of permit the user has can't be added again
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { row<PermitItemBindingImpl>(fragment, it).addPermitText.visibility })

        val qr = row<PermitQrBinding>(fragment)
        // With two permits stored, the QR row shows a spinner that starts on the first permit.
        assertEquals(View.VISIBLE, qr.permitSpinner.visibility)
        assertEquals("https://permisos.example/c/1", qr.permitListener.selectedPermit.url)
        val first = (qr.qrImageView.drawable as BitmapDrawable).bitmap
        // Selecting the second permit rebinds the QR row. It is fetched again because the redrawn
        // row may be a different binding.
        qr.permitSpinner.setSelection(1)
        settle()
        val redrawn = row<PermitQrBinding>(fragment)
        assertEquals("https://permisos.example/c/2", redrawn.permitListener.selectedPermit.url)
        // Bitmap.sameAs compares size and pixels, so the new permit's URL must produce a different
        // QR image.
        assertTrue(!first.sameAs((redrawn.qrImageView.drawable as BitmapDrawable).bitmap))
    }

    @Test
    fun moreInfoOpensTheResultGreenWhenTheUserCanCirculateElsePink() {
        store(testUser())
        val fragment = host(BaseMainScreenFragment())
        for ((status, type) in listOf(UserStatus.HEALTHY to ResultadoActivity.ResultType.RESULTADO_VERDE,
                UserStatus.SUSPECTED to ResultadoActivity.ResultType.RESULTADO_ROSA)) {
            // The same hosted fragment is reused: storing a user with another status is enough for
            // the symptoms row to pick it up.
            store(testUser().run { copy(currentState = currentState.copy(userStatus = status)) })
            row<SintomasBindingImpl>(fragment).detailText.performClick()
            val intent = started(fragment)
            assertEquals(type, intent.getSerializableExtra(ResultadoActivity.LLAVE_OPCION_NAVEGACION))
            assertTrue(intent.getBooleanExtra(ResultadoActivity.IS_FROM_HOME, false))
            // Starting the result activity from that intent checks that it paints its background
            // with the colour carried by the type.
            val result = Robolectric.buildActivity(ResultadoActivity::class.java, intent).setup().get()
            assertEquals(ContextCompat.getColor(result, type.color),
                (result.requireViewById<View>(R.id.resultado_fondo).background as ColorDrawable).color)
        }
    }

    /**
     * Click and settle, then advance the shared clock one second and settle again, so work
     * scheduled after the delay also runs before the test reads the outcome.
     */
    private fun addPermit(fragment: BaseMainScreenFragment, row: Int) {
        row<PermitItemBindingImpl>(fragment, row).addPermitText.performClick()
        settle()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        settle()
    }

    @Test
    fun newPermitOpensTheFormOnlyWhenTheServerHasNoPermitOfThatKind() {
        // The fragment is hosted before any user is stored. The list picks up the user stored
        // afterwards.
        val fragment = host(BaseMainScreenFragment())
        store(testUser(28765432)) // the server has no permit for this user
        // For a user with no permit on the server, each permit row opens its own form page.
        addPermit(fragment, 0)
        assertEquals("https://www.portal.example/circular/tramite", started(fragment).dataString)
        addPermit(fragment, 1)
        assertEquals("https://portal.example/circular/turismo", started(fragment).dataString)

        store(testUser()) // stored without permits, but the server has one of each
        addPermit(fragment, 0)
        // Here the server already has that kind of permit, so no form is opened.
        assertNull(started(fragment))
    }

    @Test
    fun userStreamFailingShowsTheErrorDialog() {
        // Dropping the users table makes the user stream fail. The fragment then shows the error
        // dialog in its parent fragment manager, titled "Hubo un error" with a "Cerrar" button.
        koin.get<AppDatabase>().openHelper.writableDatabase.execSQL("DROP TABLE users")
        val fragment = host(BaseMainScreenFragment())
        val dialog = fragment.parentFragmentManager.findFragmentByTag("ERROR_DIALOG_TAG") as MessageDialog
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("Hubo un error", dialog.requireArguments().getString(MessageDialog.KEY_TITLE))
        assertEquals("Cerrar", (dialog.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    @Test
    fun triviaRowOpensItsAnswer() {
        store(testUser())
        val fragment = host(BaseMainScreenFragment())
        val trivia = row<QuestionItemBindingImpl>(fragment)
        trivia.root.performClick()
        // The trivia row opens its question's answer as the intent data. The following null shows
        // that exactly one intent was started.
        assertEquals(trivia.item.question.answer, started(fragment).dataString)
        assertNull(started(fragment))
    }
}
