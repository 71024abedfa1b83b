/*
 * Turns scanned barcode text into keyboard actions for an IKeyboardController and forwards
 * keyboard setting changes to it. Barcode content first goes through Tokenizer, which splits it
 * into plain StringTokens and IndicatorTokens for keys and special characters. onBarcodeScanned
 * takes the paste path, which gathers text into CommitText actions broken only by real Enter or
 * Tab key presses. onBarcodeScannedTimed takes the typing path, which emits one ToggleKeycode per
 * character with the caller's delay and key durations. Both paths build the whole action list
 * before handing it to the controller in one call, and a TokenizerException is logged so nothing
 * is sent for that barcode.
 */
package app.device4

import android.os.Build
import android.view.KeyEvent

import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.parsing.IndicatorType
import de.valtalor.core.model.parsing.exceptions.TokenizerException
import de.valtalor.core.model.parsing.tokenizer.IndicatorToken
import de.valtalor.core.model.parsing.tokenizer.StringToken
import de.valtalor.core.model.parsing.tokenizer.Tokenizer
import de.valtalor.core.model.rule.MinimizedKeyboardConfig
import de.valtalor.keyboard.companion.AlphanumericVariant
import de.valtalor.keyboard.companion.IKeyboardController
import de.valtalor.keyboard.companion.KeyboardAction
import de.valtalor.keyboard.companion.KeyboardTheme
import de.valtalor.keyboard.companion.NumericVariant
import de.valtalor.keyboard.companion.TextInputKeyboardMode

import java.util.ArrayList

import logging.Logger

/**
 * Keeps no state besides the controller; the two text paths lock on this instance, so one
 * barcode's action list is built and sent before another's starts.
 */
class KeyboardManagerImpl(private val controller: IKeyboardController) : KeyboardSettings {

