package hu.belmevo.group;

//Posted on the event bus whenever the traveler group changes
public class GroupChangedEvent {
    public final static GroupChangedEvent INSTANCE = new GroupChangedEvent();

    private GroupChangedEvent() {

    }

}
