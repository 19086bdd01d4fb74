/*
 * Shows the chat conversation list inside a ConversationLayout and wires up how it reacts to the
 * user. initView() finds the layout and passes it the user signature and IM number from
 * AppSharedPreferences. It then registers a tap to open ChatActivity, a long-press to show a
 * pin/delete popup, and the title bar's right and search buttons, and rebuilds the popup actions.
 * mConversationLayout is static: initView() sets it, onDestroyView may clear it, and the popup
 * action listeners reach the layout through it. showItemPopMenu needs mBaseView, set by
 * initView(View, Bundle), and a non-empty mConversationPopActions, filled by initPopMenuAction.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.AddFriendsActivity;
import com.example.fiveseasons.activity.Im.addGroupChat.AddGroupChatListActivity;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.groupAssistant.GroupAssistantListActivity;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentNx extends AppFragment {

    /**
     * Anchor for the title-bar menu; showPopupWindow drops the menu below this view.
     */
    @BindView(R.id.menu_view)
    View menuView;

    /**
     * Root view handed to initView(View, Bundle). The item popup is placed against it, its
     * 10-second dismiss timer is posted on it, and onDestroyView searches it for the conversation
     * layout.
     */
    private View mBaseView;
    /**
     * This field is static, so it is shared by every instance and keeps its value until the next
     * initView replaces it or the view it came from is destroyed. setUserVisibleHint reruns
     * initView only once this instance has its view, since a later instance may find the field
     * already set by an earlier one.
     */
    public static ConversationLayout mConversationLayout;

    /**
     * One action list shared by every item popup. Menu rows index straight into it, and
     * showItemPopMenu relabels its entries in place.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    /**
     * Adapter, list view and window of the most recent item popup; each showItemPopMenu call
     * replaces all three.
     */
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;



    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mBaseView = view;
    }

    @Override
    protected void initData() {
        // Full setup happens here, because initView(View, Bundle) only records the root view.
        initView(); }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nx;
    }

    @Override
    public void onDestroyView() {
        // Clears the static only when it still points at the layout inside this fragment's own
        // view. Tearing down one instance therefore leaves a layout set by another instance in
        // place.
        if (mBaseView != null && mConversationLayout != null
                && mBaseView.findViewById(R.id.conversation_layout) == mConversationLayout) {
            mConversationLayout = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mConversationLayout != null && getView() != null){
            initView(); }
    }

    /**
     * Can run more than once, from initData and from setUserVisibleHint, so each step must
     * tolerate repeating; initPopMenuAction clears its list before refilling for this reason.
     */
    private void initView() {

        // The static field is overwritten with this instance's layout before anything below uses
        // it.
        mConversationLayout = (ConversationLayout) findView(R.id.conversation_layout);

        String imAuth;
        String imNum;


        // Both values come from AppSharedPreferences and go unchanged to initDefault, the
        // signature first and the IM number second.
        imAuth = AppSharedPreferences.getInstance( getContext()).getUserSig();
        imNum = AppSharedPreferences.getInstance( getContext()).getImNum();

        mConversationLayout.initDefault(imAuth,imNum);

        // A tap opens the chat for the tapped conversation; the position is not used.
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });

        /* 长按会话会弹出会话置顶和删除操作 */
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                startPopShow(view,position,conversationInfo);
            }
        });

        initTitleAction();
        initPopMenuAction();
    }


    private void initTitleAction(){
        // The right title button opens the create/add menu below menuView; the search button
        // switches MainActivity's static pager to page index 1.
        mConversationLayout.getTitleBar().setOnRightClickListener(v-> {

            showPopupWindow(menuView);
            });

        mConversationLayout.getTitleBar().setOnRightSearchClickListener(v-> {
            MainActivity.mVp.setCurrentItem(1);

        });
    }


    /**
     * Builds two actions in a fixed order, pin first and delete second, so menu row 0 pins and row
     * 1 deletes. The position each listener receives is the conversation's index in the list, not
     * the menu row. Clearing before addAll stops repeated initView calls from stacking duplicate
     * rows.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> conversationPopActionLists = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");

        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopActionLists.add(action);
        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName("删除聊天");
        conversationPopActionLists.add(action);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActionLists);
    }

    private void showItemPopMenu(final int index,final ConversationInfo conversationInfo ,final float x, float y) {
        // With no actions there is nothing to show, so no window is created and no timer is
        // posted.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return; }
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        // Row clicks map by position into mConversationPopActions, which is also the adapter's
        // data source, so rows and actions stay aligned.
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuAction menuAction = mConversationPopActions.get(position);
                if (menuAction.getActionClickListener() != null) {
                    menuAction.getActionClickListener().onActionClick(index, conversationInfo); }
                mConversationPopWindow.dismiss();
            }
        });
        // The actions are shared across popups, so the first label is rewritten on each showing to
        // match the pressed conversation: a pinned one shows the unpin label and an unpinned one
        // the pin label. The match is on exact label text, so changing the strings in
        // initPopMenuAction means changing these comparisons too.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction menuAction = mConversationPopActions.get(i);
            if (conversationInfo.isTop()){
                if (menuAction.getActionName().equals("置顶聊天")){
                    menuAction.setActionName("取消置顶");
                }
            }else {
                if (menuAction.getActionName().equals("取消置顶")){
                    menuAction.setActionName("置顶聊天");
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // Stored in a field so the row click dismisses the most recently opened window; the timer
        // below dismisses the window it was posted for.
        final PopupWindow popWindow = PopWindowUtil.popupWindow(itemPop, mBaseView, (int) x, (int) y);
        mConversationPopWindow = popWindow;
        // 10秒后自动消失
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10000);
    }

    private void startPopShow(View view, int position, ConversationInfo conversationInfo){
        // Uses the row's left edge and its vertical midpoint in parent coordinates; a row at y =
        // 300 with height 120 gives y = 360.
        showItemPopMenu(position,conversationInfo,view.getX(),view.getY()+view.getHeight()/2);
    }

    /**
     * Launches through the application context, which is not an Activity and so needs
     * FLAG_ACTIVITY_NEW_TASK. The ChatInfo travels under the "chatInfo" extra key.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // 2：群聊，1：单聊
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());

        Intent intent = new Intent(App.instance(),ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }

    /**
     * Builds the title-bar menu from layout_popup_nx each time it is called. Focusable is true, so
     * the window takes focus while open, and every item dismisses the window after acting.
     */
    private void showPopupWindow(View anchorView) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_nx, null);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT; // 设置宽度为包裹内容
        int height = LinearLayout.LayoutParams.WRAP_CONTENT; // 设置高度为包裹内容
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
        LinearLayout item_1 = popupView.findViewById(R.id.item_1);
        item_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(GroupAssistantListActivity.class);
                popupWindow.dismiss();
            }
        });

        LinearLayout item_2 = popupView.findViewById(R.id.item_2);
        item_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(AddGroupChatListActivity.class);
                popupWindow.dismiss();
            }
        });
        LinearLayout item_3 = popupView.findViewById(R.id.item_3);
        item_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(AddFriendsActivity.class);
                popupWindow.dismiss();
            }
        });

        LinearLayout item_4 = popupView.findViewById(R.id.item_4);
        item_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single chat (type 1) with a fixed id and display name, not a
                // conversation from the list.
                ChatInfo chatInfo_ = new ChatInfo();
                chatInfo_.setType(1);
                chatInfo_.setId("10058452");
                chatInfo_.setChatName("示例商城客服");

                Intent intent = new Intent(App.instance(),ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo_);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance().startActivity(intent);
                popupWindow.dismiss();
            }
        });


        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white)); // 设置背景
        popupWindow.showAsDropDown(anchorView); // 显示在指定 View 下方
    }

}
