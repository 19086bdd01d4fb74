/*
 * Lets a user change their password. Three EditTexts hold the old password, the new one and its
 * repeat, and the button runs uppwd. uppwd checks the inputs in order and stops at the first
 * failure with a toast. Only then does it send all three values through ContentV1Api.uppwd. The
 * reply is parsed as a DataBean, where error 0 means success; any other value shows the server's
 * msg.
 */
package com.example.fiveseasons.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;

import java.util.List;

public class UpPassActivity extends AppActivity {
    @BindView(R.id.pwd_edt)
    EditText pwdEdt;
    @BindView(R.id.pwd1_edt)
    EditText pwdEdt1;
    @BindView(R.id.pwd2_edt)
    EditText pwdEdt2;
    @BindView(R.id.logon_btn)
    Button logonBtn;

    @Override
    protected int getContentView() {
        return R.layout.activity_up_pass;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTopTitle("密码修改", true);
        setFinishBtn();

        logonBtn.setOnClickListener(onClickListener);

    }

    /**
     * A single listener that switches on the view id. Only logon_btn is handled, and other ids
     * fall through doing nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.logon_btn:
                    uppwd();
                    break;
            }
        }
    };

    private void uppwd() {
        String oloPass = pwdEdt.getText().toString();
        String pass = pwdEdt1.getText().toString();
        String pass2 = pwdEdt2.getText().toString();
        if (TextUtils.isEmpty(oloPass)) {
            shortToast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            shortToast("请输入新密码");
            return;
        }
        // Only the new password has a length rule, at least 6 characters: "abcde" (5) is refused
        // and "abcdef" passes. The old password only has to be non-empty.
        if (pass.length() < 6) {
            shortToast("请输入6位数以上密码");
            return;
        }
        if (TextUtils.isEmpty(pass2)) {
            shortToast("请再次输入新密码");
            return;
        }
        // The comparison is by content. For example, "abc123" against "abc124" stops here, before
        // any request is made.
        if (!TextUtils.equals(pass, pass2)) {
            shortToast("2次输入的密码不一致");
            return;
        }

        // pass2 is sent as well, even though by this point it equals pass.
        ContentV1Api.uppwd(mContext, oloPass, pass, pass2, new StringCallbacks() {
            @Override
            protected List<String> onSure(String string, String flag) {
                DataBean dataBean = JSONObject.parseObject(string, DataBean.class);
                // 0 is the only value treated as success. The screen stays open in both outcomes.
                if (dataBean.getError() == 0) {
                    shortToast("修改成功");
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }
}
