/*
 * Search bar with an edit text, a search button and a clear button. A search is sent to
 * SearchListener only when the text is not empty, either from the button or from the keyboard's
 * search action through SearchEditorActionListener. Helper classes read the package-visible fields
 * (the edit text, the listener and the ignoreTextChange flag), so they share state with this view.
 * Mode 1 makes the edit text non-focusable and shows the clear button, whose click is handed to an
 * EditViewClickListener.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fenbenor.android.R;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.textview.EasyClearEditText;

public class SearchActionBarView extends LinearLayout implements android.view.View.OnClickListener {
    /** 0: normal; 1: edit text not focusable, clear button shown */
    private int mode = 0;

    private SearchTextWatcher textWatcher;
    /**
     * Raised by setQueryString before it changes the text, so that SearchTextWatcher, which holds
     * this view, can see that the change came from code.
     */
    boolean ignoreTextChange = false;

    private EditViewClickListener editViewClickListener;

    EasyClearEditText searchEditText;
    private View clearButton;
    private ImageButton searchButton;
    SearchListener searchListener;

    public SearchActionBarView(Context context) {
        super(context);
        mode = 0;
        initView(context);
    }

    /**
     * The third argument is the mode, not a style; only context and attrs reach the superclass.
     */
    public SearchActionBarView(Context context, AttributeSet attr, int mode) {
        super(context, attr);
        this.mode = mode;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_search_action_bar_view, this);
        searchEditText = (EasyClearEditText) findViewById(R.id.query_et);
        searchButton = (ImageButton) findViewById(R.id.search_button);
        clearButton = findViewById(R.id.clear_button);

        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEditText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
        textWatcher = new SearchTextWatcher(this);
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Only mode 1 changes anything; every other value keeps the normal behaviour.
        switch (mode) {
        case 1:
            searchEditText.setFocusable(false);
            searchEditText.clearFocus();
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.search_button:
            // Empty text sends nothing, and the click is consumed without effect.
            if (StringUtils2.isNotEmpty(searchEditText.getText().toString())) {
                if (searchListener != null) {
                    searchListener.onSearch(searchEditText.getText().toString());
                }
            }
            break;
        case R.id.clear_button:
            // In this code the clear button does not clear the text; it only notifies the
            // edit-view click listener, if one is set.
            if (editViewClickListener != null) {
                editViewClickListener.onEditViewClick();
            }
            break;
        }
    }

    public void setEditViewClickListener(EditViewClickListener editViewClickListener) {
        this.editViewClickListener = editViewClickListener;
    }

    public void setQueryString(String query) {
        ignoreTextChange = true;
        searchEditText.setText(query);
        // Moves the cursor to the end of the new text; for example, query "abc" puts it at 3.
        searchEditText.setSelection(query.length());
    }
}
