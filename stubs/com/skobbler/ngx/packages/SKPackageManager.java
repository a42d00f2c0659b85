/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the offline map packages installed, by
 * name. There is no map engine to read them.
 */
package com.skobbler.ngx.packages;

import java.util.HashMap;
import java.util.Map;

public class SKPackageManager {

    private static final SKPackageManager INSTANCE = new SKPackageManager();

    /** Package folder by package name. */
    private final Map<String, String> packages = new HashMap<>();

    private SKPackageManager() {
    }

    public static SKPackageManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addOfflinePackage(String packagePath, String packageName) {
        packages.put(packageName, packagePath);
    }

    public synchronized void deleteOfflinePackage(String packageName) {
        packages.remove(packageName);
    }
}
