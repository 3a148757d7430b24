package ar.gob.galretix.flujos.autodiagnostico

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.databinding.AutodiagnosticoBindingBase

import ar.gob.galretix.R

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The self-diagnosis, one step after another; the progress circles follow the view model's step.
 */
class AutodiagnosticoActivity : AppCompatActivity() {

    val viewModel: AutodiagnosticoViewModel by viewModel()

    lateinit var binding: AutodiagnosticoBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_autodiagnostico)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbar)
    }

    companion object {
        /** True when the self-diagnosis was opened from the main screen. */
        const val LLAVE_ORIGEN_PRINCIPAL = "LLAVE_ORIGEN_PRINCIPAL"

        @JvmStatic
        fun start(context: Context, fromMain: Boolean) {
            context.startActivity(Intent(context, AutodiagnosticoActivity::class.java)
                    .putExtra(LLAVE_ORIGEN_PRINCIPAL, fromMain))
        }
    }
}
