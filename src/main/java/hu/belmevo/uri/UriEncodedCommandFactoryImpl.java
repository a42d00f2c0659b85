/*
 * Turns a Uri into a command object by scheme. For "belmevo", the text after "//" is split at the
 * first colon into a name and an argument. The name selects a String constructor registered in a
 * static map, and the argument is passed to it. For the second scheme, a "/restore" path gives a
 * ShopUrl, and any other path gives a BundleCommand built from query parameters. Any failure makes
 * createCommand return null.
 */
package hu.belmevo.uri;

import android.net.Uri;

import hu.belmevo.bundle.BundleName;
import hu.belmevo.coupon.CouponCode;
import hu.belmevo.purchase.webshop.ShopUrl;
import hu.belmevo.tour.TourId;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UriEncodedCommandFactoryImpl implements UriCommandFactory {

    /**
     * Filled only in the static initializer and read-only afterwards.
     */
    static private final Map<String, Constructor<?>> commandConstructors = new HashMap<>();

    static {
        try {
            registerCommand("tour", TourId.class);
            registerCommand("bundle", BundleName.class);
            registerCommand("coupon", CouponCode.class);
        } catch (NoSuchMethodException exc) {
            // A registered class without a public String constructor stops this class from
            // initializing.
            throw new IllegalStateException();
        }

    }

    static private void registerCommand(String name, Class<?> command) throws NoSuchMethodException {
        // getConstructor finds public constructors only, and a repeated name would replace the
        // earlier entry.
        commandConstructors.put(name, command.getConstructor(String.class));
    }

    @Inject
    public UriEncodedCommandFactoryImpl() {

    }

    /**
     * A null scheme, a short scheme-specific part or a failed constructor all raise exceptions
     * caught below, giving null.
     */
    @Override
    public Object createCommand(Uri uri) {
        try {
            String scheme = uri.getScheme();
            if (scheme.equals("belmevo")) return createCommand(uri.getSchemeSpecificPart().substring(2));
            if (scheme.equals("pocketgui-de")) return createWebshopCommand(uri);
        } catch (Exception exc) {
            // ignore
        }
        return null;
    }

    private Object createCommand(String encodedUri) throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
        String[] commandParts = splitCommand(encodedUri);
        Constructor<?> constructor = commandConstructors.get(commandParts[0]);
        // Unknown names give null. A missing argument passes "", so TourId's Long.parseLong("")
        // fails and the resulting exception ends in null.
        if (constructor != null) return constructor.newInstance(commandParts[1]);
        return null;
    }

    private String[] splitCommand(String encodedUri) {
        String[] parts = new String[2];
        int separatorIndex = indexOfSeparator(encodedUri);
        // Only the first colon splits, so "coupon:a:b" gives the name "coupon" and the argument
        // "a:b".
        if (separatorIndex >= 0) {
            parts[0] = encodedUri.substring(0, separatorIndex);
            parts[1] = encodedUri.substring(separatorIndex + 1);
        } else {
            parts[0] = encodedUri;
            parts[1] = "";
        }
        return parts;
    }

    private int indexOfSeparator(String encodedUri) {
        return encodedUri.indexOf(":");
    }

    private Object createWebshopCommand(Uri uri) {
        String path = uri.getPath();
        // A null path throws here and the caller returns null; a missing utoken gives a ShopUrl
        // built with null.
        if (path.startsWith("/restore")) {
            String utoken = uri.getQueryParameter("utoken");
            return new ShopUrl(utoken);
        }
        return createBundleCommand(uri);
    }

    private Object createBundleCommand(Uri uri) {
        // Uri.getQueryParameter returns null for absent keys, so each missing parameter reaches
        // BundleCommand as null.
        String pc = uri.getQueryParameter("pc");
        String u = uri.getQueryParameter("u");
        String vtpl = uri.getQueryParameter("vtpl");
        String v = uri.getQueryParameter("v");
        String bid = uri.getQueryParameter("bid");
        String langs = uri.getQueryParameter("langs");
        return new BundleCommand(pc, u, vtpl, v, bid, langs);
    }

}
