/*
 * Loads a font by resource name from the app's raw resources, going through a file cache. The
 * resource is looked up by name and copied into the injected cache directory as <name>.raw, but
 * only if that file is not already there. The typeface is then built from that file.
 * loadTypefaceOrDefault is the public entry and turns any failure on that path into the caller's
 * fallback typeface.
 */
package com.dordalix.sdk.raw;

import android.content.Context;
import android.graphics.Typeface;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

public class FileStreamTypeFace {
    private final Context context;
    private final File cacheDir;

    @Inject
    public FileStreamTypeFace(Context context, @Named("CACHE_PATH") File cacheDir) {
        this.context = context;
        this.cacheDir = cacheDir;
    }

    private Typeface loadTypeface(String typefaceName) {
        // getIdentifier returns 0 when no raw resource has this name. If no cached file exists
        // yet, openRawResource then throws, and loadTypefaceOrDefault catches that.
        int id = context.getResources().getIdentifier(typefaceName, "raw", context.getPackageName());
        String path = cacheDir.getAbsolutePath() + "/" + typefaceName + ".raw";
        // The raw resource is copied to the cache once, since Typeface can only be created from a file here
        if (!new File(path).exists()) {
            copyRawResource(id, path);
        }
        return Typeface.createFromFile(path);
    }

    public Typeface loadTypefaceOrDefault(String typeFaceName, Typeface defaultTypeface) {
        try {
            return loadTypeface(typeFaceName);
        } catch (Exception e) {
            return defaultTypeface;
        }
    }

    private void copyRawResource(int resId, String path) {
        InputStream is = context.getResources().openRawResource(resId);
        // mkdirs creates the cache directory on first use; its result is not checked, and an
        // already existing directory is fine.
        cacheDir.mkdirs();
        try {
            byte[] buffer = new byte[is.available()];
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
            int read;
            while ((read = is.read(buffer)) > 0) {
                bos.write(buffer, 0, read);
            }
            bos.close();
        } catch (IOException e) {
            // The partial file is deleted so that the exists check in loadTypeface does not take
            // it for a finished copy on the next call.
            new File(path).delete();
            throw new RuntimeException(e);
        }
    }
}
