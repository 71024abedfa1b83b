/*
 * Pairs a help topic with a mutable status flag. Status is part of data class equality, so
 * changing it changes equals and hashCode.
 */
package app.pairing2

data class FeatureUiData(
    val featureType: HelpTopic,
    var status: Boolean,
)
