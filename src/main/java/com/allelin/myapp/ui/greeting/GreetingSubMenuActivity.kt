/*
 * Shows the greeting cards for one sub menu in a grid and lets the user personalise, preview and
 * share a chosen card. onCreate reads the first stored user and agent rows from Realm and asks the
 * presenter for greeting content. The presenter answers through bindGreetingDataInRecyclerView,
 * which keeps only items for the sub menu id passed in the intent. Tapping a card opens a
 * salutation and name dialog whose choices go into the shared User object. On OK,
 * DownloadImagesTask fetches the card image, draws the salutation, the receiver name and a regards
 * block onto it, saves it as a PNG in the cache directory and loads it into the preview; the share
 * button then sends that PNG through a FileProvider URI. The header icons open home, the dialer,
 * email, WhatsApp, Facebook or a profile dialog.
 */
package com.allelin.myapp.ui.greeting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.allelin.myapp.R
import com.allelin.myapp.adapters.GreetingBaseAdapter
import com.allelin.myapp.helper.realmdb.AgentRealmObject
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.helper.realmdb.UserRealmObject
import com.allelin.myapp.pojos.GreetingData
import com.allelin.myapp.ui.greeting.core.GreetingsActivityPresenter
import com.allelin.myapp.ui.main.MainActivity
import com.allelin.myapp.utils.Constants
import com.allelin.myapp.utils.Util

import de.hdodenhof.circleimageview.CircleImageView

import io.realm.Realm

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

import maes.tech.intentanim.CustomIntent

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Acts as the View for GreetingsActivityPresenter, which is created in initView with this activity
 * and reports back through bindGreetingDataInRecyclerView, showProgress, hideProgress and
 * showMessage. It is also the single click listener for the six header icons registered in
 * initView.
 */
class GreetingSubMenuActivity : AppCompatActivity(), GreetingsActivityMVP.View, View.OnClickListener {
    /**
     * Name typed in the dialog for the current card; on OK it is copied into rName and
     * User.userRname before the image task is created.
     */
    private var receiverName: String = ""
    /**
     * Opened in initView and closed in onDestroy, so it lives exactly as long as the activity and
     * backs realmHelper.
     */
    private lateinit var realm: Realm
    private lateinit var realmHelper: RealmHelper

    lateinit var presenter: GreetingsActivityPresenter
    private lateinit var util: Util
    /**
     * Filled from Realm in onCreate; only index 0 of each list is read, and an empty list leaves
     * the matching fields below at their defaults.
     */
    private var data_user: ArrayList<UserRealmObject> = ArrayList()
    private var data_agent: ArrayList<AgentRealmObject> = ArrayList()
    lateinit var mAdapter: GreetingBaseAdapter
    private var arrayHeading: ArrayAdapter<CharSequence>? = null
    private var rName: String? = null
    private var rHeading: String? = null
    lateinit var alertDialog: androidx.appcompat.app.AlertDialog
    /**
     * Greeting items for this sub menu, set by bindGreetingDataInRecyclerView. Grid positions
     * index straight into it because the adapter is built from the same list; it stays
     * uninitialised until the presenter delivers data.
     */
    private lateinit var filterData: List<GreetingData>

    var username: String? = null
    var agent_mobile: Long? = 0L
    var agent_email: String? = null
    var agent_name: String? = null
    var agent_designation: String? = null
    var agent_address: String? = null

    private var user_mobile: String? = null
    /**
     * Page opened by openFacebook when the user row has no link of its own.
     */
    var fblink_fromuser: String = "https://www.facebook.com/"
    var email_fromuser: String? = null
    var customername_fromuser: String? = null
    var designation_fromuser: String? = null
    /**
     * Treated as no number while it is 0L: the call and WhatsApp actions check for that value
     * before doing anything.
     */
    var personalcontact_fromuser: Long? = 0L
    var address_fromuser: String? = null
    var agent_profile: String? = null

    var BLACK = "#000000"
    var WHITE = "#ffffff"

    /**
     * Sub menu whose greetings are shown. If the intent has extras but no sub_menu_id, it becomes
     * Constants.BIRTHDAY_SUB_MENU_ID; if there are no extras at all, it stays 0 and matches only
     * items whose subMenuId is 0.
     */
    var subMenuId: Int = 0

