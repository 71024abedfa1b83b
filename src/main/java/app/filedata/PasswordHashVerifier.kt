/*
 * Checks a plain password against a bcrypt hash string with the bcrypt library's verifier and
 * returns only its verified flag.
 */
package app.filedata

object PasswordHashVerifier : StringMatcher {
    override fun matches(password: String, passwordHash: String): Boolean {
        return at.favre.lib.crypto.bcrypt.BCrypt.verifyer().verify(password.toCharArray(), passwordHash).verified
    }
}
