/*
 * Starts dependency injection when the app process starts, and declares every binding. The
 * database, its DAOs, the ApiService, the repositories and the view models are each built in their
 * own module. Singletons are made on the first get() and shared from then on. View models get a
 * new instance per ViewModel scope. Each get() is resolved by the type of the constructor
 * parameter, so every type a constructor asks for must be bound in one of these modules.
 */
package ar.gob.galretix

import android.app.Application
import androidx.room.Room
import ar.gob.galretix.data.UserManager
import ar.gob.galretix.data.local.AppDatabase
import ar.gob.galretix.data.local.PermitDAO
import ar.gob.galretix.data.remoto.ApiService
import ar.gob.galretix.data.remoto.StubServer
import ar.gob.galretix.data.repositorios.NotificationRepository
import ar.gob.galretix.data.remoto.modelo.TermsAndConditionsResponse
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoViewModel
import ar.gob.galretix.flujos.inicio.TermsAndConditionsViewModel
import ar.gob.galretix.flujos.pantallaprincipal.MainActivityViewModel
import ar.gob.galretix.flujos.pantallaprincipal.drawer.DrawerViewModel
import ar.gob.galretix.flujos.pantallaprincipal.home.HomeViewModel
import ar.gob.galretix.flujos.pantallaprincipal.info.HealthInfoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            // All five modules must be listed here, or a get() for a type bound only in a missing
            // module fails when it is first resolved.
            modules(databaseModule, daoModule, serverModule, repositoryModule, viewModelModule)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}

val databaseModule = module {
    // One database instance for the process, in the file "galretix.db". Both DAO bindings below
    // reach it through get<AppDatabase>().
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "galretix.db").build() }
}

val daoModule = module {
    // The DAO comes from the database's own userDAO(), which keeps a single instance.
    single { get<AppDatabase>().userDAO() }
    // PermitDAO takes the database itself and writes through its open helper.
    single { PermitDAO(get<AppDatabase>()) }
}

/** The server: its in-process stand-in (stubs/). */
val serverModule = module {
    // Any get<ApiService>() resolves to this single StubServer instance.
    single<ApiService> { StubServer() }
}

val repositoryModule = module {
    // Resolves UserDAO, PermitDAO and ApiService, in that order.
    single { UserManager(get(), get(), get()) }
    single { NotificationRepository(get(), get()) }
}

val viewModelModule = module {
    viewModel { AutodiagnosticoViewModel(get()) }
    viewModel { MainActivityViewModel(get(), get(), get()) }
    viewModel { DrawerViewModel(get(), get(), get(), get()) }
    // The response is not bound here. The caller must pass it in as a parameter when it asks for
    // this view model.
    viewModel { (response: TermsAndConditionsResponse) -> TermsAndConditionsViewModel(response, get(), get()) }
    viewModel { HomeViewModel() }
    viewModel { HealthInfoViewModel(get()) }
    viewModel { ar.gob.galretix.flujos.pantallaprincipal.MainScreenViewModel(get(), get()) }
    viewModel { ar.gob.galretix.flujos.notifications.NotificationsViewModel(get()) }
}
