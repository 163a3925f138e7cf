/*
 * Checks RealmHelper's storage rules against the default Realm under Robolectric. Users are
 * matched by mobile number and advisors by personal contact, and a match replaces while a miss
 * inserts. Null saves are refused, and deleting from an empty table answers false. Each test gets
 * its own instance in open, which close releases.
 */
package com.allelin.myapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allelin.myapp.TestData;
import com.allelin.myapp.helper.realmdb.AgentRealmObject;
import com.allelin.myapp.helper.realmdb.MySlider;
import com.allelin.myapp.helper.realmdb.RealmHelper;
import com.allelin.myapp.helper.realmdb.UserRealmObject;
import io.realm.Realm;
import io.realm.RealmList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    private Realm realm;
    private RealmHelper helper;

    @Before
    public void open() {
        realm = Realm.getDefaultInstance();
        helper = new RealmHelper(realm);
    }

    @After
    public void close() {
        realm.close();
    }

    /**
     * Builds an unmanaged user whose slider list holds one MySlider per given path, in order.
     */
    private static UserRealmObject user(String mobile, String name, String... slides) {
        UserRealmObject user = new UserRealmObject();
        user.setMobileno_user_details(mobile);
        user.setName_user_details(name);
        RealmList<MySlider> list = new RealmList<>();
        for (String slide : slides) list.add(new MySlider(slide));
        user.setSliderRealmList(list);
        return user;
    }

    @Test
    public void usersAreUpdatedByMobileNumberElseInserted() {
        // The second call has the same mobile, so it replaces the name and the whole slider list:
        // one row, two slides, both managed and in the given order.
        assertTrue(helper.updateUserData(realm, user("9000000001", "Anita", "/a.jpg")));
        assertTrue(helper.updateUserData(realm, user("9000000001", "Anita Desai", "/b.jpg", "/c.jpg")));
        assertEquals(1, helper.userDataCount());
        UserRealmObject stored = helper.retrieveUserData().get(0);
        assertEquals("Anita Desai", stored.getName_user_details());
        assertEquals(2, stored.getSliderRealmList().size());
        assertTrue(stored.getSliderRealmList().get(0).isManaged());
        assertEquals("/c.jpg", stored.getSliderRealmList().get(1).getImagepath_slider());

        // A new mobile number makes a second row.
        helper.updateUserData(realm, user("9000000002", "Ravi"));
        assertEquals(2, helper.userDataCount());
    }

    @Test
    public void agentsAreUpdatedByPersonalContactElseInserted() {
        AgentRealmObject advisor = TestData.advisor();
        // The same unmanaged object is changed and updated again. With the same contact the count
        // stays 1 and the domain changes; a new contact inserts a second row.
        assertTrue(helper.saveAgent(advisor));
        advisor.setDomainName("new-site.example");
        helper.updateAgentData(realm, advisor);
        assertEquals(1, helper.agentDataCount());
        assertEquals("new-site.example", helper.retriveAgentData().get(0).getDomainName());
        advisor.setPersonalcontact(9123456780L);
        helper.updateAgentData(realm, advisor);
        assertEquals(2, helper.agentDataCount());
    }

    @Test
    public void nullIsNotSavedAndDeletingNothingAnswersFalse() {
        assertFalse(helper.saveUser(null));
        assertFalse(helper.saveAgent(null));
        // Deletes are wrapped in a transaction because Realm allows writes only inside one.
        realm.beginTransaction();
        assertFalse(helper.deleteAllUserData());
        assertFalse(helper.deleteAllAgentData());
        realm.commitTransaction();

        // After one saved user, the delete answers true and the count drops to 0.
        assertTrue(helper.saveUser(user("9000000001", "Anita")));
        realm.beginTransaction();
        assertTrue(helper.deleteAllUserData());
        realm.commitTransaction();
        assertEquals(0, helper.userDataCount());
    }
}
