/*
 * TEST STAND-IN, not app code (compiled with the tests only): the cloud the app registers with and
 * talks to (an AWS-IoT-style service). It runs, on loopback only:
 * - a served MQTT broker (Moquette) on TLS that requires a client certificate signed by the
 *   stand-in's own CA (generated at run time, like every key and certificate here);
 * - the HTTP registration endpoint of bulk provisioning: it reads the request's token, customer id
 *   and gateway id and answers with a client certificate and key (PKCS#12) it issues for that
 *   gateway, the topic prefix and its broker's endpoint;
 * - the cloud's side on the broker: it answers time echoes with its receive time, fleet
 *   provisioning (creates a certificate, registers the thing from the request's parameters, or
 *   rejects), records every message the app publishes, and publishes desired settings, desired
 *   configuration and log-export commands when a test asks.
 */
package cloudstandin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.zip.GZIPOutputStream;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

public final class CloudStandIn implements AutoCloseable {
    /**
     * The PKCS#12 files the cloud hands out (bulk registration, claim certificates) open with this
     * password; their key entries are protected with the AWS IoT SDK's key password, which the SDK's
     * key managers use.
     */
    public static final String PKCS12_PASSWORD = "keystore-password";
    public static final String KEY_PASSWORD = "awsiotkeystorepassword";
    public static final String TOPIC_PREFIX = "standin";
    public static final String SETTINGS_TOPIC = "prod/global/state/desired/settings";

    /** One message the app published. */
    public static final class Published {
        public final String topic;
        public final String payload;
        public final String clientId;

        Published(String topic, String payload, String clientId) {
            this.topic = topic;
            this.payload = payload;
            this.clientId = clientId;
        }

        public JsonObject json() {
            return new Gson().fromJson(payload, JsonObject.class);
        }

