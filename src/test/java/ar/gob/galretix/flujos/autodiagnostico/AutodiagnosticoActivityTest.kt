/*
 * Drives the self-diagnosis activity under Robolectric through its four steps (temperature,
 * symptoms, antecedents and confirmation) by clicking the buttons of whichever fragment currently
 * fills the step container. Every helper that clicks calls settle() afterwards, so queued
 * main-thread and Rx work has run before a test reads views or the view model's current step. The
 * send helper seeds the database with one user whose state comes from the server's account, then
 * walks to the end. It reads back the intent that was started and the state stored after sending.
 * Koin, dao and settle all come from ScreenTest.
 */
package ar.gob.galretix.flujos.autodiagnostico

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.gob.galretix.R
import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.testUser
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.flujos.ScreenTest
import ar.gob.galretix.flujos.autodiagnostico.resultado.ResultadoActivity
import ar.gob.galretix.flujos.autodiagnostico.resultado.ResultadoActivity.ResultType
import io.reactivex.rxjava3.schedulers.Schedulers
import messages.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The self-diagnosis steps over App's Koin modules, the stand-in server's data file and the database. */
@RunWith(RobolectricTestRunner::class)
class AutodiagnosticoActivityTest : ScreenTest() {
    /**
     * setup() takes the activity through create, start and resume. The extra settle lets the first
     * step fragment attach before any helper looks it up.
     */
    private fun start() = Robolectric.buildActivity(AutodiagnosticoActivity::class.java).setup().get().also { settle() }

    /**
     * This is the fragment now in the step container. The !! makes a test fail at once if no step
     * is shown.
     */
    private val AutodiagnosticoActivity.step get() = supportFragmentManager.findFragmentById(R.id.contenedor_pasos)!!

    /**
     * Lookups are scoped to the current step's view, so an id that belongs to another step throws
     * from requireViewById instead of finding a stale view.
     */
    private fun <T : View> AutodiagnosticoActivity.view(id: Int) = step.requireView().requireViewById<T>(id)

