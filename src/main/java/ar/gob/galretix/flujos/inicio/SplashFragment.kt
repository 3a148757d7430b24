/*
 * Shows the logo and app version while the stored user is read from Room, then routes: a found
 * user leads to the home destination of the nav graph, no user leads to the identification
 * activity and closes the host activity. The lookup is tied to the view: it starts in
 * onViewCreated and is disposed in onDestroyView.
 */
package ar.gob.galretix.flujos.inicio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment.findNavController
import androidx.room.rxjava3.EmptyResultSetException

import app.databinding.AbstractVersionBinding

import ar.gob.galretix.R
import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.flujos.identificacion.IdentificacionActivity

import extensions.toAsyncCallable

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * The app's logo and version while the stored user is looked up: with one, the home screen; with
 * none, the identification (and the main screen closes).
 */
class SplashFragment : Fragment() {

    private val userDAO: UserDAO by inject()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AbstractVersionBinding = DataBindingUtil.inflate(inflater, R.layout.inicio_splash_fragment, container, false)
        val context = requireContext()
        // The version name comes from the package manager, for this app's own package.
        binding.versionView.text = getString(R.string.version, context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables += userDAO.select().toAsyncCallable().subscribe({ toHome() }) {
            // Room reports a missing user as EmptyResultSetException; any other error is only
            // logged and the splash stays on screen.
            if (it is EmptyResultSetException) toIdentification() else Timber.e(it)
        }
    }

    override fun onDestroyView() {
        // Disposing here keeps a late result from navigating once the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    private fun toHome() {
        val navController = findNavController(this)
        // the main screen may have left the splash already (an infected user's screen)
        if (navController.currentDestination?.id == R.id.splashFragment) navController.navigate(R.id.action_splash_to_home)
    }

    private fun toIdentification() {
        startActivity(Intent(requireContext(), IdentificacionActivity::class.java))
        // Finishing the activity takes the splash off the back stack, so back from identification
        // does not return to it.
        requireActivity().finish()
    }
}
