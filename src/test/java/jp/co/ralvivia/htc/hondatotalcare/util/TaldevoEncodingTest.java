package jp.co.ralvivia.htc.hondatotalcare.util;

import static org.junit.Assert.assertArrayEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The rec-id hash that the message detail screen puts into its links: each UTF-8 byte XOR 0x03, Base64 on one line.
@RunWith(RobolectricTestRunner.class)
public class TaldevoEncodingTest {
    @Test
    public void encodeXorsEachByteWithThreeAndBase64EncodesOnOneLine() {
        String raw = "20241216-000123-あ";
        String hash = TaldevoEncoding.INSTANCE.encode(raw);

        byte[] decoded = Base64.decode(hash, Base64.DEFAULT);
        byte[] expected = raw.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < expected.length; i++) expected[i] ^= 0x03;
        assertArrayEquals(expected, decoded);
        org.junit.Assert.assertFalse(hash.contains("\n"));
    }
}
