/*
 * Creates a WebView that loads the URL_KEY argument and uses it as the dialog's content. The
 * dialog is built again on recreation, so the page reloads, and requireArguments throws if no
 * arguments were set.
 */
package observers

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ar.gob.galretix.R

/**
 * An advice page from the web (argument [URL_KEY]), with a button that closes it.
 */
class AdviceDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val web = WebView(requireContext())
        web.loadUrl(requireArguments().getString(URL_KEY).orEmpty())
        return AlertDialog.Builder(requireContext())
            .setView(web)
            .setPositiveButton(R.string.lbl_close, null)
            .create()
    }

    companion object {
        const val URL_KEY = "url_key"
    }
}
