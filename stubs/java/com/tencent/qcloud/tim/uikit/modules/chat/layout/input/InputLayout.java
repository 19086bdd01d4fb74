// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat's input: a text box, a send button and a "+" panel with location (backDate 1), car
 * bill (2), sale bill (3) and call. Typing "@" in a group asks for a member; the chosen names
 * come back through updateInputText and the message then mentions them.
 */
public class InputLayout extends LinearLayout {
    private static OnClickInter sOnClickInter;
    private static StartAudioCall sStartAudioCall;

    /**
     * Only text is typed here, with no voice or emoji input, unlike TUIKit, whose input has
     * buttons for both.
     */
    private final EditText mTextInput;
    private final View mMorePanel;
    private ChatInfo mChatInfo;
    private MessageHandler mMessageHandler;
    private onStartActivityListener mStartActivityListener;
    private final Map<String, String> mAtUsers = new LinkedHashMap<>();

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_input_layout, this);
        mTextInput = findViewById(R.id.chat_message_input);
        mMorePanel = findViewById(R.id.more_groups);
        findViewById(R.id.send_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        findViewById(R.id.more_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMorePanel.setVisibility(mMorePanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        action(R.id.input_action_location, 1);
        action(R.id.input_action_car_bill, 2);
        action(R.id.input_action_sale_bill, 3);
        findViewById(R.id.input_action_call).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMorePanel.setVisibility(GONE);
                startCall();
            }
        });
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && before == 0 && s.charAt(start) == '@' && isGroup() && mStartActivityListener != null) {
                    mStartActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void action(int id, final int p) {
        findViewById(id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMorePanel.setVisibility(GONE);
                if (sOnClickInter != null) sOnClickInter.backDate(p);
            }
        });
    }

    private boolean isGroup() {
        return mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    /** A one-to-one chat calls the other user's mobile from the IM profile; a group has none. */
    private void startCall() {
        if (sStartAudioCall == null) return;
        if (mChatInfo == null || isGroup()) {
            sStartAudioCall.startAudioCall("");
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(mChatInfo.getId()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                byte[] mobile = infos.get(0).getCustomInfo().get("mobile");
                sStartAudioCall.startAudioCall(mobile == null ? "" : new String(mobile));
            }

            @Override
            public void onError(int code, String desc) {
                sStartAudioCall.startAudioCall("");
            }
        });
    }

    private void sendText() {
        String text = mTextInput.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || mMessageHandler == null) return;
        List<String> atUsers = new ArrayList<>();
        for (Map.Entry<String, String> e : mAtUsers.entrySet()) {
            if (text.contains("@" + e.getKey()) && !atUsers.contains(e.getValue())) atUsers.add(e.getValue());
        }
        V2TIMMessage msg = isGroup() && !atUsers.isEmpty()
                ? V2TIMManager.getMessageManager().createTextAtMessage(text, atUsers)
                : V2TIMManager.getMessageManager().createTextMessage(text);
        mTextInput.setText("");
        mAtUsers.clear();
        mMessageHandler.sendMessage(msg);
    }

    /** Sends the place name at latitude/longitude as a location message. */
    public void sendlongitude(String name, double latitude, double longitude) {
        if (mMessageHandler != null) {
            mMessageHandler.sendMessage(V2TIMManager.getMessageManager().createLocationMessage(name, longitude, latitude));
        }
    }

    /** Completes an "@" just typed with the chosen member's name, mentioned when the text is sent. */
    public void updateInputText(String name, String id) {
        if (TextUtils.isEmpty(id)) return;
        if (TextUtils.isEmpty(name)) name = id;
        mAtUsers.put(name, id);
        mTextInput.getText().append(name).append(" ");
        mTextInput.setSelection(mTextInput.getText().length());
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        mStartActivityListener = listener;
    }

    public static void setOnClickInter(OnClickInter onClickInter) {
        sOnClickInter = onClickInter;
    }

    public static void setStartAudioCall(StartAudioCall startAudioCall) {
        sStartAudioCall = startAudioCall;
    }

    public interface MessageHandler {
        void sendMessage(V2TIMMessage msg);
    }

    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        boolean handleStartGroupLiveActivity();
    }

    public interface OnClickInter {
        void backDate(int p);
    }

    public interface StartAudioCall {
        void startAudioCall(String mobile);
    }
}