    private fun AutodiagnosticoActivity.click(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /**
     * This needs row 0 to be laid out. It does not settle, so the following click's settle carries
     * the tick along with it.
     */
    private fun AutodiagnosticoActivity.tickFirst(list: Int) {
        view<RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /**
     * Each forward click raises pasoActual by one. Index 0 lands on step 2 (Sintomas), 1 on step 3
     * (Antecedentes) and 2 on step 4 (Confirmacion). Meanwhile the connector drawn by stepCircle5
     * changes from the divider colour to the main pink.
     */
    @Test
    fun stepsMoveForwardAndBackAndTheCirclesFollow() {
        val activity = start()
        val lastLine = activity.binding.stepCircle5
        assertTrue(activity.step is TemperaturaFragment)
        assertEquals(activity.getColor(R.color.divisor), (lastLine.background as ColorDrawable).color)
        listOf(SintomasFragment::class, AntecedentesFragment::class, ConfirmacionFragment::class).forEachIndexed { i, type ->
            activity.click(R.id.btn_siguiente)
            assertEquals(i + 2, activity.viewModel.pasoActual.value)
            assertTrue(type.isInstance(activity.step))
        }
        assertEquals(activity.getColor(R.color.rosaPrincipal), (lastLine.background as ColorDrawable).color)

        // Back goes one step back; from the first step it leaves.
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); settle() }
        assertEquals(1, activity.viewModel.pasoActual.value)
        assertTrue(activity.step is TemperaturaFragment)
        // Three back presses from step 4 stop at step 1 without finishing. Only navigating up from
        // there finishes the activity.
        assertFalse(activity.isFinishing)
        activity.onSupportNavigateUp()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun minusPlusAndTypingSetTheTemperatureThatIsConfirmed() {
        val activity = start()
        val input = activity.view<EditText>(R.id.et_temperatura)
        // The field starts at 36.5. Two increments and one decrement give 36.5 + 0.1 + 0.1 − 0.1 =
        // 36.6, so each button moves the value by a tenth.
        assertEquals("36.5", input.text.toString())
        repeat(2) { activity.click(R.id.btn_incrementar) }
        activity.click(R.id.btn_decrementar)
        assertEquals("36.6", input.text.toString())

        // A comma typed by hand is accepted, and the confirmation shows it with a dot: "38,2"
        // becomes 38.2. Three forward clicks reach step 4.
        input.setText("38,2")
        repeat(3) { activity.click(R.id.btn_siguiente) }
        assertEquals("Temperatura: 38.2 °C", activity.view<TextView>(R.id.tv_temperatura).text.toString())
    }

    @Test
    fun moreInfoOpensTheTipsDialog() {
        val activity = start()
        activity.click(R.id.tv_mas_info)
        // The tips dialog lives in the step fragment's child fragment manager under its TAG, not
        // in the activity's manager.
        val dialog = (activity.step.childFragmentManager.findFragmentByTag(ConsejosDialog.TAG) as ConsejosDialog).requireDialog()
        assertTrue(dialog.isShowing)
        val lastTip = dialog.requireViewById<ViewGroup>(R.id.consejo_4).getChildAt(1) as TextView
        assertEquals(activity.getString(R.string.consejo_cuatro_temperatura), lastTip.text.toString())
    }

    @Test
    fun resetClearsTheAnswersAndReturnsToTheFirstStep() {
        val activity = start()
        // One increment and the first row of each list are chosen. The confirmation step names
        // those first rows.
        activity.click(R.id.btn_incrementar)
        activity.click(R.id.btn_siguiente)
        activity.tickFirst(R.id.symptoms_recycler_view)
        activity.click(R.id.btn_siguiente)
        activity.tickFirst(R.id.antecedents_recycler_view)
        activity.click(R.id.btn_siguiente)
        assertEquals("Síntomas: Fiebre", activity.view<TextView>(R.id.tv_sintomas).text.toString())
        assertEquals("Antecedentes: Diabetes", activity.view<TextView>(R.id.tv_antecedentes).text.toString())

        // Reset goes back to step 1 and undoes the increment, so the field shows the 36.5 default
        // again.
        activity.click(R.id.btn_reset)
        assertEquals(1, activity.viewModel.pasoActual.value)
        assertEquals("36.5", activity.view<EditText>(R.id.et_temperatura).text.toString())
        activity.click(R.id.btn_siguiente)
        // Row 0 of the symptom list is itself a CheckBox, and it is unticked again after the
        // reset.
        assertFalse((activity.view<RecyclerView>(R.id.symptoms_recycler_view).getChildAt(0) as CheckBox).isChecked)
    }

    /** Sends from a stored user of the data file's account [dni], with or without a symptom: the result shown and the state stored. */
    private fun send(dni: Long, symptom: Boolean): Pair<ResultType, UserStatus> {
        val account = koin.get<ApiService>().getAccount(dni).blockingGet()
        // Deleting first and then inserting leaves exactly one user row. The work runs on the io
        // scheduler and blocks, so the row exists before the activity starts.
        dao.deleteAll().andThen(dao.insert(testUser(dni).copy(currentState = account.state))).subscribeOn(Schedulers.io()).blockingAwait()
        val activity = start()
        // The clicks leave the temperature step, optionally tick a symptom, then move to steps 3
        // and 4. The fourth click sends.
        activity.click(R.id.btn_siguiente)
        if (symptom) activity.tickFirst(R.id.symptoms_recycler_view)
        repeat(3) { activity.click(R.id.btn_siguiente) }

        // nextStartedActivity takes the intent off Robolectric's queue, so it can be read only
        // once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ResultadoActivity::class.java.name, started.component?.className)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // getSerializableExtra(String) is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val type = started.getSerializableExtra(ResultadoActivity.LLAVE_OPCION_NAVEGACION) as ResultType
        return type to dao.select().subscribeOn(Schedulers.io()).blockingGet().currentState.userStatus
    }

    @Test
    fun sendingStoresTheStateTheServerGivesAndOpensItsResult() {
        // In the data file 28765432 is SUSPECTED and 30123456 HEALTHY.
        assertEquals(ResultType.RESULTADO_VERDE to UserStatus.HEALTHY, send(28765432, symptom = false))
        assertEquals(ResultType.RESULTADO_ROSA to UserStatus.SUSPECTED, send(30123456, symptom = true))
    }

    @Test
    fun sendingWithoutAStoredUserShowsTheErrorAndStays() {
        // With no stored user, the send on the fourth click fails. It shows the MessageDialog and
        // starts nothing.
        val activity = start()
        repeat(4) { activity.click(R.id.btn_siguiente) }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ERROR_DIALOG_TAG") is MessageDialog)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
