/*
 * Carries a serial port event together with a byte array that travels with it to listeners.
 */
package mellelia;

import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;

public class BufferedSerialPortEvent extends SerialPortEvent {
    private byte[] buffer;

    public BufferedSerialPortEvent(SerialPortEvent spe, byte[] buffer) {
        // The source is cast to SerialPort, so the wrapped event must come from a SerialPort.
        super((SerialPort) spe.getSource(),
              spe.getEventType(),
              spe.getOldValue(),
              spe.getNewValue());
        // Stores the caller's array reference as given.
        this.buffer = buffer;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
