/*
 * Base for OpenPGP key packets. It holds the creation time, algorithm number and MPI list, and
 * writes them as a version-4 key packet. The SHA-1 fingerprint and 64-bit key ID are derived from
 * that same serialisation. parseKey reads a header and builds the subclass matching the algorithm
 * byte. For a tag-6 key it then reads user ID packets with their signatures, and subkeys with
 * their binding signatures. It keeps only user IDs with an accepted signature and picks one
 * primary user ID and one subkey. The fingerprint and its hex form are computed once and cached,
 * so the key material must not change after first use.
 */
package org.gallara.packet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;
import org.a.armor.DigestOutputStream;
import org.a.crypto.Digest;
import org.a.crypto.Sha1Digest;
import org.braretro.spec.Encodable;
import org.braretro.util.CompactDate;
import org.braretro.util.Hex;

/**
 * Abstract key in OpenPGP format.
 *
 */
public abstract class KeyPacket implements Encodable {

	// A few parts are package level
	/** Creation time of this key. */
	protected CompactDate keyInfo;

	/** Inside algorithm identifier. */
	protected int algorithm;

	/** The actual key data. */
	protected Vector<MpiPacket> mpis;

	/** Selected primary user id. */
	UserId primaryUserId;

	/** Potential sub-key. */
	KeyPacket subkey;


	/** For containing user-ids only. */
	private Vector<UserId> userIds;

	/** Stores the sub key binding cert if any. */
	private Signature subkeyBinding;

	/** The string is cached. */
	private String cachedString;

	/** The finger-print of this key is cached here. */
	byte[] cachedFingerprint=null;


	/** Gets the body size of encoded key material. */
	public int bodyLength(){
		// The 6 counts the version octet, the creation time and the algorithm octet. Each MPI adds
		// its two-byte bit count plus its bytes; for MPIs of 2048 and 17 bits the body is 6+258+5
		// = 269.
		int mlen=6;

		// Adds each key components length
		for (Enumeration<MpiPacket> en= mpis.elements(); en.hasMoreElements(); ){
			mlen+=((MpiPacket)en.nextElement()).encodedLength();
		}

		return mlen;
	}

	/** Returns the sub-key if any, else this key. */
	public KeyPacket getPrimaryKey(){
		// When parsing accepted a subkey, it is returned in place of this key.
		return (subkey!=null) ? subkey : this;
	}

	/** Writes out the packet in OpenPGP format. */
	void writePacket(OutputStream stream, int defaultTag)
		throws IOException{

		// 0x99 and 0xb9 are old-format leads for tags 6 and 14 with a two-byte length, so exactly
		// two length octets follow. Lengths above 65535 lose their high bits.
		stream.write(defaultTag);

		// Key body length
		int mlen=bodyLength();
		stream.write(mlen >>> 8);
		stream.write(mlen);

		// Key version, creation time, and algorithm
		stream.write(4);
		keyInfo.writeTo(stream);
		stream.write(algorithm);

		// Writes the actual key data
		for (Enumeration<MpiPacket> en= mpis.elements(); en.hasMoreElements(); ){
			((MpiPacket)en.nextElement()).writeTo(stream);
		}
	}

	/**
	 * Writes the whole named binary Public Key Packet
	 * to given OutputStream.
	 */
	public void writeKey(OutputStream stream) throws IOException{

		// Writes the master key and its user id if any
		writePacket(stream, 0x99);
		// Only the selected user ID is written, not the whole userIds list.
		if (primaryUserId!=null){
			primaryUserId.writeTo(stream);
		}

		// Writes the sub key and its signature if any
		if (subkey !=null){
			subkey.writePacket(stream, 0xb9);
			// parseKey sets subkey and subkeyBinding together, so the binding exists whenever a
			// subkey does.
			subkeyBinding.writeTo(stream);
		}
	}

	/** Writes out the key. */
	@Override
	public void encode(OutputStream os, boolean full) throws IOException{
		// The short form writes the main key packet only, without the user ID and subkey.
		if (full)
			writeKey(os);
		else
			writePacket(os, 0x99);
	}

