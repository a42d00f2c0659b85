/*
 * Immutable purchase value that pairs a transaction id and item id with fixed market, partner and
 * app values supplied by its creator, and always reports the same platform.
 */
package hu.belmevo.purchase;

public class PurchaseImpl implements Purchase{


    private final String txId;
    private final String marketId;
    private final long piId;
    private final String partner;
    private final String app;
    private final String cli;

    public PurchaseImpl(String txId, String marketId, long piId, String partner, String app, String cli) {
        this.txId = txId;
        this.marketId = marketId;
        this.piId = piId;
        this.partner = partner;
        this.app = app;
        this.cli = cli;
    }



    @Override
    public String getTxId() {
        return txId;
    }

    @Override
    public String getMarketId() {
        return marketId;
    }

    @Override
    public String getPartner() {
        return partner;
    }

    @Override
    public String getApp() {
        return app;
    }
        
    @Override
    public String getCli() {
        return cli;
    }

    @Override
    public long getPiId() {
        return piId;
    }

    /**
     * A constant rather than a field, so every instance reports ANDROID.
     */
    @Override
    public String getPlat() {
        return "ANDROID";
    }
}
