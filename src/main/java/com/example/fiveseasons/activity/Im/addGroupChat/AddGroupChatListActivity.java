/*
 * Builds a screen for picking contacts and creating an IM group from them. The contact list is
 * fetched once from the server into two lists: mAllDataList holds every contact, and mDataList
 * holds the subset that the adapter and index bar show after a search. Both lists hold the same
 * bean objects, so a selection toggled in the filtered view stays on the full list. The add button
 * reads the selections from the full list and creates a "Work" group through the Tencent IM SDK.
 * On success it asks the server for the group info, sends a group_create tip message to the new
 * group, and closes the screen.
 */
package com.example.fiveseasons.activity.Im.addGroupChat;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.GroupAssistantListAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.GroupAssistantBean;
import com.example.fiveseasons.newEntity.ImbooklistInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.Utils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tim.uikit.modules.message.MessageCustom;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加聊天窗口
 */
public class AddGroupChatListActivity extends AppActivity {
    @BindView(R.id.left_view)
    ImageView leftView;

    @BindView(R.id.add_view)
    TextView addView;

    @BindView(R.id.rc_view)
    RecyclerView rvView;
    /**
     * Its data is always mDataList, passed in through setNewData, so the list is changed in place
     * and then handed over again.
     */
    private GroupAssistantListAdapter mAdapter;

