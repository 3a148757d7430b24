package app.koin

import di.Koin

interface KoinProvider {

    /**
     * Defaults to the single global container and throws if Koin has not been started.
     */
    val koin: Koin
        get() = requireKoin(this)
}
