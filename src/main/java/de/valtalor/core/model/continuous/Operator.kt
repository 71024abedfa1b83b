/*
 * Gives each logical operator an integer code and converts both ways, returning INVALID (-1)
 * whenever the input is null or matches no code.
 */
package de.valtalor.core.model.continuous

/**
 * Enum representing logical operators for combining conditions.
 */
enum class Operator(val code: Int) {
    INVALID(-1),
    AND(0),
    NAND(1),
    OR(2),
    NOR(3);

    companion object {
        /**
         * Null gives -1; any non-null operator returns its own code, e.g. NOR gives 3.
         */
        fun fromOperator(operator: Operator?): Int {
            val modeOperator = values().firstOrNull { operator?.let { mode -> mode.code == it.code } ?: false }
            return modeOperator?.code ?: INVALID.code
        }

        fun toOperator(code: Int?): Operator {
            val modeOperator = values().firstOrNull { code?.let { mode -> mode == it.code } ?: false }
            return modeOperator ?: INVALID
        }
    }
}
