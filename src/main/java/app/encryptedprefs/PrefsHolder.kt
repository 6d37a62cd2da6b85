/*
 * Adapts one untyped target to several unrelated roles: SharedPreferences reads and change
 * observation, an encoding wrapper over a ValuesBuilder, a listener-instance registry, a one-shot
 * flag collector, menu callbacks, a text writer, a separator-aware StringBuilder visitor and a
 * direction check. The constructor decides what target holds, and each method casts target to the
 * type it needs, so calling a method that does not match the constructed target throws
 * ClassCastException. The sealed flag is shared by every role but means something different in
 * each: skip logging, registry closed, snapshot taken, menu close in progress, or first list item
 * pending.
 */
package app.encryptedprefs

import android.content.SharedPreferences
import android.util.SparseBooleanArray
import androidx.appcompat.widget.ActionMenuView
import callbacks.ScheduleCallback
import com.google.common.base.Preconditions
import com.google.android.gms.internal.play_billing.M0_2
import com.google.android.gms.internal.play_billing.o_2
import com.google.android.datatransport.Priority
import events.TransportEvent
import flags.FlagSet
import instances.ListenerInstance
import kotlin.jvm.internal.Ref
import menu.MenuCallback
import androidx.appcompat.view.menu.MenuBuilder
import menu.PopupHelper
import menuview.ActionPresenter
import paramdecode.decodeAll
import registrations.PrefListenerRegistration
import textdir.DirectionAlgorithm
import textout.TextWriter
import transport.EventTransport
import ui.FilterUiState
import urlparams.ValuesBuilder
import urlparams.decodeComponent
import urlparams.encodeComponent
import visitors.Descriptor
import visitors.IndexVisitor

open class PrefsHolder : ValuesBuilder, IndexVisitor, MenuCallback {

    /**
     * After the no-argument constructor this is null; only evaluate treats a null target as a case
     * of its own, and the other methods fail on their cast.
     */
    var target: Any? = null
    var sealed: Boolean = false

    constructor()

    /**
     * Unlike the other typed constructors, this one starts sealed, so for example logEvent skips
     * and visit writes its first item without a separator.
     */
    constructor(target: Any?) {
        this.target = target
        sealed = true
    }

    /**
     * sealed starts false whatever seal says; the DirectionAlgorithm constructor delegates here
     * and then applies its own flag.
     */
    constructor(target: Any?, seal: Boolean) {
        this.target = target
        sealed = false
    }

    /**
     * sealed copies the wrapped builder's case-insensitivity, which isCaseInsensitive() later
     * reports.
     */
    constructor(encodedParametersBuilder: ValuesBuilder) {
        target = encodedParametersBuilder
        sealed = encodedParametersBuilder.isCaseInsensitive()
    }

    // 6 selects an instance map, anything else a flag array
    constructor(kind: Int) {
        // sealed stays false, so a new map accepts instances and a new flag array accepts keys
        // until disposeAll or snapshot.
        target = when (kind) {
            6 -> HashMap<Any?, ListenerInstance>()
            else -> SparseBooleanArray()
        }
    }

    constructor(preferences: SharedPreferences) {
        target = preferences
        sealed = false
    }

    constructor(algorithm: DirectionAlgorithm, seal: Boolean) : this(algorithm as Any?, false) {
        sealed = seal
    }

    fun writeText(value: String) {
        (target as TextWriter).write(value)
    }

    /**
     * A duplicate key throws IllegalStateException and leaves the map unchanged. Once disposeAll
     * has run, the instance is still stored but closed at once, so nothing added late stays open.
     */
    fun putInstance(key: Any?, instance: ListenerInstance) {
        (target as HashMap<Any?, ListenerInstance>).run {
            val contains = containsKey(key)
            if (contains) {
                error("Another instance is already associated with the key: $key")
            }

            this[key] = instance

            if (sealed) {
                instance.close()
            }
        }
    }

    fun onStart() {

    }

    fun onStop() {

    }

