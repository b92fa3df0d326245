package com.cubostecnologia.zigcliente;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;

/** What the payments jobs' tests share: the start, what its console printed, and the merchant's back end. */
public abstract class PaymentsJobs {
    static final String CHANNEL = "yuno_sdk_android";
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    Start start;

    @Before
    public void setUp() {
        start = new Start(new PrintStream(bytes, true));
    }

    @After
    public void tearDown() {
        start.payments.stop();
        start.messagingServer.stop();
    }

    /** A request of the merchant's back end to the payments stand-in; its answer. */
    String post(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(start.payments.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
