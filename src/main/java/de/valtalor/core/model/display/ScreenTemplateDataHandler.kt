/*
 * Validates the arguments of a set-screen command and builds screen template data from them.
 * createSetScreenData resolves the template ID to a layout and checks the duration. It then sorts
 * the fields by ID and checks each field's header and text byte lengths and its ID against the
 * layout's field count. Each failed check is logged and thrown as a SetScreenArgumentException, so
 * any returned object has passed every check.
 */
package de.valtalor.core.model.display

import de.valtalor.core.sdk.intent.SetScreenArgumentException
import logging.Logger

class ScreenTemplateDataHandler {

    /**
     * Checks run in order, so the first rule that fails decides which message is thrown; an empty
     * fields array passes and yields an empty list.
     */
    @Throws(SetScreenArgumentException::class)
    fun createSetScreenData(
        templateId: String?,
        fields: Array<ScreenTemplateField>,
        refreshType: RefreshType,
        durationMs: Int
    ): ScreenTemplateData {
        if (templateId == null) {
            Logger.error("ERROR: No Template ID provided!")
            throw SetScreenArgumentException("ERROR: No Template ID provided!")
        }
        val templateStructure = ScreenTemplateStructure.fromId(templateId)
        if (templateStructure == null) {
            Logger.error("ERROR: Template ID not found!")
            throw SetScreenArgumentException("ERROR: Template ID not found!")
        }
        if (durationMs < 0) {
            Logger.error("ERROR: Duration of set display command must be >= 0!")
            throw SetScreenArgumentException("ERROR: Duration of set display command must be >= 0!")
        }

        // Sorting puts equal IDs next to each other, so comparing each ID with the previous one
        // finds every duplicate; the returned data keeps this order.
        val sortedFields = fields.sortedBy { it.id }

        // Lengths are limited in UTF-8 bytes, not characters
        var prevId = 0
        for (field in sortedFields) {
            // Example: a 25-character header made of two-byte characters such as 'ä' is 50 bytes
            // and is rejected.
            if (field.header != null && field.header.toByteArray().size > MAX_LENGTH_HEADER) {
                val msg = String.format("ERROR: Too many characters in header of field %d!", field.id)
                Logger.error(msg)
                throw SetScreenArgumentException(msg)
            }
            if (field.headerRight != null && field.headerRight.toByteArray().size > MAX_LENGTH_HEADER) {
                val msg = String.format("ERROR: Too many characters in header of field %d!", field.id)
                Logger.error(msg)
                throw SetScreenArgumentException(msg)
            }
            if (field.text.toByteArray().size > MAX_LENGTH_CONTENT) {
                val msg = String.format("ERROR: Too many characters in content of field %d!", field.id)
                Logger.error(msg)
                throw SetScreenArgumentException(msg)
            }
            // prevId starts at 0, so an ID of 0 sorted first is reported as a duplicate rather
            // than as out of range.
            if (field.id == prevId) {
                Logger.error("ERROR: Found a duplicate field ID!")
                throw SetScreenArgumentException("ERROR: Found a duplicate field ID!")
            }
            // Valid IDs run from 1 to numFields: for PG2 (two fields), IDs 2 and 1 pass after
            // sorting, while ID 3 throws here.
            if (field.id > templateStructure.numFields) {
                Logger.error("ERROR: Template field for ID not found!")
                throw SetScreenArgumentException("ERROR: Template field for " +
                        "ID not found!")
            }
            if (field.id < 1) {
                Logger.error("ERROR: Template field for ID not found!")
                throw SetScreenArgumentException("ERROR: Template field for ID not found!")
            }
            prevId = field.id
        }

        return ScreenTemplateData(templateStructure, sortedFields, refreshType, durationMs)
    }

    companion object {
        private const val MAX_LENGTH_HEADER = 40
        private const val MAX_LENGTH_CONTENT = 80
    }
}
