// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageCustom;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/** A centred tip such as "X创建群组"; a tap hands the name of the user it names (opUser) to the interface. */
public class MessageTipsHolder extends MessageEmptyHolder {
    private static ConfirmInterface sConfirmInterface;
    private TextView tipsText;

    public MessageTipsHolder(View itemView) {
        super(itemView);
    }

    public static void setConfirmInterface(ConfirmInterface confirmInterface) {
        sConfirmInterface = confirmInterface;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    @Override
    public void initVariableViews() {
        tipsText = rootView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Shows the extra text as is; TUIKit's own tips holder also rewrites recalled messages
        // into a recall notice and parses the text as HTML.
        tipsText.setText(String.valueOf(msg.getExtra()));
        final MessageCustom tip = MessageInfoUtil.getCustomTip(msg.getTimMessage());
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sConfirmInterface != null && tip != null && tip.opUser != null) sConfirmInterface.backConfirm(tip.opUser);
            }
        });
    }

    public interface ConfirmInterface {
        void backConfirm(String p);
    }
}
