/*
 * Converts STOMP frames between this object and their wire text.
 */
package ua.naiksoftware.stomp.dto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in STOMP client (not served by a registry): a STOMP frame, read from and written to the
 * text form "COMMAND\nkey:value\n...\n\nbody\0".
 */
public class StompMessage {
    private final String command;
    private final Map<String, String> headers;
    private final String payload;

    public StompMessage(String command, Map<String, String> headers, String payload) {
        this.command = command;
        this.headers = headers;
        this.payload = payload;
    }

    public String getCommand() {
        return command;
    }

    public String findHeader(String key) {
        return headers.get(key);
    }

    public String getPayload() {
        return payload;
    }

    public String compile() {
        StringBuilder frame = new StringBuilder(command).append('\n');
        for (Map.Entry<String, String> header : headers.entrySet()) {
            frame.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        frame.append('\n');
        if (payload != null) {
            frame.append(payload);
        }
        return frame.append('\0').toString();
    }

    /** Null for a heartbeat (an empty line). */
    public static StompMessage from(String data) {
        String text = data.replace("\0", "");
        // A blank frame gives null in this stub, while the library's parser returns a message with
        // its UNKNOWN command.
        if (text.trim().isEmpty()) {
            return null;
        }
        int bodyStart = text.indexOf("\n\n");
        String head = bodyStart < 0 ? text : text.substring(0, bodyStart);
        String body = bodyStart < 0 ? "" : text.substring(bodyStart + 2);
        String[] lines = head.trim().split("\n");
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
        }
        return new StompMessage(lines[0].trim(), headers, body);
    }
}
