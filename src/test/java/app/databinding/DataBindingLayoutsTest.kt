/*
 * Inflates the app's data-binding layouts under Robolectric and binds them with DataBindingUtil. A
 * themed context and a detached FrameLayout parent supply layout parameters without attaching
 * anything. bind inflates and binds one layout, and tags walks a view tree so a test can confirm
 * the generated code cleared every binding tag. The first test sweeps every layout id the mapper's
 * table holds. The other tests pin down field-to-view wiring and row content for chosen layouts.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ar.gob.galretix.DataBinderMapperImpl
import ar.gob.galretix.R
import ar.gob.galretix.data.local.modelo.LocalNotification
import mainscreen.ItemsContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** The app's layouts as DataBindingUtil binds them, through the app's mapper. */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    /**
     * A Material Components theme is used because layouts with Material widgets fail to inflate
     * without one.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_DarkActionBar)
    /**
     * The parent supplies layout params only. inflate is passed false, so no view is ever attached
     * to it.
     */
    private val parent = FrameLayout(context)

    /**
     * Inflates layout into a detached view and binds it. T is an unchecked cast, so a wrong type
     * fails as a ClassCastException at the call site.
     */
    private fun <T : ViewDataBinding> bind(layout: Int): T =
        DataBindingUtil.bind(LayoutInflater.from(context).inflate(layout, parent, false))!!

    /**
     * Builds a depth-first list of this view's tag followed by every descendant's, recursing only
     * into ViewGroups. A leaf yields a one-element list.
     */
    private fun View.tags(): List<Any?> =
        listOf(tag) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tags() } } ?: emptyList())

    @Test
    fun everyLayoutBindsItsTaggedAndIdViewsAndRunsWithNoVariableSet() {
        // Maps every layout id the app's mapper knows to its internal index. The sweep covers
        // exactly these ids.
        val layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // The count is pinned, so adding or removing a binding layout means changing 27 here.
        assertEquals(27, layouts.size())
        for (i in 0 until layouts.size()) {
            val binding = bind<ViewDataBinding>(layouts.keyAt(i))
            val name = context.resources.getResourceEntryName(layouts.keyAt(i))
            // Runs the bindings with every variable left at its default, so each layout's
            // expressions must handle unset variables.
            binding.executePendingBindings()
            // each binding_N tag was found and cleared, includes too
            assertTrue(name, binding.root.tags().none { it is String && it.startsWith("binding_") })
            // Walks the generated class and its superclasses up to ViewDataBinding, because the
            // abstract binding class and its Impl subclass each declare some of the fields.
            var type: Class<*> = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    // The public-and-final check picks out generated view and include fields. A
                    // null one means its id or include was not found in the inflated layout.
                    val view = View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)
                    if (view && Modifier.isPublic(field.modifiers) && Modifier.isFinal(field.modifiers)) {
                        assertNotNull("$name ${field.name}", field.get(binding))
                    }
                }
                // The loop stops at ViewDataBinding, whose own fields belong to no layout.
                type = type.superclass
            }
        }
    }

    @Test
    fun theConfirmationFieldsHoldTheirOwnViews() {
        val binding = bind<ConfirmacionBaseBinding>(R.layout.fragment_autodiagnostico_confirmacion)
        // temperatureView and symptomsView must hold the views with ids tv_temperatura and
        // tv_sintomas, in that order, and not be swapped.
        assertEquals(listOf(R.id.tv_temperatura, R.id.tv_sintomas), listOf(binding.temperatureView.id, binding.symptomsView.id))
    }

    @Test
    fun bothTipScreensShowTheNumberThenTheTip() {
        val dialog = bind<ConsejosMedirTemperaturaBinding>(R.layout.dialog_medir_temperatura_informacion)
        val screen = bind<AutodiagnosticoTemperaturaBindingImpl>(R.layout.fragment_autodiagnostico_temperatura)
        // Both bindings are executed first, so any text set by an expression is in place before it
        // is read.
        dialog.executePendingBindings()
        screen.executePendingBindings()
        val first = context.getString(R.string.consejo_uno_temperatura)
        // the first include on screen is consejoCuatro in the dialog and consejoUno in the fragment
        for (item in listOf(dialog.consejoCuatro, screen.consejoUno)) {
            assertEquals("1", item.titleView.text.toString())
            assertEquals(first, item.subtitleView.text.toString())
        }
        // The counterpart of that swap: the dialog's consejoUno include shows the fourth tip's
        // text.
        assertEquals(context.getString(R.string.consejo_cuatro_temperatura), dialog.consejoUno.subtitleView.text.toString())
    }

    @Test
    fun rowsShowTheirItem() {
        val notification = bind<NotificationItemBinding>(R.layout.notifications_item)
        // The item is set by its generated variable id, not by a named setter. The user row below
        // uses the same id, 2.
        notification.setVariable(2, LocalNotification("Aviso", "Texto", "Hoy", null))
        notification.executePendingBindings()
        // Title, body and date land in title, mboundView2 and subtitle, in that order. mboundView2
        // is a generated field for a view without an id.
        assertEquals(listOf("Aviso", "Texto", "Hoy"), listOf(notification.title, notification.mboundView2, notification.subtitle).map { it.text.toString() })
        // A notification whose last argument is null shows no icon.
        assertEquals(View.GONE, notification.icon.visibility)

        val user = bind<PlateSubeBinding>(R.layout.user_info_view_holder)
        user.setVariable(2, ItemsContainer.PlateDetails(30123456, "Ana Pérez", "Salud", "AB123CD", "", false))
        user.executePendingBindings()
        // The first constructor argument is shown with the prefix "DNI ", and the plate with the
        // prefix "Patente: ".
        assertEquals("DNI 30123456", user.firstLabel.text.toString())
        assertEquals("Patente: AB123CD", user.fifthLabel.text.toString())
        // With these details only the plate label is visible, while the sixth and fourth labels
        // stay GONE.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(user.fifthLabel, user.sixthLabel, user.fourthLabel).map { it.visibility })
        // bind registered the binding on its root, so getBinding returns that same instance rather
        // than a new one.
        assertSame(user, DataBindingUtil.getBinding<ViewDataBinding>(user.root))
    }
}
