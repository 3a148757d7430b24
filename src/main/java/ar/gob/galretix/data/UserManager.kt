package ar.gob.galretix.data

import ar.gob.galretix.data.local.PermitDAO
import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.data.local.modelo.UserWithPermits
import ar.gob.galretix.data.remoto.ApiService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The stored user, and its refresh from the server.
 */
class UserManager(
    private val userDAO: UserDAO,
    private val permitDAO: PermitDAO,
    private val api: ApiService
) {
    /** The user with its permits, emitted again after each change. */
    val user: Observable<UserWithPermits> = userDAO.selectWithPermitsFlow()

    /** Fetches the stored user's account and stores its state and both kinds of permit. */
    fun updateUser(): Completable = userDAO.select().flatMapCompletable { local ->
        api.getAccount(local.dni).flatMapCompletable { account ->
            userDAO.update(local.copy(currentState = account.state))
                .andThen(permitDAO.replace(local.dni, account.permits, account.vacationPermits))
        }
    }

    /** Sends the stored user's self-diagnosis, then stores their account with the state it led to; emits that state. */
    fun sendSelfDiagnosis(temperature: Double, symptoms: List<Int>, antecedents: List<Int>): Single<UserStatus> =
        userDAO.select().flatMap { api.sendSelfDiagnosis(it.dni, temperature, symptoms, antecedents) }
            .flatMap { status -> updateUser().toSingleDefault(status) }
}
