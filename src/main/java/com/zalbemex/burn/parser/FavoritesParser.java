/*
 * Turns a JSON object reply into a FavoritesModel holding two visit counts and up to four ranked
 * lists: favourite days, class times, class names with times, and instructors. Each list is read
 * in its own try block, so a malformed section is skipped while the counts and the other lists are
 * kept. Every list entry is built by hand from named keys, with optString turning numbers into
 * text. Success is only ever set, to false, when the reply is null or empty.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FavoritesModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.TopThreeDaysModel;
import com.zalbemex.burn.models.TopThreeFavInstructorModel;
import com.zalbemex.burn.models.TopThreeFavNameAndTimeModel;
import com.zalbemex.burn.models.TopThreeFavTimeModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesParser implements Parser<Model> {


    @Override
    public Model parseResponse(String response, Context context) {
        FavoritesModel mFavoritesModel = new FavoritesModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // Missing counts read as 0.
                mFavoritesModel.setTOTALVISITSTHISMONTH(jsonObject.optInt("TOTALVISITSTHISMONTH"));
                mFavoritesModel.setTOTALVISITSTHISYEAR(jsonObject.optInt("TOTALVISITSTHISYEAR"));

                // If the key is present but its value is not an array, optJSONArray returns null
                // and the null check skips the section.
                if (jsonObject.has("TOPTHREEFAVDAYOFWEEK")) {
                    try {
                        JSONArray favoriteDayArray = jsonObject.optJSONArray("TOPTHREEFAVDAYOFWEEK");
                        // An empty array stores no list, so the model's list keeps whatever it
                        // held at construction.
                        if (favoriteDayArray != null && favoriteDayArray.length() > 0) {
                            ArrayList<TopThreeDaysModel> mFDayData = new ArrayList<>();
                            for (int i = 0; i < favoriteDayArray.length(); i++) {
                                TopThreeDaysModel model = new TopThreeDaysModel();
                                // An element that is not a JSON object makes this cast throw, and
                                // the section's catch then drops the whole list, including entries
                                // already read.
                                JSONObject object = (JSONObject) favoriteDayArray.opt(i);
                                model.setFAVDAYOFWEEK(object.optString("FAVDAYOFWEEK"));
                                // A numeric value such as 5 becomes "5", and a missing key gives
                                // "".
                                model.setCLASSESTAKEN(object.optString("CLASSESTAKEN"));
                                mFDayData.add(model);
                            }
                            // The list is stored only after every element of the array has been
                            // read.
                            mFavoritesModel.setTOPTHREEFAVDAYOFWEEK(mFDayData);
                        }
                    } catch (Exception e) {
                        // Failures here are only logged, and parsing goes on to the next section.
                        e.printStackTrace();
                    }

                }

                // This section follows the same steps as the day section, with each entry holding
                // a class time and a count.
                if (jsonObject.has("TOPTHREEFAVTIME")) {
                    try {
                        JSONArray threeFavTime = jsonObject.optJSONArray("TOPTHREEFAVTIME");
                        if (threeFavTime != null && threeFavTime.length() > 0) {
                            ArrayList<TopThreeFavTimeModel> mFavTData = new ArrayList<>();
                            for (int i = 0; i < threeFavTime.length(); i++) {
                                TopThreeFavTimeModel model = new TopThreeFavTimeModel();
                                JSONObject object = (JSONObject) threeFavTime.opt(i);
                                model.setFAVCLASSTIME(object.optString("FAVCLASSTIME"));
                                model.setCLASSESTAKEN(object.optString("CLASSESTAKEN"));
                                mFavTData.add(model);
                            }
                            mFavoritesModel.setTOPTHREEFAVTIME(mFavTData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Entries here add the class name to the time and the count.
                if (jsonObject.has("TOPTHREEFAVNAMEANDTIME")) {
                    try {
                        JSONArray threeFavArray = jsonObject.optJSONArray("TOPTHREEFAVNAMEANDTIME");
                        if (threeFavArray != null && threeFavArray.length() > 0) {
                            ArrayList<TopThreeFavNameAndTimeModel> mNameTData = new ArrayList<>();
                            for (int i = 0; i < threeFavArray.length(); i++) {
                                TopThreeFavNameAndTimeModel model = new TopThreeFavNameAndTimeModel();
                                JSONObject object = (JSONObject) threeFavArray.opt(i);
                                model.setFAVCLASSTIME(object.optString("FAVCLASSTIME"));
                                model.setCLASSESTAKEN(object.optString("CLASSESTAKEN"));
                                model.setFAVCLASSNAME(object.optString("FAVCLASSNAME"));
                                mNameTData.add(model);
                            }
                            mFavoritesModel.setTOPTHREEFAVNAMEANDTIME(mNameTData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Each instructor entry keeps every field as a string, so an "INSTRUCTORID" of 27
                // is stored as "27".
                if (jsonObject.has("TOPTHREEFAVEINSTRUCTORS")) {
                    try {
                        JSONArray instructorArray = jsonObject.optJSONArray("TOPTHREEFAVEINSTRUCTORS");

                        if (instructorArray != null && instructorArray.length() > 0) {
                            ArrayList<TopThreeFavInstructorModel> mInstructorData = new ArrayList<>();
                            for (int i = 0; i < instructorArray.length(); i++) {
                                TopThreeFavInstructorModel model = new TopThreeFavInstructorModel();
                                JSONObject object = (JSONObject) instructorArray.opt(i);
                                model.setINSTRUCTORID(object.optString("INSTRUCTORID"));
                                model.setFIRSTNAME(object.optString("FIRSTNAME"));
                                model.setLASTNAME(object.optString("LASTNAME"));
                                model.setGENDER(object.optString("GENDER"));
                                model.setIMAGE(object.optString("IMAGE"));
                                model.setTOTALCLASSES(object.optString("TOTALCLASSES"));
                                mInstructorData.add(model);
                            }
                            mFavoritesModel.setTOPTHREEFAVEINSTRUCTORS(mInstructorData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                // Only a reply that is not a JSON object ends up here; the model then carries no
                // data and success stays unset.
                e.printStackTrace();
            }
        } else {
            mFavoritesModel.setSuccess(false);
        }
        return mFavoritesModel;
    }
}
