/*
 * Shows the notifications list screen. Koin provides the view model. onCreateView inflates the
 * binding and hands the view model to it. onViewCreated then adds row dividers and starts
 * listening for one-shot actions. Each Web action the view model emits opens its url in a browser.
 * The bodies of onCreate and onCreateView are wrapped in TraceMachine enter and exit calls.
 */
package ar.gob.galretix.flujos.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration

import app.databinding.NotificationsBinding

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine

import extensions.injectViewModel
import extensions.observeOneShot
import extensions.openBrowser

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.ViewModelHolder

@Instrumented
class NotificationsFragment : Fragment(), ViewModelHolder {

    /**
     * Koin resolves this lazily on first access and scopes it to the fragment's view model store,
     * so it outlives configuration changes.
     */
    override val viewModel: NotificationsViewModel by viewModel()
    /**
     * Assigned in onCreateView. Any read before then throws, and onViewCreated can rely on it only
     * because it runs afterwards.
     */
    lateinit var binding: NotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("NotificationsFragment")
        try { TraceMachine.enterMethod(null, "NotificationsFragment#onCreate", null) }catch (nfe: NoSuchFieldError){ TraceMachine.enterMethod(null, "NotificationsFragment#onCreate", null) }

        super.onCreate(savedInstanceState)

        setHasOptionsMenu(false)
        TraceMachine.exitMethod()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try { TraceMachine.enterMethod(null, "NotificationsFragment#onCreateView", null) }catch (nfe: NoSuchFieldError){ TraceMachine.enterMethod(null, "NotificationsFragment#onCreateView", null) }

        binding = NotificationsBinding.inflate(inflater)
        val returnView = binding.injectViewModel(this)
        TraceMachine.exitMethod()

        return returnView
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.notificationsList.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed, and a
        // recreated view registers a new one.
        viewModel.actions.observeOneShot(viewLifecycleOwner, ::processAction)
    }

    /**
     * The when is an expression over the sealed Actions, so it must cover every subclass; adding a
     * new action fails compilation here until it is handled.
     */
    private fun processAction(action: NotificationsViewModel.Actions) =
            when (action) {
                is NotificationsViewModel.Actions.Web -> this.openBrowser(action.url)
            }
}
