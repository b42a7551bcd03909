package com.velnolor.app.ui.settings.email.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An email field that offers the common mail domains once the user has typed the "@": "ann@g"
 * suggests "ann@gmail.com".
 */
public class AutoCompleteEditText extends AppCompatAutoCompleteTextView {
    private static final String[] DOMAINS = {
            "gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com", "aol.com"
    };

    private String localPart;

    public AutoCompleteEditText(Context context) {
        this(context, null);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int at = text.indexOf('@');
                String local = at > 0 ? text.substring(0, at + 1) : null;
                // The list changes only with the part before the "@"; the view filters it by the rest.
                if (local == null ? localPart == null : local.equals(localPart)) {
                    return;
                }
                localPart = local;
                List<String> suggestions = new ArrayList<>();
                if (local != null) {
                    for (String domain : DOMAINS) {
                        suggestions.add(local + domain);
                    }
                }
                setAdapter(new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_dropdown_item_1line, suggestions));
            }
        });
    }
}
