// Stand-in for Realm's generated interface of this name (io.realm), a plain JVM replacement
// because Realm's native library is Android-only; it lists the model's accessors.
package io.realm;

public interface com_allelin_myapp_helper_realmdb_AgentRealmObjectRealmProxyInterface {
  String realmGet$address(); void realmSet$address(String v);
  String realmGet$agencycode(); void realmSet$agencycode(String v);
  String realmGet$bimacareEndDate(); void realmSet$bimacareEndDate(String v);
  String realmGet$bimacareStartDate(); void realmSet$bimacareStartDate(String v);
  String realmGet$birthdate(); void realmSet$birthdate(String v);
  String realmGet$businessprofile(); void realmSet$businessprofile(String v);
  String realmGet$category(); void realmSet$category(String v);
  int realmGet$cityid(); void realmSet$cityid(int v);
  String realmGet$cityname(); void realmSet$cityname(String v);
  String realmGet$clubMember(); void realmSet$clubMember(String v);
  String realmGet$customercode(); void realmSet$customercode(String v);
  int realmGet$customerid(); void realmSet$customerid(int v);
  String realmGet$customername(); void realmSet$customername(String v);
  String realmGet$designation(); void realmSet$designation(String v);
  String realmGet$domainName(); void realmSet$domainName(String v);
  String realmGet$edate(); void realmSet$edate(String v);
  String realmGet$efrom(); void realmSet$efrom(String v);
  String realmGet$emailid(); void realmSet$emailid(String v);
  String realmGet$fblink(); void realmSet$fblink(String v);
  String realmGet$gender(); void realmSet$gender(String v);
  String realmGet$gst(); void realmSet$gst(String v);
  boolean realmGet$healthinsurance(); void realmSet$healthinsurance(boolean v);
  long realmGet$homecontact(); void realmSet$homecontact(long v);
  int realmGet$licbranchid(); void realmSet$licbranchid(int v);
  int realmGet$licdivisionentryid(); void realmSet$licdivisionentryid(int v);
  boolean realmGet$lifeinsurance(); void realmSet$lifeinsurance(boolean v);
  String realmGet$marriagedate(); void realmSet$marriagedate(String v);
  boolean realmGet$mdrttick(); void realmSet$mdrttick(boolean v);
  boolean realmGet$mutualfunds(); void realmSet$mutualfunds(boolean v);
  boolean realmGet$nonlife(); void realmSet$nonlife(boolean v);
  boolean realmGet$other(); void realmSet$other(boolean v);
  String realmGet$password(); void realmSet$password(String v);
  long realmGet$personalcontact(); void realmSet$personalcontact(long v);
  int realmGet$pincode(); void realmSet$pincode(int v);
  String realmGet$profilepicture(); void realmSet$profilepicture(String v);
  int realmGet$stateid(); void realmSet$stateid(int v);
  String realmGet$statename(); void realmSet$statename(String v);
  String realmGet$website(); void realmSet$website(String v);
}
