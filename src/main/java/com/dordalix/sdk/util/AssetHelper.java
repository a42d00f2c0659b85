/*
 * Loads asset text through AssetManager, closing the stream in a finally block so it closes even
 * when reading fails. The resource-id overloads look up the file name first and then take the same
 * path.
 */
package com.dordalix.sdk.util;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Reads text assets as UTF-8, by file name or by a string resource that holds the file name.
 */
public class AssetHelper {

    private final Resources resources;
    private final AssetManager assetManager;

    @Inject
    public AssetHelper(Resources resources, AssetManager assetManager) {
        this.resources = resources;
        this.assetManager = assetManager;
    }

    public String readAsset(String fileName) throws IOException {
        InputStream inputStream = assetManager.open(fileName);
        try {
            StringBuilder content = new StringBuilder();
            IoUtils.appendTo(content, inputStream);
            return content.toString();
        } finally {
            inputStream.close();
        }
    }

    public String readAsset(int fileNameResId) throws IOException {
        // getString throws Resources.NotFoundException for an unknown id, before any asset is
        // opened.
        return readAsset(resources.getString(fileNameResId));
    }

    public String loadAssetText(int fileNameResId) throws IOException {
        // Gives the same result as readAsset with an id; both names lead to one code path.
        return readAsset(fileNameResId);
    }
}
