/*
 * Shows the studio's packages as name and price rows. When the view is created, a GET to the
 * buylist endpoint is started with BuyListParser and this fragment as the caller. onComplete turns
 * each item into a two-string row and installs a fresh TextRowAdapter. The list stays empty until
 * a successful reply arrives.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.adapters.TextRowAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.BuyItemModel;
import com.zalbemex.burn.models.BuyListModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.BuyListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * The packages the studio sells, each with its price. Nothing is bought in the app.
 */
public class BuyDetailsFragment extends Fragment implements IAsyncCaller {
    public static String TAG = "BuyDetailsFragment";

    TextView tv_back_icon;
    TextView tv_pricing;
    RecyclerView recycle_bye;
    ImageView img_schedule_bg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_details, container, false);
        ButterKnife.bind(this, view);
        // A RecyclerView draws nothing without a layout manager, so it is set before the request
        // can complete.
        recycle_bye.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The URL is HOME_URL + APP_ID + "buylist"; the request has no body and the reply is
        // parsed by BuyListParser.
        Utility.execute(new ServerJSONAsyncTask(getActivity(), APIUrls.HOME_URL + APIUrls.APP_ID + "buylist", null,
                APIConstants.REQUEST_TYPE.GET, this, new BuyListParser()));
        return view;
    }

    void callBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onComplete(Model model) {
        // A detached fragment, an unexpected model type or a failed reply returns early and leaves
        // the list as it was.
        if (!isAdded() || !(model instanceof BuyListModel) || !model.isSuccess()) {
            return;
        }
        ArrayList<String[]> rows = new ArrayList<>();
        for (BuyItemModel item : ((BuyListModel) model).getBuyItemModels()) {
            // Each row is the item's name plus its price formatted with the currency code from
            // string resources.
            rows.add(new String[]{item.getNAME(), LocalizationUtils.formatCurrency(item.getPRICE(), getString(R.string.currency_code))});
        }
        // A new adapter replaces any earlier rows, so a repeated reply does not append duplicates.
        recycle_bye.setAdapter(new TextRowAdapter(rows));
    }
}
