/*
 * Exposes a BigNum value and a Triad through two getters.
 */
package org.braretro.spec;

import org.gallara.math.BigNum;

public interface Holder {
    public BigNum getFirst();

    public Triad getSecond();
}
