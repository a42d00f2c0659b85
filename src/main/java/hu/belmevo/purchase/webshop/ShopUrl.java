/*
 * Holds one shop URL string, fixed at construction.
 */
package hu.belmevo.purchase.webshop;

public class ShopUrl {

    private final String url;

    public ShopUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
