/*
 * Opens the named serial port, sets its line parameters and wires it to two core.async channels.
 * Bytes from the port pass through BufferedSerialReader, which cuts them after trigger strings, to
 * SerialReader, which puts each piece on serial-in-ch. A thread-call worker takes strings from
 * serial-out-ch and writes them to the port. The returned map holds the port, both readers and
 * both channels, and release-serial-port-channels takes that map to undo the wiring.
 */
package mellelia;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

public final class api$create_serial_port_channels extends RestFn {
    public static final Keyword const__0 = RT.keyword(null, "device-name");
    public static final Keyword const__1 = RT.keyword(null, "baud-rate");
    public static final Keyword const__2 = RT.keyword(null, "data-bits");
    public static final Keyword const__3 = RT.keyword(null, "stop-bits");
    public static final Keyword const__4 = RT.keyword(null, "parity");
    public static final Keyword const__5 = RT.keyword(null, "open-timeout");
    public static final Keyword const__6 = RT.keyword(null, "cached-buffers");
    public static final Keyword const__7 = RT.keyword(null, "trigger-strings");
    public static final Var const__8 = RT.var("clojure.core.async", "chan");
    public static final Var const__9 = RT.var("clojure.core.async", "thread-call");
    public static final Keyword const__10 = RT.keyword(null, "port");
    public static final Keyword const__11 = RT.keyword(null, "buf-reader");
    public static final Keyword const__12 = RT.keyword(null, "serial-reader");
    public static final Keyword const__13 = RT.keyword(null, "serial-in-ch");
    public static final Keyword const__14 = RT.keyword(null, "serial-out-ch");

    public Object doInvoke(Object args) {
        try {
            // & {:keys [...] :or {...}}: the keyword arguments as a map, defaults as in the arglists.
            Object map = PersistentArrayMap.createAsIfByAssoc(RT.toArray(args));
            // cached-buffers, default 10, sizes the fixed buffer of both channels, so after that
            // many untaken pieces the next put blocks.
            Object cached_buffers = RT.get(map, const__6, 10L);
            // device-name has no default; a name gnu.io does not know raises NoSuchPortException.
            // open-timeout, default 2000, is the milliseconds open waits for a port held by
            // another owner.
            SerialPort port = (SerialPort) CommPortIdentifier.getPortIdentifier((String) RT.get(map, const__0))
                    .open("clj-comm.api", RT.intCast(RT.get(map, const__5, 2000L)));
            // The defaults give 115200 baud, 8 data bits, 1 stop bit and parity 0; the numbers go
            // to setSerialPortParams unchanged, so they must be gnu.io's own constant values.
            port.setSerialPortParams(RT.intCast(RT.get(map, const__1, 115200L)),
                                     RT.intCast(RT.get(map, const__2, 8L)),
                                     RT.intCast(RT.get(map, const__3, 1L)),
                                     RT.intCast(RT.get(map, const__4, 0L)));
            Object serial_in_ch = ((IFn) const__8.getRawRoot()).invoke(cached_buffers);
            Object serial_out_ch = ((IFn) const__8.getRawRoot()).invoke(cached_buffers);
            // The default triggers are "\r" and "\n", so "a\r\n" comes out as two pieces: "\r"
            // ends at 2, before "\n" at 3, giving "a\r", then "\n".
            BufferedSerialReader buf_reader = new BufferedSerialReader(port.getInputStream(),
                    (Iterable) RT.get(map, const__7, RT.vector("\r", "\n")));
            SerialReader serial_reader = new SerialReader(serial_in_ch);
            // The listener chain is complete before notifyOnDataAvailable, so the first data event
            // already reaches SerialReader.
            buf_reader.addEventListener(serial_reader);
            port.addEventListener(buf_reader);
            port.notifyOnDataAvailable(true);
            ((IFn) const__9.getRawRoot()).invoke(
                    new api$create_serial_port_channels$fn__11841(port.getOutputStream(), serial_out_ch));
            return RT.mapUniqueKeys(const__10, port, const__11, buf_reader, const__12, serial_reader,
                                    const__13, serial_in_ch, const__14, serial_out_ch);
        } catch (Exception e) {
            // gnu.io's checked exceptions, NoSuchPortException among them, reach the caller as they are.
            throw Util.sneakyThrow(e);
        }
    }

    /**
     * No argument is required; every keyword/value pair reaches doInvoke as the rest seq.
     */
    public int getRequiredArity() {
        return 0;
    }
}
