package app.ui;

import java.util.Arrays;

public class Base64 {


	/**
	 * decodeTable maps a character to its 6-bit value, with -1 for characters outside the
	 * alphabet; encodeTable is the reverse for 0 to 63.
	 */
	private static byte[] decodeTable;
	private static byte[] encodeTable;

	static {
		decodeTable = new byte[255];

		for (int i = 0; i < 255; i++) {
			decodeTable[i] = -1; // invalid character
		}

		for (byte i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A'); 
		}

		for (byte i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}

		for (byte i = '9'; i >= '0'; i--){
			decodeTable[i] = (byte) (i - '0' + 52);
		}

		decodeTable['+'] = (byte) 62;
		decodeTable['/'] = (byte) 63;

		encodeTable = new byte[64];
		byte i = 0;
		for (i = 0; i <= 25; i++)
			encodeTable[i] = (byte) ('A' + i);

		for (i = 26; i <= 51; i++)
			encodeTable[i] = (byte) ('a' + i - 26);

		for (i = 52; i <= 61; i++)
			encodeTable[i] = (byte) ('0' + i - 52);

		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	
	static public byte[] decode(byte[] encoded) {
		// Filtering first drops anything outside the alphabet and '=', so line breaks and spaces
		// in the input are ignored.
		byte srcBytes[] = filterBase64Chars(encoded);
		int tail;
		byte b1, b2, last;

		// Check special case.
		if (srcBytes.length == 0) {
			return new byte[0];
		}

		// Initialize output buffer; input without its trailing '=' gets them back, so the last
		// partial group is decoded too.
		int length = srcBytes.length;
		srcBytes = Arrays.copyOf(srcBytes, (length + 3) / 4 * 4);
		Arrays.fill(srcBytes, length, srcBytes.length, (byte) '=');
		int groups = srcBytes.length / 4;
		tail = srcBytes.length;
		while (srcBytes[tail - 1] == '=') {
			if (--tail==0) {
				return new byte[0];
			}
		}
		// Output size is characters left after trailing '=' minus one per group: "TWFu" gives 4 -
		// 1 = 3 bytes, "TWE=" gives 3 - 1 = 2, "TQ==" gives 2 - 1 = 1.
		byte[] dst = new byte[tail - groups];

		int dstIndex = 0;
		for (int i = 0; i < groups; i++) {
			b1 = srcBytes[i * 4 + 2];
			b2 = srcBytes[i * 4 + 3];
			int srcIndex = i * 4;
			byte b0 = decodeTable[srcBytes[srcIndex++]];
			last = decodeTable[srcBytes[srcIndex++]];

			if (b1 != '=' && b2 != '=') { // Neither are '='.
				b1 = decodeTable[b1];
				b2 = decodeTable[b2];
				// The first byte is all 6 bits of b0 followed by the top 2 bits of the second
				// character.
				dst[dstIndex] = (byte) ((b0 << 2) | (last >> 4));
				dst[dstIndex + 1] = (byte) (((last & 0xf) << 4) | ((b1 >> 2) & 0xf));
				dst[dstIndex + 2] = (byte) ((b1 << 6) | b2);
			} else if (b1 == '=') {
				dst[dstIndex] = (byte) ((b0 << 2) | (last >> 4));
			} else if (b2 == '=') {
				b2 = decodeTable[b1];
				dst[dstIndex] = (byte) ((b0 << 2) | (last >> 4));
				dst[dstIndex + 1] = (byte) (((last & 0xf) << 4) | ((b2 >> 2) & 0xf));
			}
			// Every group advances the output by three bytes.
			dstIndex += 3;
		}
		return dst;
	}

	
	static byte[] filterBase64Chars(byte[] buffer) {
		// First, find how many good chars are in this buffer.
		byte tmp[] = new byte[buffer.length];
		int count = 0;
		for (int i = 0; i < buffer.length; i++) {
			if (isBase64Char(buffer[i])) {
				tmp[count++] = buffer[i];
			}
		}

		// Now create and fill a buffer of the correct length, and set it.
		byte ret[] = new byte[count];
		System.arraycopy(tmp, 0, ret, 0, count);
		return ret;
	}

	private static boolean isBase64Char(byte buf) {
		return buf == '=' ? true : buf >= 0 && decodeTable[buf] != -1;
	}

}
