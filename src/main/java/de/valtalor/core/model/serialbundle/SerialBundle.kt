/*
 * Stores values under string keys in four separate maps chosen by the put method: one shared map
 * for serializable values, strings, booleans and lists, plus maps for Int, UInt and arrays of
 * string-keyed pairs. Each getter reads only the map its put counterpart writes, so a key put with
 * putInteger is not seen by getString. Getters on the shared map use safe casts and yield null
 * when the stored value has another type. equals compares the three plain maps directly and the
 * pair-array map through private deep-equality helpers, because arrays compare by identity.
 */
package de.valtalor.core.model.serialbundle

import kotlin.UInt as Uint
import kotlin.Pair as Pair2
import java.io.Serializable

class SerialBundle : Serializable {

    /**
     * Shared by four putters, so putString then putBoolean on one key keeps only the Boolean, and
     * getString on that key returns null.
     */
    private val mObjectHashMap: HashMap<String, Any> = HashMap()
    private val mIntegerHashMap: HashMap<String, Int> = HashMap()
    private val mUintHashMap: HashMap<String, Uint> = HashMap()

    private val mKeyValuePairsHashMap: HashMap<String, Array<Pair2<String, Any>>> = HashMap()

    fun putSerializable(key: String, serializable: Serializable) {
        mObjectHashMap[key] = serializable
    }

    fun putString(key: String, string: String) {
        mObjectHashMap[key] = string
    }

    fun putBoolean(key: String, bool: Boolean) {
        mObjectHashMap[key] = bool
    }

    fun putList(key: String, list: List<Any>) {
        mObjectHashMap[key] = list
    }

    fun putUint(key: String, number: Uint) {
        mUintHashMap[key] = number
    }

    fun putInteger(key: String, number: Int) {
        mIntegerHashMap[key] = number
    }

    fun putKeyValuePairs(key: String, keyValuePairs: Array<Pair2<String, Any>>) {
        mKeyValuePairsHashMap[key] = keyValuePairs
    }

    fun getSerializable(key: String): Serializable? {
        // Values stored by putString or putBoolean also come back here, because String and Boolean
        // implement Serializable on the JVM.
        return mObjectHashMap[key] as? Serializable
    }

    fun getString(key: String): String? {
        return mObjectHashMap[key] as? String
    }

    fun getBoolean(key: String): Boolean? {
        return mObjectHashMap[key] as? Boolean
    }

    fun getList(key: String): List<Any>? {
        return mObjectHashMap[key] as? List<Any>
    }

    fun getUint(key: String): Uint? {
        return mUintHashMap[key]
    }

    fun getInteger(key: String): Int? {
        return mIntegerHashMap[key]
    }

    fun getKeyValuePairs(key: String): Array<Pair2<String, Any>>? {
        return mKeyValuePairsHashMap[key]
    }

    /**
     * A null bundle changes nothing; each map is merged separately, and entries from the given
     * bundle replace same-keyed ones here.
     */
    fun putAll(bundle: SerialBundle?) {
        bundle?.let { serialBundle ->
            mObjectHashMap.putAll(serialBundle.mObjectHashMap)
            mIntegerHashMap.putAll(serialBundle.mIntegerHashMap)
            mUintHashMap.putAll(serialBundle.mUintHashMap)
            mKeyValuePairsHashMap.putAll(serialBundle.mKeyValuePairsHashMap)
        }
    }

    /**
     * Every entry ends with a comma, so putInteger("n", 3) alone gives SerialBundle{{"n": "3"},},
     * and a pair array under "p" renders as {"p": ("a","b"),},.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()

        mObjectHashMap.keys.forEach {
            stringBuilder.append(String.format("{\"%s\": \"%s\"},", it, mObjectHashMap[it]))
        }
        mIntegerHashMap.keys.forEach {
            stringBuilder.append(String.format("{\"%s\": \"%s\"},", it, mIntegerHashMap[it]))
        }
        mUintHashMap.keys.forEach {
            stringBuilder.append(String.format("{\"%s\": \"%s\"},", it, mUintHashMap[it]))
        }
        mKeyValuePairsHashMap.keys.forEach {
            val kv = mKeyValuePairsHashMap[it]
            stringBuilder.append(String.format("{\"%s\":", it))
            kv?.forEach {
                stringBuilder.append(String.format(" (\"%s\",\"%s\"),", it.first, it.second))
            }
            stringBuilder.append("},")
        }
        return "SerialBundle{$stringBuilder}"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SerialBundle) return false
        return (other.mObjectHashMap == this.mObjectHashMap
                && other.mIntegerHashMap == this.mIntegerHashMap
                && other.mUintHashMap == this.mUintHashMap
                && contentDeepEquals(this.mKeyValuePairsHashMap, other.mKeyValuePairsHashMap)
                )
    }

    private fun contentDeepEquals(first: HashMap<String, Array<Pair2<String, Any>>>, second: HashMap<String, Array<Pair2<String, Any>>>): Boolean {
        // Equal key sets mean each lookup in second below finds an entry.
        if (first.keys != second.keys) return false
        return first.keys.all { key -> first[key]?.let { deepEquals(it, second[key]) } ?: false }
    }

    private fun deepEquals(mS: Array<Pair2<String, Any>>, mS1: Array<Pair2<String, Any>>?): Boolean {
        if (mS1 == null) return false
        // contentEquals relies on each Pair's equals; the pairwise fallback lets ByteArray values
        // match by content, so two arrays each holding ("k", byteArrayOf(1)) fail the first test
        // but pass the second.
        return mS.contentEquals(mS1) || (mS.size == mS1.size && mS.indices.all { i -> deepEquals(mS[i], mS1[i]) })
    }

    private fun deepEquals(m: Pair2<String, Any>, m1: Pair2<String, Any>): Boolean {
        return m.first == m1.first && deepEquals(m.second, m1.second)
    }

    // Byte arrays are compared by content, everything else by equals().
    private fun deepEquals(o: Any?, o1: Any?): Boolean {
        return o == o1 || (o is ByteArray && o1 is ByteArray && o.contentEquals(o1))
    }
}
