/*
 * Lets the user pick a customer and type an amount, then submits one advance-payment top-up and
 * closes the screen on success. Picking opens MailListActivity for a result, and onActivityResult
 * stores the returned id in linkUserId and swaps the picker row for the chosen name. The add
 * button checks that a customer was picked and an amount typed before addAdvance sends the
 * request. That request shows a progress dialog, which is closed on error or after the reply is
 * handled.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.utils.ButtonUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * <p>充值预付款</p>
 */

public class PayAdvanceAddActivity extends AppActivity {

    @BindView(R.id.select_layout)
    LinearLayout selectLayout;
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.num_view)
    EditText numView;
    @BindView(R.id.add_btn)
    Button addBtn;

    /**
     * Id of the chosen customer. 0 means none has been picked yet, and the add button refuses to
     * submit while it stays 0.
     */
    private int linkUserId = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_advance_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setFinishBtn();
        setTopTitle("预付款充值", true);
        addBtn.setOnClickListener(onClickListener);
        userNameView.setOnClickListener(onClickListener);
        selectLayout.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both the picker row and the name view (once it is shown) reopen the customer
                // list, so a picked customer can be changed by tapping the name.
                case R.id.user_name_view:
                case R.id.select_layout:
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("type", 1);
                    goActivityForResult(MailListActivity.class, 1, mBundle);
                    break;
                case R.id.add_btn:
                    // The submission below runs only when ButtonUtils.isFastDoubleClick2 returns
                    // false for this button id.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.add_btn)) {
                        String mNum = numView.getText().toString();
                        if (linkUserId == 0) {
                            shortToast("请选择充值客户");
                            return;
                        }
                        // Only emptiness is checked here. The text is sent exactly as typed, so
                        // checking its format is left to the server.
                        if (TextUtils.isEmpty(mNum)) {
                            shortToast("请输入充值金额");
                            return;
                        }
                        addAdvance(linkUserId + "", mNum);

                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request code 1 that carries result code 3 is taken. Any other result
        // leaves the current choice as it was. A missing id extra reads as 0, which keeps
        // submission blocked.
        if (requestCode == 1 && resultCode == 3) {
            linkUserId = data.getIntExtra("id", 0);
            String username = data.getStringExtra("name");
            userNameView.setText(username);
            userNameView.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加预付款
     */
    private void addAdvance(String link_user_id, String total_price) {
        showDialog("");
        ContentApi.addAdvance(mContext, link_user_id, total_price, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String id) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                // An error value of 0 means success: the toast is shown and the screen finishes.
                // Any other value shows the server's message and keeps the form for another try.
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                // The dialog opened in addAdvance is closed here and in onError. onFinish does not
                // close it.
                closeDialog();
                return null;
            }
        });
    }

}
