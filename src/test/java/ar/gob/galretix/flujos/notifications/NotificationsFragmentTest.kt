/*
 * Hosts the notifications fragment for a stored user and checks the rows built from the server's
 * notifications and which of them open a link. It also checks that a refresh after storing another
 * user reloads into an empty list. Rows are read through the data binding of each laid-out child
 * of the list.
 */
package ar.gob.galretix.flujos.notifications

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.NotificationItemBinding
import app.databinding.NotificationsBindingImpl
import ar.gob.galretix.data.local.testUser
import ar.gob.galretix.flujos.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest : ScreenTest() {

    @Test
    fun listsTheServersNotificationsRefreshesAndOpensOnlyTheOnesWithALink() {
        store(testUser())
        val fragment = host(NotificationsFragment())
        // The cast to the generated Impl reaches its generated view fields and the swipe layout's
        // refresh listener.
        val binding = fragment.binding as NotificationsBindingImpl
        val list = binding.notificationsList
        val rows = (0 until list.childCount).map { DataBindingUtil.getBinding<NotificationItemBinding>(list.getChildAt(it))!! }
        assertEquals(listOf("Permiso aprobado", "Recordatorio"), rows.map { it.title.text.toString() })
        // Only the row with a link shows the icon. Clicking the row without one starts nothing.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.icon.visibility })

        val activity = shadowOf(fragment.requireActivity())
        rows[1].root.performClick()
        assertNull(activity.nextStartedActivity)
        rows[0].root.performClick()
        assertEquals("https://permisos.example/c/1001", activity.nextStartedActivity.dataString)

        store(testUser(28765432)) // the server has no notification for this user
        // Calling the bound listener stands in for the pull gesture. The reload uses whichever
        // user is stored at that moment.
        binding.mboundView0OnRefreshListener.onRefresh()
        settle()
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.emptyText.visibility)
        // Once the load ends, refreshing stops and the empty text shows because the adapter holds
        // zero items.
        assertFalse(binding.mboundView0.isRefreshing)
    }
}
