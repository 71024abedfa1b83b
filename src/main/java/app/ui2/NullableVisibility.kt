package app.ui2

import android.view.View

/**
 * [setViewVisible] for values from LiveData that may not be set yet: null counts as not visible.
 */
fun View.setViewVisible(isVisible: Boolean?) = setViewVisible(isVisible == true)
