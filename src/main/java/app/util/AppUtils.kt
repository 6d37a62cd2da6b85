/*
 * Collects unrelated helpers in the companion object of an abstract class. They cover Compose
 * slot-table and byte-packet reading, window and Material drawable adjustments, Ktor content types
 * and OkHttp headers, Compose UI for text fields, dialogs and a measurement picker sheet,
 * WorkManager setup, kotlinx serializer lookup and lazy-layout accessibility semantics. The
 * helpers share no state except the mutable cachedIcon field; each takes its inputs as parameters
 * and returns or emits its result, with a few calling one another, such as AppTextField using
 * applyAlpha and combineHeaders using isEndToEndHeader. The instance side holds an Int variant
 * that switches hashCode and toString, and declares abstract hooks for future bookkeeping and font
 * retrieval results that subclasses must supply.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.impl.CleanupCallback
import androidx.work.impl.Migration_11_12
import androidx.work.impl.Migration_12_13
import androidx.work.impl.Migration_15_16
import androidx.work.impl.Migration_16_17
import androidx.work.impl.Migration_1_2
import androidx.work.impl.Migration_3_4
import androidx.work.impl.Migration_4_5
import androidx.work.impl.Migration_6_7
import androidx.work.impl.Migration_7_8
import androidx.work.impl.Migration_8_9
import androidx.work.impl.Processor
import androidx.work.impl.RescheduleMigration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkMigration9To10
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.error.HttpResponseError
import app.database.SqliteOpenHelperFactory
import app.feature.measurement.MeasurementPickerComponent
import app.feature.measurement.MeasurementPickerListener
import app.feature.measurement.ValuePickerListener
import app.feature.measurement.model.ConfirmSelectionAction
import app.feature.people.PeopleDialogComponent
import app.feature.people.PeopleDialogContent
import app.resources.Strings
import app.resources.stringResource
import app.ui.components.AppButton
import app.ui.components.CloseButton
import app.ui.components.ConfirmButton
import app.ui.components.DismissButton
import app.ui.components.EmojiAlertDialog
import app.ui.components.EmojiDialog
import app.ui.components.TextButtonPadding
import app.ui.res.localized
import app.ui.res.toComposeColor
import app.ui.selectionpicker.SelectionPicker
import app.ui.sheet.SheetConfirmButton
import app.ui.text.AppText
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.work.SchedulersCreator
import app.work.WorkThreadFactory
import com.arkivanov.essenty.backhandler.BackCallback
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueWithParameters
import io.ktor.http.withCharset
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.readFully
import java.io.EOFException
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import okhttp3.Headers

/**
 * Only hashCode and toString read the variant passed at construction; the companion helpers need
 * no instance at all.
 */
abstract class AppUtils(@JvmField val variant: Int) {

