/*
 * Stores, updates, counts, lists and deletes two Realm record kinds, user records and agent
 * records, through one Realm instance held from construction. Save methods copy a new object in
 * their own transaction. Update methods work on a Realm passed in: they look a record up by
 * contact number, then either overwrite its fields or insert the object, inside a transaction they
 * open and commit themselves. Results of saves, updates and existence checks are written to shared
 * boolean fields before being returned, so calls on one helper must not overlap.
 */
package com.allelin.myapp.helper.realmdb;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;

public class RealmHelper {
    /**
     * Instance used by every method except the two update methods, which act on the Realm passed
     * to them.
     */
    private Realm realm;
    /**
     * Shared between the user and agent methods: saved is set by both save methods and updated by
     * both update methods, each time just before it is returned.
     */
    private boolean saved, updated;
    /**
     * Last result of isUserExist or isAgentExist; each call overwrites it.
     */
    private boolean isExist;
    private RealmResults<AgentRealmObject> agentRealmObjectRealmResults;

    public RealmHelper(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns false at once for null; otherwise the result comes from the saved field, set inside
     * the transaction.
     */
    public boolean saveUser(final UserRealmObject myModel) {
        if (myModel == null) {
            saved = false;
        } else {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        realm.copyToRealm(myModel);
                        saved = true;
                    } catch (RealmException e) {
                        e.printStackTrace();
                        saved = false;
                    }
                }
            });
        }
        return saved;

    }

    // Update the data if the record exists. If not it creates the new record.
    public boolean updateUserData(Realm realmm, UserRealmObject userRealmObject) {
        updated = false;

        // Exact, case-sensitive match on the mobile number. If several records share the number,
        // findFirst picks one and only that record is updated.
        UserRealmObject userData = realmm.where(UserRealmObject.class).equalTo("mobileno_user_details", userRealmObject.getMobileno_user_details()).findFirst();

        // The lookup above runs before the write transaction opens. If any setter or copy throws,
        // the transaction is cancelled, so it is not left open on this Realm.
        realmm.beginTransaction();
        try {
            // Existing record: every field is overwritten with the incoming value, null values
            // included, so the result mirrors the incoming object rather than merging with it.
            if (userData != null) {
                userData.setCreatedon_user_details(userRealmObject.getCreatedon_user_details());
                userData.setIsactive_user_details(userRealmObject.getIsactive_user_details());
                userData.setMac_address_user_details(userRealmObject.getMac_address_user_details());
                userData.setAndroid_ver_user_details(userRealmObject.getAndroid_ver_user_details());
                userData.setImei_no_user_details(userRealmObject.getImei_no_user_details());
                userData.setDevice_model_user_details(userRealmObject.getDevice_model_user_details());
                userData.setDevice_name_user_details(userRealmObject.getDevice_name_user_details());
                userData.setPincode_user_details(userRealmObject.getPincode_user_details());
                userData.setDom_user_details(userRealmObject.getDom_user_details());
                userData.setDob_user_details(userRealmObject.getDob_user_details());
                userData.setEmailid_user_details(userRealmObject.getEmailid_user_details());
                // Writes the same number the lookup matched on, so the record stays findable by
                // it.
                userData.setMobileno_user_details(userRealmObject.getMobileno_user_details());
                userData.setName_user_details(userRealmObject.getName_user_details());
                userData.setCustomerid_user_details(userRealmObject.getCustomerid_user_details());
                userData.setUserid_user_details(userRealmObject.getUserid_user_details());
                userData.setCreatedon_agent_license(userRealmObject.getCreatedon_agent_license());
                userData.setEnd_date_agent_license(userRealmObject.getEnd_date_agent_license());
                userData.setStart_date_agent_license(userRealmObject.getStart_date_agent_license());
                userData.setCustomerid_agent_license(userRealmObject.getCustomerid_agent_license());
                userData.setBimacareid_agent_license(userRealmObject.getBimacareid_agent_license());
                userData.setFblink_agent_license(userRealmObject.getFblink_agent_license());
                userData.setAddress_agent_license(userRealmObject.getAddress_agent_license());
                userData.setDesignation_agent_license(userRealmObject.getDesignation_agent_license());
                userData.setCustomername_agent_license(userRealmObject.getCustomername_agent_license());
                userData.setPersoncontact_agent_license(userRealmObject.getPersoncontact_agent_license());
                userData.setEmail_agent_license(userRealmObject.getEmail_agent_license());

                RealmList<MySlider> joinList = userRealmObject.getSliderRealmList();

                // Unmanaged sliders must be copied into the realm before being linked
                if (!joinList.isManaged()) {
                    RealmList<MySlider> copyJoinList = new RealmList<>();

                    for (MySlider mySlider : joinList) {
                        if (mySlider.isManaged()) {
                            copyJoinList.add(mySlider);
                        } else {
                            MySlider copiedMySlider = realmm.copyToRealm(mySlider);
                            copyJoinList.add(copiedMySlider);
                        }
                    }
                    joinList = copyJoinList;
                }
                userData.setSliderRealmList(joinList);

                userData.setPublishdate_notification(userRealmObject.getPublishdate_notification());
                userData.setDescription_notification(userRealmObject.getDescription_notification());
                userData.setTitle_notification(userRealmObject.getTitle_notification());
                userData.setCustomerid_recomndance(userRealmObject.getCustomerid_recomndance());
                userData.setCreateon_recomndance(userRealmObject.getCreateon_recomndance());
                userData.setRecomtext_recomndance(userRealmObject.getRecomtext_recomndance());
                userData.setRecomid_recomndance(userRealmObject.getRecomid_recomndance());
                userData.setImageurl_popup(userRealmObject.getImageurl_popup());
                userData.setTitle_popup(userRealmObject.getTitle_popup());
                userData.setLink_popup(userRealmObject.getLink_popup());
                userData.setVerid(userRealmObject.getVerid());
                userData.setProductid(userRealmObject.getProductid());
                userData.setVer(userRealmObject.getVer());
                userData.setCreatedon(userRealmObject.getCreatedon());
                // Both branches set updated to true, so the method returns true whenever it
                // returns normally. A failure surfaces as the rethrown exception, not as false.
                updated = true;
            } else {
                // No record with this mobile number, so the incoming object is inserted.
                realmm.copyToRealm(userRealmObject);
                updated = true;

            }

            realmm.commitTransaction();
        } catch (RuntimeException e) {
            realmm.cancelTransaction();
            throw e;
        }
        return updated;
    }

    /**
     * Unlike the lookup in updateUserData, this match ignores case. It also stores the answer in
     * isExist.
     */
    private boolean isUserExist(String mobileno) {
        UserRealmObject result = realm.where(UserRealmObject.class).equalTo("mobileno_user_details", mobileno, Case.INSENSITIVE).findFirst();
        isExist = !(result == null);
        return isExist;
    }

    /**
     * Counts inside the query, without loading any objects.
     */
    public long userDataCount() {
        return realm.where(UserRealmObject.class).count();
    }


    public ArrayList<UserRealmObject> retrieveUserData() {
        ArrayList<UserRealmObject> myModelArrayList;

        // Fetches every user record, with no filter and no sort.
        RealmResults<UserRealmObject> results = realm.where(UserRealmObject.class).findAll();

        // Only the list is new. Its elements are still live Realm objects of this Realm, so they
        // are usable only while it is open and on its thread.
        myModelArrayList = new ArrayList<>(results);

        return myModelArrayList;

    }

    /**
     * deleteAllFromRealm needs a write transaction, which the caller must already have open on
     * this Realm. It returns false when there was nothing to delete.
     */
    public boolean deleteAllUserData() {
        return realm.where(UserRealmObject.class).findAll().deleteAllFromRealm();

    }

    /**
     * Same steps as saveUser, and it writes the same shared saved field.
     */
    public boolean saveAgent(final AgentRealmObject myModel) {
        if (myModel == null) {
            saved = false;
        } else {

            // The transaction runs and commits synchronously on the calling thread before saved is
            // returned.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        realm.copyToRealm(myModel);
                        saved = true;
                    } catch (RealmException e) {
                        e.printStackTrace();
                        saved = false;
                    }
                }
            });
        }
        return saved;

    }

    // Update the data if the record exists. If not it creates the new record.
    public boolean updateAgentData(Realm realmm, AgentRealmObject agentRealmObject) {
        updated = false;
        // Agents are matched on personalcontact, the field that isAgentExist compares as a long.
        // findFirst picks one record if several match.
        AgentRealmObject AgentData = realmm.where(AgentRealmObject.class).equalTo("personalcontact", agentRealmObject.getPersonalcontact()).findFirst();

        // As in updateUserData, an exception before commitTransaction cancels the write
        // transaction.
        realmm.beginTransaction();
        try {
            // Every listed field of the existing agent is replaced, including the boolean flags
            // read through is-getters.
            if (AgentData != null) {
                AgentData.setLicdivisionentryid(agentRealmObject.getLicdivisionentryid());
                AgentData.setMutualfunds(agentRealmObject.isMutualfunds());
                AgentData.setOther(agentRealmObject.isOther());
                AgentData.setBirthdate(agentRealmObject.getBirthdate());
                AgentData.setGender(agentRealmObject.getGender());
                AgentData.setMdrttick(agentRealmObject.isMdrttick());
                AgentData.setStateid(agentRealmObject.getStateid());
                AgentData.setStatename(agentRealmObject.getStatename());
                AgentData.setLifeinsurance(agentRealmObject.isLifeinsurance());
                AgentData.setGst(agentRealmObject.getGst());
                AgentData.setLicbranchid(agentRealmObject.getLicbranchid());
                AgentData.setHomecontact(agentRealmObject.getHomecontact());
                AgentData.setNonlife(agentRealmObject.isNonlife());
                AgentData.setBimacareEndDate(agentRealmObject.getBimacareEndDate());
                AgentData.setPassword(agentRealmObject.getPassword());
                AgentData.setDomainName(agentRealmObject.getDomainName());
                AgentData.setFblink(agentRealmObject.getFblink());
                AgentData.setBimacareStartDate(agentRealmObject.getBimacareStartDate());
                AgentData.setProfilepicture(agentRealmObject.getProfilepicture());
                AgentData.setAgencycode(agentRealmObject.getAgencycode());
                AgentData.setClubMember(agentRealmObject.getClubMember());
                AgentData.setCustomername(agentRealmObject.getCustomername());
                // Writes the same contact value the lookup matched on, so the record stays
                // findable by it.
                AgentData.setPersonalcontact(agentRealmObject.getPersonalcontact());
                AgentData.setPincode(agentRealmObject.getPincode());
                AgentData.setWebsite(agentRealmObject.getWebsite());
                AgentData.setAddress(agentRealmObject.getAddress());
                AgentData.setCityid(agentRealmObject.getCityid());
                AgentData.setCityname(agentRealmObject.getCityname());
                AgentData.setEmailid(agentRealmObject.getEmailid());
                AgentData.setMarriagedate(agentRealmObject.getMarriagedate());
                AgentData.setEdate(agentRealmObject.getEdate());
                AgentData.setEfrom(agentRealmObject.getEfrom());
                AgentData.setBusinessprofile(agentRealmObject.getBusinessprofile());
                AgentData.setHealthinsurance(agentRealmObject.isHealthinsurance());
                AgentData.setCustomerid(agentRealmObject.getCustomerid());
                AgentData.setCustomercode(agentRealmObject.getCustomercode());
                AgentData.setDesignation(agentRealmObject.getDesignation());
                AgentData.setCategory(agentRealmObject.getCategory());
                updated = true;
            } else {
                // No agent with this contact, so the whole incoming object is inserted.
                realmm.copyToRealm(agentRealmObject);
                updated = true;

            }

            realmm.commitTransaction();
        } catch (RuntimeException e) {
            realmm.cancelTransaction();
            throw e;
        }
        // True whenever no exception was thrown, as in updateUserData.
        return updated;
    }

    /**
     * Looks up by exact numeric equality on personalcontact and records the answer in isExist.
     */
    private boolean isAgentExist(long contactno) {
        AgentRealmObject result = realm.where(AgentRealmObject.class).equalTo("personalcontact", contactno).findFirst();
        isExist = !(result == null);
        return isExist;
    }

    /**
     * Counts in the query, without loading agent objects.
     */
    public long agentDataCount() {
        return realm.where(AgentRealmObject.class).count();
    }


    /**
     * Copies references to all managed agent objects into a plain list. The objects stay bound to
     * this helper's Realm.
     */
    public ArrayList<AgentRealmObject> retriveAgentData() {
        ArrayList<AgentRealmObject> myModelArrayList;
        RealmResults<AgentRealmObject> results = realm.where(AgentRealmObject.class).findAll();
        myModelArrayList = new ArrayList<>(results);
        return myModelArrayList;
    }

    /**
     * As with deleteAllUserData, the caller must already be in a write transaction. The result is
     * false when no agents exist.
     */
    public boolean deleteAllAgentData() {
        return realm.where(AgentRealmObject.class).findAll().deleteAllFromRealm();

    }


}
