/*
 * Sets a progress bar's value through bindProgress, animating the change where supported and
 * hiding the bar at zero.
 */
package de.valtalor.connect.app.photo

import android.os.Build
import android.view.View
import android.widget.ProgressBar

private fun applyProgress(progressBar: ProgressBar, progress: Int) {
  // The two-argument animated setProgress exists only from API 24 (N).
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    progressBar.setProgress(progress, true)
  } else {
    progressBar.progress = progress
  }
  progressBar.visibility = if (progress == 0) View.INVISIBLE else View.VISIBLE
}

fun bindProgress(progressBar: ProgressBar, progress: Int) {
  applyProgress(progressBar, progress)
}
