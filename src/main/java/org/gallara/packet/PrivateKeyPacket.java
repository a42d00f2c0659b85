/*
 * Key packet for algorithm 17 that keeps the MPIs from the stream in their original order.
 * getFirst gives the fourth MPI. getSecond lazily builds one inner view that returns the second,
 * first and third MPIs as its first, second and third values. Both read the shared list, so
 * changes to it show through.
 */
package org.gallara.packet;

import java.util.Vector;
import org.gallara.math.BigNum;
import org.braretro.spec.Holder;
import org.braretro.spec.Triad;
import org.braretro.util.CompactDate;

/**
 * Private key in OpenPGP format.
 *
 */
public class PrivateKeyPacket extends KeyPacket implements Holder {

	/** Inside value. */
	private PrivateKeyParts keyParts=null;


	/**
	 * Checks whether the algorithm is private RSA key.
	 */
	private static void checkAlgorithm(int rsaAlgorithm)
		throws IllegalArgumentException{
		if (rsaAlgorithm != 17){
			throw new IllegalArgumentException(
					"Invalid RSA algorithm: "+rsaAlgorithm);
		}
	}

	/** Constructor for private key to be read from the stream. */
	PrivateKeyPacket(Vector<MpiPacket> importList,
			CompactDate timeStamp, int keyTag, int rsaAlgorithm){
		// Tag and algorithm are checked before any field is set; only 17 is accepted.
		checkKeyTag(keyTag);
		checkAlgorithm(rsaAlgorithm);

		keyInfo=timeStamp;
		algorithm=rsaAlgorithm;
		mpis=importList;
	}

	/** Getter. */
	@Override
	public BigNum getFirst(){
		// The list must hold at least four MPIs, or this call fails with an index error.
		return mpis.elementAt(3);
	}

	/** Getter. */
	@Override
	public Triad getSecond(){
		// The view is created once and then reused.
		if (keyParts==null) {
			keyParts=new PrivateKeyParts();
		}
		return keyParts;
	}


	/** Wrapper for private key. */
	private class PrivateKeyParts implements Triad{

		/** Getter. */
		@Override
		public BigNum getFirst(){
			return mpis.elementAt(1);
		}

		/** Getter. */
		@Override
		public BigNum getSecond(){
			return mpis.elementAt(0);
		}

		/** Getter. */
		@Override
		public BigNum getThird(){
			return mpis.elementAt(2);
		}
	}
}
