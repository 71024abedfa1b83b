/*
 * Declares the actions a keyboard controller accepts: changing layout variants for portrait and
 * landscape together, theme, text input mode and whether the keyboard starts minimized, closing or
 * hiding it, toggling a key code, and handling a batch of actions.
 */
package de.valtalor.keyboard.companion;

import java.util.ArrayList;

public interface IKeyboardController {
    /**
     * The portrait variant comes first and the landscape variant second.
     */
    void actionChangeAlphanumericKeyboardVariants(AlphanumericVariant portraitAlphanumericVariant, AlphanumericVariant landscapeAlphanumericVariant);
    
    void actionChangeKeyboardTheme(KeyboardTheme theme);
    
    void actionChangeMinimizedKeyboardConfig(boolean isDefaultKeyboardMinimized);
    
    void actionChangeNumericKeyboardVariants(NumericVariant portraitNumericVariant, NumericVariant landscapeNumericVariant);
    
    void actionChangeTextInputKeyboardMode(TextInputKeyboardMode mode);
    
    void actionCloseKeyboard();
    
    void actionHideKeyboard();
    
    void actionListOfActions(ArrayList<KeyboardAction> actions);
    
    void actionToggleKeycode(int keyValue);
}