    companion object {

        /**
         * This field sits in the companion object, so one value is shared process-wide by every
         * caller; it starts as null and is a plain mutable field with no synchronization.
         */
        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * Closes groups until [nodeIndex] lies inside the current parent group, moving the
         * [applier] up for every node group that is left.
         */
        @JvmStatic
        fun skipGroups(writer: SlotWriter, applier: Applier<*>, nodeIndex: Int) {
            // Each pass either returns because nodeIndex is already inside the current parent, or
            // closes exactly one group, so the writer climbs one level per iteration until the
            // test below holds.
            while (true) {
                val parent = writer.parent
                // nodeIndex must lie strictly after the parent group's own slot and before the
                // current group end. The parent 0 with nodeIndex 0 case stops the climb at the
                // root, where the strict greater-than test would otherwise fail.
                if (nodeIndex > parent && nodeIndex < writer.currentGroupEnd || parent == 0 && nodeIndex == 0) {
                    return
                }
                // Moving to the end of the current group first lets endGroup close it without
                // visiting its remaining children.
                writer.skipToGroupEnd()
                // The applier follows node nesting only, so it moves up only when the group being
                // left is a node group. This check must run before endGroup, while writer.parent
                // still points at that group.
                if (writer.groups.isNode(writer.groupIndexToAddress(writer.parent))) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        /**
         * Reads bytes from [reader] until [buffer] is full.
         *
         * @throws EOFException if the packet runs out of data first.
         */
        @JvmStatic
        fun readFully(reader: Input, buffer: ByteBuffer) {
            // Copying goes chunk by chunk: a chunk that fits wholly into the buffer is drained and
            // released, while a chunk larger than the remaining space is read in part and the loop
            // stops. For example, with 10 bytes wanted and chunks of 6 and 8 bytes, the first
            // chunk is copied and released, then 4 of the 8 bytes are read and headPosition is
            // moved past them.
            while (buffer.hasRemaining()) {
                val head = reader.head
                // When the current head has no readable bytes, prepareReadLoop is asked for a
                // chunk with at least one byte. A null answer means the input is exhausted, which
                // ends the loop and leads to the EOFException below.
                val chunk = if (reader.headEndExclusive - reader.headPosition < 1) {
                    reader.prepareReadLoop(1, head) ?: break
                } else {
                    head
                }

                val total = buffer.remaining()
                val size = chunk.writePosition - chunk.readPosition

                // The test is strictly less-than. A chunk holding exactly the remaining count
                // takes the lower path, is fully drained and released, and the loop then ends
                // because the buffer is full.
                if (total < size) {
                    chunk.readFully(buffer, total)
                    // The partly read chunk stays as the head, so the reader's position must be
                    // synced to the chunk's new read position or the same bytes would be read
                    // again.
                    reader.headPosition = chunk.readPosition
                    break
                }

                chunk.readFully(buffer, size)
                // Releasing the drained chunk lets the next pass start on the following chunk.
                reader.releaseHead(chunk)
            }

            // This is reached either with a full buffer or after the input ran dry. In the second
            // case the message reports how many bytes were still missing, and the bytes already
            // copied stay in the buffer.
            if (buffer.hasRemaining()) {
                throw EOFException("Not enough data in packet to fill buffer: ${buffer.remaining()} more bytes required")
            }
        }

        /**
         * Sets whether the decor view of [window] fits the system windows.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            // API 30 and above offer the direct Window call; older releases emulate it through the
            // deprecated system UI visibility flags on the decor view.
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(decorFitsSystemWindows)
            } else {
                val view = window.decorView
                val flags = view.systemUiVisibility
                // Together these three layout flags let content lay out behind the status and
                // navigation bars, which is what not fitting system windows means.
                val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                // Only the three layout flags change, and every other visibility bit already set
                // is kept. Passing true clears them with and-not, and passing false sets them with
                // or.
                view.systemUiVisibility = if (decorFitsSystemWindows) {
                    flags and layoutFlags.inv()
                } else {
                    flags or layoutFlags
                }
            }
        }

        /**
         * Sets the summed elevation of all parents of [view] on [node] when its elevation
         * overlay is enabled.
         */
        @JvmStatic
        fun updateElevation(view: View, node: MaterialShapeDrawable) {
            // The overlay provider may be absent. In that case, or when the theme disables
            // elevation overlays, the drawable is left untouched and no ancestors are walked.
            val block = node.drawableState.elevationOverlayProvider

            if (block != null && block.isThemeElevationOverlayEnabled) {
                var totalElevation = 0f
                var parent = view.parent

                // The loop adds up the elevation of every ancestor that is a View and stops at the
                // first parent that is not a View, such as the view root.
                while (parent is View) {
                    totalElevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }

                val state = node.drawableState
                // updateZ runs only when the summed value changed, so repeated calls on an
                // unchanged hierarchy cause no update.
                if (state.parentAbsoluteElevation != totalElevation) {
                    state.parentAbsoluteElevation = totalElevation
                    node.updateZ()
                }
            }
        }

        /**
         * Gets the [Int] resource ID of the window animation for the given [attr].
         */
        @JvmStatic
        fun getResourceIdFromAttr(context: Context, attr: Int): Int {
            // Attributes are read from the platform's activity animation style rather than the
            // context's theme, so attr must be one that this style defines.
            val windowStyle = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attr),
            )

            // Index 0 refers to the single requested attribute, and -1 is returned when the style
            // does not define it.
            val resourceId = windowStyle.getResourceId(0, -1)
            // The TypedArray must be recycled after use; the ID is copied out first, so recycling
            // does not affect the result.
            windowStyle.recycle()

            return resourceId
        }

        /**
         * Adds the [charset] to [message] when its type is `text`.
         */
        @JvmStatic
        fun applyCharset(message: ContentType, charset: Charset): ContentType {
            val expectedType = "text"
            // Only the primary type is compared, case-insensitively. For example, text/html and
            // Text/plain gain the charset parameter, while application/json is returned unchanged.
            val actualType = message.contentType.lowercase()
            return if (actualType == expectedType) message.withCharset(charset) else message
        }

        /**
         * A text field with an optional placeholder, trailing icon and animated error text below it.
         */
        @Composable
        @JvmStatic
        fun AppTextField(
            value: TextFieldValue,
            onValueChange: (TextFieldValue) -> Unit,
            modifier: Modifier = Modifier,
            label: String?,
            enabled: Boolean = true,
            keyboardOptions: KeyboardOptions,
            maxLines: Int,
            error: String?,
            visualTransformation: VisualTransformation = VisualTransformation.None,
            trailingIcon: ImageVector? = null,
            onTrailingIconClick: () -> Unit = {},
        ) {
            // The field and its error line are stacked in one column, so the error text appears
            // directly below the field.
            Column {
                val colors = AppTheme.colors
                // A disabled field is faded to 38 percent opacity through applyAlpha, on top of
                // its own disabled colors. A null label means no placeholder slot, and a null
                // trailingIcon means no trailing slot at all rather than an empty one. singleLine
                // is on only when maxLines is exactly 1. The unfocused and disabled borders use
                // the surface color, the same as the container, so a border shows only when the
                // field is focused or in error.
                OutlinedTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = applyAlpha(modifier.fillMaxWidth(), if (!enabled) 0.38f else 1f),
                    enabled = enabled,
                    readOnly = false,
                    textStyle = AppTheme.typography.body,
                    placeholder = label?.let { text -> { Text(text = text) } },
                    trailingIcon = trailingIcon?.let { icon ->
                        {
                            IconButton(onClick = onTrailingIconClick) {
                                Icon(imageVector = icon, contentDescription = null)
                            }
                        }
                    },
                    isError = error != null,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    singleLine = maxLines == 1,
                    maxLines = maxLines,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = toComposeColor(colors.surface),
                        unfocusedContainerColor = toComposeColor(colors.surface),
                        disabledContainerColor = toComposeColor(colors.surface),
                        errorContainerColor = toComposeColor(colors.surface),
                        cursorColor = toComposeColor(colors.primary),
                        focusedBorderColor = toComposeColor(colors.primary),
                        unfocusedBorderColor = toComposeColor(colors.surface),
                        disabledBorderColor = toComposeColor(colors.surface),
                        errorBorderColor = toComposeColor(colors.error),
                        focusedPlaceholderColor = toComposeColor(colors.hint),
                        unfocusedPlaceholderColor = toComposeColor(colors.hint),
                        disabledPlaceholderColor = toComposeColor(colors.hint),
                        errorPlaceholderColor = toComposeColor(colors.hint),
                    ),
                )
                // error.orEmpty() lets the text still compose while the exit animation runs after
                // error has become null.
                AnimatedVisibility(visible = error != null) {
                    Text(text = error.orEmpty())
                }
            }
        }

        /**
         * Centered headline text with a 62dp font size.
         */
        @Composable
        @JvmStatic
        fun ThemedText(text: String, modifier: Modifier = Modifier) {
            val style = LocalAppTypography.current.headline
            // Converting 62dp to sp divides out the user's font scale, so the headline renders at
            // 62dp on screen whatever the system font size.
            val fontSize = with(LocalDensity.current) { 62.dp.toSp() }
            AppText(
                text,
                style.copy(fontSize = fontSize),
                modifier,
                textAlign = TextAlign.Center,
            )
        }

        /**
         * A dialog for selecting people.
         */
        @Composable
        @JvmStatic
        fun PeopleDialog(
            component: PeopleDialogComponent,
            onDismissRequest: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            // Collecting the component's state here makes the dialog content recompose whenever
            // that state changes.
            val state = component.state.collectAsState()
            EmojiDialog(
                "\uD83D\uDC6B",
                stringResource(Strings.peopleDialogTitle),
                stringResource(Strings.peopleDialogText),
                Modifier.padding(horizontal = 20.dp).padding(bottom = 12.dp),
                { PeopleDialogContent(component, state.value) },
                { CloseButton(onClick = onDismissRequest) },
            )
        }

        /**
         * Asks the user to confirm leaving.
         */
        @Composable
        @JvmStatic
        fun ConfirmDialog(
            onDismissRequest: () -> Unit,
            onConfirmClick: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            // onDismissRequest is handed both to the dialog itself and to the dismiss button, so
            // the caller handles cancelling in one place; only the confirm button calls
            // onConfirmClick.
            EmojiAlertDialog(
                "\uD83D\uDEAA",
                stringResource(Strings.exitDialogTitle),
                stringResource(Strings.exitDialogText),
                onDismissRequest,
                modifier,
                { ConfirmButton(onClick = onConfirmClick) },
                { DismissButton(onClick = onDismissRequest) },
            )
        }

        /**
         * A text button on a transparent background.
         */
        @Composable
        @JvmStatic
        fun ClickableText(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            selected: Boolean = false,
            color: Color = toComposeColor(LocalAppColors.current.primary),
            textStyle: TextStyle = LocalAppTypography.current.body,
        ) {
            // The container stays transparent whether the button is enabled or not, so only the
            // text color shows the state: the given color when enabled and the theme hint color
            // when disabled.
            val colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = color,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = toComposeColor(LocalAppColors.current.hint),
            )
            AppButton(
                text,
                colors,
                onClick,
                modifier,
                0,
                enabled,
                false,
                contentPadding = TextButtonPadding,
                textStyle = textStyle,
            )
        }

        /**
         * Bottom sheet content with three selection pickers in a row and a confirm button.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun SelectionSheet(
            component: MeasurementPickerComponent,
            sheetState: SheetState,
            modifier: Modifier = Modifier,
        ) {
            // The title, the picker row and the confirm button stack vertically and are centered
            // inside 24dp side and bottom padding.
            Column(
                modifier = modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(text = localized(component.params.title), style = LocalAppTypography.current.title)
                val state = component.state.collectAsState()
                // Each picker has weight 1f, so the row splits into three equal columns once the
                // two 8dp spacers are taken out.
                Row {
                    // The integer and fractional pickers get listeners built from the same
                    // component but with different second arguments, 0 and 1. The measurement
                    // picker uses MeasurementPickerListener without constructing one.
                    SelectionPicker(
                        state.value.selectedInt,
                        component::onChangeInt,
                        state.value.intItems,
                        Modifier.weight(1f).padding(top = 44.dp, bottom = 40.dp),
                        ValuePickerListener(component, 0),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Unlike the other two pickers, the fractional picker also receives the
                    // currently selected measurement.
                    SelectionPicker(
                        state.value.selectedFractional,
                        component::onChangeFractional,
                        state.value.fractionalItems,
                        Modifier.weight(1f).padding(top = 44.dp, bottom = 40.dp),
                        ValuePickerListener(component, 1),
                        state.value.selectedMeasurement,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    SelectionPicker(
                        state.value.selectedMeasurement,
                        component::onChangeMeasurement,
                        state.value.measurementItems,
                        Modifier.weight(1f).padding(top = 44.dp, bottom = 40.dp),
                        MeasurementPickerListener,
                    )
                }
                // The remember call is keyed on component, so the same action instance survives
                // recomposition and a new one is made only when the component changes.
                val onConfirm = remember(component) { ConfirmSelectionAction(1, component) }
                SheetConfirmButton(sheetState, onConfirm, component::onHideFinished, null)
            }
        }

        /**
         * Creates a fixed thread pool with between 2 and 4 threads.
         */
        @JvmStatic
        fun createThreadPool(daemon: Boolean): ExecutorService {
            val factory = WorkThreadFactory(daemon)
            // The pool size is availableProcessors minus one, capped at 4 and raised to at least
            // 2. For example, 8 cores give 7, which is capped to 4; 2 cores give 1, which is
            // raised to 2; a single core gives 0, which is also raised to 2.
            val maxThreads = Runtime.getRuntime().availableProcessors() - 1
            val minThreads = min(maxThreads, 4)
            val nThreads = max(2, minThreads)
            return Executors.newFixedThreadPool(nThreads, factory)
        }

        /**
         * Applies an alpha value to the component if it is not fully opaque.
         */
        @JvmStatic
        fun applyAlpha(modifier: Modifier, alpha: Float): Modifier {
            // At full opacity the modifier is returned untouched, so no graphics layer is added.
            // Any other alpha, such as 0.38f for a disabled text field, adds a clipped layer.
            return if (alpha != 1f) {
                modifier.graphicsLayer(alpha = alpha, clip = true)
            } else {
                modifier
            }
        }

        /**
         * Gets the [Charset] named by the `charset` parameter.
         *
         * @return the [Charset], or null if the parameter is missing or its value is not a
         * supported charset name.
         */
        @JvmStatic
        fun getCharset(args: HeaderValueWithParameters): Charset? {
            val key = "charset"
            val charset = args.parameter(key)

            // A header with no charset parameter yields null without attempting a lookup.
            if (charset == null) {
                return null
            }

            // Both an illegal name and a well-formed but unsupported name throw subclasses of
            // IllegalArgumentException, so this one catch turns either case into null.
            return try {
                Charset.forName(
                    /* charsetName = */
                    charset,
                )
            } catch (ignored: IllegalArgumentException) {
                null
            }
        }

        /**
         * Combines the cached response headers with the headers of the network response.
         *
         * @param cachedHeaders the headers of the cached response.
         * @param networkHeaders the headers of the network response.
         *
         * @return Combined headers
         */
        @JvmStatic
        fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            // Builds a header object
            val experienceHeaders = Headers.Builder()

            // Iterate over the cached answer headers.
            for (index in 0 until cachedHeaders.size) {
                // Get the current header name
                val name = cachedHeaders.name(index)

                // Get the current header value
                val value = cachedHeaders.value(index)

                // Only Warning values whose code starts with 1 are dropped, such as 110 or 113; a
                // 299 warning is kept.
                if ("Warning".equals(name, ignoreCase = true) && value.startsWith("1")) {
                    continue // Drop 100-level warnings.
                }

                // Keep the cached value for content headers, hop-by-hop headers
                // and headers that the network response does not have.
                if ("Content-Length".equals(name, ignoreCase = true) || "Content-Encoding".equals(
                        name,
                        ignoreCase = true,
                    ) || "Content-Type".equals(
                        name,
                        ignoreCase = true,
                    ) || !isEndToEndHeader(name) || networkHeaders[name] == null
                ) {
                    // Add the name and the value from the cache.
                    experienceHeaders.addLenient(name, value)
                }
            }

            // Iterate over the headers of the network response.
            for (index in 0 until networkHeaders.size) {
                // Gets the current header name
                val name = networkHeaders.name(index)

                // Only end-to-end headers other than the content headers are taken from the network.
                if (!"Content-Length".equals(name, ignoreCase = true) && !"Content-Encoding".equals(
                        name,
                        ignoreCase = true,
                    ) && !"Content-Type".equals(
                        name,
                        ignoreCase = true,
                    ) && isEndToEndHeader(name)
                ) {
                    // Network values are appended after the cached ones. A cached end-to-end
                    // header that the network also sent was skipped above, so Cache-Control, for
                    // example, ends up with only the network value. A cached Content-Type stays,
                    // and any network Content-Type is ignored.
                    experienceHeaders.addLenient(name, networkHeaders.value(index))
                }
            }

            // Both passes use addLenient, so names or values that the strict add methods would
            // reject are copied as received.
            return experienceHeaders.build()
        }

        /**
         * Creates the corner treatment for the given corner family.
         *
         * @param type 1 for cut corners; any other value for rounded corners.
         *
         * @return The created corner treatment.
         */
        @JvmStatic
        fun createCornerTreatment(type: Int): CornerTreatment {
            return when (type) {
                0 -> {
                    RoundedCornerTreatment()
                }

                1 -> {
                    CutCornerTreatment()
                }

                else -> {
                    RoundedCornerTreatment()
                }
            }
        }

        /**
         * Creates the WorkManager instance together with its database.
         *
         * @param context The context used to get the application context.
         *
         * @return The [WorkManagerImpl] that manages work scheduling and execution.
         */
        @JvmStatic
        fun createWorkManager(context: Context, config: Configuration): WorkManagerImpl {
            // The configuration's executor backs the task executor, and that executor's serial
            // executor is reused below as the database query executor.
            val backgroundExecutor = config.executor
            val taskExecutor = WorkManagerTaskExecutor(backgroundExecutor)

            val applicationContext = context.applicationContext
            val serialExecutor = taskExecutor.serialTaskExecutor
            // A boolean resource chooses between two databases. The in-memory one also permits
            // main-thread queries, and the file-backed one is opened through
            // SqliteOpenHelperFactory.
            val useInMemory = context.resources.getBoolean(2130968582)

            val clock = config.clock
            val builder = if (useInMemory) {
                Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase::class.java)
                    .allowMainThreadQueries()
            } else {
                Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                    .openHelperFactory(SqliteOpenHelperFactory(2, applicationContext))
            }

            // Running queries on the serial executor keeps them in submission order.
            builder.setQueryExecutor(serialExecutor)
            builder.addCallback(CleanupCallback(clock))
            // Each migration is registered as its own step, and Room chains them to move from a
            // stored version to the current one. Where no chain exists,
            // fallbackToDestructiveMigration makes Room drop and recreate the tables, which
            // discards stored work.
            builder.addMigrations(Migration_1_2)
            builder.addMigrations(RescheduleMigration(applicationContext, 2, 3))
            builder.addMigrations(Migration_3_4)
            builder.addMigrations(Migration_4_5)
            builder.addMigrations(RescheduleMigration(applicationContext, 5, 6))
            builder.addMigrations(Migration_6_7)
            builder.addMigrations(Migration_7_8)
            builder.addMigrations(Migration_8_9)
            builder.addMigrations(WorkMigration9To10(applicationContext))
            builder.addMigrations(RescheduleMigration(applicationContext, 10, 11))
            builder.addMigrations(Migration_11_12)
            builder.addMigrations(Migration_12_13)
            builder.addMigrations(Migration_15_16)
            builder.addMigrations(Migration_16_17)
            builder.fallbackToDestructiveMigration()
            // The database must be built before the processor and schedulers, because both take it
            // as a parameter.
            val database = builder.build()

            val applicationContext1 = context.applicationContext
            // The trackers, processor and schedulers are built on the same task executor and
            // database. Those same instances are then handed to WorkManagerImpl, so every part
            // works on one shared set.
            val trackers = Trackers(applicationContext1, taskExecutor)
            val processor = Processor(context.applicationContext, config, taskExecutor, database)
            @Suppress("UNCHECKED_CAST")
            val schedulers = SchedulersCreator.create(
                context,
                config,
                taskExecutor,
                database,
                trackers,
                processor,
            ) as List<Scheduler>

            return WorkManagerImpl(
                /* applicationContext = */ context.applicationContext,
                /* configuration = */ config,
                /* workTaskExecutor = */ taskExecutor,
                /* workDatabase = */ database,
                /* schedulers = */ schedulers,
                /* processor = */ processor,
                /* trackers = */ trackers,
            )
        }

        /**
         * Finds the enabled callback that comes last after sorting.
         *
         * @return the last enabled [BackCallback], null if none is enabled.
         */
        @JvmStatic
        fun findLastEnabled(items: Iterable<BackCallback>): BackCallback? = items.sortedBy { item ->
            item.priority
        }.lastOrNull { item ->
            item.isEnabled
        }

        /**
         * Gets the deserializer for [className] or throws if that subtype is not registered.
         *
         * @param className The serial name of the subtype.
         */
        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun <T : Any> AbstractPolymorphicSerializer<T>.serializerOrThrow(
            decoder: CompositeDecoder,
            className: String?,
        ): DeserializationStrategy<T> {
            // className may be null and is passed through as is. When no deserializer is found,
            // throwSubtypeNotRegistered throws, so this function never returns null.
            return findPolymorphicSerializerOrNull(
                /* decoder = */ decoder,
                /* klassName = */ className,
            ) ?: throwSubtypeNotRegistered(className, baseClass)
        }

        /**
         * Gets the serializer for [obj] or throws if its class is not registered.
         *
         * @param obj The object being serialized.
         *
         * @return The serializer for the given [obj].
         */
        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun <T : Any> AbstractPolymorphicSerializer<T>.obtainEncoder(encoder: Encoder, obj: T): SerializationStrategy<T> {
            // When no serializer is registered for the runtime class, the error names the class by
            // its simple name. It falls back to the full toString form for classes that lack one,
            // such as anonymous objects.
            return findPolymorphicSerializerOrNull(
                /* encoder = */ encoder,
                /* value = */ obj,
            ) ?: run {
                val subClass = obj::class
                throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
            }
        }

        /**
         * Keyboard options for e-mail input without auto-correction.
         */
        @JvmStatic
        fun emailKeyboardOptions(): KeyboardOptions {
            // With auto-correction off, the keyboard does not alter typed addresses.
            return KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email)
        }

        // Check if the given header is an end-to-end header
        @JvmStatic
        fun isEndToEndHeader(name: String): Boolean {
            // Names are compared case-insensitively against this fixed hop-by-hop list, and any
            // other name, including an unknown one, counts as end-to-end. For example, keep-alive
            // returns false and Cache-Control returns true.
            return !"Connection".equals(name, ignoreCase = true)
                    && !"Keep-Alive".equals(name, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(name, ignoreCase = true)
                    && !"Proxy-Authorization".equals(name, ignoreCase = true)
                    && !"TE".equals(name, ignoreCase = true)
                    && !"Trailers".equals(name, ignoreCase = true)
                    && !"Transfer-Encoding".equals(name, ignoreCase = true)
                    && !"Upgrade".equals(name, ignoreCase = true)
        }

        // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
        @JvmStatic
        fun isNotTrailingByte(b: Byte): Boolean = b > -65

        /**
         * Adds the accessibility semantics of a lazy layout: key lookup, scroll range,
         * scroll actions and collection info.
         */
        @Composable
        @JvmStatic
        fun Modifier.lazyLayoutSemantics(
            itemProviderLambda: () -> LazyLayoutItemProvider,
            state: LazyLayoutSemanticState,
            orientation: Orientation,
            userScrollEnabled: Boolean,
            reverseScrolling: Boolean,
        ): Modifier {
            // The scope is tied to the composition, so scroll animations launched from
            // accessibility actions are cancelled when this modifier leaves the composition.
            val coroutineScope = rememberCoroutineScope()
            return this.then(
                remember(itemProviderLambda, state, orientation, userScrollEnabled) {
                    // Everything built below is created once for each combination of the remember
                    // keys, not on every recomposition.
                    val isVertical = orientation == Orientation.Vertical
                    // The item provider is fetched at lookup time, so keys are searched in the
                    // current item list. The scan is linear and yields -1 when no item has the
                    // key.
                    val indexForKeyMapping: (Any) -> Int = { needle ->
                        val itemProvider = itemProviderLambda()
                        var result = -1
                        for (index in 0 until itemProvider.itemCount) {
                            if (itemProvider.getKey(index) == needle) {
                                result = index
                                break
                            }
                        }
                        result
                    }
                    // value and maxValue are lambdas, so the range follows the live scroll offset
                    // without rebuilding the semantics.
                    val scrollAxisRange = ScrollAxisRange(
                        value = { state.scrollOffset },
                        maxValue = { state.maxScrollOffset },
                        reverseScrolling = reverseScrolling,
                    )
                    // Only the component along the layout's orientation is used, so a vertical
                    // layout scrolls by y and ignores x. The action returns true as soon as the
                    // animation is launched, before it finishes.
                    val scrollByAction: ((Float, Float) -> Boolean)? = if (userScrollEnabled) {
                        { x, y ->
                            val delta = if (isVertical) y else x
                            coroutineScope.launch { state.animateScrollBy(delta) }
                            true
                        }
                    } else {
                        null
                    }
                    // When user scrolling is disabled, both actions stay null and are not
                    // registered below, so accessibility services cannot scroll the list either.
                    val scrollToIndexAction: ((Int) -> Boolean)? = if (userScrollEnabled) {
                        { index ->
                            coroutineScope.launch { state.scrollToItem(index) }
                            true
                        }
                    } else {
                        null
                    }
                    // Collection info is read once, when this remembered block runs, not on every
                    // frame.
                    val info = state.collectionInfo()
                    // mergeDescendants is false, so each item's semantics stay separate from the
                    // container's.
                    Modifier.semantics(mergeDescendants = false) {
                        indexForKey(indexForKeyMapping)
                        // The scroll range goes only to the axis that matches the orientation.
                        if (isVertical) {
                            verticalScrollAxisRange = scrollAxisRange
                        } else {
                            horizontalScrollAxisRange = scrollAxisRange
                        }
                        if (scrollByAction != null) {
                            scrollBy(action = scrollByAction)
                        }
                        if (scrollToIndexAction != null) {
                            scrollToIndex(action = scrollToIndexAction)
                        }
                        collectionInfo = info
                    }
                },
            )
        }
    }

    /**
     * These abstract hooks receive an AbstractFuture waiter together with its new successor or its
     * thread; how the value is stored is left to each subclass.
     */
    abstract fun putNext(waiter: AbstractFuture.Waiter, newValue: AbstractFuture.Waiter?)

    abstract fun putThread(waiter: AbstractFuture.Waiter, newValue: Thread)

    /**
     * When variant is 9, the hash comes from toString, which for that variant is the simple class
     * name, so all such instances of one class hash alike. Other variants keep the default
     * identity hash.
     */
    override fun hashCode(): Int = when (variant) {
        9 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * casListeners, casValue and casWaiters each take a future plus an expected value and a
     * replacement value, and report the outcome as a Boolean. Any atomicity comes from the
     * subclass.
     */
    abstract fun casListeners(
        future: AbstractFuture<*>,
        expect: AbstractFuture.Listener?,
        update: AbstractFuture.Listener?,
    ): Boolean

    abstract fun casValue(future: AbstractFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(
        future: AbstractFuture<*>,
        expect: AbstractFuture.Waiter?,
        update: AbstractFuture.Waiter?,
    ): Boolean

    /**
     * With variant 9, simpleName!! throws for a class that has no simple name, such as an
     * anonymous subclass.
     */
    override fun toString(): String = when (variant) {
        9 -> this::class.simpleName!!
        else -> super.toString()
    }

    /**
     * Font retrieval results arrive through these two abstract callbacks: a failure with an Int
     * reason, or a typeface plus a flag saying whether it was resolved synchronously.
     */
    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)
}
