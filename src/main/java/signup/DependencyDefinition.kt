/*
 * Acts as a Koin definition function: the index chosen at registration fixes which class invoke
 * constructs. Arguments come from scope.get(), resolved by the constructor parameter's type, and
 * from params.get(), the values a caller passes when it asks for the object.
 */
package signup

import activity.state.ActivityComponent
import androidx.room.Room
import app.component.LifecycleComponent
import app.component.params.BannerComponent
import app.di3.DelegatingComponent
import app.health.steps.HealthRepository
import app.personaldata.OnboardingComponent
import app.picker.NotificationSource
import app.profile.dialog.ExportViewModel
import app.root.DeepLinkMatcher
import app.root.RootComponentImpl
import app.session.flows.ContentRepository
import app.session.flows.LocalStepStore
import app.sync.WorkoutsFilterViewModel
import app.userprofile.UserComponent
import auth.RequestConfigurator
import backup.BackupViewModel
import chart.ChartViewModel
import com.elrivel.health.android.core.db.AppDatabase
import features.main.navigation.ActivityTracker
import features.main.navigation.FriendsLinkResolver
import features.main.navigation.ScheduleComponent
import friends.DeepLinkParser
import friends.FriendsComponent
import friends.SensorReader
import friends.StepCalculator
import onboarding.ActionBar
import org.koin.core.parameter.ParametersHolder
import platform.AndroidContextProvider
import scoping.DefinitionScope
import viewmodels.ViewModelFactory

/**
 * The definitions of the platform and features modules (ModuleLambdas 0 and 3) that
 * ModuleDefinitions does not hold; [index] selects what [invoke] builds, taking dependencies from
 * the scope and per-call values from the parameters.
 */
class DependencyDefinition(val index: Int) : (DefinitionScope, ParametersHolder) -> Any {
    /**
     * Any index outside 1 to 28, 0 included, falls through to else and builds a DeepLinkMatcher.
     */
    override fun invoke(scope: DefinitionScope, params: ParametersHolder): Any = when (index) {
        // The application Context comes from the scope and is wrapped here for the Credential
        // Manager users.
        1 -> AndroidContextProvider(scope.get())
        // The Room database lives in the file app_database; index 3 gets the AppDatabase from the
        // scope and returns its stepDao.
        2 -> Room.databaseBuilder(scope.get(), AppDatabase::class.java, "app_database").build()
        3 -> scope.get<AppDatabase>().stepDao
        4 -> DelegatingComponent(params.get())
        // Where both sources are used, the per-call value is always the last argument; index 5
        // takes two scope dependencies, then one value from the call.
        5 -> LifecycleComponent(scope.get(), scope.get(), params.get())
        6 -> RequestConfigurator(scope.get(), scope.get(), scope.get(), params.get())
        7 -> ContentRepository(scope.get(), scope.get())
        // Indexes 8, 13, 17, 19, 20, 21 and 25 build their objects with no arguments.
        8 -> ViewModelFactory()
        9 -> UserComponent(scope.get(), scope.get(), params.get())
        // Index 10 builds the welcome screen, ActionBar, from four scope dependencies and its
        // callbacks.
        10 -> ActionBar(scope.get(), scope.get(), scope.get(), scope.get(), params.get())
        11 -> BannerComponent(params.get())
        // ScheduleComponent's scope argument is an ActivityTracker, the class that index 13
        // constructs.
        12 -> ScheduleComponent(scope.get(), params.get())
        13 -> ActivityTracker()
        14 -> FriendsLinkResolver(scope.get())
        15 -> ActivityComponent(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), params.get())
        16 -> FriendsComponent(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), params.get())
        17 -> SensorReader()
        18 -> HealthRepository(scope.get())
        19 -> DeepLinkParser()
        20 -> StepCalculator()
        21 -> NotificationSource()
        22 -> ChartViewModel(scope.get(), scope.get(), params.get())
        23 -> ExportViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), params.get())
        24 -> LocalStepStore(scope.get())
        25 -> BackupViewModel()
        26 -> OnboardingComponent(scope.get(), scope.get(), scope.get(), scope.get(), params.get())
        27 -> WorkoutsFilterViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), params.get())
        // RootActivity passes the context and the link it was started with (or null).
        28 -> RootComponentImpl(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            app.root.InjectedParams(params.getOrNull(), params.get()),
        )
        else -> DeepLinkMatcher(scope.get())
    }
}
