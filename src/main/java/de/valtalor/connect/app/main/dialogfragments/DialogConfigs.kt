package de.valtalor.connect.app.main.dialogfragments

import directions.ActionOnlySpec
import directions.ActionSpec

class DialogConfigs {
    companion object {
        fun createLoadingConfig(): ActionSpec {
            // Creates a new spec on each call, carrying only the action ID.
            return ActionOnlySpec(2131296350)
        }
    }
}
