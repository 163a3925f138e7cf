/*
 * Shows a list of ebooks and icons for reaching a contact, using the first user and agent rows
 * stored in Realm. onCreate must call initView first, because initView creates the presenter, Util
 * and the Realm-backed RealmHelper that the later reads use. The Realm opened there is closed in
 * onDestroy. The user row fills the *_fromuser fields that the call, email, WhatsApp, Facebook and
 * profile-dialog actions read. Outside onCreate, only agent_profile is read from the agent fields,
 * for the dialog picture. The presenter fetches content only when Util reports internet, and hands
 * the list back through bindEbookDataInRecyclerView.
 */
package com.allelin.myapp.ui.ebook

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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.allelin.myapp.R
import com.allelin.myapp.adapters.EbookAdapter
import com.allelin.myapp.helper.realmdb.AgentRealmObject
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.helper.realmdb.UserRealmObject
import com.allelin.myapp.pojos.EbookData
import com.allelin.myapp.ui.ebook.core.EbookActivityPresenter
import com.allelin.myapp.ui.main.MainActivity
import com.allelin.myapp.utils.Util

import de.hdodenhof.circleimageview.CircleImageView

import io.realm.Realm

import kotlinx.android.synthetic.main.activity_ebook.*

import maes.tech.intentanim.CustomIntent

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Implements the EbookActivityMVP.View callbacks that the presenter drives, and is the single
 * click listener for the six icons registered in initView.
 */
class EbookActivity : AppCompatActivity(), EbookActivityMVP.View, View.OnClickListener {

    lateinit var presenter: EbookActivityPresenter
    private lateinit var util: Util
    lateinit var alertDialog: AlertDialog
    private lateinit var realm: Realm
    private lateinit var realmHelper: RealmHelper
    private var data_user = ArrayList<UserRealmObject>()
    private var data_agent = ArrayList<AgentRealmObject>()

    lateinit var mAdapter: EbookAdapter
    private var username: String? = null

    var agent_profile: String? = null
    var agent_name: String? = null
    var agent_designation: String? = null
    var agent_address: String? = null
    var agent_email: String? = null
    var agent_mobile: Long? = 0
    var agent_fbLink: String = "https://www.facebook.com/"

    /**
     * The default page is kept when the stored user row has no Facebook link.
     */
    var fblink_fromuser: String = "https://www.facebook.com/"
    var email_fromuser: String? = null
    /**
     * The default 0 means no number: the call and WhatsApp actions skip it, so nothing is dialled
     * until a user row supplies a non-zero value.
     */
    var personalcontact_fromuser: Long? = 0
    var address_fromuser: String? = null
    var designation_fromuser: String? = null
    var customername_fromuser: String? = null

    /**
     * Wraps the incoming context with CalligraphyContextWrapper before passing it on to
     * attachBaseContext.
     */
    override fun attachBaseContextCustom(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ebook)
        initView()
        CustomIntent.customType(this, "up-to-bottom")
        // data_user[0] is read only when a user row is stored; a missing Facebook link keeps the
        // default page.
        data_user = realmHelper.retrieveUserData()
        // The agent row is read independently of the user row, and either list may be empty.
        data_agent = realmHelper.retriveAgentData()
        if (data_user.isNotEmpty()) {
            username = data_user[0].name_user_details

            fblink_fromuser = data_user[0].fblink_agent_license ?: fblink_fromuser
            email_fromuser = data_user[0].email_agent_license
            personalcontact_fromuser = data_user[0].personcontact_agent_license
            address_fromuser = data_user[0].address_agent_license
            designation_fromuser = data_user[0].designation_agent_license
            customername_fromuser = data_user[0].customername_agent_license
        }

