/*
 * Pairs parsed provisioning attributes with certificate text and a file name; fileType is assigned
 * after construction, and the members below work whether or not it is set.
 */
package de.valtalor.core.model.provisioning

data class ProvisioningFileData(
    val provisioningAttributes: ProvisioningAttributesFileData,
    val certificateData: String,
    val fileName: String
) {
    /**
     * Reading it before assignment throws; copy() builds a new instance through the constructor,
     * so the copy starts with it unset.
     */
    lateinit var fileType: ProvisioningFileType

    // fileName is left out of equality, hashing and the string form;
    // fileType only counts once it has been set
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProvisioningFileData
        if (provisioningAttributes != other.provisioningAttributes) return false
        if (certificateData != other.certificateData) return false
        // One set and one unset fileType makes the objects unequal.
        if (this::fileType.isInitialized != other::fileType.isInitialized) return false
        return !this::fileType.isInitialized || fileType == other.fileType
    }

    override fun hashCode(): Int {
        // For example, attribute hash 1 and certificate hash 2 give 33, and a fileType hash of 3
        // then gives 1026.
        val result = provisioningAttributes.hashCode() * 31 + certificateData.hashCode()
        return if (this::fileType.isInitialized) result * 31 + fileType.hashCode() else result
    }

    override fun toString(): String {
        return if (this::fileType.isInitialized) {
            "ProvisioningFileData(provisioningAttributes=$provisioningAttributes, certificateData=$certificateData, fileType=$fileType)"
        } else {
            "ProvisioningFileData(provisioningAttributes=$provisioningAttributes, certificateData=$certificateData)"
        }
    }
}
