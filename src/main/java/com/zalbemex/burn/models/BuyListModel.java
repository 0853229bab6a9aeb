package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * The items on sale, one per element of the response array.
 */
public class BuyListModel extends Model {

    private ArrayList<BuyItemModel> buyItemModels;

    public ArrayList<BuyItemModel> getBuyItemModels() {
        return buyItemModels;
    }

    public void setBuyItemModels(ArrayList<BuyItemModel> buyItemModels) {
        this.buyItemModels = buyItemModels;
    }
}
