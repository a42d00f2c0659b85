/*
 * Builds the public-key-encrypted session-key packet on a background thread, then writes that
 * packet ahead of each symmetrically encrypted message. The constructor sizes a buffer from the
 * key's first MPI and starts the worker. run fills the buffer with random padding, markers, key
 * bytes and a checksum, and encrypts it with the algorithm-1/2 or algorithm-16 arithmetic. Under
 * the object lock it then stores the packet bytes and the key bytes and clears worker.
 * writeEncryptedData waits only for the first result, writes the stored packet, reinitialises the
 * cipher from the stored key bytes and hands off to PacketWriter, then starts a fresh worker if
 * none is running. Messages written between two worker runs share the same stored packet and key.
 */
package org.gallara.packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import org.gallara.math.BigNum;
import org.a.crypto.AesCipher;
import org.a.crypto.BlockCipher;
import org.braretro.spec.Pair2;
import org.braretro.spec.Trio;

/**
 * Writer for session key encryption with cheating.
 * <br><br>
 * This class allows output of multiple encrypted
 * messages and yet only requires one RSA calculation.
 * We do this by sharing random data between all messages.
 *
 */
public class EncryptedSessionKeyWriter implements Runnable {

	/** Race resource. */
	private byte[] encryptedData;

	/** Worker thread. */
	private Thread worker=null;

	/** Reference to provided key. */
	private KeyPacket key;

	/** Cipher used for encrypting package head. */
	private BlockCipher cipher=new AesCipher();

	/** Random session key. */
	private byte[] randomKeyBuffer;

	/** IV state of session key. */
	private byte[] blockState;


	/** Constructor.
	 * @param publicKey Can be RSA public or ElGamal public key.
	 */
	public EncryptedSessionKeyWriter(KeyPacket publicKey) {

		key=publicKey;

		// Prepares for encryption buffer
		randomKeyBuffer= new byte[(publicKey.mpis.elementAt(0).bitLength()-8)>>>3];

		// Prepares for IV state
		blockState= new byte[cipher.getBlockSize()];

		// Starts the worker thread
		startWorker();
	}

	/** Starts the encryption process. */
	private void startWorker(){
		worker=new Thread(this);
		worker.start();
	}

	/**
	 * Encodes a data packet with this session key.
	 *
	 * @param symmetricAlgorithm Tag for an algorithm.
	 * @param sessionKey This will be used as session key.
	 * @param sigInfo A few data for signature.
	 * @param outputStream Output target.
	 * @throws InterruptedException If interrupted while waiting for the worker.
	 * @throws IOException If writing fails.
	 */
	public void writeEncryptedData(
			char symmetricAlgorithm,
			byte[] sessionKey,
			Signature sigInfo,
			OutputStream outputStream)
		throws IOException, InterruptedException{

		// Waits for the first result if necessary
		try {
			// The join happens only before any result exists; later calls reuse the stored packet
			// even while a newer worker runs. The empty catch covers worker becoming null between
			// the test and the join, because run clears it when it finishes.
			if (encryptedData==null && worker!=null)
				worker.join();
			} catch (NullPointerException n) {}

			// Ensures atomic action
			synchronized (this) {

				// Writes out the first part
				outputStream.write(encryptedData);

				// Re-initialize cipher
				cipher.init(blockState);

				// Writes out the final part
				PacketWriter.writeEncryptedData(
						cipher, symmetricAlgorithm,
						sessionKey, sigInfo, outputStream);

				// worker is null only after run has stored its result, so at most one run is in
				// progress at a time.
				if (worker==null) {
					startWorker();
				}
			}
		}

