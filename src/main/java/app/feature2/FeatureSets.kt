package app.feature2

import e0.e1_2
import e0.t_2

/**
 * Starts as null, so every reader has to handle the null case.
 */
val featureSet: e1_2<Set<CoreModule>?> = t_2.d { null }
