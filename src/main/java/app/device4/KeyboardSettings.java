/*
 * Configures a keyboard through setters for text input mode, theme, a minimized config and pairs
 * of alphanumeric and numeric variants; by extending ScanEventListener, an implementation also
 * receives scan events.
 */
package app.device4;

import de.valtalor.core.model.rule.MinimizedKeyboardConfig;
import de.valtalor.keyboard.companion.AlphanumericVariant;
import de.valtalor.keyboard.companion.KeyboardTheme;
import de.valtalor.keyboard.companion.NumericVariant;
import de.valtalor.keyboard.companion.TextInputKeyboardMode;

import scanner.ScanEventListener;

// 設定・プロファイル
public interface KeyboardSettings extends ScanEventListener {
    /**
     * Both variants of a pair are set together in one call.
     */
    void setAlphanumericVariants(AlphanumericVariant firstVariant, AlphanumericVariant secondVariant);
    void changeTextInputKeyboardMode(TextInputKeyboardMode textInputKeyboardMode);
    void setTheme(KeyboardTheme keyboardTheme);
    void setNumericVariants(NumericVariant numericAVariant, NumericVariant numericBVariant);
    void setMinimizedConfig(MinimizedKeyboardConfig minimizedKeyboardConfig);
}
