package app.filedata

object PasswordHashVerifier : StringMatcher {
    override fun matches(password: String, passwordHash: String): Boolean {
        // Passes the password as a char array together with the stored hash.
        return z3.a_2.b().e(password.toCharArray(), passwordHash).c
    }
}