    /**
     * Does nothing but the early return while sealed. Otherwise the entry is scheduled at
     * Priority.DEFAULT, and any Throwable from schedule is caught here, so a failed send never
     * reaches the caller.
     */
    fun logEvent(entry: M0_2) {
        if (sealed) {
            o_2.f("BillingLogger", "Skipping logging since initialization failed.")
            return
        }

        try {
            (target as EventTransport).schedule(
                TransportEvent(
                    entry,
                    Priority.DEFAULT,
                    null
                ),
                ScheduleCallback(5)
            )
        } catch (e1: Throwable) {
            o_2.f("BillingLogger", "logging failed.")
        }
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return decodeAll(target as ValuesBuilder).entries()
    }

    /**
     * sealed is a re-entry guard: it stays true for the whole close, so a nested onMenuClosed
     * raised by the dismiss or panel-closed calls returns at once, and it is cleared at the end.
     */
    override fun onMenuClosed(
        menu: MenuBuilder,
        allMenusAreClosing: Boolean
    ) {
        if (sealed) {
            return
        }

        sealed = true

        (target as FilterUiState).run {
            // Each step is null-checked, so a toolbar without a menu view or presenter still
            // reaches onPanelClosed.
            val actionBar: ActionMenuView? = decor.toolbar.menuView
            if (actionBar != null) {
                val menuPresenter: ActionPresenter? = actionBar.S
                if (menuPresenter != null) {
                    menuPresenter.hideOverflow()
                    val overflowPopup: PopupHelper? = menuPresenter.overflowPopup
                    if (overflowPopup != null && overflowPopup.isShowing()) {
                        overflowPopup.popup.dismiss()
                    }
                }
            }
            // 108 is the support action bar panel feature id
            windowCallback.onPanelClosed(108, menu)
        }

        sealed = false
    }

    /**
     * The name gets the same encodeComponent(false) used by append and appendAll, so lookups match
     * stored names; values come back decoded with plusIsSpace = true, and a name the builder does
     * not hold yields null.
     */
    override fun getAll(name: String): List<String>? {
        val sanitizedName = name.encodeComponent(false)

        val values = (target as ValuesBuilder).run {
            val values = getAll(sanitizedName)
            val transform = values?.map { it.decodeComponent(plusIsSpace = true) }
            transform
        }
        return values
    }

    override fun clear() {
        (target as ValuesBuilder).run {
            clear()
        }
    }

    override fun contains(name: String): Boolean {
        return (target as ValuesBuilder).run {
            val sanitizedName = name.encodeComponent(false)
            contains(sanitizedName)
        }
    }

    override fun isCaseInsensitive(): Boolean {
        return sealed
    }

    /**
     * sealed marks that no item has been written yet: the first call after it is set writes the
     * bare number and clears it, and later calls prefix ", ". For example, with sealed true,
     * visits with 3, 5 and 7 append "3, 5, 7".
     */
    override fun visit(
        operand: Descriptor,
        constructor: Int
    ) {
        val value = this.sealed
        val booleanText =
            if (value) {
                sealed = false
                "${constructor}"
            } else {
                ", $constructor"
            }
        val booleanText1 = booleanText
        (target as StringBuilder).run {
            append(booleanText1)
        }
    }

    /**
     * Throws IllegalStateException once snapshot has sealed the holder; adding a key that is
     * already present just sets it to true again.
     */
    fun addKey(key: Int) {
        Preconditions.checkState(!sealed)
        (target as SparseBooleanArray).run {
            append(key, true)
        }
    }

    /**
     * Names are encoded with false and values with true, matching append, so entries added either
     * way are stored alike.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val sanitizedName = name.encodeComponent(false)
        val sanitizedValues = values.map { it.encodeComponent(true) }

        (target as ValuesBuilder).run {
            appendAll(sanitizedName, sanitizedValues)
        }
    }

    override fun append(name: String, value: String) {
        val sanitizedName = name.encodeComponent(false)
        val sanitizedValue = value.encodeComponent(true)

        (target as ValuesBuilder).run {
            append(sanitizedName, sanitizedValue)
        }
    }

    /**
     * previous is seeded with the current value, so the callback fires only on a real change after
     * registration, not for the value already stored.
     */
    fun observeKey(key: String, callback: () -> Any?): PrefListenerRegistration {
        val previous = Ref.ObjectRef<Any?>()
        val preferences = target as SharedPreferences
        previous.element = preferences.all[key]
        val listener = KeyChangeListener(key, this, previous, callback)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The registration keeps a strong reference to the listener
        val registration = PrefListenerRegistration()
        registration.preferences = preferences
        registration.listener = listener
        return registration
    }

