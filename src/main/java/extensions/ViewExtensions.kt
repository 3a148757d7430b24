/*
 * Helpers for fragments. injectViewModel ties a binding to the fragment's view lifecycle and sets
 * its view model under variable id 5. openBrowser hands a url to Links together with the
 * fragment's context.
 */
package extensions

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import ui.ViewModelHolder

import util.Links

/** Variable id of viewModel in the app's bindings. */
const val VIEW_MODEL = 5

/**
 * Binds the holder's view model to its view's lifecycle and returns the root view.
 */
fun <T> ViewDataBinding.injectViewModel(fragment: T): View where T : Fragment, T : ViewModelHolder {
    lifecycleOwner = fragment.viewLifecycleOwner
    setVariable(VIEW_MODEL, fragment.viewModel)
    return root
}

fun Fragment.openBrowser(url: String) = Links.openUrl(requireContext(), url)
