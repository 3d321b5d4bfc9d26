/*
 * Lets the user enter a keyword for the global-site search or pick one from the search history.
 * The keyboard search action, the search icon and a tap on a history word all go through search().
 * search() trims the word, records it in history and opens the results screen. The history is read
 * from SearchHistoryManager when the screen starts and read again after each change. The whole
 * history block hides when the list is empty.
 */
package com.draletia.vvic.globalSite.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.FoldLayoutAdapter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.ActivityGlobalSearchInputBinding;
import com.draletia.vvic.manager.SearchHistoryManager;

import java.util.List;

/**
 * 国际站搜索输入：输入关键词或点历史词，打开搜索结果（GlobalSearchPResultActivity）。
 */
public class GlobalSearchInputActivity extends AppModuleLocaleActivity {
    /**
     * History category of the global site in SearchHistoryManager.
     */
    private static final int HISTORY_CATEGORY = 9;
    private ActivityGlobalSearchInputBinding binding;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_search_input);
        // Lets the layout bind to this activity, including the back button.
        binding.setActivity(this);
        // searchEdit is et_search, firstImage iv_clear, thirdImage iv_search_icon, firstText
        // tv_history_del; secondImage (back) is bound by the layout.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.searchEdit.getText().toString());
                return true;
            }
            return false;
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds at least one character.
                binding.firstImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Starts hidden because the box starts empty and the watcher runs only on edits.
        binding.firstImage.setVisibility(View.GONE);
        // Emptying the box fires the watcher, which hides this icon again.
        binding.firstImage.setOnClickListener(v -> binding.searchEdit.setText(""));
        binding.thirdImage.setOnClickListener(v -> search(binding.searchEdit.getText().toString()));
        binding.firstText.setOnClickListener(v -> {
            // The history is read again straight after clearing, so the empty block hides right
            // away.
            SearchHistoryManager.getInstance().clearHistory(HISTORY_CATEGORY);
            loadHistory();
        });
    }

    @Override
    protected void initData() {
        loadHistory();
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    private void loadHistory() {
        List<String> history = SearchHistoryManager.getInstance().getHistory(HISTORY_CATEGORY);
        if (EmptyCheckUtils.isListNotEmpty(history)) {
            // A new adapter is built on each reload; tapping a history word runs the same search()
            // as typing it.
            FoldLayoutAdapter adapter = new FoldLayoutAdapter();
            adapter.setData(history);
            adapter.setOnMenuClickListener(this::search);
            binding.foldLayout.setAdapter(adapter);
            binding.linearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Blank input is ignored; a word goes to the front of the history and opens the results.
     */
    private void search(String input) {
        // A null input becomes empty, and "  shoes " becomes "shoes".
        String word = input == null ? "" : input.trim();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        SearchHistoryManager.getInstance().addHistory(HISTORY_CATEGORY, word);
        // The history is reloaded before the results open, so the new word is at the top when the
        // user comes back.
        loadHistory();
        GlobalSearchResultLauncher.openSearchResult(this, word);
    }
}