    override fun isEmpty(): Boolean {
        return (target as ValuesBuilder).run {
            isEmpty()
        }
    }

    /**
     * Allowed once: it seals the holder, so a second snapshot and any later addKey throw
     * IllegalStateException.
     */
    fun snapshot(): FlagSet {
        Preconditions.checkState(!sealed)
        sealed = true
        return FlagSet(target as SparseBooleanArray)
    }

    fun isSealed(): Boolean {
        return sealed
    }

    /**
     * Repeated calls do nothing until sealed is cleared again. Closing runs over a copy of the
     * values, so the map can change during close without breaking the loop.
     */
    fun disposeAll() {
        if (!sealed) {
            sealed = true
            (target as HashMap<Any?, ListenerInstance>).run {
                values.toList().forEach {
                    it.close()
                }
            }
        }
    }

    fun getInstance(key: Any?): ListenerInstance? {
        return (target as HashMap<Any?, ListenerInstance>).run {
            get(key)
        }
    }

    /**
     * The contains check means an absent key yields null; the false default is never returned for
     * a missing entry.
     */
    fun getBooleanOrNull(name: String): Boolean? {
        return (target as SharedPreferences).run {
            if (contains(name))
                getBoolean(name, false)
            else
                null
        }
    }

    /**
     * Each stored name is decoded and collected into a set, so two stored forms that decode to the
     * same name appear once.
     */
    override fun names(): Set<String> {
        val names = (target as ValuesBuilder).run {
            val names = names()
            val transform = names.map { it.decodeComponent() }
            transform
        }
        return names.toSet()
    }

    fun getStringOrNull(
        key: String
    ): String? {
        return (target as SharedPreferences).run {
            if (contains(key)) {
                getString(key, "")
            } else {
                null
            }
        }
    }

    fun seal() {
        sealed = true
    }

    /**
     * Rejects a null text or a start past its end, while start equal to text.length is allowed;
     * for example start 5 on a 4-character text throws. With no algorithm the sealed flag is the
     * answer; otherwise classify result 0 gives true, 1 gives false, and any other result falls
     * back to sealed.
     */
    fun evaluate(start: Int, text: CharSequence?): Boolean {
        if (text == null || start < 0 || text.length - start < 0) {
            throw IllegalArgumentException()
        }
        val algorithm = target as DirectionAlgorithm?
        if (algorithm == null) {
            return isSealed()
        }
        val result = algorithm.classify(start, text)
        return when (result) {
            0 -> true
            1 -> false
            else -> isSealed()
        }
    }

    /**
     * unseal and reopen both just clear sealed, which lets addKey and snapshot work again after a
     * snapshot and stops putInstance from closing new instances after disposeAll.
     */
    fun unseal() {
        sealed = false
    }

    /**
     * Always reports the menu as handled after forwarding it with the same panel id used in
     * onMenuClosed.
     */
    override fun onMenuOpened(menu: MenuBuilder): Boolean {
        (target as FilterUiState).run {
            windowCallback.onMenuOpened(108, menu)
        }
        return true
    }

    fun reopen() {
        sealed = false
    }

    /**
     * Byte, short and int are widened to long and written with writeLong, so each comes out as a
     * long of the same value would; chars and strings use their own writer calls.
     */
    fun writeByte(value: Byte) {
        (target as TextWriter).run {
            writeLong(value.toLong())
        }
    }

    fun writeChar(value: Char) {
        (target as TextWriter).run {
            writeChar(value)
        }
    }

    fun writeInt(value: Int) {
        (target as TextWriter).run {
            writeLong(value.toLong())
        }
    }

    fun writeLong(value: Long) {
        (target as TextWriter).run {
            writeLong(value)
        }
    }

    fun writeString(
        value: String
    ) {
        (target as TextWriter).run {
            writeQuoted(value)
        }
    }

    fun writeShort(value: Short) {
        (target as TextWriter).run {
            writeLong(value.toLong())
        }
    }

}
