/*
 * Converts a JSON array reply into a BuyListModel with one Gson-built BuyItemModel per element,
 * and sets success to true only for a non-empty array.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.BuyItemModel;
import com.zalbemex.burn.models.BuyListModel;
import com.zalbemex.burn.models.Model;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyListParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        BuyListModel buyListModel = new BuyListModel();
        try {
            JSONArray jsonArray = new JSONArray(response);

            // An empty array "[]" sets success to false and stores no list.
            if (jsonArray != null && jsonArray.length() > 0) {
                buyListModel.setSuccess(true);

                ArrayList<BuyItemModel> mlistData = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    Gson gson = new Gson();
                    // Gson fills the item by matching the element's JSON keys to BuyItemModel
                    // fields and ignores keys it cannot match.
                    BuyItemModel items = gson
                            .fromJson(object.toString(), BuyItemModel.class);
                    mlistData.add(items);
                }
                // The list is stored only after every element converts, so an exception partway
                // through leaves it unset.
                buyListModel.setBuyItemModels(mlistData);

            } else {
                buyListModel.setSuccess(false);
            }
        } catch (Exception e) {
            // A reply that is not a JSON array ends up here, and success stays unset.
            e.printStackTrace();
        }
        return buyListModel;
    }
}