    @BindView(R.id.contact_indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.contact_tvSideBarHint)
    TextView mTvSideBarHint;
    private View mEmpty;
    /**
     * Rows currently shown. It is rebuilt from mAllDataList by the search and clear actions.
     */
    private List<GroupAssistantBean> mDataList = new ArrayList<>();
    /**
     * Every contact loaded. Only imbooklist adds to it, and createGroup reads selections from it,
     * so members hidden by a search still join the group.
     */
    private List<GroupAssistantBean> mAllDataList = new ArrayList<>();
    /**
     * Shared by the RecyclerView and the index bar, so touching the bar can scroll the list.
     */
    private CustomLinearLayoutManager mManager; // 自定义LinearLayoutManager
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.del_search_view)
    ImageView delSearchView;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_group_chat_list;
    }

    @Override
    protected void init(Bundle bundle) {
        initView();
        setOnListener();
        setTopBlackGrey(true);
        imbooklist();
    }


    private void initView() {
        leftView.setOnClickListener(onClickListener);
        delSearchView.setOnClickListener(onClickListener);
        mManager = new CustomLinearLayoutManager(mContext);
        // 初始化indexBar
        mIndexBar.setPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false) //不需要真实的索引
                .setLayoutManager(mManager);

        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);


        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new GroupAssistantListAdapter(R.layout.item_group_assistant_list, null);
        rvView.setAdapter(mAdapter);
        // This replaces the grid manager set above, so the list is laid out by mManager, the same
        // manager the index bar drives.
        rvView.setLayoutManager(mManager);// 设置RecyclerView 的LayoutManager
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(RecyclerView.HORIZONTAL);
        // The adapter and the index bar get the same list instance, which is still empty here.
        mAdapter.setNewData(mDataList);
        // 设置数据
        mIndexBar.setSourceDatas(mDataList)//设置数据
                .invalidate();
        addView.setOnClickListener(onClickListener);
    }

    private void setOnListener() {
        // Flips the selected flag on the shown bean. Because that bean is also in mAllDataList,
        // createGroup sees the change.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mDataList.get(position).isSelected()) {
                    mDataList.get(position).setSelected(false);
                } else {
                    mDataList.get(position).setSelected(true);
                }
                mAdapter.notifyItemChanged(position);
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action filters. The match is a case-sensitive substring
                // test on the nickname: "Li" matches "Lily" but not "lily". An empty query
                // restores the whole list. Returning false leaves default editor handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = getSearchStr();
                    Utils.goneForced(mContext, searchView);
                    mDataList.clear();
                    if (!TextUtils.isEmpty(name)) {
                        for (int i = 0; i < mAllDataList.size(); i++) {
                            if (mAllDataList.get(i).getNickname().contains(name)) {
                                mDataList.add(mAllDataList.get(i));
                            }
                        }
                    } else {
                        mDataList.addAll(mAllDataList);
                    }

                    mIndexBar.setSourceDatas(mDataList).invalidate();
                    mAdapter.setNewData(mDataList);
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
                // The clear icon shows only while the box has text. Clearing it, including from
                // the clear button, hides the icon again.
                if (s.length() > 0) {
                    delSearchView.setVisibility(View.VISIBLE);
                } else {
                    delSearchView.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * 获取通讯录列表
     */
    private void imbooklist() {
        // The callback parses the payload twice: once as DataBean to read the error code (0 means
        // success), then as ImbooklistInfo for the rows. Only mDataList is cleared first; new rows
        // are appended to both lists.
        ContentV1Api.imbooklist(mContext, "", "", 0, 0, new StringCallbacks() {
            @Override
            protected List<String> onSure(String paramObj, String response) {
                DataBean dataBeans = JSONObject.parseObject(paramObj, DataBean.class);
                mDataList.clear();
                if (dataBeans.getError() == 0) {
                    ImbooklistInfo imbooklistInfo = JSONObject.parseObject(paramObj, ImbooklistInfo.class);
                    for (int i = 0; i < imbooklistInfo.getResult().getData().size(); i++) {
                        ImbooklistInfo.ResultBean.DataBean infoBean = imbooklistInfo.getResult().getData().get(i);
                        GroupAssistantBean assistantBean = new GroupAssistantBean();
                        // The company name becomes the nickname that search and the group name
                        // use. The user number becomes the ID that createGroup passes to the IM
                        // SDK as a member user ID.
                        assistantBean.setNickname(infoBean.getComname());
                        assistantBean.setComrolename(infoBean.getComrolename());
                        assistantBean.setComindustry1(infoBean.getComindustry1());
                        assistantBean.setComindustry2(infoBean.getComindustry2());
                        assistantBean.setAvatarurl(infoBean.getWxheadimgurl());
                        assistantBean.setId(infoBean.getUsernumber());
                        mDataList.add(assistantBean);
                        mAllDataList.add(assistantBean);
                    }
                    mIndexBar.setSourceDatas(mDataList).invalidate();//设置数据
                    mAdapter.setNewData(mDataList);
                } else {
                    shortToast(dataBeans.getMsg());
                }

                return null;
            }
        });
    }


    /**
     * 创建群聊
     */
    private void createGroup() {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType("Work");


        List<V2TIMCreateGroupMemberInfo> members = new ArrayList<>();
        String groupName = "";
        // Walks the full list rather than the shown one, so selections made before a search are
        // kept.
        for (int i = 0; i < mAllDataList.size(); i++) {
            if (mAllDataList.get(i).isSelected()) {
                V2TIMCreateGroupMemberInfo v2TIMCreateGroupMemberInfo = new V2TIMCreateGroupMemberInfo();
                v2TIMCreateGroupMemberInfo.setUserID(mAllDataList.get(i).getId());
                members.add(v2TIMCreateGroupMemberInfo);
                // Each selected name is followed by the separator, which leaves one extra
                // separator at the end.
                groupName += mAllDataList.get(i).getNickname() + "、";
            }
        }
        // With nothing selected, a toast is shown and no IM call is made.
        if (members.size() == 0) {
            shortToast("请选择群成员");
            return;
        } else {
            // Removes the single trailing separator: selecting "A" and "B" gives "A、B、", which
            // becomes "A、B". A name longer than 10 characters is cut to its first 9; a name of
            // exactly 10 is kept whole.
            groupName = groupName.substring(0, groupName.length() - 1);
            info.setGroupName(groupName.length() > 10 ? groupName.substring(0, 9) : groupName);
        }


        V2TIMManager.getGroupManager().createGroup(info, members, new V2TIMValueCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // The screen stays open on failure, so the user can tap add again with the same
                // selections.
                shortToast("创建失败,请重试");
            }

            @Override
            public void onSuccess(String groupID) {
                // Runs without waiting for the result; it only reports server errors as a toast.
                groupbaseinfo(groupID);
                Gson gson = new Gson();
                MessageCustom customInfo = new MessageCustom();
                // The custom payload is tagged with businessID "group_create", the operator is the
                // stored company name, and the content is the create_group string resource. It is
                // serialized to JSON for the group custom message.
                customInfo.version = TUIKitConstants.version;
                customInfo.businessID = "group_create";
                customInfo.opUser = AppSharedPreferences.getInstance(mContext).getComname();
                customInfo.content = TUIKit.getAppContext().getString(R.string.create_group);
                V2TIMMessage message = MessageInfoUtil.buildGroupCustomMessage(gson.toJson(customInfo));
                // Blocks the callback thread for 200 ms before sending. An interrupt is only
                // printed, and the send still goes ahead.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                sendTipsMessage(groupID, message, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {


                        // The screen closes once the tip message is sent. If sending fails, it
                        // closes too, since the group already exists.
                        finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        finish();
                    }
                });
            }
        });


    }

    /**
     * 发送自定义消息
     */
    private static void sendTipsMessage(String id, V2TIMMessage msg, final IUIKitCallBack callBack) {
        // A null receiver with a group ID sends this as a group message. Priority is 0, it is not
        // limited to online users, and there is no offline push info. Send errors are passed to
        // callBack as well.
        V2TIMManager.getMessageManager().sendMessage(msg, null, id,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    // Passes the sent message on, if a callback was given.
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (callBack != null) {
                            callBack.onSuccess(v2TIMMessage);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) {
                            // Reports "sendTipsMessage" as the module, along with the SDK error
                            // code and description.
                            callBack.onError("sendTipsMessage", code, desc);
                        }
                    }
                });
    }


    /**
     * One listener serves the back, add and clear-search views, dispatching on the clicked view's
     * ID.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_view:
                    finish();
                    break;
                case R.id.add_view:
                    // createGroup runs only when ButtonUtils.isFastDoubleClick2 returns false for
                    // this ID, which keeps repeated taps from each starting a group.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.add_view)) {
                        createGroup();
                    }
                    break;
                case R.id.del_search_view:
                    // Clearing the text also hides the clear icon through the text watcher. The
                    // full list is then restored to the adapter, and the keyboard is closed.
                    searchView.setText("");
                    mDataList.clear();
                    mDataList.addAll(mAllDataList);
                    mAdapter.setNewData(mDataList);
                    Utils.goneForced(mContext, searchView);
                    break;


                default:
                    break;
            }
        }
    };

    /**
     * 获取搜索栏
     */
    private String getSearchStr() {
        // Returns the trimmed text: "  Li " becomes "Li". Whitespace-only input trims to "", which
        // the search action treats as showing everything.
        String name = searchView.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            name = name.trim();
            return name;
        } else {
            return "";
        }
    }


    /**
     * 群信息
     *
     * @param com_gid
     */
    private void groupbaseinfo(String com_gid) {
        // Only a non-zero error code has a visible effect, a toast with the server message. Any
        // group data in the response is not used.
        ContentV1Api.groupbaseinfo(mContext, com_gid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String paramObj, String response) {
                DataBean dataBeans = JSONObject.parseObject(paramObj, DataBean.class);
                if (dataBeans.getError() != 0) {
                    shortToast(dataBeans.getMsg());
                }

                return null;
            }
        });
    }


}
