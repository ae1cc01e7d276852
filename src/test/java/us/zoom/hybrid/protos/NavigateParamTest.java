/*
 * Round-trips the navigate message through protobuf bytes. It builds a message with a URL, a
 * two-entry header map and the handle flag, serializes it, parses it back and compares each field.
 * It then checks that an empty buffer parses to a message with no URL, and that truncated bytes
 * are refused.
 */
package us.zoom.hybrid.protos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

/** The navigate parameters the container sends to the page host: written to bytes and read back. */
public class NavigateParamTest {

    @Test
    public void navigateParamWithHeadersRoundTrips() throws Exception {
        ZmHybridProtos.NavigateParam sent = ZmHybridProtos.NavigateParam.newBuilder()
                .setUrl("https://example.test/wb?doc=1")
                .setHeaders(ZmHybridProtos.HttpsHeaders.newBuilder()
                        .putHeaders("is-native-inmeeting", "1")
                        .putHeaders("web-view-instance-id", "7"))
                .setHandle(true)
                .build();

        // Parsing the serialized bytes, as a receiver would, means any field lost in encoding
        // shows up in the asserts below.
        ZmHybridProtos.NavigateParam read = ZmHybridProtos.NavigateParam.parseFrom(sent.toByteArray());

        assertEquals("https://example.test/wb?doc=1", read.getUrl());
        assertTrue(read.hasHeaders());
        // Both map entries survive the round trip, so the count is 2.
        assertEquals(2, read.getHeaders().getHeadersCount());
        assertEquals("7", read.getHeaders().getHeadersOrThrow("web-view-instance-id"));
        assertTrue(read.getHandle());
        // Zero bytes encode a message with every field unset, so parsing succeeds and hasUrl is
        // false.
        assertFalse(ZmHybridProtos.NavigateParam.parseFrom(new byte[0]).hasUrl());
    }

    /**
     * The parser must throw, not return a partial message, when a length prefix runs past the end
     * of the input.
     */
    @Test(expected = InvalidProtocolBufferException.class)
    public void malformedBytesAreRefused() throws Exception {
        // field 1 (url) announced as 10 bytes long, with 2 present
        ZmHybridProtos.NavigateParam.parseFrom(new byte[] {0x0a, 0x0a, 'h', 't'});
    }
}
