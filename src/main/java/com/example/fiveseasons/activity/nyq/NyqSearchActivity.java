/*
 * Search entry screen that takes a keyword typed in the field, or a tapped past-search label, and
 * opens NyqSearchResultActivity with it before closing itself. init() reads the optional
 * "commarke" and "type" extras, wires the listeners, then requests the search history from the
 * server and adds one label per returned term to the wrap layout. Every route to the result screen
 * puts "keywords" in the bundle and adds "commarke" only when it is nonzero.
 */
package com.example.fiveseasons.activity.nyq;

import am.widget.wraplayout.WrapLayout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.SearchLogInfo;
import com.example.fiveseasons.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NyqSearchActivity extends AppActivity {

    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.container)
    WrapLayout container;
    private String keywords;
    /**
     * Zero means no "commarke" extra was given, and it is then left out of the outgoing bundle.
     */
    private int commarke = 0;
    /**
     * Only the keyboard search action forwards this to the result screen.
     */
    private int mType = 0;
    private List<String> keywordList = new ArrayList<>();

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_view:
                    finish();
                    break;
                case R.id.search_text:
                    // The label path and the keyboard path share the same empty check, but this
                    // one does not add "type".
                    keywords = getSearchStr();
                    if (TextUtils.isEmpty(keywords)) {
                        shortToast("请输入关键字");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("keywords", keywords);
                        if (commarke != 0) {
                            bundle.putInt("commarke", commarke);
                        }
                        goActivity(NyqSearchResultActivity.class, bundle);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_nyq_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Extras are read before initView() so the listeners already see the final commarke and
        // mType.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            commarke = extras.getInt("commarke", 0);
            mType = extras.getInt("type", 0);
        }
        initView();
        // Runs after the listeners are set, so the field is usable while the history request is
        // still pending.
        getSearchLog();
    }

    private void initView() {
        backView.setOnClickListener(onClickListener);
        searchText.setOnClickListener(onClickListener);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions, such as Enter mapped to a different action, are ignored
                // here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = getSearchStr();
                    if (TextUtils.isEmpty(keywords)) {
                        shortToast("请输入关键字");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("keywords", keywords);
                        // Passed even when it is 0, unlike commarke.
                        bundle.putInt("type", mType);
                        if (commarke != 0) {
                            bundle.putInt("commarke", commarke);
                        }
                        goActivity(NyqSearchResultActivity.class, bundle);
                        finish();
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }


    private void getSearchLog() {
        ContentApi.getSearchLog(mContext, new StringCallbacks() {
            @Override
            protected List<String> onSure(String body, String tip) {
                // The body is parsed twice: first only to read the error code and message, then as
                // SearchLogInfo for the term list.
                DataBean bean = JSONObject.parseObject(body, DataBean.class);
                if(bean.getError()==0){
                    SearchLogInfo entity = JSONObject.parseObject(body ,SearchLogInfo.class);
                    keywordList = entity.getResult();
                    // one clickable label per past search term
                    for (int i=0;i<keywordList.size();i++){
                        TextView textView =  TextViewUtils.createHistoryLabel(keywordList.get(i));
                        // Copied into a final local so each label's listener keeps its own term
                        // rather than the loop index.
                        final String his = keywordList.get(i);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("keywords", his);
                                if (commarke != 0) {
                                    bundle.putInt("commarke", commarke);
                                }
                                goActivity(NyqSearchResultActivity.class, bundle);
                                // The history label skips the empty check because the term comes
                                // from the server list.
                                finish();
                            }
                        });
                        container.addView(textView);
                    }
                }else {
                    // On a nonzero error the server message is shown and no labels are added.
                    shortToast(bean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Returns the trimmed field text, so input of only spaces becomes "" and triggers the "请输入关键字"
     * toast; for example "  apple " yields "apple".
     */
    private String getSearchStr() {
        String str = searchView.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            return str.trim();
        }
        return "";
    }

}
