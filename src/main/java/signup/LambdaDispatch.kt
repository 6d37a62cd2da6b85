/*
 * Acts as one function object for many unrelated lambda bodies, picked by kind, with two captured
 * values and one call argument. Each branch casts capturedA, capturedB and p to the types it
 * expects, so a kind paired with the wrong captures fails with a ClassCastException at the first
 * cast. Branches that only cause effects return Unit. The others return what they build, such as a
 * view, a component, a stack, a string or an instance.
 */
package signup

import A.v0_2
import Q.U0_2
import Q.Z_2
import Q.d0_2
import android.app.Application
import android.content.Context
import android.view.SurfaceView
import bindings.ParametersBinding
import bindings.StateUpdateConsumer
import friendlist.FriendRowContent
import friends.FriendsComponent
import headers.SectionHeaderContent
import launch.LaunchData
import listing.ListingComponent
import listing.ListingState
import listing.LoadFailed
import listing.Loaded
import listing.Loading
import listingscreen.ListingItemComparator
import listingscreen.ListingSectionContent
import listingscreen.LoadingItem
import navigation.NavigationComponent
import placeholders.PlaceholderContent
import rating.RatingComponent
import rating.RatingEditing
import rating.RatingLocked
import rating.RatingState
import recovery.NewPasswordConfig
import recovery.PasswordResetCallback
import recovery.PasswordResetComponent
import recovery.PasswordResetConfig
import root.RootComponent
import rows.RowDivider
import rows.RowsContent
import sections.ListingHeaderContent
import workout.ExerciseSet
import workout.Workout
import workout.WorkoutFilter
import workoutdetail.WorkoutDetailComponent
import java.util.concurrent.ConcurrentHashMap

/**
 * capturedA and capturedB mean something different for each kind, and some branches ignore one of
 * them or ignore p. Whoever creates an instance must pass the values that the chosen branch casts
 * them to.
 */
