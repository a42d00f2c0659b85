/*
 * Drives several TravelerGroupImpl instances as separate devices that share one group database.
 * Each instance has its own bus, database wrapper and preferences file, and the tests check group
 * membership from each side. Every action is followed by idle(), so the database callbacks run on
 * the main looper before state is read. A null state means the device is in no group.
 */
package hu.belmevo.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dordalix.sdk.event.NetworkStatus;

import de.greenrobot.event.EventBus;

import hu.belmevo.guide.group.GroupUser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Two devices travel as a group over the realtime database: the leader creates the group, a
 * member joins it by its id, and both see the same members until one of them leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelerGroupTest {

    /**
     * Kept as a field because tests register extra subscribers on the leader's bus and post
     * network events to it.
     */
    private final EventBus leaderBus = new EventBus();
    private TravelerGroupImpl leader;
    private TravelerGroupImpl member;

    @Before
    public void setUp() {
        // Separate preference names keep each device's stored identity apart.
        leader = device("leader", leaderBus);
        member = device("member", new EventBus());
        idle();
    }

    @Test
    public void aMemberJoinsTheLeadersGroupAndLeavesIt() {
        Changes changes = new Changes();
        leaderBus.register(changes);

        leader.createGroup("tour-12", "Anna");
        idle();
        String groupId = leader.getState().getGroupId();
        // The join call. The member then reads the group's context string from the model the
        // leader created.
        member.updateMemberName(groupId, "Ben");
        idle();

        assertTrue(leader.getState().isLeader());
        assertFalse(member.getState().isLeader());
        assertEquals("tour-12", member.getState().getGroupModel().getContext());
        // names joins the user names in the order getUsers returns them, so this also checks that
        // both devices list the members in the same order.
        assertEquals("Anna Ben", names(leader));
        assertEquals("Anna Ben", names(member));
        // A lower bound rather than an exact count of the group-changed events posted on the
        // leader's bus during the create and the join.
        assertTrue(changes.count >= 3);

        member.leaveGroup();
        idle();

        assertNull(member.getState());
        assertEquals("Anna", names(leader));
    }

    @Test
    public void dismissingTheGroupDropsEveryMember() {
        leader.createGroup("tour-12", "Anna");
        idle();
        member.updateMemberName(leader.getState().getGroupId(), "Ben");
        idle();

        // The leader leaving must clear the member's state as well, not only its own.
        leader.leaveGroup();
        idle();

        assertNull(leader.getState());
        assertNull(member.getState());
    }

    @Test
    public void theLeaderRemovesAMember() {
        leader.createGroup("tour-12", "Anna");
        idle();
        member.updateMemberName(leader.getState().getGroupId(), "Ben");
        idle();

        // Called on the leader with the member's id, joinGroup is expected to drop that member, as
        // the asserts below check.
        leader.joinGroup(member.getState().getMember().getId());
        idle();

        assertNull(member.getState());
        assertEquals("Anna", names(leader));
    }

    @Test
    public void joiningAGroupThatIsGoneLeavesTheMemberAlone() {
        // The id "none" belongs to no created group, so the join must end with no state.
        member.updateMemberName("none", "Ben");
        idle();

        assertNull(member.getState());
        // the join is over, so another can start
        leader.createGroup("tour-12", "Anna");
        idle();
        member.updateMemberName(leader.getState().getGroupId(), "Ben");
        idle();
        assertEquals("Anna Ben", names(member));
    }

    @Test
    public void aMemberWhoStartsAGroupOfItsOwnNoLongerGetsTheOldGroupsMembers() {
        leader.createGroup("tour-12", "Anna");
        idle();
        String oldGroup = leader.getState().getGroupId();
        member.updateMemberName(oldGroup, "Ben");
        idle();

        // There is no idle() between createGroup and building the third device, so the new group
        // and the third device's setup drain together.
        member.createGroup("tour-13", "Ben");
        TravelerGroupImpl third = device("third", new EventBus());
        idle();
        third.updateMemberName(oldGroup, "Cid");
        idle();

        // The member's user list must follow its own new group, not the third device joining the
        // old one.
        assertEquals("Ben", names(member));
    }

    @Test
    public void losingTheNetworkTellsTheGroupListeners() {
        final List<String> heard = new ArrayList<>();
        leader.addListener(new TravelerGroup.GroupListener() {
            @Override
            public void onGroupChanged() {
                heard.add("offline");
            }

            @Override
            public void onConnectionLost() {
                heard.add("online");
            }
        });

        // greenrobot EventBus delivers posts synchronously on the posting thread by default, so
        // isDisconnected can be checked without idle().
        leaderBus.post(network(false));
        assertTrue(leader.isDisconnected());
        leaderBus.post(network(true));
        assertFalse(leader.isDisconnected());

        // the group travel controller shows its offline dialog on the first and removes it on the second
        assertEquals("[offline, online]", heard.toString());
    }

    /**
     * Public, with a public onEvent method: the shape this EventBus version finds subscriber
     * methods by.
     */
    public static class Changes {
        int count;

        public void onEvent(GroupChangedEvent event) {
            count++;
        }
    }

    private TravelerGroupImpl device(String name, EventBus bus) {
        return new TravelerGroupImpl(new DatabaseReferenceWrapper(bus), bus,
                RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * Builds a Wi-Fi NetworkInfo whose detailed and simple states both follow the flag, wrapped in
     * the event the group listens for.
     */
    private static NetworkStatus network(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        return new NetworkStatus(info);
    }

    private static String names(TravelerGroup group) {
        // Throws NullPointerException when the device is in no group, because getState is then
        // null.
        StringBuilder b = new StringBuilder();
        for (GroupUser user : group.getState().getUsers()) {
            b.append(b.length() > 0 ? " " : "").append(user.getName());
        }
        return b.toString();
    }

    private static void idle() {
        // Lets the queued database callbacks run before the caller reads state.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
