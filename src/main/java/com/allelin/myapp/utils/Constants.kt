/*
 * Holds app-wide values in a companion object, so they are read as Constants.NAME without creating
 * an instance. Most are const vals inlined into callers at compile time: URL scheme prefixes,
 * transition and color strings, preference names and keys, page paths, menu names and integer
 * sub-menu IDs. DOMAIN_NAME alone is a mutable var.
 */
package com.allelin.myapp.utils

class Constants {

    companion object {

        const val PRE_FIX_URL = "http://"
        const val PRE_FIX_SECURE_URL = "https://"
        const val PDF_VIEW = "Pdf"
        const val PDF_URL = "Pdf_url"

        /**
         * Declared var rather than const, so it is read at runtime from the companion object. Any
         * assignment changes it for every later reader in the process, unlike the const values
         * compiled into callers.
         */
        var DOMAIN_NAME = "agent-site.example"

        /**
         * These are plain strings with no type checking, so a caller comparing against them must
         * match the exact spelling.
         */
        const val RIGHT_TO_LEFT = "right-to-left"
        const val LEFT_TO_RIGHT = "left-to-right"
        const val UP_TO_BUTTOM = "up-to-bottom"
        const val BUTTOM_TO_UP = "bottom-to-up"
        const val ROTATEOUT_TO_ROTATEIN = "rotateout-to-rotatein"
        const val FADEIN_TO_FADEOUT = "fadein-to-fadeout"
        /**
         * Colors in #RRGGBB form, six hex digits after the hash; WHITE sets every channel to ff
         * and BLACK to 00.
         */
        const val WHITE = "#ffffff"
        const val BLACK = "#000000"
        const val FIRST_LAUNCH = "first_time"
        const val PREF_NAME = "myapp_preference"


        /*Agent Data in Preference*/
        const val PREF_CUSTOMER_ID = "customerid"
        /**
         * Each value is a storage key string, so changing one leaves anything stored under the old
         * key unread.
         */
        const val PREF_AGENT_CATEGORY = "category"
        const val PREF_AGENT_DESIGNATION = "designation"
        const val PREF_AGENT_ACODE = "agencycode"
        const val PREF_AGENT_NAME = "customername"
        const val PREF_AGENT_MDRT_TICK = "mdrttick"
        const val PREF_AGENT_EMAILID = "emailid"
        const val PREF_AGENT_EFROM = "efrom"
        const val PREF_AGENT_EDATE = "edate"
        const val PREF_AGENT_PROFILE_PICTURE = "profilepicture"
        const val PREF_AGENT_LIC_BRANCH_ID = "licbranchid"
        const val PREF_AGENT_LIC_DEVISION_ID = "licdivisionentry"
        const val PREF_AGENT_DOMAIN_NAME = "domain_name"
        const val PREF_AGENT_PASSWORD = "password"
        const val PREF_AGENT_PINCODE = "pincode"
        const val PREF_AGENT_ADDRESS = "address"
        const val PREF_AGENT_CITY_NAME = "cityname"
        const val PREF_AGENT_CITY_ID = "cityid"
        const val PREF_AGENT_STATE_NAME = "statename"
        const val PREF_AGENT_STATE_ID = "stateid"
        const val PREF_AGENT_PERSONAL_CONTACT = "personalcontact"
        const val PREF_AGENT_HOME_CONTACT = "homecontact"
        const val PREF_AGENT_FB_LINK = "fblink"
        const val PREF_AGENT_WEBSITE = "website"
        const val PREF_AGENT_MARRIAGE_DATE = "marriagedate"
        const val PREF_AGENT_LIFE_INSURANCE = "lifeinsurance"
        const val PREF_AGENT_MUTUAL_FUNDS = "mutualfunds"
        const val PREF_AGENT_NON_LIFE = "nonlife"
        const val PREF_AGENT_HEALTH_INSURANCE = "healthinsurance"
        const val PREF_AGENT_OTHER = "other"
        const val PREF_AGENT_CLUB_MEMBER = "club_member"
        const val PREF_AGENT_GENDER = "gender"
        const val PREF_AGENT_BC_START_DATE = "bimacare_start_d"
        const val PREF_AGENT_BC_END_DATE = "bimacare_end_dat"


        //Menu selection keys
        const val CLICKED_MENU_NAME = "clicked_menu"
        const val SUB_MENU_ID = "sub_menu_id"
        //Page paths
        const val ABOUT_US_PAGE="/Home/About"
        const val ARTICLE_PAGE="/Knowledge/Articles"
        const val CALCULATORS_PAGE="/Home/Calculator"
        const val GALLERY_PAGE="/Gallery/Gallery"
        const val IMPORTANT_FORMS_PAGE="/ResourceCenter/Important_Form"
        const val IMPORTANT_VIDEOS_PAGE="/ResourceCenter/Videos"
        const val INDUSTRIAL_NEWS_PAGE="/Knowledge/Industry_News"
        const val FAQ_PAGE="/Knowledge/FAQ"
        const val LIC_PLAN_PAGE="/LicInfo/Plan"
        const val ONLINE_PAYMENT_PAGE="/ResourceCenter/OnlinePayment"
        const val OUR_SERVICES_PAGE="/ResourceCenter/PolicyEnquiry"
        const val TAXATION_PAGE="/Knowledge/TaxInfo"
        const val TESTIMONIAL_PAGE="/Home/Testimonials"
        const val VISION_PAGE="/Home/Vision"
        const val WHY_LIFE_INSURANCE_PAGE="/Knowledge/why"
        const val RECOMMEND_US_PAGE=""
        const val CONTACT_US_PAGE="/Home/Contact"
        const val BUSINESS_INSURANCE_PAGE="/LicInfo/BusinessInsurance"

        //Menu names
    const val WHY_LIFE_INSURANCE_MENU="WhyInsurance"
        /**
         * Each menu name shares a prefix with a page constant, such as FAQ_MENU and FAQ_PAGE, but
         * nothing in this class links the two.
         */
        const val LIC_PLAN_MENU="LICPlan"
        const val TAXATION_MENU="Taxation"
        const val INDUSTRIAL_NEWS_MENU="IndustrialNews"
        const val ARTICLE_MENU="Article"
        const val FAQ_MENU="FAQ"
        const val VISION_MENU="Vision"
        const val TESTIMONIAL_MENU="Testimonial"
        const val CALCULATORS_MENU="Calculators"
        const val OUR_SERVICES_MENU="OurServices"
        const val ONLINE_PAYMENT_MENU="OnlinePayment"
        const val IMPORTANT_FORMS_MENU="ImportantForms"
        const val IMPORTANT_VIDEOS_MENU="ImportantVideos"
        const val GALLERY_MENU="Gallery"
        const val ABOUT_US_MENU="AboutUs"
        const val RECOMMEND_US_MENU="RecommendUs"
        const val CONTACT_US_MENU="ContactUs"
        const val BUSINESS_INSURANCE_MENU="BusinessInsurance"


        //Sub menu IDs
        const val FESTIVAL_SUB_MENU_ID=26
        /**
         * The five IDs are distinct Ints, so each one picks out a single sub-menu.
         */
        const val BIRTHDAY_SUB_MENU_ID=27
        const val SPACIAL_DAY_SUB_MENU_ID=28
        const val OCCASION_SUB_MENU_ID=29
        const val ANNIVERSARY_SUB_MENU_ID=31

        const val SPLASHWELCOMEID="Welcome"
    }

}
