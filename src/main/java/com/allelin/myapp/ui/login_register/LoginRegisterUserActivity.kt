/*
 * Runs sign-in on one screen whose four parts are swapped by showPart. The advisor's mobile goes
 * to the presenter. The View callbacks then show the advisor, write it to Realm as an
 * AgentRealmObject and keep it in advisor. Confirming shows the user form. Submitting sends the
 * typed details, the device values from Util and the advisor's customer id. New users are written
 * to Realm from the form, existing ones through the splash screen's save. The OTP check reads the
 * stored user row back and adds the typed code and the state and region from the pincode lookup. A
 * verified advisor must therefore come before submit, and a stored user before the OTP check.
 */
package com.allelin.myapp.ui.login_register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.allelin.myapp.R
import com.allelin.myapp.helper.realmdb.AgentRealmObject
import com.allelin.myapp.helper.realmdb.MySlider
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.helper.realmdb.UserRealmObject
import com.allelin.myapp.helper.receivers.MySmsReceiver
import com.allelin.myapp.helper.receivers.SmsListener
import com.allelin.myapp.pojos.CheckUserResponse
import com.allelin.myapp.pojos.VerifyAgentData
import com.allelin.myapp.pojos.VerifyAgentResponse
import com.allelin.myapp.ui.login_register.core.LoginRegisterUserPresenter
import com.allelin.myapp.ui.main.MainActivity
import com.allelin.myapp.ui.splash.SplashScreenActivity
import com.allelin.myapp.utils.Util
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import io.realm.Realm
import io.realm.RealmList
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Advisor check, advisor profile, user form and OTP view, shown one after another on one screen.
 */
class LoginRegisterUserActivity : AppCompatActivity(), LoginRegisterUserActivityMVP.View, View.OnClickListener {

    /**
     * Both lateinit fields are set in initView. Any click or text handler that ran before it would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var util: Util
    private lateinit var presenter: LoginRegisterUserPresenter
    /**
     * Set only by navigateToAdviserProfileView. Submit and saveNewUserData read it with !!, so
     * they depend on a verified advisor.
     */
    private var advisor: VerifyAgentData? = null
    /**
     * Filled by pincodeDataFromResponse and sent with the OTP check. Both stay empty strings until
     * a lookup answers.
     */
    private var region: String = ""
    private var state: String = ""

