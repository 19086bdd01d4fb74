// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Collections;
import java.util.List;

/**
 * A user's profile from the IM cloud: avatar, name, account, a blacklist switch and the chat,
 * delete and complaint buttons, each handed to the OnButtonClickListener.
 */
public class FriendProfileLayout extends LinearLayout {
    private final ImageView mHeadView;
    private final TextView mNameView;
    private final TextView mAccountView;
    private final Switch mBlackSwitch;
    private ContactItemBean mContact;
    private OnButtonClickListener mListener;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.friend_profile_layout, this);
        mHeadView = findViewById(R.id.friend_icon);
        mNameView = findViewById(R.id.friend_name);
        mAccountView = findViewById(R.id.friend_account);
        mBlackSwitch = findViewById(R.id.friend_black_switch);
        mHeadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mContact != null) mListener.OnHeadClick(mContact.getId());
            }
        });
        findViewById(R.id.friend_chat_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mContact != null) mListener.onStartConversationClick(mContact);
            }
        });
        findViewById(R.id.friend_delete_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mContact != null) mListener.onDeleteFriendClick(mContact.getId());
            }
        });
        findViewById(R.id.friend_complaint_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mContact != null) mListener.onComplaint(mContact.getId());
            }
        });
    }

    /** data is a ContactItemBean or a ChatInfo (a one-to-one chat). */
    public void initData(Object data) {
        if (data instanceof ContactItemBean) {
            mContact = (ContactItemBean) data;
        } else if (data instanceof ChatInfo) {
            mContact = new ContactItemBean(((ChatInfo) data).getChatName());
            mContact.setId(((ChatInfo) data).getId());
        } else {
            return;
        }
        show();
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(mContact.getId()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                V2TIMUserFullInfo info = infos.get(0);
                if (!TextUtils.isEmpty(info.getNickName())) mContact.setNickname(info.getNickName());
                if (!TextUtils.isEmpty(info.getFaceUrl())) mContact.setAvatarurl(info.getFaceUrl());
                show();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> blocked) {
                boolean checked = false;
                for (V2TIMFriendInfo f : blocked) checked |= f.getUserID().equals(mContact.getId());
                mBlackSwitch.setOnCheckedChangeListener(null);
                mBlackSwitch.setChecked(checked);
                listenBlackSwitch();
            }

            @Override
            public void onError(int code, String desc) {
                listenBlackSwitch();
            }
        });
    }

    private void listenBlackSwitch() {
        mBlackSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (mListener != null) mListener.onBlack(mContact.getId(), checked);
            }
        });
    }

    private void show() {
        mNameView.setText(mContact.getTarget());
        mAccountView.setText(getContext().getString(R.string.tuikit_account, mContact.getId()));
        if (TextUtils.isEmpty(mContact.getAvatarurl())) {
            mHeadView.setImageResource(R.drawable.tuikit_default_head);
        } else {
            Glide.with(mHeadView).load(mContact.getAvatarurl()).placeholder(R.drawable.tuikit_default_head)
                    .error(R.drawable.tuikit_default_head).into(mHeadView);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onDeleteFriendClick(String id);

        void onComplaint(String id);

        void onBlack(String id, boolean checked);

        void OnHeadClick(String id);
    }
}