	/** Reads the MPI-type data in a key. */
	static Vector<MpiPacket> readMpis(InputStream stream, int readCount)
		throws IOException{

		MpiPacket curMpi;
		Vector<MpiPacket> key=new Vector<MpiPacket>();

		// Each MPI's length is read in their constructor
		int n=readCount;
		// Each MPI reads its own length from its bit count, and readCount is reduced by its
		// encoded size. With 263 bytes holding MPIs of 258 and 5 bytes, the loop stops at exactly
		// 0.
		while (n>0){
			key.addElement(curMpi=new MpiPacket(stream));
			n-=curMpi.encodedLength();
		}

		return key;
	}

	/**
	 * Checks whether the key tag is valid.
	 */
	protected static void checkKeyTag(int keyTag)
		throws IllegalArgumentException{
		// Only the two key leads that writePacket produces are accepted.
		if (keyTag != 0x99 && keyTag != 0xb9){
			throw new IllegalArgumentException(
					"Invalid public key tag: "+keyTag);
		}
	}

	/** Key reader. */
	public static KeyPacket readKey(InputStream aStream, boolean readAll)
		throws IOException{

		return parseKey(aStream, aStream.read(), readAll);
	}

	/** Key reader. */
	public static KeyPacket parseKey(InputStream stream,
		int lead, boolean readAll) throws IOException{
		KeyPacket k;
		UserId uid;
		Signature sig;

		PacketHeader header=new PacketHeader(stream, lead);
		// Rebuilds an old-format lead with a two-byte length from the tag: 6 gives (6<<2)|0x81 =
		// 0x99 and 14 gives 0xb9. Every other tag then fails checkKeyTag with an
		// IllegalArgumentException.
		int tagValue=(header.getTag() << 2)|0x81;

		checkKeyTag(tagValue);

		// Asserts the key version.
		if (stream.read() != 4)
			throw new IOException("Unknown key version.");

		// The creation time is read before the algorithm octet, and the header length minus the 6
		// fixed octets is the byte count of the MPIs.
		CompactDate creationTime= new CompactDate(stream);
		int rsaType=stream.read();
		Vector<MpiPacket> data= readMpis(
				stream, header.getLength()-6);

		// Algorithm default processing
		switch(rsaType){
			// Algorithms 1 to 3 use the first two MPIs, 16 uses three, and 17 keeps the whole
			// list.
			case(1):;
			case(2):;
			case(3):{
				k=new PublicKeyPacket(
						(MpiPacket)data.elementAt(0),
						(MpiPacket)data.elementAt(1),
					creationTime, tagValue, rsaType);
				break;
			}

			case(16):{
				k=new TripleMpiKeyPacket(
						(MpiPacket)data.elementAt(0),
						(MpiPacket)data.elementAt(1),
						(MpiPacket)data.elementAt(2),
					creationTime, tagValue);
				break;
			}

			case(17):{
				k=new PrivateKeyPacket(data,
					creationTime, tagValue, rsaType);
				break;
			}

			// Unsupported key type yields no key
			default:{
				// The MPIs have already been consumed, so for an unknown algorithm the stream is
				// left at the next packet and the caller gets null.
				return null;
			}
		}

		// Only a key with tag 6 is followed by user ids and sub-keys
		if (header.getTag()!=6){
			return k;
		}

		// Prepares for its user id
		k.userIds= new Vector<UserId>();

		// nextPacket always holds the lead octet of a packet that has already been started. Every
		// branch reads the following lead before looping, so the condition tests the next packet.
		int nextPacket=stream.read();

		// Searches for user id packets
		while (
			UserId.isUserTag(nextPacket) || (
			PacketHeader.getTagFromLead(nextPacket) == 14)){

			switch(PacketHeader.getTagFromLead(nextPacket)){

				// Both tags are read as user id
				case(13):
				case(17):{

					// Constructs the user id packet for testing
					uid=new UserId(k, stream, new PacketHeader(stream, nextPacket));
					nextPacket=stream.read();

					// Looks for its signatures
					while (PacketHeader.getTagFromLead(nextPacket) == 2){

						// Every signature (tag 2) after a user ID is read, to move the stream
						// forward, even when it is then ignored.
						sig=new Signature(stream,
							new PacketHeader(stream, nextPacket).getLength());
						nextPacket=stream.read();

						// Checked before passing in to user id as it basically
						// signs on user id, and public key in hashed form
						if (k.toString().equals(sig.getKeyIdHex()))
							uid.acceptSignature(sig, readAll);
					}

					// Now we check the signatures. If it has at least
					// one signature on this key we then add it in the list
					if (uid.isCertified()){
						// User IDs with no accepted signature are dropped.
						k.userIds.addElement(uid);

						// Select the newer & primary user id if any
						if (uid.hasUserIdText()){
							// The first eligible ID is taken. A primary-flagged ID replaces an
							// unflagged one, and among equal flags the later or equal signature
							// time wins. An unflagged ID never replaces a flagged one.
							if (k.primaryUserId==null){
								k.primaryUserId=uid;
							} else if (!k.primaryUserId.isPrimary()
									&& uid.isPrimary()){
								k.primaryUserId=uid;
							} else if (k.primaryUserId.isPrimary()==uid.isPrimary()
								&& k.primaryUserId.getSignatureTime().getTime()
									<= uid.getSignatureTime().getTime() ){
								k.primaryUserId=uid;
							}
						}
					}

					break;
				}

				// There may be more keys with signatures on this key
				case(14):{

					// parseKey returns null for an unsupported subkey algorithm, but the following
					// signatures are still read and skipped.
					KeyPacket sk=parseKey(stream, nextPacket, readAll);

					// Looks for its signatures if any
					// If it is in the full form, it may have multiple
					// signature packets on this subkey
					$WALK_SUBSIGS:
					for (nextPacket=stream.read();
						(PacketHeader.getTagFromLead(nextPacket) == 2);
						nextPacket=stream.read()){

						// The signature is read before any skip, so the stream always moves past
						// it.
						sig=new Signature(stream,
							new PacketHeader(stream, nextPacket).getLength());

						// Skips certs on an unsupported subkey
						if (sk==null)
							continue $WALK_SUBSIGS;

						// Skips certs not newer than the selected one
						if (k.subkeyBinding!=null
							&& sig.getCreationTime().getTime()
								<= k.subkeyBinding.getCreationTime().getTime())

							continue $WALK_SUBSIGS;

						// Checks in full format
						if (readAll) {

							// Computes the digest, which is signed & compares
							// the signature and the key with it
							Digest dig=sig.createDigest();

							// Digests the two keys as if in binary format.
							DigestOutputStream digowner= new DigestOutputStream(dig);

							// Fake-writes two component keys...
							k.writePacket(digowner, 0x99);
							// Both keys are hashed with lead 0x99, so the digest does not depend
							// on the subkey's own tag. Together with the time test above, the
							// newest verified binding wins.
							sk.writePacket(digowner, 0x99);

							// Checks the digest
							if (sig.verify(dig, k)){
								k.subkey =sk;
								k.subkeyBinding=sig;
							}

						// Surface condition simply skips signature checking
						} else {
							// Without readAll, any newer signature binds the subkey without
							// verification.
							k.subkey=sk;
							k.subkeyBinding=sig;
						}
					}

					break;
				}
			}
		}

		return k;
	}

