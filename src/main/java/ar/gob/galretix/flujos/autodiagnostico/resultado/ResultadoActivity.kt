/*
 * Shows the outcome screen: the caller picks one of two result types through an intent extra, and
 * the activity paints its colour, title and text; closing or going up only finishes it.
 */
package ar.gob.galretix.flujos.autodiagnostico.resultado

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat.requireViewById
import androidx.core.content.ContextCompat
import ar.gob.galretix.R

/**
 * The user's credential: green when they can circulate, pink when they cannot.
 */
class ResultadoActivity : AppCompatActivity() {

    /** Each type with its background colour, title and text. */
    enum class ResultType(val color: Int, val title: Int, val text: Int) {
        /**
         * The constant travels in the intent as a Serializable and is read back with
         * getSerializableExtra.
         */
        RESULTADO_VERDE(R.color.resultado_verde, R.string.resultado_verde_titulo, R.string.resultado_verde_texto),
        RESULTADO_ROSA(R.color.resultado_rosa, R.string.resultado_rosa_titulo, R.string.resultado_rosa_texto)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resultado)
        // The caller must put a ResultType under LLAVE_OPCION_NAVEGACION; without it the cast
        // fails and the screen cannot open.
        @Suppress("DEPRECATION")
        val type = intent.getSerializableExtra(LLAVE_OPCION_NAVEGACION) as ResultType
        // Opened from the home screen, the action bar leads back up to it.
        supportActionBar?.setDisplayHomeAsUpEnabled(intent.getBooleanExtra(IS_FROM_HOME, false))

        requireViewById<TextView>(this, R.id.resultado_titulo).setText(type.title)
        requireViewById<TextView>(this, R.id.resultado_texto).setText(type.text)
        requireViewById<View>(this, R.id.resultado_fondo).setBackgroundColor(ContextCompat.getColor(this, type.color))
        requireViewById<Button>(this, R.id.resultado_cerrar).setOnClickListener { finish() }
    }

    /**
     * Up returns by finishing, the same as the close button, whichever screen opened this one.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * The extra keys callers set when starting this screen.
         */
        const val LLAVE_OPCION_NAVEGACION = "LLAVE_OPCION_NAVEGACION"
        const val IS_FROM_HOME = "IS_FROM_HOME"
    }
}
