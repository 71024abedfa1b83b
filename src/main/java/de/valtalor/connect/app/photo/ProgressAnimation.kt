package de.valtalor.connect.app.photo

import android.widget.ProgressBar

/** Moves this bar to [progress] as the photo screens show their upload and countdown progress. */
fun ProgressBar.animate(progress: Int) = bindProgress(this, progress)
