/*
 * Turns a set-screen Intent into a screen template command and sends it to the connected display.
 * createSetScreenSingle reads the extras inside a Single, defaulting to an indefinite duration,
 * the DEFAULT refresh type and a ";" separator. buildScreenData splits the data and right-header
 * strings into id groups, and buildFields pairs the groups by id. setScreen sends the result, with
 * the replace-queue flag, to the display stored by onDisplayConnected, and fails when none is
 * stored. Malformed input reaches subscribers as a SetScreenArgumentException error.
 */
package api.intent

import android.content.Intent
import app.device2.DeviceApi
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgCommandParams
import de.valtalor.core.model.display.RefreshType
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.display.ScreenTemplateDataHandler
import de.valtalor.core.model.display.ScreenTemplateField
import de.valtalor.core.sdk.intent.SetScreenArgumentException
import logging.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class DisplayScreenHandler(
    private val screenTemplateDataHandler: ScreenTemplateDataHandler
) : IntentSetScreenApiHandler {

    private var displayDevice: DeviceApi? = null

    override fun setScreen(intent: Intent): Completable =
        createSetScreenSingle(intent)
            .flatMapCompletable { setScreenData ->
                Logger.debug("Sending screen ${setScreenData.first.templateStructure.id} to Display")
                // The display is read only when the parsed Pair arrives, so a display connected
                // after setScreen is called but before subscription is used; first is the template
                // data and second the replace-queue flag.
                displayDevice?.showScreenTemplate(
                    PgCommand(setScreenData.first, PgCommandParams(setScreenData.second))
                ) ?: run {
                    Logger.error("PGAPI : ERROR: No display connected! Ignoring setScreen command!")
                    Completable.error(IllegalStateException("ERROR: No display connected! Ignoring setScreen command!"))
                }
            }

    /**
     * The body runs once per subscription, so the Intent extras are parsed again for each
     * subscriber.
     */
    private fun createSetScreenSingle(intent: Intent) = Single.create<Pair<ScreenTemplateData, Boolean>> { emitter ->
        Logger.tag("PGAPI").debug(" Handling set Display screen")
        intent.run {
            val templateId = getStringExtra("com.valtalor.api.extra.TEMPLATE_ID")
            val data = getStringExtra("com.valtalor.api.extra.DATA")
            val rightHeaders = getStringExtra("com.valtalor.api.extra.RIGHT_HEADERS")
            val extras = this.extras
            // The value is fetched untyped so that the cast below can reject a wrong type. A
            // missing duration logs both the indefinite message and the could-not-parse message
            // before ending at 0.
            val durationExtra = extras?.get("com.valtalor.api.extra.DURATION")
            if (durationExtra == null) {
                Logger.tag("PGAPI").info(" Set display command uses indefinite display duration.")
            }
            // a missing or non-integer duration means an indefinite display duration
            val duration = durationExtra as? Int ?: run {
                Logger.tag("PGAPI").info(" Could not parse provided duration. Set display command uses indefinite display duration.")
                0
            }
            val refreshTypeExtra = extras?.get("com.valtalor.api.extra.REFRESH_TYPE")
            if (refreshTypeExtra == null) {
                Logger.tag("PGAPI").info(" Set screen command uses default refresh type.")
            }
            val refreshTypeName = refreshTypeExtra as? String ?: run {
                Logger.tag("PGAPI").info(" Could not parse provided refresh type. Set screen command uses default refresh type.")
                "DEFAULT"
            }
            // Names match case-sensitively, so "default" does not match and falls back to
            // RefreshType.DEFAULT.
            val refreshType = parseRefreshType(refreshTypeName) ?: run {
                Logger.tag("PGAPI").info(" Could not parse provided refresh type. Set screen command uses default refresh type.")
                RefreshType.DEFAULT
            }
            val separator = getStringExtra("com.valtalor.api.extra.SEPARATOR") ?: ";"
            // Only SetScreenArgumentException is routed to the emitter, and return@create skips
            // onSuccess so the emitter gets a single terminal signal.
            val setScreenData = try {
                buildScreenData(templateId, data, rightHeaders, separator, duration, refreshType)
            } catch (e: SetScreenArgumentException) {
                emitter.onError(e)
                return@create
            }
            val replaceQueue = getBooleanExtra("com.valtalor.api.extra.REPLACE_QUEUE", false)
            emitter.onSuccess(setScreenData to replaceQueue)
        }
    }

    override fun onDisplayConnected(displayDevice: DeviceApi) {
        this.displayDevice = displayDevice
    }

    override fun onDisplayDisconnected() {
        this.displayDevice = null
    }

    private fun buildScreenData(
        templateId: String?,
        data: String?,
        rightHeaders: String?,
        separator: String,
        duration: Int,
        refreshType: RefreshType
    ): ScreenTemplateData {
        if (data == null) {
            Logger.tag("PGAPI").error("ERROR: No content to display found!")
            throw SetScreenArgumentException("ERROR: No content to display found!")
        }
        // Data comes in triples of id and two values; "1;A;B;2;C;D" becomes [[1,A,B],[2,C,D]].
        val splitLeftData = splitData(data, separator, 3)
        // Right headers come in pairs of id and header; without them each left id gets an empty
        // header, for example [[1,""],[2,""]], so the ids match by construction.
        val splitRightData = rightHeaders?.let { splitData(it, separator, 2) }
            ?: run { splitLeftData.map { listOf(it[0], "") } }

        val fields = buildFields(splitLeftData, splitRightData)
        return screenTemplateDataHandler.createSetScreenData(templateId, fields, refreshType, duration)
    }

    private fun buildFields(splitLeftData: List<List<String>>, splitRightData: List<List<String>>): Array<ScreenTemplateField> {
        if (splitLeftData.size != splitRightData.size) {
            Logger.tag("PGAPI").error("ERROR: Wrong format of data String!")
            throw SetScreenArgumentException("ERROR: Wrong format of data String!")
        }
        // both sides are sorted by their id so that matching entries line up
        val allElementsSorted = splitLeftData.sortedBy { it[0] }.zip(splitRightData.sortedBy { it[0] })
        return allElementsSorted.map {
            val idLeft = try {
                it.first[0].toInt()
            } catch (e: Exception) {
                Logger.tag("PGAPI").error(" ERROR: One provided Id is not integer")
                throw SetScreenArgumentException("ERROR: One provided Id is not integer")
            }
            val idRight = try {
                it.second[0].toInt()
            } catch (e: Exception) {
                Logger.tag("PGAPI").error(" ERROR: One provided Id is not integer")
                throw SetScreenArgumentException("ERROR: One provided Id is not integer")
            }
            // Left [2,C,D] with right [2,H] gives field id 2, values C and D, header H; left ids
            // {1,2} against right ids {1,3} fail on the second pair.
            if (idLeft == idRight) {
                ScreenTemplateField(idLeft, it.first[1], it.first[2], it.second[1])
            } else {
                Logger.tag("PGAPI").error("ERROR: Wrong format of data String!")
                throw SetScreenArgumentException("ERROR: Wrong format of data String!")
            }
        }.toTypedArray()
    }

    /**
     * An empty string splits into one empty element and fails for step 2 or 3. A trailing
     * separator adds an extra empty element that changes the count.
     */
    private fun splitData(data: String, separator: String, step: Int): List<List<String>> {
        val split = data.split(separator)
        val isCorrectFormat = (split.size % step) == 0
        if (!isCorrectFormat) {
            Logger.tag("PGAPI").error("ERROR: Wrong format of data String!")
            throw SetScreenArgumentException("ERROR: Wrong format of data String!")
        }

        return split.chunked(step)
    }

    private fun parseRefreshType(it: String) = RefreshType.values().find { refreshType -> it == refreshType.name }
}