    /**
     * Maps one character to a key press: the keycode of the key that carries it, plus shift meta
     * state for upper-case letters and shifted symbols. Characters without an entry give null and
     * callers drop them. Example: 'A' gives KEYCODE_A with shift and charDuration, while '\n'
     * gives KEYCODE_ENTER with no meta state, held for specialKeyDuration.
     */
    private fun toggleKeycodeForChar(char: Char, delay: Long, charDuration: Long, specialKeyDuration: Long): KeyboardAction.ToggleKeycode? {
        // shifted characters use META_SHIFT_ON | META_SHIFT_LEFT_ON
        val (keycode, metaState) = when (char) {
            '0' -> KeyEvent.KEYCODE_0 to 0
            '1' -> KeyEvent.KEYCODE_1 to 0
            '!' -> KeyEvent.KEYCODE_1 to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '2' -> KeyEvent.KEYCODE_2 to 0
            '3' -> KeyEvent.KEYCODE_3 to 0
            '4' -> KeyEvent.KEYCODE_4 to 0
            '$' -> KeyEvent.KEYCODE_4 to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '5' -> KeyEvent.KEYCODE_5 to 0
            '%' -> KeyEvent.KEYCODE_5 to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '6' -> KeyEvent.KEYCODE_6 to 0
            '^' -> KeyEvent.KEYCODE_6 to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '7' -> KeyEvent.KEYCODE_7 to 0
            '&' -> KeyEvent.KEYCODE_7 to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '8' -> KeyEvent.KEYCODE_8 to 0
            '9' -> KeyEvent.KEYCODE_9 to 0
            'a' -> KeyEvent.KEYCODE_A to 0
            'A' -> KeyEvent.KEYCODE_A to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'b' -> KeyEvent.KEYCODE_B to 0
            'B' -> KeyEvent.KEYCODE_B to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'c' -> KeyEvent.KEYCODE_C to 0
            'C' -> KeyEvent.KEYCODE_C to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'd' -> KeyEvent.KEYCODE_D to 0
            'D' -> KeyEvent.KEYCODE_D to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'e' -> KeyEvent.KEYCODE_E to 0
            'E' -> KeyEvent.KEYCODE_E to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'f' -> KeyEvent.KEYCODE_F to 0
            'F' -> KeyEvent.KEYCODE_F to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'g' -> KeyEvent.KEYCODE_G to 0
            'G' -> KeyEvent.KEYCODE_G to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'h' -> KeyEvent.KEYCODE_H to 0
            'H' -> KeyEvent.KEYCODE_H to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'i' -> KeyEvent.KEYCODE_I to 0
            'I' -> KeyEvent.KEYCODE_I to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'j' -> KeyEvent.KEYCODE_J to 0
            'J' -> KeyEvent.KEYCODE_J to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'k' -> KeyEvent.KEYCODE_K to 0
            'K' -> KeyEvent.KEYCODE_K to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'l' -> KeyEvent.KEYCODE_L to 0
            'L' -> KeyEvent.KEYCODE_L to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'm' -> KeyEvent.KEYCODE_M to 0
            'M' -> KeyEvent.KEYCODE_M to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'n' -> KeyEvent.KEYCODE_N to 0
            'N' -> KeyEvent.KEYCODE_N to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'o' -> KeyEvent.KEYCODE_O to 0
            'O' -> KeyEvent.KEYCODE_O to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'p' -> KeyEvent.KEYCODE_P to 0
            'P' -> KeyEvent.KEYCODE_P to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'q' -> KeyEvent.KEYCODE_Q to 0
            'Q' -> KeyEvent.KEYCODE_Q to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'r' -> KeyEvent.KEYCODE_R to 0
            'R' -> KeyEvent.KEYCODE_R to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            's' -> KeyEvent.KEYCODE_S to 0
            'S' -> KeyEvent.KEYCODE_S to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            't' -> KeyEvent.KEYCODE_T to 0
            'T' -> KeyEvent.KEYCODE_T to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'u' -> KeyEvent.KEYCODE_U to 0
            'U' -> KeyEvent.KEYCODE_U to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'v' -> KeyEvent.KEYCODE_V to 0
            'V' -> KeyEvent.KEYCODE_V to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'w' -> KeyEvent.KEYCODE_W to 0
            'W' -> KeyEvent.KEYCODE_W to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'x' -> KeyEvent.KEYCODE_X to 0
            'X' -> KeyEvent.KEYCODE_X to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'y' -> KeyEvent.KEYCODE_Y to 0
            'Y' -> KeyEvent.KEYCODE_Y to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            'z' -> KeyEvent.KEYCODE_Z to 0
            'Z' -> KeyEvent.KEYCODE_Z to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            ' ' -> KeyEvent.KEYCODE_SPACE to 0
            '-' -> KeyEvent.KEYCODE_MINUS to 0
            '_' -> KeyEvent.KEYCODE_MINUS to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '+' -> KeyEvent.KEYCODE_PLUS to 0
            '@' -> KeyEvent.KEYCODE_AT to 0
            '.' -> KeyEvent.KEYCODE_PERIOD to 0
            '>' -> KeyEvent.KEYCODE_PERIOD to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            ',' -> KeyEvent.KEYCODE_COMMA to 0
            '<' -> KeyEvent.KEYCODE_COMMA to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            ';' -> KeyEvent.KEYCODE_SEMICOLON to 0
            ':' -> KeyEvent.KEYCODE_SEMICOLON to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '[' -> KeyEvent.KEYCODE_LEFT_BRACKET to 0
            '{' -> KeyEvent.KEYCODE_LEFT_BRACKET to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            ']' -> KeyEvent.KEYCODE_RIGHT_BRACKET to 0
            '}' -> KeyEvent.KEYCODE_RIGHT_BRACKET to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '\'' -> KeyEvent.KEYCODE_APOSTROPHE to 0
            '"' -> KeyEvent.KEYCODE_APOSTROPHE to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            ')' -> KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN to 0
            '(' -> KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN to 0
            '#' -> KeyEvent.KEYCODE_POUND to 0
            '*' -> KeyEvent.KEYCODE_STAR to 0
            '/' -> KeyEvent.KEYCODE_SLASH to 0
            '?' -> KeyEvent.KEYCODE_SLASH to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '=' -> KeyEvent.KEYCODE_EQUALS to 0
            '`' -> KeyEvent.KEYCODE_GRAVE to 0
            '~' -> KeyEvent.KEYCODE_GRAVE to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '\\' -> KeyEvent.KEYCODE_BACKSLASH to 0
            '|' -> KeyEvent.KEYCODE_BACKSLASH to (KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
            '\n', '\r' -> KeyEvent.KEYCODE_ENTER to 0
            '\t' -> KeyEvent.KEYCODE_TAB to 0
            else -> {
                // An unmapped character is skipped on its own, so the rest of the barcode is still
                // typed.
                Logger.warn("Unknown character $char")
                return null
            }
        }
        // Enter and Tab, whether they come from '\n', '\r' or '\t', are held for
        // specialKeyDuration; every other key uses charDuration.
        val customDuration = when (keycode) {
            KeyEvent.KEYCODE_ENTER -> specialKeyDuration
            KeyEvent.KEYCODE_TAB -> specialKeyDuration
            else -> charDuration
        }
        return KeyboardAction.ToggleKeycode(keycode, delay, customDuration, metaState)
    }

    /**
     * Turns an indicator into one key press with specialKeyDuration and no meta state. Enter key
     * and linefeed indicators both become KEYCODE_ENTER, and Tab key and tab character indicators
     * both become KEYCODE_TAB, so the typing path cannot tell the key and character forms apart.
     * Unicode indicators give null and are dropped.
     */
    private fun toggleKeycodeForIndicator(token: IndicatorToken, delay: Long, specialKeyDuration: Long): KeyboardAction.ToggleKeycode? {
        // The when is used as a value and has no else branch, so any new IndicatorType value must
        // be handled here before the code compiles.
        val keycode = when (token.type) {
            IndicatorType.ENTER_KEY -> KeyboardAction.ToggleKeycode(KeyEvent.KEYCODE_ENTER, delay, specialKeyDuration, 0)
            IndicatorType.TAB_KEY, IndicatorType.TAB_CHARACTER_INDICATOR -> KeyboardAction.ToggleKeycode(KeyEvent.KEYCODE_TAB, delay, specialKeyDuration, 0)
            IndicatorType.LINEFEED_CHARACTER_INDICATOR -> KeyboardAction.ToggleKeycode(KeyEvent.KEYCODE_ENTER, delay, specialKeyDuration, 0) // 0x0A
            IndicatorType.UNICODE_CHARACTER -> {
                Logger.warn("Unicode characters are not yet supported")
                null
            }
        }
        return keycode
    }

    /**
     * Typing path: every character becomes its own ToggleKeycode, and each one carries the same
     * delay. Example: "Ab" followed by an Enter indicator gives three actions, KEYCODE_A with
     * shift, KEYCODE_B, then KEYCODE_ENTER with specialKeyDuration.
     */
    private fun typeText(text: String, delay: Long, charDuration: Long, specialKeyDuration: Long) = synchronized(this) {
        try {
            val actionList = ArrayList<KeyboardAction>()
            // Tokenizing happens inside the try, so a malformed input throws before the controller
            // is called and no partial list is sent.
            for (token in Tokenizer.tokenize(text)) {
                when (token) {
                    is StringToken -> {
                        // Characters are converted one by one; an unmapped one leaves a gap
                        // instead of stopping the token.
                        token.text.forEach {
                            val action = toggleKeycodeForChar(it, delay, charDuration, specialKeyDuration)
                            if (action != null)
                                actionList += action
                        }
                    }
                    is IndicatorToken -> {
                        val action = toggleKeycodeForIndicator(token, delay, specialKeyDuration)
                        if (action != null)
                            actionList += action
                    }
                }
            }
            // The list can be empty, for instance when every character was unmapped, and it is
            // still passed on.
            controller.actionListOfActions(actionList)
        } catch (ex: TokenizerException) {
            // Logs once with the stack trace and once with only the message text.
            Logger.apply {
                error(ex, "Tokenizing error happened")
                error("Tokenizing error happened: ${ex.message}")
            }
        }
    }

    /**
     * Flushes pending plain text as one CommitText action and clears the builder, so the same text
     * is not committed twice. With an empty builder it adds nothing, so back-to-back key presses
     * do not produce empty commits.
     */
    private fun commitBuffer(list: ArrayList<KeyboardAction>, builder: StringBuilder) {
        if (builder.isNotEmpty()) {
            val text = builder.toString()
            list += KeyboardAction.CommitText(text)
            builder.setLength(0) // reset builder
        }
    }

    /**
     * Paste path: runs of text are committed in one piece, and only Enter and Tab key indicators
     * break them; committing first keeps the text ahead of the key press in the list. Linefeed and
     * tab character indicators stay inside the text as '\n' and '\t'. Example: "ab", ENTER_KEY,
     * "c" gives CommitText("ab"), an Enter press, then CommitText("c").
     */
    private fun pasteText(text: String) = synchronized(this) {
        try {
            val actionList = ArrayList<KeyboardAction>()
            val builder = StringBuilder()
            for (token in Tokenizer.tokenize(text)) {
                if (token is StringToken) {
                    builder.append(token.text)
                } else if (token is IndicatorToken) {
                    when (token.type) {
                        IndicatorType.ENTER_KEY -> {
                            commitBuffer(actionList, builder)
                            // Uses ToggleKeycode's default timing and meta values, unlike the
                            // typing path, which passes the caller's durations.
                            actionList += KeyboardAction.ToggleKeycode(KeyEvent.KEYCODE_ENTER)
                        }
                        IndicatorType.TAB_KEY -> {
                            commitBuffer(actionList, builder)
                            actionList += KeyboardAction.ToggleKeycode(KeyEvent.KEYCODE_TAB)
                        }
                        IndicatorType.LINEFEED_CHARACTER_INDICATOR -> {
                            // Kept as a character in the committed text rather than sent as an
                            // Enter key press.
                            builder.append('\n')
                        }
                        IndicatorType.TAB_CHARACTER_INDICATOR -> {
                            builder.append('\t')
                        }
                        IndicatorType.UNICODE_CHARACTER -> {
                            // The data is read as one leading character followed by hex digits. If
                            // the part after the first character is "41", the number is 0x41 = 65
                            // and 'A' is appended. Data that does not parse as hex adds nothing
                            // and is not logged.
                            val number = token.data.substring(1).toIntOrNull(16)
                            if (number != null)
                                builder.append(number.toChar())
                        }
                    }
                }
            }
            // Commits text left after the last key indicator; without it the tail of the barcode
            // would never reach the controller.
            commitBuffer(actionList, builder)
            controller.actionListOfActions(actionList)
        } catch (ex: TokenizerException) {
            Logger.apply {
                error(ex, "Tokenizing error happened")
                error("Tokenizing error happened: ${ex.message}")
            }
        }
    }

    /**
     * Devices below Android Q get actionHideKeyboard, and Q or later get actionCloseKeyboard.
     */
    override fun onReset() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Logger.debug("Hide keyboard")
            controller.actionHideKeyboard()
        } else {
            Logger.debug("Close keyboard")
            controller.actionCloseKeyboard()
        }
    }

    override fun onBarcodeScanned(scannedBarcodeEventData: ScannedBarcodeEventData) {
        Logger.debug("Flush with keyboard paste: $scannedBarcodeEventData")
        // Plain scans take the paste path, with no timing values.
        pasteText(scannedBarcodeEventData.barcodeContent)
    }

    override fun onBarcodeScannedTimed(scannedBarcodeEventData: ScannedBarcodeEventData, delay: Long, charDuration: Long, specialKeyDuration: Long) {
        Logger.debug("Flush with keyboard keystrokes: $scannedBarcodeEventData")
        // Timed scans take the typing path, with the caller's delay and durations passed through
        // unchanged.
        typeText(scannedBarcodeEventData.barcodeContent, delay, charDuration, specialKeyDuration)
    }

    /**
     * Treats the status code as a raw keycode and presses it once. Values from 0 up to
     * KeyEvent.getMaxKeyCode() pass, while negatives and larger values are logged and ignored.
     * Example: 66 (KEYCODE_ENTER) is toggled, and -1 is rejected.
     */
    override fun onStatusCode(statusCode: Int) {
        val logger = Logger
        logger.debug("Toggle keycode: $statusCode")
        if (statusCode < 0 || statusCode > KeyEvent.getMaxKeyCode()) {
            logger.error("Invalid keycode: $statusCode!")
        } else {
            controller.actionToggleKeycode(statusCode)
        }
    }

    /**
     * Nothing is cached here or in the setters below; each call goes straight to the controller,
     * so calling one twice sends the change twice.
     */
    override fun changeTextInputKeyboardMode(textInputKeyboardMode: TextInputKeyboardMode) {
        controller.actionChangeTextInputKeyboardMode(textInputKeyboardMode)
    }

    override fun setTheme(keyboardTheme: KeyboardTheme) {
        controller.actionChangeKeyboardTheme(keyboardTheme)
    }

    /**
     * Portrait and landscape variants travel together in a single controller call.
     */
    override fun setAlphanumericVariants(portrait: AlphanumericVariant, landscape: AlphanumericVariant) {
        controller.actionChangeAlphanumericKeyboardVariants(portrait, landscape)
    }

    override fun setNumericVariants(portrait: NumericVariant, landscape: NumericVariant) {
        controller.actionChangeNumericKeyboardVariants(portrait, landscape)
    }

    override fun setMinimizedConfig(minimizedKeyboardConfig: MinimizedKeyboardConfig) {
        // Only the isMinimized flag of the config is passed to the controller.
        controller.actionChangeMinimizedKeyboardConfig(minimizedKeyboardConfig.isMinimized)
    }

    companion object {
        const val CHUNK_SIZE = 8
    }
}
