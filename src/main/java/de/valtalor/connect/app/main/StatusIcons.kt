package de.valtalor.connect.app.main

import y2.a_2
import y2.t_2

// Each call returns a new instance for the given action id
class StatusIcons {
    /**
     * Each function calls a_2 again on every call, so nothing is cached here.
     */
    companion object {
        fun successIcon(): t_2 = a_2(2131296333)
        fun infoIcon(): t_2 = a_2(2131296334)
        fun warningIcon(): t_2 = a_2(2131296335)
        fun errorIcon(): t_2 = a_2(2131296332)

        fun pendingIcon(): t_2 = a_2(2131296336)
        fun neutralIcon(): t_2 = a_2(2131296337)
    }
}
