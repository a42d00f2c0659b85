/*
 * Turns a Uri into a command object, returned untyped as Object.
 */
package hu.belmevo.uri;

import android.net.Uri;

public interface UriCommandFactory {

    Object createCommand(Uri uri);

}
