/*
 * Shared state for the main screen. It keeps the latest user from UserManager and turns user
 * actions into Screen values that the hosting screen observes and navigates by. Subclasses supply
 * the items list. The token is built at construction and rebuilt on each ON_START event, which
 * requires this object to be registered as a lifecycle observer. The current permit selection is
 * held in selectedPermit.
 */
package ar.gob.galretix.flujos.pantallaprincipal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import ar.gob.galretix.data.UserManager
import ar.gob.galretix.data.canCirculate
import ar.gob.galretix.data.local.DecoratedPermit
import ar.gob.galretix.data.local.modelo.UserWithPermits
import ar.gob.galretix.flujos.autodiagnostico.resultado.ResultadoActivity
import ar.gob.galretix.utils.many.APIConstants

import auth.Token

import extensions.toAsyncCompletable
import extensions.toAsyncStream

import io.reactivex.rxjava3.kotlin.plusAssign

import listeners.ItemSelectedListener

import mainscreen.ItemsContainer
import mainscreen.PbaOpener

import timber.log.Timber

import viewmodel.BaseViewModel

import java.util.concurrent.TimeUnit

abstract class BaseMainScreenViewModel(
        private val userManager: UserManager
) : BaseViewModel(), ItemSelectedListener<DecoratedPermit>, PbaOpener, LifecycleObserver {

    private val _user = MutableLiveData<UserWithPermits>()

    /**
     * Holds navigation requests. Only the latest value is kept, so a request set while nobody
     * observes replaces any earlier one.
     */
    private val _screens: MutableLiveData<Screen> = MutableLiveData()
    val screens: LiveData<Screen>
        get() = _screens

    val user: LiveData<UserWithPermits>
        get() = _user

    abstract val items: LiveData<List<ItemsContainer>>

    val token = MutableLiveData(Token(APIConstants.getInfoGetTx(2).toInt()))
    val selectedPermit = MutableLiveData<DecoratedPermit>()

    init {
        // If the user stream fails, the error screen is requested before the error is logged. The
        // stream then ends, so no further users arrive.
        disposables += userManager.user
                .toAsyncStream()
                .doOnError {
                    _screens.value = Screen.Error
                }
                .subscribe({ user ->
                    _user.value = user
                }, Timber::e)
    }

    override fun openPba() {
        _screens.value = Screen.Pba
    }

    /**
     * The user must already be loaded, since the !! throws otherwise. The result type is
     * RESULTADO_VERDE when canCirculate is true, otherwise RESULTADO_ROSA.
     */
    override fun onStatusMoreInfo() = user.value!!.user.currentState.userStatus.let {
        _screens.value = Screen.Credential(if (it.canCirculate()) ResultadoActivity.ResultType.RESULTADO_VERDE else ResultadoActivity.ResultType.RESULTADO_ROSA)
    }

    override fun addNewPermit(link: String) {
        // Reloads the user and waits one second. It then opens link only if link is one of the two
        // hard-coded form addresses and the matching list (permits or vacationPermits) of the last
        // loaded user is empty. Any other link is never opened here.
        disposables += userManager.updateUser()
                .delay(1, TimeUnit.SECONDS)
                .toAsyncCompletable()
                .subscribe({
                    // Only open the form when the user has no permit of that kind yet
                    _user.value?.run {
                        if ((link.toString() == "https://www.portal.example/circular/tramite" && permits.isEmpty()) || (link.toString() == "https://portal.example/circular/turismo" && vacationPermits.isEmpty())) {
                            _screens.value = Screen.Web(link)
                        }

                    }
                }, Timber::e)
    }

    override fun openLink(link: String) {
        _screens.value = Screen.Web(link)
    }

    override fun onNewSelfDiagnosis() {
        _screens.value = Screen.SelfDiagnosis
    }

    override fun onItemSelected(element: DecoratedPermit) {
        // Assigns only when the element differs, because setting a LiveData value notifies
        // observers even when the new value equals the old one.
        selectedPermit.takeIf {
            it.value != element
        }?.value = element
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Rebuilt on every start, so observers receive a new Token each time the screen starts.
        token.value = Token(APIConstants.getInfoGetTx(2).toInt())
    }

    companion object {
        /** The user stream failed: show the error screen. */
        @JvmStatic
        fun postError(viewModel: BaseMainScreenViewModel, error: Throwable) {
            viewModel._screens.value = Screen.Error
        }

        /**
         * Sets the user directly, without going through the UserManager stream.
         */
        @JvmStatic
        fun postUser(viewModel: BaseMainScreenViewModel, user: UserWithPermits) {
            viewModel._user.value = user
        }
    }

    sealed class Screen {
        object Error : Screen()
        object SelfDiagnosis : Screen()
        object Pba : Screen()
        object None : Screen()
        data class Credential(val type: ResultadoActivity.ResultType) : Screen()
        data class Web(val url: String) : Screen()
    }
}
