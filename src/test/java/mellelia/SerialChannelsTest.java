/*
 * Tests create- and release-serial-port-channels end to end over a socat pseudo-terminal pair
 * started fresh for each test, writing to or reading from /tmp/ttyV1 and checking what passes
 * through the channels. Each test releases its channels in finally so the next can open /tmp/ttyV0
 * again.
 */
package mellelia;

import static org.junit.Assert.assertEquals;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

import gnu.io.NoSuchPortException;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Runs against a socat pty pair: the program opens /tmp/ttyV0 (named to gnu.io in pom.xml), the
// test plays the device at /tmp/ttyV1.
public class SerialChannelsTest {
    static final IFn create = RT.var("clj-comm.api", "create-serial-port-channels");
    static final IFn release = RT.var("clj-comm.api", "release-serial-port-channels");
    static final Keyword device_name = RT.keyword(null, "device-name");
    Process socat;

    @BeforeClass
    public static void loadNamespace() {
        RT.var("clojure.core", "load").invoke("/mellelia/api");
    }

    @Before
    public void startSocat() throws Exception {
        // raw and echo=0 pass bytes unchanged and keep the pty from echoing writes back as extra
        // input.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=/tmp/ttyV0",
                                   "pty,raw,echo=0,link=/tmp/ttyV1").inheritIO().start();
        // socat makes the links some time after start, so this polls every 50 ms until both exist.
        while (!Files.exists(Paths.get("/tmp/ttyV0")) || !Files.exists(Paths.get("/tmp/ttyV1"))) {
            Thread.sleep(50);
        }
    }

    @After
    public void stopSocat() throws Exception {
        socat.destroy();
        socat.waitFor();
    }

    /**
     * alts!! returns [value channel]; index 0 is nil when the 5000 ms timeout wins, so a missing
     * piece fails the assertion instead of hanging.
     */
    static Object take(Object chs) {
        Object ch = RT.get(chs, RT.keyword(null, "serial-in-ch"));
        IFn timeout = RT.var("clojure.core.async", "timeout");
        return RT.nth(RT.var("clojure.core.async", "alts!!").invoke(RT.vector(ch, timeout.invoke(5000L))), 0);
    }

    @Test
    public void linesFromTheDeviceArriveWhole() throws Exception {
        Object chs = create.invoke(device_name, "/tmp/ttyV0");
        try (FileOutputStream far = new FileOutputStream("/tmp/ttyV1")) {
            far.write("hello\n".getBytes());
            assertEquals("hello\n", take(chs));
            // The pause lets "wor" be read before the rest, so it must stay collected across
            // events until "ld\n" supplies the trigger.
            far.write("wor".getBytes());
            Thread.sleep(300);
            far.write("ld\n".getBytes());
            assertEquals("world\n", take(chs));
        } finally {
            release.invoke(chs);
        }
    }

    @Test
    public void triggerStringsGivenSplitWhereTheySay() throws Exception {
        Object chs = create.invoke(device_name, "/tmp/ttyV0", RT.keyword(null, "trigger-strings"), RT.vector(";"));
        try (FileOutputStream far = new FileOutputStream("/tmp/ttyV1")) {
            // With ";" the only trigger the newline cuts nothing, and "c" stays collected with no
            // trigger after it.
            far.write("a;b\n;c".getBytes());
            assertEquals("a;", take(chs));
            assertEquals("b\n;", take(chs));
        } finally {
            release.invoke(chs);
        }
    }

    @Test
    public void stringsOnSerialOutChReachTheDevice() throws Exception {
        Object chs = create.invoke(device_name, "/tmp/ttyV0");
        try (FileInputStream far = new FileInputStream("/tmp/ttyV1")) {
            // The read starts before the put, so readFully already waits for the 5 bytes of
            // "ping\n".
            CompletableFuture<byte[]> read = CompletableFuture.supplyAsync(() -> {
                try {
                    byte[] b = new byte[5];
                    new DataInputStream(far).readFully(b);
                    return b;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            RT.var("clojure.core.async", ">!!").invoke(RT.get(chs, RT.keyword(null, "serial-out-ch")), "ping\n");
            assertEquals("ping\n", new String(read.get(5, TimeUnit.SECONDS)));
        } finally {
            release.invoke(chs);
        }
    }

    @Test
    public void releasedDeviceOpensAgain() {
        // Passes only if release frees the port.
        release.invoke(create.invoke(device_name, "/tmp/ttyV0"));
        release.invoke(create.invoke(device_name, "/tmp/ttyV0"));
    }

    @Test(expected = NoSuchPortException.class)
    public void unknownDeviceNameThrowsNoSuchPortException() {
        create.invoke(device_name, "/tmp/ttyNone");
    }
}
