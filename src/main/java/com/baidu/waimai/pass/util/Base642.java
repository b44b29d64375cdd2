/*
 * Converts between bytes and Base64 text. decode strips trailing whitespace and counts trailing
 * padding, then turns each alphabet byte into a 6-bit value, skipping whitespace. It packs every
 * four values into three bytes and emits one or two more bytes for a padded tail. It returns null
 * on any other byte. encode does the reverse through BASE64_ALPHABET: it writes a line break after
 * each 76 encoded characters and pads the last group.
 */
package com.baidu.waimai.pass.util;

import java.io.UnsupportedEncodingException;

public final class Base642 {
	/**
	 * Indexed by a 6-bit value to give its output byte; decode's range arithmetic is its inverse.
	 */
	private static final byte[] BASE64_ALPHABET = new byte[] { (byte) 65,
			(byte) 66, (byte) 67, (byte) 68, (byte) 69, (byte) 70, (byte) 71,
			(byte) 72, (byte) 73, (byte) 74, (byte) 75, (byte) 76, (byte) 77,
			(byte) 78, (byte) 79, (byte) 80, (byte) 81, (byte) 82, (byte) 83,
			(byte) 84, (byte) 85, (byte) 86, (byte) 87, (byte) 88, (byte) 89,
			(byte) 90, (byte) 97, (byte) 98, (byte) 99, (byte) 100, (byte) 101,
			(byte) 102, (byte) 103, (byte) 104, (byte) 105, (byte) 106,
			(byte) 107, (byte) 108, (byte) 109, (byte) 110, (byte) 111,
			(byte) 112, (byte) 113, (byte) 114, (byte) 115, (byte) 116,
			(byte) 117, (byte) 118, (byte) 119, (byte) 120, (byte) 121,
			(byte) 122, (byte) 48, (byte) 49, (byte) 50, (byte) 51, (byte) 52,
			(byte) 53, (byte) 54, (byte) 55, (byte) 56, (byte) 57, (byte) 43,
			(byte) 47 };

	public static byte[] decode(byte[] source) {
		int length = source.length;
		// Upper bound on output size; input shorter than four bytes gives 0 and an empty result.
		int totalLength = length / 4 * 3;
		byte[] dst;
		if (totalLength != 0) {
			dst = new byte[totalLength];
			byte padding = 0;

			// trim trailing whitespace and count '=' padding
			while (true) {
				byte temp = source[length - 1];
				if (temp != 10 && temp != 13 && temp != 32 && temp != 9) {
					if (temp != 61) {
						break;
					}

					++padding;
				}

				--length;
			}

			int count = 0;
			int val = 0;
			int index = 0;

			for (int i = 0; i < length; ++i) {
				int b = source[i];
				if (b != 10 && b != 13 && b != 32 && b != 9) {
					byte digit;
					// The three ranges map to consecutive digit values 0–25, 26–51 and 52–61, and
					// the two single bytes give 62 and 63.
					if (b >= 65 && b <= 90) {
						digit = (byte) (b - 65);
					} else if (b >= 97 && b <= 122) {
						digit = (byte) (b - 71);
					} else if (b >= 48 && b <= 57) {
						digit = (byte) (b + 4);
					} else if (b == 43) {
						digit = 62;
					} else {
						if (b != 47) {
							return null;
						}

						digit = 63;
					}

					// val keeps growing, but the masks below read only its low 24 bits, which hold
					// the last four digits.
					val <<= 6;
					val |= digit;
					// True after every fourth digit: digits one to four build 24 bits, which split
					// into three 8-bit bytes.
					if (count % 4 == 3) {
						dst[index++] = (byte) ((16711680 & val) >> 16);
						dst[index++] = (byte) ((65280 & val) >> 8);
						dst[index++] = (byte) (val & 255);
					}

					++count;
				}
			}

			if (padding > 0) {
				// Shifts the partial group up as if the missing digits were zero. With one pad,
				// three digits (18 bits) move up 6 to fill 24 bits and yield two bytes. With two
				// pads, two digits (12 bits) move up 12 and yield one byte.
				int val2 = val << 6 * padding;
				dst[index++] = (byte) ((16711680 & val2) >> 16);
				if (padding == 1) {
					dst[index++] = (byte) ((65280 & val2) >> 8);
				}
			}

			// Trims the buffer to the bytes actually written, which padding and skipped whitespace
			// make fewer than totalLength.
			byte[] out = new byte[index];
			System.arraycopy(dst, 0, out, 0, index);
			return out;
		} else {
			dst = new byte[0];
			return dst;
		}
	}

	public static String encode(byte[] source, String charsetName)
			throws UnsupportedEncodingException {
		// Sizes the buffer at 4/3 of the input plus room for line breaks and the padded tail. For
		// 4 input bytes that is 5 + 0 + 3 = 8, one full group plus a padded pair.
		int dataLength = source.length * 4 / 3;
		byte[] out = new byte[dataLength + (dataLength / 76 + 3)];
		int lastIndex = source.length - source.length % 3;
		int lines = 0;
		int index = 0;

		for (int i = 0; i < lastIndex; i += 3) {
			out[index++] = BASE64_ALPHABET[(source[i] & 255) >> 2];
			out[index++] = BASE64_ALPHABET[(source[i] & 3) << 4
					| (source[i + 1] & 255) >> 4];
			out[index++] = BASE64_ALPHABET[(source[i + 1] & 15) << 2
					| (source[i + 2] & 255) >> 6];
			out[index++] = BASE64_ALPHABET[source[i + 2] & 63];
			// index - lines counts encoded characters only. A break therefore follows every 19
			// groups (57 input bytes, 76 characters), and the break itself is not counted toward
			// the next 76.
			if ((index - lines) % 76 == 0 && index != 0) {
				out[index++] = 10;
				lines++;
			}
		}

		// One leftover byte gives two characters and two pads; two leftover bytes give three
		// characters and one pad; none adds nothing.
		switch (source.length % 3) {
		case 1:
			out[index++] = BASE64_ALPHABET[(source[lastIndex] & 255) >> 2];
			out[index++] = BASE64_ALPHABET[(source[lastIndex] & 3) << 4];
			out[index++] = 61;
			out[index++] = 61;
			break;
		case 2:
			out[index++] = BASE64_ALPHABET[(source[lastIndex] & 255) >> 2];
			out[index++] = BASE64_ALPHABET[(source[lastIndex] & 3) << 4
					| (source[lastIndex + 1] & 255) >> 4];
			out[index++] = BASE64_ALPHABET[(source[lastIndex + 1] & 15) << 2];
			out[index++] = 61;
		}

		return new String(out, 0, index, charsetName);
	}
}
