/*
 * Exposes three BigNum values, each through its own getter.
 */
package org.braretro.spec;

import org.gallara.math.BigNum;

public interface Triad {
    public BigNum getFirst();

    public BigNum getSecond();

    public BigNum getThird();
}
