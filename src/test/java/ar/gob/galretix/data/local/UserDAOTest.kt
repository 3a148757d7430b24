/*
 * Exercises UserDAO and PermitDAO on an in-memory AppDatabase that is built for each test instance
 * and closed after it. The top-level builders make fixed records keyed by dni and certificate id,
 * and tests here and in UserManagerTest compare against them with equals. Main-thread queries are
 * allowed, so the Rx calls block directly without any scheduler setup.
 */
package ar.gob.galretix.data.local

import androidx.room.Room
import androidx.room.rxjava3.EmptyResultSetException
import ar.gob.galretix.data.UserStatus
import ar.gob.galretix.data.local.modelo.CirculationPermitType
import ar.gob.galretix.data.local.modelo.LocalAddress
import ar.gob.galretix.data.local.modelo.LocalCirculationPermit
import ar.gob.galretix.data.local.modelo.LocalCoep
import ar.gob.galretix.data.local.modelo.LocalHealthInfo
import ar.gob.galretix.data.local.modelo.LocalLocation
import ar.gob.galretix.data.local.modelo.LocalState
import ar.gob.galretix.data.local.modelo.LocalUser
import ar.gob.galretix.data.local.modelo.LocalVacationPermit
import ar.gob.galretix.data.local.modelo.VaccineInfo
import ar.gob.galretix.data.remoto.modelo.VaccineStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * With the defaults, every call builds the same user, so two calls compare equal. Only dni and
 * phone can vary.
 */
fun testUser(dni: Long = 30123456, phone: String = "1155550000") = LocalUser(
    dni, "F", "1990-05-01", "Ana", "Pérez", phone,
    LocalAddress("Buenos Aires", "La Plata", null, "7", "1234", "3", "B", "1900", null),
    LocalLocation("-34.92", "-57.95"),
    LocalState(
        UserStatus.HEALTHY, "2021-12-31", LocalCoep("COE-1", "0800 555 0100"), null,
        LocalHealthInfo("Salud", "2021-11-02", null, VaccineInfo(VaccineStatus.COMPLETE, "Completo"), VaccineInfo(VaccineStatus.PARTIAL, null))
    )
)

/**
 * The id goes into both the URL and the certificate id, so permits differ only by their id.
 */
fun testPermit(dni: Long, id: Int) =
    LocalCirculationPermit(dni, "6061", "AB123CD", "https://permisos.example/c/$id", "2021-12-31", "Salud", "Esencial", id, CirculationPermitType.EVENT)

fun testVacationPermit(dni: Long, id: Int) =
    LocalVacationPermit(dni, "2022-01-10", "2022-01-20", "Mendoza", "Auto", "AB123CD", "https://permisos.example/t/$id", "Turismo", id)

@RunWith(RobolectricTestRunner::class)
class UserDAOTest {
    // allowMainThreadQueries lets blocking calls run on the test thread, which Room would
    // otherwise reject.
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.userDAO()
    private val permits = PermitDAO(db)

    @After
    fun close() = db.close()

    // Reads the dni of every row through a raw query. Calling moveToNext before each read steps
    // the cursor off its position before the first row.
    private fun dnis() = db.query("SELECT dni FROM users", null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    @Test
    fun insertThenSelectReadsTheUserBack() {
        dao.insert(testUser()).blockingAwait()
        assertEquals(testUser(), dao.select().blockingGet())
    }

    @Test
    fun selectWithPermitsJoinsBothKindsByDni() {
        dao.insert(testUser()).blockingAwait()
        permits.replace(30123456, listOf(testPermit(30123456, 1), testPermit(30123456, 2)), listOf(testVacationPermit(30123456, 3))).blockingAwait()
        // Permits for another dni are stored as well, so the join must select by dni.
        permits.replace(99, listOf(testPermit(99, 4)), listOf(testVacationPermit(99, 5))).blockingAwait()

        val read = dao.selectWithPermits().blockingGet()
        assertEquals(testUser(), read.user)
        // Only the permits for dni 30123456 come back, in the order they were given.
        assertEquals(listOf(testPermit(30123456, 1), testPermit(30123456, 2)), read.permits)
        assertEquals(listOf(testVacationPermit(30123456, 3)), read.vacationPermits)
    }

    @Test
    fun flowEmitsAgainAfterEachChange() {
        dao.insert(testUser()).blockingAwait()
        // awaitCount(1) waits for the initial emission before any change is made.
        val flow = dao.selectWithPermitsFlow().test().awaitCount(1)

        dao.update(testUser(phone = "2215550000")).blockingAwait()
        // Each write triggers a new emission, and awaitCount waits for it.
        flow.awaitCount(2)
        permits.replace(30123456, listOf(testPermit(30123456, 1)), emptyList()).blockingAwait()
        // A permit replace counts as a change too, so the flow also watches the permits data.
        flow.awaitCount(3)

        assertEquals("1155550000", flow.values()[0].user.phone)
        assertEquals("2215550000", flow.values()[1].user.phone)
        assertEquals(listOf(testPermit(30123456, 1)), flow.values()[2].permits)
        // Disposing stops the observation.
        flow.dispose()
    }

    @Test
    fun updateRewritesOnlyTheRowWithItsDni() {
        dao.insert(testUser()).blockingAwait()
        // Updating dni 99, which has no row, changes nothing and adds no row.
        dao.update(testUser(dni = 99)).blockingAwait()
        assertEquals(listOf(30123456L), dnis())

        // An update with the same dni rewrites the row's other fields.
        dao.update(testUser(phone = "2215550000")).blockingAwait()
        assertEquals("2215550000", dao.select().blockingGet().phone)
    }

    @Test
    fun emptyTableFailsSelectsAndDeleteAllEmptiesIt() {
        // On an empty table the single-result selects fail with EmptyResultSetException rather
        // than emitting anything.
        dao.select().test().assertError(EmptyResultSetException::class.java)
        dao.selectWithPermits().test().assertError(EmptyResultSetException::class.java)

        dao.insert(testUser()).blockingAwait()
        dao.insert(testUser(dni = 99)).blockingAwait()
        // deleteAll removes every row, here both inserted users.
        dao.deleteAll().blockingAwait()
        assertEquals(emptyList<Long>(), dnis())
        dao.select().test().assertError(EmptyResultSetException::class.java)
    }
}
