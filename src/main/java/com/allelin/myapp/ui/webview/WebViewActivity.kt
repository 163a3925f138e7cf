/*
 * Shows one full-screen page chosen by the "clicked_menu" Intent extra. Most menu names map to a
 * fixed path under Constants.DOMAIN_NAME, loaded in a JavaScript-enabled WebView. "Pdf" opens a
 * document through the Google Docs viewer, and "RecommendUs" shows a shareable recommendation
 * panel instead. onCreate must run initView before readDataFromLocal, because initView opens the
 * Realm and builds realmHelper. readDataFromLocal then fills the user and agent fields that the
 * bottom icons (call, email, WhatsApp, Facebook, profile) and the recommendation text read later.
 * The Realm instance lives as long as the screen and is closed in onDestroy.
 */
package com.allelin.myapp.ui.webview

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.allelin.myapp.R
import com.allelin.myapp.helper.realmdb.AgentRealmObject
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.helper.realmdb.UserRealmObject
import com.allelin.myapp.ui.main.MainActivity
import com.allelin.myapp.utils.Constants
import com.allelin.myapp.utils.Util

import de.hdodenhof.circleimageview.CircleImageView

import io.realm.Realm

import maes.tech.intentanim.CustomIntent

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Acts as the MVP view and as the single click listener for every bottom icon registered in
 * initView; onClick tells the icons apart by view identity.
 */
class WebViewActivity : AppCompatActivity(), WebViewActivityMVP.View, View.OnClickListener{
    /**
     * Opened by Realm.getDefaultInstance in initView and closed in onDestroy, so reads through
     * realmHelper are only valid between those two calls.
     */
    private lateinit var realm: Realm
    /**
     * Built on realm inside initView; readDataFromLocal dereferences it, so calling that method
     * earlier would throw an UninitializedPropertyAccessException.
     */
    private lateinit var realmHelper: RealmHelper
    private lateinit var util: Util
    /**
     * Assigned in initView and again in loadUrlInWebView, where it is dereferenced with !!, so the
     * layout must contain R.id.webView for any URL branch.
     */
    var mywebview : WebView?=null
    /**
     * Set by openAdvisorProfile just before the dialog is shown; the dialog's close icon dismisses
     * whatever instance is stored here.
     */
    var alertDialog: AlertDialog?=null
    private var data_user = ArrayList<UserRealmObject>()
    private var data_agent = ArrayList<AgentRealmObject>()
    /**
     * The agent_* fields come from the first agent row, stay null or 0 when there is none, and
     * feed the recommendation message and the profile photo.
     */
    var agent_name: String?=null
    var agent_email: String?=null
    var agent_domainName: String?=null
    /**
     * Starts at 0; if no agent row exists, the recommendation message prints 0 as the appointment
     * number.
     */
    var agent_mobile:Long?=0
    var agent_designation:String?=null
    var agent_address:String?=null
    /**
     * Last site URL chosen in getIntentData; the WhatsApp and Facebook share paths send this
     * value. The Pdf branch declares a local with the same name, so this field is not set for
     * PDFs.
     */
    var finalUrlStr:String?=null
    /**
     * Raw HTML body from the first user row, shown inside the recommendation WebView.
     */
    var recommend_us_html_str_user:String?=null
    var agent_profile:String?=null
    var menueName: String?=null
    /**
     * Filled only when the menu name equals "Pdf" ignoring case; otherwise it stays null.
     */
    var pdf_url: String?=null
    /**
     * Default page for the Facebook icon when the stored user row has no link.
     */
    var fblink_fromuser:String="https://www.facebook.com/"
    var email_fromuser:String?=null
    /**
     * A value of 0 is the "no number" marker checked before dialling or opening WhatsApp.
     */
    var personalcontact_fromuser:Long?=0
    var customername_fromuser:String?=null
    var designation_fromuser:String?=null
    var address_fromuser:String?=null
    /**
     * Only initialised by the URL branches of getIntentData, which is why onDestroy checks
     * isInitialized before dismissing it.
     */
    internal lateinit var progressDialog: ProgressDialog
    var username : String?=null