        @Override
        public String toString() {
            return topic + " <- " + payload;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final KeyPair caKeys = rsa();
    private final X500Name caName = new X500Name("CN=Cloud Stand-in CA " + UUID.randomUUID());
    private final X509Certificate caCert;
    private final Server broker = new Server();
    private final HttpServer http;
    private final int mqttPort;
    private final File dataDir;
    private final ScheduledExecutorService answers = Executors.newSingleThreadScheduledExecutor();
    private final List<Published> published = new CopyOnWriteArrayList<>();
    private final Map<String, String> ownershipTokens = new ConcurrentHashMap<>();
    private final List<String> registrations = new CopyOnWriteArrayList<>();
    private volatile boolean rejectFleetClaims;
    /** The receive time the echo answers carry is the stand-in's clock plus this. */
    private volatile long clockAheadMs;

    public CloudStandIn() throws Exception {
        caCert = issue(caName, caName, caKeys.getPublic(), caKeys.getPrivate(), true, null);
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        mqttPort = freePort();
        dataDir = Files.createTempDirectory("cloud-standin").toFile();
        Properties props = new Properties();
        props.setProperty("host", host);
        props.setProperty("port", "disabled");
        props.setProperty("websocket_port", "disabled");
        props.setProperty("ssl_port", Integer.toString(mqttPort));
        props.setProperty("need_client_auth", "true");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("data_path", dataDir.getAbsolutePath());
        props.setProperty("telemetry_enabled", "false");
        // AWS IoT takes messages of up to 128 KiB; Moquette's default limit is 8 KiB.
        props.setProperty("netty.mqtt.message_size", Integer.toString(256 * 1024));
        KeyPair serverKeys = rsa();
        X509Certificate serverCert = issue(new X500Name("CN=localhost"), caName, serverKeys.getPublic(),
                caKeys.getPrivate(), false, Boolean.TRUE);
        broker.startServer(new MemoryConfig(props), Collections.singletonList(new CloudSide()),
                () -> {
                    try {
                        return SslContextBuilder.forServer(serverKeys.getPrivate(), serverCert, caCert)
                                .sslProvider(SslProvider.JDK)
                                .trustManager(caCert)
                                .clientAuth(ClientAuth.REQUIRE)
                                .build();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }, null, null);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            byte[] body;
            int code;
            try {
                JsonObject request = new Gson().fromJson(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                body = register(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), request)
                        .getBytes(StandardCharsets.UTF_8);
                code = 200;
            } catch (Exception e) {
                body = ("{\"error\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
                code = 400;
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    // ---- what the app is given ----

    /** The broker's endpoint as the app's provisioning data names it (host:port on loopback). */
    public String mqttEndpoint() {
        return "localhost:" + mqttPort;
    }

    /** Base URL of the registration endpoint, as a bulk-provisioning QR code carries it. */
    public String registrationBaseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** The stand-in's CA, in PEM, that the app trusts in place of the cloud's root CA. */
    public String caPem() throws Exception {
        return pem("CERTIFICATE", caCert.getEncoded());
    }

    /** A claim (bootstrap) certificate and key for fleet provisioning, as PKCS#12 bytes. */
    public byte[] claimPkcs12(String name) throws Exception {
        KeyPair keys = rsa();
        X509Certificate cert = issue(new X500Name("CN=" + name), caName, keys.getPublic(), caKeys.getPrivate(), false, Boolean.FALSE);
        return pkcs12(name, keys.getPrivate(), cert);
    }

    public List<String> registrations() {
        return registrations;
    }

    public void rejectFleetClaims(boolean reject) {
        rejectFleetClaims = reject;
    }

    public void setClockAheadMs(long ms) {
        clockAheadMs = ms;
    }

    public List<Published> published() {
        return new ArrayList<>(published);
    }

    /** Waits until the app has published a message that matches, and returns it. */
    public Published awaitPublished(Predicate<Published> match, long timeoutMs, Runnable whileWaiting) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            for (Published p : published) {
                if (match.test(p)) return p;
            }
            if (whileWaiting != null) whileWaiting.run();
            Thread.sleep(50);
        }
        throw new AssertionError("nothing matching was published; seen: " + published);
    }

    public boolean isConnected(String clientId) {
        return broker.listConnectedClients().stream().anyMatch(c -> c.getClientID().equals(clientId));
    }

    // ---- what the cloud pushes ----

    /** Desired device settings: the serialized settings message, gzipped and base64-encoded. */
    public void publishDesiredSettings(byte[] settingsMessage) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("content_type", "application/protobuf+gzip+base64");
        data.addProperty("data", gzipBase64(settingsMessage));
        JsonObject msg = new JsonObject();
        msg.addProperty("event_type", "device-settings-changed");
        msg.add("desired_settings_data", data);
        publish(SETTINGS_TOPIC, msg.toString(), true);
    }

    /** A desired configuration (ProConfig bytes) for one gateway. */
    public void publishDesiredConfig(String thingName, String configId, int version, byte[] proConfig) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("content_type", "application/protobuf+gzip+base64");
        data.addProperty("data", gzipBase64(proConfig));
        JsonObject msg = new JsonObject();
        msg.addProperty("desired_config_id", configId);
        msg.addProperty("desired_config_version", version);
        msg.add("desired_config_data", data);
        publish(gatewayTopic(thingName, "state/desired/config"), msg.toString(), false);
    }

    /** A log-export command for one gateway covering [fromMs, toMs]. */
    public void publishLogExportCommand(String thingName, String exportId, String taskToken, long fromMs, long toMs) {
        JsonObject range = new JsonObject();
        range.addProperty("from", fromMs);
        range.addProperty("to", toMs);
        JsonObject msg = new JsonObject();
        msg.addProperty("id", exportId);
        msg.addProperty("task_token", taskToken);
        msg.add("time_range", range);
        publish(gatewayTopic(thingName, "state/desired/log-export"), msg.toString(), false);
    }

    public static String gatewayTopic(String thingName, String suffix) {
        return TOPIC_PREFIX + "/gateway/" + thingName + "/" + suffix;
    }

    public void publish(String topic, String payload, boolean retained) {
        broker.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(retained)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                .build(), "cloud-standin");
    }