        if (data_agent.isNotEmpty()) {
            agent_mobile = data_agent[0].personalcontact
            agent_email = data_agent[0].emailid
            // Unlike the user link, this field is overwritten straight from the row, with no
            // fallback to the default page.
            agent_fbLink = data_agent[0].fblink
            agent_name = data_agent[0].customername
            agent_designation = data_agent[0].designation
            agent_address = data_agent[0].address
            agent_profile = data_agent[0].profilepicture
        }
        if (data_user.isNotEmpty()) {
            tv_heading_top.text = "Welcome $username"
        }
        // Offline, no request is made, so the list stays empty and this code shows no message.
        if (util.isInternet())
            presenter.getEbookContent()
    }

    override fun bindEbookDataInRecyclerView(ebookDataList: List<EbookData>) {
        // Each call builds a fresh adapter, and the adapter is set only when the synthetic lookup
        // returns the view.
        recyclerView?.let {
            mAdapter = EbookAdapter(this, ebookDataList)
            recyclerView.adapter = mAdapter
        }
    }


    /**
     * The presenter is created before any click can reach it, and Realm is opened here and closed
     * in onDestroy.
     */
    override fun initView() {
        presenter = EbookActivityPresenter(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.itemAnimator = DefaultItemAnimator()
        util = Util(this)
        // All six icons share this activity as their listener, and onClick tells them apart by
        // view identity.
        iv_home.setOnClickListener(this)
        iv_profile_advisor.setOnClickListener(this)
        iv_phone_call.setOnClickListener(this)
        iv_email.setOnClickListener(this)
        iv_whatsapp.setOnClickListener(this)
        iv_facebook.setOnClickListener(this)
        realm = Realm.getDefaultInstance()
        realmHelper = RealmHelper(realm)
    }

    override fun onDestroy() {
        // The presenter is notified while Realm is still open, and super.onDestroy runs last.
        presenter.onDestroy()
        realm.close()
        super.onDestroy()
    }

    /**
     * Does not call super. Instead it restarts MainActivity in a new task with the old task
     * cleared, which also ends this activity, the same as the home icon.
     */
    override fun onBackPressed() {
        val intentTab = Intent(this, MainActivity::class.java)
        intentTab.putExtra("first_time", "first_time")
        intentTab.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intentTab)
        CustomIntent.customType(this, "bottom-to-up")
    }

    override fun showProgress(sweetAlertType: Int, cancelable: Boolean) {
        util.showProgress(this, sweetAlertType)
    }

    override fun showProgress(sweetAlertType: Int, title: String, contentText: String, cancelable: Boolean) {
        util.showProgress(this, sweetAlertType, title, contentText, cancelable)
    }

    override fun hideProgress() {
        util.hideProgress()
    }

    override fun showMessage(message: String) {
        util.customToast(this, message)
    }

    override fun onClick(v: View?) {
        // Every action, including home, is gated on connectivity, so taps while offline do
        // nothing.
        if (util.isInternet()) {
            when (v) {
                iv_home -> {
                    val intentTab = Intent(this, MainActivity::class.java)
                    intentTab.putExtra("first_time", "first_time")
                    intentTab.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intentTab)
                    CustomIntent.customType(this, "bottom-to-up")
                }
                iv_profile_advisor -> openAdvisorProfile()
                iv_phone_call -> {
                    // The call goes ahead unless the stored number is exactly 0. For example,
                    // 9876543210 becomes the string "9876543210" and is dialled.
                    if (personalcontact_fromuser == null || personalcontact_fromuser != 0.toLong())
                        makeTheCall(personalcontact_fromuser.toString())
                }
                iv_email -> {
                    // A null email does nothing, while an empty string reaches sendTheEmail and
                    // produces its toast.
                    email_fromuser?.let { sendTheEmail(it) }
                }
                iv_whatsapp -> {
                    if (personalcontact_fromuser == null || personalcontact_fromuser != 0.toLong())
                        // Uses the same zero test as the call action before the number is handed
                        // to WhatsApp.
                        openWhatsApp(personalcontact_fromuser.toString())
                }
                iv_facebook -> {
                    openFacebook(fblink_fromuser)
                }
                else -> {
                    print("Nothing")
                }
            }
        }
    }


    private fun openAdvisorProfile() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        // A new view is inflated on every open, so the dialog always shows the current field
        // values.
        val dialogView = inflater.inflate(R.layout.agent_profie_details, null)
        dialogBuilder.setView(dialogView)
        val iv_close = dialogView.findViewById<ImageView>(R.id.iv_close)
        val agentName = dialogView.findViewById<TextView>(R.id.tv_agentName)
        val agentDesignation = dialogView.findViewById<TextView>(R.id.tv_agentDesignation)
        val agentAddress = dialogView.findViewById<TextView>(R.id.tv_agentAddress)
        val agentMobile = dialogView.findViewById<TextView>(R.id.tv_agentMobile)
        val agentEmailId = dialogView.findViewById<TextView>(R.id.tv_agentEmail)
        val agentMobNo = dialogView.findViewById<LinearLayout>(R.id.ll_agent_call)
        val agentEmail = dialogView.findViewById<LinearLayout>(R.id.ll_agentEmail)
        agentName.text = customername_fromuser
        val circleImageView = dialogView.findViewById<CircleImageView>(R.id.circleImageView_profile)
        agentDesignation.text = designation_fromuser
        agentAddress.text = address_fromuser
        // The number is shown through toString, so the default is displayed as 0.
        agentMobile.text = personalcontact_fromuser.toString()
        agentEmailId.text = email_fromuser

        val requestOptions = RequestOptions()
                .placeholder(R.drawable.profilepic)
                .error(R.drawable.profilepic)
        // Glide shows the profilepic drawable while the agent_profile image loads and if loading
        // fails.
        circleImageView?.let { Glide.with(this).load(agent_profile).apply(requestOptions).into(it) }
        agentMobNo.setOnClickListener {
            if (personalcontact_fromuser == null || personalcontact_fromuser != 0.toLong())
                makeTheCall(personalcontact_fromuser.toString())
        }
        agentEmail.setOnClickListener {
            email_fromuser?.let { it1 -> sendTheEmail(it1) }
        }
        // Reads the alertDialog field at click time, after it has been assigned below, so the
        // close icon dismisses the dialog being built here.
        iv_close.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    private fun openFacebook(facebookLink: String?) {

        var uri = Uri.parse(facebookLink)
        try {
            val ai = packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (ai.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=$facebookLink")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun sendTheEmail(mailid: String) {
        // Only an empty address reaches this branch, because callers never pass null.
        if (TextUtils.isEmpty(mailid))
            Toast.makeText(this, "Your agent have not yet updated his Email ID", Toast.LENGTH_LONG).show()
        else {
            // Builds a mailto URI with the address and lets the user choose a mail app.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", mailid, null)), "Send email..."))
        }
    }

    private fun makeTheCall(phoneno: String) {
        // ACTION_DIAL only pre-fills the dialer, and the user still has to press call.
        val dial = Intent(Intent.ACTION_DIAL)
        dial.data = Uri.parse("tel:$phoneno")
        startActivity(dial)
    }

    // Open WhatsApp to message a specific number
    private fun openWhatsApp(mobileNo: String) {
        var mobileNo = mobileNo
        mobileNo = "91$mobileNo"
        if (whatsappInstalledOrNot("com.whatsapp")) {
            val sendIntent = Intent("android.intent.action.MAIN")
            // Targets WhatsApp's Conversation activity directly, passing the number through the
            // jid extra.
            sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(mobileNo) + "@s.whatsapp.net")
            startActivity(sendIntent)

        } else {
            // Without WhatsApp, shows a toast and opens its store listing through the market
            // scheme.
            val uri = Uri.parse("market://details?id=com.whatsapp")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            Toast.makeText(this, "WhatsApp not Installed",
                    Toast.LENGTH_SHORT).show()
            startActivity(goToMarket)

        }


    }


    /**
     * The app counts as installed exactly when getPackageInfo does not throw
     * NameNotFoundException.
     */
    private fun whatsappInstalledOrNot(packageName: String): Boolean {
        val pm = packageManager
        var app_installed: Boolean
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }

        return app_installed
    }

}
