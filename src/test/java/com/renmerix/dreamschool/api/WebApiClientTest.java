/*
 * Runs the portal and directions endpoints against a local MockWebServer and checks the exact
 * request lines, headers and form bodies they send. For portal calls, portalAt makes the server
 * act as an HTTPS proxy. It answers the CONNECT tunnel first, then switches to TLS with a
 * certificate the JVM is told to trust, then serves the queued replies in order. Each portal test
 * therefore takes the CONNECT request first and then one recorded request per call. tearDown
 * clears the JVM-wide proxy and trust-store properties and stops the server.
 */
package com.renmerix.dreamschool.api;

import com.renmerix.dreamschool.interfaces.Constants;
import com.renmerix.dreamschool.model.OtpResponse;
import com.renmerix.dreamschool.model.PhoneAuthResponse;
import com.renmerix.dreamschool.model.direction.MapModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// The school portal and the directions service are played by a MockWebServer on this machine.
public class WebApiClientTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own server and empty
     * reply queue.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Holds the trust-store file; JUnit deletes it after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    // The portal is reached through an HTTPS proxy tunnel and holds a certificate that the JVM's trust store is set to trust.
    private void portalAt(String... replies) throws Exception {
        // The certificate names school-portal.example, so hostname checks pass for the host the
        // client asks the tunnel to reach.
        HeldCertificate portal = new HeldCertificate.Builder().addSubjectAlternativeName("school-portal.example").build();
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        // load(null, null) initializes an empty store; without it, setCertificateEntry throws
        // because the store is not loaded.
        trusted.load(null, null);
        trusted.setCertificateEntry("portal", portal.certificate());
        File trustStore = folder.newFile("portal.p12");
        try (OutputStream out = new FileOutputStream(trustStore)) {
            // This password must match the trustStorePassword property set below, or the store
            // cannot be opened.
            trusted.store(out, "changeit".toCharArray());
        }
        // The default SSL context reads these properties when it is first created, so they must be
        // set before any HTTPS connection is made in this JVM.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // Passing true makes the server expect a CONNECT request and start TLS only after the
        // tunnel is set up, rather than speaking TLS from the first byte.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(portal).build().sslSocketFactory(), true);
        // This first reply answers CONNECT and then switches the socket to TLS; clearHeaders
        // leaves that tunnel reply with no headers at all.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders());
        for (String reply : replies) {
            // Replies are served in queue order, one per request after the tunnel, so the order of
            // calls in a test must match the order of replies.
            server.enqueue(new MockResponse().setBody(reply));
        }
        server.start();
        // These properties are read after start(), so they name the socket the server is actually
        // listening on.
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
    }

    /**
     * The properties are JVM-wide, so clearing them keeps later tests from routing through a
     * server that has been shut down.
     */
    @After
    public void tearDown() throws Exception {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        server.shutdown();
    }

    @Test
    public void otpLoginPostsItsFormsAndReadsLenientReplies() throws Exception {
        // The second reply uses unquoted names and values; both calls still return non-null
        // objects, so the client must accept lenient JSON.
        portalAt("{\"status\":\"1\"}", "{status: 1, token: abc}");
        WebApiClientEndPoints api = new WebApiClient().retrofit().create(WebApiClientEndPoints.class);

        // toBlocking().single() waits for exactly one emitted reply.
        PhoneAuthResponse auth = api.getOtpToVerify("sendOtp", Constants.SCHOOLID, "9876543210").toBlocking().single();
        OtpResponse otp = api.authenticateOtp("verifyOtp", Constants.SCHOOLID, "9876543210", "1234", "token-42").toBlocking().single();

        assertNotNull(auth);
        assertNotNull(otp);
        // The tunnel request comes first, and port 443 shows that retrofit() dials https on
        // school-portal.example.
        assertEquals("CONNECT school-portal.example:443 HTTP/1.1", server.takeRequest().getRequestLine());
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST /api/ HTTP/1.1", sent.getRequestLine());
        // Constants.SCHOOLID is encoded here as 28, and fields keep their parameter order.
        assertEquals("action=sendOtp&school_id=28&phone=9876543210", sent.getBody().readUtf8());
        assertEquals("action=verifyOtp&school_id=28&phone=9876543210&otp=1234&device_token=token-42",
                server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void callsSendTheLoginTokenAndThePage() throws Exception {
        // Three replies for three calls; only one CONNECT is queued, so the calls must reuse a
        // single tunnel connection.
        portalAt("{}", "{}", "{}");
        WebApiClientCallEndPoints api = new WebApiClient().retrofit().create(WebApiClientCallEndPoints.class);

        assertNotNull(api.getChildList("login-token").execute().body());
        assertNotNull(api.getEventsList("eventList", Constants.SCHOOLID, "9876543210", "2").execute().body());
        assertNotNull(api.getStudentResult("studentResult", "S17").execute().body());

        // Discards the CONNECT request.
        server.takeRequest();
        RecordedRequest children = server.takeRequest();
        assertEquals("GET /parents/child-list HTTP/1.1", children.getRequestLine());
        assertEquals("login-token", children.getHeader(Constants.XLOGINTOKEN));
        assertEquals("action=eventList&school_id=28&phone=9876543210&page=2", server.takeRequest().getBody().readUtf8());
        RecordedRequest result = server.takeRequest();
        assertEquals("application/x-www-form-urlencoded", result.getHeader("Content-Type"));
        assertEquals("action=studentResult&student_id=S17", result.getBody().readUtf8());
    }

    @Test
    public void directionsGoToTheGivenHost() throws Exception {
        // There is no portalAt here: the server speaks plain HTTP without a proxy, and url()
        // starts it.
        server.enqueue(new MockResponse().setBody("{\"routes\":[]}"));
        WebApiClientEndPoints api = new WebApiClient().retrofit(server.url("/").toString()).create(WebApiClientEndPoints.class);

        MapModel map = api.getDirection("12.9,77.5", "13.0,77.6", false, Constants.DRIVING).toBlocking().single();

        assertNotNull(map);
        // The commas in origin and destination become %2C, and the boolean sensor is sent as
        // false.
        assertEquals("/maps/api/directions/json?origin=12.9%2C77.5&destination=13.0%2C77.6&sensor=false&mode=driving",
                server.takeRequest().getPath());
    }
}
