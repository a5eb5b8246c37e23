// Stand-in for VasDolly 3.x ChannelReaderUtil (not served): reads the channel that VasDolly writes
// into the APK Signing Block (id 0x881155ff) of the installed APK; null when there is none.
package com.tencent.vasdolly.helper;

import android.content.Context;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ChannelReaderUtil() {
    }

    /**
     * Only the channel in the signing block is read here; VasDolly's own reader also tries a V1
     * channel kept in the ZIP comment.
     */
    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // End of central directory record: 22 bytes plus a comment of up to 64 KB at the end.
            int tailLength = (int) Math.min(apk.length(), 22 + 0xffff);
            ByteBuffer tail = read(apk, apk.length() - tailLength, tailLength);
            for (int i = tailLength - 22; i >= 0; i--) {
                if (tail.getInt(i) != 0x06054b50) continue;
                long centralDirectory = tail.getInt(i + 16) & 0xffffffffL;
                if (centralDirectory < 32) return null;
                ByteBuffer footer = read(apk, centralDirectory - 24, 24);
                if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) return null;
                long blockSize = footer.getLong(0);
                if (blockSize < 24 || blockSize > centralDirectory - 8) return null;
                // The pairs (uint64 length, uint32 id, value) lie between the two size fields.
                ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) (blockSize - 24));
                while (pairs.remaining() >= 12) {
                    int length = (int) pairs.getLong();
                    int id = pairs.getInt();
                    if (id == CHANNEL_BLOCK_ID) {
                        byte[] value = new byte[length - 4];
                        pairs.get(value);
                        return new String(value, StandardCharsets.UTF_8);
                    }
                    pairs.position(pairs.position() + length - 4);
                }
                return null;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
