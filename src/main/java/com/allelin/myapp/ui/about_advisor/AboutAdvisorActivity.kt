/*
 * Shows a screen about the user's advisor, with menu cards that open a web view and icons that
 * start a phone dialer, an email app, WhatsApp or Facebook. On creation it opens a Realm instance,
 * reads the stored user and agent rows, and copies index 0 of each into plain fields. The click
 * handlers and the profile dialog read only those copied fields, so the fields must be filled
 * before any click is handled. The Realm instance opened in initView is closed in onDestroy. Every
 * click is ignored unless util.isInternet() returns true.
 */
package com.allelin.myapp.ui.about_advisor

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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.allelin.myapp.R
import com.allelin.myapp.helper.realmdb.AgentRealmObject
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.helper.realmdb.UserRealmObject
import com.allelin.myapp.ui.main.MainActivity
import com.allelin.myapp.ui.webview.WebViewActivity
import com.allelin.myapp.utils.Util
import de.hdodenhof.circleimageview.CircleImageView
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_about_advisor.*
import maes.tech.intentanim.CustomIntent
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class AboutAdvisorActivity : AppCompatActivity(), AboutAdvisorActivityMVP.View, View.OnClickListener {
    private lateinit var util: Util
    private lateinit var realm: Realm
    private lateinit var realmHelper: RealmHelper
    private var dataUser: ArrayList<UserRealmObject> = arrayListOf()
    private var dataAgent: ArrayList<AgentRealmObject> = arrayListOf()
    private var username: String? = null
    private var appServerVer: String? = null
    lateinit var alertDialog: AlertDialog

    var email_fromuser: String? = null//for member email
    /**
     * A value of 0 means there is no number: the call and WhatsApp actions skip when they see 0L.
     */
    var personalcontact_fromuser: Long? = 0 //for member number
    var address_fromuser: String? = null
    var designation_fromuser: String? = null
    var customername_fromuser: String? = null
    /**
     * The agent_* fields are filled from the first stored agent row and stay null or 0 when no
     * agent row exists.
     */
    var agent_mobile: Long? = 0
    var agent_email: String? = null
    var agent_name: String? = null
    var agent_designation: String? = null
    var agent_address: String? = null
    var agent_profile: String? = null

    //Advisor Details
    var fblink_fromuser: String = "https://www.facebook.com/"

    override fun attachBaseContextCustom(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_advisor)
        initView()
        CustomIntent.customType(this, "up-to-bottom")

        // realmHelper is a lateinit set inside initView, so these reads only work because initView
        // runs first; swapping the order would throw UninitializedPropertyAccessException.
        dataUser = realmHelper.retrieveUserData()
        dataAgent = realmHelper.retriveAgentData()
        // Index 0 is read only when a user row is stored; a missing Facebook link keeps the
        // default page.
        if (dataUser.isNotEmpty()) {
            username = dataUser[0].name_user_details

            //for advisor details
            fblink_fromuser = dataUser[0].fblink_agent_license ?: fblink_fromuser
            email_fromuser = dataUser[0].email_agent_license
            personalcontact_fromuser = dataUser[0].personcontact_agent_license
            address_fromuser = dataUser[0].address_agent_license
            designation_fromuser = dataUser[0].designation_agent_license
            customername_fromuser = dataUser[0].customername_agent_license
        }

        // Only the first agent row is used; an empty list leaves the agent_* defaults in place.
        if (dataAgent.isNotEmpty()) {
            agent_mobile = dataAgent[0].personalcontact
            agent_email = dataAgent[0].emailid
            agent_name = dataAgent[0].customername
            agent_designation = dataAgent[0].designation
            agent_address = dataAgent[0].address
            agent_profile = dataAgent[0].profilepicture
        }

        if (dataUser.isNotEmpty()) {
            tv_heading_top.text = "Welcome $username"
        }
    }

    override fun initView() {
        util = Util(this)
        cv_about_us.setOnClickListener(this)
        cv_vision.setOnClickListener(this)
        cv_gallery.setOnClickListener(this)
        cv_testimonial.setOnClickListener(this)
        cv_our_services.setOnClickListener(this)
        cv_contact_us.setOnClickListener(this)
        iv_home.setOnClickListener(this)
        iv_profile_advisor.setOnClickListener(this)
        iv_phone_call.setOnClickListener(this)
        iv_email.setOnClickListener(this)
        iv_whatsapp.setOnClickListener(this)
        iv_facebook.setOnClickListener(this)
        // This opens the Realm instance that onDestroy closes, so the two calls stay paired over
        // the activity's lifetime.
        realm = Realm.getDefaultInstance()
        realmHelper = RealmHelper(realm)
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK drops this activity and the rest of its
        // task, so back does not return here; super.onBackPressed is not called.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("first_time", "first_time")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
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


    override fun onClick(v: View?) {
        // With no connection, no branch runs, including the call and email icons.
        if (util.isInternet()) {
            when (v) {
                cv_about_us -> {
                    val intent = Intent(this, WebViewActivity::class.java)
                    // The six card branches differ only in the clicked_menu value sent to
                    // WebViewActivity.
                    intent.putExtra("clicked_menu", "AboutUs");
                    startActivity(intent)
                    CustomIntent.customType(this, "up-to-bottom")
                }

                cv_vision -> {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("clicked_menu", "Vision");
                    startActivity(intent)
                    CustomIntent.customType(this, "up-to-bottom")
                }

                cv_gallery -> {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("clicked_menu", "Gallery");
                    startActivity(intent)
                    CustomIntent.customType(this, "up-to-bottom")
                }

                cv_testimonial -> {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("clicked_menu", "Testimonial");
                    startActivity(intent)
                    CustomIntent.customType(this, "up-to-bottom")
                }

                cv_our_services -> {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("clicked_menu", "OurServices");
                    startActivity(intent)
                    CustomIntent.customType(this, "up-to-bottom")
                }

                cv_contact_us -> {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("clicked_menu", "ContactUs");
                    startActivity(intent)
                    CustomIntent.customType(this, "up-to-bottom")
                }

                iv_home -> {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("first_time", "first_time")
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    CustomIntent.customType(this, "bottom-to-up")
                }

                iv_profile_advisor -> {
                    openAdvisorProfile()
                }

                iv_phone_call -> {
                    // For example, a stored 9876543210 becomes "9876543210" and opens the dialer,
                    // while 0L does nothing.
                    if (personalcontact_fromuser != 0L)
                        makeTheCall(personalcontact_fromuser.toString())

                }
                iv_email -> {
                    // A null email skips the action, while an empty string reaches sendTheEmail,
                    // which shows a toast instead.
                    email_fromuser?.let {
                        sendTheEmail(it)
                    }
                }
                iv_whatsapp -> {
                    if (personalcontact_fromuser != 0L)
                        openWhatsApp(personalcontact_fromuser.toString())

                }
                iv_facebook -> {
                    openFacebook(fblink_fromuser)
                }
                else -> System.out.print("Nothing")
            }
        }
    }

    private fun openAdvisorProfile() {
        val builder = AlertDialog.Builder(this)
        val layoutInflater = layoutInflater
        // Inflating with a null root is needed because the view goes into the dialog builder, not
        // into a parent layout.
        val view: View = layoutInflater.inflate(R.layout.agent_profie_details, null);
        builder.setView(view)

        //Init the views
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val tv_agentName = view.findViewById<TextView>(R.id.tv_agentName)
        val tv_agentDesignation = view.findViewById<TextView>(R.id.tv_agentDesignation)
        val tv_agentAddress = view.findViewById<TextView>(R.id.tv_agentAddress)
        val tv_agentMobile = view.findViewById<TextView>(R.id.tv_agentMobile)
        val tv_agentEmail = view.findViewById<TextView>(R.id.tv_agentEmail)
        val layout_call = view.findViewById<LinearLayout>(R.id.ll_agent_call)
        val layout_email = view.findViewById<LinearLayout>(R.id.ll_agentEmail)
        // The image load is skipped if the layout lacks this view.
        val circleImageView_profile = view.findViewById<CircleImageView>(R.id.circleImageView_profile)

        // The text fields come from the user row's *_fromuser values, while the photo uses
        // agent_profile from the agent row.
        tv_agentName.setText(customername_fromuser)
        tv_agentDesignation.setText(designation_fromuser)
        tv_agentAddress.setText(address_fromuser)
        // A number of 0 is shown as the text "0".
        tv_agentMobile.setText(personalcontact_fromuser.toString())
        tv_agentEmail.setText(email_fromuser)

        // The placeholder and error images are the same drawable, so a null or failing
        // agent_profile URL still shows profilepic.
        val requestOptions = RequestOptions().placeholder(R.drawable.profilepic).error(R.drawable.profilepic)
        if (circleImageView_profile != null) {
            Glide.with(this).load(agent_profile).apply(requestOptions).into(circleImageView_profile);
        }

        // The dialog's call and email rows use the same guards as the toolbar icons in onClick.
        layout_call.setOnClickListener {
            if (personalcontact_fromuser != 0L)
                makeTheCall(personalcontact_fromuser.toString())

        }
        layout_email.setOnClickListener {
            email_fromuser?.let {
                sendTheEmail(it)
            }
        }
        // The close listener reads the alertDialog field when it is clicked, which by then holds
        // the dialog created below.
        iv_close.setOnClickListener {
            alertDialog.dismiss()
        }
        // Each opening replaces alertDialog with a new dialog, so the field always points at the
        // latest one.
        alertDialog = builder.create()
        alertDialog.show()

    }

    private fun openFacebook(agent_fbLink: String) {
        val packageManager = packageManager
        var uri = Uri.parse(agent_fbLink)
        try {
            // getApplicationInfo throws NameNotFoundException when the app is absent, so the catch
            // leaves uri as the plain web link.
            val applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=$agent_fbLink")
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            ignored.printStackTrace()
        }

        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun sendTheEmail(mailid: String) {
        if (TextUtils.isEmpty(mailid)) {
            Toast.makeText(this, "Your agent have not yet updated his Email ID", Toast.LENGTH_LONG)
                .show()
            return
        }
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the address is
        // passed as the URI's scheme-specific part.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailid, null))
        startActivity(Intent.createChooser(intent, "Send email..."))
    }

    private fun makeTheCall(phoneno: String) {
        // This is the dial action, which opens the dialer prefilled with the number and does not
        // place the call itself.
        val intent = Intent("android.intent.action.DIAL")
        intent.setData(Uri.parse("tel:" + phoneno))
        startActivity(intent)
    }

    private fun openWhatsApp(mobileNo: String) {

        val PhoneNumberWithCountryCode: String = "91" + mobileNo
        if (whatsappInstalledOrNot("com.whatsapp")) {
            val i = Intent(Intent.ACTION_MAIN)
            // The explicit component targets the app's conversation activity directly instead of
            // going through intent resolution.
            i.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            i.putExtra(
                "jid",
                PhoneNumberUtils.stripSeparators(PhoneNumberWithCountryCode) + "@s.whatsapp.net"
            ) // phone number without "+" prefix

            startActivity(i)
        } else {
            val uri = Uri.parse("market://details?id=com.whatsapp")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            Toast.makeText(
                this, "WhatsApp not Installed",
                Toast.LENGTH_SHORT
            ).show()
            startActivity(goToMarket)
        }

    }

    private fun whatsappInstalledOrNot(packageName: String): Boolean {
        val pm = packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for an uninstalled package, and that
            // exception is the only signal turned into false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
