// Stand-in for the app's remote services, which can't be had here: the app's own backend (store,
// content and archive downloads, HTML pages, news, feed, ratings, analytics upload and the shop's
// srv/* calls), the Viator partner API and the Foursquare API. It serves them on 127.0.0.1 from the
// sample content under /standin on the class path (the project's test data), answering with the
// logic of each service.
package hu.belmevo.standin;

import com.sun.net.httpserver.HttpServer;

import hu.belmevo.di.BuildTimeParams;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * URL layout, below the base http://127.0.0.1:PORT/ (the same paths BuildTimeParams derives from
 * the "belmevo.server" property):
 * <pre>
 * shop/srv/...          the shop calls (client register, coupons, bonus, purchases, inventory)
 * feed/...              the feed host (feed, search, file, media, thumbs, trailer, rating,
 *                       ratable/ID/ratings, pgaEvent/batch)
 * store/ forced/ city/ bundles/ html/ news/ ratings/ factory/ city-cards/ maps/ i18n/
 *                       downloads
 * viator/service/...    the Viator partner API; viator/terms.html its terms
 * foursquare/v2/...     the Foursquare API; foursquare/photos/ its photos
 * </pre>
 */
public final class StandInServer {

    private static StandInServer running;

    private final InetSocketAddress address;
    private final ExecutorService executor;
    private HttpServer http;
    private final String baseUrl;
    private final Shop shop;
    private final Feed feed;
    private final Downloads downloads;
    private final Viator viator;
    private final Foursquare foursquare;

    private StandInServer(Content content) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = http.getAddress();
        baseUrl = "http://127.0.0.1:" + address.getPort() + "/";
        Envelopes envelopes = new Envelopes();
        shop = new Shop(content, envelopes);
        feed = new Feed(content, envelopes);
        downloads = new Downloads(content, feed, baseUrl);
        viator = new Viator(content);
        foursquare = new Foursquare(content, baseUrl);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in server");
            thread.setDaemon(true);
            return thread;
        });
        listen();
    }

    private void listen() {
        http.setExecutor(executor);
        http.createContext("/", exchange -> {
            Exchange ex = new Exchange(exchange);
            try {
                dispatch(ex);
            } catch (RuntimeException | IOException e) {
                if (ex.status() == 0) {
                    ex.sendText(500, String.valueOf(e));
                }
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    /**
     * Starts the server once for this JVM and points the app's settings at it: sets the
     * "belmevo.server" property that BuildTimeParams reads. Returns the base URL.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StandInServer(Content.fromClassPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty(BuildTimeParams.SERVER_PROPERTY, running.baseUrl);
        return running.baseUrl;
    }

    /** The running server; start() must have been called. */
    public static synchronized StandInServer get() {
        if (running == null) {
            throw new IllegalStateException("the stand-in server is not started");
        }
        return running;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * Closes the server's port, so that connections to it are refused at once, as they are to a
     * device off the network, until acceptConnections().
     */
    public synchronized void refuseConnections() {
        http.stop(0);
    }

    /** Listens again at the same address. */
    public synchronized void acceptConnections() throws IOException {
        http = HttpServer.create(address, 0);
        listen();
    }

    /** Records a bundle bought in the web shop for a client, as only a test may. */
    public void recordWebshopPurchase(String clientId, String bundleId) {
        shop.recordWebshopPurchase(clientId, bundleId);
    }

    private void dispatch(Exchange ex) throws IOException {
        String top = ex.segment(0);
        if (top == null) {
            ex.sendStatus(404);
            return;
        }
        switch (top) {
            case "shop":
                // the app checks that answers to its own hosts come from its servers
                ex.setHeader("X-Pg-Server", "BelmeVo");
                shop.handle(ex);
                break;
            case "feed":
                ex.setHeader("X-Pg-Server", "BelmeVo");
                feed.handle(ex);
                break;
            case "viator":
                viator.handle(ex);
                break;
            case "foursquare":
                foursquare.handle(ex);
                break;
            default:
                ex.setHeader("X-Pg-Server", "BelmeVo");
                downloads.handle(ex);
        }
    }
}
