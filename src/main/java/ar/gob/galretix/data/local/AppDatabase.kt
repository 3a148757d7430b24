/*
 * The Room database type, whose only DAO accessor is for UserDAO. PermitDAO is given the database
 * itself.
 */
package ar.gob.galretix.data.local

import androidx.room.RoomDatabase

/**
 * The app's database: `users`, `permits` and `vacationPermits`. Room builds [AppDatabase_Impl].
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDAO(): UserDAO
}
