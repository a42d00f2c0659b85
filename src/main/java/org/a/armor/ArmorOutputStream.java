/*
 * Writes an ASCII-armored block: a BEGIN line, Base64 body lines, a CRC-24 checksum line and an
 * END line. Bytes collect in a 48-byte buffer that is encoded and emitted as one line whenever it
 * fills. Every written byte also updates the CRC, and close must be called to emit the last
 * partial line and the trailer.
 */
package org.a.armor;

import java.io.IOException;
import java.io.OutputStream;

import org.a.crypto.Crc24;
import org.a.crypto.Digest;
import org.braretro.util.Base64Encoder;
import org.braretro.util.LineReader;

public class ArmorOutputStream extends OutputStream {

	/**
	 * Indexed by typ: 0 is MESSAGE, 1 PUBLIC KEY BLOCK, 2 SIGNATURE; any other typ throws
	 * ArrayIndexOutOfBoundsException in the constructor.
	 */
	private final static byte[][] headers = {"MESSAGE".getBytes(), "PUBLIC KEY BLOCK".getBytes(), "SIGNATURE".getBytes()};
	private final static byte[] dashes = {'-','-','-','-','-','\r','\n'};

	private OutputStream out;
	/**
	 * Forty-eight is a multiple of three, so every full line encodes without Base64 padding.
	 */
	private byte[] buffer = new byte[48];
	private int count, typ;
	private Digest checksum = new Crc24();
	
	public ArmorOutputStream (OutputStream aout, int typ) throws IOException {
		out = aout;
		this.typ=typ;
		count=0;
		out.write("-----BEGIN PGP ".getBytes());
		out.write(headers[typ]);
		out.write(dashes);
		// Ends the header area before the first body line.
		out.write(LineReader.crlf);
	}

	private void flushBlock() throws IOException {
		out.write(Base64Encoder.encode(buffer,0,count).getBytes());
		out.write(LineReader.crlf);
		count=0;
	}
	public void write(int b) throws IOException {
		checksum.update((byte)b);
		buffer[count++]=(byte)b;
		if (count < buffer.length) {
			return;
		}
		flushBlock();
	}

	public void write(byte[] b, int off, int len) throws IOException {
		checksum.update(b,off,len);
		// Example with count 10 and len 100: 38 bytes fill the buffer and are flushed, leaving len
		// 62; the loop encodes 48 straight from b, and the last 14 are buffered, so count ends at
		// 14.
		if (len > (buffer.length - count)) {
			System.arraycopy(b, off, buffer, count, buffer.length - count);
			off += buffer.length - count;
			len -= buffer.length - count;
			count = buffer.length;
			flushBlock();
		}
		// Strictly greater, so an exact 48-byte remainder goes through the buffer and is flushed
		// below.
		while (len > buffer.length) {
			out.write(Base64Encoder.encode(b, off, buffer.length).getBytes());
			out.write(LineReader.crlf);
			off += buffer.length;
			len -= buffer.length;
		}
		System.arraycopy(b, off, buffer, count, len);
		count += len;
		if (count < buffer.length) {
			return;
		}
		flushBlock();
	}
	
	public void write(byte[] b) throws IOException {
		//we override this so that we don't have to create a new byte array.
		write(b,0,b.length);
	}

	public void close() throws IOException {
		// Skipping an empty buffer avoids writing a blank line before the checksum.
		if (count > 0) {
			flushBlock();
		}
		byte[] cksum = new byte[checksum.getDigestSize()];
		checksum.doFinal(cksum,0);
		out.write('=');
		out.write(Base64Encoder.encode(cksum).getBytes());
		out.write(LineReader.crlf);
		out.write("-----END PGP ".getBytes());
		out.write(headers[typ]);		out.write(dashes);
		// The wrapped stream is flushed but not closed.
		out.flush();
	}
}
