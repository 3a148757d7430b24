package extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** True when an app on the device can show a web link. */
fun Activity.canOpenLinks(): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://")).resolveActivity(packageManager) != null
