/*
 * Declares the operations a keyboard exposes for control. Portrait and landscape variants are set
 * by separate calls, not in pairs. The interface also covers mode, theme, minimizing, closing and
 * hiding, and it hands out the current Android InputConnection.
 */
package de.valtalor.keyboard.companion;

import android.view.inputmethod.InputConnection;

public abstract interface IKeyboardControls {
    void changeLandscapeAlphanumericVariant(AlphanumericVariant variant);
    
    void changeLandscapeNumericVariant(NumericVariant variant);
    
    void changePortraitAlphanumericVariant(AlphanumericVariant variant);
    
    void changePortraitNumericVariant(NumericVariant variant);
    
    void changeTextInputKeyboardMode(TextInputKeyboardMode mode);
    
    void changeTheme(KeyboardTheme theme);
    
    void closeKeyboard();
    
    InputConnection getCurrentInputConnection();
    
    void hideWindow();
	
	void toggleMinimizedKeyboard(boolean keyboardMinimize);
}
