/*
 * Reads and writes OpenPGP multiprecision integers: a two-octet big-endian bit count followed by
 * the minimal big-endian magnitude. Values are held as positive BigNums. encodedLength predicts
 * the exact written size, so callers can put packet lengths in headers before writing the MPIs.
 */
package org.gallara.packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.gallara.math.BigNum;

/**
 * OpenPGP implementation specific data packet.
 * <br><br>
 * This kind of packet holds the encrypted data in
 * OpenPGP message or OpenPGP keys.
 * <br><br>
 * The inside data follows PGP 2 format.
 * Each Mpi packet is started with
 *  n : 2 octets, maximal number of bits
 *    ...... : 1 octet, most significant bit
 *               is always set
 *
 */
public class MpiPacket extends BigNum {

	/** Reads key bytes from input. */
	private static byte[] readMpiBytes(InputStream stream) throws IOException {
		// Example: a bit count of 0x0801 = 2049 gives (2049+7)>>>3 = 257 bytes.
		int bits= (stream.read() << 8) | stream.read();
		byte[] bytes= new byte[(bits + 7) >>> 3];

		// readFully throws at end of stream instead of returning a short array.
		new DataInputStream(stream).readFully(bytes);
		return bytes;
	}

	/** Constructor for sending encrypted data. */
	public MpiPacket(byte[] bigData){
		super(1, bigData);
	}

	/** Constructor for reading encrypted data. */
	public MpiPacket(InputStream stream) throws IOException{
		super(1, readMpiBytes(stream));
	}

	/** Writes a BigNum to output stream. */
	public static void writeMpi(BigNum num, OutputStream stream) throws IOException{
		byte[] data= num.toBytes();
		int bitLen= num.bitLength();
		stream.write(bitLen >>> 8);
		stream.write(bitLen);

		// toByteArray adds a leading zero byte when the top bit is set, to keep the
		// two's-complement value positive. Dropping it makes the written bytes match the bit
		// count: a 2048-bit value gives 257 array bytes but 256 are written. Zero gives one zero
		// byte, so nothing follows its zero bit count.
		if(data[0]!=0){
			stream.write(data);
		}else{
			stream.write(data, 1, data.length-1);
		}
	}

	/** Write itself to the output. */
	public void writeTo(OutputStream out) throws IOException{
		writeMpi(this, out);
	}

	/** Returns the length of MPI encoding. */
	public static int encodedLengthOf(BigNum data){
		// The two-byte prefix plus (bits+7)/8 bytes is (bits+23)>>>3; 17 bits gives 5 and 2048
		// bits gives 258.
		return (data.bitLength() + 23) >>> 3;
	}

	/** Returns this length of MPI encoding. */
	public int encodedLength(){
		return encodedLengthOf(this);
	}

	/** Returns hexadecimal string format. */
	@Override
	public String toString(){
		return super.toRadixString(16).toUpperCase();
	}
}
