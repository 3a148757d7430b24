package app.koin

import di.Koin
import dicontext.KoinHolder

/**
 * Every provider gets the same instance; throws IllegalStateException before Koin starts.
 */
fun requireKoin(provider: KoinProvider): Koin =
        KoinHolder.koin
                ?: throw IllegalStateException("KoinApplication has not been started")
