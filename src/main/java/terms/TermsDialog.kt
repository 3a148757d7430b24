/*
 * Shows a dialog bound to a TermsAndConditionsViewModel that is built from the response in the
 * fragment's arguments, and carries out the actions that view model emits. onCreateView inflates
 * the binding and hands it the view model. onViewCreated subscribes to the actions for as long as
 * the view lives, and each one opens a link, dismisses the dialog or finishes the host activity.
 * onStart widens the dialog window to the full screen width.
 */
package terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.databinding.TermsBinding

import ar.gob.galretix.R
import ar.gob.galretix.data.remoto.modelo.TermsAndConditionsResponse
import ar.gob.galretix.flujos.inicio.TermsAndConditionsViewModel

import extensions.injectViewModel
import extensions.openBrowser

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ui.ViewModelHolder

/**
 * What changed in the terms (argument "response"): accepting them (once the box is checked) tells
 * the server and closes; cancelling closes the app, which needs them.
 */
class TermsDialog : DialogFragment(), ViewModelHolder {

    /**
     * Koin creates the view model lazily and passes it the response as a parameter. Arguments
     * holding a TermsAndConditionsResponse under RESPONSE must be set before the view model is
     * first read, or requireArguments or the cast throws.
     */
    override val viewModel: TermsAndConditionsViewModel by viewModel {
        parametersOf(requireArguments().getSerializable(RESPONSE) as TermsAndConditionsResponse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DataBindingUtil.inflate<TermsBinding>(inflater, R.layout.dialog_terms_and_conditions_delta, container, false)
                    .injectViewModel(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // It is observed with viewLifecycleOwner, so the observer goes away with the view and is
        // not added twice when the view is recreated.
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is TermsAndConditionsViewModel.Action.Web -> openBrowser(it.url)
                TermsAndConditionsViewModel.Action.Accepted -> dismiss()
                TermsAndConditionsViewModel.Action.Declined -> requireActivity().finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The width fills the screen and the height wraps the content. The dialog is null-checked
        // because a DialogFragment can run without one.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * This is the argument key the view model's response is read from.
         */
        const val RESPONSE = "response"
    }
}
