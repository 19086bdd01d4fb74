/*
 * Runs one chat screen of the Tencent IM chat UI kit, for either a one-to-one or a group
 * conversation. onResume reads the ChatInfo from the fragment arguments once and then calls
 * initView, which wires the title bar, message list, input panel and message holder callbacks;
 * every later step depends on mChatInfo and mChatLayout being set there. For group chats,
 * loadGroupMembers pages the member list into mDataList, which then supplies the member count in
 * the title and the nickname lookup behind tip taps. Avatar taps and tip taps both go through
 * getacall, which asks the app server for a profile and opens it, while call requests go through
 * makecall. Request codes 1 and 2, from the member picker and the map picker, come back to
 * onActivityResult and become an @ mention or a location message.
 */
package com.example.fiveseasons.activity.Im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.msg.FriendProfileActivity;
import com.example.fiveseasons.activity.Im.msg.GroupInfoActivity;
import com.example.fiveseasons.activity.carBill.CarBillDetailsActivity;
import com.example.fiveseasons.activity.carBill.CarBillListActivity;
import com.example.fiveseasons.activity.home.GdMapOptActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.activity.saleBill.SaleBillDetails2Activity;
import com.example.fiveseasons.activity.saleBill.SaleBillListActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.dialog.CallShowDialog;
import com.example.fiveseasons.dialog.PerfectInfoCallDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.AcallInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Utils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：聊天的主页面的Fragment
 */
