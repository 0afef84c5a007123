package mellelia;

import clojure.lang.Util;

import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the bytes that the port makes available and hands them on, cut after each trigger
 * string, as BufferedSerialPortEvents.
 */
public class BufferedSerialReader implements SerialPortEventListener {
    /**
     * Only this thread reads in; collected is touched from serialEvent alone.
     */
    private final InputStream in;
    // Triggers and collected bytes are held as ISO-8859-1 text, which keeps one char a byte.
    private final List<String> triggers = new ArrayList<>();
    private final StringBuilder collected = new StringBuilder();
    private volatile BufferedSerialPortEventListener listener;

    public BufferedSerialReader(InputStream in, Iterable<?> trigger_strings) {
        this.in = in;
        for (Object t : trigger_strings) {
            // Each trigger is matched as the bytes it encodes to in the platform charset. A
            // non-String element throws ClassCastException.
            triggers.add(new String(((String) t).getBytes(), StandardCharsets.ISO_8859_1));
        }
    }

    public void addEventListener(BufferedSerialPortEventListener listener) {
        this.listener = listener;
    }

    public void removeEventListener() {
        listener = null;
    }

    public void serialEvent(SerialPortEvent spe) {
        if (spe.getEventType() != SerialPortEvent.DATA_AVAILABLE) {
            return;
        }
        try {
            // With nothing available the array is empty, read returns 0 and nothing is appended.
            byte[] b = new byte[in.available()];
            collected.append(new String(b, 0, in.read(b), StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        // Every complete segment of one event is handed on here. Bytes after the last trigger wait
        // in collected for later events.
        for (int end; (end = triggerEnd()) > 0; ) {
            byte[] buffer = collected.substring(0, end).getBytes(StandardCharsets.ISO_8859_1);
            collected.delete(0, end);
            // Read once, so a concurrent removeEventListener cannot null it between check and
            // call. Segments cut while no listener is set are dropped.
            BufferedSerialPortEventListener l = listener;
            if (l != null) {
                l.bufferedSerialEvent(new BufferedSerialPortEvent(spe, buffer));
            }
        }
    }

    // End of the first trigger found in what was collected, or -1 when none is there.
    private int triggerEnd() {
        int end = -1;
        for (String t : triggers) {
            int i = collected.indexOf(t);
            // The earliest end wins, not the earliest start. With triggers "\r" and "\n" and
            // "a\r\n" collected, "\r" ends at 2 and "\n" at 3, so "a\r" is cut first and then "\n"
            // alone.
            if (i >= 0 && (end < 0 || i + t.length() < end)) {
                end = i + t.length();
            }
        }
        return end;
    }
}
