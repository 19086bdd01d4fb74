/*
 * Edits one contact record. On start it reads the record id from the "id" extra, loads the record
 * through ContentApi.linkUserDetail, and fills the name and phone fields plus a row of tappable
 * past real names. Save sends the edited name and phone with ContentApi.editUser. The delete label
 * asks for confirmation before calling ContentApi.deleteMaill, and either success closes the
 * screen. Each request parses the reply as DataBean to check for error 0, and otherwise shows the
 * server message. A contact-picker result with request code 1 and result code 3 fills the two
 * fields.
 */
package com.example.fiveseasons.activity.debtBackup;

import am.widget.wraplayout.WrapLayout;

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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.UserDetailInfo;
import com.example.fiveseasons.utils.TextViewUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class EditMailActivity extends AppActivity {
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
    @BindView(R.id.title_head_view)
    TextView title;
    @BindView(R.id.dele_view)
    TextView delView2;
    /**
     * Record id from the launching intent. It is null when no extras were passed, and it is sent
     * unchanged with every request.
     */
    private String id;
    private UserDetailInfo mUserDetailInfo;
    private String name;
    private String phone;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_mail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    @BindView(R.id.container)
    WrapLayout container;
    @BindView(R.id.null_text_view)
    TextView nullTextView;

    private void initView() {
        mFinishBtn.setOnClickListener(onClickListener);
        mSureBtn.setOnClickListener(onClickListener);
        // Turns the add-contact layout into an edit screen: the import button is hidden, the
        // confirm button is relabelled, and the delete label is shown.
        mInputBtn.setVisibility(View.GONE);
        mSureBtn.setText("保存");
        title.setText("客户详情");
        delView2.setVisibility(View.VISIBLE);
        delView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request runs only from the dialog's confirm callback.
                new ConfirmDialog(mContext, "是否删除", new ConfirmDialog.ConfirmInterface() {
                    @Override
                    public void backConfirm() {
                        delete();
                    }
                }).show();

            }
        });
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            id = bundle.getString("id");
        }
        // Loads the detail once, when the screen is created.
        userDetail();
    }

    private void userDetail() {
        ContentApi.linkUserDetail(mContext, id, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String msg) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    mUserDetailInfo = JSONObject.parseObject(data, UserDetailInfo.class);
                    nameView.setText(mUserDetailInfo.getResult().getUser().getReal_name());
                    // companyView holds the phone number, and addUser reads it back as the phone.
                    companyView.setText(mUserDetailInfo.getResult().getUser().getPhone());
                    // An empty history list shows the placeholder text and adds no labels.
                    if (mUserDetailInfo.getResult().getReal_name_list().size() == 0) {
                        nullTextView.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < mUserDetailInfo.getResult().getReal_name_list().size(); i++) {
                        UserDetailInfo.ResultBean.RealNameListBean realNameListBean = mUserDetailInfo.getResult().getReal_name_list().get(i);
                        // Each label reads name(count). For example, a name used 3 times shows as
                        // name(3).
                        TextView addView = TextViewUtils.createHistoryLabel(realNameListBean.getReal_name() + "(" + realNameListBean.getReal_name_num() + ")");
                        // Held in a local per iteration, so each label's click fills in its own
                        // name and not the last one in the list.
                        String his = realNameListBean.getReal_name();
                        addView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nameView.setText(his);
                            }
                        });
                        container.addView(addView);
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });


    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves the buttons and routes each click by view id.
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
        String phone = companyView.getText().toString();

        // The name is required, while an empty phone is sent as an empty string.
        if (TextUtils.isEmpty(name)) {
            shortToast("请输入客户姓名");
            return;
        }
        ContentApi.editUser(mContext, id, name, phone, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String msg) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("修改成功");
                    // The screen closes only after the server accepts the change. On failure it
                    // stays open with the typed values.
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    private void delete() {
        ContentApi.deleteMaill(mContext, id, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String msg) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                // Closes only after a confirmed deletion. An error code keeps the screen open and
                // shows the message.
                if (dataBean.getError() == 0) {
                    shortToast("删除成功");
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }

                return null;
            }
        });
    }


    // Opens the contact picker, or asks for the contacts permission if it is missing
    private boolean addCustomer(Activity activity) {
        // Below API 23 the picker opens and true is returned. From 23 on, the picker opens when
        // the permission is granted; otherwise the permission is requested with code 256 and false
        // is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_CONTACTS);
            } else {
                Intent intent = new Intent(EditMailActivity.this, AddCustomerMailActivity.class);
                startActivityForResult(intent, 1);
            }
            if (permissionList.size() != 0) {
                // The list holds a single entry here, so the one-slot array is filled exactly.
                String[] permissions = permissionList.toArray(new String[1]);
                ActivityCompat.requestPermissions(activity, permissions, 256);
                return false;
            }
        } else {
            startActivityForResult(new Intent(EditMailActivity.this, AddCustomerMailActivity.class), 1);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code 3 is handled. Other results leave both fields untouched.
        if (requestCode == 1 && resultCode == 3) {
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("telPhone");
            nameView.setText(name);
            companyView.setText(phone);
        }
    }
}
