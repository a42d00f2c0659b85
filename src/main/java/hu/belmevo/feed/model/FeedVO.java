/*
 * Groups a list of feed items with the identity of their owner: a device id plus a Facebook id and
 * name. The list is kept as the reference passed in, not copied.
 */
package hu.belmevo.feed.model;

import com.dordalix.sdk.util.Marker;

import java.util.List;

public class FeedVO implements Marker {
    private String deviceId;
    private String ownerFbId;
    private String ownerFbName;
    /**
     * The wildcard lets a List of any FeedItemVO subtype be stored, but nothing can be added
     * through this reference.
     */
    private List<? extends FeedItemVO> items;

    public FeedVO() {
    }

    public FeedVO(List<? extends FeedItemVO> items) {
        this.items = items;
    }

    public String getOwnerFbId() {
        return ownerFbId;
    }

    public void setOwnerFbId(String ownerFbId) {
        this.ownerFbId = ownerFbId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOwnerFbName() {
        return ownerFbName;
    }

    public void setOwnerFbName(String ownerFbName) {
        this.ownerFbName = ownerFbName;
    }

    public List<? extends FeedItemVO> getItems() {
        return items;
    }

    public void setItems(List<? extends FeedItemVO> items) {
        this.items = items;
    }
}
