/*
 * Models commands that arrive from outside the app as a sealed hierarchy of settings and file
 * commands, so a `when` over them can cover every case. Each command records where it came from as
 * a Source, and toConfigSource maps that onto ProvisioningSource.
 */
package de.valtalor.core.services.externalcommands.model

import app.device4.ProvisioningSource

sealed class ExternalCommand(open val source: Source) {
    sealed class SettingsCommand(open override val source: Source) : ExternalCommand(source) {
        data class SetCustomerCustomIdentifier(
            val content: String,
            override val source: Source
        ) : SettingsCommand(source)
    }

    sealed class FileCommand(open override val source: Source) : ExternalCommand(source) {
        data class CreateBulkProvisioning(
            val content: String,
            override val source: Source
        ) : FileCommand(source) {
            override fun toString(): String {
                // Prints only the content length, so the payload itself stays out of logs and
                // debug output.
                return "CreateBulkProvisioning(contentSecuredOnlyLength='${content.length}', source=$source)"
            }
        }

        data class RemoveProConfig(override val source: Source) : FileCommand(source)

        data class CreatePgLicense(
            val content: String,
            override val source: Source,
            val onCommandExecuted: () -> Unit = {}
        ) : FileCommand(source) {
            override fun toString(): String {
                return "CreatePgLicense(contentSecuredOnlyLength='${content.length}', source=$source)"
            }
        }

        data class CreateProConfig(
            val content: String,
            override val source: Source
        ) : FileCommand(source) {
            override fun toString(): String {
                return "CreateProConfig(content=$content, source=$source)"
            }
        }

        data class CreateFleetProvisioning(
            val content: String,
            override val source: Source
        ) : FileCommand(source) {
            override fun toString(): String {
                return "CreateFleetProvisioning(contentSecuredOnlyLength='${content.length}', source=$source)"
            }
        }
    }

    enum class Source {
        MANAGED_CONFIGURATIONS,
        FILE_ASSISTANT,
        INTENT;

        /**
         * A `when` used as an expression must be exhaustive, so a new Source constant will not
         * compile until it is mapped here.
         */
        fun toConfigSource() = when (this) {
            MANAGED_CONFIGURATIONS -> ProvisioningSource.MDM
            FILE_ASSISTANT -> ProvisioningSource.FILE_ASSISTANT
            INTENT -> ProvisioningSource.INTENT
        }
    }
}