	/** Calculates the encrypted data. This is the worker thread. */
	@Override
	public void run(){

		// Prepares MPI mode (followed by length then blank)
		int bufferEnd=randomKeyBuffer.length-2;
		// Buffer layout from the end: two checksum bytes, then blockState.length key bytes, then
		// markers and padding. With 255 bytes and a 16-byte block, bufferEnd is 253 and
		// randomBoundary is 237, so the key is at 237..252 and the checksum at 253..254.
		int randomBoundary=bufferEnd-blockState.length;

		// Generates random int for filling
		new SecureRandom().nextBytes(randomKeyBuffer);

		// Gets the control sum
		int cs=0;
		// The pre-decrement starts the loop at bufferEnd-1 and ends it at randomBoundary, summing
		// exactly the key bytes as unsigned values.
		for (int n = bufferEnd; --n>=randomBoundary; ) {
			cs+=(randomKeyBuffer[n]&0xff);
		}

		// Write the two control sum bytes
		randomKeyBuffer[randomKeyBuffer.length-1]=(byte)cs;
		// Only the low 16 bits of the sum are kept, high byte first.
		randomKeyBuffer[randomKeyBuffer.length-2]=(byte)(cs >> 8);

		// Protocol code (following by null padding)
		randomKeyBuffer[--randomBoundary]=7;
		// A 7 is written just before the key and a zero just before that; in the 255-byte example
		// these land at 236 and 235.
		randomKeyBuffer[--randomBoundary]=0;

		// Shallow the zero bytes
		while (--randomBoundary > 0){
			if (randomKeyBuffer[randomBoundary]==0)
				randomKeyBuffer[randomBoundary]=(byte)0xff;
		}

		// Block type marker (following by padding)
		randomKeyBuffer[0]=2;

		// Output stream for RSA
		ByteArrayOutputStream outputStream= new ByteArrayOutputStream();

		// RSA or ElGamal encryption
		switch(key.algorithm){

			// ElGamal text
			case(16):{
				// Random ephemeral exponent
				byte[] randomKey= new byte[blockState.length << 1];
				new SecureRandom().nextBytes(randomKey);
				// Setting the top bit gives the exponent its full width; with a 16-byte block, the
				// 32 random bytes always form a 256-bit number.
				randomKey[0]|=0x80;
				MpiPacket randomPrivate=new MpiPacket(randomKey);

				// Modulus of the key
				BigNum modulo=((Trio)key).getFirst();

				// Encrypts the session key
				BigNum firstPart=((Trio)key).getSecond().modPow(randomPrivate, modulo);

				BigNum secondPart=new MpiPacket(randomKeyBuffer);
				// The second value is the buffer times the third MPI raised to the random
				// exponent, reduced modulo the first MPI; the first value is the second MPI raised
				// to the same exponent.
				secondPart=secondPart.multiply(((Trio)key).getThird().modPow(randomPrivate, modulo)).mod(modulo);

				// The 10 in the length counts the version octet, the 8-byte key ID and the
				// algorithm octet; the MPIs follow them.
				try {
					// Writes to output PGP 2 style
					PacketWriter.writeNewHeader(1, 10+MpiPacket.encodedLengthOf(firstPart)
							+ MpiPacket.encodedLengthOf(secondPart), outputStream);
					outputStream.write(3);
					key.writeKeyId(outputStream);
					outputStream.write(key.getAlgorithm());
					MpiPacket.writeMpi(firstPart, outputStream);
					MpiPacket.writeMpi(secondPart, outputStream);
				} catch(IOException io){
					io.printStackTrace();
					// After a write failure run returns before the locked block, so encryptedData,
					// blockState and worker keep their previous values.
					return;
				}

				break;
			}

			// RSA text
			case(2):;
			// Algorithms 2 and 1 share this branch: the buffer raised to the second key value
			// modulo the first.
			case(1):{
				BigNum encryptedRandomKey=(new MpiPacket(randomKeyBuffer)).modPow(
						((Pair2)key).getSecond(), ((Pair2)key).getFirst());
				try {
					// Writes to output PGP 2 style
					PacketWriter.writeNewHeader(1, 10+MpiPacket.encodedLengthOf(encryptedRandomKey), outputStream);
					outputStream.write(3);
					key.writeKeyId(outputStream);
					outputStream.write(key.getAlgorithm());
					MpiPacket.writeMpi(encryptedRandomKey, outputStream);
				} catch(IOException io){
					io.printStackTrace();
					return;
				}

				break;
			}
		}

		// Saves the IV state
		synchronized (this) {
			// Copies the key bytes, found just before the two checksum bytes, into blockState.
			// This happens in the same lock as publishing the packet, so a writer never pairs one
			// run's packet with another run's key.
			System.arraycopy(randomKeyBuffer, randomKeyBuffer.length-2-
					blockState.length, blockState, 0, blockState.length);
			encryptedData=outputStream.toByteArray();
			worker=null;
		}
	}
}
