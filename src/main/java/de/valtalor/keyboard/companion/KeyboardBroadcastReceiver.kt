/*
 * Receives broadcasts that carry a list of keyboard actions and applies each one, in list order,
 * to an IKeyboardControls. Text commits and key presses go onto a BackgroundQueue. Theme, mode,
 * variant, hide and close requests call the controls directly on the receiving thread. register
 * and unregister share a flag so the receiver is added to a Context at most once, and unregister
 * also shuts down the queue. The action and extra names in the companion object are shared with
 * the sending side.
 */
package de.valtalor.keyboard.companion

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import logging.Logger

class KeyboardBroadcastReceiver(
    private val keyboardControls: IKeyboardControls,
    private val backgroundQueue: BackgroundQueue,
) : BroadcastReceiver() {

  /**
   * Set in register and cleared in unregister; it stops a second registration and an unregister
   * call for a receiver that was never registered.
   */
  private var registeredReceiver = false

  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent == null) return

    when (intent.action) {
      ACTION_LIST_OF_ACTIONS -> {
        // If the extra is missing, the safe call yields null and the broadcast is ignored;
        // otherwise each element is dispatched in list order.
        intent.getParcelableArrayListExtra<KeyboardAction>(EXTRA_ACTIONS)?.forEach { action ->
          when (action) {
            is KeyboardAction.CommitText -> {
              // Queued rather than run inline, so that input-connection work, notably the sleeps
              // in actionToggleKeycode, does not hold up the thread delivering the broadcast.
              backgroundQueue.enqueue {
                this.actionCommitText(action.text)
              }
            }
            is KeyboardAction.ToggleKeycode -> {
              backgroundQueue.enqueue {
                this.actionToggleKeycode(action.keycode, action.pressDelayMs, action.releaseDelayMs, action.meta)
              }
            }
            is KeyboardAction.HideKeyboard -> {
              actionHideKeyboard()
            }
            is KeyboardAction.ClosKeyboard -> {
              actionCloseKeyboard()
            }
            is KeyboardAction.ChangeTextInputKeyboardMode -> {
              changeTextInputKeyboardMode(action.textInputKeyboardMode)
            }
            is KeyboardAction.ChangeKeyboardTheme -> {
              changeKeyboardTheme(action.theme)
            }
            is KeyboardAction.ToggleMinimizedKeyboard -> {
              toggleMinimizedKeyboard(action.enableMinimizedKeyboard)
            }
            is KeyboardAction.ChangeAlphanumericKeyboardVariants -> {
              changeAlphanumericKeyboardVariants(action.portrait, action.landscape)
            }
            is KeyboardAction.ChangeNumericKeyboardVariants -> {
              changeNumericKeyboardVariants(action.portrait, action.landscape)
            }
          }
        }
      }
    }
  }

  private fun actionCommitText(text: String) {
    // With no active input connection the text is dropped without notice; cursor position 1 puts
    // the cursor just after the committed text.
    keyboardControls.getCurrentInputConnection()?.commitText(text, 1)
  }

  private fun actionToggleKeycode(keyCode: Int, pressDelayMs: Long, releaseDelayMs: Long, meta: Int) {
    keyboardControls.getCurrentInputConnection()?.let { inputConnection ->
      val eventTime = SystemClock.uptimeMillis()
      // Both events use eventTime as their down time, so the ACTION_UP reads as the end of this
      // same press; the up event's own time is taken after the press delay.
      inputConnection.sendKeyEvent(KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0, meta))
      // Blocks the queue's thread: with pressDelayMs 50 and releaseDelayMs 20, this task holds it
      // for at least 70 ms.
      Thread.sleep(pressDelayMs)
      inputConnection.sendKeyEvent(KeyEvent(eventTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0, meta))
      Thread.sleep(releaseDelayMs)
    }
  }

  private fun actionHideKeyboard() {
    keyboardControls.hideWindow()
  }

  private fun actionCloseKeyboard() {
    keyboardControls.closeKeyboard()
  }

  private fun changeTextInputKeyboardMode(mode: TextInputKeyboardMode) {
    keyboardControls.changeTextInputKeyboardMode(mode)
  }

  private fun changeKeyboardTheme(theme: KeyboardTheme) {
    // THEME_INVALID means "leave unchanged" and is skipped.
    if (theme != KeyboardTheme.THEME_INVALID) {
      keyboardControls.changeTheme(theme)
    }
  }

  private fun toggleMinimizedKeyboard(enableMinimizedKeyboard: Boolean) {
    keyboardControls.toggleMinimizedKeyboard(enableMinimizedKeyboard)
  }

  private fun changeAlphanumericKeyboardVariants(portrait: AlphanumericVariant, landscape: AlphanumericVariant) {
    // Each orientation is checked separately, so passing the INVALID variant for landscape changes
    // only portrait.
    if (portrait != AlphanumericVariant.ALPHANUMERIC_VARIANT_INVALID) {
      keyboardControls.changePortraitAlphanumericVariant(portrait)
    }
    if (landscape != AlphanumericVariant.ALPHANUMERIC_VARIANT_INVALID) {
      keyboardControls.changeLandscapeAlphanumericVariant(landscape)
    }
  }

  private fun changeNumericKeyboardVariants(portrait: NumericVariant, landscape: NumericVariant) {
    // Same rule as the alphanumeric variants: an INVALID value leaves that orientation unchanged.
    if (portrait != NumericVariant.NUMERIC_VARIANT_INVALID) {
      keyboardControls.changePortraitNumericVariant(portrait)
    }
    if (landscape != NumericVariant.NUMERIC_VARIANT_INVALID) {
      keyboardControls.changeLandscapeNumericVariant(landscape)
    }
  }

  fun register(context: Context) {
    if (!registeredReceiver) {
      registeredReceiver = true
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        context.registerReceiver(this, IntentFilter(ACTION_LIST_OF_ACTIONS), Context.RECEIVER_NOT_EXPORTED)
      } else {
        // Below API 33, ContextCompat guards the receiver with the app's own signature permission.
        ContextCompat.registerReceiver(context, this, IntentFilter(ACTION_LIST_OF_ACTIONS), ContextCompat.RECEIVER_NOT_EXPORTED)
      }
    } else {
      Logger.d("Can't register broadcast receiver twice, did you forget to unregister it before?")
    }
  }

  fun unregister(context: Context) {
    // Runs whether or not the receiver is registered, so the queue is shut down even on an
    // unbalanced call.
    backgroundQueue.die()
    if (registeredReceiver) {
      registeredReceiver = false
      context.unregisterReceiver(this)
    } else {
      Logger.d("Broadcast receiver never registered, did you forget to register it first?")
    }
  }

  companion object {
    /**
     * Must equal the action that KeyboardController broadcasts; EXTRA_ACTIONS likewise names the
     * parcelable list it attaches.
     */
    const val ACTION_LIST_OF_ACTIONS = "de.valtalor.keyboard.ACTION.LIST_OF_ACTIONS"

    const val EXTRA_ACTIONS = "de.valtalor.keyboard.EXTRA.ACTIONS"
  }
}
