package app.ui.style

import y2.a_2
import y2.t_2

class ProgressStyles {

    companion object {
        fun createStyle() : t_2 =
                a_2(2131296317)
    }

}
