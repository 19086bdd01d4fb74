/*
 * Shows one contact's details, lets the user set a real name and save it, and lets the user delete
 * the contact after confirming. init wires the buttons, reads user_id from the intent extras and
 * then requests the details. The detail response fills the views, adds a tappable label for each
 * earlier real name, and stores mUserDetailInfo. Saving later reads mUserDetailInfo for the
 * fallback nickname and for the phone number. Saving and deleting each close the screen only when
 * the server answers with error 0; otherwise they show the server's message.
 */
package com.example.fiveseasons.activity.debtBackup;

import am.widget.wraplayout.WrapLayout;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.UserDetailInfo;
import com.example.fiveseasons.utils.TextViewUtils;
import com.example.fiveseasons.view.CircleImageView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class EditSupplierActivity extends AppActivity {
    @BindView(R.id.container)
    WrapLayout container;
    @BindView(R.id.real_name_view)
    EditText realNameView;
    @BindView(R.id.head_image_view)
    CircleImageView headImageView;
    @BindView(R.id.nick_name_view)
    TextView nickNameView;
    @BindView(R.id.user_phone_view)
    TextView userPhoneView;
    @BindView(R.id.null_text_view)
    TextView nullTextView;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.finish_btn)
    ImageView finishBtn;
    @BindView(R.id.dele_view)
    TextView delView2;
    @BindView(R.id.real_name)
    TextView realName;
    /**
     * Read from the "user_id" extra and stays null when there are no extras; it is passed as is to
     * the detail, edit and delete requests.
     */
    private String user_id;
    /**
     * Stays null until a detail response with error 0 arrives. The save button does nothing while
     * it is null, because saveUser dereferences it for the phone number.
     */
    private UserDetailInfo mUserDetailInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_supplier_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            user_id = bundle.getString("user_id");
        }
        userDetail();
    }

    private void initView() {
        sureBtn.setText("保存");
        // Empties the label container before the detail response adds one label per earlier real
        // name.
        container.removeAllViews();
        finishBtn.setOnClickListener(onClickListener);
        delView2.setOnClickListener(onClickListener);
        sureBtn.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.finish_btn:
                    finish();
                    break;
                case R.id.dele_view:
                    // The delete request is sent only from backConfirm, that is, only when the
                    // dialog is confirmed.
                    ConfirmDialog webDialog = new ConfirmDialog(mContext, "是否删除", new ConfirmDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm() {
                            delete(user_id);
                        }
                    });
                    webDialog.show();
                    break;
                case R.id.sure_btn:
                    if (mUserDetailInfo == null) {
                        break;
                    }
                    // TextUtils.isEmpty only tests for length zero. A blank field falls back to
                    // the loaded nickname, so an empty field with nickname "Tom" saves "Tom". A
                    // field holding only spaces is sent unchanged.
                    String s = realNameView.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        s = mUserDetailInfo.getResult().getUser().getNickname();
                    }
                    saveUser(s);
                    break;
            }
        }

    };

    /**
     * Each response is parsed twice: first as DataBean to read the error code and message, then as
     * UserDetailInfo for the fields.
     */
    private void userDetail() {
        ContentApi.linkUserDetail(mContext, user_id, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String method) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    mUserDetailInfo = JSONObject.parseObject(data, UserDetailInfo.class);
                    // Loads the avatar URL into the circular view and shows the touxiang2 mipmap
                    // if loading fails.
                    Glide.with((Activity) mContext)
                            .load(mUserDetailInfo.getResult().getUser().getHeadimg())
                            .error(R.mipmap.touxiang2)
                            .into(headImageView);
                    nickNameView.setText("微信名：" + mUserDetailInfo.getResult().getUser().getNickname());
                    userPhoneView.setText("电话：" + mUserDetailInfo.getResult().getUser().getPhone());

                    // The same real name goes into both the editable field and the read-only
                    // label.
                    realNameView.setText(mUserDetailInfo.getResult().getUser().getReal_name());
                    realName.setText(mUserDetailInfo.getResult().getUser().getReal_name());
                    // nullTextView is only ever made visible here, when the history list has no
                    // entries; nothing in this class hides it again.
                    if (mUserDetailInfo.getResult().getReal_name_list().size() == 0) {
                        nullTextView.setVisibility(View.VISIBLE);
                    }

                    // Each history entry becomes a label reading name(count); name "Li" with
                    // real_name_num 3 shows "Li(3)". Tapping the label copies only the name into
                    // the edit field.
                    for (int i = 0; i < mUserDetailInfo.getResult().getReal_name_list().size(); i++) {
                        UserDetailInfo.ResultBean.RealNameListBean bean = mUserDetailInfo.getResult().getReal_name_list().get(i);
                        TextView historyView = TextViewUtils.createHistoryLabel(bean.getReal_name() + "(" + bean.getReal_name_num() + ")");
                        // The name is copied into a final local so that each label's listener
                        // keeps its own iteration's value.
                        final String real_name = bean.getReal_name();
                        historyView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                realNameView.setText(real_name);
                            }
                        });
                        container.addView(historyView);
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }


    /**
     * Sends the new name together with the phone number taken unchanged from the loaded details.
     */
    private void saveUser(String real_name) {
        ContentApi.editUser(mContext, user_id, real_name, mUserDetailInfo.getResult().getUser().getPhone(), new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String method) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("保存成功");
                    // The screen closes only on error 0. On any other code it stays open and shows
                    // the server's message.
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }


    private void delete(String id) {
        // Calls ContentApi.deleteMaill with the given id; on success it shows a message and closes
        // the screen.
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
            protected List<String> onSure(String data, String method) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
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
}
