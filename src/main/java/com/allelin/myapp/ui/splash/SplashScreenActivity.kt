/*
 * Shows a full-screen animated splash for three seconds, then chooses the next screen from what is
 * stored in the default Realm. With no stored agent record or no stored user record it opens the
 * login-register screen; otherwise it gathers device details from Util and asks
 * SplashScreenActivityPresenter to check the user, with this activity as the view. The View
 * callbacks store the response, open MainActivity or show the inactive-account alert. util and
 * splash_presenter are only created by initView inside the delayed runnable, so nothing that uses
 * them may run before that point. The companion object holds the response-to-Realm mapping and the
 * alert so other screens can call them.
 */
package com.allelin.myapp.ui.splash

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.allelin.myapp.Main2Activity
import com.allelin.myapp.R
import com.allelin.myapp.helper.realmdb.MySlider
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.helper.realmdb.UserRealmObject
import com.allelin.myapp.pojos.CheckUserResponse
import com.allelin.myapp.ui.login_register.LoginRegisterUserActivity
import com.allelin.myapp.ui.main.MainActivity
import com.allelin.myapp.ui.splash.core.SplashScreenActivityPresenter
import com.allelin.myapp.utils.Util
import io.realm.Realm
import io.realm.RealmList
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class SplashScreenActivity : AppCompatActivity(), SplashScreenActivityMVP.View {

    private lateinit var util: Util
    /**
     * Created only in initView, which runs only on the path where both agent and user records
     * exist; onDestroy checks isInitialized for that reason.
     */
    private lateinit var splash_presenter: SplashScreenActivityPresenter
    /**
     * Delay in milliseconds before mRunnable runs.
     */
    private val SPLASH_DELAY: Long = 3000 //3 seconds
    /**
     * Kept as a field so onDestroy can remove the pending runnable.
     */
    private var mDelayHandler: Handler? = null
    private var error_mess: Main2Activity? =null
    /**
     * Wraps the incoming context with CalligraphyContextWrapper before handing it to
     * attachBaseContext.
     */
    override fun attachBaseContextCustom(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    lateinit var alertDialog: AlertDialog
    /**
     * Must run before any method that touches util or splash_presenter; mRunnable calls it right
     * before the internet check.
     */
    override fun initView() {
        util = Util(this)
        splash_presenter = SplashScreenActivityPresenter(this)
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

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window feature and fullscreen flags are set before setContentView, because a window
        // feature can only be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.layout_splash_screen)

        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width: Int = size.x
        val height: Int = size.y

        val animFadein = AnimationUtils.loadAnimation(
            this,
            R.anim.fade_in
        )

        findViewById<AppCompatImageView>(R.id.iv_image_splash).startAnimation(animFadein)

        val animFadeout = AnimationUtils.loadAnimation(
            this,
            R.anim.fade_out
        )

        findViewById<AppCompatImageView>(R.id.iv_image_splash).startAnimation(animFadeout)
        // Handler() binds to the calling thread's looper, here the main thread, so mRunnable runs
        // on the UI thread 3000 ms later.
        mDelayHandler = Handler()
        mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
    }

    override fun onDestroy() {

        // Removing the pending callback stops mRunnable from opening Realm or starting screens
        // after the activity is gone.
        if (mDelayHandler != null) {
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        if (::splash_presenter.isInitialized) splash_presenter.onDestroy()

        super.onDestroy()
    }

    /**
     * Runs once after the delay and does nothing if the activity is already finishing. The Realm
     * instance is closed by use when the block ends, whichever branch is taken.
     */
    private val mRunnable: Runnable = Runnable {
        if (!isFinishing) {
            Realm.getDefaultInstance().use { realm ->

                val realmHelper = RealmHelper(realm)


                // Only the first agent record and the first user record are used; if either list
                // is empty, the user is sent to LoginRegisterUserActivity.
                var agentData = realmHelper.retriveAgentData()
                var userData = realmHelper.retrieveUserData()


                if(agentData.isNotEmpty()){
                    var customerid = agentData[0].customerid

                    if(userData.isNotEmpty()){


                        var mobileno_user_details = userData.get(0).mobileno_user_details
                        var isactive_user_details = userData.get(0).isactive_user_details

                        // Creates util and the presenter; both are needed by the internet check
                        // and by userValidate.
                        initView()

                        // Without internet the error dialog is shown, as for a failed request.
                        if (util.isInternet(this@SplashScreenActivity)) {
                            val brandName = util.getBrandName()
                            val model = util.getModel()


                            val device_id = util.getDeviceId(this@SplashScreenActivity)
                            val androidVersion = util.getAndroidVersion()
                            val mac_addr = util.getDeviceMaccAddress(this@SplashScreenActivity)

                            // Name and email are sent as empty strings.
                            userValidate(mobileno_user_details, "", "",brandName,model,device_id,androidVersion,mac_addr,customerid,
                                isactive_user_details)
                        } else {
                            // Shows an error-type dialog and stays on the splash screen; the
                            // runnable is not posted again.
                            showProgress(SweetAlertDialog.ERROR_TYPE, true)
                        }
                    }
                    else{

                        // finish keeps the splash out of the back stack, so Back does not return
                        // to it.
                        startActivity(Intent(applicationContext, LoginRegisterUserActivity::class.java))
                        finish()

                    }
                }
                else{

                    startActivity(Intent(applicationContext, LoginRegisterUserActivity::class.java))
                    finish()

                }

            }
        }
    }


    /**
     * Forwards every argument to the presenter unchanged. deviceId must be non-null here, or the
     * !! throws NullPointerException; mRunnable calls this only after initView.
     */
    override fun userValidate(
        userMobile: String,
        name: String,
        email: String,
        brandName: String,
        model: String,
        deviceId: String?,
        androidVersion: String,
        deviceMaccAddress: String,
        agent_custId: Int,
        active_user: Int
    ) {
        splash_presenter.checkUser(
            userMobile,
            name,
            email,
            brandName,
            model,
            deviceId!!,
            androidVersion,
            deviceMaccAddress,
            agent_custId,
            active_user
        )
    }

    /**
     * Stores the whole response through saveCheckUserResponse.
     */
    override fun saveUserData(checkUserResponse: CheckUserResponse) = saveCheckUserResponse(checkUserResponse)

    /**
     * finish after starting MainActivity keeps the splash out of the back stack.
     */
    override fun navigateToHomeView(){
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    /**
     * Reuses the companion alert with this activity as its host.
     */
    override fun loginExpireAlertShow() = showLoginExpireAlert(this)

    /**
     * Shared with the login screen, which stores an existing user's response and shows the same
     * alert.
     */
    companion object {
    // Builds one UserRealmObject from the response and writes it with RealmHelper.updateUserData.
    // data, data1 and data6 are read at index 0 with no size check, so each needs at least one
    // entry or get(0) throws. data3, data4 and data5 are copied only when non-empty; otherwise
    // those fields stay as UserRealmObject() set them. Each list contributes only its first entry,
    // except data2.
    fun saveCheckUserResponse(checkUserResponse: CheckUserResponse) {


        var realmObject: UserRealmObject = UserRealmObject()

        checkUserResponse.data.let {

            realmObject.android_ver_user_details = it.get(0).android_ver
            realmObject.createdon_user_details = it.get(0).createdon
            realmObject.customerid_user_details = it.get(0).customerid
            realmObject.device_model_user_details = it.get(0).device_model
            realmObject.device_name_user_details = it.get(0).device_name
            realmObject.dob_user_details = it.get(0).dob
            realmObject.dom_user_details = it.get(0).dom
            realmObject.emailid_user_details = it.get(0).emailid
            realmObject.imei_no_user_details = it.get(0).imei_no
            realmObject.isactive_user_details = it.get(0).isactive
            realmObject.mac_address_user_details = it.get(0).mac_address
            realmObject.mobileno_user_details = it.get(0).mobileno
            realmObject.name_user_details = it.get(0).name
            realmObject.pincode_user_details = it.get(0).pincode
            realmObject.userid_user_details = it.get(0).userid

        }

        checkUserResponse.data1.let {

            realmObject.bimacareid_agent_license = it.get(0).bimacareid
            realmObject.createdon_agent_license = it.get(0).createdon
            realmObject.customerid_agent_license = it.get(0).customerid
            realmObject.end_date_agent_license = it.get(0).end_date
            realmObject.start_date_agent_license = it.get(0).start_date
            realmObject.fblink_agent_license = it.get(0).fblink
            realmObject.address_agent_license = it.get(0).address
            realmObject.designation_agent_license = it.get(0).designation
            realmObject.customername_agent_license = it.get(0).customername
            realmObject.personcontact_agent_license = it.get(0).personalcontact
            realmObject.email_agent_license = it.get(0).emailid

        }


        // Every data2 entry becomes one MySlider holding its imagepath, in order; with three
        // entries the list holds three sliders and the printed positions are 0, 1 and 2.
        val realmListObject = RealmList<MySlider>()

        var counts = 0;

        checkUserResponse.data2.let {

            for (i in it) {

                println(counts.toString() + "th position: " + i)
                realmListObject.add(MySlider(i.imagepath))
                counts++

            }

            realmObject.sliderRealmList=realmListObject

        }



        checkUserResponse.data3.let {
            if(it.size>0){

                realmObject.description_notification = it.get(0).description
                realmObject.publishdate_notification = it.get(0).publishdate
                realmObject.title_notification = it.get(0).title

            }


        }

        checkUserResponse.data4.let {

            if(it.size>0){

                realmObject.createon_recomndance = it.get(0).createon
                realmObject.customerid_recomndance = it.get(0).customerid
                realmObject.recomid_recomndance = it.get(0).recomid
                realmObject.recomtext_recomndance = it.get(0).recomtext

            }


        }

        checkUserResponse.data5.let {

            if(it.size>0){

                realmObject.imageurl_popup = it.get(0).imageurl
                realmObject.title_popup = it.get(0).title
                realmObject.link_popup = it.get(0).link

            }


        }

        checkUserResponse.data6.let {

            realmObject.verid = it.get(0).verid
            realmObject.productid = it.get(0).productid
            realmObject.ver = it.get(0).ver
            realmObject.createdon = it.get(0).createdon

        }



        // The default Realm instance is opened only for this write and closed by use afterwards.
        Realm.getDefaultInstance().use { realm ->

            val realmHelper = RealmHelper(realm)
            realmHelper.updateUserData(realm, realmObject)

        }


    }

    // The only button is the cancel button labelled Ok. Pressing it dismisses the dialog, finishes
    // every activity in the task with finishAffinity, and then ends the process with
    // System.exit(0).
    fun showLoginExpireAlert(activity: AppCompatActivity) {
        SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Alert?")
            .setContentText("Your Application Is Not Active Please Contact To Your Advisor")
            .setCancelText(
                "Ok"
            )

            .setCancelClickListener { sDialog ->

                sDialog.dismiss()
                activity.finishAffinity()
                System.exit(0)

            }
            .show()
    }



}
}