class LambdaDispatch(
    @JvmField val capturedA: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedB: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val b = capturedB
        val a = capturedA
        // Any kind outside 1..16, including 0 and negative values, falls through to the
        // password-reset branch at the end.
        return when (kind) {
            1 -> {
                val rememberedOnHideFinished = a as U0_2
                val itemSelected = b as Z_2
                v0_2(rememberedOnHideFinished as Z_2, 2, itemSelected)
            }
            2 -> {
                // Registers the server URL property, sets up logging and WorkManager, then loads all modules
                val koinApplication = p as wd.a_2
                val context = a as Context
                val platformModules = b as List<*>
                // The property goes into the registry's map before any module loads, so
                // definitions that read it at load time can find it.
                val properties = mapOf(Pair("server_url", "https://api.app.example/"))
                val koin = koinApplication.a
                val propertyRegistry = koin.B as o5.d_2
                ((propertyRegistry.z as f8.s_2).C as Cd.c_2).l("load ${properties.size} properties")
                (propertyRegistry.A as ConcurrentHashMap<Any?, Any?>).putAll(properties)
                // An INFO-level logger is installed first so that the context declaration below
                // can be logged. It is swapped for another logger at the same level further down.
                val level = Cd.b_2.INFO
                val androidLogger: Cd.c_2 = Cd.a_2(2)
                androidLogger.A = level
                koin.C = androidLogger
                if (androidLogger.p(level)) {
                    (koin.C as Cd.c_2).r(level, "[init] declare Android Context")
                }
                // An Application gets definitions variant 1 and any other Context gets variant 2.
                // Either way the context module is loaded at once with override enabled, before
                // WorkManager setup needs to resolve Context from Koin.
                if (context is Application) {
                    val definitions = p5.z_2(context, 1)
                    val contextModule = Dd.a_2(false)
                    definitions.invoke(contextModule)
                    koin.C(com.google.android.gms.internal.play_billing.y_2.M(contextModule), true, false)
                } else {
                    val definitions = p5.z_2(context, 2)
                    val contextModule = Dd.a_2(false)
                    definitions.invoke(contextModule)
                    koin.C(com.google.android.gms.internal.play_billing.y_2.M(contextModule), true, false)
                }
                // The worker factory gets one delegate added before it goes into the
                // configuration. WorkManager is then initialized with the Context just declared,
                // so this block must stay after the context module load.
                val workerFactory = g4.i_2()
                workerFactory.A.add(ud.a_2())
                val configurationBuilder = F4.h_2(8)
                configurationBuilder.B = workerFactory
                val configuration = g4.b_2(configurationBuilder)
                h4.p_2.Z(
                    (koin.z as Gd.a_2).b.a(null, null, kotlin.jvm.internal.y_2.a(Context::class.java)) as Context,
                    configuration,
                )
                val logger: Cd.c_2 = Cd.a_2(1)
                logger.A = level
                koin.C = logger
                // The first three slots hold existing modules and the fourth is a new module
                // filled in place by the definitions object.
                val modules = arrayOfNulls<Dd.a_2>(4)
                modules[0] = H8.d_2.a
                modules[1] = L8.e_2.a
                modules[2] = L8.g_2.a
                val moduleDefinitions = H8.a_2(13)
                val module = Dd.a_2(false)
                modules[3] = module
                moduleDefinitions.invoke(module)
                // Loading order is the four array modules, then one more module, then the caller's
                // platformModules last.
                val allModules = Wb.m_2.E0(Wb.m_2.F0(Wb.n_2.b0(modules), Jd.d_2.a), platformModules)
                val timed = (koin.C as Cd.c_2).p(level)
                val allowOverride = koinApplication.b
                // Timing runs only when the logger accepts INFO. The difference in nanoseconds is
                // divided by 1.0E6 to get milliseconds, so 2,500,000 ns is logged as 2.5 ms. The
                // count is the size of the definitions map after loading.
                if (timed) {
                    val time = System.nanoTime()
                    koin.C(allModules, allowOverride, false)
                    val duration = (System.nanoTime() - time) / 1.0E6
                    val count = ((koin.A as p4.k).B as ConcurrentHashMap<*, *>).size
                    (koin.C as Cd.c_2).m(level, "Started $count definitions in $duration ms")
                } else {
                    koin.C(allModules, allowOverride, false)
                }
                Unit
            }
            3 -> {
                // Works as a regex replacement callback. a holds a mutable index shared across
                // calls and b holds the replacement arguments.
                val match = p as rc.d_2
                val argIndex = a as kotlin.jvm.internal.v_2
                val args = b as List<Any>
                // Once the arguments run out, the matched text is returned unchanged. With args
                // ["x"] and two matches, the first match becomes "x" and the index moves to 1. The
                // second match keeps its original text.
                if (argIndex.z >= args.size) {
                    match.a.group()
                } else {
                    val argument = args[argIndex.z].toString()
                    argIndex.z++
                    argument
                }
            }
            4 -> {
                val observable = a as G7.o_2
                val state = b as Z_2
                // Subscribes a StateUpdateConsumer for the captured state to the observable. The
                // resulting disposable is wrapped before being returned.
                val disposable = observable.n(StateUpdateConsumer(state, 2))
                D.C_2(4, disposable)
            }
            5 -> {
                val checked = p as Boolean
                val onFilterChange = a as (Any?, Any?) -> Any?
                val filter = b as WorkoutFilter
                // The checked flag from p is reported together with the type of the captured
                // filter.
                onFilterChange(filter.type, checked)
                Unit
            }
            6 -> {
                val scope = p as B.i_2
                val state = a as ListingState
                val component = b as ListingComponent
                // Both headers share the same state and component and are added in fixed order:
                // variant 0, then variant 1.
                val firstHeader = ListingHeaderContent(state, component, 0)
                B.i_2.X(scope, Y.b_2(-72456675, firstHeader, true))
                val secondHeader = ListingHeaderContent(state, component, 1)
                B.i_2.X(scope, Y.b_2(-1677724524, secondHeader, true))
                Unit
            }
            7 -> {
                val hostContext = a as Context
                val exoPlayer = b as O2.t_2
                // Builds a SurfaceView for the captured player and returns it.
                val view = SurfaceView(hostContext)
                val player = exoPlayer as O2.E_2
                player.T()
                val holder = view.holder
                player.T()
                // With no holder, the player's surface is cleared and its size set to 0x0.
                if (holder == null) {
                    player.T()
                    player.K()
                    player.N(null)
                    player.J(0, 0)
                } else {
                    player.K()
                    player.o0 = true
                    player.n0 = holder
                    // The player's callback is registered on the holder whenever a holder exists,
                    // even if the surface is not valid yet.
                    holder.addCallback(player.U)
                    val surface = holder.surface
                    // Only a currently valid surface is attached, along with its frame size.
                    // Otherwise the player gets a null surface and a 0x0 size.
                    if (surface != null && surface.isValid) {
                        player.N(surface)
                        val surfaceFrame = holder.surfaceFrame
                        player.J(surfaceFrame.width(), surfaceFrame.height())
                    } else {
                        player.N(null)
                        player.J(0, 0)
                    }
                }
                view
            }
            8 -> {
                val scope = p as B.i_2
                val workout = a as Workout
                val component = b as WorkoutDetailComponent
                // Emits the workout header first. For each exercise it then emits an exercise
                // header, one row per set and a divider, in that order.
                val header = SectionHeaderContent(3, workout)
                B.i_2.X(scope, Y.b_2(-1019617554, header, true))
                for (exercise in workout.exercises) {
                    val exerciseHeader = SectionHeaderContent(4, exercise)
                    B.i_2.X(scope, Y.b_2(1201547808, exerciseHeader, true))
                    val checkedSets = exercise.sets
                    val checkedCount = checkedSets.size
                    // Each set is cast to ExerciseSet before any row is added, so a list holding
                    // another type fails here. The cast values are not kept.
                    for (i in 0 until checkedCount) {
                        checkedSets[i] as ExerciseSet
                    }
                    val sets = exercise.sets
                    val count = sets.size
                    val key = H.g_2(3, sets)
                    val row = RowsContent(sets, component, exercise, 0)
                    // The number of rows equals the number of sets, and the key is derived from
                    // the same sets list.
                    scope.Y(count, null, key, Y.b_2(-632812321, row, true))
                    B.i_2.X(scope, RowDivider.content)
                }
                Unit
            }
            9 -> {
                val rating = p as Float
                val state = a as RatingState
                val ratingDelegate = b as d0_2
                // A rating change is dropped while the state is RatingLocked. In any other mode it
                // is forwarded to the delegate.
                if (state.mode != RatingLocked) {
                    ratingDelegate.j(rating)
                }
                Unit
            }
            10 -> {
                val value = p as Float
                val state = a as RatingState
                val component = b as RatingComponent
                if (state.mode != RatingLocked) {
                    // The float is truncated by toInt, so 3.7 is stored as 3. It is stored in
                    // RatingEditing mode, and nothing changes while locked.
                    component.setRating(value.toInt(), mode = RatingEditing)
                }
                Unit
            }
            11 -> {
                val factory = p as () -> Any?
                val context = a as O4.d_2
                val key = b as String
                // Get-or-create by key. The factory runs only when nothing is stored under key,
                // and the new instance is stored, so later calls with the same key return that
                // same instance.
                val instanceKeeper = context.b()
                var instance = instanceKeeper.m(key)
                if (instance == null) {
                    instance = factory() as b5.a_2
                    instanceKeeper.B(key, instance)
                }
                instance
            }
            12 -> {
                val container = p as d5.h_2
                val restoreStack = a as (Any?) -> Any?
                val initialStack = b as () -> Any?
                Y4.c_2(restoreStack(container) as List<Any?>? ?: initialStack() as List<Any?>)
            }
            13 -> {
                val offset = p as Int
                val annotatedString = a as F0.f_2
                val context = b as Context
                // Looks up annotations in the range from offset to offset, which means at the
                // tapped position, and takes one of them or null.
                val annotation = Wb.m_2.v0(annotatedString.a(offset, offset)) as F0.d_2?
                if (annotation != null) {
                    // Only when an annotation covers the offset is its value, cast to String,
                    // passed on with the captured context.
                    q0.c_2.G(context, annotation.a as String)
                }
                Unit
            }
            14 -> {
                val scope = p as B.i_2
                val friendList = a as tc.b_2
                val component = b as FriendsComponent
                // The row count comes from the friend list itself. The key and the row content are
                // built from the same list.
                val count = (friendList as Wb.a_2).i()
                val key = H.g_2(8, friendList)
                val row = FriendRowContent(friendList, component)
                scope.Y(count, null, key, Y.b_2(-632812321, row, true))
                Unit
            }
            15 -> {
                val scope = p as B.i_2
                val component = a as ListingComponent
                val stateDelegate = b as U0_2
                val state = stateDelegate as Z_2
                // Sections 0 and 1 are always emitted first. Section 2 is added only when the
                // current state has highlights.
                val firstSection = ListingSectionContent(component, state, 0)
                B.i_2.X(scope, Y.b_2(518474723, firstSection, true))
                val secondSection = ListingSectionContent(component, state, 1)
                B.i_2.X(scope, Y.b_2(-458254900, secondSection, true))
                if ((stateDelegate.value as ListingState).highlights.isNotEmpty()) {
                    val highlightSection = ListingSectionContent(component, state, 2)
                    B.i_2.X(scope, Y.b_2(1210840872, highlightSection, true))
                }
                // The state is read again from the delegate here, and its status picks one of
                // three contents.
                val value = stateDelegate.value as ListingState
                when (value.status) {
                    Loaded -> {
                        val items = value.items
                        // A loaded but empty list shows placeholder variant 14. A non-empty list
                        // is sorted with ListingItemComparator before its rows are emitted, so the
                        // displayed order does not depend on the order in the state.
                        if (items.isEmpty()) {
                            val emptyContent = PlaceholderContent(scope, 14, component)
                            B.i_2.X(scope, Y.b_2(-2083806420, emptyContent, true))
                        } else {
                            val list = Wb.m_2.J0(items, ListingItemComparator())
                            val count = list.size
                            val key = H.g_2(10, list)
                            val row = RowsContent(list, scope, value, component)
                            scope.Y(count, null, key, Y.b_2(-632812321, row, true))
                        }
                    }
                    is LoadFailed -> {
                        val error = (value.status as LoadFailed).error
                        // The error from LoadFailed is passed into placeholder variant 13 together
                        // with the component.
                        val errorContent = PlaceholderContent(component, 13, error)
                        B.i_2.X(scope, Y.b_2(502276231, errorContent, true))
                    }
                    Loading -> {
                        // loading
                        B.i_2.X(scope, LoadingItem.content)
                    }
                }
                Unit
            }
            16 -> {
                val componentContext = p as O4.d_2
                // p is the component context and b the launch data. capturedA is not used here.
                // RootComponent is resolved from the global Koin instance with these parameters.
                val parameters = ParametersBinding(b as LaunchData, 18, componentContext)
                (xd.a_2.a().z as Gd.a_2).b.a(
                    null,
                    parameters,
                    kotlin.jvm.internal.y_2.a(RootComponent::class.java),
                ) as RootComponent
            }
            else -> {
                // p is the entered code, a the password-reset screen and b the email. A
                // NewPasswordConfig carrying both is handed to the screen's navigator.
                val code = p as String
                val screen: NavigationComponent = a as PasswordResetComponent
                val email = b as String
                val configs = arrayOf<PasswordResetConfig>(NewPasswordConfig(email, code))
                val transform = StackTransform(10, configs)
                val callback = PasswordResetCallback(1)
                screen.navigator.a(callback, transform)
                Unit
            }
        }
    }
}
