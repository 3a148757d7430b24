/*
 * The server operations, all keyed by the user's dni except the questions. Every call returns an
 * RxJava type, so the work runs and can fail only when subscribed.
 */
package ar.gob.galretix.data.remoto

import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.modelo.LocalNotification
import ar.gob.galretix.data.remoto.modelo.AccountResponse
import ar.gob.galretix.data.remoto.modelo.QA
import ar.gob.galretix.data.remoto.modelo.TermsAndConditionsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The calls the app makes to the server.
 */
interface ApiService {
    /** The account of [dni]; fails when the server has none. */
    fun getAccount(dni: Long): Single<AccountResponse>

    /**
     * NotificationRepository calls this with the stored user's dni.
     */
    fun getNotifications(dni: Long): Single<List<LocalNotification>>

    /** The current terms, marked accepted when [dni] has accepted this version. */
    fun getTerms(dni: Long): Single<TermsAndConditionsResponse>

    /**
     * Completes without a value, or fails.
     */
    fun acceptTerms(dni: Long, version: Int): Completable

    /**
     * The same for every user, so it takes no dni.
     */
    fun getQuestions(): Single<List<QA>>

    /** The advice page (a web address) that the server holds for [dni]; empty when it has none. */
    fun getAdvice(dni: Long): Maybe<String>

    /**
     * A self-diagnosis of [dni]: [temperature] in °C, the ticked [symptoms] (indexes of
     * SymptomNames.NAMES) and [antecedents] (indexes of R.array.antecedentes). Answers the
     * account's new state.
     */
    fun sendSelfDiagnosis(dni: Long, temperature: Double, symptoms: List<Int>, antecedents: List<Int>): Single<UserStatus>
}
