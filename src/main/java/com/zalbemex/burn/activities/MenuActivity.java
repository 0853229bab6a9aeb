package com.zalbemex.burn.activities;

import android.os.Bundle;
import com.zalbemex.burn.app.BaseActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageView;

public class MenuActivity extends BaseActivity {
    CircularImageView img_drawer_user;
    TextView tv_drawer_user_name;
    ImageView img_close;
    TextView tv_check_in;
    ListView list_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
    }

    void back() {
        finish();
    }
}
