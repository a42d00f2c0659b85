/*
 * Holds the six query parameters of one bundle link as final strings, set once by the constructor
 * and never changed afterwards.
 */
package hu.belmevo.uri;

/**
 * A bundle link of the web shop, with the parameters of its query: pc, u, vtpl, v, bid and langs.
 * Each is null when the link does not carry it.
 */
public class BundleCommand {

    private final String pc;
    private final String u;
    private final String vtpl;
    private final String v;
    private final String bid;
    private final String langs;

    /**
     * Arguments are stored exactly as given, with no checks, so an absent parameter simply stays
     * null.
     */
    public BundleCommand(String pc, String u, String vtpl, String v, String bid, String langs) {
        this.pc = pc;
        this.u = u;
        this.vtpl = vtpl;
        this.v = v;
        this.bid = bid;
        this.langs = langs;
    }
}
