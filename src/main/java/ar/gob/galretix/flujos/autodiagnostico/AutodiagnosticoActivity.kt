/*
 * Hosts the four-step self-diagnosis. Its fragments share this activity's view model. The activity
 * observes three things: the current step, which swaps the fragment; the result, which opens
 * ResultadoActivity and finishes; and errors, which show a dialog. Back and up both step the view
 * model back and leave from step 1. start tells the flow whether it came from the main screen, and
 * that flag is passed on to the result screen.
 */
package ar.gob.galretix.flujos.autodiagnostico

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.AutodiagnosticoBindingBase

import ar.gob.galretix.R
import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.canCirculate
import ar.gob.galretix.flujos.autodiagnostico.resultado.ResultadoActivity

import messages.MessageDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The self-diagnosis, one step after another; the progress circles follow the view model's step.
 * Once the answers are sent it opens the credential they led to and finishes with RESULT_OK.
 */
class AutodiagnosticoActivity : AppCompatActivity() {

    /**
     * Scoped to this activity, so the step fragments' sharedViewModel gets the same instance.
     */
    val viewModel: AutodiagnosticoViewModel by viewModel()

    lateinit var binding: AutodiagnosticoBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_autodiagnostico)
        // Needed for LiveData expressions in the layout to update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Back and up go one step back; from the first step they leave.
        onBackPressedDispatcher.addCallback(this) { if (!viewModel.anterior()) finish() }
        // pasoActual starts at 1, so the first step is shown as soon as this observer starts.
        viewModel.pasoActual.observe(this, ::mostrarPaso)
        viewModel.resultado.observe(this, ::mostrarResultado)
        // The dialog opens only when consume() yields a value.
        viewModel.error.observe(this) { it.consume()?.let { mostrarError() } }
    }

    /**
     * Goes through the dispatcher so that up follows the same step-back rule as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun mostrarPaso(paso: Int) {
        val tag = paso.toString()
        // After recreation the current step is delivered again. The fragment restored for it keeps
        // its place instead of being replaced.
        if (supportFragmentManager.findFragmentById(R.id.contenedor_pasos)?.tag == tag) return
        // Steps are 1-based. Step 1 takes PASOS[0], TemperaturaFragment, and step 4 takes
        // ConfirmacionFragment.
        supportFragmentManager.beginTransaction().replace(R.id.contenedor_pasos, PASOS[paso - 1](), tag).commit()
    }

    private fun mostrarResultado(status: UserStatus) {
        // HEALTHY leads to RESULTADO_VERDE. SUSPECTED and INFECTED lead to RESULTADO_ROSA.
        val type = if (status.canCirculate()) ResultadoActivity.ResultType.RESULTADO_VERDE else ResultadoActivity.ResultType.RESULTADO_ROSA
        startActivity(Intent(this, ResultadoActivity::class.java)
                .putExtra(ResultadoActivity.LLAVE_OPCION_NAVEGACION, type)
                .putExtra(ResultadoActivity.IS_FROM_HOME, intent.getBooleanExtra(LLAVE_ORIGEN_PRINCIPAL, false)))
        // The result is set before finish, so a caller that started this for a result sees
        // RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    private fun mostrarError() {
        val dialog = MessageDialog()
        dialog.arguments = bundleOf(MessageDialog.KEY_TITLE to getString(R.string.hubo_error),
                MessageDialog.KEY_MESSAGE to getString(R.string.hubo_error_desc),
                MessageDialog.KEY_ACTION to getString(R.string.lbl_close), MessageDialog.KEY_ICON to R.drawable.ic_error)
        dialog.show(supportFragmentManager, ERROR_DIALOG_TAG)
    }

    companion object {
        /** True when the self-diagnosis was opened from the main screen. */
        const val LLAVE_ORIGEN_PRINCIPAL = "LLAVE_ORIGEN_PRINCIPAL"
        private const val ERROR_DIALOG_TAG = "ERROR_DIALOG_TAG"

        /** The steps' screens, in order. */
        private val PASOS = listOf<() -> Fragment>(::TemperaturaFragment, ::SintomasFragment, ::AntecedentesFragment, ::ConfirmacionFragment)

        @JvmStatic
        fun start(context: Context, fromMain: Boolean) {
            context.startActivity(Intent(context, AutodiagnosticoActivity::class.java)
                    .putExtra(LLAVE_ORIGEN_PRINCIPAL, fromMain))
        }
    }
}
