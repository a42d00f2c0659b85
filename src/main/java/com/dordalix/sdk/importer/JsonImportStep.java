/*
 * Single operation that consumes a JSON array through the given context.
 */
package com.dordalix.sdk.importer;

import java.io.IOException;

public interface JsonImportStep {

    void importArray(final JsonImportContext context) throws InterruptedException, IOException;

}