    /**
     * Passes the base context through CalligraphyContextWrapper before attaching it to the
     * activity.
     */
    override fun attachBaseContextCustom(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    /**
     * initView must run first, because it creates presenter, util and realmHelper, which the rest
     * of this method uses. subMenuId is read before content is requested, so the filter in
     * bindGreetingDataInRecyclerView sees the right id. When util.isInternet() is false, nothing
     * is requested, the grid stays empty and filterData is never set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greeting_sub_menue)
        initView()
        //transition
        CustomIntent.customType(this, "up-to-bottom")
        //receiving sub menu id
        if (intent.extras != null) {
            subMenuId = intent.getIntExtra("sub_menu_id", Constants.BIRTHDAY_SUB_MENU_ID)
        }

        //retrive user data
        data_user = realmHelper.retrieveUserData()
        data_agent = realmHelper.retriveAgentData()

        // The user row is read only when one is stored.
        if (data_user.isNotEmpty()) {
            username = data_user[0].name_user_details
            // A missing Facebook link keeps the default page.
            fblink_fromuser = data_user[0].fblink_agent_license ?: fblink_fromuser
            email_fromuser = data_user[0].email_agent_license
            personalcontact_fromuser = data_user[0].personcontact_agent_license
            address_fromuser = data_user[0].address_agent_license
            designation_fromuser = data_user[0].designation_agent_license
            customername_fromuser = data_user[0].customername_agent_license
            user_mobile = data_user[0].mobileno_user_details
        }

        // These values are kept in User because the nested DownloadImagesTask draws the user name
        // and mobile from there, and the share button attaches image_share_text as EXTRA_TEXT.
        // They must be filled here, before any card is tapped.
        User.image_share_text =
            "With Best Regards,\n$username\n$user_mobile"
        User.username1 = username
        User.user_mobile1 = user_mobile

        //retrive agent data
        if (data_agent.isNotEmpty()) {
            agent_mobile = data_agent[0].personalcontact
            agent_email = data_agent[0].emailid
            agent_name = data_agent[0].customername
            agent_designation = data_agent[0].designation
            agent_address = data_agent[0].address
            agent_profile = data_agent[0].profilepicture
        }

        //setting user name heading top
        if (data_user.isNotEmpty()) {
            // The heading changes only when a user row exists; otherwise the layout's own text
            // stays.
            findViewById<AppCompatTextView>(R.id.tv_heading_top).text =
                "Welcome " + username
        }

        if (util.isInternet()) {
            presenter.getGreetingContent()
        }

        // Each tap builds a fresh salutation and receiver-name dialog. The tapped position is kept
        // in this closure and later indexes filterData when OK is pressed.
        findViewById<GridView>(R.id.gridView).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val builder: android.app.AlertDialog.Builder
                val inflater =
                    LayoutInflater.from(this@GreetingSubMenuActivity)
                // Views are inflated anew for each tap, so every dialog starts with empty fields
                // and the None choice.
                val dialogueView = inflater.inflate(R.layout.prompt_name, null)
                builder = android.app.AlertDialog.Builder(
                    this, R.style.AlertDialogTheme
                )
                builder.setView(dialogueView)

                val rbDear: RadioButton = dialogueView.findViewById(R.id.rbDear)
                val rbRespected: RadioButton = dialogueView.findViewById(R.id.rbRespected)
                val rbOther: RadioButton = dialogueView.findViewById(R.id.rbOther)
                val rbNone: RadioButton = dialogueView.findViewById(R.id.rbNone)
                arrayHeading = ArrayAdapter.createFromResource(
                    this@GreetingSubMenuActivity, R.array.recepient_Heading,
                    android.R.layout.simple_spinner_item
                )
                val userInput = dialogueView.findViewById<EditText>(R.id.userInput)
                val userSalutation =
                    dialogueView.findViewById<EditText>(R.id.userSalutation)

                // rbNone is checked before any listener is attached, so its listener does not fire
                // here. rHeading and User.userSalution are therefore reset by hand, so the
                // salutation from an earlier card does not carry over.
                rbNone.isChecked = true
                rHeading = ""
                User.userSalution = rHeading
                // Each listener unchecks the other three so only one stays checked. Unchecking
                // another button fires that button's listener too, but it does nothing because its
                // button is no longer checked.
                rbDear.setOnCheckedChangeListener { compoundButton, _ ->
                    if (compoundButton.isChecked) {
                        rHeading = "Dear"
                        // Each choice writes straight to User, which the rendered image reads.
                        User.userSalution = rHeading.toString()
                        userSalutation.visibility = View.GONE
                        rbRespected.isChecked = false
                        rbNone.isChecked = false
                        rbOther.isChecked = false
                    }
                }
                rbRespected.setOnCheckedChangeListener { compoundButton, _ ->
                    if (compoundButton.isChecked) {
                        rHeading = "Respected"
                        User.userSalution = rHeading.toString()
                        userSalutation.visibility = View.GONE
                        rbDear.isChecked = false
                        rbNone.isChecked = false
                        rbOther.isChecked = false
                    }
                }
                rbOther.setOnCheckedChangeListener { compoundButton, _ ->
                    if (compoundButton.isChecked) {
                        rHeading = "Other"
                        User.userSalution = rHeading.toString()
                        // Only Other shows the free-text field; the typed text replaces the word
                        // Other in rHeading when OK is pressed.
                        userSalutation.visibility = View.VISIBLE
                        userSalutation.isFocusable = true
                        rbDear.isChecked = false
                        rbNone.isChecked = false
                        rbRespected.isChecked = false
                    }
                }
                rbNone.setOnCheckedChangeListener { compoundButton, _ ->
                    if (compoundButton.isChecked) {
                        rHeading = ""
                        User.userSalution = rHeading.toString()
                        userSalutation.visibility = View.GONE
                        rbDear.isChecked = false
                        rbRespected.isChecked = false
                        rbOther.isChecked = false
                    }
                }

                // Both watchers switch their field between an italic 12sp look while it is empty
                // and a normal 15sp look once text is typed.
                userSalutation.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p1: CharSequence, p2: Int, p3: Int, p4: Int) {
                        if (userSalutation.text.isNotEmpty()) {
                            userSalutation.setTypeface(null, Typeface.NORMAL)
                            userSalutation.textSize = 15f
                        } else {
                            userSalutation.setTypeface(null, Typeface.ITALIC)
                            userSalutation.textSize = 12f
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }
                })
                userInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p1: CharSequence, p2: Int, p3: Int, p4: Int) {
                        if (userInput.text.isNotEmpty()) {
                            userInput.setTypeface(null, Typeface.NORMAL)
                            userInput.textSize = 15f
                        } else {
                            userInput.setTypeface(null, Typeface.ITALIC)
                            userInput.textSize = 12f
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }
                })
                // OK path: stores the receiver name and the final salutation in User, builds the
                // preview popup and starts DownloadImagesTask. The User fields must be set before
                // the task is constructed, because the task copies userRname, userColor and the
                // user details into its own fields at construction.
                builder.setCancelable(false).setPositiveButton("OK") { _, _ ->
                    util.showProgress(this@GreetingSubMenuActivity)

                    receiverName = userInput.text.toString()
                    rName = receiverName
                    User.userRname = rName

                    // For Other, the salutation becomes whatever was typed, so an empty field
                    // yields an empty string rather than null.
                    if (rHeading.equals("Other", ignoreCase = true)) {
                        rHeading =
                            userSalutation.text.toString()
                        User.userSalution = rHeading.toString()
                    }
                    val mBuilder =
                        AlertDialog.Builder(this@GreetingSubMenuActivity)
                    val mInflater =
                        this@GreetingSubMenuActivity.layoutInflater
                    val mView = mInflater.inflate(R.layout.popup_alert_layout, null)
                    mBuilder.setView(mView)
                    mBuilder.setCancelable(false)
                    // Built with setCancelable(false), so only the close icon dismisses the
                    // preview.
                    val dialog = mBuilder.create()

                    val iv_close = mView.findViewById<ImageView>(R.id.iv_close)
                    val iv_share = mView.findViewById<ImageView>(R.id.iv_share)
                    val iv_popup = mView.findViewById<ImageView>(R.id.iv_popup)
                    val tv_title_notification =
                        mView.findViewById<TextView>(R.id.tv_title_notification)

                    //important line for sharing the image
                    iv_share.visibility = View.VISIBLE

                    // position comes from the grid built on filterData, so it picks the item that
                    // was tapped. Its color decides whether DownloadImagesTask draws white or
                    // black text.
                    tv_title_notification.text = filterData[position].headingName
                    val url = filterData[position].saudiovideopath
                    User.userColor = filterData[position].color
                    // hideProgress ends the progress shown at the start of this handler;
                    // DownloadImagesTask shows its own progress in onPreExecute and hides it in
                    // onPostExecute.
                    if (iv_popup != null) {
                        util.hideProgress()
                        DownloadImagesTask(this@GreetingSubMenuActivity, iv_popup).execute(url)
                    }

                    iv_close.setOnClickListener {
                        dialog.dismiss()
                    }
                    // Shares the PNG that onPostExecute writes into the cache directory under the
                    // same name, so the image is whatever the most recently finished
                    // DownloadImagesTask saved. The authority has to match a FileProvider declared
                    // as the package name plus .provider; otherwise getUriForFile throws, and the
                    // catch below only logs it. FLAG_GRANT_READ_URI_PERMISSION lets the receiving
                    // app read the content URI.
                    iv_share.setOnClickListener {
                        try {
                            val path = File(this@GreetingSubMenuActivity.cacheDir, "logicchip.png")
                            val uri = FileProvider.getUriForFile(
                                this@GreetingSubMenuActivity,
                                this@GreetingSubMenuActivity.packageName + ".provider", path
                            )
                            val intent =
                                Intent(Intent.ACTION_SEND)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                User.image_share_text
                            )
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = "image/png"
                            startActivity(Intent.createChooser(intent, "Share image via"))
                        } catch (e: Exception) {
                            Log.e("error_while_sharing", e.toString())
                        }
                    }
                    // Shown at once; the preview image appears later, when the task finishes and
                    // Glide loads the saved file.
                    dialog.show()
                }.setNegativeButton(
                    "Cancel"
                ) { dialogInterface, _ -> dialogInterface.cancel() }
                // The name dialog stays open until OK or Cancel, because it was built with
                // setCancelable(false).
                val dialog = builder.create()
                dialog.show()
                // getButton returns the buttons only after show() has created the dialog's views,
                // so the colours are applied after show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN)
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.WHITE)
            }
    }

    /**
     * Presenter callback with the full greeting list; it keeps only items whose subMenuId equals
     * this activity's. For example, items with subMenuIds 1, 2 and 1 and a subMenuId of 1 give a
     * two-item grid whose positions 0 and 1 map to the first and third items. The adapter is
     * rebuilt on every call.
     */
    override fun bindGreetingDataInRecyclerView(greetingDataList: List<GreetingData>) {
        filterData = greetingDataList.filter { it.subMenuId == subMenuId }

        val gridView: GridView? = findViewById(R.id.gridView)
        if (gridView != null) {
            mAdapter = GreetingBaseAdapter(this@GreetingSubMenuActivity, filterData)
            gridView.adapter = mAdapter
        }
    }

    /**
     * Called first from onCreate. It creates the presenter, util and the Realm instance that later
     * code depends on, and makes this activity the click listener for the header icons that
     * onClick dispatches.
     */
    override fun initView() {
        presenter = GreetingsActivityPresenter(this)
        util = Util(this)
        findViewById<AppCompatImageView>(R.id.iv_home).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_profile_advisor).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_phone_call).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_email).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_whatsapp).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_facebook).setOnClickListener(this)
        //realm Initilaization
        realm = Realm.getDefaultInstance()
        realmHelper = RealmHelper(realm)
    }

    /**
     * Lets the presenter release its resources, then closes the Realm opened in initView before
     * the activity is torn down.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        realm.close()
        super.onDestroy()
    }

    /**
     * super is not called. Instead GreetingsActivity is started with CLEAR_TASK and NEW_TASK,
     * which removes this activity and the rest of its task, and the reverse of the opening
     * transition is played.
     */
    override fun onBackPressed() {
        val intent = Intent(
            this@GreetingSubMenuActivity,
            GreetingsActivity::class.java
        )
        intent.putExtra(
            "first_time",
            "first_time"
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        CustomIntent.customType(this@GreetingSubMenuActivity, "bottom-to-up")
    }

    /**
     * Shows the progress through util with only the alert type; the cancelable argument is not
     * passed along in this overload.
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
        // Forwards title, text and cancelable unchanged to util's progress dialog.
        util.showProgress(this, sweetAlertType, title, contentText, cancelable)
    }

    override fun hideProgress() {
        util.hideProgress()
    }

    override fun showMessage(message: String) {
        util.customToast(this, message)
    }

    /**
     * Acts only when util.isInternet() is true, so every icon, including dial and email, does
     * nothing while offline. The when statement matches v against each header view looked up by
     * id.
     */
    override fun onClick(v: View?) {
        if (util.isInternet()) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.iv_home) -> {
                    val intent = Intent(
                        this@GreetingSubMenuActivity,
                        MainActivity::class.java
                    )
                    intent.putExtra(
                        "first_time",
                        "first_time"
                    )
                    // CLEAR_TASK with NEW_TASK finishes every activity in the current task, so
                    // MainActivity becomes the only one left.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    CustomIntent.customType(
                        this@GreetingSubMenuActivity,
                        "bottom-to-up"
                    )
                }
                findViewById<AppCompatImageView>(R.id.iv_profile_advisor) -> {
                    openAdvisorProfile()
                }
                findViewById<AppCompatImageView>(R.id.iv_phone_call) -> {
                    if (personalcontact_fromuser != 0L) {
                        makeTheCall(personalcontact_fromuser.toString())
                    }
                }
                findViewById<AppCompatImageView>(R.id.iv_email) -> {
                    // email_fromuser is checked for null here, and sendTheEmail then handles the
                    // empty-string case.
                    if (email_fromuser != null) sendTheEmail(email_fromuser!!)
                }
                findViewById<AppCompatImageView>(R.id.iv_whatsapp) -> {
                    if (personalcontact_fromuser != 0L) {
                        openWhatsApp(personalcontact_fromuser.toString())
                    }
                }
                findViewById<AppCompatImageView>(R.id.iv_facebook) -> {
                    openFacebook(fblink_fromuser)
                }
                else -> {
                    print("Nothing")
                }
            }
        }
    }

    /**
     * Builds a dialog that shows the user row's name, designation, address, number and email,
     * along with the agent row's picture loaded by Glide. The profilepic drawable is shown while
     * the picture loads and if the load fails.
     */
    private fun openAdvisorProfile() {
        val mBuilder = AlertDialog.Builder(this@GreetingSubMenuActivity)
        val mInflater = this@GreetingSubMenuActivity.layoutInflater
        val mView = mInflater.inflate(R.layout.agent_profie_details, null)

        mBuilder.setView(mView)

        val iv_close = mView.findViewById<ImageView>(R.id.iv_close)

        val tv_agentName = mView.findViewById<TextView>(R.id.tv_agentName)
        val tv_agentDesignation = mView.findViewById<TextView>(R.id.tv_agentDesignation)
        val tv_agentAddress = mView.findViewById<TextView>(R.id.tv_agentAddress)
        val tv_agentMobile = mView.findViewById<TextView>(R.id.tv_agentMobile)
        val tv_agentEmail = mView.findViewById<TextView>(R.id.tv_agentEmail)

        val ll_agent_call = mView.findViewById<LinearLayout>(R.id.ll_agent_call)
        val ll_agentEmail = mView.findViewById<LinearLayout>(R.id.ll_agentEmail)

        val circleImageView_profile = mView.findViewById<CircleImageView>(R.id.circleImageView_profile)
        tv_agentName.text = customername_fromuser
        tv_agentDesignation.text = designation_fromuser
        tv_agentAddress.text = address_fromuser
        // Shows 0 when no user row was read, because the field keeps its 0L default.
        tv_agentMobile.text = personalcontact_fromuser.toString()
        tv_agentEmail.text = email_fromuser

        val requestOptions = RequestOptions().placeholder(R.drawable.profilepic).error(R.drawable.profilepic)
        if (circleImageView_profile != null) {
            Glide.with(this@GreetingSubMenuActivity)
                .load(agent_profile)
                .apply(requestOptions)
                .into(circleImageView_profile)
        }
        ll_agent_call.setOnClickListener {
            if (personalcontact_fromuser != 0L) {
                makeTheCall(personalcontact_fromuser.toString())
            }
        }

        ll_agentEmail.setOnClickListener { if (email_fromuser != null) sendTheEmail(email_fromuser!!) }
        // alertDialog is assigned just below, before show(), so it is already set by the time the
        // close icon can be tapped.
        iv_close.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog = mBuilder.create()
        alertDialog.show()
    }

    private fun openFacebook(agent_fbLink: String) {
        val packageManager = packageManager
        var uri = Uri.parse(agent_fbLink)
        try {
            val applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=$agent_fbLink")
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            ignored.printStackTrace()
        }
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * An empty address shows a toast and returns. Otherwise an ACTION_SENDTO mailto intent, which
     * only email apps answer, is offered through a chooser.
     */
    private fun sendTheEmail(g_mailId: String) {
        //To check if the member have set his mailid
        val emailaddress: String = g_mailId
        if (TextUtils.isEmpty(emailaddress)) {
            Toast.makeText(
                this@GreetingSubMenuActivity,
                "Your agent have not yet updated his Email ID",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val emailIntent2 = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", emailaddress, null
            )
        )
        startActivity(Intent.createChooser(emailIntent2, "Send email..."))
    }

    /**
     * ACTION_DIAL only fills the number into the dialer, so no call permission is needed and the
     * user still has to press call.
     */
    private fun makeTheCall(phoneno: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$phoneno")
        startActivity(callIntent)
    }

    private fun openWhatsApp(mobileNo: String) {
        val number = "91$mobileNo"
        val isWhatsappInstalled = whatsappInstalledOrNot("com.whatsapp")
        if (isWhatsappInstalled) {
            val whatsappIntent = Intent(Intent.ACTION_MAIN)
            whatsappIntent.component =
                ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            whatsappIntent.putExtra(
                "jid",
                PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net"
            )
            startActivity(whatsappIntent)
        } else {
            val uri = Uri.parse("market://details?id=com.whatsapp")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
            startActivity(goToMarket)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * turned into false.
     */
    private fun whatsappInstalledOrNot(packageName: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Single process-wide holder that carries the user's details and the current card's colour,
     * receiver name and salutation from the activity into DownloadImagesTask. Because it is one
     * object, the values are shared by every greeting and stay until they are overwritten.
     */
    object User {
        var username1: String? = null
        var user_mobile1: String? = null
        var image_share_text: String? = null
        var userColor: String? = null
        var userRname: String? = null
        var userSalution: String? = null
    }

    /**
     * Runs as an AsyncTask: onPreExecute shows progress on the main thread, doInBackground
     * downloads off it, and onPostExecute draws the text, saves the PNG and loads it into
     * imageView. The property initialisers copy colour, receiver name, user name and mobile from
     * User when the task is constructed. The salutation is the exception: it is read from User
     * only while drawing.
     */
    class DownloadImagesTask(
        var context: Context,
        var imageView: ImageView
    ) :
        AsyncTask<String?, Void?, Bitmap?>() {
        //bitmap download to logo overlay

        private var printImage = 0
        lateinit var newBitmap: Bitmap
        lateinit var bm1: Bitmap
        lateinit var logoBmp: Bitmap
        lateinit var bitmapLogo: Bitmap
        var mPColor: String? = User.userColor
        var receiverName: String? = User.userRname
        val regards = "With Best Regards,"
        var textFullName: String? = User.username1
        var mob: String? = User.user_mobile1
        lateinit var bitmap: InputStream
        lateinit var b1: Bitmap
        /**
         * Its own Util instance, separate from the activity's, used to show and hide this task's
         * progress dialog.
         */
        var util = Util(context)

        override fun doInBackground(vararg p0: String?): Bitmap? {
            // Only the first URL argument is used.
            return getBitmapFromURL(p0[0])
        }

        /**
         * Replaces spaces with %20 before opening; for example, a path ending in new year.png
         * becomes new%20year.png. It returns null after an IOException or when the stream does not
         * decode as an image, and onPostExecute then skips all drawing.
         */
        private fun getBitmapFromURL(image_url: String?): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val url = URL(image_url!!.replace(" ", "%20"))
                val connection = url.openConnection()
                connection.connect()
                val stream = connection.getInputStream()
                val input: InputStream = BufferedInputStream(stream)
                bitmap = BitmapFactory.decodeStream(input)
                input.close()
                stream.close()
            } catch (e: IOException) {
                Log.e("Bitmap", "Error getting the image from server : " + e.message)
            }
            return bitmap
        }

        /**
         * Runs on the main thread. A null bitmap only hides the progress, so the preview stays
         * empty and no file is written.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            util.hideProgress()
            if (bitmap != null) {
                val newBitmap1 = ProcessingBitmapNewPersonal(bitmap)
                try {
                    val path = File(context.cacheDir, "logicchip.png")
                    val fOut = FileOutputStream(path)
                    // The PNG is written before Glide is told to load the same path, so Glide
                    // reads the finished file. The cache signature of the current time makes it
                    // reread the file rather than reuse an older decode.
                    newBitmap1?.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        fOut
                    )
                    fOut.flush()
                    fOut.close()
                    // Makes the file readable by all users, in addition to the content-URI grant
                    // that the share intent adds.
                    path.setReadable(true, false)
                    val requestOptions = RequestOptions()
                    requestOptions.signature(ObjectKey(System.currentTimeMillis()))
                    Glide.with(context).load(path).apply(requestOptions)
                        .into(imageView)
                } catch (e: Exception) {
                    Log.e("error_while_sharing", e.toString())
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Shown before the download starts and hidden again in onPostExecute, whether or not
            // an image arrived.
            util.showProgress(context, SweetAlertDialog.PROGRESS_TYPE)
        }

        /**
         * Copies bmp onto a new bitmap of the same size, using bmp's config or ARGB_8888 when that
         * is null. It then loads the resized launcher logo and returns overlayPersonal of the two.
         */
        private fun processingBitmapNewPersonal(bmp: Bitmap): Bitmap? { //Passing the bitmap
            try {
                bm1 = bmp
                val config: Bitmap.Config = if (bm1.config != null) {
                    bm1.config
                } else {
                    Bitmap.Config.ARGB_8888
                }
                newBitmap = Bitmap.createBitmap(bm1.width, bm1.height, config)
                val canvas = Canvas(newBitmap)
                canvas.drawBitmap(bm1, 0f, 0f, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                logoBmp = getLogoPersonal()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            //returning new image bitmap
            return overlayPersonal(newBitmap, logoBmp)
        }

        /**
         * Copies the downloaded image and draws on it from top to bottom: the salutation, then the
         * receiver name below it, then the regards block near the bottom through
         * formatAddressPersonal. Any exception is printed and whatever was drawn so far is still
         * returned; null comes back only when the copy itself could not be created.
         */
        private fun ProcessingBitmapNewPersonal(bmp: Bitmap): Bitmap? {
            var newBitmap: Bitmap? = null
            try {
                val config: Bitmap.Config = if (bmp.config != null) {
                    bmp.config
                } else {
                    Bitmap.Config.ARGB_8888
                }
                newBitmap = Bitmap.createBitmap(bmp.width, bmp.height, config)
                val canvas = Canvas(newBitmap!!)
                canvas.drawBitmap(bmp, 0f, 0f, null)
                val poppins_bold = Typeface.createFromAsset(
                    context.assets,
                    "fonts/Ebrima.ttf"
                )
                val poppins_bold1 = Typeface.createFromAsset(
                    context.assets,
                    "fonts/font14.TTF"
                )
                val userSalution = User.userSalution
                var height = 0
                // height ends up as the salutation's measured text height, even when no name lets
                // it be drawn, and becomes the base for the name's baseline below.
                if (userSalution != null) {
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    // Text is white only when the card colour is #ffffff in any letter case, and
                    // black for any other colour, including null.
                    if (mPColor.equals("#ffffff", ignoreCase = true)) {
                        paint.color = Color.WHITE
                    } else {
                        paint.color = Color.BLACK
                    }
                    paint.textSize = 25f
                    paint.style = Paint.Style.FILL
                    paint.typeface = poppins_bold1
                    paint.isFakeBoldText = true
                    val bounds = Rect()
                    paint.getTextBounds(userSalution, 0, userSalution.length, bounds)
                    paint.textAlign = Paint.Align.CENTER
                    val x = canvas.width / 2
                    // The salutation is drawn only above a name; an empty or null name skips it.
                    if (!receiverName.isNullOrEmpty()) {
                        // Baselines are fixed distances from the top, centred horizontally: 27 for
                        // Dear and for custom text, 24 for Respected.
                        if (userSalution.equals("Dear", ignoreCase = true)) {
                            canvas.drawText(
                                userSalution,
                                x.toFloat(),
                                (17 + 10).toFloat(),
                                paint
                            )
                        } else if (userSalution.equals("Respected", ignoreCase = true)) {
                            canvas.drawText(
                                userSalution,
                                x.toFloat(),
                                (17 + 7).toFloat(),
                                paint
                            )
                        } else {
                            canvas.drawText(
                                userSalution,
                                x.toFloat(),
                                (17 + 10).toFloat(),
                                paint
                            )
                        }
                    }
                    height = bounds.height()
                }

                // Uses the same condition as the salutation, so the name line is drawn whenever
                // the salutation is.
                if (!receiverName.isNullOrEmpty()) {
                    val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint2.typeface = poppins_bold1
                    if (mPColor.equals("#ffffff", ignoreCase = true)) {
                        paint2.color = Color.WHITE
                    } else {
                        paint2.color = Color.BLACK
                    }
                    paint2.textSize = 25f
                    paint2.style = Paint.Style.FILL
                    paint2.isFakeBoldText = true
                    val bounds2 = Rect()
                    if (userSalution != null) {
                        paint2.getTextBounds(
                            userSalution,
                            0,
                            userSalution.length,
                            bounds2
                        )
                    }
                    paint2.textAlign = Paint.Align.CENTER
                    val x = canvas.width / 2
                    // the receiver name goes below the salutation line
                    if (userSalution != null && userSalution.equals("Dear", ignoreCase = true)) {
                        height += 42
                    } else {
                        height += 35
                    }
                    canvas.drawText(receiverName!!, x.toFloat(), height.toFloat(), paint2)
                }
                Log.e("Bitmap Actual Height", canvas.height.toString() + "")
                // Receives the name baseline and 515 as coordinates, but the block positions
                // itself from the canvas height alone.
                formatAddressPersonal(canvas, "", "BIG", "color", height, 515)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return newBitmap
        }

        //getting logo which is to be placed on top
        @Throws(IOException::class)
        private fun getLogoPersonal(): Bitmap {
            try {
                bitmap = context.assets.open("ic_app_launcher_small.png")
                b1 = BitmapFactory.decodeStream(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                bitmap.close()
            }
            return getResizedBitmapPersonal(b1, 185, 172)
        }

        private fun getResizedBitmapPersonal(
            image: Bitmap,
            bitmapWidth: Int,
            bitmapHeight: Int
        ): Bitmap {
            return Bitmap.createScaledBitmap(image, bitmapWidth, bitmapHeight, true)
        }

        /**
         * Draws bmp1 onto a new ARGB_8888 bitmap, then draws the logo at a left inset of width /
         * 56 and 5px above the bottom edge. Example: a 1120 by 800 card with a 172px-tall logo
         * puts it at x 20 and top 623.
         */
        private fun overlayPersonal(bmp1: Bitmap, bmp2: Bitmap?): Bitmap {
            val bmp1Width = bmp1.width
            val bmp1Height = bmp1.height

            val bmAdd = Bitmap.createBitmap(bmp1Width, bmp1Height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmAdd)
            canvas.drawBitmap(bmp1, 0f, 0f, null)

            val i = canvas.width / (7 * 8)
            // logo sits 5px above the bottom edge
            if (bmp2 != null) {
                printImage = bmp1.height - (bmp2.height + 5)
            }
            canvas.drawBitmap(bmp2, i.toFloat(), printImage.toFloat(), null)
            return bmAdd
        }

        /**
         * Draws three centred lines near the bottom of the card: the regards text at 28px, the
         * user name at 32px in fake bold, and the mobile at 28px. Their baselines step down from
         * the canvas height minus 150 by each line's measured height plus fixed gaps.
         */
        fun formatAddressPersonal(
            mCanvas: Canvas,
            mAddress: String,
            mFont: String,
            aColor: String,
            xCo: Int,
            yCo: Int
        ): Canvas {
            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val poppins_bold1 = Typeface.createFromAsset(context.assets, "fonts/font14.TTF")
            if (mPColor.equals("#ffffff", ignoreCase = true)) {
                mPaint.color = Color.WHITE
            } else {
                mPaint.color = Color.BLACK
            }
            // Set the text Size
            if (mFont === "BIG") {
                mPaint.textSize = 22f
                mPaint.textAlign = Paint.Align.CENTER
            } else {
                mPaint.textSize = 18f
                mPaint.flags = Paint.UNDERLINE_TEXT_FLAG
            }
            // Set the paint style
            mPaint.style = Paint.Style.FILL
            // Set the shadow
            if (mPColor.equals("#ffffff", ignoreCase = true)) {
                mPaint.setShadowLayer(0f, 0f, 0f, Color.WHITE)
            } else {
                mPaint.setShadowLayer(0f, 0f, 0f, Color.WHITE)
            }
            mPaint.textAlign = Paint.Align.CENTER
            val x_Co = mCanvas.width
            Log.e("ForAdd Can Width :", x_Co.toString() + "")
            val x_height = mCanvas.height
            Log.e("ForAdd Can Height :", x_height.toString() + "")
            // the signature block starts 150px above the bottom edge
            var y = x_height - 150
            Log.e("Height Global :", y.toString() + "")
            var y1 = 0
            var y2 = 0
            var y3 = 0
            var x1 = 0
            var x4 = 0
            // Worked example for an 800px-tall canvas: y starts at 650, the regards baseline y1 is
            // 658 and y becomes 669. A name 23px tall then gives y2 = 669 + 38 = 707 and y = 715,
            // and a mobile 20px tall gives y3 = 715 + 35 = 750.
            if (regards.length > 0) { //centrally aligned height
                val bounds3 = Rect()
                mPaint.getTextBounds(regards, 0, regards.length, bounds3)
                val textheight = bounds3.height()
                val textwidth = bounds3.width()
                y += 8
                y1 = y
                y = y1 + 11
                Log.e("Height Global FullName:", y.toString() + "")
            }
            // textFullName and mob are forced non-null. If either is null, the exception reaches
            // the catch in ProcessingBitmapNewPersonal, and the card keeps its salutation and name
            // but gets no regards block.
            if (textFullName!!.length > 0) { //centrally aligned height
                val bounds3 = Rect()
                mPaint.getTextBounds(textFullName!!, 0, textFullName!!.length, bounds3)
                val textheight2 = bounds3.height()
                val textwidth2 = bounds3.width()
                Log.e("Text Width Name :", textwidth2.toString() + "")
                y2 = y + (textheight2 + 15)
                Log.e("Y1", (x_Co - (textwidth2 + 5)).toString() + "")
                y = y2 + 8
                Log.e("Height Global FullName:", y.toString() + "")
            }
            if (mob!!.length > 0) { //centrally aligned height
                val bounds3 = Rect()
                mPaint.getTextBounds(mob!!, 0, mob!!.length, bounds3)
                val textheight3 = bounds3.height()
                val textwidth3 = bounds3.width()
                Log.e("Text Width Mobile :", textwidth3.toString() + "")
                y3 = y + (textheight3 + 15)
                Log.e("y4 :", (x_Co - (textwidth3 + 5)).toString() + "")
                y = y3 + 8
                Log.e("Height Global Mobile :", y.toString() + "")
            }
            if (textFullName!!.length > mob!!.length && textFullName!!.length > regards.length || textFullName!!.length == mob!!.length && textFullName!!.length > regards.length && textFullName!!.length > mob!!.length) {
                x1 = x_Co / 2 - regards.length
            }
            if (mob!!.length > textFullName!!.length && mob!!.length > regards.length || mob!!.length > textFullName!!.length) {
                x4 = x_Co / 2 - mob!!.length
            }
            // bounds is never measured, so its width is 0. For example, a 1080px-wide canvas gives
            // x = 540, and the CENTER alignment centres every line on it.
            val bounds = Rect()
            // horizontal centre of the canvas, used with the centred text alignment
            val mFinalCoordinate =
                ((mCanvas.width - bounds.width()) / 2f).toInt()
            // The regards and mobile lines use 28px and the name uses 32px with fake bold, all in
            // the font14 asset typeface.
            val sfontSize = 28
            val bfontSize = 32
            mPaint.textSize = sfontSize.toFloat()
            mPaint.isFakeBoldText = false
            mPaint.typeface = poppins_bold1
            mCanvas.drawText(regards, mFinalCoordinate.toFloat(), y1.toFloat(), mPaint)
            mPaint.textSize = bfontSize.toFloat()
            mPaint.isFakeBoldText = true
            mCanvas.drawText(textFullName!!, mFinalCoordinate.toFloat(), y2.toFloat(), mPaint)
            mPaint.textSize = sfontSize.toFloat()
            mPaint.isFakeBoldText = false
            mCanvas.drawText(mob!!, mFinalCoordinate.toFloat(), y3.toFloat(), mPaint)
            return mCanvas
        }
    }
}
