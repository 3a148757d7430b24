/*
 * Room access to the single stored user and its permits, returned as RxJava types. Writes complete
 * without a value, and reads give one value or a stream that emits again.
 */
package ar.gob.galretix.data.local

import ar.gob.galretix.data.local.modelo.LocalUser
import ar.gob.galretix.data.local.modelo.UserWithPermits
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The stored user (one row of `users`) with its permits. Implemented by [UserDAO_Impl].
 */
interface UserDAO {
    fun insert(user: LocalUser): Completable

    fun update(user: LocalUser): Completable

    fun deleteAll(): Completable

    /**
     * UserManager and NotificationRepository read the dni from this row before every server call.
     */
    fun select(): Single<LocalUser>

    fun selectWithPermits(): Single<UserWithPermits>

    fun selectWithPermitsFlow(): Observable<UserWithPermits>
}