	/** Calculates fingerprint of this key. */
	private byte[] getFingerprint(){

		// If no cache, redo the calculation
		if (cachedFingerprint==null){

			// Note we use a stream of digest as output
			// This saves one byte buffer space for us
			DigestOutputStream outStream=
				new DigestOutputStream(new Sha1Digest());

			// Writes the first part of data
			try {
				// Any exception is swallowed, and the digest is finished over whatever was
				// written.
				writePacket(outStream, 0x99);
			} catch (Exception e){}

			// Retrieves the digest sequence & cache;
			// also ensures buffer size
			cachedFingerprint=new byte[20];
			// 20 bytes is the size of a SHA-1 digest.
			outStream.getDigest().doFinal(cachedFingerprint, 0);
		}

		return cachedFingerprint;
	}

	/** Writes out the 64-bit key ID. */
	public void writeKeyId(OutputStream outputStream) throws IOException{
		byte[] footPrint=getFingerprint();
		// The key ID is the last 8 of the 20 fingerprint bytes, bytes 12 to 19.
		outputStream.write(footPrint, footPrint.length-8, 8);
	}

	/** Reads the key ID as hexadecimal string. */
	@Override
	public String toString(){
		byte[] footPrint=getFingerprint();
		// The fingerprint is fetched even when the hex string is already cached.
		if (cachedString==null)
			cachedString=Hex.encodeHex(footPrint, footPrint.length-8, 8);

		return cachedString;
	}

	/** Returns the algorithm identifier. */
	@Override
	public int getAlgorithm(){
		return algorithm;
	}
}
