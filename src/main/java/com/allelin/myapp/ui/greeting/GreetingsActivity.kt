/*
 * Shows the greetings menu screen: on creation it opens the default Realm, copies the first stored
 * user and agent records into fields, and greets the user by name. Taps on the five category cards
 * open GreetingSubMenuActivity with a matching sub-menu id. The icon row dials, emails, messages
 * or opens the Facebook page using the contact fields copied from the user record. An advisor
 * dialog shows those same fields with the agent record's picture, and both the home icon and back
 * restart MainActivity in a fresh task.
 */
package com.allelin.myapp.ui.greeting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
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
import com.allelin.myapp.pojos.GreetingData
import com.allelin.myapp.ui.main.MainActivity
import com.allelin.myapp.utils.Constants
import com.allelin.myapp.utils.Util

import io.realm.Realm

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_greetings.*

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class GreetingsActivity : AppCompatActivity(), GreetingsActivityMVP.View,View.OnClickListener {
    private lateinit var util: Util
    lateinit var alertDialog: AlertDialog
    private lateinit var realm: Realm
    private lateinit var realmHelper: RealmHelper

    /**
     * Replaced in onCreate by the helper's results; when a list is empty, the fields below keep
     * their starting values.
     */
    private  var data_user: ArrayList<UserRealmObject> = ArrayList<UserRealmObject>()
    private  var data_agent: ArrayList<AgentRealmObject> = ArrayList<AgentRealmObject>()

    private  var username: String? = null
    /*---Agent License details----*/
    var personalcontact_fromuser: Long? = 0
    var email_fromuser: String? = null
    var address_fromuser: String? = null
    var designation_fromuser: String? = null
    var customername_fromuser: String? = null
    /**
     * Starting value kept when no user record is stored, and overwritten in onCreate only by a
     * non-null stored link.
     */
    var fblink_fromuser: String = "https://www.facebook.com/"


    /*------Agent Details-----*/

    var agent_mobile: Long? = 0
    var agent_email: String? = null
    var agent_name: String? = null
    var agent_designation: String? = null
    var agent_address: String? = null
    /**
     * Handed to Glide for the advisor dialog picture; a failed load shows R.drawable.profilepic
     * instead.
     */
    var agent_profile: String? = null

    /**
     * Wraps the incoming context with CalligraphyContextWrapper before it becomes the base
     * context, so this screen's views get the library's font handling.
     */
    override fun attachBaseContextCustom(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greetings)
        // Must run before the Realm reads below, because it assigns the lateinit realmHelper;
        // reading that property first would throw UninitializedPropertyAccessException.
        initView()
        maes.tech.intentanim.CustomIntent.customType(this, "up-to-bottom")

        data_user = realmHelper.retrieveUserData()
        data_agent = realmHelper.retriveAgentData()
        // The user record at index 0 is read only when one is stored; a missing Facebook link
        // keeps the default page.
        if (data_user.size > 0) {
            username = data_user.get(0).name_user_details
            fblink_fromuser = data_user.get(0).fblink_agent_license ?: fblink_fromuser
            email_fromuser = data_user.get(0).email_agent_license
            // Copied as stored, so a stored null replaces the 0 start value; the call and WhatsApp
            // guards treat only 0 as no number.
            personalcontact_fromuser = data_user.get(0).personcontact_agent_license
            address_fromuser = data_user.get(0).address_agent_license
            designation_fromuser = data_user.get(0).designation_agent_license
            customername_fromuser = data_user.get(0).customername_agent_license
        }


        // Only the first agent record is used; with none stored, the agent fields keep their null
        // or 0 start values.
        if (data_agent.size > 0) {
            agent_mobile = data_agent.get(0).personalcontact
            agent_email = data_agent.get(0).emailid
            agent_name = data_agent.get(0).customername
            agent_designation = data_agent.get(0).designation
            agent_address = data_agent.get(0).address
            agent_profile = data_agent.get(0).profilepicture
        }
        // Same size check as above, so the layout's own heading text stays when no user is stored.
        if(data_user.size>0){
            tv_heading_top.text  = "Welcome " + username
        }
    }
    /**
     * Routes every card and icon to this activity's onClick, then opens the default Realm that
     * onDestroy closes; onCreate relies on realmHelper being set here.
     */
    override fun initView() {
        util = Util(this)
        cv_birthday.setOnClickListener(this)
        cv_anniversary.setOnClickListener(this)
        cv_festival.setOnClickListener(this)
        cv_spacialday.setOnClickListener(this)
        cv_occasion.setOnClickListener(this)
        iv_home.setOnClickListener(this)
        iv_profile_advisor.setOnClickListener(this)
        iv_phone_call.setOnClickListener(this)
        iv_email.setOnClickListener(this)
        iv_whatsapp.setOnClickListener(this)
        iv_facebook.setOnClickListener(this)
        realm = Realm.getDefaultInstance()
        realmHelper = RealmHelper(realm)
    }

    /**
     * Only the alert type reaches Util here; the cancelable flag is not passed on, unlike the
     * four-argument overload.
     */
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

    override fun bindGreetingDataInRecyclerView(greetingDataList: List<GreetingData>) {

    }

    /**
     * Matches the tapped view against the layout's views; while util.isInternet() returns false,
     * no branch runs, not even home.
     */
    override fun onClick(v: View?) {
        if(util.isInternet()) {
            when (v) {
                cv_birthday ->
                {
                    // The five cards differ only in the sub_menu_id extra handed to
                    // GreetingSubMenuActivity; each applies the bottom-to-up transition after
                    // startActivity.
                    val intent = Intent(this, GreetingSubMenuActivity::class.java)
                    intent.putExtra("sub_menu_id", Constants.BIRTHDAY_SUB_MENU_ID)
                    startActivity(intent)
                    maes.tech.intentanim.CustomIntent.customType(this, "bottom-to-up")
                }

                cv_anniversary ->
                {  val intent = Intent(this, GreetingSubMenuActivity::class.java)
                    intent.putExtra("sub_menu_id", Constants.ANNIVERSARY_SUB_MENU_ID)
                    startActivity(intent)
                    maes.tech.intentanim.CustomIntent.customType(this, "bottom-to-up")

                }
                cv_festival ->
                {  val intent = Intent(this, GreetingSubMenuActivity::class.java)
                    intent.putExtra("sub_menu_id", Constants.FESTIVAL_SUB_MENU_ID)
                    startActivity(intent)
                    maes.tech.intentanim.CustomIntent.customType(this, "bottom-to-up")

                }
                cv_spacialday ->
                {  val intent = Intent(this, GreetingSubMenuActivity::class.java)
                    intent.putExtra("sub_menu_id", Constants.SPACIAL_DAY_SUB_MENU_ID)
                    startActivity(intent)
                    maes.tech.intentanim.CustomIntent.customType(this, "bottom-to-up")

                }
                cv_occasion ->
                {  val intent = Intent(this, GreetingSubMenuActivity::class.java)
                    intent.putExtra("sub_menu_id", Constants.OCCASION_SUB_MENU_ID)
                    startActivity(intent)
                    maes.tech.intentanim.CustomIntent.customType(this, "bottom-to-up")

                }

                iv_home -> {
                    val intent = Intent(this,MainActivity::class.java)
                    intent.putExtra("first_time", "first_time")
                    // NEW_TASK together with CLEAR_TASK removes this screen and everything beneath
                    // it, leaving MainActivity as the only activity; first_time is sent as a
                    // string extra.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    maes.tech.intentanim.CustomIntent.customType(this, "bottom-to-up")

                }
                iv_profile_advisor -> {
                   openAdvisorProfile()
                }
                iv_phone_call -> {
                    // A value of 0, the field's start value, skips dialing; for example,
                    // 9876543210 reaches makeTheCall as the text 9876543210.
                    if (personalcontact_fromuser == null || (personalcontact_fromuser!! != 0L)) {
                        makeTheCall(personalcontact_fromuser.toString())
                    }
                }
                iv_email -> {
                    // Null skips the email; an empty address still reaches sendTheEmail, which
                    // shows a toast instead.
                    if (email_fromuser != null) {
                        sendTheEmail(email_fromuser!!)
                    }
                }
                iv_whatsapp -> {
                    // Same guard as the call icon; the number goes on without a country code,
                    // which openWhatsApp prepends.
                    if (personalcontact_fromuser == null || (personalcontact_fromuser!! != 0L)) {
                        openWhatsApp(personalcontact_fromuser.toString())
                    }
                }
                iv_facebook -> {
                    // Never null, because the field is a non-null String that starts at the
                    // default page.
                    openFacebook(fblink_fromuser)
                }
                else -> {
                    // Any other view that reaches this branch only prints to standard output.
                    System.out.print("Nothing")
                }
            }
        }
    }
    /**
     * Fills the dialog text from the user-record fields but loads the picture from the agent
     * record's agent_profile. The call and email rows reuse the onClick guards. The dialog is kept
     * in alertDialog so that the close listener, which runs later, can dismiss it.
     */
    private fun openAdvisorProfile() {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.agent_profie_details, null)
        builder.setView(dialogView)
        val closeButton: ImageView = dialogView.findViewById(R.id.iv_close)
        val tv_agent_name: TextView = dialogView.findViewById(R.id.tv_agentName)
        val tv_agent_designation: TextView = dialogView.findViewById(R.id.tv_agentDesignation)
        val tv_agent_address: TextView = dialogView.findViewById(R.id.tv_agentAddress)
        val tv_agent_mobileno: TextView = dialogView.findViewById(R.id.tv_agentMobile)
        val tv_agent_emailid: TextView = dialogView.findViewById(R.id.tv_agentEmail)
        val agentCallLayout = dialogView.findViewById<LinearLayout>(R.id.ll_agent_call)
        val agentEmailLayout = dialogView.findViewById<LinearLayout>(R.id.ll_agentEmail)
        val agentProfileImage = dialogView.findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.circleImageView_profile)
        tv_agent_name.text = customername_fromuser
        tv_agent_designation.text = designation_fromuser
        tv_agent_address.text = address_fromuser
        // Shows 0 when no user record was stored, because the field keeps its start value.
        tv_agent_mobileno.text = personalcontact_fromuser.toString()
        tv_agent_emailid.text = email_fromuser
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.profilepic)
            .error(R.drawable.profilepic)
        // The image load is skipped when the layout has no view with this id.
        if (agentProfileImage != null) {
            Glide.with(this).load(agent_profile).apply(requestOptions).into(agentProfileImage)
        }
        agentCallLayout.setOnClickListener {
            if (personalcontact_fromuser == null || (personalcontact_fromuser!! != 0L)) {
                makeTheCall(personalcontact_fromuser.toString())
            }
        }
        agentEmailLayout.setOnClickListener {
            if (email_fromuser != null) {
                sendTheEmail(email_fromuser!!)
            }
        }
        // alertDialog is assigned below, before show, so it is already set by the time a tap can
        // reach this listener.
        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog = builder.create()
        alertDialog.show()

    }

    private fun openFacebook(agent_fbLink: String) {
        val packageManager: PackageManager = getPackageManager()
        var uri = Uri.parse(agent_fbLink)
        try {

            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=$agent_fbLink")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A disabled app also leaves the web link in place for ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun sendTheEmail(mailid: String) {
        // Handles empty strings; callers already filter out null before calling.
        if (TextUtils.isEmpty(mailid)) {
            Toast.makeText(this, "Your agent have not yet updated his Email ID", Toast.LENGTH_LONG).show()
        } else {
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", mailid, null
                )
            )
            // The chooser lets the user pick among apps that handle the mailto: URI built by
            // fromParts.
            startActivity(Intent.createChooser(emailIntent, "Send email..."))
        }
    }
    private fun makeTheCall(phoneno: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneno")
        startActivity(intent)
    }
    private fun openWhatsApp(mobileNo: String) {
        // Prepends 91: 9876543210 becomes 919876543210, and stripSeparators removes separators
        // before @s.whatsapp.net is appended to form the jid extra.
        val toNumber = "91" + mobileNo
        // When the package is installed, WhatsApp is opened by component name at its Conversation
        // activity; otherwise a short toast shows and the market: link opens the store page.
        if (whatsappInstalledOrNot("com.whatsapp")) {
            val sendIntent = Intent("android.intent.action.MAIN")
            sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            sendIntent.putExtra(
                "jid",
                PhoneNumberUtils.stripSeparators(toNumber) + "@s.whatsapp.net"
            ) // phone number without "+" prefix
            startActivity(sendIntent)
        } else {
            val uri = "market://details?id=com.whatsapp"
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            val toast = Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
            toast.show()
            startActivity(i)
        }
    }
    /**
     * Returns true only if the package manager knows that package.
     */
    private fun whatsappInstalledOrNot(packageName: String): Boolean {
        val pm = packageManager
        var app_installed: Boolean
        try {
            // Only whether this call throws matters; the returned package info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }

        return app_installed
    }

    override fun onDestroy() {
        // Closes the Realm opened in initView before the activity is torn down.
        realm.close()
        super.onDestroy()
    }

    /**
     * Replaces the default back action: super is not called, and MainActivity is restarted in a
     * cleared task, the same as the home icon.
     */
    override fun onBackPressed() {

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("first_time","first_time")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        maes.tech.intentanim.CustomIntent.customType(this, "bottom-to-up")

    }
}
