/*
 * Robolectric tests that drive LoginRegisterUserActivity against BackendStub, which is started
 * before each test together with a fresh activity. Most tests first run verifyAdvisorAndFillForm,
 * which verifies an advisor by mobile number, confirms it and fills the user form; they then
 * submit and read toasts, SweetAlert dialogs, visible panels or the Realm store, and use
 * TestData.await to poll for results that arrive asynchronously. The OTP test reads the SMS that
 * the backend prints on standard output, rebuilds it with pdu and broadcasts it as a received SMS,
 * so the activity can fill in the code itself before it opens home.
 */
package com.allelin.myapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.allelin.myapp.R;
import com.allelin.myapp.TestData;
import com.allelin.myapp.helper.realmdb.RealmHelper;
import com.allelin.myapp.helper.realmdb.UserRealmObject;
import com.allelin.myapp.remote.RetrofitClient;
import com.allelin.myapp.ui.login_register.LoginRegisterUserActivity;
import com.allelin.myapp.ui.main.MainActivity;
import com.allelin.stub.BackendStub;
import com.android.internal.telephony.GsmAlphabet;
import io.realm.Realm;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterUserActivityTest {

    /**
     * Rebuilt before every test by open, so no test sees another test's form state.
     */
    private LoginRegisterUserActivity activity;

    @Before
    public void open() {
        // The backend is started before the activity, since its requests go there.
        BackendStub.start();
        activity = Robolectric.buildActivity(LoginRegisterUserActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog is showing, so await conditions can poll without
        // null checks.
        if (dialog == null || !dialog.isShowing()) return "";
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText() + "|"
                + ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText();
    }

    /**
     * Ends with the user form filled in except for the pincode and the mobile number, which the
     * caller supplies.
     */
    private void verifyAdvisorAndFillForm(String mobile) throws InterruptedException {
        type(R.id.et_advisor_mobile, "9876543210");
        click(R.id.btn_verify);
        // Waits until the backend has answered and the advisor profile panel has appeared.
        TestData.await(() -> shown(R.id.ll_advisor_profile));
        click(R.id.btn_confirm);
        type(R.id.et_name, "Ravi Kumar");
        type(R.id.et_mobile, mobile);
        type(R.id.et_email, "ravi@mail.example");
        type(R.id.et_dob, "01-01-1990");
        type(R.id.et_dom, "02-02-2015");
    }

    @Test
    public void advisorCheckShowsAndStoresTheAdvisorOrTheServersMessage() throws InterruptedException {
        // Checks that the HTTP client's base URL uses the https scheme.
        assertEquals("https", RetrofitClient.INSTANCE.getInstance().baseUrl().scheme());
        type(R.id.et_advisor_mobile, "1111111111");
        click(R.id.btn_verify);
        TestData.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // An unknown advisor number yields the server's message as a toast, and the check panel
        // stays visible.
        assertEquals("No advisor is registered with mobile number 1111111111", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.ll_advisor_check));

        type(R.id.et_advisor_mobile, "9876543210");
        click(R.id.btn_verify);
        TestData.await(() -> shown(R.id.ll_advisor_profile));
        assertEquals("Ramesh Sharma", ((TextView) activity.findViewById(R.id.tv_advisor_name)).getText().toString());
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmHelper helper = new RealmHelper(realm);
            // A verified advisor is saved as exactly one record, carrying the customer id the
            // backend returned.
            assertEquals(1, helper.agentDataCount());
            assertEquals(101, helper.retriveAgentData().get(0).getCustomerid());
        }
        click(R.id.btn_confirm);
        assertTrue(shown(R.id.ll_user_form));
    }

    @Test
    public void pincodeFillsRegionAndStateOrShowsInvalidPincode() throws InterruptedException {
        verifyAdvisorAndFillForm("9811111111");
        type(R.id.et_pincode, "400001");
        TestData.await(() -> ((TextView) activity.findViewById(R.id.tv_region_state)).getText().length() > 0);
        assertEquals("Mumbai, Maharashtra", ((TextView) activity.findViewById(R.id.tv_region_state)).getText().toString());

        type(R.id.et_pincode, "999999");
        TestData.await(() -> dialogText().startsWith("Invalid Pincode"));
    }

    @Test
    public void newNumberGetsTheOtpBySmsAndOpensHome() throws Exception {
        List<String> logged = new ArrayList<>(); // what the app's HTTP client writes to the log
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(new Handler() {
            @Override public void publish(LogRecord r) { logged.add(r.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        });
        verifyAdvisorAndFillForm("9822222222");
        type(R.id.et_pincode, "110001");
        TestData.await(() -> ((TextView) activity.findViewById(R.id.tv_region_state)).getText().length() > 0);
        // The stand-in SMS gateway prints the OTP on the server's output.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is replaced with an auto-flushing stream and restored in the finally
        // block, even if the wait times out.
        System.setOut(new PrintStream(printed, true));
        try {
            click(R.id.btn_submit);
            TestData.await(() -> shown(R.id.ll_otp));
        } finally {
            System.setOut(out);
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            List<UserRealmObject> users = new RealmHelper(realm).retrieveUserData();
            // Submitting saves the user as active, linked to the verified advisor.
            assertEquals("9822222222", users.get(0).getMobileno_user_details());
            assertEquals(1, users.get(0).getIsactive_user_details());
            assertEquals("Ramesh Sharma", users.get(0).getCustomername_agent_license());
        }
        // Group 1 captures the sender and group 2 the message body of the printed SMS.
        Matcher sms = Pattern.compile("SMS to 9822222222 from (\\S+): (.*)").matcher(printed.toString());
        // On failure, the assertion message shows everything that was captured.
        assertTrue(printed.toString(), sms.find());

        type(R.id.et_otp, "000000");
        click(R.id.btn_verify_otp);
        // A wrong code is rejected with a toast rather than opening home.
        TestData.await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the field means the wait below succeeds only once the broadcast has filled in
        // six characters.
        type(R.id.et_otp, "");
        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The pdus extra holds one encoded message per array element.
        received.putExtra("pdus", new Object[] {pdu(sms.group(1), sms.group(2))});
        RuntimeEnvironment.getApplication().sendBroadcast(received);
        TestData.await(() -> ((EditText) activity.findViewById(R.id.et_otp)).getText().length() == 6);
        // The code placed in the field must appear in the SMS body.
        assertTrue(sms.group(2).contains(((EditText) activity.findViewById(R.id.et_otp)).getText()));
        assertTrue(logged.stream().noneMatch(line -> line.contains("9822222222")));

        while (shadowOf(activity).getNextStartedActivity() != null) { } // the permission request
        click(R.id.btn_verify_otp);
        TestData.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Opening home with the Intent the login started shows the notification dialog and no
        // version dialog.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        assertEquals("Notification", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof SweetAlertDialog
                && "New Version Available".equals(((SweetAlertDialog) d).getTitleText())));
    }

    @Test
    public void registeredNumberGetsTheNotActiveAlertAndARefusalItsMessage() throws InterruptedException {
        // A five-digit number is rejected before any request is made, and the form stays open.
        verifyAdvisorAndFillForm("98222");
        click(R.id.btn_submit);
        TestData.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter a valid 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.ll_user_form));

        // The backend treats this number as already registered but inactive.
        type(R.id.et_mobile, "9000000001");
        click(R.id.btn_submit);
        TestData.await(() -> dialogText().equals("Alert?|Your Application Is Not Active Please Contact To Your Advisor"));
        assertTrue(shown(R.id.ll_user_form));
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender. */
    private static byte[] pdu(String from, String body) throws Exception {
        // Both sender and body are packed into GSM 7-bit bytes.
        byte[] address = GsmAlphabet.stringToGsm7BitPacked(from);
        byte[] text = GsmAlphabet.stringToGsm7BitPacked(body);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The length field is computed from the packed address with its first byte left out, the
        // same bytes written on the next line.
        pdu.write(new byte[] {0, 4, (byte) ((address.length - 1) * 2), (byte) 0xD0}, 0, 4);
        // The address is written from index 1, leaving out the first byte of the packed array.
        pdu.write(address, 1, address.length - 1);
        pdu.write(new byte[] {0, 0, 0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 9);
        // The body is written whole, unlike the address.
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
