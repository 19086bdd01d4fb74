/*
 * Screen for adding a contact entry: the user types a remark name and a second value, or imports
 * both from the phone's contacts, then submits them to the server. Clicks go through one shared
 * listener. The confirm button posts the values through ContentApi.addUser and closes the screen
 * on success. The import button checks READ_CONTACTS on API 23 and above, then opens
 * AddCustomerMailActivity for a result, and onActivityResult copies the returned name and phone
 * into the two text fields.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AddMailActivity extends AppActivity {

    @BindView(R.id.finish_btn)
    ImageView mFinishBtn;
    @BindView(R.id.sure_btn)
    Button mSureBtn;
    @BindView(R.id.name_view)
    EditText nameView;
    @BindView(R.id.company_view)
    EditText companyView;
    @BindView(R.id.input_btn)
    Button mInputBtn;


    @Override
    protected void init(Bundle savedInstanceState) {
        initView();

    }

    /**
     * All three buttons share one listener, which dispatches on the clicked view's id.
     */
    private void initView() {
        mFinishBtn.setOnClickListener(onClickListener);
        mSureBtn.setOnClickListener(onClickListener);
        mInputBtn.setOnClickListener(onClickListener);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_mail;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.finish_btn:
                    finish();
                    break;
                case R.id.sure_btn:
                    addUser();
                    break;
                case R.id.input_btn:
                    addCustomer(mContext);
                    break;
            }
        }
    };

    private void addUser() {
        String name = nameView.getText().toString();
        String company = companyView.getText().toString();
        // Only the name is required; an empty second field is still sent as an empty string.
        if (TextUtils.isEmpty(name)) {
            shortToast("请输入备注名称");
            return;
        }
        ContentApi.addUser(mContext, name, company, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String result, String msg) {
                // The response is parsed as DataBean, and error 0 means success. Any other code
                // shows the server's message and keeps the screen open, so the user can edit the
                // values and submit again.
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }


    /**
     * Returns true when the contact picker was started. Returns false when a permission request
     * was issued instead, and in that case nothing is opened during this call.
     */
    private boolean addCustomer(Activity mContext) {
        // Runtime permissions exist only from API 23. Older devices grant them at install time and
        // go straight to the picker.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> mPermissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_CONTACTS);
            } else {
                Intent intent = new Intent(this, AddCustomerMailActivity.class);
                startActivityForResult(intent, 1);
            }

            // The list can hold only READ_CONTACTS, so it is non-empty exactly when that
            // permission is not granted.
            if (mPermissionList.size() != 0) {
                //请求权限方法
                ActivityCompat.requestPermissions(mContext, mPermissionList.toArray(new String[mPermissionList.size()]), 0x100);//自定义的code
                return false;
            }
        } else {
            Intent intent = new Intent(this, AddCustomerMailActivity.class);
            startActivityForResult(intent, 1);
        }
        return true;
    }


    /**
     * Handles the picker's reply. Request code 1 is the one used to start AddCustomerMailActivity,
     * and result code 3 is the value this screen accepts as a chosen contact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            String name = data.getStringExtra("name");
            String telPhone = data.getStringExtra("telPhone");
            nameView.setText(name);
            // The returned phone number goes into companyView, the second input, which addUser
            // later sends as its company argument.
            companyView.setText(telPhone);
        }
    }
}
