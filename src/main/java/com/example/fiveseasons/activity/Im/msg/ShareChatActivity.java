/*
 * Lets the user pick a conversation to forward shared content to. On start it loads the IM
 * conversation list, keeps a full copy in mAllDataList and shows it. The keyboard search action
 * filters that copy into mDataList, and the clear button restores it. Tapping a row sends the
 * share type, the target's ID, a group/person flag and the ad URL to the server, and closes the
 * screen when the server reports success.
 */
package com.example.fiveseasons.activity.Im.msg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.ShareChatAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.utils.Utils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ShareChatActivity extends AppActivity {
    @BindView(R.id.left_view)
    ImageView leftView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.del_search_view)
    ImageView delSearchView;
    @BindView(R.id.add_view)
    TextView addView;
    @BindView(R.id.rc_view)
    RecyclerView rvView;

    /**
     * Read from the launch extras, -1 when absent, and passed unchanged to the forward request.
     */
    private int mShareType;
    private ShareChatAdapter mAdapter;

    /**
     * The list currently shown; click positions index into it, so it must stay the list last
     * handed to the adapter.
     */
    private List<ConversationInfo> mDataList = new ArrayList<>();
    /**
     * Unfiltered entries; both search and clear rebuild mDataList from this list.
     */
    private List<ConversationInfo> mAllDataList = new ArrayList<>();

    private CustomLinearLayoutManager mManager;
    private View mEmpty;

    private String mAdurl;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_chat;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setOnListener();

        setTopBlackGrey(true);

        getMgsList();
    }

    private void initView() {

        // getExtras must not be null here, or the screen fails on start.
        mShareType = getIntent().getExtras().getInt("type", -1);
        mAdurl = getIntent().getExtras().getString("adurl");

        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);

        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The adapter starts with no rows; they arrive when the conversation load completes.
        mAdapter = new ShareChatAdapter(R.layout.item_share_chat, null);

        rvView.setAdapter(mAdapter);


        addView.setOnClickListener(onClickListener);
        // The add button keeps its click listener but stays hidden.
        addView.setVisibility(View.GONE);
        leftView.setOnClickListener(onClickListener);
        delSearchView.setOnClickListener(onClickListener);
    }


    private void setOnListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Group conversations are forwarded with usertype 2; every other conversation uses
                // 1.
                if (mDataList.get(position).isGroup()) {
                    forwardnx(mDataList.get(position).getId(), 2);
                } else {
                    forwardnx(mDataList.get(position).getId(), 1);
                }
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Filtering runs only on the keyboard's search action, not on each keystroke.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = getSearchStr();
                    Utils.goneForced(mContext, searchView);

                    mDataList.clear();
                    if (!TextUtils.isEmpty(value)) {

                        for (int i = 0; i < mAllDataList.size(); i++) {
                            // Case-sensitive substring match on the title. For example, "Farm"
                            // keeps "Green Farm" but not "farm shop".
                            if (mAllDataList.get(i).getTitle().contains(value)) {
                                mDataList.add(mAllDataList.get(i));
                            }
                        }
                    } else {
                        // An empty or whitespace-only query shows every conversation.
                        mDataList.addAll(mAllDataList);
                    }
                    mAdapter.setNewData(mDataList);
                }
                // Returning false lets the editor's default action handling run as well.
                return false;
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is visible only while the box holds text.
                if (s.length() > 0) {
                    delSearchView.setVisibility(View.VISIBLE);
                } else {
                    delSearchView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 转发农信
     */
    private void forwardnx(String id, int usertype) {
        ContentV1Api.forwardnx(mContext, mShareType, usertype, id, mAdurl, new StringCallbacks() {

            @Override
            protected List<String> onSure(String data, String msg) {

                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);

                if (dataBean.getError() == 0) {

                    shortToast("发送成功");
                    finish();
                } else {
                    // On failure the screen stays open, so the user can pick another target.
                    shortToast(dataBean.getMsg());
                }

                return null;
            }
        });
    }

    /**
     * 获取会话列表
     */
    private void getMgsList() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                IConversationProvider provider = (ConversationProvider) data;
                // mDataList becomes the provider's own list, and mAllDataList keeps its own list
                // of the same entries for later filtering.
                mDataList = provider.getDataSource();

                mAllDataList.addAll(mDataList);

                mAdapter.setNewData(mDataList);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                shortToast(errMsg);
            }
        });
    }


    /**
     * 获取搜索内容
     */
    private String getSearchStr() {
        // Trimming means a query of only spaces becomes "".
        String value = searchView.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            return value.trim();
        }
        return "";
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_view://返回
                    finish();
                    break;
                case R.id.del_search_view://清除搜索
                    // Clearing the text also fires afterTextChanged, which hides the delete icon.
                    searchView.setText("");
                    mDataList.clear();
                    mDataList.addAll(mAllDataList);
                    mAdapter.setNewData(mDataList);

                    Utils.goneForced(mContext, searchView);
                    break;
            }
        }
    };
}
