/*
 * Stand-in for the payments API that the SDK's Retrofit services call (the real one can't be had
 * here). A small HTTP server on 127.0.0.1 that keeps its own state: the merchant side creates
 * checkout and customer sessions (POST /v1/checkout/sessions, /v1/customers/sessions), and the SDK
 * paths answer from them: country data, session config and settings, payment methods, installment
 * plans of the session's amount, the banks of its country, 3-D Secure setups, one-time tokens made
 * from the card data sent, card enrollments and their state, payments and the event/log batches
 * published. The system property com.valrenix.payments.baseUrl points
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

    /** Starts a server and points the SDK at it. */
    public static PaymentsApiServer startForSdk() throws IOException {
        PaymentsApiServer server = new PaymentsApiServer();
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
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
            JsonElement body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            Object answer = route(method, path, query, body);
            if (answer == null) {
                send(exchange, 404, error("NOT_FOUND", method + " " + path));
            } else if (answer instanceof Integer) {
                exchange.sendResponseHeaders((Integer) answer, -1);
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
        return null;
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
        transaction.addProperty("created_at", java.time.Instant.now().toString());
        transaction.addProperty("updated_at", java.time.Instant.now().toString());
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

    /** The merchant starts an enrollment of a payment method type (body: payment_method_type) for the customer. */
    private JsonObject createEnrollment(String customerSessionId, JsonObject body) {
        JsonObject enrollment = new JsonObject();
        enrollment.addProperty("code", UUID.randomUUID().toString());
        enrollment.addProperty("customer_session", customerSessionId);
        enrollment.addProperty("type", string(body, "payment_method_type"));
        enrollment.addProperty("status", "READY_TO_ENROLL");
        JsonObject provider = new JsonObject();
        provider.addProperty("action", "FORM"); // the SDK collects the data in its form
        enrollment.add("provider", provider);
        customer(customerSessionId).add("enrollment", enrollment);
        return enrollment;
    }

    private JsonObject enroll(String customerSessionId, JsonObject body) {
        JsonObject customer = customer(customerSessionId);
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

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
