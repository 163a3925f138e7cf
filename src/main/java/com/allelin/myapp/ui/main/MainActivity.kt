/*
 * Runs the home screen: it reads the first stored user and agent rows from Realm, fills a timed
 * image slider, offers an update prompt and a notification popup, and routes taps to other screens
 * or to dial, email, WhatsApp and Facebook intents. onCreate fixes the call order: initView binds
 * views and opens Realm, sliderSetUp copies row values into the activity's fields, and only then
 * do validateAppVersion and the popup or inactive-user check read those fields. A Timer thread
 * drives the slider through a main-thread Handler, and onDestroy cancels it and closes Realm. The
 * lateinit alertDialog field is shared by the image popup and the profile dialog, so it holds
 * whichever of them was built last.
 */
package com.allelin.myapp.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.allelin.myapp.R
import com.allelin.myapp.adapters.MyViewPagerAdapter
import com.allelin.myapp.helper.realmdb.AgentRealmObject
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.helper.realmdb.UserRealmObject
import com.allelin.myapp.ui.about_advisor.AboutAdvisorActivity
import com.allelin.myapp.ui.ebook.EbookActivity
import com.allelin.myapp.ui.greeting.GreetingsActivity
import com.allelin.myapp.ui.information_center.InformationCenterActivity
import com.allelin.myapp.ui.webview.WebViewActivity
import com.allelin.myapp.utils.Constants
import com.allelin.myapp.utils.Util

import de.hdodenhof.circleimageview.CircleImageView

import io.realm.Realm

import java.util.Timer
import java.util.TimerTask

