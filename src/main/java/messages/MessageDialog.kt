/*
 * Builds an AlertDialog from its arguments each time the dialog is created, so a recreated dialog
 * shows the same content. requireArguments throws if no arguments were set. The action button has
 * no listener, so tapping it only dismisses the dialog.
 */
package messages

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message with an icon, a title and one action that closes it. Arguments: [KEY_TITLE],
 * [KEY_MESSAGE], [KEY_ACTION] (strings) and [KEY_ICON] (drawable resource).
 */
class MessageDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setIcon(args.getInt(KEY_ICON))
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(args.getString(KEY_ACTION), null)
            .create()
    }

    companion object {
        const val KEY_TITLE = "key_title"
        const val KEY_MESSAGE = "key_message"
        const val KEY_ACTION = "key_action"
        const val KEY_ICON = "key_icon"
    }
}
