package org.braretro.spec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Something that can report its encoded length and write itself.
 */
public interface Encodable {
    public int encodedLength();

    /**
     * The compact flag selects an encoding variant chosen by each implementation.
     */
    public void encode(OutputStream output, boolean compact) throws IOException;
}
