/*
 * Shows an information hub screen: its cards open a web view page chosen by a menu key, and its
 * icons go home, show an advisor profile dialog, or hand off to the dialer, email, WhatsApp and
 * Facebook. onCreate must call initView first, because initView opens the Realm instance and
 * RealmHelper that onCreate then reads user and agent rows from; onDestroy closes that Realm. The
 * first stored user row fills the *_fromuser fields and the first agent row fills the agent_*
 * fields, and onClick and the profile dialog read those fields later. Progress and message calls
 * from the MVP view contract are forwarded to Util.
 */
package com.allelin.myapp.ui.information_center

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.allelin.myapp.R
import com.allelin.myapp.helper.realmdb.AgentRealmObject
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.helper.realmdb.UserRealmObject
import com.allelin.myapp.ui.main.MainActivity
import com.allelin.myapp.ui.webview.WebViewActivity
import com.allelin.myapp.utils.Util

import de.hdodenhof.circleimageview.CircleImageView

import io.realm.Realm

import maes.tech.intentanim.CustomIntent

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Acts as the View of InformationCenterActivityMVP and as the single click listener for every card
 * and icon wired in initView.
 */
class InformationCenterActivity : AppCompatActivity(), InformationCenterActivityMVP.View,
    View.OnClickListener {
    /**
     * Created in initView; it gates every click through isInternet and backs the progress and
     * toast calls.
     */
    private lateinit var util: Util
    /**
     * Default Realm instance opened in initView and closed in onDestroy; realmHelper reads through
     * it, so it must stay open while those reads run.
     */
    private lateinit var realm: Realm
    private lateinit var realmHelper: RealmHelper
    /**
     * Replaced in onCreate by the helper's results; only index 0 of each list is ever read.
     */
    private var data_user = arrayListOf<UserRealmObject>()
    private var data_agent = arrayListOf<AgentRealmObject>()

    private var username: String? = null
    var address_fromuser: String? = null
    var designation_fromuser: String? = null
    var customername_fromuser: String? = null
    var email_fromuser: String? = null
    var agent_mobile: Long? = 0
    /**
     * Zero marks "no number": the call and WhatsApp actions do nothing while this is still 0, for
     * example when no user row is stored.
     */
    var personalcontact_fromuser: Long? = 0
    var agent_name: String? = null
    var agent_designation: String? = null
    var agent_address: String? = null
    var agent_email: String? = null
    /**
     * Image source for the profile dialog's picture; the profilepic drawable shows while loading
     * and when the load fails.
     */
    var agent_profile: String? = null
    private var app_server_ver: String? = null
    /**
     * Kept when the stored user row has no Facebook link; openFacebook receives it unchanged.
     */
    var fblink_fromuser: String = "https://www.facebook.com/"

    /**
     * Assigned in openAdvisorProfile just before show; the close button reads it only after the
     * dialog is shown, so the lateinit is set by then.
     */
    lateinit var alertDialog: AlertDialog

    /**
     * Wraps the incoming context with CalligraphyContextWrapper before attaching it, so this
     * screen's views are inflated through the wrapper.
     */
    override fun attachBaseContextCustom(newBase: Context) {
        attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information_center)
        // Must come before the Realm reads below, since it creates realm and realmHelper.
        initView()
        // Plays the same enter animation type that is used when opening the web view pages.
        CustomIntent.customType(this, "up-to-bottom")
        data_user = realmHelper.retrieveUserData()
        data_agent = realmHelper.retriveAgentData()
        // Index 0 is read only when a user row is stored; a missing Facebook link keeps the
        // default page.
        if (data_user.isNotEmpty()) {
            username = data_user[0].name_user_details
            fblink_fromuser = data_user[0].fblink_agent_license ?: fblink_fromuser
            email_fromuser = data_user[0].email_agent_license
            personalcontact_fromuser = data_user[0].personcontact_agent_license
            address_fromuser = data_user[0].address_agent_license
            designation_fromuser = data_user[0].designation_agent_license
            customername_fromuser = data_user[0].customername_agent_license
        }
        // Agent fields are filled independently of the user row, so they stay null, or 0 for the
        // mobile, when no agent row is stored.
        if (data_agent.isNotEmpty()) {
            agent_mobile = data_agent[0].personalcontact
            agent_email = data_agent[0].emailid
            agent_name = data_agent[0].customername
            agent_designation = data_agent[0].designation
            agent_address = data_agent[0].address
            agent_profile = data_agent[0].profilepicture
        }
        // The greeting is set only when a user row exists; otherwise the layout's own heading
        // stays.
        if (data_user.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tv_heading_top).text = "Welcome $username"
        }
    }

    override fun initView() {
        util = Util(this)
        findViewById<MaterialCardView>(R.id.cv_why_insurance).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_lic_plans).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_business_insurance).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_taxation).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_article).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_industrial_news).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_important_forms).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_faq).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_home).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_profile_advisor).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_phone_call).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_email).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_whatsapp).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_facebook).setOnClickListener(this)
        realm = Realm.getDefaultInstance()
        realmHelper = RealmHelper(realm)
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    /**
     * Back does not return to the previous screen; it starts MainActivity with the first_time
     * extra, the same steps the home icon runs in onClick.
     */
    override fun onBackPressed() {
        val backIntent = Intent(this@InformationCenterActivity, MainActivity::class.java)
        backIntent.putExtra("first_time", "first_time")
        // CLEAR_TASK only takes effect together with NEW_TASK, and it removes this activity and
        // the rest of its task before MainActivity starts.
        backIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(backIntent)
        CustomIntent.customType(this, "bottom-to-up")
    }

    override fun showProgress(sweetAlertType: Int, cancelable: Boolean) {
        util.showProgress(this, sweetAlertType)
    }

    override fun showProgress(
        sweetAlertType: Int,
        title: String,
        contentText: String,
        cancelable: Boolean
    ) {
        util.showProgress(this, sweetAlertType, title, contentText, cancelable)
    }

    override fun hideProgress() {
        util.hideProgress()
    }

    override fun showMessage(message: String) {
        util.customToast(this, message)
    }

    /**
     * Does nothing at all when Util reports no connection, including for the phone, email and
     * WhatsApp icons. Otherwise the clicked view is compared with each wired view in turn. Each
     * card opens WebViewActivity with its own clicked_menu value; for example, cv_taxation sends
     * Taxation.
     */
    override fun onClick(v: View?) {
        if (util.isInternet()) {
            if (v == findViewById<MaterialCardView>(R.id.cv_why_insurance)) {
                val intentObj = Intent(this, WebViewActivity::class.java)
                intentObj.putExtra("clicked_menu", "WhyInsurance")
                startActivity(intentObj)
                CustomIntent.customType(this, "up-to-bottom")
            } else if (v == findViewById<MaterialCardView>(R.id.cv_lic_plans)) {
                val intentObj = Intent(this, WebViewActivity::class.java)
                intentObj.putExtra("clicked_menu", "LICPlan")
                startActivity(intentObj)
                CustomIntent.customType(this, "up-to-bottom")
            } else if (v == findViewById<MaterialCardView>(R.id.cv_business_insurance)) {
                val intentObj = Intent(this, WebViewActivity::class.java)
                intentObj.putExtra("clicked_menu", "BusinessInsurance")
                startActivity(intentObj)
                CustomIntent.customType(this, "up-to-bottom")
            } else if (v == findViewById<MaterialCardView>(R.id.cv_taxation)) {
                val intentObj = Intent(this, WebViewActivity::class.java)
                intentObj.putExtra("clicked_menu", "Taxation")
                startActivity(intentObj)
                CustomIntent.customType(this, "up-to-bottom")
            } else if (v == findViewById<MaterialCardView>(R.id.cv_article)) {
                val intentObj = Intent(this, WebViewActivity::class.java)
                intentObj.putExtra("clicked_menu", "Article")
                startActivity(intentObj)
                CustomIntent.customType(this, "up-to-bottom")
            } else if (v == findViewById<MaterialCardView>(R.id.cv_industrial_news)) {
                val intentObj = Intent(this, WebViewActivity::class.java)
                intentObj.putExtra("clicked_menu", "IndustrialNews")
                startActivity(intentObj)
                CustomIntent.customType(this, "up-to-bottom")
            } else if (v == findViewById<MaterialCardView>(R.id.cv_important_forms)) {
                val intentObj = Intent(this, WebViewActivity::class.java)
                intentObj.putExtra("clicked_menu", "ImportantForms")
                startActivity(intentObj)
                CustomIntent.customType(this, "up-to-bottom")
            } else if (v == findViewById<MaterialCardView>(R.id.cv_faq)) {
                val intentObj = Intent(this, WebViewActivity::class.java)
                intentObj.putExtra("clicked_menu", "FAQ")
                startActivity(intentObj)
                CustomIntent.customType(this, "up-to-bottom")
            } else if (v == findViewById<AppCompatImageView>(R.id.iv_home)) {
                val backIntent = Intent(this@InformationCenterActivity, MainActivity::class.java)
                backIntent.putExtra("first_time", "first_time")
                backIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(backIntent)
                CustomIntent.customType(this, "bottom-to-up")
            } else if (v == findViewById<AppCompatImageView>(R.id.iv_profile_advisor)) {
                openAdvisorProfile()
            } else if (v == findViewById<AppCompatImageView>(R.id.iv_phone_call)) {
                // Skipped while the number is still the 0 default.
                if (this.personalcontact_fromuser != 0.toLong()) {
                    makeTheCall(this.personalcontact_fromuser.toString())
                }
            } else if (v == findViewById<AppCompatImageView>(R.id.iv_email)) {
                // Only a null address is skipped here; an empty one still reaches sendTheEmail,
                // which shows a toast instead.
                if (this.email_fromuser != null) {
                    sendTheEmail(this.email_fromuser.toString())
                }
            } else if (v == findViewById<AppCompatImageView>(R.id.iv_whatsapp)) {
                if (this.personalcontact_fromuser != 0.toLong()) {
                    openWhatsApp(this.personalcontact_fromuser.toString())
                }
            } else if (v == findViewById<AppCompatImageView>(R.id.iv_facebook)) {
                // No guard is needed, because the field holds either the stored link or the
                // default.
                openFacebook(this.fblink_fromuser.toString())
            } else {
                print("Nothing")
            }
        }
    }

    /**
     * Builds and shows a dialog from agent_profie_details. Its text views are filled from the
     * user-row fields and its picture from agent_profile. The call and email rows reuse
     * makeTheCall and sendTheEmail with the same guards as onClick, but unlike onClick they are
     * not gated on connectivity.
     */
    private fun openAdvisorProfile() {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.agent_profie_details, null)
        builder.setView(dialogView)
        val iv_close = dialogView.findViewById<ImageView>(R.id.iv_close)
        val agentName = dialogView.findViewById<TextView>(R.id.tv_agentName)
        val agentDesignation = dialogView.findViewById<TextView>(R.id.tv_agentDesignation)
        val agentAddress = dialogView.findViewById<TextView>(R.id.tv_agentAddress)
        val agentMobile = dialogView.findViewById<TextView>(R.id.tv_agentMobile)
        val agentEmail = dialogView.findViewById<TextView>(R.id.tv_agentEmail)
        val ll_agent_call = dialogView.findViewById<LinearLayout>(R.id.ll_agent_call)
        val ll_agentEmail = dialogView.findViewById<LinearLayout>(R.id.ll_agentEmail)
        val circularImageView =
            dialogView.findViewById<CircleImageView>(R.id.circleImageView_profile)
        agentName.setText(this.customername_fromuser)
        agentDesignation.setText(this.designation_fromuser)
        agentAddress.setText(this.address_fromuser)
        // With no user row this shows the 0 default as text.
        agentMobile.setText(this.personalcontact_fromuser.toString())
        agentEmail.setText(this.email_fromuser)
        val options = RequestOptions()
            .placeholder(R.drawable.profilepic)
            .error(R.drawable.profilepic)
        // The load runs only when the lookup found the image view.
        if (circularImageView != null) {
            Glide.with(this).load(this.agent_profile)
                .apply(options)
                .into(circularImageView)
        }

        ll_agent_call.setOnClickListener {
            if (this.personalcontact_fromuser != 0.toLong()) {
                makeTheCall(this.personalcontact_fromuser.toString())
            }
        }

        ll_agentEmail.setOnClickListener {
            if (this.email_fromuser != null) {
                sendTheEmail(this.email_fromuser.toString())
            }
        }

        // This listener reads alertDialog, which is assigned below before the dialog can be shown
        // and clicked.
        iv_close.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Prefers the Facebook app. If com.facebook.katana is installed and enabled, the link is
     * wrapped in the app's facewebmodal URI. If the app is installed but disabled, the plain link
     * is kept. If it is missing, NameNotFoundException also leads to the plain link. In every case
     * an ACTION_VIEW intent is started.
     */
    private fun openFacebook(agent_fbLink: String) {
        val packageManager = this.packageManager
        var intent: Intent?
        try {
            var uri: Uri = Uri.parse(agent_fbLink)
            val applicationInfo =
                packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=$agent_fbLink")
            }
            intent = Intent(Intent.ACTION_VIEW, uri)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(agent_fbLink)
            )
        }
        startActivity(intent)
    }

    /**
     * An empty address ends with a toast and no intent. Otherwise a mailto URI built with
     * Uri.fromParts, which encodes the address, goes into an ACTION_SENDTO chooser, so the chooser
     * lists apps that handle mailto.
     */
    private fun sendTheEmail(mailid: String){
        if (TextUtils.isEmpty(mailid)) {
            Toast.makeText(
                this,
                "Your agent have not yet updated his Email ID",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
        emailSelectorIntent.data = Uri.fromParts("mailto", mailid, null)
        startActivity(Intent.createChooser(emailSelectorIntent, "Send email..."))
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; for example, 1234567890 becomes tel:1234567890.
     */
    private fun makeTheCall(phoneno: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneno")
        startActivity(intent)
    }

    private fun openWhatsApp(mobileNo: String) {
        val smsNumber = "91$mobileNo"
        val whatsappInstalled = whatsappInstalledOrNot("com.whatsapp")
        if (whatsappInstalled) {
            val sendIntent = Intent("android.intent.action.MAIN")
            sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            sendIntent.putExtra(
                "jid",
                PhoneNumberUtils.stripSeparators(smsNumber) + "@s.whatsapp.net"
            ) //phone number without "+" prefix
            startActivity(sendIntent)
        } else {
            val uri: Uri = Uri.parse("market://details?id=com.whatsapp")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
            startActivity(goToMarket)
        }
    }

    /**
     * Reports installed when getPackageInfo succeeds; NameNotFoundException means the package is
     * not installed.
     */
    private fun whatsappInstalledOrNot(packageName: String): Boolean {
        val pm: PackageManager = this.packageManager
        return try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
