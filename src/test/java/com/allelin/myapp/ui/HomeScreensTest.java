/*
 * Robolectric tests that open the home screen (MainActivity) and the screens its cards start, and
 * check text, dialogs, toasts and started Intents against records that
 * TestData.storeAdvisorAndUser puts in the default Realm, where 1 gives an active user and 0 an
 * inactive one. Each check clicks a view, then pops the Intent it started with next, or reads the
 * latest dialog or toast through Robolectric shadows. fromHome stores the advisor on a second
 * domain, clicks one home card and opens the screen it started, and cardsLoadPagesThenHome then
 * checks the page each card on that screen loads. The @After method sets the domain held in
 * Constants back to its default after every test.
 */
package com.allelin.myapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.allelin.myapp.Main2Activity;
import com.allelin.myapp.R;
import com.allelin.myapp.StartApp;
import com.allelin.myapp.TestData;
import com.allelin.myapp.adapters.MyViewPagerAdapter;
import com.allelin.myapp.helper.realmdb.AgentRealmObject;
import com.allelin.myapp.helper.realmdb.UserRealmObject;
import com.allelin.myapp.ui.about_advisor.AboutAdvisorActivity;
import com.allelin.myapp.ui.ebook.EbookActivity;
import com.allelin.myapp.ui.greeting.GreetingSubMenuActivity;
import com.allelin.myapp.ui.greeting.GreetingsActivity;
import com.allelin.myapp.ui.information_center.InformationCenterActivity;
import com.allelin.myapp.ui.main.MainActivity;
import com.allelin.myapp.ui.webview.WebViewActivity;
import com.allelin.myapp.utils.Constants;
import io.realm.Realm;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, About Advisor, Information Center, WebView and Main2, opened as the app opens them, with the stored records. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * setup() runs create, start and resume, so the slider, the dialogs and the click listeners
     * are all in place when the activity is returned.
     */
    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get(); // as splash and login open it
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the URL list from the pager's adapter rather than from the views, so it works before
     * any slide image has loaded.
     */
    static List<String> slides(MainActivity a) {
        return ((MyViewPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter()).getImage_list();
    }

    @Test
    public void welcomeSliderAndNotificationPopup() throws Exception {
        // Stores an active user with slides, a notification, a popup and stored version 2.5.
        TestData.storeAdvisorAndUser(1);
        MainActivity a = home();
        assertEquals("Welcome Anita Desai", text(a, R.id.tv_heading_top));
        // Each URL is the advisor domain plus a stored slide path, in stored order.
        assertEquals(List.of("https://agent-site.example/slides/one.jpg", "https://agent-site.example/slides/two.jpg"), slides(a));
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Polls until the automatic slider has moved from page 0 to page 1, which shows its timer
        // is running.
        TestData.await(() -> pager.getCurrentItem() == 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size()); // stored ver 2.5 is the installed one
        SweetAlertDialog note = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Renewal", note.getTitleText());
        assertEquals("Your policy renews soon.", note.getContentText());
        // Confirming the notification shows the popup dialog, whose title comes from the stored
        // popup title.
        note.findViewById(R.id.confirm_button).performClick();
        assertEquals("Offer", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_notification)).getText());

        // Once home is gone its slider stops: the next step, 3 s on, never comes.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // A second home is opened only to be destroyed once its slider has taken one step.
        ViewPager stopped = gone.get().findViewById(R.id.view_pager);
        TestData.await(() -> stopped.getCurrentItem() == 1);
        gone.pause().stop().destroy();
        // Sleeps in real time past the 3 s step, and the looper is then idled so that any task the
        // step posted would run before the page is read.
        Thread.sleep(3200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stopped.getCurrentItem());
    }

    @Test
    public void newVersionDialogAndDefaultNotification() {
        TestData.storeAdvisorAndUser(1);
        // Edits the stored user before home opens, so onCreate sees version 2.6, no notification
        // title and no popup image.
        UserRealmObject user = Realm.getDefaultInstance().where(UserRealmObject.class).findFirst();
        user.setVer("2.6");
        user.setTitle_notification(null);
        user.setImageurl_popup(null);
        MainActivity a = home();
        // The first dialog shown is the version dialog, because 2.6 differs from the installed
        // 2.5.
        SweetAlertDialog version = (SweetAlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("New Version 2.6 Available For Download Please Click On Update Now.", version.getContentText());
        version.findViewById(R.id.confirm_button).performClick();
        // The Update button starts a Play Store Intent for the app's own package.
        assertEquals("market://details?id=com.allelin.myapp", next(a).getDataString());
        SweetAlertDialog note = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // With no stored title, the default title is used and the message is built from the user's
        // and the advisor's names.
        assertEquals("Notification", note.getTitleText());
        assertEquals("Dear Anita Desai, Ramesh Sharma Welcomes You.", note.getContentText());
        note.findViewById(R.id.confirm_button).performClick();
        assertSame(note, ShadowDialog.getLatestDialog()); // no popup image stored
    }

    @Test
    public void noStoredUserGetsTheDefaultSlides() {
        // With nothing stored, home falls back to three default slides.
        List<String> slides = slides(home());
        assertEquals(3, slides.size());
        // indexOf returning 0 checks that every URL starts with the default media path.
        for (String s : slides) assertEquals(0, s.indexOf("http://media.example//admin/Web-Content/Files/"));
    }

    @Test
    public void screensOpenWithoutAStoredUserAdvisorOrFacebookLink() {
        // One Intent with the FAQ menu serves every type, because WebViewActivity throws without a
        // menu (see the last check of homeWebCardsRecommendUsPdfAndMissingMenu).
        Intent faq = new Intent().putExtra("clicked_menu", "FAQ");
        List<Class<? extends Activity>> types = List.of(AboutAdvisorActivity.class, InformationCenterActivity.class,
                WebViewActivity.class, EbookActivity.class, GreetingsActivity.class, GreetingSubMenuActivity.class);
        // First pass with an empty store: it passes as long as setup does not throw.
        for (Class<? extends Activity> type : types) Robolectric.buildActivity(type, faq).setup();

        TestData.storeAdvisorAndUser(1);
        // With no Facebook link stored, each screen's Facebook icon falls back to the Facebook
        // home page.
        Realm.getDefaultInstance().where(UserRealmObject.class).findFirst().setFblink_agent_license(null);
        for (Class<? extends Activity> type : types) {
            Activity a = Robolectric.buildActivity(type, faq).setup().get();
            a.findViewById(R.id.iv_facebook).performClick();
            assertEquals("https://www.facebook.com/", next(a).getDataString());
        }
        // With the advisor records deleted and the user kept, home shows the user's two stored
        // slides rather than the three defaults.
        Realm.getDefaultInstance().where(AgentRealmObject.class).findAll().deleteAllFromRealm();
        assertEquals(2, slides(home()).size());
    }

    @Test
    public void inactiveUserGetsTheBlockedLayout() {
        // 0 stores the user as inactive, so home shows the blocked layout.
        TestData.storeAdvisorAndUser(0);
        MainActivity a = home();
        assertEquals("Anita Desai", text(a, R.id.user_active_text2));
        assertEquals("Please Contact: Ramesh Sharma", text(a, R.id.tv_heading_block_user));
        // The blocked layout opens no notification or version dialog.
        assertNull(ShadowDialog.getLatestDialog());
        a.findViewById(R.id.call_textview).performClick();
        assertEquals("tel:9876543210", next(a).getDataString());
        a.findViewById(R.id.whatsapp_block_agent).performClick();
        // WhatsApp is not installed under Robolectric, so the click opens its store page and shows
        // a toast instead.
        assertEquals("market://details?id=com.whatsapp", next(a).getDataString());
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNotNull(a.findViewById(R.id.iv_close_block_user)); // not clicked: it ends the process
    }

    @Test
    public void main2ShowsTheBlockedLayout() {
        // Opened with no Intent extras and an empty store, yet its blocked layout still shows
        // fixed text.
        Main2Activity a = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertEquals("Please Contact Your Advisor|Call|WhatsApp", text(a, R.id.tv_heading_block_user) + "|"
                + text(a, R.id.call_textview) + "|" + text(a, R.id.whatsapp_block_agent));
    }

    @Test
    public void cardsOpenTheirScreensAndBackSaysGoodBye() {
        TestData.storeAdvisorAndUser(1);
        MainActivity a = home();
        // cards and opened are parallel arrays: clicking cards[i] must start the screen and
        // clicked_menu extra given in opened[i].
        int[] cards = {R.id.cv_about_advisor, R.id.cv_information_center, R.id.cv_online_payment, R.id.cv_important_videos,
                R.id.cv_calculators, R.id.cv_recommend_us, R.id.cv_ebook, R.id.cv_greeting};
        String[] opened = {"AboutAdvisorActivity OnlinePayment", "InformationCenterActivity OnlinePayment",
                "WebViewActivity OnlinePayment", "WebViewActivity ImportantVideos", "WebViewActivity Calculators",
                "WebViewActivity RecommendUs", "EbookActivity RecommendUs", "GreetingsActivity RecommendUs"};
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            Intent started = next(a);
            // replaceAll keeps only the simple class name, so a full name such as
            // com.allelin.myapp.ui.webview.WebViewActivity becomes WebViewActivity.
            assertEquals(opened[i], started.getComponent().getClassName().replaceAll(".*\\.", "") + " "
                    + started.getStringExtra("clicked_menu"));
        }
        // Back does not finish home at once; it shows a goodbye dialog addressed to the user.
        a.onBackPressed();
        assertEquals("Good Bye Anita Desai .", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    @After
    public void restoreDomain() {
        Constants.Companion.setDOMAIN_NAME("agent-site.example");
    }

    /**
     * Removes and returns the Intent the activity started earliest that has not been taken yet, or
     * null when there is none, so repeated calls walk through the started Intents in order.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Home, with the stored advisor on another domain, then the card's screen. */
    static <T extends Activity> T fromHome(int card) throws Exception {
        TestData.storeAdvisorAndUser(1);
        // A domain that differs from the default one shows that page URLs are built from the
        // stored advisor record.
        Realm.getDefaultInstance().where(AgentRealmObject.class).findFirst().setDomainName("advisor-two.example");
        MainActivity home = home();
        home.findViewById(card).performClick();
        // Opens the screen from the exact Intent the card started, extras included.
        return StartApp.open(next(home));
    }

    /**
     * Returns the HTML last passed to loadDataWithBaseURL on that WebView, used for pages built in
     * the app rather than fetched.
     */
    static String data(Activity web, int id) {
        return shadowOf((WebView) web.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Returns the URL last passed to loadUrl on the main WebView.
     */
    static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * cards and pages are parallel: clicking cards[i] must load pages[i] on the second domain
     * inside the screen it opens.
     */
    static void cardsLoadPagesThenHome(Activity screen, int[] cards, String... pages) throws Exception {
        for (int i = 0; i < cards.length; i++) {
            screen.findViewById(cards[i]).performClick();
            assertEquals("https://advisor-two.example" + pages[i], loaded(StartApp.open(next(screen))));
        }
        // Both the home icon and Back start MainActivity, and the loop below checks the two
        // Intents in that order, each with NEW_TASK and CLEAR_TASK so home replaces the screen
        // stack.
        screen.findViewById(R.id.iv_home).performClick();
        screen.onBackPressed();
        for (Intent home : List.of(next(screen), next(screen))) {
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        }
    }

    @Test
    public void aboutAdvisorCardsLoadTheirPages() throws Exception {
        cardsLoadPagesThenHome(fromHome(R.id.cv_about_advisor),
                new int[] {R.id.cv_about_us, R.id.cv_vision, R.id.cv_gallery, R.id.cv_testimonial, R.id.cv_our_services, R.id.cv_contact_us},
                "/Home/About", "/Home/Vision", "/Gallery/Gallery", "/Home/Testimonials", "/ResourceCenter/PolicyEnquiry", "/Home/Contact");
    }

    @Test
    public void informationCenterCardsLoadTheirPages() throws Exception {
        cardsLoadPagesThenHome(fromHome(R.id.cv_information_center),
                new int[] {R.id.cv_why_insurance, R.id.cv_lic_plans, R.id.cv_business_insurance, R.id.cv_taxation,
                        R.id.cv_article, R.id.cv_industrial_news, R.id.cv_important_forms, R.id.cv_faq},
                "/Knowledge/why", "/LicInfo/Plan", "/LicInfo/BusinessInsurance", "/Knowledge/TaxInfo", "/Knowledge/Articles",
                "/Knowledge/Industry_News", "/ResourceCenter/Important_Form", "/Knowledge/FAQ");
    }

    @Test
    public void homeWebCardsRecommendUsPdfAndMissingMenu() throws Exception {
        assertEquals("https://advisor-two.example/Home/Calculator", loaded(fromHome(R.id.cv_calculators)));
        WebViewActivity web = fromHome(R.id.cv_recommend_us);
        assertEquals(View.VISIBLE, web.findViewById(R.id.include_recommend_us).getVisibility());
        // The recommendation panel shows the stored recommendation text wrapped in minimal HTML.
        assertEquals("<html><body>Ramesh helped my family.</body></html>", data(web, R.id.webView_recommendUs));
        web.findViewById(R.id.btn_recommend_us).performClick();
        assertEquals(true, data(web, R.id.webView_recommendNow).contains("<p> I recommend <b> Ramesh Sharma </b> as Financial"));
        web.findViewById(R.id.btn_recommend_now).performClick();
        // The share Intent is wrapped in a chooser, so the actual text/plain Intent is read from
        // EXTRA_INTENT.
        Intent share = next(web).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(0, text.indexOf("Hi,\n\nI recommend Ramesh Sharma as Financial Advisor"));
        // The shared message names the advisor's number and the second domain, and ends with the
        // user's name.
        assertEquals(true, text.contains("Advisor No 9876543210 or Visit www.advisor-two.example\n\nThanks & Regards,\n\nAnita Desai"));

        Intent pdf = new Intent().putExtra("clicked_menu", "Pdf").putExtra("Pdf_url", "www.example.org/ebooks/retirement.pdf");
        // A Pdf menu loads the given file through the Google Docs viewer, with the URL passed on
        // unchanged.
        assertEquals("https://docs.google.com/gview?embedded=true&url=www.example.org/ebooks/retirement.pdf",
                loaded(Robolectric.buildActivity(WebViewActivity.class, pdf).setup().get()));
        // With no clicked_menu extra, WebViewActivity throws IllegalStateException during setup.
        assertThrows(IllegalStateException.class, () -> Robolectric.buildActivity(WebViewActivity.class, new Intent()).setup());
    }

    @Test
    public void contactIconsOnEveryScreen() {
        TestData.storeAdvisorAndUser(1);
        Intent faq = new Intent().putExtra("clicked_menu", "FAQ"); // the menu WebViewActivity needs; extras skip home's checks
        List<Class<? extends Activity>> types = List.of(MainActivity.class, AboutAdvisorActivity.class,
                InformationCenterActivity.class, WebViewActivity.class);
        for (Class<? extends Activity> type : types) {
            Activity a = Robolectric.buildActivity(type, faq).setup().get();
            a.findViewById(R.id.iv_profile_advisor).performClick();
            // The profile icon opens a dialog filled from the stored advisor fields.
            Dialog profile = ShadowDialog.getLatestDialog();
            StringBuilder fields = new StringBuilder();
            for (int id : new int[] {R.id.tv_agentName, R.id.tv_agentDesignation, R.id.tv_agentAddress, R.id.tv_agentMobile, R.id.tv_agentEmail})
                fields.append(((TextView) profile.findViewById(id)).getText()).append('|');
            assertEquals("Ramesh Sharma|Development Officer|12 Marine Drive|9876543210|ramesh@agent-site.example|", fields.toString());
            profile.findViewById(R.id.ll_agent_call).performClick();
            assertEquals("tel:9876543210", next(a).getDataString());
            profile.findViewById(R.id.iv_close).performClick();
            assertFalse(profile.isShowing());
            a.findViewById(R.id.iv_phone_call).performClick();
            // peek reads the dial Intent without removing it, so next() on the following line
            // still finds it.
            assertEquals(Intent.ACTION_DIAL, shadowOf(a).peekNextStartedActivity().getAction());
            assertEquals("tel:9876543210", next(a).getDataString());
            a.findViewById(R.id.iv_email).performClick();
            // The e-mail Intent is wrapped in a chooser, so the SENDTO Intent is read from
            // EXTRA_INTENT.
            Intent mail = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO + " mailto:ramesh@agent-site.example", mail.getAction() + " " + mail.getScheme() + ":" + mail.getData().getSchemeSpecificPart());
            a.findViewById(R.id.iv_whatsapp).performClick();
            assertEquals("market://details?id=com.whatsapp", next(a).getDataString());
            assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.iv_facebook).performClick();
            assertEquals("https://www.facebook.com/rameshsharma.advisor", next(a).getDataString());
        }
        // No advisor e-mail: a toast; offline: no icon does anything.
        Realm.getDefaultInstance().where(UserRealmObject.class).findFirst().setEmail_agent_license("");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        // Kept so that the network can be switched back on at the end of each pass.
        NetworkInfo online = manager.getActiveNetworkInfo();
        for (Class<? extends Activity> type : types) {
            Activity a = Robolectric.buildActivity(type, faq).setup().get();
            a.findViewById(R.id.iv_email).performClick();
            // With an empty advisor e-mail, no Intent is started and only a toast is shown.
            assertNull(next(a));
            assertEquals("Your agent have not yet updated his Email ID", ShadowToast.getTextOfLatestToast());
            // Going offline after the e-mail check lets the same pass show that every contact icon
            // does nothing without a network.
            network.setActiveNetworkInfo(null);
            Dialog before = ShadowDialog.getLatestDialog();
            for (int id : new int[] {R.id.iv_profile_advisor, R.id.iv_phone_call, R.id.iv_email, R.id.iv_whatsapp, R.id.iv_facebook})
                a.findViewById(id).performClick();
            assertNull(next(a));
            // Comparing with the latest dialog from before the clicks shows that the profile icon
            // opened no new dialog.
            assertEquals(before, ShadowDialog.getLatestDialog());
            // Back online, so the e-mail check in the next pass runs with a network.
            network.setActiveNetworkInfo(online);
        }
    }
}
