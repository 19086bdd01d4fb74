// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.CustomBaseMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.CustomManifeMsgBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * A bill card (imtype 1 car bill, 2 sale bill): owner, time and train number. A tap hands the
 * type and the bill's manid to the interface set with setConfirmInterface.
 */
public class MessageCustomHolder extends MessageContentHolder {
    private static ConfirmInterface sConfirmInterface;
    private TextView titleView;
    private TextView ownersView;
    private TextView timesView;
    private TextView trainnumView;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    public static void setConfirmInterface(ConfirmInterface confirmInterface) {
        sConfirmInterface = confirmInterface;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom;
    }

    @Override
    public void initVariableViews() {
        titleView = rootView.findViewById(R.id.custom_title_tv);
        ownersView = rootView.findViewById(R.id.custom_owners_tv);
        timesView = rootView.findViewById(R.id.custom_times_tv);
        trainnumView = rootView.findViewById(R.id.custom_trainnum_tv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        titleView.setText(String.valueOf(msg.getExtra()));
        CustomBaseMessageBean bill = MessageInfoUtil.getCustomBill(msg.getTimMessage());
        CustomManifeMsgBean data = null;
        if (bill != null && bill.getImdata() != null) {
            try {
                data = new Gson().fromJson(bill.getImdata(), CustomManifeMsgBean.class);
            } catch (RuntimeException e) {
                data = null;
            }
        }
        int visibility = data == null ? View.GONE : View.VISIBLE;
        ownersView.setVisibility(visibility);
        timesView.setVisibility(visibility);
        trainnumView.setVisibility(visibility);
        if (data == null) {
            msgContentFrame.setOnClickListener(null);
            return;
        }
        ownersView.setText("货主：" + (data.getOwners() == null ? "" : data.getOwners()));
        timesView.setText("时间：" + (data.getTimes() == null ? "" : data.getTimes()));
        trainnumView.setText("车次：" + (data.getTrainnum() == null ? "" : data.getTrainnum()));
        final int type = "2".equals(bill.getImtype()) ? 2 : "1".equals(bill.getImtype()) ? 1 : 0;
        final String manid = data.getManid();
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sConfirmInterface != null) sConfirmInterface.backConfirm(type, manid);
            }
        });
    }

    public interface ConfirmInterface {
        void backConfirm(int p, String manid);
    }
}
