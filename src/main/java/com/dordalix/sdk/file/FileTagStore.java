/*
 * Maps file URIs to tag strings and moves stored tags when a URI changes.
 */
package com.dordalix.sdk.file;

public interface FileTagStore {
    String getTag(String fileUri);

    void putTag(String fileUri, String tag);

    void renameUri(String fileUri, String newUri);
}
