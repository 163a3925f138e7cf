package com.allelin.myapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.allelin.myapp.helper.realmdb.AgentRealmObject;
import com.allelin.myapp.helper.realmdb.RealmHelper;
import com.allelin.myapp.pojos.CheckUserResponse;
import com.allelin.myapp.ui.splash.SplashScreenActivity;
import com.google.gson.Gson;
import io.realm.Realm;
import java.util.function.BooleanSupplier;

/** Fills Realm as the advisor check and the splash leave it, and waits for the app's background calls. */
public final class TestData {

    /** A checkuser "Success" answer with every list filled, as the backend sends it for an active user. */
    public static CheckUserResponse response(int isActive) {
        // Gson's fromJson reads leniently, so single-quoted keys and strings parse. isActive goes
        // in as a bare number in the one Data user.
        String json = "{'Success':true,'Message':'Success','Status':1,'Currentdate':'01-02-2024','Userid':5001,"
                + "'Data':[{'userid':5001,'customerid':101,'mobileno':'9000000001','name':'Anita Desai',"
                + "'emailid':'anita@mail.example','dob':'12-05-1988','dom':'20-11-2012','pincode':'400001',"
                + "'device_name':'Pixel','device_model':'Pixel 3','imei_no':'35824005','android_ver':'10',"
                + "'mac_address':'02:00:00:00:00:01','createdon':'01-02-2024','isactive':" + isActive + "}],"
                + "'Data1':[{'bimacareid':7,'createdon':'01-02-2024','customerid':101,'end_date':'31-03-2025',"
                + "'start_date':'01-04-2024','fblink':'https://www.facebook.com/rameshsharma.advisor',"
                + "'address':'12 Marine Drive','designation':'Development Officer','customername':'Ramesh Sharma',"
                + "'personalcontact':9876543210,'emailid':'ramesh@agent-site.example'}],"
                + "'Data2':[{'imagepath':'/slides/one.jpg'},{'imagepath':'/slides/two.jpg'}],"
                + "'Data3':[{'title':'Renewal','description':'Your policy renews soon.','publishdate':'01-02-2024'}],"
                + "'Data4':[{'createon':'01-02-2024','customerid':101,'recomid':3,'recomtext':'Ramesh helped my family.'}],"
                + "'Data5':[{'imageurl':'http://api-backend.example/images/festival.png','title':'Offer','link':''}],"
                + "'Data6':[{'verid':1,'productid':2,'ver':'2.5','createdon':'01-02-2024'}]}";
        return new Gson().fromJson(json, CheckUserResponse.class);
    }

    /** Advisor 101 of the stand-in backend, as the advisor check stores it. */
    public static AgentRealmObject advisor() {
        // Positional, like the login screen's call: customerid 101 is the twelfth argument; of the
        // two Longs, the first is the home contact and the second the personal contact that
        // updateAgentData matches on.
        return new AgentRealmObject("12 Marine Drive", "AG4471", "31-03-2025", "01-04-2024", "15-08-1975",
                "Life cover", "Chairman's Club", 1, "Mumbai", "Galaxy Club", "CUST101", 101, "Ramesh Sharma",
                "Development Officer", "agent-site.example", "05-01-2024", "Admin", "ramesh@agent-site.example",
                "https://www.facebook.com/rameshsharma.advisor", "Male", "", true, 2222345678L, 901, 31, true,
                "10-02-2001", true, true, false, false, "secret101", 9876543210L, 400001,
                "http://api-backend.example/images/advisor.png", 22, "Maharashtra", "www.agent-site.example");
    }

    /** Stores the advisor and the user whose response says isActive. */
    public static void storeAdvisorAndUser(int isActive) {
        // try-with-resources closes this instance once the agent is written.
        try (Realm realm = Realm.getDefaultInstance()) {
            new RealmHelper(realm).updateAgentData(realm, advisor());
        }
        // From Java the companion is reached through Companion, as the method is not @JvmStatic.
        SplashScreenActivity.Companion.saveCheckUserResponse(response(isActive));
    }

    /** Runs the main looper until done holds (the app's calls answer on RxJava's io threads), at most 15 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, since the io threads run in real time.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idle runs main-thread work the io threads have posted; the sleep gives them time to
            // progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
