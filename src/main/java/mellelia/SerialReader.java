/*
 * Each buffer that BufferedSerialReader cuts after a trigger is forwarded to serial-in-ch with the
 * blocking >!!.
 */
package mellelia;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// Puts each buffer it receives on serial-in-ch as a string.
public class SerialReader implements BufferedSerialPortEventListener {
    public static final Var const__0 = RT.var("clojure.core.async", ">!!");
    private final Object serial_in_ch;

    public SerialReader(Object serial_in_ch) {
        this.serial_in_ch = serial_in_ch;
    }

    /**
     * The String decodes with the platform default charset. While serial-in-ch is full, >!! blocks
     * the port's event thread, so no further bytes are read until a taker frees room.
     */
    public void bufferedSerialEvent(BufferedSerialPortEvent event) {
        ((IFn) const__0.getRawRoot()).invoke(serial_in_ch, new String(event.getBuffer()));
    }
}
