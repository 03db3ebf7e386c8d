/*
 * Stand-in for the company's server, which cannot be had here: the JDK's HTTP server answering
 * the app's form posts on 127.0.0.1. Users, orders and measurement types come from
 * stubs/server-data.json; what the app posts is kept in memory and answered from there.
 * Compiled as a test source; tests start it on a port of their choice.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ServerStub {

    /** The server joins the sign-in answer's fields with this. */
    private static final String DIVIDER = "..-.,.-..";
    private static final String[] NALOG_POLJA = {"otvoren", "realiziran", "osobe_prisutne_mjerenju", "utrosak_goriva", "primjedbe"};

    private final HttpServer http;
    private final JsonArray korisnici;
    private final JsonArray nalozi;
    private final JsonObject vrsteMjerenja;
    private final JsonArray strojevi = new JsonArray();
    private final JsonArray radnaVremena = new JsonArray();
    private final Map<String, JsonObject> tokeni = new HashMap<>();
    private int sljedeciStrojId = 1;

    /** Loads the data file and listens on 127.0.0.1:port (0 picks a free port). */
    public ServerStub(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "server-data.json"), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            korisnici = data.getAsJsonArray("korisnici");
            nalozi = data.getAsJsonArray("nalozi");
            vrsteMjerenja = data.getAsJsonObject("vrste_mjerenja");
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::obradi);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Signs in as the app does and gives the answer it would get, or null for a wrong login. */
    public synchronized String prijava(String username, String password) {
        for (JsonElement k : korisnici) {
            JsonObject korisnik = k.getAsJsonObject();
            if (tekst(korisnik, "username").equals(username) && tekst(korisnik, "password").equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokeni.put(token, korisnik);
                return token + DIVIDER + tekst(korisnik, "ime") + DIVIDER + tekst(korisnik, "odjel");
            }
        }
        return null;
    }

    public synchronized JsonObject nalog(String id) {
        return nadji(nalozi, "remote_id", id);
    }

    public synchronized JsonArray strojevi(String nalogId) {
        return filtriraj(strojevi, "nalog_id", nalogId);
    }

    public synchronized JsonArray radnaVremena() {
        return radnaVremena.deepCopy();
    }

    private synchronized void obradi(HttpExchange exchange) throws IOException {
        String put = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> p = forma(exchange.getRequestBody());
        if (put.equals("login")) {
            String odgovor = prijava(p.get("username"), p.get("password"));
            odgovori(exchange, odgovor == null ? 401 : 200, odgovor == null ? "Pogrešna prijava" : odgovor);
            return;
        }
        JsonObject korisnik = tokeni.get(p.get("token"));
        if (korisnik == null) {
            odgovori(exchange, 401, "Nepoznat token");
            return;
        }
        JsonElement odgovor = null;
        switch (put) {
            case "nalog/odjel":
                JsonArray odjel = new JsonArray();
                for (JsonElement n : filtriraj(nalozi, "odjel", tekst(korisnik, "odjel")))
                    if (!"1".equals(tekst(n.getAsJsonObject(), "realiziran")))
                        odjel.add(n);
                odgovor = odjel;
                break;
            case "nalog":
                odgovor = filtriraj(nalozi, "remote_id", p.get("nalog_id"));
                break;
            case "nalog/update":
                JsonObject nalog = nadji(nalozi, "remote_id", p.get("nalog_id"));
                if (nalog != null) {
                    for (String polje : NALOG_POLJA)
                        if (p.containsKey(polje))
                            nalog.addProperty(polje, p.get(polje));
                    odgovor = nalog;
                }
                break;
            case "vrstamjerenja":
                JsonArray vrste = new JsonArray();
                JsonArray nazivi = vrsteMjerenja.getAsJsonArray(p.get("nalog_id"));
                for (JsonElement naziv : nazivi == null ? new JsonArray() : nazivi) {
                    JsonObject vrsta = new JsonObject();
                    vrsta.add("naziv", naziv);
                    vrste.add(vrsta);
                }
                odgovor = vrste;
                break;
            case "stroj/spremi":
                JsonArray spremljeni = new JsonArray();
                for (JsonElement s : JsonParser.parseString(p.get("strojevi")).getAsJsonArray()) {
                    JsonObject stroj = s.getAsJsonObject();
                    stroj.addProperty("id", sljedeciStrojId++);
                    strojevi.add(stroj);
                    spremljeni.add(stroj);
                }
                odgovor = spremljeni;
                break;
            case "stroj/dohvati":
                odgovor = filtriraj(strojevi, "nalog_id", p.get("nalog_id"));
                break;
            case "stroj/izmjeni":
                JsonObject stroj = nadji(strojevi, "id", p.get("id"));
                if (stroj != null) {
                    for (Map.Entry<String, String> polje : p.entrySet())
                        if (!polje.getKey().equals("token") && !polje.getKey().equals("id"))
                            stroj.addProperty(polje.getKey(), polje.getValue());
                    odgovor = stroj;
                }
                break;
            case "radnovrijeme/spremi":
                JsonObject rv = new JsonObject();
                rv.addProperty("username", tekst(korisnik, "username"));
                for (String polje : new String[]{"pocetak", "kraj", "kilometri"})
                    rv.addProperty(polje, p.get(polje));
                radnaVremena.add(rv);
                odgovor = rv;
                break;
        }
        if (odgovor == null)
            odgovori(exchange, 404, "Nema " + put);
        else
            odgovori(exchange, 200, new Gson().toJson(odgovor));
    }

    private static Map<String, String> forma(InputStream body) throws IOException {
        ByteArrayOutputStream bajtovi = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = body.read(buf)) > 0; )
            bajtovi.write(buf, 0, n);
        Map<String, String> polja = new HashMap<>();
        for (String par : new String(bajtovi.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int i = par.indexOf('=');
            if (i > 0)
                polja.put(URLDecoder.decode(par.substring(0, i), "UTF-8"), URLDecoder.decode(par.substring(i + 1), "UTF-8"));
        }
        return polja;
    }

    private static void odgovori(HttpExchange exchange, int status, String tijelo) throws IOException {
        byte[] bajtovi = tijelo.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bajtovi.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bajtovi);
        }
    }

    private static String tekst(JsonObject o, String polje) {
        JsonElement e = o.get(polje);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray filtriraj(JsonArray niz, String polje, String vrijednost) {
        JsonArray rezultat = new JsonArray();
        for (JsonElement e : niz)
            if (vrijednost != null && vrijednost.equals(tekst(e.getAsJsonObject(), polje)))
                rezultat.add(e.getAsJsonObject().deepCopy());
        return rezultat;
    }

    private static JsonObject nadji(JsonArray niz, String polje, String vrijednost) {
        for (JsonElement e : niz)
            if (vrijednost != null && vrijednost.equals(tekst(e.getAsJsonObject(), polje)))
                return e.getAsJsonObject();
        return null;
    }
}
