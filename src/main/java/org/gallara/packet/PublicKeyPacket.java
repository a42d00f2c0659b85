/*
 * Key packet for algorithms 1 to 3. It stores two MPIs in the given order and exposes them as the
 * first and second values; EncryptedSessionKeyWriter raises its buffer to the second modulo the
 * first.
 */
package org.gallara.packet;

import java.util.Vector;
import org.gallara.math.BigNum;
import org.braretro.spec.Pair2;
import org.braretro.util.CompactDate;

/**
 * Public key in OpenPGP format.
 *
 */
public class PublicKeyPacket extends KeyPacket implements Pair2 {

	/**
	 * Checks whether the algorithm is supported.
	 */
	private static void checkAlgorithm(int rsaAlgorithm)
		throws IllegalArgumentException{

		// Only 1, 2 and 3 pass; any other value throws IllegalArgumentException.
		switch(rsaAlgorithm) {
			case(1):case(2):case(3):{
				break;
			}
			default:throw new IllegalArgumentException(
					"Invalid RSA algorithm: "+rsaAlgorithm);
		}
	}

	/**
	 * Constructs a new key.
	 */
	public PublicKeyPacket(MpiPacket m, MpiPacket e,
		CompactDate timeStamp, int tag, int rsaAlgorithm){

		// A bad tag or algorithm throws before any field is set.
		checkKeyTag(tag);
		checkAlgorithm(rsaAlgorithm);

		keyInfo=timeStamp;
		algorithm=rsaAlgorithm;

		mpis= new Vector<MpiPacket>();
		mpis.addElement(m);
		mpis.addElement(e);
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

}
