/*
 * Runs one of several unrelated deferred actions chosen by kind: fifteen numbered branches plus a
 * fallback for any other value. The three captured values have no fixed types, so each branch
 * casts them to its own types. Whoever builds the runnable must pair each kind with matching
 * arguments, or run throws a cast exception. Branches forward values to callbacks or static
 * helpers, post steps to a change queue, finish view transitions, settle a finished work item
 * under its processor's lock, or store a token and notify a remote service.
 */
package app.tasks

import dispatch.PendingRequest

import completion.CallbackAdapter

import media.ItemHolder
import media.MediaFormat

import platform.Constants

import fontconfig.FontProviderResult

import playback.Host
import playback.Controller
import playback.Presenter
import playback.ControllerHolder
import playback.ReuseEvaluation

import emoji.EmojiLoadListener
import emoji.EmojiInitializer
import emoji.ExecutorHolder
import emoji.FontLoader

import analytics.StepTask
import analytics.ChangeQueue

import sync.SyncRequest
import sync.ResultListener

import transition.ContainerOperation
import transition.TransitionContainer
import transition.AnimationInfo

import source.RemoteCallback
import source.ResultCallback
import source.Record

import app.media.UiHelpers

import android.app.Application
import android.content.Intent
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.View

import collect.CollectionSource
import collect.ListUtils

import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback

import futures.ListenableFuture

import logging.Logger2

import app.util.WorkItem
import app.util.WorkProcessor

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import events.StateHolder

import taskapi.CompletionCallback
import taskapi.Task

import viewutil.StringUtils

import app.keys.AppUiUtils

import common.PrefListenerRegistration
import common.VideoEventDispatcher

import health.ServiceContext
import health.SdkStub

import tracking.TaskBuilder

import fontprovider.ProviderLookup

import payments.PaymentCheckContext

import intents.IntentHandler

import animation.AnimationRunner

