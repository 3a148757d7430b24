package ar.gob.galretix.data.local

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * A permit as the main list shows it: title, status and colour resources, its text, the URL its QR
 * code holds, and the name the permit selector lists.
 */
data class DecoratedPermit(
    @StringRes val title: Int,
    @StringRes val status: Int,
    val info: String,
    @ColorRes val statusColor: Int,
    val url: String,
    val name: String
) {
    override fun toString() = name
}
