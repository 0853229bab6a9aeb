package com.zalbemex.burn.activities;

import android.os.Bundle;

import com.zalbemex.burn.app.BaseActivity;

public class BasicInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
