/*
 * Runs UserManager and NotificationRepository from App's Koin graph against a JSON file that
 * StubServer reads, located through a system property. Before writes the file with a single
 * account and sets the property. After clears the property and closes the AppDatabase from Koin.
 * Each test first stores a local user through UserDAO, because updateUser and the notification
 * lookup start from the stored user's dni, and a dni the file lacks makes the update fail.
 */
package ar.gob.galretix.data

import ar.gob.galretix.data.local.AppDatabase
import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.data.local.modelo.LocalHealthInfo
import ar.gob.galretix.data.local.modelo.LocalNotification
import ar.gob.galretix.data.local.modelo.LocalState
import ar.gob.galretix.data.local.testPermit
import ar.gob.galretix.data.local.testUser
import ar.gob.galretix.data.local.testVacationPermit
import ar.gob.galretix.data.remoto.StubServer
import ar.gob.galretix.data.repositorios.NotificationRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** UserManager and NotificationRepository as App's Koin modules join them, over a data file of the test's own. */
@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This is a getter, so each use reads whatever Koin is started globally at that moment.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun serverData() {
        // TemporaryFolder deletes the file after each test.
        val file = folder.newFile("server.json")
        // The file holds one account with dni 30123456, status INFECTED, one circulation permit,
        // one vacation permit and one notification. Terms and questions are left empty.
        file.writeText("""{"terms": {"version": 1, "delta": "", "url": ""}, "questions": [], "accounts": [{"dni": 30123456,
            "state": {"userStatus": "INFECTED", "expirationDate": "2022-01-05", "healthInfo": {"header": "Salud",
                "updatedAt": "2022-01-01", "negativeAt": null}},
            "permits": [{"sube": "6061", "plate": "AB123CD", "url": "https://permisos.example/c/1", "expirationDate": "2021-12-31",
                "activityType": "Salud", "reason": "Esencial", "certificateId": 1, "type": "EVENT"}],
            "vacationPermits": [{"startDate": "2022-01-10", "endDate": "2022-01-20", "destination": "Mendoza",
                "transportation": "Auto", "plate": "AB123CD", "url": "https://permisos.example/t/2", "type": "Turismo", "certificateId": 2}],
            "notifications": [{"title": "Aviso", "body": "Texto", "relativeDate": "Hoy", "url": null}]}]}""")
        System.setProperty(StubServer.DATA_PROPERTY, file.path)
    }

    @After
    fun clear() {
        // The property is cleared so it cannot leak into other tests.
        System.clearProperty(StubServer.DATA_PROPERTY)
        koin.get<AppDatabase>().close()
    }

    /**
     * Inserts testUser with the given dni on the io scheduler and blocks until the insert
     * completes.
     */
    private fun storeUser(dni: Long) = koin.get<UserDAO>().insert(testUser(dni)).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun updateUserStoresTheAccountOfTheUsersDni() {
        storeUser(30123456)
        // Fetches the account for the stored dni and writes it locally, blocking until that
        // completes.
        koin.get<UserManager>().updateUser().subscribeOn(Schedulers.io()).blockingAwait()

        val stored = koin.get<UserDAO>().selectWithPermits().subscribeOn(Schedulers.io()).blockingGet()
        // This is the state the JSON gives. Fields the JSON sets to null or leaves out stay null.
        val state = LocalState(UserStatus.INFECTED, "2022-01-05", null, null, LocalHealthInfo("Salud", "2022-01-01", null, null, null))
        // Only currentState changes: every other user field keeps its stored value, so the server
        // account does not overwrite them.
        assertEquals(testUser().copy(currentState = state), stored.user)
        // Permits are stored under the user's dni with the file's certificate ids, 1 and 2.
        assertEquals(listOf(testPermit(30123456, 1)), stored.permits)
        assertEquals(listOf(testVacationPermit(30123456, 2)), stored.vacationPermits)
    }

    @Test
    fun updateUserFailsAndKeepsTheUserWhenTheServerLacksTheDni() {
        storeUser(99)
        // The test waits for the failure instead of blocking, so the error can be checked by its
        // type.
        koin.get<UserManager>().updateUser().subscribeOn(Schedulers.io()).test().await()
            .assertError(NoSuchElementException::class.java)
        // The failed update left the stored user exactly as it was inserted.
        assertEquals(testUser(99), koin.get<UserDAO>().select().subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun notificationsAreTheUsersInTheDataFile() {
        storeUser(30123456)
        // Notifications come from the file entry for the stored user's dni, mapped to
        // LocalNotification.
        val notifications = koin.get<NotificationRepository>().getAllNotifications().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(LocalNotification("Aviso", "Texto", "Hoy", null)), notifications)
    }
}