    /**
     * Wraps the incoming context with the Calligraphy wrapper before handing it to the framework,
     * so views inflated through it pick up the configured fonts.
     */
    override fun attachBaseContextCustom(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }
    /**
     * The three calls below depend on their order: views and Realm first, then the stored data,
     * then the menu choice, which may use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting no title and the fullscreen flag before setContentView matters, because
        // window features must be requested before the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_web_view)
        initView()
        readDataFromLocal()
        getIntentData()
    }

    /**
     * Copies the first stored user row and the first stored agent row into plain fields; later
     * click handlers read these fields, not Realm.
     */
    private fun readDataFromLocal() {
        data_user = realmHelper.retrieveUserData()
        data_agent = realmHelper.retriveAgentData()
        // Row 0 of each list is read only when that list is not empty; a missing Facebook link
        // keeps the default page.
        if (!data_user.isEmpty()) {
            fblink_fromuser = data_user.get(0).fblink_agent_license ?: fblink_fromuser
            email_fromuser = data_user.get(0).email_agent_license
            personalcontact_fromuser = data_user.get(0).personcontact_agent_license
            address_fromuser = data_user.get(0).address_agent_license
            designation_fromuser = data_user.get(0).designation_agent_license
            customername_fromuser = data_user.get(0).customername_agent_license
        }

        if(!data_agent.isEmpty()){
            // Agent fields keep their defaults (null, or 0 for the mobile) when no agent row is
            // stored.
            agent_mobile = data_agent.get(0).personalcontact
            agent_email = data_agent.get(0).emailid
            agent_name = data_agent.get(0).customername
            agent_designation = data_agent.get(0).designation
            agent_address = data_agent.get(0).address
            agent_profile = data_agent.get(0).profilepicture
            agent_domainName = data_agent.get(0).domainName
        }
        // The recommendation text and the user's name for the message signature stay null without
        // a user row.
        if(!data_user.isEmpty()){
            recommend_us_html_str_user = data_user.get(0).recomtext_recomndance
            username = data_user.get(0).name_user_details
        }
    }