    @Override
    public void close() {
        http.stop(0);
        broker.stopServer();
        answers.shutdownNow();
        deleteTree(dataDir);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }

    // ---- the cloud's side ----

    /** Bulk registration: a certificate for the gateway named in the request, signed by the CA. */
    private String register(String method, String path, JsonObject request) throws Exception {
        if (!"POST".equals(method)) throw new IllegalArgumentException("POST expected");
        String token = request.get("token").getAsString();
        String gatewayId = request.get("gateway_id").getAsString();
        if (token.isEmpty()) throw new IllegalArgumentException("token missing");
        registrations.add(path + " " + request);
        String thingName = "thing-" + gatewayId;
        KeyPair keys = rsa();
        X509Certificate cert = issue(new X500Name("CN=" + thingName), caName, keys.getPublic(), caKeys.getPrivate(), false, Boolean.FALSE);
        JsonObject gateway = new JsonObject();
        gateway.addProperty("name", "Gateway " + gatewayId);
        JsonObject response = new JsonObject();
        response.add("error", null);
        response.addProperty("certificate_common_name", thingName);
        response.add("gateway", gateway);
        response.addProperty("pkcs12", Base64.getEncoder().encodeToString(pkcs12(thingName, keys.getPrivate(), cert)));
        response.addProperty("mqtt_topic_prefix", TOPIC_PREFIX);
        response.addProperty("mqtt_endpoint", mqttEndpoint());
        response.addProperty("customer_id", request.get("customer_id").getAsString());
        return new Gson().toJson(response);
    }

    private final class CloudSide extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "cloud-standin";
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            String payload;
            try {
                payload = new String(ByteBufUtil.getBytes(msg.getPayload()), StandardCharsets.UTF_8);
            } finally {
                super.onPublish(msg);
            }
            String topic = msg.getTopicName();
            if ("cloud-standin".equals(msg.getClientID())) return;
            published.add(new Published(topic, payload, msg.getClientID()));
            // The cloud answers a little after the request, as the real one does.
            answers.schedule(() -> answer(topic, payload), 300, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }
    }

