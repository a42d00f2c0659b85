package org.braretro.spec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Something that can report its algorithm identifier and write itself.
 */
public interface Encodable {
    public int getAlgorithm();

    /**
     * The compact flag selects an encoding variant chosen by each implementation.
     */
    public void encode(OutputStream output, boolean compact) throws IOException;
}
