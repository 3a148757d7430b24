// Stand-in for the app's server (which can't be had here): serves ApiService in-process from a
// JSON data file, stubs/server-data.json unless the system property "galretix.server.data" names
// another. It keeps accounts keyed by DNI (state with health info, permits, notifications, the
// version of the terms accepted, an optional advice page), the current terms and the questions,
// and records the terms acceptances and self-diagnoses the app sends (in memory; the file is not
// written). A self-diagnosis sets the account's state by the rule at sendSelfDiagnosis.
package ar.gob.galretix.data.remoto

import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.modelo.CirculationPermitType
import ar.gob.galretix.data.local.modelo.LocalCirculationPermit
import ar.gob.galretix.data.local.modelo.LocalCoep
import ar.gob.galretix.data.local.modelo.LocalHealthInfo
import ar.gob.galretix.data.local.modelo.LocalNotification
import ar.gob.galretix.data.local.modelo.LocalPims
import ar.gob.galretix.data.local.modelo.LocalState
import ar.gob.galretix.data.local.modelo.LocalVacationPermit
import ar.gob.galretix.data.local.modelo.VaccineInfo
import ar.gob.galretix.data.remoto.modelo.AccountResponse
import ar.gob.galretix.data.remoto.modelo.QA
import ar.gob.galretix.data.remoto.modelo.TermsAndConditionsResponse
import ar.gob.galretix.data.remoto.modelo.VaccineStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class StubServer(file: File = File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA))) : ApiService {
    private val data = JSONObject(file.readText())
    private val accounts = data.getJSONArray("accounts").objects().associateBy { it.getLong("dni") }
    private val terms = data.getJSONObject("terms")
    private val acceptedTerms = accounts.mapValues { it.value.optInt("termsAccepted") }.toMutableMap()
    private val statuses = accounts.mapValues { UserStatus.valueOf(it.value.getJSONObject("state").getString("userStatus")) }.toMutableMap()

    override fun getAccount(dni: Long): Single<AccountResponse> = Single.fromCallable {
        val account = account(dni)
        AccountResponse(
            dni,
            state(account.getJSONObject("state")).copy(userStatus = synchronized(statuses) { statuses.getValue(dni) }),
            account.getJSONArray("permits").objects().map { permit(dni, it) },
            account.getJSONArray("vacationPermits").objects().map { vacationPermit(dni, it) }
        )
    }

    override fun getNotifications(dni: Long): Single<List<LocalNotification>> = Single.fromCallable {
        account(dni).getJSONArray("notifications").objects().map {
            LocalNotification(it.getString("title"), it.getString("body"), it.getString("relativeDate"), it.text("url"))
        }
    }

    override fun getTerms(dni: Long): Single<TermsAndConditionsResponse> = Single.fromCallable {
        val version = terms.getInt("version")
        TermsAndConditionsResponse(version, terms.getString("delta"), terms.getString("url"), synchronized(acceptedTerms) { acceptedTerms[dni] } == version)
    }

    override fun acceptTerms(dni: Long, version: Int): Completable = Completable.fromAction {
        account(dni)
        synchronized(acceptedTerms) { acceptedTerms[dni] = version }
    }

    override fun getQuestions(): Single<List<QA>> = Single.fromCallable {
        data.getJSONArray("questions").objects().map { QA(it.getString("question"), it.getString("answer")) }
    }

    override fun getAdvice(dni: Long): Maybe<String> = Maybe.fromCallable<String> { account(dni).text("advice") }

    /**
     * The rule: an INFECTED account stays INFECTED; else a temperature of 37.5 °C or more, or any
     * symptom, makes it SUSPECTED, and none of them HEALTHY. Antecedents change nothing.
     */
    override fun sendSelfDiagnosis(dni: Long, temperature: Double, symptoms: List<Int>, antecedents: List<Int>): Single<UserStatus> =
        Single.fromCallable {
            account(dni)
            synchronized(statuses) {
                val status = when {
                    statuses[dni] == UserStatus.INFECTED -> UserStatus.INFECTED
                    temperature >= FEVER || symptoms.isNotEmpty() -> UserStatus.SUSPECTED
                    else -> UserStatus.HEALTHY
                }
                statuses[dni] = status
                status
            }
        }

    private fun account(dni: Long) = accounts[dni] ?: throw NoSuchElementException("No hay cuenta para el DNI $dni")

    private fun state(json: JSONObject) = LocalState(
        UserStatus.valueOf(json.getString("userStatus")),
        json.getString("expirationDate"),
        json.optJSONObject("coep")?.let { LocalCoep(it.getString("coep"), it.getString("contactInformation")) },
        json.optJSONObject("pims")?.let { LocalPims(it.getString("tag"), it.getString("reason")) },
        json.optJSONObject("healthInfo")?.let {
            LocalHealthInfo(it.getString("header"), it.getString("updatedAt"), it.text("negativeAt"),
                it.optJSONObject("argentinaVaccine")?.let(::vaccine), it.optJSONObject("foreignVaccine")?.let(::vaccine))
        }
    )

    private fun vaccine(json: JSONObject) =
        VaccineInfo(VaccineStatus.values().first { it.code == json.getInt("status") }, json.text("legend"))

    private fun permit(dni: Long, json: JSONObject) = LocalCirculationPermit(
        dni, json.getString("sube"), json.getString("plate"), json.getString("url"), json.getString("expirationDate"),
        json.getString("activityType"), json.getString("reason"), json.getInt("certificateId"),
        CirculationPermitType.valueOf(json.getString("type"))
    )

    private fun vacationPermit(dni: Long, json: JSONObject) = LocalVacationPermit(
        dni, json.getString("startDate"), json.getString("endDate"), json.getString("destination"),
        json.getString("transportation"), json.getString("plate"), json.getString("url"), json.getString("type"),
        json.getInt("certificateId")
    )

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private fun JSONObject.text(key: String): String? = if (isNull(key)) null else getString(key)

    companion object {
        const val DATA_PROPERTY = "galretix.server.data"
        const val DEFAULT_DATA = "stubs/server-data.json"
        private const val FEVER = 37.5
    }
}