    /**
     * Reads the menu name and routes it. A missing "clicked_menu" extra throws and ends onCreate
     * with a crash. A name that matches no branch leaves the WebView empty.
     */
    private fun getIntentData() {
        val intent = intent
        val strValue = intent.getStringExtra("clicked_menu")
            ?: throw IllegalStateException("field clicked_menu missing in Intent")
        menueName = strValue
        // A missing "Pdf_url" throws inside this try, is caught and printed, and pdf_url stays
        // null, so the Pdf branch still runs with "null" in its query string.
        try {
            // This check ignores case, but the when below is case-sensitive. For example, "pdf"
            // stores pdf_url but matches no branch, so nothing loads.
            if(menueName.equals("Pdf",true)){
                val loadUrl = intent.getStringExtra("Pdf_url")
                    ?: throw IllegalStateException("fileld  Pdf_url missing in Intent")
                pdf_url = loadUrl
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        when(menueName){
            "LICPlan" ->{
                // Every site branch repeats one pattern: show a non-cancelable "Loading..."
                // dialog, dismiss it after a fixed 3200 ms sleep on a new thread whether or not
                // the page has finished, then build and load the URL.
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                // The window size is applied in pixels, 250 wide by 550 high, after the dialog is
                // created.
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                // The sleep runs off the main thread so the UI keeps drawing while the dialog is
                // up; an interrupt is printed and the dialog is still dismissed.
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/LicInfo/Plan"
                // The !! cannot fail here because the field was assigned on the previous line.
                loadUrlInWebView(finalUrlStr!!)
            }
            "AboutUs" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Home/About";
                // Only this branch logs its URL, at error level under the tag "url".
                Log.e("url",finalUrlStr!!)
                loadUrlInWebView(finalUrlStr!!)
            }
            "Testimonial" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Home/Testimonials";
                loadUrlInWebView(finalUrlStr!!)
            }
            "FAQ" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Knowledge/FAQ"
                loadUrlInWebView(finalUrlStr!!)
            }
            "Gallery" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Gallery/Gallery"
                loadUrlInWebView(finalUrlStr!!)
            }
            "Article" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Knowledge/Articles"
                loadUrlInWebView(finalUrlStr!!)
            }
            "ImportantVideos" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/ResourceCenter/Videos"
                loadUrlInWebView(finalUrlStr!!)
            }
            "ImportantForms" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/ResourceCenter/Important_Form"
                loadUrlInWebView(finalUrlStr!!)
            }
            "Calculators" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Home/Calculator"
                loadUrlInWebView(finalUrlStr!!)
            }
            "Taxation" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Knowledge/TaxInfo"
                loadUrlInWebView(finalUrlStr!!)
            }
            "WhyInsurance" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Knowledge/why"
                loadUrlInWebView(finalUrlStr!!)
            }
            "BusinessInsurance" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/LicInfo/BusinessInsurance"
                loadUrlInWebView(finalUrlStr!!)
            }
            "ContactUs" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Home/Contact"
                loadUrlInWebView(finalUrlStr!!)
            }
            "OnlinePayment" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/ResourceCenter/OnlinePayment"
                loadUrlInWebView(finalUrlStr!!)
            }
            "OurServices" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                // The "OurServices" menu name loads the PolicyEnquiry path; the name and the path
                // differ, so change both together if either moves.
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/ResourceCenter/PolicyEnquiry"
                loadUrlInWebView(finalUrlStr!!)
            }
            "IndustrialNews" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Knowledge/Industry_News"
                loadUrlInWebView(finalUrlStr!!)
            }
            "Vision" ->{
                progressDialog= ProgressDialog(this);
                progressDialog.setMessage("Loading...")
                progressDialog.getWindow()?.setLayout(250,550);
                progressDialog.show();
                progressDialog.setCancelable(false)
                Thread {
                    try {
                        Thread.sleep(3200)
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                }.start()
                finalUrlStr = "https://"+Constants.DOMAIN_NAME+"/Home/Vision"
                loadUrlInWebView(finalUrlStr!!)
            }
            "Pdf" ->{
                // Wraps pdf_url unencoded as the url parameter of the Docs viewer. A pdf_url
                // containing its own "&" parameters would split into viewer parameters. Zoom is
                // turned on for this page only.
                val finalUrlStr = "https://docs.google.com/gview?embedded=true&url=$pdf_url"
                loadUrlInWebView(finalUrlStr,true)
            }
            "RecommendUs" ->{
                // Shows the recommendation panel; the main WebView is left without a URL in this
                // case.
                showRecommendUs()
            }

        }


    }

    /**
     * Makes the included recommendation layout visible and renders the stored HTML. Its button
     * builds a second, personalised message that can be shared as plain text.
     */
    private fun showRecommendUs() {
        val include = findViewById<View>(R.id.include_recommend_us)
        include.visibility = View.VISIBLE
        val recommendsUsWebView = include.findViewById<WebView>(R.id.webView_recommendUs)
        // A null stored text is concatenated as the literal word "null" inside the body.
        val htmlStr : String = "<html><body>" + recommend_us_html_str_user+ "</body></html>"
        // A null base URL means relative links or images in the stored HTML have no site to
        // resolve against.
        recommendsUsWebView.loadDataWithBaseURL(null, htmlStr, "text/HTML", "UTF-8", null)
        val btn_recommendUs = findViewById<Button>(R.id.btn_recommend_us)
        // Each tap rebuilds the message from the current fields and re-registers the inner
        // button's listener, replacing the previous one.
        btn_recommendUs.setOnClickListener {

            // Built from agent_name, agent_mobile, agent_domainName and username; any null field
            // appears as "null" in the text, and a missing agent mobile appears as 0.
            var recommendNowStr = "<p>Hi,</p>\n" +
                    "<p> I recommend <b> "+agent_name+" </b> as Financial Advisor, I am getting reliable Advise &amp; Service for long time.</p>\n" +
                    "<p>You can also review your financial portfolio with them if you wish.You can fix an appointment by calling <b>"+agent_mobile+"</b>. </p>\n" +
                    "<p> To Know More About <b>"+agent_name+"</b> Download My Life Advisor App From Google PlayStore and Enter Advisor No <b>"+agent_mobile+"</b> or Visit <b>www."+agent_domainName+"</b></p>\n" +
                    "<p align>Thanks &amp; Regards,<br /><br> <b>"+username+"</b> </p>"


            val htmlStr : String = "<html><body>" + recommendNowStr+ "</body></html>"
            val recommendsNowWebView = findViewById<WebView>(R.id.webView_recommendNow)
            recommendsNowWebView.visibility = View.VISIBLE
            recommendsNowWebView.loadDataWithBaseURL(null, htmlStr, "text/HTML", "UTF-8", null)
            val btn_recommendNow = findViewById<Button>(R.id.btn_recommend_now)
            btn_recommendNow.visibility = View.VISIBLE


            // Converts the same HTML into styled text; the legacy flag is used from Android N on,
            // and the one-argument form before that.
            val html: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(recommendNowStr, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(recommendNowStr)
            }
            // The share intent sends html.toString(), which drops the tags and keeps only the
            // readable text and line breaks.
            btn_recommendNow.setOnClickListener{ v ->
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, html.toString())
                startActivity(Intent.createChooser(intent, "send ........."))
            }
        }
    }

    /**
     * Configures the shared WebView and loads the URL. zoomEnable is true only for the PDF viewer
     * page. Settings are reapplied on every call.
     */
    private fun loadUrlInWebView(finalUrlStr: String,zoomEnable:Boolean=false) {
        mywebview = findViewById<WebView>(R.id.webView)
        // A default WebChromeClient lets the page run its JavaScript dialogs and progress
        // callbacks.
        mywebview!!.setWebChromeClient(WebChromeClient())

        mywebview!!.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The PDF page gets pinch zoom with built-in controls, plus wide viewport and overview
        // mode.
        if(zoomEnable){
            mywebview!!.getSettings().setSupportZoom(true)
            mywebview!!.getSettings().setBuiltInZoomControls(true)
            mywebview!!.getSettings().supportZoom()
            mywebview!!.getSettings().setUseWideViewPort(true)
            mywebview!!.getSettings().setLoadWithOverviewMode(true)
        }
        mywebview!!.getSettings().setPluginState(WebSettings.PluginState.ON)
        // File and content-provider URLs cannot be read by loaded pages.
        mywebview!!.getSettings().setAllowFileAccess(false)
        mywebview!!.getSettings().setAllowContentAccess(false)
        mywebview!!.getSettings().setDomStorageEnabled(true)
        mywebview!!.getSettings().setJavaScriptEnabled(true);
        // Overview mode and wide viewport are set for every page, so inside the zoom branch only
        // the zoom settings make a difference.
        mywebview!!.getSettings().setLoadWithOverviewMode(true);
        mywebview!!.getSettings().setUseWideViewPort(true);

        mywebview!!.setWebViewClient(object : WebViewClient() {
            // Always returns true, so the WebView never follows a link by itself. Only the schemes
            // below are acted on, and any other scheme, such as mailto or tel, is ignored.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Share links go to the matching app, web links load in place
                if(url.startsWith("whatsapp://",true)){
                    // The tapped WhatsApp link is not used; the share sends finalUrlStr instead.
                    customChooserWhatsappShare()
                }else if(url.startsWith("tg://msg",true)){
                    view!!.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                }else if(url.startsWith("https://facebook.com/",true)){
                    customChooserFacebookShare(view,url)
                }else if(url.startsWith("https://",true) || url.startsWith("http://",true)){
                    // Plain web links are loaded explicitly because returning true above blocks
                    // the default navigation.
                    view?.loadUrl(url)
                }
                return true
            }
            override fun onPageFinished(view: WebView, url: String) {
                // Logs the URL first passed to loadUrlInWebView, not the page that just finished.
                Log.e("url",finalUrlStr)
            }
        })
        mywebview!!.loadUrl(finalUrlStr)
    }


    /**
     * Creates util, registers this activity as the click listener on the six bottom icons, and
     * opens the Realm. onCreate calls it before readDataFromLocal, which needs realmHelper.
     */
    override fun initView() {
        util =  Util(this)
        // The safe cast yields null if R.id.webView is missing, instead of throwing.
        mywebview = findViewById(R.id.webView) as?  WebView
        var ivHome = findViewById<AppCompatImageView>(R.id.iv_home)
        ivHome.setOnClickListener(this)
        var ivProfile = findViewById<AppCompatImageView>(R.id.iv_profile_advisor)
        ivProfile.setOnClickListener(this)
        var iv_call = findViewById<AppCompatImageView>(R.id.iv_phone_call)
        iv_call.setOnClickListener(this)
        var iv_email = findViewById<AppCompatImageView>(R.id.iv_email)
        iv_email.setOnClickListener(this)
        var iv_whatsapp = findViewById<AppCompatImageView>(R.id.iv_whatsapp)
        iv_whatsapp.setOnClickListener(this)
        var iv_facebook = findViewById<AppCompatImageView>(R.id.iv_facebook)
        iv_facebook.setOnClickListener(this)
        // Every instance from getDefaultInstance must be closed, which onDestroy does.
        realm = Realm.getDefaultInstance()
        realmHelper = RealmHelper(realm)
    }

    /**
     * Creates a new Util on each call, replacing the one built in initView.
     */
    override fun showProgress(sweetAlertType: Int, cancelable: Boolean) {
        util =  Util(this)
        util.showProgress(this,sweetAlertType)
    }

    /**
     * Uses the util from initView or from the latest replacement; it is never null after initView.
     */
    override fun showProgress(sweetAlertType: Int, title: String, contentText: String, cancelable: Boolean) {
        util.showProgress(this, sweetAlertType, title, contentText,cancelable)
    }
    override fun hideProgress() {
        util =  Util(this)
        util.hideProgress()
    }
    override fun showMessage(message: String) {
        util =  Util(this)
        util.customToast(this, message)
    }
    /**
     * If util.isInternet() is false, every icon tap does nothing, including dialling and email,
     * which do not need the network.
     */
    override fun onClick(v: View?) {
        if (util.isInternet()) {
            if (v == findViewById<AppCompatImageView>(R.id.iv_home)) {
                val intent = Intent(this, MainActivity::class.java)
                // The "first_time" extra goes to MainActivity along with a flag pair that empties
                // the task, so this screen does not remain behind it.
                intent.putExtra("first_time","first_time")
                // To clean up all activities
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                // Plays the bottom-to-up transition after starting MainActivity.
                CustomIntent.customType(this, "bottom-to-up")

            } else if (v == findViewById<AppCompatImageView>(R.id.iv_profile_advisor)) {
                openAdvisorProfile()

            } else if (v == findViewById<AppCompatImageView>(R.id.iv_phone_call)) {
                // A stored 0 means no number, so the dialer is not opened.
                if (personalcontact_fromuser ==null || personalcontact_fromuser!= 0L) {
                    makeTheCall(personalcontact_fromuser.toString())
                }
            }  else if (v == findViewById<AppCompatImageView>(R.id.iv_email)) {
                // A null email is skipped here; an empty one reaches sendTheEmail and shows a
                // toast.
                if (email_fromuser!=null) {
                    sendTheEmail(email_fromuser!!)
                }
            }else if (v == findViewById<AppCompatImageView>(R.id.iv_whatsapp)) {
                if (personalcontact_fromuser ==null || personalcontact_fromuser!= 0L) {
                    openWhatsApp(personalcontact_fromuser.toString())
                }
            }else if (v == findViewById<AppCompatImageView>(R.id.iv_facebook)) {
                // Uses the stored link or the default Facebook page from the field initialiser.
                openFacebook(fblink_fromuser)
            } else {
                System.out.print("Nothing")
            }
        }
    }

    /**
     * Inflates the profile dialog and fills it from the *_fromuser fields; only the photo comes
     * from the agent row. The call and email rows reuse the same checks as the bottom icons.
     */
    private fun openAdvisorProfile() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.agent_profie_details, null)
        dialogBuilder.setView(dialogView)

        val iv_close = dialogView.findViewById<ImageView>(R.id.iv_close)
        val tv_agent_name = dialogView.findViewById<TextView>(R.id.tv_agentName)
        val tv_agent_designation = dialogView.findViewById<TextView>(R.id.tv_agentDesignation)
        val tv_agent_address = dialogView.findViewById<TextView>(R.id.tv_agentAddress)
        val tv_agent_mobile = dialogView.findViewById<TextView>(R.id.tv_agentMobile)
        val tv_agent_email = dialogView.findViewById<TextView>(R.id.tv_agentEmail)
        val ll_agent_call = dialogView.findViewById<LinearLayout>(R.id.ll_agent_call)
        val ll_agentEmail = dialogView.findViewById<LinearLayout>(R.id.ll_agentEmail)
        val circleImageViewProfile = dialogView.findViewById<CircleImageView>(R.id.circleImageView_profile)

        tv_agent_name.setText(customername_fromuser)
        tv_agent_designation.setText(designation_fromuser)
        tv_agent_address.setText(address_fromuser)
        // A missing number shows as "null", and the default shows as "0".
        tv_agent_mobile.setText(personalcontact_fromuser.toString())
        tv_agent_email.setText(email_fromuser)
        val options = RequestOptions().placeholder(R.drawable.profilepic).error(R.drawable.profilepic)
        // Glide shows the profilepic drawable while loading and also when the load fails.
        Glide.with(this).load(agent_profile).apply(options).into(circleImageViewProfile)
        ll_agent_call.setOnClickListener {
            if (personalcontact_fromuser ==null || personalcontact_fromuser!= 0L) {
                makeTheCall(personalcontact_fromuser.toString())
            }
        }

        ll_agentEmail.setOnClickListener {
            if (email_fromuser!= null) {
                sendTheEmail(email_fromuser!!)
            }
        }
        iv_close.setOnClickListener{
            // alertDialog is assigned before the dialog is shown, so it is set by the time the
            // close icon can be tapped.
            alertDialog!!.dismiss()
        }
        alertDialog = dialogBuilder.create()
        alertDialog!!.show()


    }
    private fun openFacebook(agent_fbLink: String) {
        val packageManager = packageManager
        val uri = Uri.parse(agent_fbLink)
        var facebookApp = uri

        try {
            val applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                facebookApp = Uri.parse("fb://facewebmodal/f?href=$agent_fbLink")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        startActivity(Intent(Intent.ACTION_VIEW, facebookApp))
    }
    /**
     * An empty address shows a toast; otherwise a mailto: URI built with Uri.fromParts goes to an
     * ACTION_SENDTO chooser, so only email apps are offered.
     */
    private fun sendTheEmail(mailid: String) {
        if(TextUtils.isEmpty(mailid)) {
            Toast.makeText(this, "Your agent have not yet updated his Email ID", Toast.LENGTH_LONG).show()
        } else{
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.fromParts("mailto", mailid, null)
                    },
                    "Send email..."
                )
            )
        }
    }
    private fun makeTheCall(phoneno: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + phoneno)
        startActivity(intent)
    }
    private fun openWhatsApp(mobileNo: String) {
        val smsNumber = "91${mobileNo}"
        if (packageInstalledOrNot("com.whatsapp")) {
            val sendIntent = Intent("android.intent.action.MAIN")
            sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(smsNumber) + "@s.whatsapp.net") //phone number without "+" prefix
            startActivity(sendIntent)
        } else {
            val uri = Uri.parse("market://details?id=com.whatsapp")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            Toast.makeText(this@WebViewActivity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
            startActivity(goToMarket)
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot see,
     * which is mapped to false.
     */
    private fun packageInstalledOrNot(packageName: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onDestroy() {
        // A page's loading dialog still showing is dismissed with the screen.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        // Pairs with the getDefaultInstance call in initView; field data was copied out earlier,
        // so nothing reads Realm after this point.
        realm.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The transition is applied after super, which has already started finishing the activity.
        super.onBackPressed()
        CustomIntent.customType(this, "bottom-to-up")
    }
    /**
     * Collects every text/plain ACTION_SEND handler whose package name contains "whatsapp" and
     * wraps each in a LabeledIntent carrying finalUrlStr. From Android M on, all of them go into
     * the chooser as initial intents over an empty base intent. Below M, the first one becomes the
     * chooser target and the rest are extras.
     */
    private fun customChooserWhatsappShare() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        val resInfo = packageManager.queryIntentActivities(sharingIntent, 0)
        if (!resInfo.isEmpty()) {
            val intentList = ArrayList<Intent>()
            for (resolveInfo in resInfo) {
                val info = resolveInfo.activityInfo
                if (info.packageName.contains("whatsapp")) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, finalUrlStr)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setPackage(info.packageName)
                    intent.component = ComponentName(info.packageName, info.name)
                    intentList.add(LabeledIntent(intent, info.packageName, resolveInfo.labelRes, resolveInfo.icon))
                }
            }
            var openInChooser: Intent?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                openInChooser = Intent.createChooser(Intent(), "Share Options")
            } else {
                openInChooser = Intent.createChooser(intentList.removeAt(0), "Share Options")
            }
            // Intent.createChooser is not expected to return null, but the method returns early if
            // it does.
            if (openInChooser == null) return

            val extraIntentArray = intentList.toArray(arrayOf<Parcelable>())
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntentArray)
            // An ActivityNotFoundException when no target can handle the chooser is caught and
            // printed.
            try {
                startActivity(openInChooser)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Same check as packageInstalledOrNot, but it requests no extra package info.
     */
    private fun isPackageInstalled_share(packageName: String): Boolean {
        val packageManager = packageManager
        var appInstalled: Boolean
        try {
            packageManager.getPackageInfo(packageName, 0)
            appInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            appInstalled = false

        }
        return appInstalled
    }
    /**
     * Shares finalUrlStr, not the tapped link, through a chooser limited to the Facebook app. If
     * that app is missing, the tapped link is loaded inside the WebView instead.
     */
    private fun customChooserFacebookShare(webview: WebView?, quotationLink: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, finalUrlStr)
        val isAppInstalled = isPackageInstalled_share("com.facebook.katana")
        if (isAppInstalled) {
            shareIntent.setPackage("com.facebook.katana")
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, "Share Image"))
        } else {
            webview?.loadUrl(quotationLink)
        }
    }

}
