// Stand-in for Realm's generated interface of this name (io.realm), a plain JVM replacement
// because Realm's native library is Android-only; it lists the model's accessors.
package io.realm;

import com.allelin.myapp.helper.realmdb.MySlider;

public interface com_allelin_myapp_helper_realmdb_UserRealmObjectRealmProxyInterface {
  String realmGet$createdon_user_details(); void realmSet$createdon_user_details(String v);
  int realmGet$isactive_user_details(); void realmSet$isactive_user_details(int v);
  String realmGet$mac_address_user_details(); void realmSet$mac_address_user_details(String v);
  String realmGet$android_ver_user_details(); void realmSet$android_ver_user_details(String v);
  String realmGet$imei_no_user_details(); void realmSet$imei_no_user_details(String v);
  String realmGet$device_model_user_details(); void realmSet$device_model_user_details(String v);
  String realmGet$device_name_user_details(); void realmSet$device_name_user_details(String v);
  String realmGet$pincode_user_details(); void realmSet$pincode_user_details(String v);
  String realmGet$dom_user_details(); void realmSet$dom_user_details(String v);
  String realmGet$dob_user_details(); void realmSet$dob_user_details(String v);
  String realmGet$emailid_user_details(); void realmSet$emailid_user_details(String v);
  String realmGet$mobileno_user_details(); void realmSet$mobileno_user_details(String v);
  String realmGet$name_user_details(); void realmSet$name_user_details(String v);
  int realmGet$customerid_user_details(); void realmSet$customerid_user_details(int v);
  int realmGet$userid_user_details(); void realmSet$userid_user_details(int v);
  String realmGet$createdon_agent_license(); void realmSet$createdon_agent_license(String v);
  String realmGet$end_date_agent_license(); void realmSet$end_date_agent_license(String v);
  String realmGet$start_date_agent_license(); void realmSet$start_date_agent_license(String v);
  int realmGet$customerid_agent_license(); void realmSet$customerid_agent_license(int v);
  int realmGet$bimacareid_agent_license(); void realmSet$bimacareid_agent_license(int v);
  RealmList<MySlider> realmGet$sliderRealmList(); void realmSet$sliderRealmList(RealmList<MySlider> v);
  String realmGet$publishdate_notification(); void realmSet$publishdate_notification(String v);
  String realmGet$description_notification(); void realmSet$description_notification(String v);
  String realmGet$title_notification(); void realmSet$title_notification(String v);
  int realmGet$customerid_recomndance(); void realmSet$customerid_recomndance(int v);
  String realmGet$createon_recomndance(); void realmSet$createon_recomndance(String v);
  String realmGet$recomtext_recomndance(); void realmSet$recomtext_recomndance(String v);
  int realmGet$recomid_recomndance(); void realmSet$recomid_recomndance(int v);
  String realmGet$imageurl_popup(); void realmSet$imageurl_popup(String v);
  String realmGet$title_popup(); void realmSet$title_popup(String v);
  String realmGet$link_popup(); void realmSet$link_popup(String v);
  int realmGet$verid(); void realmSet$verid(int v);
  int realmGet$productid(); void realmSet$productid(int v);
  String realmGet$ver(); void realmSet$ver(String v);
  String realmGet$createdon(); void realmSet$createdon(String v);
  String realmGet$fblink_agent_license(); void realmSet$fblink_agent_license(String v);
  String realmGet$address_agent_license(); void realmSet$address_agent_license(String v);
  String realmGet$email_agent_license(); void realmSet$email_agent_license(String v);
  String realmGet$customername_agent_license(); void realmSet$customername_agent_license(String v);
  String realmGet$designation_agent_license(); void realmSet$designation_agent_license(String v);
  long realmGet$personcontact_agent_license(); void realmSet$personcontact_agent_license(long v);
}
