/*
 * Applies rule actions to one scanned barcode. Edit actions rewrite a private copy of the barcode
 * content. Flush actions send the current copy to the keyboard, SDK, intent, link-opening,
 * WebSocket or MQTT outputs. Callers pass actions one at a time through accept, so order matters:
 * an edit reaches only the outputs flushed after it. Move-location actions, barcode anonymization
 * and every type not listed in the dispatch go to the ActionExecutor base class. Most flushes send
 * a fresh ScannedBarcodeEventData built from the edited content and the original symbology. The
 * WebSocket and MQTT flushes instead build a streams scan event from device state, license,
 * installation id and scanner info, and register their subscriptions with one shared disposer.
 */
package rules

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bluetooth.ActionCallback
import app.cloud.CustomTagStore
import app.cloud.EventEnricher
import app.cloud.ProvisioningService
import app.device2.DeviceApi
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import app.device4.FlowProvider
import app.filedata.Codec
import app.license.LicenseSource
import api.intent.IntentApiBroadcaster
import api.intent.ScannerIntentApiHandler
import de.valtalor.core.model.DeviceVisibilityInfo
import de.valtalor.core.model.LicensePackage
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.InsightActionType
import de.valtalor.core.sdk.NoLicenseException
import de.valtalor.core.websockets.model.StreamsApiMessage
import disposal.Disposer
import disposal.disposeBy
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import scanner.Beeper
import scanner.ScanCallbacks
import java.util.regex.Pattern

/**
 * Constructor parameters without val are only forwarded to ActionExecutor. Those kept as private
 * properties are also used by the barcode-specific actions here. resultCallback and deviceService2
 * are used both here and in the base class.
 */
