/*
 * Checks the generated protobuf classes for the device protocol, the scanner SDK bundles and the
 * profile configuration on the wire. Some messages are built, serialized and parsed back; others
 * are parsed from hand-written bytes and then re-encoded. Together these pin down both the field
 * numbers and the byte-exact encoding. The tests are independent and share only the roundTrip
 * helper.
 */
package app.device.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.device.BarcodeData;
import app.device.ConnectionStatus2;
import app.device.DeviceModel;
import app.device.ScannerMessage;
import app.device.ScannerMessage2;
import app.proto.BarcodeResult;
import com.google.protobuf.ByteString;
import java.io.ByteArrayInputStream;
import java.util.Collections;
import org.junit.Test;
import profiles.ProfileConfig;
import protocol.config.DeviceConfig;
import wearable.CapabilityList;
import wearable.Namespace;
import wearable.NamespaceVersion;

public class ProtobufWireTest {

    /**
     * Serializes the message and parses it back through an InputStream, returning the parsed copy
     * for comparison.
     */
    private static DeviceMessage roundTrip(DeviceMessage message) throws Exception {
        return DeviceMessage.parseFrom(new ByteArrayInputStream(message.toByteArray()));
    }

    @Test
    public void deviceMessageCarriesRequestResponseAndNotification() throws Exception {
        Request request = Request.newBuilder()
                .setHeader(RequestHeader.newBuilder().setCorrelation(42L).build())
                .setCapabilities(CapabilityList.newBuilder().addAllCapabilities(Collections.singletonList(
                        NamespaceVersion.newBuilder().setNamespace(Namespace.NAMESPACE_WEARABLEAPI_BARCODE)
                                .setMajorVersion(1).setMinorVersion(2).build())).build())
                .build();
        DeviceMessage sentRequest = DeviceMessage.newBuilder().setRequest(request).build();
        DeviceMessage receivedRequest = roundTrip(sentRequest);
        // Equality of generated messages compares every field, so this covers the capability list
        // as well as the oneof case.
        assertEquals(sentRequest, receivedRequest);
        assertEquals(Request.OperationCase.CAPABILITIES, receivedRequest.getRequest().getOperationCase());
        assertEquals(42L, receivedRequest.getRequest().getHeader().getCorrelation());

        // correlation = 42 (field 1), status = SUCCESS (field 2)
        MessageHeader header = MessageHeader.getDefaultInstance().getParserForType()
                .parseFrom(new byte[] {0x08, 42, 0x10, 0x01});
        // The header above is parsed from raw bytes, where 0x08 and 0x10 are the keys of fields 1
        // and 2 (field number × 8 + wire type 0). The same answer message serves as both response
        // and notification, and after parsing the oneof case tells them apart.
        DeviceMessage2 answer = DeviceMessage2.newBuilder().setHeader(header).build();

        DeviceMessage receivedResponse = roundTrip(DeviceMessage.newBuilder().setResponse(answer).build());
        assertEquals(DeviceMessage.TypeCase.RESPONSE, receivedResponse.getTypeCase());
        assertEquals(answer, receivedResponse.getResponse());
        assertEquals(42L, receivedResponse.getResponse().getHeader().getCorrelation());
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, receivedResponse.getResponse().getHeader().getStatus());

