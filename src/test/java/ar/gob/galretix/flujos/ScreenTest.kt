/*
 * Base class for Robolectric screen tests that run over App's Koin graph and database. Before each
 * test, Rx io work and Room's disk-io work go to one executor, and Rx computation goes to a
 * TestScheduler. After each test, the database is closed and every override is undone. Subclasses
 * seed data with store and place fragments with host, and both of these settle before returning.
 */
package ar.gob.galretix.flujos

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ar.gob.galretix.data.local.AppDatabase
import ar.gob.galretix.data.local.PermitDAO
import ar.gob.galretix.data.local.UserDAO
import ar.gob.galretix.data.local.modelo.LocalCirculationPermit
import ar.gob.galretix.data.local.modelo.LocalUser
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Runs the app's screens over App's Koin modules, the stand-in server and the database; host() puts a fragment in a plain activity. */
abstract class ScreenTest {
    // Room refuses the main thread, which runs the test: io work, Room's own included, goes to one
    // thread that settle() drains; delays wait for the clock.
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Computation work, where timed Rx operators run by default, waits until a test advances this
     * clock.
     */
    protected val clock = TestScheduler()
    protected val koin get() = GlobalContext.get()
    /**
     * Looked up through koin on each access, just like koin itself.
     */
    protected val dao get() = koin.get<UserDAO>()

    @Before
    fun rx() {
        // Every Rx io subscription runs on the single io thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Architecture components' disk-io work, which Room uses, goes to that same thread.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = io.execute(runnable)
        })
    }

    @After
    fun reset() {
        // The database is closed first, while the io thread is still running.
        koin.get<AppDatabase>().close()
        io.shutdownNow()
        // Passing null restores the default task executor.
        ArchTaskExecutor.getInstance().setDelegate(null)
        RxJavaPlugins.reset()
    }

    /** Runs the io work and the main thread's messages until both are done. */
    protected fun settle() = repeat(4) { io.submit {}.get(); shadowOf(Looper.getMainLooper()).idle() }

    protected fun store(user: LocalUser, permits: List<LocalCirculationPermit> = emptyList()) {
        // The table is cleared first so earlier data never mixes in. Vacation permits are always
        // stored empty.
        dao.deleteAll().andThen(dao.insert(user)).andThen(koin.get<PermitDAO>().replace(user.dni, permits, emptyList()))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // Lets observers of the stored data react before the test continues.
        settle()
    }

    protected fun <T : Fragment> host(fragment: T): T {
        // setup brings a bare FragmentActivity to resumed. commitNow adds the fragment to its
        // content view synchronously.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Settling here lets the fragment's first loads finish before the fragment is returned.
        settle()
        return fragment
    }
}