    /**
     * Wraps the base context with Calligraphy's wrapper, which applies the library's fonts to
     * inflated views.
     */
    override fun attachBaseContextCustom(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_register_user)
        // Must run before widgetsOnclickEvents, because the listeners it installs call presenter
        // and util.
        initView()
        checkPermission_granted()
        widgetsOnclickEvents()
    }

    /**
     * The presenter is told first, while the activity is still alive.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun initView() {
        util = Util(this)
        presenter = LoginRegisterUserPresenter(this)
        presenter.onCreate()
        // The code of an SMS from the advisor's sender fills the OTP field.
        MySmsReceiver.bindListener(object : SmsListener {
            override fun messageReceived(messageText: String) {
                // Each received message replaces the whole field rather than appending to it.
                findViewById<EditText>(R.id.et_otp).setText(messageText)
            }
        })
    }

    override fun checkPermission_granted() {
        val permissions = arrayOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE)
        // If even one of the three permissions is missing, all three are requested together with
        // request code 1. When all are granted, nothing is asked. READ_PHONE_STATE is what lets
        // Util.getDeviceId return the IMEI instead of the Android id.
        if (permissions.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }

    override fun widgetsOnclickEvents() {
        // All four buttons share this activity's onClick, which tells them apart by view id.
        for (id in intArrayOf(R.id.btn_verify, R.id.btn_confirm, R.id.btn_submit, R.id.btn_verify_otp)) {
            findViewById<Button>(id).setOnClickListener(this)
        }
        // A complete six-digit pincode is looked up at once.
        findViewById<EditText>(R.id.et_pincode).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires on every change that leaves exactly six characters, not only the sixth
                // keystroke. The text is parsed as an Int, so "400001" becomes 400001 and a
                // leading zero is dropped ("012345" becomes 12345).
                if (s.toString().length == 6) presenter.checkPincode(s.toString().toInt())
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The mobile number is sent trimmed, through text().
            R.id.btn_verify -> presenter.verifyAdvisor(text(R.id.et_advisor_mobile))
            R.id.btn_confirm -> presenter.confirmProfileAndNavigateToUserForm()
            // The form values are read trimmed. The device values come from Util, and the customer
            // id comes from the advisor kept by the profile step.
            R.id.btn_submit -> presenter.checkUserWithUserInput(
                text(R.id.et_mobile), text(R.id.et_name), text(R.id.et_email), util.getBrandName(), util.getModel(),
                util.getDeviceId(this), util.getAndroidVersion(), util.getDeviceMaccAddress(this), advisor!!.customerid
            )
            // Every value except the typed OTP and the state and region comes from the first
            // stored user row, not from the form. use() closes the Realm instance once checkOtp
            // returns.
            R.id.btn_verify_otp -> Realm.getDefaultInstance().use { realm ->
                val user = RealmHelper(realm).retrieveUserData()[0]
                presenter.checkOtp(
                    user.mobileno_user_details, user.name_user_details, user.emailid_user_details,
                    user.device_name_user_details, user.device_model_user_details, user.imei_no_user_details,
                    user.android_ver_user_details, user.mac_address_user_details, user.customerid_user_details,
                    user.dob_user_details, user.dom_user_details, user.pincode_user_details,
                    text(R.id.et_otp), state, region
                )
            }
        }
    }

    /**
     * Reads an EditText's content with surrounding spaces removed, so "  98765 " gives "98765".
     */
    private fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim()

    /** Shows one of the four parts of the screen. */
    private fun showPart(id: Int) {
        // Exactly one part ends up visible. An id outside these four would hide all of them.
        for (part in intArrayOf(R.id.ll_advisor_check, R.id.ll_advisor_profile, R.id.ll_user_form, R.id.ll_otp)) {
            findViewById<LinearLayout>(part).visibility = if (part == id) View.VISIBLE else View.GONE
        }
    }

    override fun pincodeDataFromResponse(region: String, state: String) {
        this.region = region
        this.state = state
        // Shown as "region, state". The fields keep the values for the OTP check.
        findViewById<TextView>(R.id.tv_region_state).text = "$region, $state"
    }

    /**
     * The typed details, the device values and the advisor's contacts become the user record; the
     * user is active and has no slider images until the server sends them.
     */
    override fun saveNewUserData() {
        // Built unmanaged. RealmHelperTest shows that updateUserData replaces the row with the
        // same mobile number or else inserts one, so a repeated submit keeps a single record.
        val user = UserRealmObject()
        user.name_user_details = text(R.id.et_name)
        user.mobileno_user_details = text(R.id.et_mobile)
        user.emailid_user_details = text(R.id.et_email)
        user.dob_user_details = text(R.id.et_dob)
        user.dom_user_details = text(R.id.et_dom)
        user.pincode_user_details = text(R.id.et_pincode)
        user.device_name_user_details = util.getBrandName()
        user.device_model_user_details = util.getModel()
        user.imei_no_user_details = util.getDeviceId(this)
        user.android_ver_user_details = util.getAndroidVersion()
        user.mac_address_user_details = util.getDeviceMaccAddress(this)
        // The same advisor id is stored twice: as the user's customer id and as the advisor
        // contact's id.
        user.customerid_user_details = advisor!!.customerid
        // The advisor's contact details, which the home screens read from the user record.
        user.customerid_agent_license = advisor!!.customerid
        user.customername_agent_license = advisor!!.customername
        user.designation_agent_license = advisor!!.designation
        user.address_agent_license = advisor!!.address
        user.personcontact_agent_license = advisor!!.personalcontact
        user.email_agent_license = advisor!!.emailid
        user.fblink_agent_license = advisor!!.fblink
        // A new user is stored as active.
        user.isactive_user_details = 1
        // The installed app's versionName from PackageManager.
        user.ver = packageManager.getPackageInfo(packageName, 0).versionName
        user.recomtext_recomndance = ""
        user.sliderRealmList = RealmList<MySlider>()
        // use() closes the instance after the write.
        Realm.getDefaultInstance().use { realm -> RealmHelper(realm).updateUserData(realm, user) }
    }

    override fun saveExistingUserData(checkUserResponse: CheckUserResponse) {
        // Existing users are stored through the splash screen's shared save, which is the same
        // call TestData uses to fill Realm.
        SplashScreenActivity.saveCheckUserResponse(checkUserResponse)
    }

    override fun navigateToAdviserProfileView(verifyAgentResponse: VerifyAgentResponse) {
        // Only the first advisor of the answer is used and kept for later steps.
        val a = verifyAgentResponse.data[0]
        advisor = a
        findViewById<TextView>(R.id.tv_advisor_name).text = a.customername
        // Four lines: designation; address and city; personal contact (a Long, printed as plain
        // digits); e-mail.
        findViewById<TextView>(R.id.tv_advisor_details).text =
            "${a.designation}\n${a.address}, ${a.cityname}\n${a.personalcontact}\n${a.emailid}"
        // Glide shows the profilepic drawable while the picture loads.
        Glide.with(this).load(a.profilepicture).apply(RequestOptions().placeholder(R.drawable.profilepic))
            .into(findViewById<CircleImageView>(R.id.iv_advisor_photo))
        // The arguments are positional and follow VerifyAgentData's field order. Reordering them
        // could silently swap same-typed values, such as two Strings or two Ints.
        val agent = AgentRealmObject(
            a.address, a.agencycode, a.bimacareEndDate, a.bimacareStartDate, a.birthdate, a.businessprofile,
            a.category, a.cityid, a.cityname, a.clubMember, a.customercode, a.customerid, a.customername,
            a.designation, a.domainName, a.edate, a.efrom, a.emailid, a.fblink, a.gender, a.gst,
            a.healthinsurance, a.homecontact, a.licbranchid, a.licdivisionentryid, a.lifeinsurance,
            a.marriagedate, a.mdrttick, a.mutualfunds, a.nonlife, a.other, a.password, a.personalcontact,
            a.pincode, a.profilepicture, a.stateid, a.statename, a.website
        )
        // RealmHelperTest shows that updateAgentData replaces the advisor with the same personal
        // contact or else inserts one. The profile part is shown only after the write.
        Realm.getDefaultInstance().use { realm -> RealmHelper(realm).updateAgentData(realm, agent) }
        showPart(R.id.ll_advisor_profile)
    }

    override fun navigateToOtpVerificationView() {
        showPart(R.id.ll_otp)
    }

    override fun navigateToUserFormView() {
        showPart(R.id.ll_user_form)
    }

    override fun navigateToHomeView() {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from home does not return to
        // sign-in.
        finish()
    }

    override fun loginExpireAlertShow() {
        SplashScreenActivity.showLoginExpireAlert(this)
    }

    override fun showProgress(sweetAlertType: Int, cancelable: Boolean) {
        // Only the type is passed on. Util's defaults then pick the title, content text and
        // cancelability from it.
        util.showProgress(this, sweetAlertType)
    }

    override fun showProgress(sweetAlertType: Int, title: String, contentText: String, cancelable: Boolean) {
        // All values are passed explicitly to Util.
        util.showProgress(this, sweetAlertType, title, contentText, cancelable)
    }

    override fun hideProgress() {
        util.hideProgress()
    }

    override fun showMessage(message: String) {
        // Util shows it as a long toast.
        util.customToast(this, message)
    }
}
