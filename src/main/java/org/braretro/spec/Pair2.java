/*
 * Exposes two BigNum values through a pair of getters.
 */
package org.braretro.spec;

import org.gallara.math.BigNum;

public interface Pair2 {
    public BigNum getFirst();

    public BigNum getSecond();
}
