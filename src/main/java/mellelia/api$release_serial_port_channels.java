/*
 * Undoes create-serial-port-channels given the map it returned: both channels are closed, the
 * listeners are detached and the port is closed, so the same device can be opened again.
 */
package mellelia;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import gnu.io.SerialPort;

public final class api$release_serial_port_channels extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "port");
    public static final Keyword const__1 = RT.keyword(null, "buf-reader");
    public static final Keyword const__2 = RT.keyword(null, "serial-in-ch");
    public static final Keyword const__3 = RT.keyword(null, "serial-out-ch");
    public static final Var const__4 = RT.var("clojure.core.async", "close!");

    public Object invoke(Object map) {
        SerialPort port = (SerialPort) RT.get(map, const__0);
        // Closing serial-out-ch ends the writer; closing serial-in-ch frees a reader blocked on it,
        // so that the port's event thread can stop.
        ((IFn) const__4.getRawRoot()).invoke(RT.get(map, const__3));
        ((IFn) const__4.getRawRoot()).invoke(RT.get(map, const__2));
        ((BufferedSerialReader) RT.get(map, const__1)).removeEventListener();
        // The port's listener is detached before close; close frees the port for a later open,
        // which releasedDeviceOpensAgain relies on.
        port.removeEventListener();
        port.close();
        return null;
    }
}
