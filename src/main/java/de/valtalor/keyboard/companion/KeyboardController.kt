/*
 * Sends keyboard actions to KeyboardBroadcastReceiver as broadcasts inside the same app. Each
 * single-action method wraps its action in a one-element list and passes it to
 * actionListOfActions, so the receiver only has to handle one format. Callers that need several
 * actions applied in order can pass a list to actionListOfActions directly.
 */
package de.valtalor.keyboard.companion

import android.content.Context
import android.content.Intent

class KeyboardController(
  private val context: Context
) : IKeyboardController {

  override fun actionListOfActions(actions: ArrayList<KeyboardAction>) {
    context.sendBroadcast(
      Intent(KeyboardBroadcastReceiver.ACTION_LIST_OF_ACTIONS)
        .setPackage(context.packageName)
        .apply {
          putParcelableArrayListExtra(KeyboardBroadcastReceiver.EXTRA_ACTIONS, actions)
        }
    )
  }

  override fun actionChangeNumericKeyboardVariants(portrait: NumericVariant, landscape: NumericVariant) {
    actionListOfActions(arrayListOf(KeyboardAction.ChangeNumericKeyboardVariants(
      portrait,
      landscape
    )))
  }

  override fun actionChangeAlphanumericKeyboardVariants(portrait: AlphanumericVariant, landscape: AlphanumericVariant) {
    actionListOfActions(arrayListOf(KeyboardAction.ChangeAlphanumericKeyboardVariants(
      portrait,
      landscape
    )))
  }

  override fun actionChangeKeyboardTheme(theme: KeyboardTheme) {
    actionListOfActions(arrayListOf(KeyboardAction.ChangeKeyboardTheme(theme)))
  }

  override fun actionChangeMinimizedKeyboardConfig(enableMinimizedKeyboard: Boolean) {
    actionListOfActions(arrayListOf(KeyboardAction.ToggleMinimizedKeyboard(enableMinimizedKeyboard)))
  }

  override fun actionChangeTextInputKeyboardMode(textInputKeyboardMode: TextInputKeyboardMode) {
    actionListOfActions(arrayListOf(KeyboardAction.ChangeTextInputKeyboardMode(textInputKeyboardMode)))
  }

  override fun actionCloseKeyboard() {
    actionListOfActions(arrayListOf(KeyboardAction.ClosKeyboard()))
  }

  override fun actionHideKeyboard() {
    actionListOfActions(arrayListOf(KeyboardAction.HideKeyboard()))
  }

  override fun actionToggleKeycode(keycode: Int) {
    // Only the keycode is given here; the delays and meta state are whatever ToggleKeycode
    // supplies for them.
    actionListOfActions(arrayListOf(KeyboardAction.ToggleKeycode(keycode)))
  }

}
