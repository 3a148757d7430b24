/*
 * Gives each implementer a koin property that resolves through requireKoin on every read.
 */
package app.koin

import org.koin.core.Koin

interface KoinProvider {

    val koin: Koin
        get() = requireKoin(this)
}
