/*
 * Key packet for algorithm 16 that stores three MPIs in the order given and exposes them as the
 * first, second and third values. EncryptedSessionKeyWriter uses the first as the modulus and
 * raises the second and third to a random exponent.
 */
package org.gallara.packet;

import java.util.Vector;
import org.gallara.math.BigNum;
import org.braretro.spec.Trio;
import org.braretro.util.CompactDate;

/**
 * Key packet with three MPIs (algorithm 16).
 *
 */
public class TripleMpiKeyPacket extends KeyPacket implements Trio{

	/**
	 * Constructs a new key.
	 */
	public TripleMpiKeyPacket(MpiPacket p, MpiPacket g, MpiPacket y,
		CompactDate timeStamp, int tag){

		checkKeyTag(tag);
		keyInfo=timeStamp;

		// Only the tag is checked; the algorithm is always set to 16.
		algorithm=16;
		mpis= new Vector<MpiPacket>();
		mpis.addElement(p);
		mpis.addElement(g);
		mpis.addElement(y);
	}

	/** Getter method. */
	@Override
	public BigNum getFirst(){
		return mpis.elementAt(0);
	}

	/** Getter method. */
	@Override
	public BigNum getSecond(){
		return mpis.elementAt(1);
	}

	/** Getter method. */
	@Override
	public BigNum getThird(){
		return mpis.elementAt(2);
	}

}
