/*
 * Mutable bean for a playback position and play state, shaped for Firebase Realtime Database
 * mapping through its getter and setter pairs, with @Exclude keeping the helper methods out of the
 * mapping. The state is a string that the helpers set to and test against PAUSED or PLAYING.
 * Equality and hashing cover every field except timestamp. When written, getTimestamp supplies the
 * server-timestamp placeholder, so the database records its own time, and a value read back is
 * stored through setTimestamp.
 */
package hu.belmevo.guide.group;

import com.google.common.base.Objects;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;
import com.dordalix.sdk.util.Marker;

import java.util.Map;

public class PlayerState implements Marker {

    private static final String PAUSED = "PAUSED";

    private static final String PLAYING = "PLAYING";

    private Long poiId;

    private Long nodeId;

    private Integer commandIndex;

    private Boolean igp;

    /**
     * Any value other than the two constants, including null, makes both isPaused and isPlaying
     * return false.
     */
    private String state;

    /**
     * Only setTimestamp writes this field, and getTimestamp does not return it.
     */
    private Long timestamp;

    public Long getPoiId() {
        return poiId;
    }

    public void setPoiId(Long poiId) {
        this.poiId = poiId;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }

    public Integer getCommandIndex() {
        return commandIndex;
    }

    public void setCommandIndex(Integer commandIndex) {
        this.commandIndex = commandIndex;
    }

    public Boolean getIgp() {
        return igp;
    }

    public void setIgp(Boolean igp) {
        this.igp = igp;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * State is paused.
     * @return true if state is paused
     */
    @Exclude
    public boolean isPaused() {
        // Calls equals on the constant, so a null state gives false instead of throwing.
        return PAUSED.equals(state);
    }

    /**
     * State is playing.
     * @return true if state is playing
     */
    @Exclude
    public boolean isPlaying() {
        return PLAYING.equals(state);
    }

    /**
     * Sets paused state.
     */
    @Exclude
    public void setPaused() {
        state = PAUSED;
    }

    /**
     * Sets playing state.
     */
    @Exclude
    public void setPlaying() {
        state = PLAYING;
    }

    /**
     * Leaves out timestamp, so two states that differ only in write time are equal. The instanceof
     * check lets subclasses compare equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerState)) {
            return false;
        }
        PlayerState playerState = (PlayerState) o;
        return Objects.equal(poiId,playerState.poiId)
                && Objects.equal(nodeId,playerState.nodeId)
                && Objects.equal(commandIndex,playerState.commandIndex)
                && Objects.equal(igp,playerState.igp)
                && Objects.equal(state,playerState.state);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(poiId,nodeId,commandIndex,igp,state);
    }

    /**
     * Returns Firebase's server-timestamp placeholder map, not the stored field.
     */
    public Map<String, String> getTimestamp() {
        return ServerValue.TIMESTAMP;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Example: poiId 5, state PLAYING and all others null gives "state{ poi=5 state=PLAYING}".
        StringBuilder b = new StringBuilder("state{");

        add(b," poi=",poiId);
        add(b," node=",nodeId);
        add(b," idx=",commandIndex);
        add(b," igp=",igp);
        add(b," state=",state);

        return b.append("}").toString();
    }

    /**
     * Null values add neither the label nor the value.
     */
    private void add(StringBuilder b,String fieldName,Object value) {
        if (value!=null) {
            b.append(fieldName).append(value);
        }
    }
}
