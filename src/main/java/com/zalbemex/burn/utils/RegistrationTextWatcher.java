package com.zalbemex.burn.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears a field's error mark as soon as the member types into it again.
 */
public class RegistrationTextWatcher implements TextWatcher {

    private final EditText mEditText;

    public RegistrationTextWatcher(Context context, EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mEditText.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
