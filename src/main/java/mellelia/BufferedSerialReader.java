package mellelia;

import clojure.lang.Util;

import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects the bytes that the port makes available and hands them on, cut after each trigger
 * string, as BufferedSerialPortEvents.
 */
public class BufferedSerialReader implements SerialPortEventListener {
    private final InputStream in;
    // Triggers and collected bytes are compared as ISO-8859-1 text, which keeps one char a byte.
    private final List<String> triggers = new ArrayList<>();
    private final ByteArrayOutputStream collected = new ByteArrayOutputStream();
    private volatile BufferedSerialPortEventListener listener;

    public BufferedSerialReader(InputStream in, Iterable<?> trigger_strings) {
        this.in = in;
        for (Object t : trigger_strings) {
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
            byte[] b = new byte[in.available()];
            collected.write(b, 0, in.read(b));
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        for (int end; (end = triggerEnd()) > 0; ) {
            byte[] all = collected.toByteArray();
            collected.reset();
            collected.write(all, end, all.length - end);
            BufferedSerialPortEventListener l = listener;
            if (l != null) {
                l.bufferedSerialEvent(new BufferedSerialPortEvent(spe, Arrays.copyOf(all, end)));
            }
        }
    }

    // End of the first trigger found in what was collected, or -1 when none is there.
    private int triggerEnd() {
        String text = new String(collected.toByteArray(), StandardCharsets.ISO_8859_1);
        int end = -1;
        for (String t : triggers) {
            int i = text.indexOf(t);
            if (i >= 0 && (end < 0 || i + t.length() < end)) {
                end = i + t.length();
            }
        }
        return end;
    }
}
