/*
 * Robolectric tests of SplashScreenActivity: after a delay of about three seconds on the looper
 * clock, it opens login when the store is empty, or checks the stored user with BackendStub.
 * Depending on the answer, the tests see a not-active alert, a toast with the server's message, an
 * error dialog, nothing after the splash is destroyed, or saved records and the home screen. One
 * test installs an RxJava assembly hook to fail Retrofit calls, which is why RxJavaPlugins is
 * reset after every test.
 */
package com.allelin.myapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import com.allelin.myapp.TestData;
import com.allelin.myapp.helper.realmdb.RealmHelper;
import com.allelin.myapp.helper.realmdb.UserRealmObject;
import com.allelin.myapp.ui.login_register.LoginRegisterUserActivity;
import com.allelin.myapp.ui.main.MainActivity;
import com.allelin.myapp.ui.splash.SplashScreenActivity;
import com.allelin.stub.BackendStub;
import io.reactivex.Observable;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import java.io.IOException;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @After
    public void resetRx() {
        // Removes the assembly hook so that later tests reach the backend normally.
        RxJavaPlugins.reset();
    }

    private static SplashScreenActivity splashAfterDelay() {
        BackendStub.start();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the paused looper clock by 3 s runs the splash's delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        // An empty string means no dialog is showing, so polling conditions need no null check.
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    @Test
    public void emptyStoreOpensLoginAfterTheDelay() {
        SplashScreenActivity splash = splashAfterDelay();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginRegisterUserActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting login.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registeredUserGetsTheNotActiveAlert() throws InterruptedException {
        TestData.storeAdvisorAndUser(1);
        SplashScreenActivity splash = splashAfterDelay();
        // The backend reports the stored user as not active, so an alert is shown and nothing else
        // is started.
        TestData.await(() -> dialogTitle().equals("Alert?"));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void refusalShowsTheServersMessageAndNetworkErrorTheErrorDialog() throws InterruptedException {
        TestData.storeAdvisorAndUser(1);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Customer id 999 is unknown to the backend, so the splash shows the server's refusal
            // as a toast.
            new RealmHelper(realm).retriveAgentData().get(0).setCustomerid(999);
        }
        SplashScreenActivity splash = splashAfterDelay();
        TestData.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No advisor is registered with customer id 999", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The backend cannot be reached.
        RxJavaPlugins.setOnObservableAssembly(o -> o instanceof HasUpstreamObservableSource
                && ((HasUpstreamObservableSource<?>) o).source().getClass().getName().startsWith("retrofit2")
                ? Observable.error(new IOException("unreachable")) : o);
        // With the hook in place, every observable assembled directly on a Retrofit source becomes
        // an IOException error, so this second splash shows the error dialog.
        splashAfterDelay();
        TestData.await(() -> dialogTitle().equals("Oops..."));
    }

    @Test
    public void offlineShowsTheErrorDialog() {
        TestData.storeAdvisorAndUser(1);
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the splash shows its error dialog without a request, so no await
        // is needed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreenActivity splash = splashAfterDelay();
        assertEquals("Oops...", dialogTitle());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void answerAfterTheSplashIsGoneIsDropped() throws InterruptedException {
        TestData.storeAdvisorAndUser(1);
        BackendStub.start();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The splash is destroyed after the delayed step has sent its request but before the
        // answer has been handled.
        splash.pause().stop().destroy();
        // Waits in real time for the backend to answer, then idles the looper so any posted result
        // would run.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", dialogTitle());
    }

    @Test
    public void successSavesEveryListAndOpensHome() {
        TestData.storeAdvisorAndUser(0);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Saves the successful response directly and then navigates, with no network call
        // involved.
        splash.saveUserData(TestData.response(1));
        splash.navigateToHomeView();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmHelper helper = new RealmHelper(realm);
            // The saved response replaces the stored inactive user, leaving one active record.
            assertEquals(1, helper.userDataCount());
            UserRealmObject user = helper.retrieveUserData().get(0);
            assertEquals(1, user.getIsactive_user_details());
            assertEquals("Anita Desai", user.getName_user_details());
            // The advisor's contact number is stored as a long.
            assertEquals(9876543210L, user.getPersoncontact_agent_license());
            assertEquals("/slides/two.jpg", user.getSliderRealmList().get(1).getImagepath_slider());
            assertEquals("Renewal", user.getTitle_notification());
            assertEquals("Ramesh helped my family.", user.getRecomtext_recomndance());
            assertEquals("Offer", user.getTitle_popup());
            assertEquals("2.5", user.getVer());
        }
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