public class ChatFragment extends BaseFragment {
    private static final String TAG = ChatFragment.class.getSimpleName();
    private View mBaseView;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    /**
     * Paging cursor for getGroupMemberList; 0 asks for the first page, and loadGroupMembers treats
     * a returned 0 as the last page.
     */
    private long nextSeq = 0;
    /**
     * Group members gathered across all pages; the tip-confirm callback reads it to map a nickname
     * to a user id.
     */
    private List<V2TIMGroupMemberFullInfo> mDataList = new ArrayList<>();
    /**
     * Set only in the group branch of initView and used as the target group of loadGroupMembers.
     */
    private String groupId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; the views are wired later in initView, once onResume has the
        // ChatInfo.
        mBaseView = inflater.inflate(R.layout.fragment_chat, container, false);
        return mBaseView;
    }

    /**
     * Must run after mChatInfo is set, since setChatInfo and every branch below read it; onResume
     * calls it only while mChatInfo was still null, so it runs once per fragment instance.
     */
    private void initView() {
        //从布局文件中获取聊天面板组件
        mChatLayout = (ChatLayout) mBaseView.findViewById(R.id.chat_layout);
        //单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();
        //传入ChatInfo的实体进入ChatLayout
        mChatLayout.setChatInfo(mChatInfo);
        //设置ChatInfo其他属性，包括标题/头像等
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.goneForced(getContext(), view);
                // The left button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        mTitleBar.setLeftIcon(R.drawable.ht_1);
        mTitleBar.setRightIcon(R.drawable.gnjh);

        // One-to-one chats get the friend profile on the right button; every other conversation
        // type takes the group branch.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //启动聊天详情界面
                    Intent intent = new Intent(App.instance(), FriendProfileActivity.class);
                    // The intent is started from the application context rather than an activity,
                    // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    App.instance().startActivity(intent);

                }
            });

        } else {
            groupId = mChatInfo.getId();
            // Cleared before paging starts so members are not counted twice; nextSeq is still at
            // its initial 0 because initView runs only once.
            mDataList.clear();
            loadGroupMembers();
            // Interim title without a member count; loadGroupMembers replaces it with
            // "name(count)" after the last page. A null chat name becomes the text "null" through
            // the string concatenation.
            String  title = mChatInfo.getChatName()+"";

            mTitleBar.setTitle(title, ITitleBarLayout.POSITION.MIDDLE);

            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), GroupInfoActivity.class);
                    intent.putExtra("group_id", mChatInfo.getId());
                    getContext().startActivity(intent);
                }
            });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo) {
                    return;
                }

                // Opens the sender's profile through the server lookup in getacall.
                getacall(messageInfo.getFromUser());
            }

            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {
                //长按头像@
                if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                    String inputText = mChatLayout.getInputLayout().getInputText().getText().toString();
                    // An empty box gets a leading space first, so "" becomes " @" after the next
                    // line; non-empty text just gets "@" appended, e.g. "hi" becomes "hi@".
                    if (TextUtils.isEmpty(inputText)) {
                        inputText = " " + inputText;
                    }
                    inputText += "@";
                    mChatLayout.getInputLayout().getInputText().setText(inputText);
                    mChatLayout.getInputLayout().getInputText().setSelection(inputText.length());
                    String id = messageInfo.getFromUser();
                    String card = messageInfo.getTimMessage().getNickName();
                    // The sender's nickname is passed as the display card and the sender's user id
                    // as the mention target.
                    mChatLayout.getInputLayout().updateInputText(card, id);
                }
            }
        });

        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent = new Intent(App.instance(), StartGroupMemberSelectActivity.class);
                GroupInfo info = new GroupInfo();
                info.setId(mChatInfo.getId());
                info.setChatName(mChatInfo.getChatName());
                intent.putExtra("groupInfo", info);
                // Request code 1 pairs with the branch in onActivityResult that reads
                // user_id_select and user_namecard_select when the picker returns result code 3.
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean handleStartGroupLiveActivity() {

                return true;
            }
        });


        //设置点击其他功能布局区域的处理
        InputLayout.setOnClickInter(new InputLayout.OnClickInter() {
            @Override
            public void backDate(int p) {
                // p selects the extra-panel action: 1 opens the map picker, 2 the car bill list, 3
                // the sale bill list; any other value does nothing.
                if (p == 1) {

                    Intent intent = new Intent(App.instance(), GdMapOptActivity.class);
                    // Request code 2 makes onActivityResult turn the chosen place into a location
                    // message.
                    startActivityForResult(intent, 2);

                } else if (p == 2) {

                    // For a one-to-one chat the peer's id is passed as usernumber; for a group it
                    // stays the empty string.
                    String usernumber = "";
                    if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                        usernumber += mChatInfo.getId();
                    }

                    Intent intent = new Intent(getActivity(), CarBillListActivity.class);
                    intent.putExtra("usernumber", usernumber);

                    startActivity(intent);
                } else if (p == 3) {

                    Intent intent = new Intent(getActivity(), SaleBillListActivity.class);
                    startActivity(intent);
                }

            }
        });


        MessageTipsHolder.setConfirmInterface(new MessageTipsHolder.ConfirmInterface() {
            @Override
            public void backConfirm(String p) {

                // Compares p with the nickname of each loaded member and starts a profile lookup
                // for every match, so two members sharing that nickname start two lookups and an
                // unknown name starts none. In one-to-one chats mDataList stays empty, so nothing
                // happens.
                for (int i = 0; i < mDataList.size(); i++) {
                    V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = mDataList.get(i);
                    ContactItemBean contact = new ContactItemBean();
                    contact.covertTIMGroupMemberFullInfo(v2TIMGroupMemberFullInfo);
                    if (contact.getNickname().equals(p)) {
                        getacall(contact.getId());
                    }
                }


            }
        });

        MessageCustomHolder.setConfirmInterface(new MessageCustomHolder.ConfirmInterface() {
            @Override
            public void backConfirm(int p, String manid) {

                // p 1 opens car bill details and p 2 sale bill details, both keyed by manid; other
                // values are ignored.
                if (p == 1) {
                    Bundle args = new Bundle();
                    args.putString("manid", manid);
                    Intent it = new Intent(getContext(), CarBillDetailsActivity.class);
                    it.putExtras(args);
                    startActivity(it);
                } else if (p == 2) {
                    Bundle args = new Bundle();
                    args.putString("manid", manid);
                    Intent it = new Intent(getContext(), SaleBillDetails2Activity.class);
                    it.putExtras(args);
                    startActivity(it);
                }

            }
        });


        InputLayout.setStartAudioCall(new InputLayout.StartAudioCall() {
            @Override
            public void startAudioCall(String mobile) {
                // Every call request from the input panel goes through makecall's profile and
                // number checks.
                makecall(mobile);
            }
        });


    }


    private void makecall(String mobile) {

        // Calling needs a saved company name first; without one the profile-completion dialog is
        // shown and no call is offered.
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(getContext()).getComname())) {
            new PerfectInfoCallDialog(getContext()).show();
        } else {

            if (TextUtils.isEmpty(mobile)) {
                Utils.shortToast("该用户没有留下电话");

            } else {
                // Opens the call dialog and reports the number to the server through addCallNum;
                // the server's reply is ignored.
                new CallShowDialog(getContext(), mobile).show();
                ContentV1Api.addCallNum(getContext(), mobile, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String data, String msg) {
                        return null;
                    }
                });


            }


        }

    }

    private void updateAtInfoLayout() {
        // Maps the @ type of the conversation to the banner: 1 shows the @me text, 2 the @all
        // text, 3 the combined text, and 0 hides the banner.
        int type = getAtInfoType(mChatInfo.getAtInfoList());
        switch (type) {
            case 1:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(App.instance().getString(R.string.ui_at_me));
                break;
            case 2:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(App.instance().getString(R.string.ui_at_all));
                break;
            case 3:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(App.instance().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 返回值：0 无@，1 @我，2 @所有人，3 @所有人且@我
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoLst) {
        boolean atMeFlag = false;
        boolean atAllFlag = false;
        if (atInfoLst == null || atInfoLst.isEmpty()) {
            return 0;
        }
        // Flags accumulate over the whole list, so one type-1 entry plus one type-2 entry returns
        // 3, the same as a single type-3 entry; other type values are ignored.
        for (V2TIMGroupAtInfo atInfo : atInfoLst) {
            if (atInfo.getAtType() == 1) {
                atMeFlag = true;
                continue;
            }
            if (atInfo.getAtType() == 2) {
                atAllFlag = true;
                continue;
            }
            if (atInfo.getAtType() == 3) {
                atAllFlag = true;
                atMeFlag = true;
            }
        }
        if (atAllFlag && atMeFlag) {
            return 3;
        }
        if (atAllFlag) {
            return 2;
        }
        if (atMeFlag) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with result 3 comes from the group member picker and inserts the chosen member
        // as an @ mention.
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String card = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(card, id);
        } else if (requestCode == 2 && resultCode == 3) {

            // Location result from the map picker; the coordinates arrive as strings, and
            // parseDouble throws on null or non-numeric text, so both extras must hold numbers.
            if (data != null) {
                String name = data.getStringExtra("address");
                String lat = data.getStringExtra("latitude");
                String lon = data.getStringExtra("longitude");
                double latitude = Double.parseDouble(lat);
                double longitude = Double.parseDouble(lon);
                mChatLayout.getInputLayout().sendlongitude(name, latitude, longitude);
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup happens on the first resume only; later resumes see mChatInfo set and skip it, so
        // the listeners are not registered twice.
        if (mChatInfo == null) {
            Bundle bundle = this.getArguments();
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (mChatInfo == null) {
                // Without a chatInfo argument nothing is wired and mChatLayout stays null.
                return;
            }
            // A rename held in the static GroupInfoLayout.mNewGroupName is applied to this chat
            // and then cleared, so it is used only once.
            if (!TextUtils.isEmpty(GroupInfoLayout.mNewGroupName)) {
                mChatInfo.setChatName(GroupInfoLayout.mNewGroupName);
                GroupInfoLayout.mNewGroupName = "";
            }
            initView();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing when the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mChatLayout stays null when onResume never got a ChatInfo, so the check skips exiting a
        // chat that was never opened.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    /**
     * 根据uesrid 得到 闪呼
     */

    private void getacall(String kid) {
        // Looks up the server profile for an IM user id. The reply is parsed twice, first as
        // DataBean for the error code and then as AcallInfo for the payload; only error 0 with a
        // non-null result opens CustomerHomeActivity with the result's id as aduserid, and any
        // other reply is dropped without notice.
        ContentV1Api.getacall(App.instance(), kid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String msg) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    AcallInfo acallInfo = JSONObject.parseObject(data, AcallInfo.class);
                    if (acallInfo.getResult() != null) {
                        Intent intent = new Intent(App.instance(), CustomerHomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle args = new Bundle();
                        args.putString("aduserid", acallInfo.getResult().getId());
                        intent.putExtras(args);
                        App.instance().startActivity(intent);
                    }
                }
                return null;
            }

        });
    }


    public void loadGroupMembers() {
        // Fetches one page of all members from nextSeq and, on success, appends it and calls
        // itself with the new cursor until the cursor comes back 0, then shows the total; pages of
        // 50 and then 20 give "name(70)". A failed page is only logged, which leaves the interim
        // title without a count.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                    }

                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        nextSeq = result.getNextSeq();
                        mDataList.addAll(result.getMemberInfoList());
                        if (result.getNextSeq() != 0) {
                            loadGroupMembers();
                        } else {
                            String title = mChatInfo.getChatName() + "(" + mDataList.size() + ")";

                            mTitleBar.setTitle(title, ITitleBarLayout.POSITION.MIDDLE);
                        }
                    }
                });
        V2TIMMessageSearchParam searchParam = new V2TIMMessageSearchParam();

        V2TIMManager.getMessageManager().searchLocalMessages(searchParam, new
                V2TIMValueCallback<V2TIMMessageSearchResult>() {
                    @Override
                    public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
    }
}
