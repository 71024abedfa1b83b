package app.drawing

/**
 * Base type of the draw styles, such as [Stroke].
 */
sealed class DrawStyle
