/*
 * Holds one record of 38 values (24 strings, 6 ints, 2 longs and 6 booleans) as a Realm model
 * object. The public getters and setters and both constructors reach a field only through a
 * realmGet$ or realmSet$ method. In this class those methods simply read or write the matching
 * private field. Because they are ordinary overridable methods, a Realm proxy subclass can replace
 * them so the same public calls read and write the stored row instead of these fields. Both
 * constructors inject the proxy's object context before any accessor runs.
 */
package com.allelin.myapp.helper.realmdb;

import io.realm.RealmObject;
import io.realm.com_allelin_myapp_helper_realmdb_AgentRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AgentRealmObject extends RealmObject
        implements com_allelin_myapp_helper_realmdb_AgentRealmObjectRealmProxyInterface
{
    /**
     * Builds a filled instance in one call from all 38 values. Parameters are sorted by name,
     * address first and website last, not in field declaration order. There are 24 String, 6 int,
     * 2 long and 6 boolean parameters, so two same-typed arguments passed in the wrong order still
     * compile and silently land in each other's fields; callers must follow this list exactly.
     */
    public AgentRealmObject(String address, String agencycode, String bimacareEndDate,
                            String bimacareStartDate, String birthdate, String businessprofile,
                            String category, int cityid, String cityname, String clubMember,
                            String customercode, int customerid, String customername, String designation,
                            String domainName, String edate, String efrom, String emailid,
                            String fblink, String gender, String gst, boolean healthinsurance,
                            long homecontact, int licbranchid, int licdivisionentryid, boolean lifeinsurance,
                            String marriagedate, boolean mdrttick, boolean mutualfunds, boolean nonlife,
                            boolean other, String password, long personalcontact, int pincode,
                            String profilepicture, int stateid, String statename, String website) {
        // a managed Realm proxy needs its object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Every value goes through its realmSet$ method, never a direct field write, so a proxy
        // override also receives it. Each call writes only its own field, so the order of these 38
        // calls has no effect on the result, even though it differs from the parameter order.
        realmSet$licdivisionentryid(licdivisionentryid);
        realmSet$mutualfunds(mutualfunds);
        realmSet$other(other);
        realmSet$birthdate(birthdate);
        realmSet$gender(gender);
        realmSet$mdrttick(mdrttick);
        realmSet$stateid(stateid);
        realmSet$lifeinsurance(lifeinsurance);
        realmSet$gst(gst);
        realmSet$licbranchid(licbranchid);
        realmSet$homecontact(homecontact);
        realmSet$nonlife(nonlife);
        realmSet$bimacareEndDate(bimacareEndDate);
        realmSet$password(password);
        realmSet$domainName(domainName);
        realmSet$fblink(fblink);
        realmSet$bimacareStartDate(bimacareStartDate);
        realmSet$profilepicture(profilepicture);
        realmSet$agencycode(agencycode);
        realmSet$clubMember(clubMember);
        realmSet$customername(customername);
        realmSet$personalcontact(personalcontact);
        realmSet$pincode(pincode);
        realmSet$website(website);
        realmSet$address(address);
        realmSet$cityname(cityname);
        realmSet$emailid(emailid);
        realmSet$marriagedate(marriagedate);
        realmSet$cityid(cityid);
        realmSet$statename(statename);
        realmSet$edate(edate);
        realmSet$businessprofile(businessprofile);
        realmSet$efrom(efrom);
        realmSet$healthinsurance(healthinsurance);
        realmSet$customerid(customerid);
        realmSet$customercode(customercode);
        realmSet$designation(designation);
        // After this call each of the 38 fields has been assigned exactly once. A field added to
        // the class but not to this list and the parameter list keeps its Java default after
        // construction.
        realmSet$category(category);
    }

    /**
     * Realm requires a public no-argument constructor so it can create model instances itself. An
     * unmanaged object built here starts with null for all 24 strings, 0 for the ints and longs
     * and false for the flags until its setters are called.
     */
    public AgentRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These fields are touched only by the realmGet$ and realmSet$ methods; every other member,
     * the constructors included, goes through those methods, and new code has to keep that path.
     */
    private int licdivisionentryid, customerid;
    /**
     * Flags default to false, so an unset flag cannot be told apart from one explicitly set to
     * false.
     */
    private boolean mutualfunds, other,healthinsurance,lifeinsurance,mdrttick,nonlife;

    /**
     * These 22 strings and the two on the next line default to null, and the getters return null
     * unchanged when nothing has been set.
     */
    private String birthdate, gender,website, statename, address,cityname,emailid,category, designation,customercode,marriagedate, edate, businessprofile, efrom, bimacareEndDate, domainName, fblink, bimacareStartDate, profilepicture,agencycode,clubMember, customername;
    private String gst,password;

    /**
     * Ints default to 0, which the getters return for a value never set; any int, negative
     * included, is stored without checks.
     */
    private int stateid, licbranchid, pincode, cityid;
    /**
     * Held as long, so values above the int maximum of 2147483647 fit: for example, 9876543210
     * stays intact here but would not fit in an int. Their accessors pass both values through
     * unchanged.
     */
    private long homecontact, personalcontact;

    /**
     * Public getters return the realmGet$ result rather than the field, so on a proxy the value
     * comes from the proxy's override; new code that read the field directly would skip that.
     */
    public int getLicdivisionentryid() {
        return realmGet$licdivisionentryid();
    }

    /**
     * Public setters likewise only forward to realmSet$ with no check, so nulls and any number are
     * stored exactly as given.
     */
    public void setLicdivisionentryid(int licdivisionentryid) {
        realmSet$licdivisionentryid(licdivisionentryid);
    }

    /**
     * Boolean values use the is prefix for their getters and set for their setters, following
     * JavaBean naming.
     */
    public boolean isMutualfunds() {
        return realmGet$mutualfunds();
    }

    public void setMutualfunds(boolean mutualfunds) {
        realmSet$mutualfunds(mutualfunds);
    }

    public boolean isOther() {
        return realmGet$other();
    }

    public void setOther(boolean other) {
        realmSet$other(other);
    }

    /**
     * Stored as a plain String, so no date parsing or format check happens; whatever text is set
     * comes back unchanged.
     */
    public String getBirthdate() {
        return realmGet$birthdate();
    }

    public void setBirthdate(String birthdate) {
        realmSet$birthdate(birthdate);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public boolean isMdrttick() {
        return realmGet$mdrttick();
    }

    public void setMdrttick(boolean mdrttick) {
        realmSet$mdrttick(mdrttick);
    }

    public int getStateid() {
        return realmGet$stateid();
    }

    public void setStateid(int stateid) {
        realmSet$stateid(stateid);
    }

    public boolean isLifeinsurance() {
        return realmGet$lifeinsurance();
    }

    public void setLifeinsurance(boolean lifeinsurance) {
        realmSet$lifeinsurance(lifeinsurance);
    }

    public String getGst() {
        return realmGet$gst();
    }

    public void setGst(String gst) {
        realmSet$gst(gst);
    }

    public int getLicbranchid() {
        return realmGet$licbranchid();
    }

    public void setLicbranchid(int licbranchid) {
        realmSet$licbranchid(licbranchid);
    }

    public long getHomecontact() {
        return realmGet$homecontact();
    }

    public void setHomecontact(long homecontact) {
        realmSet$homecontact(homecontact);
    }

    public boolean isNonlife() {
        return realmGet$nonlife();
    }

    public void setNonlife(boolean nonlife) {
        realmSet$nonlife(nonlife);
    }

    /**
     * Like the start date, this is kept as text; nothing here compares it with the start date or
     * checks that one comes after the other.
     */
    public String getBimacareEndDate() {
        return realmGet$bimacareEndDate();
    }

    public void setBimacareEndDate(String bimacareEndDate) {
        realmSet$bimacareEndDate(bimacareEndDate);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getDomainName() {
        return realmGet$domainName();
    }

    public void setDomainName(String domainName) {
        realmSet$domainName(domainName);
    }

    public String getFblink() {
        return realmGet$fblink();
    }

    public void setFblink(String fblink) {
        realmSet$fblink(fblink);
    }

    public String getBimacareStartDate() {
        return realmGet$bimacareStartDate();
    }

    public void setBimacareStartDate(String bimacareStartDate) {
        realmSet$bimacareStartDate(bimacareStartDate);
    }

    public String getProfilepicture() {
        return realmGet$profilepicture();
    }

    public void setProfilepicture(String profilepicture) {
        realmSet$profilepicture(profilepicture);
    }

    public String getAgencycode() {
        return realmGet$agencycode();
    }

    public void setAgencycode(String agencycode) {
        realmSet$agencycode(agencycode);
    }

    /**
     * A String, unlike the boolean flags, so any text set here, empty or null included, is
     * returned unchanged.
     */
    public String getClubMember() {
        return realmGet$clubMember();
    }

    public void setClubMember(String clubMember) {
        realmSet$clubMember(clubMember);
    }

    public String getCustomername() {
        return realmGet$customername();
    }

    public void setCustomername(String customername) {
        realmSet$customername(customername);
    }

    public long getPersonalcontact() {
        return realmGet$personalcontact();
    }

    public void setPersonalcontact(long personalcontact) {
        realmSet$personalcontact(personalcontact);
    }

    /**
     * Held as an int, so the getter returns a number; it returns 0 when the value was never set on
     * an unmanaged instance.
     */
    public int getPincode() {
        return realmGet$pincode();
    }

    public void setPincode(int pincode) {
        realmSet$pincode(pincode);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getCityname() {
        return realmGet$cityname();
    }

    public void setCityname(String cityname) {
        realmSet$cityname(cityname);
    }

    public String getEmailid() {
        return realmGet$emailid();
    }

    public void setEmailid(String emailid) {
        realmSet$emailid(emailid);
    }

    public String getMarriagedate() {
        return realmGet$marriagedate();
    }

    public void setMarriagedate(String marriagedate) {
        realmSet$marriagedate(marriagedate);
    }

    public int getCityid() {
        return realmGet$cityid();
    }

    public void setCityid(int cityid) {
        realmSet$cityid(cityid);
    }

    public String getStatename() {
        return realmGet$statename();
    }

    public void setStatename(String statename) {
        realmSet$statename(statename);
    }

    public String getEdate() {
        return realmGet$edate();
    }

    public void setEdate(String edate) {
        realmSet$edate(edate);
    }

    public String getBusinessprofile() {
        return realmGet$businessprofile();
    }

    public void setBusinessprofile(String businessprofile) {
        realmSet$businessprofile(businessprofile);
    }

    public String getEfrom() {
        return realmGet$efrom();
    }

    public void setEfrom(String efrom) {
        realmSet$efrom(efrom);
    }

    public boolean isHealthinsurance() {
        return realmGet$healthinsurance();
    }

    public void setHealthinsurance(boolean healthinsurance) {
        realmSet$healthinsurance(healthinsurance);
    }

    public int getCustomerid() {
        return realmGet$customerid();
    }

    public void setCustomerid(int customerid) {
        realmSet$customerid(customerid);
    }

    public String getCustomercode() {
        return realmGet$customercode();
    }

    public void setCustomercode(String customercode) {
        realmSet$customercode(customercode);
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public void setDesignation(String designation) {
        realmSet$designation(designation);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    /**
     * From here the realmGet$ methods, listed in name order, each return their private field
     * unchanged. These are the bodies a proxy subclass can override, so logic added inside them
     * can be bypassed on a proxy.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$agencycode() {
        return agencycode;
    }

    @Override
    public String realmGet$bimacareEndDate() {
        return bimacareEndDate;
    }

    @Override
    public String realmGet$bimacareStartDate() {
        return bimacareStartDate;
    }

    @Override
    public String realmGet$birthdate() {
        return birthdate;
    }

    @Override
    public String realmGet$businessprofile() {
        return businessprofile;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public int realmGet$cityid() {
        return cityid;
    }

    @Override
    public String realmGet$cityname() {
        return cityname;
    }

    @Override
    public String realmGet$clubMember() {
        return clubMember;
    }

    @Override
    public String realmGet$customercode() {
        return customercode;
    }

    @Override
    public int realmGet$customerid() {
        return customerid;
    }

    @Override
    public String realmGet$customername() {
        return customername;
    }

    @Override
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public String realmGet$domainName() {
        return domainName;
    }

    @Override
    public String realmGet$edate() {
        return edate;
    }

    @Override
    public String realmGet$efrom() {
        return efrom;
    }

    @Override
    public String realmGet$emailid() {
        return emailid;
    }

    @Override
    public String realmGet$fblink() {
        return fblink;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$gst() {
        return gst;
    }

    @Override
    public boolean realmGet$healthinsurance() {
        return healthinsurance;
    }

    @Override
    public long realmGet$homecontact() {
        return homecontact;
    }

    @Override
    public int realmGet$licbranchid() {
        return licbranchid;
    }

    @Override
    public int realmGet$licdivisionentryid() {
        return licdivisionentryid;
    }

    @Override
    public boolean realmGet$lifeinsurance() {
        return lifeinsurance;
    }

    @Override
    public String realmGet$marriagedate() {
        return marriagedate;
    }

    @Override
    public boolean realmGet$mdrttick() {
        return mdrttick;
    }

    @Override
    public boolean realmGet$mutualfunds() {
        return mutualfunds;
    }

    @Override
    public boolean realmGet$nonlife() {
        return nonlife;
    }

    @Override
    public boolean realmGet$other() {
        return other;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    /**
     * Returns the full long; no narrowing to int happens on the way out.
     */
    @Override
    public long realmGet$personalcontact() {
        return personalcontact;
    }

    @Override
    public int realmGet$pincode() {
        return pincode;
    }

    @Override
    public String realmGet$profilepicture() {
        return profilepicture;
    }

    @Override
    public int realmGet$stateid() {
        return stateid;
    }

    @Override
    public String realmGet$statename() {
        return statename;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    /**
     * The realmSet$ methods, also in name order, assign the argument to the field with no check.
     * Null strings, negative numbers and repeated identical values are all stored as given, and a
     * second call simply replaces the first value.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$agencycode(String agencycode) {
        this.agencycode = agencycode;
    }

    @Override
    public void realmSet$bimacareEndDate(String bimacareEndDate) {
        this.bimacareEndDate = bimacareEndDate;
    }

    @Override
    public void realmSet$bimacareStartDate(String bimacareStartDate) {
        this.bimacareStartDate = bimacareStartDate;
    }

    @Override
    public void realmSet$birthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    @Override
    public void realmSet$businessprofile(String businessprofile) {
        this.businessprofile = businessprofile;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$cityid(int cityid) {
        this.cityid = cityid;
    }

    @Override
    public void realmSet$cityname(String cityname) {
        this.cityname = cityname;
    }

    @Override
    public void realmSet$clubMember(String clubMember) {
        this.clubMember = clubMember;
    }

    @Override
    public void realmSet$customercode(String customercode) {
        this.customercode = customercode;
    }

    @Override
    public void realmSet$customerid(int customerid) {
        this.customerid = customerid;
    }

    @Override
    public void realmSet$customername(String customername) {
        this.customername = customername;
    }

    @Override
    public void realmSet$designation(String designation) {
        this.designation = designation;
    }

    @Override
    public void realmSet$domainName(String domainName) {
        this.domainName = domainName;
    }

    @Override
    public void realmSet$edate(String edate) {
        this.edate = edate;
    }

    @Override
    public void realmSet$efrom(String efrom) {
        this.efrom = efrom;
    }

    @Override
    public void realmSet$emailid(String emailid) {
        this.emailid = emailid;
    }

    @Override
    public void realmSet$fblink(String fblink) {
        this.fblink = fblink;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$gst(String gst) {
        this.gst = gst;
    }

    @Override
    public void realmSet$healthinsurance(boolean healthinsurance) {
        this.healthinsurance = healthinsurance;
    }

    @Override
    public void realmSet$homecontact(long homecontact) {
        this.homecontact = homecontact;
    }

    @Override
    public void realmSet$licbranchid(int licbranchid) {
        this.licbranchid = licbranchid;
    }

    @Override
    public void realmSet$licdivisionentryid(int licdivisionentryid) {
        this.licdivisionentryid = licdivisionentryid;
    }

    @Override
    public void realmSet$lifeinsurance(boolean lifeinsurance) {
        this.lifeinsurance = lifeinsurance;
    }

    @Override
    public void realmSet$marriagedate(String marriagedate) {
        this.marriagedate = marriagedate;
    }

    @Override
    public void realmSet$mdrttick(boolean mdrttick) {
        this.mdrttick = mdrttick;
    }

    @Override
    public void realmSet$mutualfunds(boolean mutualfunds) {
        this.mutualfunds = mutualfunds;
    }

    @Override
    public void realmSet$nonlife(boolean nonlife) {
        this.nonlife = nonlife;
    }

    @Override
    public void realmSet$other(boolean other) {
        this.other = other;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$personalcontact(long personalcontact) {
        this.personalcontact = personalcontact;
    }

    @Override
    public void realmSet$pincode(int pincode) {
        this.pincode = pincode;
    }

    @Override
    public void realmSet$profilepicture(String profilepicture) {
        this.profilepicture = profilepicture;
    }

    @Override
    public void realmSet$stateid(int stateid) {
        this.stateid = stateid;
    }

    @Override
    public void realmSet$statename(String statename) {
        this.statename = statename;
    }

    /**
     * Last setter. The realmSet$ methods cover all 38 fields, one per field, matching the 38
     * realmGet$ methods above.
     */
    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }
}
