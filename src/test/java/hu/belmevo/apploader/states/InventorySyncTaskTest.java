/*
 * Runs InventorySyncTask against a local HTTP server and an in-memory SQLite bundle table holding
 * one row, b1, with ownership 0. The server returns whatever bytes the test last put in answer.
 * The task is built with a RemoteService proxy that serves only the request template, and with a
 * public key whose private half exists nowhere. After each answer the test expects an IOException
 * and checks that b1's ownership is still 0. A plain document is tried first, then the same
 * document sealed with a session key the request never carried.
 */
package hu.belmevo.apploader.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.app.common.util.PlaceholderTemplate;
import com.dordalix.sdk.db.DatabaseProvider;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import hu.belmevo.purchase.webshop.ShopUrl;
import hu.belmevo.remote.RemoteService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.security.SecureRandom;

import org.a.crypto.AesCipher;
import org.braretro.util.CompactDate;
import org.gallara.packet.KeyPacket;
import org.gallara.packet.MpiPacket;
import org.gallara.packet.PacketWriter;
import org.gallara.packet.PublicKeyPacket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The inventory is taken only from an answer sealed with the session that the request sent to the
 * server key; anything else is refused and no bundle becomes owned.
 */
@RunWith(RobolectricTestRunner.class)
public class InventorySyncTaskTest {

    /**
     * Names b1, the only row in the table, so accepting this document would be visible as a change
     * to that row.
     */
    private static final String DOCUMENT = "Username: someone\nBundles: b1\nPurchase-codes: p1\n";

    private HttpServer server;
    private byte[] answer;
    private SQLiteDatabase database;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which newTask reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/srv/inventory", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                // The request body is read to its end and ignored before the reply is sent.
                while (in.read() >= 0) {
                }
                // answer is read when the request arrives, so each assertRefused call serves
                // whatever the test set just before it.
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();

        // A null path creates an in-memory database that disappears when tearDown closes it.
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE bundle (id TEXT, ownership INTEGER, username TEXT,"
                + " validationUrl TEXT, purchaseCode TEXT)");
        // This ownership of 0 is the value assertRefused expects to find untouched.
        database.execSQL("INSERT INTO bundle (id, ownership) VALUES ('b1', 0)");
    }

    @After
    public void tearDown() {
        server.stop(0);
        database.close();
    }

    @Test
    public void unsignedOrForgedInventoryIsRefused() throws Exception {
        // a plain document, as anyone could serve it
        answer = DOCUMENT.getBytes("utf-8");
        assertRefused();

        // the same document sealed as a real answer, but with a session the request never offered
        byte[] session = new byte[16];
        // The forger's 16-byte key is random and unrelated to anything the task sent, so the
        // packet is well formed but sealed with a session the task does not hold.
        new SecureRandom().nextBytes(session);
        AesCipher forger = new AesCipher();
        forger.init(session);
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        PacketWriter.writeEncryptedData(forger, 'u', DOCUMENT.getBytes("utf-8"), null, sealed);
        answer = sealed.toByteArray();
        assertRefused();
    }

    private void assertRefused() throws Exception {
        try {
            // call must throw IOException. Returning normally hits fail, and any other exception
            // type propagates and fails the test as well.
            newTask().call();
            fail("inventory accepted");
        } catch (IOException expected) {
        }
        Cursor cursor = database.rawQuery("SELECT ownership FROM bundle WHERE id = ?",
                new String[] {"b1"});
        try {
            // Row b1 always exists from setUp, so moveToFirst lands on it.
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        } finally {
            cursor.close();
        }
    }

    private InventorySyncTask newTask() {
        // Built from the port the system picked in setUp.
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return new InventorySyncTask(remoteService(), unknownKey(), databaseProvider(),
                new ShopUrl("token"), baseUrl);
    }

    /**
     * A random public value whose private half nobody has, this test included: no answer to a
     * request sent to it can be valid.
     */
    private static KeyPacket unknownKey() {
        // 128 bytes make a 1024-bit modulus. Setting the top bit keeps the leading byte nonzero,
        // so the value keeps its full length.
        byte[] modulus = new byte[128];
        new SecureRandom().nextBytes(modulus);
        modulus[0] |= 0x80;
        return new PublicKeyPacket(new MpiPacket(modulus), new MpiPacket(new byte[] {1, 0, 1}),
                new CompactDate(), 0x99, 1);
    }

    private static RemoteService remoteService() {
        return (RemoteService) Proxy.newProxyInstance(RemoteService.class.getClassLoader(),
                new Class<?>[] {RemoteService.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Only downloadResource is answered, with a template holding a $USERTOKEN
                        // placeholder. Any other RemoteService call from the task throws and fails
                        // the test.
                        if ("downloadResource".equals(method.getName())) {
                            return new PlaceholderTemplate("INVENTORY $USERTOKEN\n");
                        }
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private DatabaseProvider databaseProvider() {
        // Both getters hand out the same in-memory database that the test queries afterwards.
        // close and notifyChanged do nothing, so nothing the task calls can close it before the
        // ownership check.
        return new DatabaseProvider() {
            @Override
            public void close() {
            }

            @Override
            public SQLiteDatabase getWritableDatabase() {
                return database;
            }

            @Override
            public SQLiteDatabase getReadableDatabase() {
                return database;
            }

            @Override
            public void notifyChanged(Uri... uris) {
            }
        };
    }
}
