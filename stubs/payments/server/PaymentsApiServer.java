/*
 * Stand-in for the payments API that the SDK's Retrofit services call (the real one can't be had
 * here). A small HTTP server on 127.0.0.1 that keeps its own state: the merchant side creates
 * checkout and customer sessions (POST /v1/checkout/sessions, /v1/customers/sessions), and the SDK
 * paths answer from them: country data, session config and settings, payment methods, installment
 * plans of the session's amount, the banks of its country, 3-D Secure setups, one-time tokens made
 * from the card data sent, enrollments and their state, payments, the steps the merchant's
 * providers ask for next (codes, OTPs, its own provider pages standing for theirs) and the
 * event/log batches published. The system property com.valrenix.payments.baseUrl points
 * the SDK at it (see BaseUrl).
 */
package payments.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PaymentsApiServer {
    /** The system property that points the SDK's base URL at a server. */
    public static final String BASE_URL_PROPERTY = "com.valrenix.payments.baseUrl";

    private final HttpServer server;
    private final Map<String, JsonObject> checkoutSessions = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, JsonObject> customerSessions = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, JsonObject> tokens = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<JsonObject> published = Collections.synchronizedList(new ArrayList<>());
    private final List<String> apiKeys = Collections.synchronizedList(new ArrayList<>());

    public PaymentsApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The system property that points the SDK's Click to Pay page at a server (see ClickToPayWebView). */
    public static final String CLICK_TO_PAY_URL_PROPERTY = "com.valrenix.payments.c2pUrl";

    /** Starts a server and points the SDK at it (its API and the Click to Pay page it serves). */
    public static PaymentsApiServer startForSdk() throws IOException {
        PaymentsApiServer server = new PaymentsApiServer();
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(CLICK_TO_PAY_URL_PROPERTY, "http://127.0.0.1:" + server.server.getAddress().getPort() + "/click-to-pay");
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The event and log entries published so far, in order. */
    public List<JsonObject> published() {
        synchronized (published) {
            return new ArrayList<>(published);
        }
    }

    /** The public API keys the SDK's requests carried, in order. */
    public List<String> apiKeys() {
        synchronized (apiKeys) {
            return new ArrayList<>(apiKeys);
        }
    }

    public JsonObject token(String token) {
        return tokens.get(token);
    }

    public JsonObject checkoutSession(String id) {
        return checkoutSessions.get(id);
    }

    public JsonObject customerSession(String id) {
        return customerSessions.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String key = exchange.getRequestHeaders().getFirst("public-api-key");
            if (key != null) {
                apiKeys.add(key);
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            // JSON, or a form's fields (an HTML request's)
            JsonElement body = raw.length == 0 ? new JsonObject() : text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : form(text);
            Object answer = route(method, path, query, body);
            if (answer == null) {
                send(exchange, 404, error("NOT_FOUND", method + " " + path));
            } else if (answer instanceof Integer) {
                exchange.sendResponseHeaders((Integer) answer, -1);
            } else if (answer instanceof String) {
                sendPage(exchange, (String) answer);
            } else {
                send(exchange, 200, (JsonElement) answer);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error("BAD_REQUEST", String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private Object route(String method, String path, String query, JsonElement body) {
        Matcher m;
        // merchant side: sessions
        if (method.equals("POST") && path.equals("/v1/checkout/sessions")) {
            return createCheckoutSession(body.getAsJsonObject());
        }
        if (method.equals("POST") && path.equals("/v1/customers/sessions")) {
            return createCustomerSession(body.getAsJsonObject());
        }
        if ((m = match("/v1/customers/sessions/([^/]+)/payment-methods", path)) != null && method.equals("POST")) {
            return createEnrollment(m.group(1), body.getAsJsonObject());
        }
        // SDK side
        if (method.equals("GET") && path.equals("/v1/country-data")) {
            return countryData(param(query, "country"));
        }
        if ((m = match("/v1/sdk/checkout/sessions/([^/]+)/config", path)) != null && method.equals("GET")) {
            JsonObject session = session(m.group(1));
            JsonObject config = new JsonObject();
            config.add("fraud_screening", array(session, "fraud_screening"));
            config.add("payment", array(session, "providers"));
            config.add("three_d_secure", array(session, "three_d_secure"));
            return config;
        }
        if ((m = match("/v1/sdk/checkout/sessions/([^/]+)/settings", path)) != null && method.equals("GET")) {
            JsonObject settings = new JsonObject();
            JsonObject session = session(m.group(1));
            settings.add("sdk_settings", session.has("sdk_settings") ? session.get("sdk_settings") : new JsonObject());
            return settings;
        }
        if ((m = match("/v1/sdk/checkout/sessions/([^/]+)/payment-methods", path)) != null && method.equals("GET")) {
            JsonObject answer = new JsonObject();
            answer.add("payment_methods", array(session(m.group(1)), "payment_methods"));
            return answer;
        }
        if ((m = match("/v1/checkout/sessions/([^/]+)/type/([^/]+)/payment-methods", path)) != null && method.equals("GET")) {
            // the session's method of that type (the vaulted one when a vaulted token is asked for)
            String vaulted = param(query, "vaulted_token");
            for (JsonElement offered : array(session(m.group(1)), "payment_methods")) {
                JsonObject item = offered.getAsJsonObject();
                if (string(item, "type").equals(m.group(2)) && (vaulted == null || string(item, "vaulted_token").equals(vaulted))) {
                    return item;
                }
            }
            return null;
        }
        if ((m = match("/v1/sdk-dynamic/sessions/([^/]+)/type/([^/]+)/payment-methods", path)) != null && method.equals("GET")) {
            return dynamicForm(m.group(1), m.group(2));
        }
        if (method.equals("GET") && path.equals("/click-to-pay")) {
            return clickToPayPage();
        }
        if (method.equals("GET") && path.equals("/v1/card-iins")) {
            // what the card's first digits tell: its brand (this server knows no issuers)
            String brand = brand(param(query, "iin").replaceAll("\\D", ""));
            JsonObject iin = new JsonObject();
            iin.addProperty("scheme", brand);
            iin.addProperty("brand", brand);
            iin.addProperty("type", "CREDIT");
            iin.addProperty("issuer_name", "");
            iin.addProperty("issuer_code", "");
            iin.addProperty("country_code", "");
            return iin;
        }
        if (method.equals("GET") && path.equals("/v1/sdk/installment")) {
            return installments(param(query, "checkout_session"), param(query, "card_type"));
        }
        if (method.equals("GET") && path.equals("/v1/sdk/issuers")) {
            return issuers(param(query, "checkout_session"));
        }
        if ((m = match("/v1/sdk/checkout/sessions/([^/]+)/three-d-secure/setups", path)) != null && method.equals("POST")) {
            JsonObject session = session(m.group(1));
            JsonObject setup = new JsonObject();
            setup.addProperty("three_d_secure_setup_id", UUID.randomUUID().toString());
            setup.addProperty("provider_id", session.has("three_d_secure_provider") ? session.get("three_d_secure_provider").getAsString() : null);
            session.add("three_d_secure_setup", setup);
            return setup;
        }
        if ((m = match("/v1/checkout/sessions/([^/]+)/token", path)) != null && method.equals("POST")) {
            return createToken(m.group(1), body.getAsJsonObject());
        }
        if ((m = match("/v1/sdk/checkout/sessions/([^/]+)/payment", path)) != null && method.equals("POST")) {
            return createPayment(m.group(1), body.getAsJsonObject());
        }
        if ((m = match("/v1/sdk/payment/([^/]+)/init-payment", path)) != null && method.equals("POST")) {
            // the SDK tells that the payment's action is under way
            JsonObject payment = payment(m.group(1));
            payment.addProperty("action_started", true);
            return 204;
        }
        if ((m = match("/v1/three-d-secure/challenges/([^/]+)", path)) != null && method.equals("GET")) {
            return completeChallenge(m.group(1));
        }
        if ((m = match("/v1/checkout/sessions/([^/]+)/payment", path)) != null && method.equals("GET")) {
            JsonObject session = session(m.group(1));
            return session.has("payment") ? session.get("payment") : null;
        }
        if (method.equals("POST") && path.equals("/v1/sdk/event-log/publish")) {
            for (JsonElement entry : body.getAsJsonObject().getAsJsonArray("batch")) {
                published.add(entry.getAsJsonObject());
            }
            return 204;
        }
        if ((m = match("/v1/sdk/checkout/customers/sessions/([^/]+)/payment-methods", path)) != null && method.equals("GET")) {
            JsonObject answer = new JsonObject();
            answer.add("payment_methods", array(customer(m.group(1)), "enrollment_methods"));
            return answer;
        }
        if ((m = match("/v1/sdk/customers/sessions/([^/]+)/payment-methods/enroll", path)) != null && method.equals("POST")) {
            return enroll(m.group(1), body.getAsJsonObject());
        }
        if ((m = match("/v1/sdk/customer/sessions/([^/]+)/payment-methods", path)) != null && method.equals("GET")) {
            JsonObject customer = customer(m.group(1));
            return customer.has("enrollment") ? customer.get("enrollment") : null;
        }
        if ((m = match("/v1/sdk/customer/sessions/([^/]+)/payment-methods/init-enrollment", path)) != null && method.equals("POST")) {
            customer(m.group(1));
            return 204;
        }
        return providerSteps(method, path, query, body);
    }

    /** body: country, amount {currency, value}, payment_methods [...] (the merchant's choice). */
    private JsonObject createCheckoutSession(JsonObject body) {
        String id = UUID.randomUUID().toString();
        JsonObject session = body.deepCopy();
        session.addProperty("checkout_session", id);
        checkoutSessions.put(id, session);
        JsonObject answer = new JsonObject();
        answer.addProperty("checkout_session", id);
        return answer;
    }

    /** body: country, enrollment_methods [...]. */
    private JsonObject createCustomerSession(JsonObject body) {
        String id = UUID.randomUUID().toString();
        JsonObject session = body.deepCopy();
        session.addProperty("customer_session", id);
        customerSessions.put(id, session);
        JsonObject answer = new JsonObject();
        answer.addProperty("customer_session", id);
        return answer;
    }

    private JsonObject createToken(String sessionId, JsonObject body) {
        JsonObject session = session(sessionId);
        JsonObject method = body.getAsJsonObject("payment_method");
        String type = method.get("type").getAsString();
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("type", type);
        token.addProperty("country", session.has("country") ? session.get("country").getAsString() : null);
        if (method.has("vaulted_token") && !method.get("vaulted_token").isJsonNull()) {
            token.add("vaulted_token", method.get("vaulted_token"));
        }
        token.add("vault_on_success", method.has("vault_on_success") ? method.get("vault_on_success") : null);
        if (method.has("card") && method.get("card").isJsonObject()) {
            JsonObject card = method.getAsJsonObject("card");
            token.add("card_data", token.has("vaulted_token") && string(card, "number").isEmpty()
                ? vaultedCardData(session, string(token, "vaulted_token"), card) : cardData(card));
        }
        if (method.has("customer")) {
            token.add("customer", method.get("customer"));
        }
        if (method.has("installment")) {
            token.add("installment", method.get("installment"));
        }
        if (method.has("issuer_id")) {
            token.add("issuer_id", method.get("issuer_id"));
        }
        tokens.put(token.get("token").getAsString(), token);
        return token;
    }

    /**
     * The installment plans of the session's amount: 1, 3, 6 and 12 installments without interest,
     * each of them at least INSTALLMENT_MINIMUM; none for a debit card or a session without an amount.
     */
    private JsonObject installments(String sessionId, String cardType) {
        JsonObject session = session(sessionId);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "plan-" + sessionId);
        JsonArray plans = new JsonArray();
        JsonObject amount = session.has("amount") ? session.getAsJsonObject("amount") : null;
        if (amount != null && !"DEBIT".equals(cardType)) {
            java.math.BigDecimal total = amount.get("value").getAsBigDecimal();
            for (int count : new int[]{1, 3, 6, 12}) {
                java.math.BigDecimal each = total.divide(java.math.BigDecimal.valueOf(count), 2, java.math.RoundingMode.HALF_UP);
                if (count > 1 && each.compareTo(INSTALLMENT_MINIMUM) < 0) {
                    break;
                }
                JsonObject plan = new JsonObject();
                plan.addProperty("id", sessionId + "-" + count);
                plan.addProperty("installment", String.valueOf(count));
                plan.addProperty("rate", "0");
                JsonObject value = new JsonObject();
                value.addProperty("currency", string(amount, "currency"));
                value.addProperty("value", each.toPlainString());
                value.addProperty("total_value", total.toPlainString());
                plan.add("amount", value);
                plans.add(plan);
            }
        }
        answer.add("installments", plans);
        return answer;
    }

    private static final java.math.BigDecimal INSTALLMENT_MINIMUM = java.math.BigDecimal.valueOf(10);

    /** The banks (issuers) of the session's country. */
    private JsonObject issuers(String sessionId) {
        String country = string(session(sessionId), "country");
        JsonArray issuers = new JsonArray();
        for (String[] b : BANKS) {
            if (b[0].equals(country)) {
                JsonObject bank = new JsonObject();
                bank.addProperty("id", b[1]);
                bank.addProperty("name", b[2]);
                issuers.add(bank);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("issuers", issuers);
        return answer;
    }

    /** The card as the token reports it: never the full number or the security code. */
    private static JsonObject cardData(JsonObject card) {
        String number = string(card, "number").replaceAll("\\D", "");
        if (number.length() < 12) {
            throw new IllegalArgumentException("card number too short");
        }
        JsonObject data = new JsonObject();
        data.addProperty("holder_name", string(card, "holder_name"));
        data.addProperty("iin", number.substring(0, 6));
        data.addProperty("lfd", number.substring(number.length() - 4));
        data.addProperty("number_length", number.length());
        data.addProperty("security_code_length", string(card, "security_code").length());
        data.addProperty("brand", brand(number));
        data.addProperty("type", card.has("type") && !card.get("type").isJsonNull() ? card.get("type").getAsString() : "CREDIT");
        return data;
    }

    /** An enrolled card of the session (its method with that vaulted token), with the security code sent for it. */
    private static JsonObject vaultedCardData(JsonObject session, String vaultedToken, JsonObject sent) {
        for (JsonElement offered : array(session, "payment_methods")) {
            JsonObject item = offered.getAsJsonObject();
            if (string(item, "vaulted_token").equals(vaultedToken) && item.has("additional_data")
                && item.getAsJsonObject("additional_data").has("card")) {
                JsonObject data = item.getAsJsonObject("additional_data").getAsJsonObject("card").deepCopy();
                data.addProperty("security_code_length", string(sent, "security_code").length());
                return data;
            }
        }
        throw new IllegalArgumentException("unknown vaulted token " + vaultedToken);
    }

    private static String brand(String number) {
        if (number.startsWith("4")) {
            return "VISA";
        }
        if (number.matches("^(5[1-5]|2[2-7]).*")) {
            return "MASTERCARD";
        }
        if (number.matches("^3[47].*")) {
            return "AMERICAN_EXPRESS";
        }
        return "UNKNOWN";
    }

    /** A card with this number is one whose issuer asks for a 3-D Secure challenge. */
    public static final String CHALLENGE_CARD = "4000000000003220";

    /**
     * body: {"token": one-time token} (as the SDK sends it; payment_method.token is taken too). A
     * token this server made pays; a card flagged for 3-D Secure first waits on its challenge,
     * whose page (init_url) completes it when fetched. Anything else is rejected.
     */
    private JsonObject createPayment(String sessionId, JsonObject body) {
        JsonObject session = session(sessionId);
        JsonObject method = body.has("payment_method") ? body.getAsJsonObject("payment_method") : body;
        JsonObject token = method.has("token") ? tokens.get(method.get("token").getAsString()) : null;
        JsonObject card = token != null && token.has("card_data") ? token.getAsJsonObject("card_data") : null;
        boolean challenge = card != null && CHALLENGE_CARD.startsWith(string(card, "iin")) && CHALLENGE_CARD.endsWith(string(card, "lfd"));
        String id = UUID.randomUUID().toString();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", UUID.randomUUID().toString());
        transaction.addProperty("category", token != null ? string(token, "type") : "");
        transaction.addProperty("payment_method_type", token != null ? string(token, "type") : string(method, "type"));
        transaction.addProperty("created_at", now());
        transaction.addProperty("updated_at", now());
        transaction.add("amount", session.has("amount") ? session.get("amount") : new JsonObject());
        JsonObject provider = new JsonObject();
        provider.addProperty("type", challenge && session.has("three_d_secure_provider") ? string(session, "three_d_secure_provider") : "STAND_IN");
        provider.addProperty("action", challenge ? "THREE_D_SECURE_REDIRECT_URL" : "NONE");
        if (challenge) {
            JsonObject redirect = new JsonObject();
            redirect.addProperty("init_url", baseUrl() + "three-d-secure/challenges/" + id);
            redirect.addProperty("access_token", UUID.randomUUID().toString());
            provider.add("three_d_secure_redirect", redirect);
        }
        transaction.add("provider", provider);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", id);
        payment.addProperty("checkout_session", sessionId);
        payment.addProperty("status", token == null ? "REJECTED" : challenge ? "PENDING" : "SUCCEEDED");
        payment.addProperty("sub_status", challenge ? "WAITING_ADDITIONAL_STEP" : "");
        transaction.addProperty("status", payment.get("status").getAsString());
        payment.add("transactions", transaction);
        providerStep(session, payment);
        session.add("payment", payment);
        return payment;
    }

    /** The challenge page: fetching it completes the challenge, and the payment pays. */
    private JsonObject completeChallenge(String paymentId) {
        JsonObject payment = payment(paymentId);
        if (string(payment, "sub_status").equals("WAITING_ADDITIONAL_STEP")) {
            payment.addProperty("status", "SUCCEEDED");
            payment.addProperty("sub_status", "");
            JsonObject transaction = payment.getAsJsonObject("transactions");
            transaction.addProperty("status", "SUCCEEDED");
            transaction.getAsJsonObject("provider").addProperty("action", "NONE");
        }
        return payment;
    }

    private JsonObject payment(String id) {
        synchronized (checkoutSessions) {
            for (JsonObject session : checkoutSessions.values()) {
                if (session.has("payment") && string(session.getAsJsonObject("payment"), "id").equals(id)) {
                    return session.getAsJsonObject("payment");
                }
            }
        }
        throw new IllegalArgumentException("unknown payment " + id);
    }

    /**
     * The merchant starts an enrollment of a payment method type for the customer (body:
     * payment_method_type, required_fields of its form, provider: the step it asks for next).
     */
    private JsonObject createEnrollment(String customerSessionId, JsonObject body) {
        JsonObject enrollment = new JsonObject();
        enrollment.addProperty("code", UUID.randomUUID().toString());
        enrollment.addProperty("customer_session", customerSessionId);
        enrollment.addProperty("type", string(body, "payment_method_type"));
        enrollment.addProperty("status", "READY_TO_ENROLL");
        JsonObject provider = new JsonObject();
        provider.addProperty("action", "FORM"); // the SDK collects the data in its form
        enrollment.add("provider", provider);
        if (body.has("required_fields")) {
            enrollment.add("required_fields", body.get("required_fields"));
        }
        customer(customerSessionId).add("enrollment", enrollment);
        // what the method's provider asks for once the form is sent (as for a checkout session's method)
        customer(customerSessionId).add("provider", body.has("provider") ? body.get("provider") : new JsonObject());
        return enrollment;
    }

    private JsonObject enroll(String customerSessionId, JsonObject body) {
        JsonObject customer = customer(customerSessionId);
        if (!(body.has("card") && body.get("card").isJsonObject()) && customer.has("enrollment")) {
            return enrollWithoutCard(customer, body);
        }
        JsonObject enrollment = new JsonObject();
        // the enrollment the merchant started keeps its code
        JsonObject started = customer.has("enrollment") ? customer.getAsJsonObject("enrollment") : null;
        enrollment.addProperty("code", started != null ? string(started, "code") : UUID.randomUUID().toString());
        enrollment.addProperty("customer_session", customerSessionId);
        JsonObject card = body.has("card") && body.get("card").isJsonObject() ? body.getAsJsonObject("card") : null;
        enrollment.addProperty("type", card != null ? "CARD" : string(body, "type"));
        enrollment.addProperty("category", card != null ? "CARD" : null);
        // a card whose number and expiry are in order is enrolled; anything else is declined
        boolean valid = card != null && luhn(string(card, "number").replaceAll("\\D", ""))
            && card.has("expiration_month") && card.has("expiration_year");
        enrollment.addProperty("status", valid ? "ENROLLED" : "DECLINED");
        if (valid) {
            enrollment.add("card_data", cardData(card));
        }
        JsonObject provider = new JsonObject();
        provider.addProperty("action", "NONE");
        enrollment.add("provider", provider);
        if (body.has("customer_payer")) {
            enrollment.add("customer_payer", body.get("customer_payer"));
        }
        customer.add("enrollment", enrollment);
        return enrollment;
    }

    /** The OTP sent for each payment or enrollment waiting on one, by its checkout or customer session (not in what the SDK reads). */
    private final Map<String, String> otps = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * The paths of the providers' next steps: the SDK's (a payment's OTP, expiry; an enrollment's
     * cancel, expiry, OTP resend), this server's own provider pages with the payer's answer, and
     * the text message with the OTP that the provider sends the payer.
     */
    private Object providerSteps(String method, String path, String query, JsonElement body) {
        Matcher m;
        if ((m = match("/v1/checkout/sessions/([^/]+)/payment/expire", path)) != null && method.equals("POST")) {
            JsonObject payment = session(m.group(1)).getAsJsonObject("payment");
            if (payment != null && string(payment, "sub_status").equals("WAITING_ADDITIONAL_STEP")) {
                settle(payment, "EXPIRED");
                payment.addProperty("abandoned_reason", param(query, "abandoned_reason"));
            }
            return payment == null ? null : 204;
        }
        if ((m = match("/v1/sdk/checkout/sessions/([^/]+)/payment/complete", path)) != null && method.equals("POST")) {
            return completeWithOtp(m.group(1), body.getAsJsonObject());
        }
        if ((m = match("/v1/provider/payments/([^/]+)", path)) != null) {
            // the redirect's page (GET), or the HTML request's (POST, its MD naming the payment)
            JsonObject payment = payment(m.group(1));
            if (method.equals("POST") && !string(body.getAsJsonObject(), "MD").equals(m.group(1))) {
                throw new IllegalArgumentException("MD names another payment");
            }
            JsonObject transaction = payment.getAsJsonObject("transactions");
            JsonObject amount = transaction.getAsJsonObject("amount");
            return providerPage(string(transaction.getAsJsonObject("provider"), "type"), "Pay " + string(amount, "currency") + " "
                + string(amount, "value"), baseUrl() + "provider/payments/" + m.group(1) + "/return");
        }
        if ((m = match("/v1/provider/payments/([^/]+)/return", path)) != null && method.equals("GET")) {
            JsonObject payment = payment(m.group(1));
            boolean authorized = "authorized".equals(param(query, "result"));
            if (string(payment, "sub_status").equals("WAITING_ADDITIONAL_STEP")) {
                settle(payment, authorized ? "SUCCEEDED" : "REJECTED");
            }
            return "<html><body><p>" + (authorized ? "Authorized" : "Declined") + ". Back to the app.</p></body></html>";
        }
        if (method.equals("GET") && path.equals("/v1/provider/otp")) {
            String otp = otps.get(param(query, "checkout_session") != null ? param(query, "checkout_session") : param(query, "customer_session"));
            return otp == null ? null : json("otp", otp);
        }
        if ((m = match("/v1/sdk/customers/sessions/([^/]+)/enroll/cancel", path)) != null && method.equals("PATCH")) {
            return endEnrollment(m.group(1), "CANCELED");
        }
        if ((m = match("/v1/sdk/customers/sessions/([^/]+)/enroll/expire", path)) != null && method.equals("POST")) {
            return endEnrollment(m.group(1), "EXPIRED");
        }
        if ((m = match("/v1/sdk/customers/sessions/([^/]+)/payment-methods/enroll/otp/resend", path)) != null && method.equals("POST")) {
            // a new code is sent; the one before no longer enrolls
            if (otps.replace(m.group(1), newOtp()) == null) {
                throw new IllegalArgumentException("no OTP awaited");
            }
            return 204;
        }
        if ((m = match("/v1/provider/enrollments/([^/]+)", path)) != null && method.equals("GET")) {
            JsonObject customer = customer(m.group(1));
            return providerPage(string(customer.getAsJsonObject("provider"), "type"), "Enroll " + string(customer.getAsJsonObject("enrollment"), "type"),
                baseUrl() + "provider/enrollments/" + m.group(1) + "/return");
        }
        if ((m = match("/v1/provider/enrollments/([^/]+)/return", path)) != null && method.equals("GET")) {
            JsonObject enrollment = customer(m.group(1)).getAsJsonObject("enrollment");
            boolean authorized = "authorized".equals(param(query, "result"));
            if (string(enrollment, "status").equals("PENDING")) {
                settleEnrollment(enrollment, authorized ? "ENROLLED" : "DECLINED");
            }
            return "<html><body><p>" + (authorized ? "Authorized" : "Declined") + ". Back to the app.</p></body></html>";
        }
        return null;
    }

    /**
     * What the session's payment method says its provider asks for next ("provider": {"type",
     * "action", "expiration_time" in seconds, "screen_info", "merchant_id"} on the method, as the
     * merchant set its providers up; none, or NONE, pays at once). A payment this server would pay
     * waits on that step instead, with the step's data made from the payment: its code or a QR of
     * it, an info screen, an OTP sent to the payer, this server's provider page (a redirect, an
     * HTML request, HTML to render) or a wallet SDK's request.
     */
    private void providerStep(JsonObject session, JsonObject payment) {
        JsonObject transaction = payment.getAsJsonObject("transactions");
        JsonObject offered = new JsonObject();
        for (JsonElement item : array(session, "payment_methods")) {
            if (string(item.getAsJsonObject(), "type").equals(string(transaction, "payment_method_type"))) {
                offered = item.getAsJsonObject();
            }
        }
        JsonObject setup = offered.has("provider") ? offered.getAsJsonObject("provider") : new JsonObject();
        String action = string(setup, "action");
        if (!string(payment, "status").equals("SUCCEEDED") || action.isEmpty() || action.equals("NONE")) {
            return;
        }
        String id = string(payment, "id");
        int seconds = setup.has("expiration_time") ? setup.get("expiration_time").getAsInt() : 3600;
        String code = new java.math.BigInteger(id.replace("-", ""), 16).toString().substring(0, 12);
        String page = baseUrl() + "provider/payments/" + id;
        JsonObject provider = json("type", string(setup, "type"), "action", action);
        switch (action) {
            case "PAYMENT_CODE":
                provider.add("payment_code", json("code", code, "reference", id.substring(0, 8).toUpperCase(), "expiration_time", seconds));
                break;
            case "IMAGE":
                provider.add("image", json("type", "GENERATE_QR", "value", string(setup, "type") + ":" + code, "reference", code, "expiration_time", seconds));
                break;
            case "INFO":
                provider.add("info", json("screen_info", string(setup, "screen_info")));
                break;
            case "OTP":
                otps.put(string(session, "checkout_session"), newOtp());
                provider.add("otp", otp(seconds));
                break;
            case "REDIRECT_URL":
                provider.add("redirect", json("init_url", page, "success_url", page + "/return?result=authorized", "error_url", page + "/return?result=declined"));
                break;
            case "REQUEST_HTML":
                provider.add("request_html", json("method", "POST", "url", page, "headers", json("Content-Type", "application/x-www-form-urlencoded"),
                    "body", json("MD", id, "PaReq", code)));
                provider.add("redirect", json("init_url", page, "success_url", page + "/return?result=authorized", "error_url", page + "/return?result=declined"));
                break;
            case "RENDER_HTML":
                JsonObject amount = transaction.getAsJsonObject("amount");
                provider.add("render_html", json("content", providerPage(string(setup, "type"), "Pay " + string(amount, "currency") + " " + string(amount, "value"),
                    page + "/return"), "redirect_url", page + "/return"));
                break;
            case "SDK_PROVIDER":
                provider.add("sdk_provider", json("gateway", string(setup, "type"), "merchant_id", string(setup, "merchant_id"), "amount", transaction.get("amount"),
                    "protocol_version", "ECv2", "payment_methods", List.of("CARD"), "supported_networks", List.of("VISA", "MASTERCARD"),
                    "payment_method_type", string(offered, "type"), "provider_id", string(offered, "type")));
                break;
            default:
                throw new IllegalArgumentException("unknown provider action " + action);
        }
        transaction.addProperty("category", string(offered, "category"));
        transaction.add("provider", provider);
        payment.addProperty("payment_method_name", string(offered, "name"));
        payment.addProperty("payment_method_icon", string(offered, "icon"));
        payment.addProperty("status", "PENDING");
        payment.addProperty("sub_status", "WAITING_ADDITIONAL_STEP");
        transaction.addProperty("status", "PENDING");
    }

    /**
     * The payer's OTP (body: otp) for the session's payment waiting on one: the code sent pays it;
     * a wrong one uses up an attempt, and with none left the provider ends the payment in ERROR.
     */
    private int completeWithOtp(String sessionId, JsonObject body) {
        JsonObject payment = session(sessionId).getAsJsonObject("payment");
        JsonObject provider = payment == null ? new JsonObject() : payment.getAsJsonObject("transactions").getAsJsonObject("provider");
        if (!string(provider, "action").equals("OTP") || !string(payment, "sub_status").equals("WAITING_ADDITIONAL_STEP")) {
            throw new IllegalArgumentException("no OTP awaited");
        }
        if (string(body, "otp").equals(otps.get(sessionId))) {
            otps.remove(sessionId);
            settle(payment, "SUCCEEDED");
        } else {
            JsonObject retries = provider.getAsJsonObject("otp").getAsJsonObject("retries");
            retries.addProperty("number", retries.get("number").getAsInt() - 1);
            if (retries.get("number").getAsInt() <= 0) {
                otps.remove(sessionId);
                settle(payment, "ERROR");
            }
        }
        return 204;
    }

    /** A payment's end: its state, with nothing more asked of the payer. */
    private static void settle(JsonObject payment, String status) {
        payment.addProperty("status", status);
        payment.addProperty("sub_status", "");
        JsonObject transaction = payment.getAsJsonObject("transactions");
        transaction.addProperty("status", status);
        transaction.getAsJsonObject("provider").addProperty("action", "NONE");
    }

    /**
     * A card-less enrollment: first the customer form's payer, which must carry what the method's
     * required fields ask for; then the step the method's provider asks for (the customer session's
     * "provider", from the merchant's enrollment request: OTP, or REDIRECT_URL to this server's
     * page), else it enrolls. The OTP typed in comes as wallet_token, where the SDK puts it.
     */
    private JsonObject enrollWithoutCard(JsonObject customer, JsonObject body) {
        String id = string(customer, "customer_session");
        JsonObject enrollment = customer.getAsJsonObject("enrollment");
        if (string(enrollment.getAsJsonObject("provider"), "action").equals("OTP") && string(enrollment, "status").equals("PENDING")) {
            JsonObject retries = enrollment.getAsJsonObject("require_action").getAsJsonObject("otp").getAsJsonObject("retries");
            if (string(body, "wallet_token").equals(otps.get(id))) {
                settleEnrollment(enrollment, "ENROLLED");
            } else if (retries.get("number").getAsInt() > 1) {
                retries.addProperty("number", retries.get("number").getAsInt() - 1);
                enrollment.addProperty("sub_status", "INVALID_OTP");
            } else {
                settleEnrollment(enrollment, "DECLINED");
            }
            return enrollment;
        }
        JsonObject payer = body.has("customer_payer") && body.get("customer_payer").isJsonObject() ? body.getAsJsonObject("customer_payer") : new JsonObject();
        JsonObject required = enrollment.has("required_fields") ? enrollment.getAsJsonObject("required_fields") : new JsonObject();
        boolean complete = true;
        for (String field : new String[] {"document", "phone", "email", "first_name", "last_name"}) {
            JsonElement value = payer.get(field);
            boolean given = value != null && !value.isJsonNull() && !(value.isJsonObject()
                ? string(value.getAsJsonObject(), field.equals("document") ? "document_number" : "number") : value.getAsString()).isEmpty();
            complete &= given || !(required.has(field) && required.get(field).getAsBoolean());
        }
        enrollment.add("customer_payer", payer);
        JsonObject setup = customer.has("provider") ? customer.getAsJsonObject("provider") : new JsonObject();
        String action = string(setup, "action");
        if (!complete || !(action.equals("OTP") || action.equals("REDIRECT_URL"))) {
            settleEnrollment(enrollment, complete ? "ENROLLED" : "DECLINED");
            return enrollment;
        }
        int seconds = setup.has("expiration_time") ? setup.get("expiration_time").getAsInt() : 300;
        String page = baseUrl() + "provider/enrollments/" + id;
        JsonObject redirect = json("init_url", page, "success_url", page + "/return?result=authorized", "error_url", page + "/return?result=declined");
        if (action.equals("OTP")) {
            otps.put(id, newOtp());
        }
        enrollment.addProperty("status", "PENDING");
        enrollment.addProperty("sub_status", "WAITING_ADDITIONAL_STEP");
        enrollment.addProperty("created_at", now());
        enrollment.add("provider", json("action", action));
        enrollment.add("require_action", action.equals("OTP") ? json("action", action, "otp", otp(seconds)) : json("action", action, "redirect", redirect));
        return enrollment;
    }

    private JsonObject endEnrollment(String customerSessionId, String status) {
        JsonObject enrollment = customer(customerSessionId).getAsJsonObject("enrollment");
        if (string(enrollment, "status").equals("PENDING") || string(enrollment, "status").equals("READY_TO_ENROLL")) {
            settleEnrollment(enrollment, status);
        }
        return enrollment;
    }

    private void settleEnrollment(JsonObject enrollment, String status) {
        otps.remove(string(enrollment, "customer_session"));
        enrollment.addProperty("status", status);
        enrollment.addProperty("sub_status", "");
        enrollment.add("provider", json("action", "NONE"));
        enrollment.remove("require_action");
    }

    /** An OTP step: 6 digits, valid for that many seconds (given in ms), 3 attempts, 2 resends after 30 s. */
    private static JsonObject otp(int seconds) {
        return json("length", 6, "expiration_time", seconds * 1000, "retries", json("accepts", true, "number", 3),
            "resend", json("timer", 30000, "number", 2));
    }

    private static String newOtp() {
        return String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000));
    }

    /** This server's page at a provider: what is to be paid or enrolled, and the payer's two answers, which go to the return address. */
    private static String providerPage(String provider, String what, String returnUrl) {
        return "<html><body><h1>" + provider + "</h1><p>" + what + "</p><a href=\"" + returnUrl + "?result=authorized\">Authorize</a> <a href=\""
            + returnUrl + "?result=declined\">Decline</a></body></html>";
    }

    /** The time as the SDK reads it (UTC, milliseconds). */
    private static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now());
    }

    private static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : new Gson().toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /** A form-encoded body as an object of its fields. */
    private static JsonObject form(String body) {
        JsonObject fields = new JsonObject();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.addProperty(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length == 2 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static boolean luhn(String number) {
        if (number.length() < 12) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Country data: the countries this server knows with their phone rules, and their documents. */
    private JsonObject countryData(String country) {
        JsonObject answer = new JsonObject();
        JsonArray countries = new JsonArray();
        for (String code : COUNTRIES.keySet()) {
            String[] c = COUNTRIES.get(code);
            JsonObject item = new JsonObject();
            item.addProperty("country_name", c[0]);
            item.addProperty("country_code", code);
            JsonObject prefix = new JsonObject();
            prefix.addProperty("prefix", c[1]);
            prefix.addProperty("regex", c[2]);
            item.add("prefix_phone", prefix);
            countries.add(item);
        }
        answer.add("countries", countries);
        JsonArray documents = new JsonArray();
        for (String[] d : DOCUMENTS) {
            if (country == null || d[0].equals(country)) {
                JsonObject item = new JsonObject();
                item.addProperty("country", d[0]);
                item.addProperty("code", d[1]);
                item.addProperty("description", d[2]);
                item.addProperty("regex", d[3]);
                documents.add(item);
            }
        }
        answer.add("document_types", documents);
        JsonObject links = new JsonObject();
        links.addProperty("payment_terms_and_conditions", baseUrl() + "terms");
        links.addProperty("payment_privacy", baseUrl() + "privacy");
        links.addProperty("payment_data_privacy_policy", baseUrl() + "data-privacy");
        answer.add("link", links);
        answer.addProperty("time_to_refresh", 1000.0);
        answer.add("payment_methods", new JsonObject());
        return answer;
    }

    // The countries and identity documents the server knows: name, phone prefix (its digits: the SDK adds the "+") and the
    // regex of prefix and number together (as the SDK checks them).
    private static final Map<String, String[]> COUNTRIES = new LinkedHashMap<>();
    private static final List<String[]> DOCUMENTS = new ArrayList<>();
    // The banks it knows: country, issuer id, name.
    private static final List<String[]> BANKS = new ArrayList<>();

    static {
        COUNTRIES.put("BR", new String[]{"Brasil", "55", "^55\\d{10,11}$"});
        COUNTRIES.put("CO", new String[]{"Colombia", "57", "^57\\d{10}$"});
        COUNTRIES.put("US", new String[]{"United States", "1", "^1\\d{10}$"});
        DOCUMENTS.add(new String[]{"BR", "CPF", "CPF", "^\\d{11}$"});
        DOCUMENTS.add(new String[]{"CO", "CC", "Cédula de ciudadanía", "^\\d{6,10}$"});
        BANKS.add(new String[]{"CO", "1007", "Bancolombia"});
        BANKS.add(new String[]{"CO", "1051", "Davivienda"});
        BANKS.add(new String[]{"CO", "1001", "Banco de Bogotá"});
    }

    private JsonObject session(String id) {
        JsonObject session = checkoutSessions.get(id);
        if (session == null) {
            throw new IllegalArgumentException("unknown checkout session " + id);
        }
        return session;
    }

    private JsonObject customer(String id) {
        JsonObject session = customerSessions.get(id);
        if (session == null) {
            throw new IllegalArgumentException("unknown customer session " + id);
        }
        return session;
    }

    /**
     * The SDK's server-driven form of a method the session offers (its ScreenDTO, built from the
     * method): the method's name as title; a field for each datum it asks for (a card's number,
     * expiry, security code and holder; the payer's names, email and document when its
     * required_fields name them), each writing the state key that the SDK's form screens read and
     * named by it (focusable_id); and a pay button, whose SUBMIT_FORM action checks the fields and
     * sets click_submit.
     */
    private JsonObject dynamicForm(String sessionId, String type) {
        JsonObject session = session(sessionId);
        JsonObject offered = null;
        for (JsonElement item : array(session, "payment_methods")) {
            if (string(item.getAsJsonObject(), "type").equals(type)) {
                offered = item.getAsJsonObject();
            }
        }
        if (offered == null) {
            return null;
        }
        JsonObject required = offered.has("required_fields") ? offered.getAsJsonObject("required_fields") : new JsonObject();
        JsonArray fields = new JsonArray();
        JsonArray conditions = new JsonArray();
        JsonObject state = new JsonObject();
        state.addProperty("click_submit", false);
        if (type.equals("CARD")) {
            JsonObject number = field("card_number_edit_text", "number", "Card number", "number_pad");
            number.getAsJsonObject("attributes").addProperty("card_iin_key", "${data.card_iin}");
            number.getAsJsonObject("events").addProperty("regex", "${security_code_regex}");
            fields.add(number);
            conditions.add(condition("no_empty", "number", null));
            conditions.add(condition("luhn_validator", "number", null));
            JsonObject expiry = field("card_expiration_date_edit_text", "expiration_date", "MM/YY", "number_pad");
            expiry.getAsJsonObject("events").addProperty("change_month", "${expiration_month}");
            expiry.getAsJsonObject("events").addProperty("change_year", "${expiration_year}");
            fields.add(expiry);
            JsonObject expiryCheck = condition("expiration_date", "expiration_date", null);
            expiryCheck.getAsJsonObject("settings").addProperty("variable_month", "${expiration_month}");
            expiryCheck.getAsJsonObject("settings").addProperty("variable_year", "${expiration_year}");
            conditions.add(expiryCheck);
            JsonObject code = field("card_security_code_edit_text", "security_code", "Security code", "number_pad");
            code.getAsJsonObject("attributes").addProperty("visibility", "${show_security_code}");
            state.addProperty("show_security_code", true);
            fields.add(code);
            conditions.add(condition("no_empty", "security_code", null));
            conditions.add(condition("regular_expressions", "security_code", "${security_code_regex}"));
            fields.add(field("edit_text", "holder_name", "Name on the card", null));
            conditions.add(condition("no_empty", "holder_name", null));
        }
        for (String[] datum : new String[][] {{"first_name", "First name"}, {"last_name", "Last name"}, {"email", "Email"}}) {
            if (required.has(datum[0]) && required.get(datum[0]).getAsBoolean()) {
                fields.add(field("edit_text", datum[0], datum[1], datum[0].equals("email") ? "email_address" : null));
                conditions.add(condition("regular_expressions", datum[0], datum[0].equals("email") ? "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$" : "^(?!\\s*$).+"));
            }
        }
        if (required.has("document") && required.get("document").getAsBoolean()) {
            // the document types of the session's country, each with its number's pattern
            JsonArray options = new JsonArray();
            for (String[] d : DOCUMENTS) {
                if (d[0].equals(string(session, "country"))) {
                    JsonObject option = new JsonObject();
                    option.addProperty("key", d[1]);
                    option.addProperty("description", d[2]);
                    option.add("metadata", new JsonObject());
                    option.getAsJsonObject("metadata").addProperty("regex", d[3]);
                    options.add(option);
                }
            }
            JsonObject documentType = view("dropdown", "field");
            documentType.getAsJsonObject("attributes").addProperty("placeholder", "Document type");
            documentType.getAsJsonObject("attributes").addProperty("label_style_ref", "label");
            documentType.getAsJsonObject("attributes").addProperty("error_message_style_ref", "label");
            documentType.getAsJsonObject("attributes").addProperty("focusable_id", "selected_document_type");
            documentType.getAsJsonObject("attributes").add("options", options);
            documentType.add("events", new JsonObject());
            documentType.getAsJsonObject("events").addProperty("selected", "${selected_document_type}");
            fields.add(documentType);
            conditions.add(condition("no_empty", "selected_document_type", null));
            fields.add(field("edit_text", "document_number", "Document number", "number_pad"));
            conditions.add(condition("regular_expressions", "document_number", "${selected_document_type.metadata.regex}"));
            conditions.add(condition("no_empty", "document_number", null));
        }
        JsonObject screen = new JsonObject();
        JsonObject title = view("text", "title");
        title.getAsJsonObject("attributes").addProperty("text", string(offered, "name"));
        screen.add("header", title);
        JsonObject body = view("container_vertical", null);
        body.getAsJsonObject("attributes").addProperty("space", 8);
        body.getAsJsonObject("attributes").add("children", fields);
        screen.add("body", body);
        JsonObject pay = view("button", "button");
        pay.getAsJsonObject("attributes").addProperty("text", "Pay");
        pay.add("events", new JsonObject());
        pay.getAsJsonObject("events").addProperty("action", "submit");
        screen.add("bottom", pay);
        JsonObject submit = new JsonObject();
        submit.addProperty("id", "submit");
        submit.addProperty("type", "SUBMIT_FORM");
        submit.add("conditions", conditions);
        JsonObject clickSubmit = new JsonObject();
        clickSubmit.addProperty("variable_context", "${click_submit}");
        clickSubmit.addProperty("success_value", true);
        clickSubmit.addProperty("error_value", false);
        submit.add("settings", new JsonArray());
        submit.getAsJsonArray("settings").add(clickSubmit);
        screen.add("actions", new JsonArray());
        screen.getAsJsonArray("actions").add(submit);
        JsonArray styles = new JsonArray();
        styles.add(style("title", 20, 700));
        styles.add(style("label", 12, 400));
        styles.add(fieldBox(style("field", 14, 400)));
        styles.add(style("button", 16, 700));
        screen.add("styles", styles);
        screen.add("state", state);
        return screen;
    }

    /** A field of the form: it shows its hint, label and error, and writes the state key it is named by. */
    private static JsonObject field(String type, String key, String hint, String keyboard) {
        JsonObject field = view(type, "field");
        JsonObject attributes = field.getAsJsonObject("attributes");
        attributes.addProperty("placeholder", hint);
        attributes.addProperty("label", hint);
        attributes.addProperty("label_style_ref", "label");
        attributes.addProperty("error_message_style_ref", "label");
        attributes.addProperty("focusable_id", key);
        attributes.addProperty("text", "${" + key + "}");
        attributes.addProperty("keyboard_type", keyboard);
        field.add("events", new JsonObject());
        field.getAsJsonObject("events").addProperty("change", "${" + key + "}");
        return field;
    }

    private static JsonObject view(String type, String style) {
        JsonObject view = new JsonObject();
        view.addProperty("type", type);
        view.addProperty("style_ref", style);
        view.add("attributes", new JsonObject());
        return view;
    }

    /** A check of the submit action on a state key (and a pattern), pointing at the field of that key. */
    private static JsonObject condition(String type, String key, String regex) {
        JsonObject settings = new JsonObject();
        settings.addProperty("variable", "${" + key + "}");
        settings.addProperty("regex", regex);
        settings.addProperty("focusable_id", key);
        JsonObject condition = new JsonObject();
        condition.addProperty("type", type);
        condition.add("settings", settings);
        return condition;
    }

    private static JsonObject style(String ref, int size, int weight) {
        JsonObject props = new JsonObject();
        props.addProperty("font_size", size);
        props.addProperty("font_weight", weight);
        props.addProperty("color", "#282A30");
        JsonObject style = new JsonObject();
        style.addProperty("ref", ref);
        style.add("props", props);
        return style;
    }

    /** A field's box: grey at rest, blue while focused, red while it shows an error (a typed key clears the error). */
    private static JsonObject fieldBox(JsonObject style) {
        JsonObject props = style.getAsJsonObject("props");
        props.addProperty("background_color", "#FFFFFF");
        props.addProperty("border_color", "#C4C6CC");
        props.addProperty("border_width", 1);
        JsonObject decorator = new JsonObject();
        decorator.add("focused", box("#3E6FF4"));
        decorator.add("error", box("#D92D20"));
        props.add("decorator", decorator);
        return style;
    }

    private static JsonObject box(String border) {
        JsonObject box = new JsonObject();
        box.addProperty("background_color", "#FFFFFF");
        box.addProperty("color", "#282A30");
        box.addProperty("border_color", border);
        return box;
    }

    /** The card in the payer's Click to Pay profile (the outside service's; this server keeps one). */
    private static final String[] CLICK_TO_PAY_CARD = {"4111111111111111", "ANA GOMEZ", "12", "30"};

    /**
     * The Click to Pay page, an outside service that this server stands in for with a plain page.
     * Once it has loaded, the SDK calls its startSdk with the checkout session; the page then hands
     * the one-time token of the profile's card for that session back through the SDK's bridge
     * (Android.messageFromWeb, message type OTT), or ERROR for a session that offers no Click to Pay.
     */
    private String clickToPayPage() {
        JsonObject bodies = new JsonObject();
        List<JsonObject> sessions;
        synchronized (checkoutSessions) {
            sessions = new ArrayList<>(checkoutSessions.values());
        }
        for (JsonObject session : sessions) {
            for (JsonElement offered : array(session, "payment_methods")) {
                if (string(offered.getAsJsonObject(), "type").equals("CLICK_TO_PAY") && !session.has("click_to_pay")) {
                    JsonObject card = new JsonObject();
                    card.addProperty("number", CLICK_TO_PAY_CARD[0]);
                    card.addProperty("holder_name", CLICK_TO_PAY_CARD[1]);
                    card.addProperty("expiration_month", Integer.parseInt(CLICK_TO_PAY_CARD[2]));
                    card.addProperty("expiration_year", Integer.parseInt(CLICK_TO_PAY_CARD[3]));
                    JsonObject request = new JsonObject();
                    request.add("payment_method", new JsonObject());
                    request.getAsJsonObject("payment_method").addProperty("type", "CLICK_TO_PAY");
                    request.getAsJsonObject("payment_method").add("card", card);
                    JsonObject token = createToken(string(session, "checkout_session"), request);
                    JsonObject data = token.getAsJsonObject("card_data");
                    JsonObject body = new JsonObject();
                    body.add("token", token.get("token"));
                    body.add("type", token.get("type"));
                    body.add("cardData", new JsonObject());
                    body.getAsJsonObject("cardData").add("holderName", data.get("holder_name"));
                    body.getAsJsonObject("cardData").add("iin", data.get("iin"));
                    body.getAsJsonObject("cardData").add("lfd", data.get("lfd"));
                    body.getAsJsonObject("cardData").add("brand", data.get("brand"));
                    session.add("click_to_pay", body);
                }
            }
            if (session.has("click_to_pay")) {
                bodies.add(string(session, "checkout_session"), session.get("click_to_pay"));
            }
        }
        return "<html><body><script>\nvar tokens = " + bodies + ";\n"
            + "function startSdk(config) {\n"
            + "  var token = tokens[config.checkoutSession];\n"
            + "  Android.messageFromWeb(JSON.stringify(token ? {type: 'OTT', ottBody: token} : {type: 'ERROR'}));\n"
            + "}\n</script></body></html>";
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name) && kv.length == 2) {
                return java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private static void sendPage(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