        DeviceMessage receivedNotification = roundTrip(DeviceMessage.newBuilder().setNotification(answer).build());
        assertEquals(DeviceMessage.TypeCase.NOTIFICATION, receivedNotification.getTypeCase());
        assertEquals(answer, receivedNotification.getNotification());
    }

    @Test
    public void parsesHandWrittenWireBytes() throws Exception {
        // Each length byte counts the bytes nested under it. The response's 0x11 = 17 is the
        // header's 2 + 5 plus the capabilities' 2 + 8. The varint 300 is 0xAC 0x02, that is 0x2C +
        // 2 × 128.
        byte[] response = {
                0x12, 0x11,                      // DeviceMessage.response (2)
                0x0A, 0x05,                      //   header (1)
                0x08, (byte) 0xAC, 0x02,         //     correlation (1) = 300
                0x10, 0x01,                      //     status (2) = SUCCESS
                0x2A, 0x08,                      //   capabilities (5)
                0x12, 0x06,                      //     supported (2)
                0x08, 0x03, 0x10, 0x01, 0x18, 0x04, // namespace CAPABILITIES, major 1, minor 4
        };
        DeviceMessage message = DeviceMessage.parseFrom(new ByteArrayInputStream(response));
        DeviceMessage2 answer = message.getResponse();
        assertEquals(300L, answer.getHeader().getCorrelation());
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, answer.getHeader().getStatus());
        assertEquals(DeviceMessage2.PayloadCase.CAPABILITIES, answer.getPayloadCase());
        NamespaceVersion supported = answer.getCapabilities().getSupportedList().get(0);
        assertEquals(Namespace.NAMESPACE_WEARABLEAPI_CAPABILITIES, supported.getNamespace());
        assertEquals(1, supported.getMajorVersion());
        // Re-encoding yields the same bytes because the generated encoder writes the fields in
        // field-number order with the same lengths.
        assertArrayEquals(response, message.toByteArray());

        // 0x0D = 13 is the barcode's 2 + 11 bytes. 0x0B = 11 is the code_id's 2 bytes plus the
        // value's 2 + 7.
        byte[] notification = {
                0x1A, 0x0D,                      // DeviceMessage.notification (3)
                0x12, 0x0B,                      //   barcode (2)
                0x08, 0x03,                      //     code_id (1) = CODE_128
                0x12, 0x07, 'A', 'B', 'C', '-', '1', '2', '3', // value (2)
        };
        BarcodeResult barcode = DeviceMessage.parseFrom(new ByteArrayInputStream(notification))
                .getNotification().getBarcode();
        assertEquals(BarcodeResult.BarcodeFormat.CODE_128, barcode.getBarcodeFormat());
        // The value is held as raw bytes, so it is compared as a ByteString of the UTF-8 text.
        assertEquals(ByteString.copyFromUtf8("ABC-123"), barcode.getValue());
    }

    @Test
    public void sdkRequestAndResponseRoundTrip() throws Exception {
        ScannerMessage2 request = ScannerMessage2.newBuilder()
                .setBarcodeBundle(BarcodeData.newBuilder().setValue("4006381333931").setSymbology("EAN_13").build())
                .build();
        // Only one bundle of the oneof is set, and the parsed message reports that same case.
        ScannerMessage2 parsedRequest = ScannerMessage2.parseFrom(request.toByteArray());
        assertEquals(request, parsedRequest);
        assertEquals(ScannerMessage2.BundleCase.BARCODE_BUNDLE, parsedRequest.getBundleCase());

        ScannerMessage response = ScannerMessage.newBuilder()
                .setIsConnectedBundle(ConnectionStatus2.newBuilder().setConnected(true)
                        .setDeviceType(DeviceModel.DEVICE3).build())
                .build();
        ScannerMessage parsedResponse = ScannerMessage.parseFrom(response.toByteArray());
        assertEquals(response, parsedResponse);
        assertEquals(ScannerMessage.BundleCase.IS_CONNECTED_BUNDLE, parsedResponse.getBundleCase());
    }

    @Test
    public void profileConfigurationRoundTrip() throws Exception {
        // The lengths nest the same way. 0x0B = 11 is syntax_version's 3 bytes plus the document's
        // 2 + 6, and the manifest's 7 is 3 bytes for the id plus 4 for the tag.
        byte[] profiles = {
                0x0A, 0x0B,                          // default_profile (1)
                0x0A, 0x01, '1',                     //   syntax_version (1)
                0x12, 0x06, 0x0A, 0x02, 'p', '1', 0x10, 0x03, // document (2): id "p1", revision 3
                0x12, 0x08,                          // custom_profiles (2)
                0x12, 0x06, 0x0A, 0x02, 'p', '2', 0x10, 0x01, // document (2): id "p2", revision 1
                0x1A, 0x07, 0x0A, 0x01, 't', 0x12, 0x02, 'v', '2', // manifest (3): id "t", tag "v2"
        };
        ProfileConfig config = ProfileConfig.parseFrom(profiles);
        assertEquals("p1", config.getDefaultProfile().getDocument().getId());
        assertEquals(3, config.getDefaultProfile().getDocument().getRevision());
        assertEquals("p2", config.getCustomProfilesList().get(0).getDocument().getId());
        assertEquals("v2", config.getManifest().getTag());
        // The exact byte match also shows that custom_profiles, a repeated field, keeps its single
        // entry.
        assertArrayEquals(profiles, config.toByteArray());

        // 0x32 = 6 × 8 + 2 marks a length-delimited field 6. The varint 0x90 0x3F is 0x10 + 0x3F ×
        // 128 = 16 + 8064 = 8080.
        byte[] device = {0x32, 0x03, 0x08, (byte) 0x90, 0x3F}; // web_socket_config (6): port_number (1) = 8080
        DeviceConfig deviceConfig = DeviceConfig.getDefaultInstance().getParserForType().parseFrom(device);
        assertEquals(8080, deviceConfig.getWebSocketConfig().getPortNumber());
        // Only fields present on the wire are set, so the MQTT client message, absent from these
        // bytes, reports as not present.
        assertFalse(deviceConfig.hasMqttClient());
        assertArrayEquals(device, deviceConfig.toByteArray());
    }
}
