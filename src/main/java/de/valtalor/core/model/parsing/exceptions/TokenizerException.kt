/*
 * IOException subtype that carries only a message, with no cause.
 */
package de.valtalor.core.model.parsing.exceptions

import java.io.IOException

class TokenizerException(message: String) : IOException(message)