/**
 * Runs one of several deferred actions, chosen by [kind], on the three captured values.
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Forwards the fetcher, the application and the map-consuming callback unchanged to
            // the fetcher's static a.
            0 -> GoogleDeviceIdentifiersFetcher.a(
                target as GoogleDeviceIdentifiersFetcher,
                payload as Application,
                extra as (Map<String, String>) -> Unit,
            )
            1 -> {
                // The callable runs synchronously on this thread and must return a Task, whose
                // listener is then attached on the given executor through a CallbackAdapter built
                // from the source and 2.
                val callable = target as Callable<*>
                val executor = payload as Executor
                val source = extra as CompletionCallback
                try {
                    (callable.call() as Task).addListener(
                        executor,
                        CallbackAdapter(source, 2),
                    )
                } catch (e: Exception) {
                    // Exceptions from call or from the Task cast reach onError instead of escaping
                    // run; Errors are not caught.
                    source.onError(e)
                }
            }
            2 -> {
                val sel = target as Presenter
                // First and last are set only when the built collection is non-empty, so an empty
                // build keeps the builder's earlier endpoints. With records [r1, r2] and extra r9,
                // first becomes r1 and last becomes r9, because last comes from extra.
                val cs = (payload as CollectionSource).build()
                val cq = sel.changeQueue
                // Throws NullPointerException if the queue has no processing context yet.
                val ctx = cq.processingContext!!
                val tb = cq.taskBuilder
                tb.items = ListUtils.copyOf(cs)
                if (cs.isNotEmpty()) {
                    tb.first = cs[0] as Record?
                    tb.last = extra as Record
                }
                // The cache is built once, from the items, first record and item holder present at
                // that moment; later runs keep it.
                if (tb.cache == null) {
                    tb.cache = TaskBuilder.create(ctx, tb.items as ListUtils, tb.first as Record?, tb.itemHolder as ItemHolder?)
                }
                tb.finish((ctx as Controller).router())
            }
            3 -> {
                // Kinds 3 and 4 unpack the pair as an Int index and a nullable record, and a null
                // first element makes the Int cast throw. Failure passes on the exception, success
                // the result callback.
                val cq = ((target as PrefListenerRegistration).holder as ControllerHolder).changeQueue as ChangeQueue
                val pair = payload as Pair<*, *>
                cq.onRecordFailed(pair.first as Int, pair.second as Record?, extra as Exception?)
            }
            4 -> {
                val cq = ((target as PrefListenerRegistration).holder as ControllerHolder).changeQueue as ChangeQueue
                val pair = payload as Pair<*, *>
                cq.onRecordSuccess(pair.first as Int, pair.second as Record?, extra as ResultCallback?)
            }
            5 -> {
                val initializer = target as EmojiInitializer
                val listener = payload as UiHelpers
                val executor = extra as ThreadPoolExecutor
                try {
                    // A missing provider becomes an exception, so it takes the same failure path
                    // as any other error.
                    val provider: FontProviderResult = ProviderLookup.find(initializer.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = provider.metadataLoader as ExecutorHolder
                    // The executor is stored on the loader under its lock before load starts, and
                    // the same executor goes to the load listener.
                    synchronized(loader.lock) { loader.executor = executor }
                    (provider.metadataLoader as FontLoader).load(EmojiLoadListener(listener, executor))
                } catch (t: Throwable) {
                    // On any failure the listener is told and the executor is shut down; on
                    // success the executor stays running.
                    listener.onFailure(t)
                    executor.shutdown()
                }
            }
            6 -> {
                val stateHolder = target as StateHolder
                Constants.sdkInt
                val controller = (stateHolder.holder as Host).controller
                val cq = controller.changeQueue
                // Kinds 6 and 11 differ only in the event code and the last StepTask argument;
                // each opens a new transaction on the controller's change queue and posts one step
                // under it.
                val txn = cq.begin()
                cq.post(txn, 1009, StepTask(
                    txn,
                    payload as MediaFormat?,
                    extra as ReuseEvaluation?,
                    28,
                ))
            }
            7 -> {
                // Reports the request's index and record, with the optional exception, as a
                // failure; kind 10 is the matching success path.
                val request = target as SyncRequest
                val index = request.index
                val record = request.record
                (payload as ResultListener).onRecordFailed(index, record, extra as Exception?)
            }
            8 -> {
                val pending = target as MutableList<Any?>
                val op = payload as ContainerOperation
                // Removing the operation before applying visibility makes a repeat run with the
                // same operation a no-op, so the final state is applied at most once.
                if (pending.contains(op)) {
                    pending.remove(op)
                    StringUtils.applyVisibility(op.fragment.view, op.finalState)
                }
            }
            9 -> {
                val state = target as TransitionContainer
                val view = payload as View?
                val animationInfo: AnimationRunner = extra as AnimationInfo
                // The view's transition ends on the container before the animation is finished;
                // view may be null.
                state.container.endViewTransition(view)
                animationInfo.finish()
            }
            10 -> {
                val cluster = target as PendingRequest
                val code = cluster.requestCode
                val request = cluster.record as Record?
                (payload as RemoteCallback).onRecordSuccess(code, request, extra as ResultCallback?)
            }
            11 -> {
                val localState = target as VideoEventDispatcher
                Constants.sdkInt
                val controller = (localState.holder as Host).controller
                val cq = controller.changeQueue
                val txn = cq.begin()
                cq.post(txn, 1017, StepTask(
                    txn,
                    payload as MediaFormat?,
                    extra as ReuseEvaluation?,
                    25,
                ))
            }
            12 -> {
                val context = target as PaymentCheckContext
                val scope = payload as AtomicBoolean
                val callback = extra as Callback<Boolean>
                // Forwards the context, flag and Boolean callback unchanged to the static b.
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(context, scope, callback)
            }
            13 -> {
                val handler = target as IntentHandler
                val intent = payload as Intent?
                val task = extra as CompletionCallback
                // The finally block completes the task with null even when handle throws, and the
                // exception still leaves run afterwards.
                try {
                    handler.handle(intent)
                } finally {
                    task.complete(null)
                }
            }
            14 -> {
                val processor = target as WorkProcessor
                val future: Future<*> = payload as ListenableFuture
                val work = extra as WorkItem
                // Starts at true, so only a future that completes normally can turn rescheduling
                // off; get blocks this thread until then. If the future yields false, the log
                // reads reschedule = false and every listener receives false.
                var preserve = true
                try {
                    preserve = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // Treat interruption as if the work should be preserved.
                } catch (e: ExecutionException) {
                    // Treat failure as if the work should be preserved.
                }
                // Removal, logging and listener notification share one hold of the processor's
                // lock, so listeners run while it is held.
                synchronized(processor.lock) {
                    val workSpecId = AppUiUtils.generationalId(work.workSpec)
                    val workSpecIdStr = workSpecId.workSpecId
                    // The running entry is removed only if it is this exact work item, so a
                    // different item registered under the same id stays in place.
                    if (processor.findRunning(workSpecIdStr) === work) {
                        processor.remove(workSpecIdStr)
                    }
                    Logger2.get().debug(
                        WorkProcessor.TAG,
                        "${WorkProcessor::class.java.simpleName} $workSpecIdStr executed; reschedule = $preserve",
                    )
                    for (listener in processor.listeners) {
                        listener.onExecuted(workSpecId, preserve)
                    }
                }
            }
            else -> {
                // Any other kind stores the payload string as the token in shared preferences,
                // then notifies the remote service.
                val sdkService = extra as SdkStub
                (target as ServiceContext).context.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                    .edit().putString("token", payload as String?).commit()
                // commit finishes writing before this transaction is attempted, so a remote
                // failure leaves the stored token in place.
                try {
                    val parcel = Parcel.obtain()
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback")
                        sdkService.remote.transact(1, parcel, null, 1)
                    } finally {
                        // Recycled even when transact throws.
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    // Only RemoteException is logged and swallowed; other exceptions escape run.
                    Log.e("b", "HealthDataSdkService#setPermissionToken failed: " + e.message)
                }
            }
        }
    }
}
