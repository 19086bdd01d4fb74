/*
 * Searches locally stored IM messages for a typed keyword and lists the conversations that contain
 * matches. Pressing the keyboard's search action runs searchKey, which asks the IM SDK for the
 * first 100 matches and collects the conversation id of each result item. showConversations then
 * loads the full conversation list and passes the entries for those ids to the adapter. A text
 * watcher separately shows the clear icon only while the box holds text.
 */
package com.example.fiveseasons.activity.Im.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.ShareChatAdapter;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.utils.Utils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchChatRecordActivity extends AppActivity {


    /**
     * Package-visible, not private, because ButterKnife's generated binding class assigns these
     * fields directly.
     */
    @BindView(R.id.rc_view)
    RecyclerView rvView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.del_search_view)
    ImageView delSearchView;

    private ShareChatAdapter mAdapter;





    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setTopTitle("搜索聊天记录",true);
        setFinishBtn();
        setTopBlack2Bg(true);


    }

    private void initView() {
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; results arrive later through setNewData.
        mAdapter = new ShareChatAdapter(R.layout.item_share_chat, null);
        rvView.setAdapter(mAdapter);


        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; returning false reports the action
                // as not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String searchStr = getSearchStr();
                    searchKey(searchStr);
                    Utils.goneForced(mContext,searchView);

                }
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
                // The clear icon is visible only while the box has at least one character.
                if (s.length() > 0) {
                    delSearchView.setVisibility(View.VISIBLE);
                } else {
                    delSearchView.setVisibility(View.GONE);
                }
            }
        });




    }


    private void searchKey(String searchStr) {


        List<String> keyList = new ArrayList<>();


        // A single keyword, the trimmed text from getSearchStr, which is "" when the box is empty
        // or holds only spaces.
        keyList.add(searchStr);
        V2TIMMessageSearchParam searchParam = new V2TIMMessageSearchParam();
        searchParam.setKeywordList(keyList);
        // Only page 0 with up to 100 results is requested, and no further pages are fetched.
        searchParam.setPageSize(100);
        searchParam.setPageIndex(0);

        V2TIMManager.getMessageManager().searchLocalMessages(searchParam, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult searchResult) {
                // searchResult 包含本次搜索结果的消息总数以及每个会话中包含的消息详情
                // searchResultItem 对应一个会话中匹配的结果，searchResultItem.getMessageCount() 为当前会话匹配的消息数目，
                // searchResultItem.getMessageList() 为当前会话中匹配的消息详情
                // searchResultItem.getConversationID() 为当前结果对应的会话 ID
                long totalCount = searchResult.getTotalCount();
                // Only each result item's conversation id is kept, in the SDK's result order,
                // which later decides display order.
                List<String> conversationIDs = new ArrayList<>();
                for (V2TIMMessageSearchResultItem searchResultItem : searchResult.getMessageSearchResultItems()) {
                    String conversationID = searchResultItem.getConversationID();
                    int messageCount = searchResultItem.getMessageCount();
                    List<V2TIMMessage> messageList = searchResultItem.getMessageList();
                    conversationIDs.add(conversationID);
                }
                showConversations(conversationIDs);
            }

            @Override
            public void onError(int code, String desc) {
                shortToast(desc+"xxxxxxxxxx");
            }
        });

    }
    /**
     * Lists the conversations with these ids, in the order given.
     */
    private void showConversations(final List<String> conversationIDs) {
        // Reloads the conversation list through the UI kit and casts the callback data to
        // ConversationProvider to read it.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<ConversationInfo> list = new ArrayList<>();
                // Ids form the outer loop so the list follows search order; an id with no loaded
                // conversation is dropped, and each id scans the whole data source.
                for (String id : conversationIDs) {
                    for (ConversationInfo info : ((ConversationProvider) data).getDataSource()) {
                        if (id.equals(info.getConversationId())) {
                            list.add(info);
                        }
                    }
                }
                mAdapter.setNewData(list);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed load is only shown as a toast and leaves the previous list in place.
                shortToast(errMsg);
            }
        });
    }

    private String getSearchStr() {
        // Whitespace-only input trims to "" and is still passed on to the search.
        String searchStr = searchView.getText().toString();
        if (!TextUtils.isEmpty(searchStr)) {
            return searchStr.trim();
        } else {
            return "";
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_search_chat_record;
    }





}
