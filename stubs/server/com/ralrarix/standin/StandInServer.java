// Stand-in for the app's recharge web service (the real server cannot be had): an HTTPS server on
// 127.0.0.1:443 that answers the app's SOAP 1.2 and form (DoLogout) requests from ServiceState.
package com.ralrarix.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    private static StandInServer running;
    private volatile ServiceState state;
    private final List<String[]> requests = Collections.synchronizedList(new ArrayList<>()); // operation, inner request
    private boolean verbose;

    /** Starts the server once per JVM (key from system property test.tls.dir) and returns it. */
    public static synchronized StandInServer start() { return start(System.getProperty("test.tls.dir")); }

    public static synchronized StandInServer start(String tlsDir) {
        if (running == null) {
            try {
                running = new StandInServer(tlsDir, 443);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server could not start on 127.0.0.1:443 (key from " + tlsDir + ")", e);
            }
        }
        return running;
    }

    public StandInServer(String tlsDir, int port) throws Exception {
        if (tlsDir == null) throw new IllegalArgumentException("no TLS directory: set -Dtest.tls.dir");
        state = seed();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(tlsDir + "/server.p12")) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS"); // default provider: SunJSSE breaks under Robolectric (Conscrypt first)
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Puts the state back to the seed data (and forgets the recorded requests). */
    public void reset() {
        state = seed();
        requests.clear();
        synchronized (answerNext) { answerNext.clear(); }
    }

    private final Map<String, String> answerNext = new HashMap<>();

    /** Tests: the next request for this operation gets this text as its whole body, or, for null, no answer (the connection is closed). */
    public void answerNext(String operation, String text) { synchronized (answerNext) { answerNext.put(operation, text); } }

    // ---------------------------------------------------------------- read access for tests

    public ServiceState state() { return state; }
    /** A member by code or mobile (null if none). */
    public ServiceState.Member member(String codeOrMobile) {
        ServiceState st = state;
        synchronized (st) {
            ServiceState.Member m = st.members.get(codeOrMobile);
            return m != null ? m : st.byMobile(codeOrMobile);
        }
    }
    /** Main, DMR and commission balances of a member (code or mobile), two decimals. */
    public String balanceOf(String mobile) { synchronized (state) { return ServiceState.money(member(mobile).main); } }
    public String dmrBalanceOf(String mobile) { synchronized (state) { return ServiceState.money(member(mobile).dmr); } }
    public String commissionOf(String mobile) { synchronized (state) { return ServiceState.money(member(mobile).comm); } }
    /** The last OTP made for this mobile at DoLogin (null if none). */
    public String lastOtp(String mobile) { synchronized (state) { return state.lastOtp.get(mobile); } }
    /** The inner request (XML-unescaped sRequest) last received for this operation, or null. */
    public String lastRequest(String operation) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i)[0].equals(operation)) return requests.get(i)[1];
        }
        return null;
    }
    /** Every request received since start/reset: {operation, inner request}. */
    public List<String[]> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    // ---------------------------------------------------------------- transport

    private static ServiceState seed() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.txt")) {
            if (in == null) throw new IllegalStateException("seed.txt not on the class path beside StandInServer");
            return new ServiceState(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern BODY_OP = Pattern.compile("<(?:[\\w.-]+:)?Body\\b[^>]*>\\s*<(?:[\\w.-]+:)?([\\w.-]+)", Pattern.DOTALL);
    private static final Pattern SREQUEST = Pattern.compile("<(?:[\\w.-]+:)?sRequest\\b[^>]*>(.*?)</(?:[\\w.-]+:)?sRequest>", Pattern.DOTALL);
    private static final Pattern MRREQ = Pattern.compile("<MRREQ>.*?</MRREQ>", Pattern.DOTALL);

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (ex.getRequestMethod().equals("GET")) {
                send(ex, "text/html; charset=utf-8", plansPage(ex.getRequestURI().getQuery()));
                return;
            }
            int k = path.indexOf(".asmx/");
            boolean form = k >= 0; // ASMX HTTP-POST binding: .../service.asmx/DoLogout with sRequest=...
            String op, inner;
            if (form) {
                op = path.substring(k + 6);
                inner = formField(body, "sRequest");
            } else {
                Matcher m = BODY_OP.matcher(body);
                op = m.find() ? m.group(1) : null;
                Matcher s = SREQUEST.matcher(body);
                String text = s.find() ? s.group(1).trim() : "";
                if (text.startsWith("<![CDATA[") && text.endsWith("]]>")) text = text.substring(9, text.length() - 3);
                else text = unescape(text);
                if (!text.contains("<MRREQ>")) { // lenient: the request anywhere in the body
                    Matcher q = MRREQ.matcher(unescape(body));
                    if (q.find()) text = q.group();
                }
                inner = text;
            }
            requests.add(new String[]{String.valueOf(op), inner});
            synchronized (answerNext) {
                if (answerNext.containsKey(op)) {
                    String text = answerNext.remove(op);
                    if (text != null) send(ex, "text/plain; charset=utf-8", text);
                    return;
                }
            }
            Map<String, Object> mrresp;
            try {
                mrresp = state.handle(op, inner);
            } catch (RuntimeException e) {
                e.printStackTrace();
                mrresp = ServiceState.row("STCODE", "1", "STMSG", "Server error: " + e);
            }
            if (verbose) {
                String msg = String.valueOf(mrresp.get("STMSG")).replaceAll("\\s+", " ");
                System.out.println(op + " -> " + mrresp.get("STCODE") + " " + (msg.length() > 150 ? msg.substring(0, 150) + "..." : msg));
            }
            String json = xmlEscape("{\"MRRESP\":" + json(mrresp) + "}");
            if (form) {
                send(ex, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><string xmlns=\"http://tempuri.org/\">" + json + "</string>");
            } else {
                String m = op == null ? "Unknown" : op;
                send(ex, "application/soap+xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><"
                        + m + "Response xmlns=\"http://tempuri.org/\"><" + m + "Result>" + json + "</" + m + "Result></" + m + "Response></soap:Body></soap:Envelope>");
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    /** The prepaid plans page an operator's PLANS_LINK opens: its R-offers as a table. */
    private String plansPage(String query) {
        String sms = query != null && query.startsWith("op=") ? query.substring(3) : "";
        StringBuilder sb = new StringBuilder("<html><body><h3>Plans ").append(xmlEscape(sms)).append("</h3><table>");
        synchronized (state) {
            for (String[] f : state.roffers.getOrDefault(sms, List.of()))
                sb.append("<tr><td>Rs ").append(xmlEscape(f[0])).append("</td><td>").append(xmlEscape(f[1])).append("</td></tr>");
        }
        return sb.append("</table></body></html>").toString();
    }

    private static String formField(String body, String name) {
        for (String p : body.split("&")) {
            int i = p.indexOf('=');
            if (i > 0 && URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8).equals(name))
                return URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private static final Pattern ENTITY = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|lt|gt|amp|quot|apos);");

    /** XML/HTML entities decoded once. */
    public static String unescape(String s) {
        Matcher m = ENTITY.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String e = m.group(1), r;
            switch (e) {
                case "lt": r = "<"; break;
                case "gt": r = ">"; break;
                case "amp": r = "&"; break;
                case "quot": r = "\""; break;
                case "apos": r = "'"; break;
                default: r = new String(Character.toChars(e.startsWith("#x") ? Integer.parseInt(e.substring(2), 16) : Integer.parseInt(e.substring(1))));
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        return m.appendTail(sb).toString();
    }

    static String xmlEscape(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** JSON text of maps, lists, strings and numbers. */
    static String json(Object o) {
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                sb.append(sb.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            return sb.append('}').toString();
        }
        if (o instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object v : (List<?>) o) sb.append(sb.length() > 1 ? "," : "").append(json(v));
            return sb.append(']').toString();
        }
        if (o instanceof Number) return o.toString();
        StringBuilder sb = new StringBuilder("\"");
        for (char c : String.valueOf(o).toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c == '\t') sb.append("\\t");
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    /** Runs alone: java ... com.ralrarix.standin.StandInServer [tls-dir] (default: system property test.tls.dir). */
    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? args[0] : System.getProperty("test.tls.dir"));
        s.verbose = true;
        System.out.println("Stand-in recharge server listening on https://127.0.0.1:443 (members: " + String.join(", ", s.state.members.keySet()) + ")");
        System.out.println("Press Ctrl-C to stop.");
    }
}
