/*
 * Collects the user's data in a form and stores it as the local user. Without IS_EDIT it
 * registers: it asks the server for the account of the typed DNI, inserts the user with that
 * account's state, updates through UserManager and opens the main screen. With IS_EDIT it first
 * loads the stored user into the form, then updates it, keeping its DNI, state and the fields the
 * form lacks. All work runs as Rx chains held in one CompositeDisposable cleared on destroy.
 */
package ar.gob.galretix.flujos.identificacion

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat.requireViewById
import ar.gob.galretix.R
import ar.gob.galretix.data.UserManager
import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.data.local.modelo.LocalAddress
import ar.gob.galretix.data.local.modelo.LocalState
import ar.gob.galretix.data.local.modelo.LocalUser
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.flujos.pantallaprincipal.MainActivity
import extensions.toAsyncCallable
import extensions.toAsyncCompletable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The user's data: first registration (the account of the DNI comes from the server), or, with
 * [IS_EDIT], editing the stored user (the DNI stays).
 */
class IdentificacionActivity : AppCompatActivity() {

    private val userDAO: UserDAO by inject()
    private val userManager: UserManager by inject()
    private val api: ApiService by inject()
    private val disposables = CompositeDisposable()

    private val isEdit get() = intent.getBooleanExtra(IS_EDIT, false)
    /** In edit mode, the stored user once loaded. */
    private var stored: LocalUser? = null

    /**
     * Fields that must not be blank for a save; floor and door may stay empty and are stored as
     * null, and the DNI is checked apart because it must also parse as a number.
     */
    private val required = listOf(R.id.gender, R.id.birthDate, R.id.names, R.id.lastNames, R.id.phone,
        R.id.province, R.id.locality, R.id.street, R.id.number, R.id.postalCode)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identificacion)
        requireViewById<Button>(this, R.id.save).setOnClickListener { save() }
        if (isEdit) {
            // The DNI is the user's key, so edit mode locks the field; fill still shows it.
            field(R.id.dni).isEnabled = false
            // Loading is asynchronous: until fill runs, stored is null and save does nothing.
            disposables.add(userDAO.select().toAsyncCallable().subscribe(::fill, Timber::e))
        }
    }

    override fun onDestroy() {
        // Clearing drops pending loads and saves, so no callback reaches a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    private fun field(id: Int) = requireViewById<EditText>(this, id)

    private fun text(id: Int) = field(id).text.toString().trim()

    private fun fill(user: LocalUser) {
        stored = user
        val address = user.address
        mapOf(R.id.dni to user.dni.toString(), R.id.gender to user.gender, R.id.birthDate to user.birthDate,
            R.id.names to user.names, R.id.lastNames to user.lastNames, R.id.phone to user.phone,
            R.id.province to address?.province, R.id.locality to address?.locality, R.id.street to address?.street,
            R.id.number to address?.number, R.id.floor to address?.floor, R.id.door to address?.door,
            R.id.postalCode to address?.postalCode
        ).forEach { (id, value) -> field(id).setText(value) }
    }

    /** The form as a user of [dni] in [state]; what the form doesn't hold comes from [old]. */
    private fun formUser(dni: Long, state: LocalState, old: LocalUser?) = LocalUser(
        dni, text(R.id.gender), text(R.id.birthDate), text(R.id.names), text(R.id.lastNames), text(R.id.phone),
        LocalAddress(text(R.id.province), text(R.id.locality), old?.address?.apartment, text(R.id.street),
            text(R.id.number), text(R.id.floor).ifEmpty { null }, text(R.id.door).ifEmpty { null },
            text(R.id.postalCode), old?.address?.others),
        old?.location, state
    )

    private fun save() {
        val dni = text(R.id.dni).toLongOrNull()
        // A blank or non-numeric DNI, or any blank required field, stops here with a toast; e.g.
        // "30.123.456" doesn't parse as a Long and is refused.
        if (dni == null || required.any { text(it).isEmpty() }) return toast(R.string.identificacion_faltan_datos)
        val saving = if (isEdit) {
            // If the stored user has not loaded yet, the tap is ignored without a message.
            val user = stored ?: return
            // The form replaces the stored user, which keeps its DNI, current state, location and
            // the address parts the form has no field for.
            userDAO.update(formUser(user.dni, user.currentState, user)).toAsyncCompletable()
        } else {
            // The account first; the user is stored with its state, then updateUser stores the permits.
            api.getAccount(dni).toAsyncCallable().flatMapCompletable { account ->
                userDAO.insert(formUser(dni, account.state, null)).andThen(userManager.updateUser()).toAsyncCompletable()
            }
        }
        disposables.add(saving.subscribe(::saved) {
            Timber.e(it)
            // A NoSuchElementException reaching here gets the unknown-DNI message; any other error
            // gets the general one.
            toast(if (it is NoSuchElementException) R.string.identificacion_dni_desconocido else R.string.hubo_error_desc)
        })
    }

    private fun saved() {
        // After registration the main screen opens; after an edit the activity only closes.
        if (!isEdit) startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun toast(@StringRes text: Int) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

    companion object {
        const val IS_EDIT = "is_edit"
    }
}
