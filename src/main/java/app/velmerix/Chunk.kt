package app.velmerix

/**
 * Data class representing an upload Chunk, consisting of the image [data] and the starting [offset]
 * of this chunk in the entire file.
 */
private data class Chunk(val data: ByteArray, val offset: Int) {

    /**
     * A data class compares ByteArray by reference. So equals and hashCode are overridden to
     * compare the bytes' content plus offset.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Chunk

        if (!data.contentEquals(other.data)) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + offset
        return result
    }

    /**
     * Prints only the byte count, never the chunk contents.
     */
    override fun toString(): String {
        return "Chunk(offset=$offset, size=${data.size})"
    }
}
