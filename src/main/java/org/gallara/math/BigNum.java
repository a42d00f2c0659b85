/*
 * Wraps a BigInteger and passes modular arithmetic, bit length, byte conversion and radix-string
 * conversion through to it. The arithmetic methods return new wrappers and do not change the held
 * value. The field is package-visible, so code in this package reads it directly.
 */
package org.gallara.math;

import java.math.BigInteger;

/**
 * Wrapper class for java.math.BigInteger.
 * <br><br>
 * The inside value is package-private, so other classes
 * in this package can access it.
 *
 */
public class BigNum {

	/** Inside data value */
	BigInteger value;

	/** Time saving constructor. */
	public BigNum(BigInteger val){
		value=val;
	}

	/** Constructor. */
	public BigNum(int signum, byte[] data){
		// The signum of 1 makes the bytes an unsigned big-endian magnitude, so a first byte of
		// 0x80 or more still gives a positive value.
		value=new BigInteger(signum, data);
	}

	/** Finds the inverse for current number. */
	public BigNum modInverse(BigNum base){
		return new BigNum(value.modInverse(base.value));
	}

	/** Finds mod of current number and input number. */
	public BigNum mod(BigNum base){
		return new BigNum(value.mod(base.value));
	}

	/** Returns the product of two BigNum. */
	public BigNum multiply(BigNum rhs){
		return new BigNum(value.multiply(rhs.value));
	}

	/** Returns powered mod value. */
	public BigNum modPow(BigNum pow, BigNum base){
		return new BigNum(value.modPow(pow.value, base.value));
	}

	/** Returns the binary length of this number. */
	public int bitLength(){
		return value.bitLength();
	}

	/** Returns the binary representation of this number. */
	public byte[] toBytes(){
		return value.toByteArray();
	}

	/** Returns the string representation. */
	public String toRadixString(int radix){
		return value.toString(radix);
	}

	/** Compares numbers. */
	@Override
	public boolean equals(Object o){
		// Both a raw BigInteger and another BigNum compare by value; every other type, including
		// null, gives false.
		if (o instanceof BigInteger) {
			return value.equals(o);
		} else if (o instanceof BigNum) {
			return value.equals(((BigNum)o).value);
		}

		return false;
	}
}
