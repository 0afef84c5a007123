/*
 * Listener that receives buffered serial events with their byte data.
 */
package mellelia;

import java.util.EventListener;

public interface BufferedSerialPortEventListener extends EventListener {
    public void bufferedSerialEvent(BufferedSerialPortEvent event);
}
