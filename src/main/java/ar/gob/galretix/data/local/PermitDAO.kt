/*
 * Rewrites one user's rows in both permit tables using raw SQL through the database's open helper.
 * The converters turn permit types into stored numbers. UserManager calls replace after storing
 * the account state.
 */
package ar.gob.galretix.data.local

import androidx.room.RoomDatabase
import ar.gob.galretix.data.local.modelo.LocalCirculationPermit
import ar.gob.galretix.data.local.modelo.LocalVacationPermit
import io.reactivex.rxjava3.core.Completable

/**
 * Writes the `permits` and `vacationPermits` tables (UserDAO reads them).
 */
class PermitDAO(private val db: RoomDatabase) {
    /**
     * Used only for the permit type's ordinal.
     */
    private val converters = Converters()

    /** Replaces, in one transaction, the permits of [userId] with the ones given. */
    fun replace(
        userId: Long,
        permits: List<LocalCirculationPermit>,
        vacationPermits: List<LocalVacationPermit>
    ): Completable = Completable.fromAction {
        // Runs when the Completable is subscribed, on the subscribing thread. Going through
        // db.runInTransaction makes the deletes and inserts commit or roll back together, and lets
        // Room check its tracked tables when the transaction ends.
        db.runInTransaction {
            val sql = db.openHelper.writableDatabase
            // The user's old rows are deleted first, so permits the server no longer lists are
            // gone. An empty list leaves the user with none.
            sql.execSQL("DELETE FROM permits WHERE userId = ?", arrayOf(userId))
            sql.execSQL("DELETE FROM vacationPermits WHERE userId = ?", arrayOf(userId))
            permits.forEach {
                // certificateId is the key. A row with the same certificateId, even under another
                // userId, is overwritten, not rejected.
                sql.execSQL(
                    "INSERT OR REPLACE INTO permits (userId, sube, plate, url, permitExpirationDate, activityType, reason, certificateId, permitType) VALUES (?,?,?,?,?,?,?,?,?)",
                    arrayOf<Any>(it.userId, it.sube, it.plate, it.url, it.permitExpirationDate, it.activityType, it.reason, it.certificateId, converters.permitTypeToInt(it.permitType))
                )
            }
            // Vacation permits are written as they come. Their type is kept as plain text.
            vacationPermits.forEach {
                sql.execSQL(
                    "INSERT OR REPLACE INTO vacationPermits (userId, startDate, endDate, destination, transportation, plate, url, type, certificateId) VALUES (?,?,?,?,?,?,?,?,?)",
                    arrayOf<Any>(it.userId, it.startDate, it.endDate, it.destination, it.transportation, it.plate, it.url, it.type, it.certificateId)
                )
            }
        }
    }
}
