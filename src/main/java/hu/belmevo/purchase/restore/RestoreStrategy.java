/*
 * Single-step restore contract whose failures surface as IOException.
 */
package hu.belmevo.purchase.restore;

import java.io.IOException;

public interface RestoreStrategy {

    void restore() throws IOException;
}