import maes.tech.intentanim.CustomIntent

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class MainActivity : AppCompatActivity(), MainActivityMVP.View, View.OnClickListener {
    /* Global Variables */
    private var currentPage = 0
    private  val DELAY_MS: Long = 100//delay in milliseconds before task is to be executed
    private  val PERIOD_MS = 3000L // time in milliseconds between successive task executions.
    private lateinit var util: Util
    /**
     * Held so onDestroy can stop the slider's background thread; it stays null until sliderSetUp
     * runs.
     */
    private var timer: Timer? = null
    private lateinit var viewPager: ViewPager

    /**
     * Assigned anew each time the image popup or the profile dialog is built; their close buttons
     * dismiss whatever this field holds at the moment of the tap.
     */
    lateinit var alertDialog: AlertDialog

    //Realm
    private lateinit var realm: Realm
    /**
     * Filled by sliderSetUp; only the element at index 0 is read, here and in eror_messa.
     */
    private var data_user: ArrayList<UserRealmObject> =ArrayList()
    private lateinit var realmHelper: RealmHelper
    private var data_agent: ArrayList<AgentRealmObject> =ArrayList()

    /**
     * Version text from the stored user row; it stays null when no user row exists, and
     * validateAppVersion then compares null with the installed versionName.
     */
    private var app_server_ver: String? = null
    private var username: String? = null
    /**
     * The agent_* fields come from the first agent row and feed the popup image URL, the profile
     * picture and the inactive-user screen; 0 marks an absent phone number.
     */
    var agent_mobile: Long? = 0
    var agent_email: String? = null
    var agent_name: String? = null
    var agent_designation: String? = null
    var agent_address: String? = null
    var agent_profile: String? = null
    var agent_domain: String? = null

    /**
     * A null title or description suppresses the notification dialog, and a null image path skips
     * the second image popup.
     */
    var user_notification_title: String? = null
    var user_notification_description: String? = null
    var user_popup_title: String? = null
    var user_popup_url: String? = null
    var user_popup_link: String? = null
    ///Facebook
    var packageNameFacebook = "com.facebook.katana" //Main facebook app.
    var packageNameFacebookLite = "com.facebook.lite" //Facebook lite
    var url = "https://www.facebook.com/" // Fallback page when no profile link is available



    //Global For Agent
    var designation_fromuser: String?=null
    /**
     * Contact details taken from the user row's license fields; the header icons and the profile
     * dialog read these rather than the agent_* fields, and a phone value of 0 disables calling
     * and WhatsApp.
     */
    var fblink_fromuser: String?=null
    var email_fromuser: String?=null
    var address_fromuser: String?=null
    var customername_fromuser: String?=null
    var personalcontact_fromuser: Long?= 0
    var user_active : Long?= 0

    override fun attachBaseContextCustom(newBase: Context) {
        // Wraps the incoming context with the Calligraphy wrapper and passes the result to the
        // standard attachBaseContext.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature and fullscreen flags are set before setContentView, because Android
        // requires window features to be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_main)
        // initView must come first: sliderSetUp needs the realmHelper and viewPager it assigns,
        // and validateAppVersion reads app_server_ver, which sliderSetUp sets.
        initView()

        // Applies the up-to-bottom transition animation to this activity's entry.
        CustomIntent.customType(this@MainActivity,"up-to-bottom")
        sliderSetUp()
        validateAppVersion()
       // Without extras the inactive-user check runs, and it falls back to the popup for other
       // users; with extras the popup is shown directly and that check is skipped.
       if(intent.extras==null){

           eror_messa()
       }else{
        showNotificationPopUp()
       }

    }

    /**
     * Shows an update prompt whenever the stored server version text differs from the installed
     * versionName; for example, "2.1" stored against "2.0" installed prompts, while equal strings
     * show nothing. Confirming opens the store listing only while the internet check passes.
     */
    override fun validateAppVersion() {

        val  pm: PackageManager = packageManager
        var  pInfo: PackageInfo? = null

        try {
            // Flags 0 requests basic package info, which already includes versionName.
            pInfo = pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
       val app_version = pInfo!!.versionName

        if (app_server_ver!=app_version){
            SweetAlertDialog(this, -3)
                .setTitleText("New Version Available")
                .setContentText("New Version $app_server_ver Available For Download Please Click On Update Now.")
                .setConfirmText("Update Now")
                .setCancelText("Later")
                .setCancelClickListener {
                    it.dismiss()
                }
                .setConfirmClickListener {

                    if (util.isInternet(this)){

                        try {
                            try {
                                startActivity( Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                            } catch (anfe: ActivityNotFoundException) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            if (e.message != null) Log.e("Error Download ", e.message!!)
                        }

                    }

                }.show()
        }
    }

    /**
     * Needs both title and description to be set; sliderSetUp sets them for any user row, using a
     * greeting when the row has no title. Confirm closes this dialog and, if an image path exists,
     * builds a second dialog whose image opens the popup link.
     */
    override fun showNotificationPopUp() {

        if (user_notification_title != null && user_notification_description != null){
            val sweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(user_notification_title)
            //API level check
            val description=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(user_notification_description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(user_notification_description)
            }
            sweetAlertDialog.setContentText(description.toString())
                .setConfirmText("Continue")
                .setConfirmClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                    if (user_popup_url!= null){
                        val builder = AlertDialog.Builder(this)
                        val inflater = layoutInflater
                        val dialogLayout = inflater.inflate(R.layout.popup_alert_layout, null)
                        builder.setView(dialogLayout)
                        // Not cancelable, so only the close icon dismisses this popup.
                        builder.setCancelable(false)
                        alertDialog= builder.create()

                        val close=dialogLayout.findViewById<ImageView>(R.id.iv_close)
                        val imageView=dialogLayout.findViewById<ImageView>(R.id.iv_popup)
                        val popup_title=dialogLayout.findViewById<TextView>(R.id.tv_title_notification)
                        popup_title.text=user_popup_title
                        val URL= "https://${agent_domain+user_popup_url}"
                        if (imageView != null) {
                            Glide.with(this).load(URL).into(imageView)
                        }
                        close.setOnClickListener {
                            alertDialog.dismiss()
                        }
                        imageView.setOnClickListener {

                            // Tapping the image opens user_popup_link in any app that handles
                            // ACTION_VIEW. Nothing happens when the internet check fails, and
                            // launch exceptions are logged only when they carry a message.
                            if (util.isInternet(this)){

                                try {
                                    try {
                                        startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(user_popup_link)))
                                    } catch (anfe: ActivityNotFoundException) {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(user_popup_link)
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    if (e.message != null) Log.e("Error Download ", e.message!!)
                                }

                            }

                        }
                        alertDialog.show()

                    }

                }
                .show()
        }


    }

    /**
     * Registers this activity as the click listener for every menu card and header icon, so all of
     * those taps arrive in onClick. It also opens the Realm instance that onDestroy closes.
     */
    override fun initView() {

        viewPager = findViewById(R.id.view_pager)
        util = Util(this)

        findViewById<MaterialCardView>(R.id.cv_about_advisor).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_information_center).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_online_payment).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_important_videos).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_calculators).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_recommend_us).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_ebook).setOnClickListener(this)
        findViewById<MaterialCardView>(R.id.cv_greeting).setOnClickListener(this)

        findViewById<AppCompatImageView>(R.id.iv_profile_advisor).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_phone_call).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_email).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_whatsapp).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_facebook).setOnClickListener(this)

        // Default Realm instance for this thread; it stays open for the activity's whole life and
        // is closed in onDestroy.
        realm = Realm.getDefaultInstance()
        realmHelper = RealmHelper(realm)

    }

    /**
     * Loads the stored rows, copies the first agent row and first user row into fields, builds the
     * list of slide image URLs, and starts the auto-advance timer.
     */
    private fun sliderSetUp(){
        val Image: ArrayList<String> = ArrayList();
        Image.clear()

      data_user = realmHelper.retrieveUserData()
        data_agent= realmHelper.retriveAgentData()
        // Only the first agent row is used, and its domain is also written to the shared
        // Constants.DOMAIN_NAME value.
        if (data_agent.isNotEmpty()){
            agent_mobile=data_agent[0].personalcontact
            agent_email=data_agent[0].emailid
            agent_name=data_agent[0].customername
            agent_designation=data_agent[0].designation
            agent_address=data_agent[0].address
            agent_profile=data_agent[0].profilepicture
            agent_domain=data_agent[0].domainName
            Constants.DOMAIN_NAME= data_agent[0].domainName!!
        }
        // With no user row, three fixed images are shown and every user-derived field stays null.
        if (data_user.isEmpty()){
            Image.add("http://media.example//admin/Web-Content/Files/6e2624a9-7099-4381-bca5-123afee8997e" + "71_.jpg")
            Image.add("http://media.example//admin/Web-Content/Files/c2bb4e7b-ef70-4c6e-99de-" + "20c55a87d37629_.jpg")
            Image.add("http://media.example//admin/Web-Content/Files/43e11cae-04fb-4120-a8d7-5" + "6f9d3b992ddslider.jpg")

        }else{

            username=data_user[0].name_user_details
            fblink_fromuser=data_user[0].fblink_agent_license
            email_fromuser=data_user[0].email_agent_license
            personalcontact_fromuser= data_user[0].personcontact_agent_license
            address_fromuser=data_user[0].address_agent_license
            designation_fromuser=data_user[0].designation_agent_license
            customername_fromuser=data_user[0].customername_agent_license
            app_server_ver=data_user[0].ver
            // Without a stored title, the popup uses a fixed title and a greeting built from
            // username and agent_name.
            if (data_user[0].title_notification==null){
                user_notification_title="Notification"
                user_notification_description = "Dear $username,\n$agent_name Welcomes You."
            }else{
                user_notification_title=data_user[0].title_notification
                user_notification_description=data_user[0].description_notification
            }
            user_popup_title = data_user[0].title_popup
            user_popup_url = data_user[0].imageurl_popup
            user_popup_link = data_user[0].link_popup
            findViewById<AppCompatTextView>(R.id.tv_heading_top).text="Welcome $username"
             val listSlider =data_user[0].sliderRealmList!!
            var i = 0
            for(slider in listSlider) {
                println("${i}th position: $slider")
                Image.add( "https://${agent_domain+slider.imagepath_slider}")

                i++
            }

        }

        // The adapter receives the URL list built above, either the fixed images or the user's
        // slides.
        val viewPagerAdapter = MyViewPagerAdapter(this, Image)

        viewPager.adapter = viewPagerAdapter
        // Created on the main thread, so runnables posted from the Timer thread change the page on
        // the UI thread, where the ViewPager must be touched.
        val handler = Handler()

        // Create runnable for posting
        val update = Runnable {

            // Wraps back to the first page after the last one: with 3 images the pages go 1, 2, 0,
            // 1 and so on. With an empty list, size minus 1 is -1, so currentPage stays at 0.
            if (currentPage >= Image.size - 1){
                currentPage =0
            }else{
                currentPage++
            }

            viewPager.setCurrentItem(currentPage,true)
        }

        // Kept in the timer field, so onDestroy cancels it.
        timer = Timer()
        // The first tick comes after DELAY_MS (100 ms), then one every PERIOD_MS (3000 ms),
        // measured from the start of the previous run.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        },DELAY_MS,PERIOD_MS)

    }

    /**
     * Stops the slider timer and closes the Realm instance opened in initView before the
     * superclass teardown.
     */
    override fun onDestroy() {
        timer?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * A back press asks for confirmation instead of finishing; choosing cancel only dismisses the
     * dialog.
     */
    override fun onBackPressed() {

      SweetAlertDialog(this, -3)
          .setTitleText("Good Bye $username .")
          .setContentText("See You Soon....")
          .setConfirmText("Yes")
          .setCancelText("No")
          .setCancelClickListener {
              it.dismiss()
          }
          .setConfirmClickListener {
              it.dismiss()
              CustomIntent.customType(this, "bottom-to-up")
              // finishAffinity closes this task's activities, and System.exit(0) then ends the
              // whole process.
              finishAffinity()
              System.exit(0)
          }
          .show()

    }

    /**
     * Forwards to Util with only the alert type.
     */
    override fun showProgress(sweetAlertType: Int, cancelable: Boolean) {
        util.showProgress(this,sweetAlertType)
    }

    override fun showProgress(
        sweetAlertType: Int,
        title: String,
        contentText: String,
        cancelable: Boolean
    ) {
        util.showProgress(this,sweetAlertType,title,contentText,cancelable)
    }

    override fun hideProgress() {
        util.hideProgress()
    }

    override fun showMessage(message: String) {
        util.customToast(this,message)
    }

    //CLick Listener For View Calls Etc.
    override fun onClick(v: View?) {


        // Every tap is ignored while the internet check fails, including the call and email icons.
        // Otherwise the tapped view is matched by identity against each view returned by
        // findViewById.
        if(util.isInternet()) {
            if (v==findViewById<MaterialCardView>(R.id.cv_about_advisor)){
                val intent = Intent(this, AboutAdvisorActivity::class.java)
                // Each card passes a clicked_menu extra. WebViewActivity gets a different value
                // per card (OnlinePayment, ImportantVideos, Calculators, RecommendUs);
                // AboutAdvisor and InformationCenter get OnlinePayment, and Ebook and Greetings
                // get RecommendUs.
                intent.putExtra("clicked_menu","OnlinePayment")
                startActivity(intent)
                CustomIntent.customType(this, "up-to-bottom")

            }
            else if (v==findViewById<MaterialCardView>(R.id.cv_information_center)){
                val intent = Intent(this, InformationCenterActivity::class.java)
                intent.putExtra("clicked_menu","OnlinePayment")
                startActivity(intent)
                CustomIntent.customType(this, "up-to-bottom")
            }

            else if (v==findViewById<MaterialCardView>(R.id.cv_online_payment)){
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("clicked_menu","OnlinePayment")
                startActivity(intent)
                CustomIntent.customType(this, "up-to-bottom")

            }else if (v==findViewById<MaterialCardView>(R.id.cv_important_videos)){
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("clicked_menu","ImportantVideos")
                startActivity(intent)
                CustomIntent.customType(this, "up-to-bottom")

            }else if (v==findViewById<MaterialCardView>(R.id.cv_calculators)){
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("clicked_menu","Calculators")
                startActivity(intent)
                CustomIntent.customType(this, "up-to-bottom")

            }else if (v==findViewById<MaterialCardView>(R.id.cv_recommend_us)){
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("clicked_menu","RecommendUs")
                startActivity(intent)
                CustomIntent.customType(this, "up-to-bottom")

            }else if (v==findViewById<MaterialCardView>(R.id.cv_ebook)){
                val intent = Intent(this, EbookActivity::class.java)
                intent.putExtra("clicked_menu","RecommendUs")
                startActivity(intent)
                CustomIntent.customType(this, "up-to-bottom")

            }else if (v==findViewById<MaterialCardView>(R.id.cv_greeting)){
                val intent = Intent(this, GreetingsActivity::class.java)
                intent.putExtra("clicked_menu","RecommendUs")
                startActivity(intent)
                CustomIntent.customType(this, "up-to-bottom")

            }else if (v==findViewById<AppCompatImageView>(R.id.iv_home)){


            }

            else if (v==findViewById<AppCompatImageView>(R.id.iv_profile_advisor)){

                // Opens the profile dialog built from the stored contact fields.
                openAdvisorProfile()

            }else if (v==findViewById<AppCompatImageView>(R.id.iv_phone_call)){
                // Dials unless the stored number is exactly 0; for example, 9876543210 is passed
                // to makeTheCall as the text "9876543210".
                if (!(personalcontact_fromuser != null && personalcontact_fromuser == 0L)) {

                    makeTheCall("" + personalcontact_fromuser)

                }

            }else if (v==findViewById<AppCompatImageView>(R.id.iv_email)){
                if (email_fromuser!=null){
                    sendTheEmail(email_fromuser!!)
                }

            }else if (v==findViewById<AppCompatImageView>(R.id.iv_whatsapp)){
                if (!(personalcontact_fromuser != null && personalcontact_fromuser == 0L)) {
                    openWhatsApp("" + personalcontact_fromuser)
                }
            }
            else if (v==findViewById<AppCompatImageView>(R.id.iv_facebook)){
                // With a stored link, openFacebook picks between the app and the browser; without
                // one, the generic fallback page opens in a browser.
                if (fblink_fromuser!=null){
                    openFacebook(fblink_fromuser!!)
                }else{
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse( url)))

                }

            }else{
                print("Nothing")
            }
        }
    }

    /**
     * Builds the profile dialog from the *_fromuser fields, except the picture, which comes from
     * agent_profile. Glide shows the profilepic drawable while loading and when loading fails.
     */
    private fun openAdvisorProfile() {


        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.agent_profie_details, null)
        builder.setView(dialogLayout)

        val close=dialogLayout.findViewById<ImageView>(R.id.iv_close)
        val name=dialogLayout.findViewById<TextView>(R.id.tv_agentName)
        val designation=dialogLayout.findViewById<TextView>(R.id.tv_agentDesignation)
        val address=dialogLayout.findViewById<TextView>(R.id.tv_agentAddress)
        val mobile=dialogLayout.findViewById<TextView>(R.id.tv_agentMobile)
        val email=dialogLayout.findViewById<TextView>(R.id.tv_agentEmail)
        val call=dialogLayout.findViewById<LinearLayout>(R.id.ll_agent_call)
        val emaillayout=dialogLayout.findViewById<LinearLayout>(R.id.ll_agentEmail)
        val profile=dialogLayout.findViewById<CircleImageView>(R.id.circleImageView_profile)

        ///Set values
        name.text=customername_fromuser
        designation.text=designation_fromuser
        address.text=address_fromuser
        mobile.text="$personalcontact_fromuser"
        email.text=email_fromuser


        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.profilepic)
        requestOptions.error(R.drawable.profilepic)

        if (profile!=null){
            Glide.with(this)
                .load(agent_profile)
                .apply(requestOptions)
                .into(profile)

        }
        call.setOnClickListener {
            // Uses the same zero-number rule as the header icons; the call and email rows reuse
            // makeTheCall and sendTheEmail.
            if (!(personalcontact_fromuser != null && personalcontact_fromuser == 0L)) {

                makeTheCall("" + personalcontact_fromuser)

            }
        }
        emaillayout.setOnClickListener {
            if (email_fromuser!=null){
                sendTheEmail(email_fromuser!!)
            }
        }
        // The listener reads alertDialog only when tapped, by which time the assignment below has
        // run, so it dismisses this dialog.
        close.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog= builder.create()
        alertDialog.show()

    }
    // Opens the profile link in the Facebook app when it is installed and enabled
    private fun openFacebook(fblink_fromuser :String) {
        val packageManager: PackageManager = packageManager
        var uri = Uri.parse(fblink_fromuser)
        try {
            val applicationInfo =
                packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                // The Fb app is installed and enabled, url will strat with fb://
                uri = Uri.parse("fb://facewebmodal/f?href=$fblink_fromuser")
            }else{

                uri = Uri.parse(url)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // The Fb app is not installed.
        }
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * An empty address shows a long toast; otherwise ACTION_SENDTO with a mailto: URI limits the
     * chooser to email apps.
     */
    private fun sendTheEmail(mailid:String){

        if (TextUtils.isEmpty(mailid)){
            Toast.makeText(this,"Your agent have not yet updated his Email ID",Toast.LENGTH_LONG).show()
        }else{
            startActivity(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", mailid, null)
                    ), "Send email..."
                )
            )

        }



    }

    // Make A Phone Call
    private fun makeTheCall(phoneno:String) {

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneno")
        startActivity(intent)

    }

    //    Open WhatsApp
    private fun openWhatsApp(mobileNo: String) {
        // The number gets "91" prepended, so "9876543210" becomes "919876543210". When the package
        // is absent, the store page opens after a short toast; if no store app exists either, the
        // failure is only logged.
        val newMobile = "91$mobileNo"
        if (whatsappInstalledOrNot("com.whatsapp")) {
            startWhatsApp(newMobile)
        } else {

            try {
                val uri: Uri = Uri.parse("market://details?id=com.whatsapp")
                val goToMarket: Intent = Intent(Intent.ACTION_VIEW, uri)
                Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Log.d("TAG", "openWhatsApp: WhatsApp not Installed")
            }

        }
    }

    private fun startWhatsApp(smsNumber: String) {
        // Checks the package again, then opens the api.whatsapp.com send link for the number; a
        // missing package shows a toast instead.
        val url = "https://api.whatsapp.com/send?phone=$smsNumber"
        try {
            val pm: PackageManager = packageManager
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }


    }

    private fun whatsappInstalledOrNot(packageName: String): Boolean {
        val pm = packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that case maps to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }



    /**
     * For a stored user whose isactive_user_details is 0, replaces the whole layout with the
     * inactive-user screen. That screen shows the username, asks the user to contact agent_name,
     * and offers call, WhatsApp and exit. Every other case, including no user row, falls through
     * to the notification popup.
     */
    private fun eror_messa() {
        if (data_user.isNotEmpty() && data_user[0].isactive_user_details==0){
            setContentView(R.layout.activity_main2)
            val btn_dialogcall = findViewById<TextView>(R.id.tv_heading_block_user)
            val callTextview = findViewById<TextView>(R.id.call_textview)
            val whatsapp_block_agent = findViewById<TextView>(R.id.whatsapp_block_agent)
            val user_active_text2 = findViewById<TextView>(R.id.user_active_text2)
            user_active_text2.text = username
            val tv_r_title = "Please Contact: $agent_name"
            btn_dialogcall.text = tv_r_title

            callTextview.setOnClickListener {
                // Uses the agent row's phone, not the user row's, and does nothing when it is 0.
                if (agent_mobile != 0L) makeTheCall("$agent_mobile")

            }
            whatsapp_block_agent.setOnClickListener {
                if (agent_mobile != 0L) openWhatsApp("$agent_mobile")
            }
            findViewById<ImageView>(R.id.iv_close_block_user).setOnClickListener { exit_block() }
        }else{
            showNotificationPopUp()
        }

    }
    /**
     * Same shutdown as the back-press confirmation: close the task's activities, then end the
     * process.
     */
    private fun  exit_block(){
        finishAffinity()
        System.exit(0)    }
}
