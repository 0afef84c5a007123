/*
 * Runs on the thread that create-serial-port-channels starts with thread-call, looping on the
 * blocking <!! and sending each value out through the port's output stream.
 */
package mellelia;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.io.OutputStream;

// The writer: writes each string taken from serial-out-ch to the port until the channel closes.
public final class api$create_serial_port_channels$fn__11841 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core.async", "<!!");
    final OutputStream out;
    final Object serial_out_ch;

    public api$create_serial_port_channels$fn__11841(OutputStream out, Object serial_out_ch) {
        this.out = out;
        this.serial_out_ch = serial_out_ch;
    }

    public Object invoke() {
        Object s;
        // <!! returns nil only once serial-out-ch is closed and drained, since core.async channels
        // never carry nil; that ends the loop and so the thread.
        while ((s = ((IFn) const__0.getRawRoot()).invoke(serial_out_ch)) != null) {
            try {
                // The bytes come from the platform default charset, and each write is flushed so
                // it leaves at once; an IOException is rethrown unchecked and ends the loop.
                out.write(((String) s).getBytes());
                out.flush();
            } catch (IOException e) {
                throw Util.sneakyThrow(e);
            }
        }
        return null;
    }
}
