/*
 * Checks Base64.decode: line breaks and bytes outside the alphabet are skipped, the last group may
 * carry or lack its padding, and input with no data gives an empty array.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64Test {

	private static String decode(String text) {
		return new String(Base64.decode(text.getBytes()));
	}

	@Test
	public void decodesAcrossLineBreaksWithEachPadding() {
		assertEquals("ManMan", decode("TWFu\nTWFu"));
		// Each group of four characters yields three bytes; one = drops one byte and two drop two.
		assertEquals("ManMa", decode("TWFu\r\nTWE="));
		assertEquals("ManM", decode("TWFu\nTQ=="));
	}

	@Test
	public void decodesTheLastGroupWithoutItsPadding() {
		assertEquals("ManMa", decode("TWFuTWE"));
		assertEquals("ManM", decode("TWFuTQ"));
	}

	@Test
	public void skipsBytesOutsideTheAlphabet() {
		byte[] encoded = { 'T', 'W', (byte) 0xC3, (byte) 0xA9, 'F', 'u' };
		assertEquals("Man", new String(Base64.decode(encoded)));
	}

	@Test
	public void nothingToDecodeGivesNoBytes() {
		assertEquals(0, Base64.decode("\r\n".getBytes()).length);
		assertEquals(0, Base64.decode("====".getBytes()).length);
	}

}
