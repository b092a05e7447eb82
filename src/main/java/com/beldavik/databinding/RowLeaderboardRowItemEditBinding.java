/*
 * Wraps an editable leaderboard item whose LinearLayout root holds a Material TextInputLayout and
 * its TextInputEditText, both looked up by ID in bind. The edit field is searched before its
 * layout, so when both are absent the error names the edit field's ID.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldavik.apilates.R;

public final class RowLeaderboardRowItemEditBinding implements ViewBinding {
    public final TextInputEditText textInputEditTextRowLeaderboardRowItemEdit;
    public final TextInputLayout textInputLayoutRowLeaderboardRowItemEdit;
    public final LinearLayout rootView;

    public RowLeaderboardRowItemEditBinding(LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.rootView = linearLayout;
        this.textInputEditTextRowLeaderboardRowItemEdit = textInputEditText;
        this.textInputLayoutRowLeaderboardRowItemEdit = textInputLayout;
    }

    /**
     * findViewById searches the root and all its descendants, not only its direct children. This
     * is how the edit text is found even when it sits inside the TextInputLayout rather than
     * directly under the root.
     */
    public static RowLeaderboardRowItemEditBinding bind(View view) {
        int i = R.id.textInputEditTextRowLeaderboardRowItemEdit;
        TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.textInputEditTextRowLeaderboardRowItemEdit);
        if (textInputEditText != null) {
            i = R.id.textInputLayoutRowLeaderboardRowItemEdit;
            TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.textInputLayoutRowLeaderboardRowItemEdit);
            if (textInputLayout != null) {
                return new RowLeaderboardRowItemEditBinding((LinearLayout) view, textInputEditText, textInputLayout);
            }
        }
        // getResourceName turns the integer ID into the "package:type/entry" form, so the message
        // shows the layout's ID name rather than a raw number.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
