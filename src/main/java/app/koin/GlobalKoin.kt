/*
 * Returns the started global Koin container, and throws IllegalStateException when none has been
 * started.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

fun requireKoin(provider: KoinProvider): Koin =
        GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