    private void answer(String topic, String payload) {
        try {
            JsonObject request = payload.isEmpty() ? new JsonObject() : new Gson().fromJson(payload, JsonObject.class);
            if (topic.endsWith("/echo/time")) {
                JsonObject reply = new JsonObject();
                reply.addProperty("event_type", "time-echo-response");
                reply.add("net_originate_time_ms", request.get("net_originate_time_ms"));
                reply.addProperty("net_receive_time_ms", System.currentTimeMillis() + clockAheadMs);
                publish(topic + "/responses", reply.toString(), false);
            } else if (topic.equals("$aws/certificates/create/json")) {
                if (rejectFleetClaims) {
                    publish(topic + "/rejected", "{\"statusCode\":403,\"errorCode\":\"AccessDenied\",\"errorMessage\":\"claim certificate not allowed\"}", false);
                    return;
                }
                KeyPair keys = rsa();
                String certificateId = UUID.randomUUID().toString().replace("-", "");
                X509Certificate cert = issue(new X500Name("CN=" + certificateId), caName, keys.getPublic(), caKeys.getPrivate(), false, Boolean.FALSE);
                String ownershipToken = UUID.randomUUID().toString();
                ownershipTokens.put(ownershipToken, certificateId);
                JsonObject reply = new JsonObject();
                reply.addProperty("certificateId", certificateId);
                reply.addProperty("certificatePem", pem("CERTIFICATE", cert.getEncoded()));
                reply.addProperty("privateKey", pem("RSA PRIVATE KEY", pkcs1(keys.getPrivate())));
                reply.addProperty("certificateOwnershipToken", ownershipToken);
                publish(topic + "/accepted", reply.toString(), false);
            } else if (topic.startsWith("$aws/provisioning-templates/") && topic.endsWith("/provision/json")) {
                String token = request.has("certificateOwnershipToken") ? request.get("certificateOwnershipToken").getAsString() : "";
                JsonObject parameters = request.getAsJsonObject("parameters");
                if (!ownershipTokens.containsKey(token) || parameters == null || !parameters.has("gateway_physical_id")) {
                    publish(topic + "/rejected", "{\"statusCode\":400,\"errorCode\":\"InvalidParameters\",\"errorMessage\":\"unknown certificate ownership token or parameters\"}", false);
                    return;
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("thingName", "thing-" + parameters.get("gateway_physical_id").getAsString());
                reply.add("deviceConfiguration", new JsonObject());
                publish(topic + "/accepted", reply.toString(), false);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- keys and certificates ----

    private static KeyPair rsa() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** server: TRUE for the broker's certificate, FALSE for a client certificate, null for the CA. */
    private X509Certificate issue(X500Name subject, X500Name issuer, PublicKey publicKey, PrivateKey signer,
                                  boolean ca, Boolean server) throws Exception {
        long now = System.currentTimeMillis();
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator tbsGenerator = new V3TBSCertificateGenerator();
        tbsGenerator.setSerialNumber(new ASN1Integer(new BigInteger(64, random).abs().add(BigInteger.ONE)));
        tbsGenerator.setIssuer(issuer);
        tbsGenerator.setSubject(subject);
        tbsGenerator.setStartDate(new Time(new Date(now - 3_600_000L)));
        tbsGenerator.setEndDate(new Time(new Date(now + 30L * 86_400_000L)));
        tbsGenerator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(publicKey.getEncoded()));
        tbsGenerator.setSignature(algorithm);
        ExtensionsGenerator extensions = new ExtensionsGenerator();
        extensions.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
        if (ca) {
            extensions.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        } else {
            extensions.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
            extensions.addExtension(Extension.extendedKeyUsage, false,
                    new ExtendedKeyUsage(server ? KeyPurposeId.id_kp_serverAuth : KeyPurposeId.id_kp_clientAuth));
        }
        if (Boolean.TRUE.equals(server)) {
            extensions.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[]{
                    new GeneralName(GeneralName.dNSName, "localhost"),
                    new GeneralName(GeneralName.iPAddress, InetAddress.getLoopbackAddress().getHostAddress())}));
        }
        tbsGenerator.setExtensions(extensions.generate());
        TBSCertificate tbs = tbsGenerator.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(signer);
        signature.update(tbs.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector certificate = new ASN1EncodableVector();
        certificate.add(tbs);
        certificate.add(algorithm);
        certificate.add(new DERBitString(signature.sign()));
        byte[] der = new DERSequence(certificate).getEncoded(ASN1Encoding.DER);
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private byte[] pkcs12(String alias, PrivateKey key, X509Certificate cert) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        store.load(null, null);
        store.setKeyEntry(alias, key, KEY_PASSWORD.toCharArray(), new java.security.cert.Certificate[]{cert, caCert});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, PKCS12_PASSWORD.toCharArray());
        return out.toByteArray();
    }

    /** The RSA key in PKCS#1 form, as AWS IoT hands out private keys. */
    private static byte[] pkcs1(PrivateKey key) throws Exception {
        return org.bouncycastle.asn1.pkcs.PrivateKeyInfo.getInstance(key.getEncoded()).parsePrivateKey()
                .toASN1Primitive().getEncoded(ASN1Encoding.DER);
    }

    public static String pem(String label, byte[] der) {
        return "-----BEGIN " + label + "-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                + "\n-----END " + label + "-----\n";
    }

    public static String gzipBase64(byte[] bytes) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(bytes);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
