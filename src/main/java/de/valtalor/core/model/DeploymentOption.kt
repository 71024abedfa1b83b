/*
 * Maps deployment options to integer codes and back; null or unknown input falls back to UNKNOWN,
 * e.g. toDeploymentOption(7) returns UNKNOWN and fromDeploymentOption(null) returns -1.
 */
package de.valtalor.core.model

enum class DeploymentOption(val code: Int) {
    UNKNOWN(-1),
    NEXT_RESET(0),
    USER_GUIDED(1),
    INSTANT(2),
    NO_DEPLOY(3);

    companion object {
        fun toDeploymentOption(deploymentCode: Int?): DeploymentOption =
            DeploymentOption.values().firstOrNull { it.code == deploymentCode } ?: UNKNOWN

        fun fromDeploymentOption(deploymentOption: DeploymentOption?): Int =
            DeploymentOption.values().firstOrNull {
                it.code == deploymentOption?.code
            }?.code ?: UNKNOWN.code
    }
}