class BarcodeActionExecutor(
    private val scanData: ScannedBarcodeEventData,
    private val resultCallback: ScanCallbacks,
    private val intentApiHandler: ScannerIntentApiHandler,
    intentApiBroadcaster: IntentApiBroadcaster,
    beeper: Beeper,
    wakeLockHelper: ActionCallback,
    cloudManager: ProvisioningService,
    private val customEventProvider: CustomTagStore,
    private val licenseService: LicenseSource,
    private val installationIdProvider: DeviceIdSource,
    private val base64Encoder: Codec,
    private val deviceService2: DeviceConnection,
    private val schedulerProvider: FlowProvider,
    dataAnonymizationManager: EventEnricher,
    context: Context
) : ActionExecutor(
    resultCallback,
    intentApiBroadcaster,
    beeper,
    wakeLockHelper,
    cloudManager,
    deviceService2,
    dataAnonymizationManager,
    context
) {

    /**
     * Working copy that every edit action reassigns, starting from the scanned content. Each
     * output reads the value it holds when that output is built, not the original scanData
     * content.
     */
    private var barcodeContent = scanData.barcodeContent
    /**
     * scanMode, scanDuration and temperature are copied from scanData at construction and are read
     * only when prepareScanEvent builds a streams scan event.
     */
    private var scanMode = scanData.scanMode
    private var scanDuration = scanData.scanDuration
    private var temperature = scanData.temperature

    /**
     * Shared by every WebSocket and MQTT flush of this executor. When either stream completes, it
     * calls dispose on this same disposer, not on a disposer of its own.
     */
    private val disposer = Disposer.create()

    /**
     * Dispatches one action by its type. Edit types change barcodeContent in place, so a later
     * flush sees the result of every earlier edit. Insight actions branch again on their bundled
     * insight type, and unhandled types fall through to the base class.
     */
    override fun accept(action: Action) {
        // Checked before the type switch, so a move-location action reaches the base class
        // whatever its type is and never touches the barcode text.
        if (action.isMoveLocation()) {
            Timber.d("Action should ignore barcode content")
            super.accept(action)
            return
        }

        Timber.i("Applying action $action by BarcodeActionExecutor")
        when (action.type) {
            ActionType.INSERT -> prefixContent(action)
            ActionType.APPEND -> appendContent(action)
            ActionType.REPLACE_REGEX -> replaceRegex(action)
            ActionType.DELETE_REGEX -> deleteByRegex(action)
            ActionType.INSERT_AT_REGEX -> insertAtRegex(action)
            ActionType.REPLACE_RANGE -> replaceRange(action)
            ActionType.DELETE_RANGE -> deleteRange(action)
            ActionType.DELETE_RANGE_V2 -> deleteRangeV2(action)
            ActionType.INSERT_AT_POSITION -> insertAtPosition(action)
            ActionType.INSERT_BEFORE -> insertBefore(action)
            ActionType.INSERT_AFTER -> insertAfter(action)
            ActionType.REPLACE_ALL_BEFORE -> replaceAllBefore(action)
            ActionType.REPLACE_ALL_AFTER -> replaceAllAfter(action)
            ActionType.REPLACE_TEXT -> replaceText(action)
            ActionType.DELETE_ALL_BEFORE -> deleteAllBefore(action)
            ActionType.DELETE_ALL_AFTER -> deleteAllAfter(action)
            ActionType.DELETE_TEXT -> deleteText(action)
            ActionType.FLUSH_KEYBOARD -> flushKeyboard()
            ActionType.FLUSH_KEYBOARD_KEYSTROKES -> flushKeyboardKeystrokes(action)
            ActionType.FLUSH_SDK -> flushSdk()
            ActionType.FLUSH_WEB_SOCKET -> flushWithWebSocket()
            ActionType.FLUSH_INTENT -> flushIntent(action, false)
            ActionType.FLUSH_START_ACTIVITY_ACTION -> flushIntent(action, true)
            ActionType.FLUSH_START_ACTIVITY_COMPONENT -> flushStartActivityComponent(action)
            ActionType.OPEN_LINK_FROM_SCANNED_CONTENT -> openLinkFromScannedContent(action)
            ActionType.INSIGHT_ACTION -> {
                // Move-location here goes to the base handler together with the current, possibly
                // edited, content. The three customer tags are each set to the content when
                // isUsableValue accepts it, and deleted otherwise. Anonymization is left to the
                // base accept, and INVALID is only logged.
                when (action.bundledData.getInsightActionType()) {
                    InsightActionType.MOVE_LOCATION -> super.handleMoveLocation(action, barcodeContent)
                    InsightActionType.ADD_CUSTOMER_ANONYMIZED_USER_ID -> {
                        if (barcodeContent.isUsableValue())
                            // The empty lambda is the completion callback of setCustomTag; nothing
                            // here waits for or checks the result.
                            customEventProvider.setCustomTag("customer_anonymizeduser_id", barcodeContent) {}
                        else
                            customEventProvider.deleteCustomTag("customer_anonymizeduser_id")
                    }
                    InsightActionType.ADD_CUSTOMER_PROCESS_TYPE_ID -> {
                        if (barcodeContent.isUsableValue())
                            customEventProvider.setCustomTag("customer_process_type_id", barcodeContent) {}
                        else
                            customEventProvider.deleteCustomTag("customer_process_type_id")
                    }
                    InsightActionType.ADD_CUSTOMER_PROCESS_TRACE_ID -> {
                        if (barcodeContent.isUsableValue())
                            customEventProvider.setCustomTag("customer_process_trace_id", barcodeContent) {}
                        else
                            customEventProvider.deleteCustomTag("customer_process_trace_id")
                    }
                    InsightActionType.BARCODE_ANONYMIZATION -> super.accept(action)
                    InsightActionType.INVALID -> Timber.w("InsightActionType INVALID was skipped")
                }
            }
            ActionType.FLUSH_MQTT -> flushWithMqtt()
            else -> super.accept(action)
        }
    }

    /**
     * Prepends the data field; for example, content 123 with data AB becomes AB123. A missing data
     * field leaves the content unchanged and only logs a warning.
     */
    private fun prefixContent(action: Action) {
        Timber.i("Action: INSERT")
        val text = action.bundledData.getString("data")
        if (text != null) {
            Timber.d("Prefixing $text")
            barcodeContent = "$text$barcodeContent"
        } else {
            Timber.w("Action's data field is null")
        }
    }

    /**
     * Appends the data field; for example, content 123 with data AB becomes 123AB. A missing data
     * field leaves the content unchanged.
     */
    private fun appendContent(action: Action) {
        Timber.i("Action: APPEND")
        val text = action.bundledData.getString("data")
        if (text != null) {
            Timber.d("Appending $text")
            barcodeContent += text
        } else {
            Timber.w("Action's data field is null")
        }
    }

    /**
     * Needs toLast, sequence and data, and returns early with the content unchanged if any is
     * missing. With content AB-CD-EF, sequence - and data X, first gives X-CD-EF and last gives
     * X-EF. If the sequence does not occur, the Kotlin replaceBefore functions return the content
     * unchanged.
     */
    private fun replaceAllBefore(action: Action) {
        Timber.i("Action: REPLACE_ALL_BEFORE")
        val shouldReplaceBeforeLast = action.bundledData.getBoolean("toLast")
        if (shouldReplaceBeforeLast != null) {
            val sequence = action.bundledData.getString("sequence")
            if (sequence == null) {
                Timber.w("Sequence to be replaced before could not be obtained")
                return
            }
            val replaceData = action.bundledData.getString("data")
            if (replaceData == null) {
                Timber.w("Replace data was null")
                return
            }
            Timber.d("Should replace all before ${if (shouldReplaceBeforeLast) "last" else "first"} occurrence(s) of $sequence with $replaceData")
            barcodeContent = if (shouldReplaceBeforeLast) {
                barcodeContent.replaceBeforeLast(sequence, replaceData)
            } else {
                barcodeContent.replaceBefore(sequence, replaceData)
            }
        } else {
            Timber.w("Insert 'shouldReplaceBeforeLast' was null")
        }
    }

    /**
     * Same checks as replaceAllBefore, but replaces the text after the sequence. With content
     * AB-CD-EF, sequence - and data X, first gives AB-X and last gives AB-CD-X. If the sequence is
     * absent, the content stays as it is.
     */
    private fun replaceAllAfter(action: Action) {
        Timber.i("Action: REPLACE_ALL_AFTER")
        val shouldReplaceAfterLast = action.bundledData.getBoolean("toLast")
        if (shouldReplaceAfterLast != null) {
            val sequence = action.bundledData.getString("sequence")
            if (sequence == null) {
                Timber.w("Sequence to be replaced after could not be obtained")
                return
            }
            val replaceData = action.bundledData.getString("data")
            if (replaceData == null) {
                Timber.w("Replace data was null")
                return
            }
            Timber.d("Should replace all after ${if (shouldReplaceAfterLast) "last" else "first"} occurrence(s) of $sequence with $replaceData")
            barcodeContent = if (shouldReplaceAfterLast) {
                barcodeContent.replaceAfterLast(sequence, replaceData)
            } else {
                barcodeContent.replaceAfter(sequence, replaceData)
            }
        } else {
            Timber.w("Insert 'shouldReplaceAfterLast' was null")
        }
    }

    /**
     * The regex string is compiled on every call, and an invalid pattern makes toRegex throw,
     * which is not caught here. The data follows Kotlin regex replacement syntax, so a dollar sign
     * or backslash in it is read as a group reference or an escape. For example, content A1B22
     * with regex \d+ and data # gives A#B# for all and A#B22 for first.
     */
    private fun replaceRegex(action: Action) {
        Timber.i("Action: REPLACE_REGEX")
        val shouldReplaceForAll = action.bundledData.getBoolean("toAll")
        if (shouldReplaceForAll != null) {
            val regex = action.bundledData.getString("regex")
            if (regex == null) {
                Timber.w("Replace 'regex' was null")
                return
            }
            val replaceData = action.bundledData.getString("data")
            if (replaceData == null) {
                Timber.w("Replace 'data' was null")
                return
            }
            Timber.d("Should replace ${if (shouldReplaceForAll) "all" else "first"} occurrence(s) of $regex with $replaceData")
            barcodeContent = if (shouldReplaceForAll) {
                barcodeContent.replace(regex.toRegex(), replaceData)
            } else {
                barcodeContent.replaceFirst(regex.toRegex(), replaceData)
            }
        } else {
            Timber.w("Replace 'shouldBeAppliedToAll' was null")
        }
    }

    /**
     * Replaces the half-open range from..to (to excluded) with data. For content ABCDEF, from 1,
     * to 3 and data xy, this gives A + xy + DEF = AxyDEF. The range is used only when from <= to
     * and to <= length; otherwise the content is unchanged.
     */
    private fun replaceRange(action: Action) {
        Timber.i("Action: REPLACE_RANGE")
        val from = action.bundledData.getInteger("from")
        if (from != null) {
            val to = action.bundledData.getInteger("to")
            if (to != null) {
                val replaceData = action.bundledData.getString("data")
                if (replaceData == null) {
                    Timber.w("Replace data was null")
                    return
                }
                Timber.d("Should replace $from - $to with $replaceData")
                barcodeContent = if (from <= to && barcodeContent.length >= to) {
                    barcodeContent.substring(0, from) + replaceData + barcodeContent.substring(to, barcodeContent.length)
                } else {
                    Timber.d("Ranges out of bounds. Content length: ${barcodeContent.length}")
                    return
                }
            } else {
                Timber.w("Replace range 'to' was null")
            }
        } else {
            Timber.w("Replace range 'from' was null")
        }
    }

    /**
     * Treats to as inclusive, so it needs to < length. For content ABCDEF with from 1 and to 3,
     * this gives A + EF = AEF, removing B, C and D. With to 6 on that content, the range is
     * rejected and nothing changes.
     */
    private fun deleteRange(action: Action) {
        Timber.i("Action: DELETE_RANGE")
        val from = action.bundledData.getInteger("from")
        if (from != null) {
            val to = action.bundledData.getInteger("to")
            if (to != null) {
                Timber.d("Should delete $from - ${to}")
                barcodeContent = if (from <= to && barcodeContent.length > to) {
                    barcodeContent.substring(0, from) + barcodeContent.substring(to + 1, barcodeContent.length)
                } else {
                    Timber.d("Ranges out of bounds. Content length: ${barcodeContent.length}")
                    return
                }
            } else {
                Timber.w("Deleting 'to' position was null")
            }
        } else {
            Timber.w("Deleting 'from' position was null")
        }
    }

    /**
     * Treats to as exclusive, so to == length is allowed. For content ABCDEF with from 1 and to 3,
     * this gives A + DEF = ADEF, removing only B and C. Compare deleteRange, which gives AEF for
     * the same range.
     */
    private fun deleteRangeV2(action: Action) {
        Timber.i("Action: DELETE_RANGE_V2")
        val from = action.bundledData.getInteger("from")
        if (from != null) {
            val to = action.bundledData.getInteger("to")
            if (to != null) {
                Timber.d("Should delete $from - ${to}")
                barcodeContent = if (from <= to && barcodeContent.length >= to) {
                    barcodeContent.substring(0, from) + barcodeContent.substring(to, barcodeContent.length)
                } else {
                    Timber.d("Ranges out of bounds. Content length: ${barcodeContent.length}")
                    return
                }
            } else {
                Timber.w("Deleting 'to' position was null")
            }
        } else {
            Timber.w("Deleting 'from' position was null")
        }
    }

    /**
     * Removes regex matches, all or only the first, depending on toAll. For content A1B22 with
     * regex \d+, all gives AB and first gives AB22. An invalid pattern makes toRegex throw here.
     */
    private fun deleteByRegex(action: Action) {
        Timber.i("Action: DELETE_REGEX")
        val shouldDeleteForAll = action.bundledData.getBoolean("toAll")
        if (shouldDeleteForAll != null) {
            val regex = action.bundledData.getString("regex")
            if (regex == null) {
                Timber.w("Delete 'regex' was null")
                return
            }
            Timber.d("Should delete ${if (shouldDeleteForAll) "all" else "first"} occurrence(s) of $regex")
            barcodeContent = if (shouldDeleteForAll) {
                barcodeContent.replace(regex.toRegex(), "")
            } else {
                barcodeContent.replaceFirst(regex.toRegex(), "")
            }
        } else {
            Timber.w("Delete 'shouldBeAppliedToAll' was null")
        }
    }

    /**
     * Deletes the text before the sequence but keeps the sequence itself. For content AB-CD-EF
     * with sequence -, first gives -CD-EF and last gives -EF. If the sequence is absent, the
     * content is unchanged.
     */
    private fun deleteAllBefore(action: Action) {
        Timber.i("Action: DELETE_ALL_BEFORE")
        val shouldDeleteBeforeLast = action.bundledData.getBoolean("toLast")
        if (shouldDeleteBeforeLast != null) {
            val sequence = action.bundledData.getString("sequence")
            if (sequence == null) {
                Timber.w("Sequence to be deleted before could not be obtained")
                return
            }
            Timber.d("Should delete all before ${if (shouldDeleteBeforeLast) "last" else "first"} occurrence(s) of $sequence")
            barcodeContent = if (shouldDeleteBeforeLast) {
                barcodeContent.replaceBeforeLast(sequence, "")
            } else {
                barcodeContent.replaceBefore(sequence, "")
            }
        } else {
            Timber.w("Insert 'shouldDeleteBeforeLast' was null")
        }
    }

    /**
     * Deletes the text after the sequence but keeps the sequence. For content AB-CD-EF with
     * sequence -, first gives AB- and last gives AB-CD-. If the sequence is absent, the content is
     * unchanged.
     */
    private fun deleteAllAfter(action: Action) {
        Timber.i("Action: DELETE_ALL_AFTER")
        val shouldDeleteAfterLast = action.bundledData.getBoolean("toLast")
        if (shouldDeleteAfterLast != null) {
            val sequence = action.bundledData.getString("sequence")
            if (sequence == null) {
                Timber.w("Sequence to be deleted after could not be obtained")
                return
            }
            Timber.d("Should delete all after ${if (shouldDeleteAfterLast) "last" else "first"} occurrence(s) of $sequence")
            barcodeContent = if (shouldDeleteAfterLast) {
                barcodeContent.replaceAfterLast(sequence, "")
            } else {
                barcodeContent.replaceAfter(sequence, "")
            }
        } else {
            Timber.w("Insert 'shouldDeleteAfterLast' was null")
        }
    }

    /**
     * The sequence is matched as literal text, not as a regex. For content A-B-C with sequence -,
     * all gives ABC and first gives AB-C.
     */
    private fun deleteText(action: Action) {
        Timber.i("Action: DELETE_TEXT")
        val shouldBeAppliedToAll = action.bundledData.getBoolean("toAll")
        if (shouldBeAppliedToAll != null) {
            val sequence = action.bundledData.getString("sequence")
            if (sequence == null) {
                Timber.w("Sequence to be deleted could not be obtained")
                return
            }
            Timber.d("Should delete ${if (shouldBeAppliedToAll) "all" else "first"} occurrence(s) of $sequence")
            barcodeContent = if (shouldBeAppliedToAll) {
                barcodeContent.replace(sequence, "")
            } else {
                barcodeContent.replaceFirst(sequence, "")
            }
        } else {
            Timber.w("Delete 'shouldBeAppliedToAll' was null")
        }
    }

    /**
     * Literal text replacement, with no regex or group syntax. For content A-B-C, sequence - and
     * data +, all gives A+B+C and first gives A+B-C.
     */
    private fun replaceText(action: Action) {
        Timber.i("Action: REPLACE_TEXT")
        val shouldBeAppliedToAll = action.bundledData.getBoolean("toAll")
        if (shouldBeAppliedToAll != null) {
            val sequence = action.bundledData.getString("sequence")
            if (sequence == null) {
                Timber.w("Sequence to be replaced could not be obtained")
                return
            }
            val replaceData = action.bundledData.getString("data")
            if (replaceData == null) {
                Timber.w("Replace data was null")
                return
            }
            Timber.d("Should replace ${if (shouldBeAppliedToAll) "all" else "first"} occurrence(s) of $sequence with $replaceData")
            barcodeContent = if (shouldBeAppliedToAll) {
                barcodeContent.replace(sequence, replaceData)
            } else {
                barcodeContent.replaceFirst(sequence, replaceData)
            }
        } else {
            Timber.w("Replace 'shouldBeAppliedToAll' was null")
        }
    }

    /**
     * Inserts data right after each regex match, or only the first match, keeping the matched
     * text. For content A1B2, regex \d and data x, all gives A1xB2x and first gives A1xB2.
     */
    private fun insertAtRegex(action: Action) {
        Timber.i("Action: INSERT_AT_REGEX")
        val shouldBeAppliedToAll = action.bundledData.getBoolean("toAll")
        if (shouldBeAppliedToAll != null) {
            val regexValue = action.bundledData.getString("regex")
            if (regexValue == null) {
                Timber.w("Insert 'regex' was null")
                return
            }
            val data = action.bundledData.getString("data")
            if (data == null) {
                Timber.w("Insert data was null")
                return
            }
            Timber.d("Should insert $data at ${if (shouldBeAppliedToAll) "all" else "first"} occurrence(s) of $regexValue")
            // find() both checks that there is at least one match and sets the matcher to the
            // first match, whose text the first-only branch reuses.
            val matcher = Pattern.compile(regexValue).matcher(barcodeContent)
            if (matcher.find()) {
                barcodeContent = if (shouldBeAppliedToAll) {
                    // each match keeps its own text, followed by the inserted data
                    barcodeContent.replace(regexValue.toRegex()) { it.value + data }
                } else {
                    // The first match of replaceFirst is the same one matcher.find() located, so
                    // it is replaced by itself followed by data. escapeReplacement makes any
                    // dollar sign or backslash in the match or in data count as literal text.
                    barcodeContent.replaceFirst(regexValue.toRegex(), Regex.escapeReplacement(matcher.group() + data))
                }
            } else {
                Timber.d("No matches found.")
            }
        } else {
            Timber.w("Insert 'shouldBeAppliedToAll' was null")
        }
    }

    /**
     * Valid positions run from 0 to length inclusive. For content ABC with data x, at 3 gives
     * ABCx, while at 4 is rejected and the content stays ABC.
     */
    private fun insertAtPosition(action: Action) {
        Timber.i("Action: INSERT_AT_POSITION")
        val index = action.bundledData.getInteger("at")
        if (index != null) {
            val text = action.bundledData.getString("data")
            if (text == null) {
                Timber.w("Data to be inserted could not be obtained")
                return
            }
            Timber.d("Should insert $text at position $index")
            barcodeContent = if (barcodeContent.length >= index) {
                barcodeContent.substring(0, index) + text + barcodeContent.substring(index, barcodeContent.length)
            } else {
                Timber.d("Insert position out of range. Not inserted.")
                return
            }
        } else {
            Timber.w("Insert position 'at' could not be obtained")
        }
    }

    /**
     * Inserts data after the first literal occurrence only. For content A-B-C, sequence - and data
     * x, this gives A-xB-C. If the sequence is absent, nothing changes.
     */
    private fun insertAfter(action: Action) {
        Timber.i("Action: INSERT_AFTER")
        val sequence = action.bundledData.getString("sequence")
        if (sequence == null) {
            Timber.w("Sequence to be inserted after could not be obtained")
            return
        }
        val data = action.bundledData.getString("data")
        if (data == null) {
            Timber.w("Data to be inserted could not be obtained")
            return
        }
        Timber.d("Should insert $data after $sequence")
        barcodeContent = barcodeContent.replaceFirst(sequence, "$sequence$data")
    }

    /**
     * Inserts data before the first literal occurrence only. For content A-B-C, sequence - and
     * data x, this gives Ax-B-C. If the sequence is absent, nothing changes.
     */
    private fun insertBefore(action: Action) {
        Timber.i("Action: INSERT_BEFORE")
        val sequence = action.bundledData.getString("sequence")
        if (sequence == null) {
            Timber.w("Sequence to be inserted before could not be obtained")
            return
        }
        val data = action.bundledData.getString("data")
        if (data == null) {
            Timber.w("Data to be inserted could not be obtained")
            return
        }
        Timber.d("Should insert $data before $sequence")
        barcodeContent = barcodeContent.replaceFirst(sequence, "$data$sequence")
    }

    /**
     * shouldStartAction chooses between starting an activity and sending a plain intent through
     * intentApiHandler. intentAction is passed on as read, even when it is null.
     */
    private fun flushIntent(action: Action, shouldStartAction: Boolean) {
        Timber.i("Action: ${action.type}")
        val intentAction = action.bundledData.getString("intentAction")

        val scannedBarcodeEvent = ScannedBarcodeEventData(barcodeContent, scanData.barcodeSymbology)
        if (shouldStartAction) {
            intentApiHandler.sendStartActivityAction(scannedBarcodeEvent, intentAction)
        } else {
            intentApiHandler.sendIntent(scannedBarcodeEvent, intentAction)
        }
    }

    /**
     * Package and class path are read without null checks and handed to intentApiHandler with the
     * current content.
     */
    private fun flushStartActivityComponent(action: Action) {
        Timber.i("Action: FLUSH_START_ACTIVITY_COMPONENT")
        val activityPackage = action.bundledData.getString("activityPackage")
        val activityPath = action.bundledData.getString("activityPath")

        intentApiHandler.sendStartActivityComponent(
            scannedBarcodeEvent = ScannedBarcodeEventData(barcodeContent, scanData.barcodeSymbology),
            appPackage = activityPackage,
            activityClassPath = activityPath
        )
    }

    /**
     * Each delay falls back to a default when missing: 20 ms for press, 20 ms for release and 100
     * ms for special release. Each fallback logs a warning with an IllegalArgumentException under
     * the SentryEvent tag; nothing is thrown.
     */
    private fun flushKeyboardKeystrokes(action: Action) {
        Timber.i("Action: FLUSH_KEYBOARD_KEYSTROKES")

        val pressDelayMs = action.bundledData.getInteger("pressDelayMs")
        var finalPressDelay = 20
        if (pressDelayMs != null) {
            finalPressDelay = pressDelayMs
        } else {
            val throwable = IllegalArgumentException("Missing press delay for keyboard keystrokes, using default value $finalPressDelay ms")
            Timber.tag("SentryEvent").w(throwable)
        }

        val releaseDelayMs = action.bundledData.getInteger("releaseDelayMs")
        var finalReleaseDelay = 20
        if (releaseDelayMs != null) {
            finalReleaseDelay = releaseDelayMs
        } else {
            val throwable = IllegalArgumentException("Missing release delay for keyboard keystrokes, using default value $finalReleaseDelay ms")
            Timber.tag("SentryEvent").w(throwable)
        }

        val specialReleaseDelayMs = action.bundledData.getInteger("specialReleaseDelayMs")
        var finalSpecialReleaseDelay = 100
        if (specialReleaseDelayMs != null) {
            finalSpecialReleaseDelay = specialReleaseDelayMs
        } else {
            val throwable = IllegalArgumentException("Missing special release delay for keyboard keystrokes, using default value $finalSpecialReleaseDelay ms")
            Timber.tag("SentryEvent").w(throwable)
        }

        resultCallback.onBarcodeScannedTimed(
            ScannedBarcodeEventData(barcodeContent, scanData.barcodeSymbology),
            finalPressDelay.toLong(),
            finalReleaseDelay.toLong(),
            finalSpecialReleaseDelay.toLong()
        )
    }

    /**
     * Sends the current content with its original symbology to the keyboard output, with no timing
     * values.
     */
    private fun flushKeyboard() {
        Timber.i("Action: FLUSH_KEYBOARD")
        resultCallback.onBarcodeScanned(ScannedBarcodeEventData(barcodeContent, scanData.barcodeSymbology))
    }

    /**
     * Each device state with a non-null value is turned into at most one scan event, and states
     * with a null value are skipped. The positional subscribeBy arguments are the error handler,
     * the completion action and the per-event action, in that order.
     */
    private fun flushWithWebSocket() {
        Timber.i("Action: FLUSH_WEB_SOCKET")
        val scanEvents = deviceService2
            .observeDeviceState()
            .flatMapMaybe { state -> state.value?.let { prepareScanEvent(it) } ?: Maybe.empty() }
        scanEvents.subscribeBy(
            WebSocketFlushErrorHandler,
            { disposer.dispose() },
            { resultCallback.sendEvent(it) }
        )
            .disposeBy(disposer)
    }

    /**
     * Hands the current content to the SDK receiver through onBarcodeReceived.
     */
    private fun flushSdk() {
        Timber.i("Action: FLUSH_SDK")
        resultCallback.onBarcodeReceived(ScannedBarcodeEventData(barcodeContent, scanData.barcodeSymbology))
    }

    /**
     * Same pipeline as flushWithWebSocket, but each event goes to onStreamsMessage. Completion
     * calls dispose on the same shared disposer.
     */
    private fun flushWithMqtt() {
        Timber.i("Action: FLUSH_MQTT")
        val scanEvents = deviceService2
            .observeDeviceState()
            .flatMapMaybe { state -> state.value?.let { prepareScanEvent(it) } ?: Maybe.empty() }
        scanEvents.subscribeBy(
            MqttFlushErrorHandler,
            { disposer.dispose() },
            { resultCallback.onStreamsMessage(it) }
        )
            .disposeBy(disposer)
    }

    /**
     * A null or empty prefix list allows any content. Otherwise the content must start with one of
     * the prefixes, compared case-sensitively; for example, prefixes [abc] allow abc123 and reject
     * xabc. Each list element is cast to String.
     */
    private fun openLinkFromScannedContent(action: Action) {
        val url = barcodeContent
        Timber.i("Action: OPEN_LINK_FROM_SCANNED_CONTENT")
        val prefixes = action.bundledData.getList("acceptableUrlPrefixes")
        val allowed = if (prefixes.isNullOrEmpty()) true else prefixes.any { url.startsWith(it as String) }
        if (!allowed) {
            Timber.i("Scanned url is not allowed.")
            return
        }
        val openUrlIntent = Intent(Intent.ACTION_VIEW).also {
            it.data = Uri.parse(url)
            // FLAG_ACTIVITY_NEW_TASK lets Android start the activity from a context that is not an
            // Activity.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        resultCallback.startActivityIntent(openUrlIntent)
    }

    /**
     * Builds a scan event for one scanner by zipping visibility info with the installation id,
     * then with the scanner's device info. It keeps only the first combined value. The license
     * check runs on the io scheduler and decides whether real visibility info is read from the
     * device.
     */
    private fun prepareScanEvent(scanner: DeviceApi): Maybe<StreamsApiMessage.ScanEvent> {
        // Written in the license error handler and read later inside Maybe.defer, so it carries
        // the result of the license check to the branch that runs after it.
        var licencePresent = true

        val deviceInfoStream = licenseService.getLicensePackage(LicensePackage.DEVICE_VISIBILITY)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .onErrorComplete {
                    // Set to false on every error, but only NoLicenseException is turned into
                    // completion. Any other error reaches the flush error handler, and no event is
                    // built.
                    licencePresent = false
                    it is NoLicenseException
                }
                .andThen(
                        Maybe.defer {
                            // defer delays this choice until the license check has finished.
                            // Without it, the branch would be picked while the flag is still true.
                            // Only the first visibility value from the device is used.
                            if (licencePresent) DeviceVisibilityInfo.fromDevice(scanner).firstElement()
                            else Maybe.just(DeviceVisibilityInfo())
                        }.toObservable()
                )

        // The installation id ends up as gatewaySerial in the event.
        val installationId: Observable<String> = installationIdProvider.deviceId.toObservable()
        val visibilityInfoStream = Observables.zip(deviceInfoStream, installationId)
        val scannerInfoStream = scanner.getDeviceInfo().toObservable()

        // zip pairs values in order, and firstElement ends the chain after one event. The mapper
        // flattens the nested pairs so the event builder can destructure three values. The content
        // is read and encoded at emission time. The serial falls back to a fixed placeholder text.
        // Duration and temperature are sent only when visibilityInfo.deviceInfo is not null.
        return Observables.zip(visibilityInfoStream, scannerInfoStream)
                .firstElement()
                .map(DeviceVisibilityMapper)
                .map { (visibilityInfo, installationId, deviceInfo) ->
                    StreamsApiMessage.ScanEvent(
                            scanCode = barcodeContent,
                            deviceSerial = deviceInfo.serialNumber ?: "<Missing Scanner Serial Number Data>",
                            scanBytes = base64Encoder.encode(barcodeContent.toByteArray()),
                            scanMode = scanMode,
                            gatewaySerial = installationId,
                            scanDuration = scanDuration.takeIf { visibilityInfo.deviceInfo != null },
                            deviceTemperature = temperature.takeIf { visibilityInfo.deviceInfo != null },
                            deviceModel = visibilityInfo.deviceInfo?.modelNumber
                    )
                }
    }

    private object MqttFlushErrorHandler : (Throwable) -> Unit {
        /**
         * Only logs; a failed MQTT flush does not call dispose on the disposer, because completion
         * is the only path that does.
         */
        override fun invoke(error: Throwable) {
            Timber.w(error, "Error while FLUSHING MQTT message")
        }
    }

    private object WebSocketFlushErrorHandler : (Throwable) -> Unit {
        /**
         * Only logs the WebSocket flush error, with the same handling as the MQTT handler.
         */
        override fun invoke(error: Throwable) {
            Timber.w(error, "Error while FLUSHING WEBSOCKET message")
        }
    }

    /**
     * Flattens a pair of ([DeviceVisibilityInfo], installation id) and [DeviceInfo]
     * into a [Triple].
     */
    private object DeviceVisibilityMapper : (Pair<Pair<DeviceVisibilityInfo, String>, DeviceInfo>) -> Triple<DeviceVisibilityInfo, String, DeviceInfo> {
        /**
         * Used in prepareScanEvent's map step, so the following lambda can destructure visibility
         * info, installation id and device info in that order.
         */
        override fun invoke(pair: Pair<Pair<DeviceVisibilityInfo, String>, DeviceInfo>): Triple<DeviceVisibilityInfo, String, DeviceInfo> {
            val deviceVisibilityInfo = pair.first.first
            val installationId = pair.first.second
            val deviceInfo = pair.second

            return Triple(deviceVisibilityInfo, installationId, deviceInfo)
        }
    }
}
