/*
 * Holds one cached record for a Realm database in a single object. It covers user and device
 * details, agent license details, a list of slider entries, one notification, one recommendation,
 * one popup and one version entry, rather than splitting them into linked models. Each public
 * getX/setX pair calls a matching realmGet$X/realmSet$X accessor, and only those accessors touch
 * the fields. This routing lets a Realm proxy subclass replace the accessors and read or write the
 * stored row, while an instance made with new just keeps its values in the plain fields. No method
 * checks, converts or validates anything, so whatever a caller stores is what a later read
 * returns.
 */
package com.allelin.myapp.helper.realmdb;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_allelin_myapp_helper_realmdb_UserRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Each field has exactly one realmGet$/realmSet$ pair whose name and type must match the
 * implemented proxy interface. Adding, removing or renaming a field therefore means changing that
 * pair, its public getter and setter, and the interface together so all four stay in step.
 */
public class UserRealmObject extends RealmObject
        implements com_allelin_myapp_helper_realmdb_UserRealmObjectRealmProxyInterface {

    /**
     * Fields ending in _user_details form the user and device group. Dates such as this one are
     * kept as plain Strings, so no format is enforced and any ordering done on them is by text,
     * not by date.
     */
    private String createdon_user_details;
    /**
     * A bare int with no range check. On an unmanaged instance that never had it set, it reads 0,
     * the Java default, so a stored 0 cannot be told apart from unset.
     */
    private int isactive_user_details;
    private String mac_address_user_details;
    private String android_ver_user_details;
    private String imei_no_user_details;
    private String device_model_user_details;
    private String device_name_user_details;
    private String pincode_user_details;
    private String dom_user_details;
    private String dob_user_details;
    private String emailid_user_details;
    private String mobileno_user_details;
    private String name_user_details;
    /**
     * This customer id is separate from customerid_agent_license and customerid_recomndance.
     * Nothing here keeps the three equal, so a caller that relates them must set each one itself.
     */
    private int customerid_user_details;
    /**
     * Like the other int ids, it reads 0 until set on an unmanaged instance.
     */
    private int userid_user_details;

    /**
     * Fields ending in _agent_license form a second group. The group is split: its contact fields
     * are declared further down, after the version fields.
     */
    private String createdon_agent_license;

    /**
     * Start and end dates are both free-form Strings. Nothing here checks that the end date comes
     * after the start date or that either one parses.
     */
    private String end_date_agent_license;
    private String start_date_agent_license;
    private int customerid_agent_license;
    /**
     * An int id with no uniqueness or range rule enforced by this class.
     */
    private int bimacareid_agent_license;

    /**
     * The only field that links to another model, a list of MySlider entries. On an unmanaged
     * instance it stays null until the setter is called, so callers must check for null before
     * iterating. The setter stores the reference as given.
     */
    private RealmList<MySlider> sliderRealmList;

    /**
     * The notification group holds a single publish date, description and title, so one object
     * carries at most one notification. Replacing it means calling all three setters, or old and
     * new values end up mixed.
     */
    private String publishdate_notification;
    private String description_notification;
    private String title_notification;

    /**
     * The recommendation group, named with the _recomndance suffix as it stands. Note that its
     * date field is spelled createon, not createdon, and any rename must follow the rule given on
     * the class.
     */
    private int customerid_recomndance;
    private String createon_recomndance;
    private String recomtext_recomndance;
    private int recomid_recomndance;

    /**
     * The popup group stores an image URL, a title and a link as plain Strings. No URL form is
     * checked, and null is accepted for each.
     */
    private String imageurl_popup;
    private String title_popup;
    private String link_popup;

    /**
     * These four fields carry no group suffix. This createdon is a different field from
     * createdon_user_details, createdon_agent_license and createon_recomndance, so callers must
     * pick the matching getter.
     */
    private int verid;
    private int productid;
    private String ver;
    private String createdon;

    /**
     * The remaining agent license fields sit here, apart from the earlier part of the group. They
     * share its suffix and are read and written the same way.
     */
    private String fblink_agent_license;

    private String address_agent_license;

    private String email_agent_license;

    private String customername_agent_license;

    private String designation_agent_license;

    /**
     * The only long field, so it holds a number rather than text. Spaces, a plus sign or leading
     * zeros cannot be stored in it, and an unset unmanaged instance reads 0.
     */
    private long personcontact_agent_license;

    /**
     * A public no-argument constructor, which Realm needs so it can create instances of a model
     * class.
     */
    public UserRealmObject() {
        // For a plain new UserRealmObject() this check is false and the constructor does nothing
        // more. Only a proxy subclass instance takes the branch, which injects its Realm object
        // context during construction, before any accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public getter reads through realmGet$ rather than the field itself. That way an
     * override on a proxy instance supplies the value, and a direct field read would bypass it.
     */
    public String getCreatedon_user_details() {
        return realmGet$createdon_user_details();
    }

    /**
     * Each public setter writes through realmSet$ for the same reason. On a managed object, Realm
     * requires the call to happen inside a write transaction.
     */
    public void setCreatedon_user_details(String createdon_user_details) {
        realmSet$createdon_user_details(createdon_user_details);
    }

    /**
     * Returns the raw int. Any meaning given to particular values is left to the caller, since
     * this class defines none.
     */
    public int getIsactive_user_details() {
        return realmGet$isactive_user_details();
    }

    public void setIsactive_user_details(int isactive_user_details) {
        realmSet$isactive_user_details(isactive_user_details);
    }

    public String getMac_address_user_details() {
        return realmGet$mac_address_user_details();
    }

    public void setMac_address_user_details(String mac_address_user_details) {
        realmSet$mac_address_user_details(mac_address_user_details);
    }

    public String getAndroid_ver_user_details() {
        return realmGet$android_ver_user_details();
    }

    public void setAndroid_ver_user_details(String android_ver_user_details) {
        realmSet$android_ver_user_details(android_ver_user_details);
    }

    public String getImei_no_user_details() {
        return realmGet$imei_no_user_details();
    }

    public void setImei_no_user_details(String imei_no_user_details) {
        realmSet$imei_no_user_details(imei_no_user_details);
    }

    public String getDevice_model_user_details() {
        return realmGet$device_model_user_details();
    }

    public void setDevice_model_user_details(String device_model_user_details) {
        realmSet$device_model_user_details(device_model_user_details);
    }

    public String getDevice_name_user_details() {
        return realmGet$device_name_user_details();
    }

    public void setDevice_name_user_details(String device_name_user_details) {
        realmSet$device_name_user_details(device_name_user_details);
    }

    public String getPincode_user_details() {
        return realmGet$pincode_user_details();
    }

    public void setPincode_user_details(String pincode_user_details) {
        realmSet$pincode_user_details(pincode_user_details);
    }

    public String getDom_user_details() {
        return realmGet$dom_user_details();
    }

    public void setDom_user_details(String dom_user_details) {
        realmSet$dom_user_details(dom_user_details);
    }

    public String getDob_user_details() {
        return realmGet$dob_user_details();
    }

    public void setDob_user_details(String dob_user_details) {
        realmSet$dob_user_details(dob_user_details);
    }

    public String getEmailid_user_details() {
        return realmGet$emailid_user_details();
    }

    public void setEmailid_user_details(String emailid_user_details) {
        realmSet$emailid_user_details(emailid_user_details);
    }

    public String getMobileno_user_details() {
        return realmGet$mobileno_user_details();
    }

    public void setMobileno_user_details(String mobileno_user_details) {
        realmSet$mobileno_user_details(mobileno_user_details);
    }

    public String getName_user_details() {
        return realmGet$name_user_details();
    }

    public void setName_user_details(String name_user_details) {
        realmSet$name_user_details(name_user_details);
    }

    public int getCustomerid_user_details() {
        return realmGet$customerid_user_details();
    }

    public void setCustomerid_user_details(int customerid_user_details) {
        realmSet$customerid_user_details(customerid_user_details);
    }

    public int getUserid_user_details() {
        return realmGet$userid_user_details();
    }

    public void setUserid_user_details(int userid_user_details) {
        realmSet$userid_user_details(userid_user_details);
    }

    public String getCreatedon_agent_license() {
        return realmGet$createdon_agent_license();
    }

    public void setCreatedon_agent_license(String createdon_agent_license) {
        realmSet$createdon_agent_license(createdon_agent_license);
    }

    public String getEnd_date_agent_license() {
        return realmGet$end_date_agent_license();
    }

    public void setEnd_date_agent_license(String end_date_agent_license) {
        realmSet$end_date_agent_license(end_date_agent_license);
    }

    public String getStart_date_agent_license() {
        return realmGet$start_date_agent_license();
    }

    public void setStart_date_agent_license(String start_date_agent_license) {
        realmSet$start_date_agent_license(start_date_agent_license);
    }

    public int getCustomerid_agent_license() {
        return realmGet$customerid_agent_license();
    }

    public void setCustomerid_agent_license(int customerid_agent_license) {
        realmSet$customerid_agent_license(customerid_agent_license);
    }

    public int getBimacareid_agent_license() {
        return realmGet$bimacareid_agent_license();
    }

    public void setBimacareid_agent_license(int bimacareid_agent_license) {
        realmSet$bimacareid_agent_license(bimacareid_agent_license);
    }

    /**
     * Returns the list itself, not a copy. On an unmanaged instance it returns null if the setter
     * was never called.
     */
    public RealmList<MySlider> getSliderRealmList() {
        return realmGet$sliderRealmList();
    }

    /**
     * Passes the given list reference straight through. On an unmanaged instance, later changes
     * made to that list are seen through the getter.
     */
    public void setSliderRealmList(RealmList<MySlider> sliderRealmList) {
        realmSet$sliderRealmList(sliderRealmList);
    }

    public String getPublishdate_notification() {
        return realmGet$publishdate_notification();
    }

    public void setPublishdate_notification(String publishdate_notification) {
        realmSet$publishdate_notification(publishdate_notification);
    }

    public String getDescription_notification() {
        return realmGet$description_notification();
    }

    public void setDescription_notification(String description_notification) {
        realmSet$description_notification(description_notification);
    }

    public String getTitle_notification() {
        return realmGet$title_notification();
    }

    public void setTitle_notification(String title_notification) {
        realmSet$title_notification(title_notification);
    }

    public int getCustomerid_recomndance() {
        return realmGet$customerid_recomndance();
    }

    public void setCustomerid_recomndance(int customerid_recomndance) {
        realmSet$customerid_recomndance(customerid_recomndance);
    }

    public String getCreateon_recomndance() {
        return realmGet$createon_recomndance();
    }

    public void setCreateon_recomndance(String createon_recomndance) {
        realmSet$createon_recomndance(createon_recomndance);
    }

    public String getRecomtext_recomndance() {
        return realmGet$recomtext_recomndance();
    }

    public void setRecomtext_recomndance(String recomtext_recomndance) {
        realmSet$recomtext_recomndance(recomtext_recomndance);
    }

    public int getRecomid_recomndance() {
        return realmGet$recomid_recomndance();
    }

    public void setRecomid_recomndance(int recomid_recomndance) {
        realmSet$recomid_recomndance(recomid_recomndance);
    }

    public String getImageurl_popup() {
        return realmGet$imageurl_popup();
    }

    public void setImageurl_popup(String imageurl_popup) {
        realmSet$imageurl_popup(imageurl_popup);
    }

    public String getTitle_popup() {
        return realmGet$title_popup();
    }

    public void setTitle_popup(String title_popup) {
        realmSet$title_popup(title_popup);
    }

    public String getLink_popup() {
        return realmGet$link_popup();
    }

    public void setLink_popup(String link_popup) {
        realmSet$link_popup(link_popup);
    }

    /**
     * Like every getter here, this only calls its realmGet$ accessor. On an unmanaged instance
     * that never had it set, it returns 0.
     */
    public int getVerid() {
        return realmGet$verid();
    }

    public void setVerid(int verid) {
        realmSet$verid(verid);
    }

    public int getProductid() {
        return realmGet$productid();
    }

    public void setProductid(int productid) {
        realmSet$productid(productid);
    }

    public String getVer() {
        return realmGet$ver();
    }

    public void setVer(String ver) {
        realmSet$ver(ver);
    }

    public String getCreatedon() {
        return realmGet$createdon();
    }

    public void setCreatedon(String createdon) {
        realmSet$createdon(createdon);
    }

    public String getFblink_agent_license() {
        return realmGet$fblink_agent_license();
    }

    public void setFblink_agent_license(String fblink_agent_license) {
        realmSet$fblink_agent_license(fblink_agent_license);
    }

    public String getAddress_agent_license() {
        return realmGet$address_agent_license();
    }

    public void setAddress_agent_license(String address_agent_license) {
        realmSet$address_agent_license(address_agent_license);
    }

    public String getEmail_agent_license() {
        return realmGet$email_agent_license();
    }

    public void setEmail_agent_license(String email_agent_license) {
        realmSet$email_agent_license(email_agent_license);
    }

    public String getCustomername_agent_license() {
        return realmGet$customername_agent_license();
    }

    public void setCustomername_agent_license(String customername_agent_license) {
        realmSet$customername_agent_license(customername_agent_license);
    }

    public String getDesignation_agent_license() {
        return realmGet$designation_agent_license();
    }

    public void setDesignation_agent_license(String designation_agent_license) {
        realmSet$designation_agent_license(designation_agent_license);
    }

    /**
     * Returns the stored long unchanged, so any display formatting must be done by the caller.
     */
    public long getPersoncontact_agent_license() {
        return realmGet$personcontact_agent_license();
    }

    public void setPersoncontact_agent_license(long personcontact_agent_license) {
        realmSet$personcontact_agent_license(personcontact_agent_license);
    }

    /**
     * The realmGet$/realmSet$ accessors below are the only code that reads or writes the fields
     * directly. Each one is a single plain read or write with no checks, so null and out-of-range
     * values pass through unchanged.
     */
    public String realmGet$createdon_user_details() {
        return createdon_user_details;
    }

    public void realmSet$createdon_user_details(String createdon_user_details) {
        this.createdon_user_details = createdon_user_details;
    }

    /**
     * Returns the field as stored: 0 on an unmanaged instance until a value is set.
     */
    public int realmGet$isactive_user_details() {
        return isactive_user_details;
    }

    public void realmSet$isactive_user_details(int isactive_user_details) {
        this.isactive_user_details = isactive_user_details;
    }

    public String realmGet$mac_address_user_details() {
        return mac_address_user_details;
    }

    public void realmSet$mac_address_user_details(String mac_address_user_details) {
        this.mac_address_user_details = mac_address_user_details;
    }

    public String realmGet$android_ver_user_details() {
        return android_ver_user_details;
    }

    public void realmSet$android_ver_user_details(String android_ver_user_details) {
        this.android_ver_user_details = android_ver_user_details;
    }

    public String realmGet$imei_no_user_details() {
        return imei_no_user_details;
    }

    public void realmSet$imei_no_user_details(String imei_no_user_details) {
        this.imei_no_user_details = imei_no_user_details;
    }

    public String realmGet$device_model_user_details() {
        return device_model_user_details;
    }

    public void realmSet$device_model_user_details(String device_model_user_details) {
        this.device_model_user_details = device_model_user_details;
    }

    public String realmGet$device_name_user_details() {
        return device_name_user_details;
    }

    public void realmSet$device_name_user_details(String device_name_user_details) {
        this.device_name_user_details = device_name_user_details;
    }

    public String realmGet$pincode_user_details() {
        return pincode_user_details;
    }

    public void realmSet$pincode_user_details(String pincode_user_details) {
        this.pincode_user_details = pincode_user_details;
    }

    public String realmGet$dom_user_details() {
        return dom_user_details;
    }

    public void realmSet$dom_user_details(String dom_user_details) {
        this.dom_user_details = dom_user_details;
    }

    public String realmGet$dob_user_details() {
        return dob_user_details;
    }

    public void realmSet$dob_user_details(String dob_user_details) {
        this.dob_user_details = dob_user_details;
    }

    public String realmGet$emailid_user_details() {
        return emailid_user_details;
    }

    public void realmSet$emailid_user_details(String emailid_user_details) {
        this.emailid_user_details = emailid_user_details;
    }

    public String realmGet$mobileno_user_details() {
        return mobileno_user_details;
    }

    public void realmSet$mobileno_user_details(String mobileno_user_details) {
        this.mobileno_user_details = mobileno_user_details;
    }

    public String realmGet$name_user_details() {
        return name_user_details;
    }

    public void realmSet$name_user_details(String name_user_details) {
        this.name_user_details = name_user_details;
    }

    public int realmGet$customerid_user_details() {
        return customerid_user_details;
    }

    public void realmSet$customerid_user_details(int customerid_user_details) {
        this.customerid_user_details = customerid_user_details;
    }

    public int realmGet$userid_user_details() {
        return userid_user_details;
    }

    public void realmSet$userid_user_details(int userid_user_details) {
        this.userid_user_details = userid_user_details;
    }

    public String realmGet$createdon_agent_license() {
        return createdon_agent_license;
    }

    public void realmSet$createdon_agent_license(String createdon_agent_license) {
        this.createdon_agent_license = createdon_agent_license;
    }

    public String realmGet$end_date_agent_license() {
        return end_date_agent_license;
    }

    public void realmSet$end_date_agent_license(String end_date_agent_license) {
        this.end_date_agent_license = end_date_agent_license;
    }

    public String realmGet$start_date_agent_license() {
        return start_date_agent_license;
    }

    public void realmSet$start_date_agent_license(String start_date_agent_license) {
        this.start_date_agent_license = start_date_agent_license;
    }

    public int realmGet$customerid_agent_license() {
        return customerid_agent_license;
    }

    public void realmSet$customerid_agent_license(int customerid_agent_license) {
        this.customerid_agent_license = customerid_agent_license;
    }

    public int realmGet$bimacareid_agent_license() {
        return bimacareid_agent_license;
    }

    public void realmSet$bimacareid_agent_license(int bimacareid_agent_license) {
        this.bimacareid_agent_license = bimacareid_agent_license;
    }

    /**
     * Returns the field's list reference directly, with no null check and no copying.
     */
    public RealmList<MySlider> realmGet$sliderRealmList() {
        return sliderRealmList;
    }

    /**
     * Stores whatever reference is passed. Passing null leaves an unmanaged instance with no list,
     * and the getter then returns null.
     */
    public void realmSet$sliderRealmList(RealmList<MySlider> sliderRealmList) {
        this.sliderRealmList = sliderRealmList;
    }

    public String realmGet$publishdate_notification() {
        return publishdate_notification;
    }

    public void realmSet$publishdate_notification(String publishdate_notification) {
        this.publishdate_notification = publishdate_notification;
    }

    public String realmGet$description_notification() {
        return description_notification;
    }

    public void realmSet$description_notification(String description_notification) {
        this.description_notification = description_notification;
    }

    public String realmGet$title_notification() {
        return title_notification;
    }

    public void realmSet$title_notification(String title_notification) {
        this.title_notification = title_notification;
    }

    public int realmGet$customerid_recomndance() {
        return customerid_recomndance;
    }

    public void realmSet$customerid_recomndance(int customerid_recomndance) {
        this.customerid_recomndance = customerid_recomndance;
    }

    public String realmGet$createon_recomndance() {
        return createon_recomndance;
    }

    public void realmSet$createon_recomndance(String createon_recomndance) {
        this.createon_recomndance = createon_recomndance;
    }

    public String realmGet$recomtext_recomndance() {
        return recomtext_recomndance;
    }

    public void realmSet$recomtext_recomndance(String recomtext_recomndance) {
        this.recomtext_recomndance = recomtext_recomndance;
    }

    public int realmGet$recomid_recomndance() {
        return recomid_recomndance;
    }

    public void realmSet$recomid_recomndance(int recomid_recomndance) {
        this.recomid_recomndance = recomid_recomndance;
    }

    public String realmGet$imageurl_popup() {
        return imageurl_popup;
    }

    public void realmSet$imageurl_popup(String imageurl_popup) {
        this.imageurl_popup = imageurl_popup;
    }

    public String realmGet$title_popup() {
        return title_popup;
    }

    public void realmSet$title_popup(String title_popup) {
        this.title_popup = title_popup;
    }

    public String realmGet$link_popup() {
        return link_popup;
    }

    public void realmSet$link_popup(String link_popup) {
        this.link_popup = link_popup;
    }

    public int realmGet$verid() {
        return verid;
    }

    public void realmSet$verid(int verid) {
        this.verid = verid;
    }

    public int realmGet$productid() {
        return productid;
    }

    public void realmSet$productid(int productid) {
        this.productid = productid;
    }

    public String realmGet$ver() {
        return ver;
    }

    public void realmSet$ver(String ver) {
        this.ver = ver;
    }

    /**
     * Reads the unsuffixed createdon field, which is independent of the createdon fields of the
     * user and agent license groups.
     */
    public String realmGet$createdon() {
        return createdon;
    }

    public void realmSet$createdon(String createdon) {
        this.createdon = createdon;
    }

    public String realmGet$fblink_agent_license() {
        return fblink_agent_license;
    }

    public void realmSet$fblink_agent_license(String fblink_agent_license) {
        this.fblink_agent_license = fblink_agent_license;
    }

    public String realmGet$address_agent_license() {
        return address_agent_license;
    }

    public void realmSet$address_agent_license(String address_agent_license) {
        this.address_agent_license = address_agent_license;
    }

    public String realmGet$email_agent_license() {
        return email_agent_license;
    }

    public void realmSet$email_agent_license(String email_agent_license) {
        this.email_agent_license = email_agent_license;
    }

    public String realmGet$customername_agent_license() {
        return customername_agent_license;
    }

    public void realmSet$customername_agent_license(String customername_agent_license) {
        this.customername_agent_license = customername_agent_license;
    }

    public String realmGet$designation_agent_license() {
        return designation_agent_license;
    }

    public void realmSet$designation_agent_license(String designation_agent_license) {
        this.designation_agent_license = designation_agent_license;
    }

    /**
     * The only long accessor pair. An int argument widens to long automatically when passed to the
     * setter, so callers holding an int need no cast.
     */
    public long realmGet$personcontact_agent_license() {
        return personcontact_agent_license;
    }

    /**
     * Adding a field means adding an accessor pair like this one, plus the matching public getter
     * and setter above and the entry in the implemented interface.
     */
    public void realmSet$personcontact_agent_license(long personcontact_agent_license) {
        this.personcontact_agent_license = personcontact_agent_license;
    }
}
