/*
 * Runs the SDK's AIDL service under Robolectric and talks to it the way another app would, through
 * raw binder transactions. bindSdk first creates ValtaLorService, registers its binder for bind
 * requests and stores a profile whose barcode rule flushes to the SDK. It waits for that rule to
 * be in place, then creates SdkService and wraps its binder in SdkClient. Requests are
 * hand-encoded protobuf bytes, and answers and pushed messages are read back with field. Test
 * broadcasts stand in for the scanner connecting and scanning, and idle pumps the main looper so
 * that their effects reach the client.
 */
package de.valtalor.core.sdk

import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import app.device.ResultCode
import app.device4.ServiceBinder
import com.google.protobuf.CodedInputStream
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import de.valtalor.core.model.serialbundle.SerialBundle
import de.valtalor.core.services.ValtaLorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkServiceTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication

    /**
     * Another app's end of the AIDL interface, writing and reading the parcels as its generated
     * code does: it calls the SDK's server binder and takes the events the SDK pushes to it.
     */
    private class SdkClient(private val server: IBinder) : Binder() {
        /**
         * Each message the service pushes to this client, in the order received.
         */
        val pushed = mutableListOf<ByteArray>()

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Only the first method of the client interface is handled; any other code falls back
            // to Binder's default handling.
            if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
            // Throws SecurityException if the caller's interface token is not this descriptor.
            data.enforceInterface("de.valtalor.melbevex.v1.IMelbeVexClient")
            pushed += data.createByteArray()!!
            // A successful reply for a method returning a byte array: no exception, then an empty
            // array.
            reply?.writeNoException()
            reply?.writeByteArray(ByteArray(0))
            return true
        }

        /**
         * Writes the server's interface token before the arguments and transacts synchronously
         * with flags 0. readException rethrows an exception the server wrote into the reply, which
         * is how the unhandled-type test sees its IllegalArgumentException. The finally block
         * recycles both parcels even when that throws.
         */
        private fun <T> call(code: Int, write: Parcel.() -> Unit, read: Parcel.() -> T): T {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("de.valtalor.melbevex.v1.IMelbeVexServer")
                data.write()
                server.transact(code, data, reply, 0)
                reply.readException()
                return reply.read()
            } finally {
                data.recycle()
                reply.recycle()
            }
        }

        /**
         * The server's first method: one byte array in, one byte array out.
         */
        fun relayBytes(bytes: ByteArray): ByteArray = call(FIRST_CALL_TRANSACTION, { writeByteArray(bytes) }) { createByteArray()!! }

        /**
         * The second method passes this binder so the service can push to it; its boolean result
         * travels as an int.
         */
        fun registerClient(): Boolean = call(FIRST_CALL_TRANSACTION + 1, { writeStrongBinder(this@SdkClient) }) { readInt() != 0 }
    }

    /**
     * Always at least 20 rounds of idling and 50 ms sleep, since done is not evaluated until the
     * count passes 20. After that it goes on only while done is false and less than 5 s have
     * passed since the start.
     */
    private fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        var rounds = 0
        while (rounds++ < 20 || (!done() && System.currentTimeMillis() < end)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Starts the app's service with a profile whose barcode rule flushes to the SDK, then binds the
     * SDK service by its intent action as a client app does.
     */
    private fun bindSdk(): SdkClient {
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        // The binder returned here is the one later handed out to bindService calls for this
        // intent.
        val binder = service.onBind(intent) as ServiceBinder
        // Any bindService the app makes with this intent connects to that binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), binder)
        // Fires on the incoming-barcode event and flushes the data to the SDK.
        val rule = Rule("sdk", listOf(Action(ActionType.FLUSH_SDK, SerialBundle())),
            listOf(Condition(ConditionType.ON_EVENT, SerialBundle().apply { putString("eventType", "INCOMING_BARCODE_EVENT") })))
        binder.profileRepository.setProfiles(arrayOf(Profile("sdk", rules = listOf(rule))), "sdk", true).blockingAwait()
        // Blocks until the rules stream holds the one rule, so the scan later in the test is
        // matched by it.
        binder.profileRepository.rules.filter { it.size == 1 }.blockingFirst()

        val sdkIntent = Intent("de.valtalor.melbevex.v1.IMelbeVexServer").setPackage(app.packageName)
        // Checks that the action resolves, within this package, to SdkService.
        assertEquals(SdkService::class.java.name, app.packageManager.resolveService(sdkIntent, 0)!!.serviceInfo.name)
        val sdk = Robolectric.buildService(SdkService::class.java, sdkIntent).create().get()
        // Lets SdkService's start-up work on the main looper run before the client uses it.
        idle()
        return SdkClient(sdk.onBind(sdkIntent))
    }

    /** A request as the client's own generated classes encode it: one bundle field of the ScannerMessage. */
    private fun request(vararg bytes: Int) = ByteArray(bytes.size) { bytes[it].toByte() }

    /** Field [number] of a message on the wire, read as the client's own classes read it (bytes or varint). */
    private fun field(bytes: ByteArray, number: Int): Any? {
        val input = CodedInputStream.newInstance(bytes)
        while (!input.isAtEnd) {
            val tag = input.readTag()
            // The upper bits of a tag give the field number and the low 3 bits the wire type. A
            // tag of 10 means field 1, wire type 2, so it is read as bytes, while other wire types
            // are read as a varint Long. Only the first occurrence is returned.
            if (tag ushr 3 == number) return if (tag and 7 == 2) input.readByteArray() else input.readInt64()
            // Fields with another number are skipped whole.
            input.skipField(tag)
        }
        // null when the message has no such field.
        return null
    }

    /**
     * Each number in the path is read from the bytes the previous step found. field(feedback, 6,
     * 1) takes field 6's bytes, then field 1 inside them; a non-bytes value at a middle step ends
     * in null.
     */
    private fun field(bytes: ByteArray, vararg path: Int): Any? =
        path.fold<Any?>(bytes) { message, number -> (message as? ByteArray)?.let { field(it, number) } }

    @Test
    fun aClientGetsAnswersAndTheBarcodesTheScannerPushes() {
        val server = bindSdk()
        assertTrue(server.registerClient())
        // Marks the SDK as connected through the test broadcast before any request is sent.
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"))
        idle()

        // feedback_bundle (6) { predefined_feedback_id: 1 }
        // answered with feedback_bundle (6) { status_code (1): SUCCESS }
        val feedback = server.relayBytes(request(0x32, 0x02, 0x08, 0x01))
        // Compared as Long because varint fields come back from readInt64.
        assertEquals(ResultCode.SUCCESS.number.toLong(), field(feedback, 6, 1))
        // is_connected_bundle (3) { device_type: MARK2 }, answered with is_connected_bundle (3) { connected (1) }
        val connected = server.relayBytes(request(0x1A, 0x00))
        assertEquals(1L, field(connected, 3, 1))

        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931"))
        // pushed as barcode_bundle (1) { value (1) }
        idle { server.pushed.any { field(it, 1) != null } }

        // Only pushes with a bytes value at field 1 inside field 1 are kept, decoded as strings.
        assertEquals(listOf("4006381333931"), server.pushed.mapNotNull { field(it, 1, 1) as ByteArray? }.map { String(it) })
    }

    @Test
    fun aRequestOfAnUnhandledTypeIsRejected() {
        val server = bindSdk()
        // enable_performance_goals_bundle (18) has no handler.
        val error = assertThrows(IllegalArgumentException::class.java) { server.relayBytes(request(0x92, 0x01, 0x00)) }
        assertEquals("Bad request type: ENABLE_PERFORMANCE_GOALS_BUNDLE", error.message)
    }

    @Test
    fun deviceVisibilityInfoStaysBehindTheLicence() {
        val server = bindSdk()
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"))
        idle()

        // obtain_device_visibility_info_bundle (16) {}, answered with receive_device_visibility_info_bundle (15)
        val info = server.relayBytes(request(0x82, 0x01, 0x00))
        // Without a licence the answer holds only the NO_LICENSE status and no field 2.
        assertEquals(ResultCode.NO_LICENSE.number.toLong(), field(info, 15, 1))
        assertEquals(null, field(info, 15, 2))
    }
}
