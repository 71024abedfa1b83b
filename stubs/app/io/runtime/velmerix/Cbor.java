/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * CBOR (RFC 8949) for the value kinds SMP payloads use: integers, byte and text strings, arrays,
 * maps, booleans and null (mcumgr uses Jackson's CBOR mapper for this).
 */
package io.runtime.velmerix;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.runtime.velmerix.exception.VelmeRixException;

public final class Cbor {
    private Cbor() {
    }

    public static byte[] encode(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, value);
        return out.toByteArray();
    }

    /** Decodes one CBOR item; integers come back as Long, maps as Map<String, Object>. */
    public static Object decode(byte[] data, int offset, int length) throws VelmeRixException {
        Reader reader = new Reader(data, offset, offset + length);
        try {
            return reader.read();
        } catch (IndexOutOfBoundsException e) {
            throw new VelmeRixException("Truncated CBOR payload", e);
        }
    }

    private static void write(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0xF6);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 0xF5 : 0xF4);
        } else if (value instanceof Number) {
            long n = ((Number) value).longValue();
            if (n >= 0) writeHead(out, 0, n); else writeHead(out, 1, -1 - n);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            writeHead(out, 2, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeHead(out, 3, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            writeHead(out, 4, list.size());
            for (Object item : list) write(out, item);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            writeHead(out, 5, map.size());
            for (Map.Entry<?, ?> e : map.entrySet()) {
                write(out, String.valueOf(e.getKey()));
                write(out, e.getValue());
            }
        } else {
            throw new IllegalArgumentException("No CBOR form for " + value.getClass());
        }
    }

    private static void writeHead(ByteArrayOutputStream out, int major, long n) {
        int m = major << 5;
        if (n < 24) {
            out.write(m | (int) n);
        } else if (n < 0x100) {
            out.write(m | 24);
            out.write((int) n);
        } else if (n < 0x10000) {
            out.write(m | 25);
            for (int s = 8; s >= 0; s -= 8) out.write((int) (n >> s));
        } else if (n < 0x100000000L) {
            out.write(m | 26);
            for (int s = 24; s >= 0; s -= 8) out.write((int) (n >> s));
        } else {
            out.write(m | 27);
            for (int s = 56; s >= 0; s -= 8) out.write((int) (n >> s));
        }
    }

    private static final class Reader {
        private final byte[] data;
        private final int end;
        private int pos;

        Reader(byte[] data, int start, int end) {
            this.data = data;
            this.pos = start;
            this.end = end;
        }

        private int next() {
            if (pos >= end) throw new IndexOutOfBoundsException();
            return data[pos++] & 0xFF;
        }

        private long argument(int info) throws VelmeRixException {
            if (info < 24) return info;
            int bytes;
            switch (info) {
                case 24: bytes = 1; break;
                case 25: bytes = 2; break;
                case 26: bytes = 4; break;
                case 27: bytes = 8; break;
                default: throw new VelmeRixException("Indefinite or reserved CBOR length " + info);
            }
            long n = 0;
            for (int i = 0; i < bytes; i++) n = (n << 8) | next();
            return n;
        }

        Object read() throws VelmeRixException {
            int head = next();
            int major = head >> 5;
            int info = head & 0x1F;
            // Only definite lengths, major types 0 to 5, and major type 7 with false, true and
            // null forms are read here. Tags, floating-point values and indefinite lengths throw,
            // although standard CBOR allows them and Jackson's CBOR parser reads them.
            switch (major) {
                case 0: return argument(info);
                case 1: return -1 - argument(info);
                case 2: return bytes((int) argument(info));
                case 3: return new String(bytes((int) argument(info)), StandardCharsets.UTF_8);
                case 4: {
                    long n = argument(info);
                    List<Object> list = new ArrayList<>();
                    for (long i = 0; i < n; i++) list.add(read());
                    return list;
                }
                case 5: {
                    long n = argument(info);
                    Map<String, Object> map = new LinkedHashMap<>();
                    for (long i = 0; i < n; i++) map.put(String.valueOf(read()), read());
                    return map;
                }
                case 7:
                    if (info == 20) return false;
                    if (info == 21) return true;
                    if (info == 22 || info == 23) return null;
                    throw new VelmeRixException("Unsupported CBOR simple value " + info);
                default:
                    throw new VelmeRixException("Unsupported CBOR major type " + major);
            }
        }

        private byte[] bytes(int n) {
            if (pos + n > end) throw new IndexOutOfBoundsException();
            byte[] b = new byte[n];
            System.arraycopy(data, pos, b, 0, n);
            pos += n;
            return b;
        }
    }
}
