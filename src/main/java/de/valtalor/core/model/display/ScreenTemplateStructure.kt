/*
 * Lists the screen layouts, each with a string ID and the number of fields it accepts; fromId maps
 * an ID string back to its constant.
 */
package de.valtalor.core.model.display

enum class ScreenTemplateStructure(val id: String, val numFields: Int) {
    ONE_FIELD("PG1", 1),
    ONE_FIELD_NO_HEADER("PG1A", 1),
    TWO_LINES("PG2", 2),
    TWO_LINES_NO_HEADER("PG2A", 2),
    THREE_LINES("PG3", 3),
    INFO_1("PG1I", 1),
    ERROR_1("PG1E", 1),
    CORRECT_1("PG1C", 1),
    INFO_2("PG2I", 2),
    ERROR_2("PG2E", 2),
    CORRECT_2("PG2C", 2);

    override fun toString() = id

    companion object {
        /**
         * Only an exact, case-sensitive match counts; an unknown ID returns null.
         */
        fun fromId(templateId: String): ScreenTemplateStructure? {
            return values().find { it.id == templateId }
        }
    }
}
