/*
 * Lets a user publish an owner notice: pick one of two categories, optionally fill the text box
 * from server-supplied samples, and submit. init wires one click listener and loads samples for
 * the default category 3. Choosing a category sets advertype, reloads the samples and clears the
 * text. Save posts the text with the current advertype. On success a PublishSureOneDialog shows
 * the new ad id, and its choice opens MyPublishActivity or WXPayEntryActivity; the activity
 * finishes either way.
 */
package com.example.fiveseasons.activity.nyqPublish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.user.MyPublishActivity;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.PublishSureOneDialog;
import com.example.fiveseasons.entity.AddAdverInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.TemplInfo;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.wxapi.WXPayEntryActivity;

import java.util.List;

public class PublishOwnerActivity extends AppActivity {

    @BindView(R.id.select_layout_1)
    LinearLayout selectLayout1;
    @BindView(R.id.select_layout_2)
    LinearLayout selectLayout2;
    @BindView(R.id.select_view_1)
    ImageView selectView1;
    @BindView(R.id.select_view_2)
    ImageView selectView2;
    @BindView(R.id.edit_view)
    EditText editView;
    @BindView(R.id.mb_view_1)
    TextView mbView1;
    @BindView(R.id.mb_view_2)
    TextView mbView2;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Id returned by the last successful submit. It stays empty until then, and the dialog and the
     * payment screen receive it.
     */
    private String mAdid = "";
    /**
     * Category sent with both requests: 3 after tapping select_layout_1 and 4 after tapping
     * select_layout_2.
     */
    private int advertype = 3;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Listeners are attached before the first sample request, using the bound views.
        initView();
        getTempl();
    }

    private void initView() {
        setTopTitle("发布货主信息", true);
        setFinishBtn();
        saveBtn.setOnClickListener(onClickListener);
        mbView1.setOnClickListener(onClickListener);
        mbView2.setOnClickListener(onClickListener);
        selectLayout1.setOnClickListener(onClickListener);
        selectLayout2.setOnClickListener(onClickListener);
    }

    /**
     * Rejects an empty text box with a toast; otherwise posts the text, passing zero and empty
     * strings for the remaining arguments.
     */
    private void addAdver() {
        String context = editView.getText().toString();
        if (TextUtils.isEmpty(context)) {
            shortToast("请输入内容");
            return;
        }
        ContentApi.addAdver(mContext, advertype, context, 0, "", "", "", "", "", new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String Tag) {
                // The reply is parsed twice: first as DataBean to read the error code and message,
                // then, only when the code is 0, as AddAdverInfo to read the ad id.
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    editView.setText("");
                    AddAdverInfo addAdverInfo = JSONObject.parseObject(result, AddAdverInfo.class);
                    mAdid = addAdverInfo.getResult().getAdid();
                    new PublishSureOneDialog(mContext, mAdid, new PublishSureOneDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(int num) {
                            // num 0 opens the user's publish list; any other value opens the
                            // payment screen with the ad id under the key "adid".
                            if (num == 0) {
                                goActivity(MyPublishActivity.class);
                                finish();
                            } else {
                                Bundle b = new Bundle();
                                b.putString("adid", mAdid);
                                goActivity(WXPayEntryActivity.class, b);
                                finish();
                            }
                        }
                    }).show();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Requests sample texts for the current advertype. A nonzero error code only shows the message
     * and leaves the sample views as they were.
     */
    private void getTempl() {
        ContentApi.getTempl(mContext, advertype, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String Tag) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    TemplInfo templInfo = JSONObject.parseObject(result, TemplInfo.class);
                    // Both sample views are shown first, then hidden as the result size requires:
                    // 0 hides both and 1 hides the second. Two or more fill both from the first two.
                    mbView1.setVisibility(View.VISIBLE);
                    mbView2.setVisibility(View.VISIBLE);
                    if (templInfo.getResult().size() == 0) {
                        mbView1.setVisibility(View.GONE);
                        mbView2.setVisibility(View.GONE);
                    } else if (templInfo.getResult().size() == 1) {
                        mbView1.setText(templInfo.getResult().get(0).getTexcontent());
                        mbView2.setVisibility(View.GONE);
                    } else if (templInfo.getResult().size() >= 2) {
                        mbView1.setText(templInfo.getResult().get(0).getTexcontent());
                        mbView2.setText(templInfo.getResult().get(1).getTexcontent());
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }


    /**
     * One listener serves all five clickable views and branches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_layout_1:
                    // advertype is changed before getTempl runs, so the reload uses the new
                    // category. The indicator images then swap between yx and wx to mark the
                    // selection.
                    advertype = 3;
                    getTempl();
                    editView.setText("");
                    selectView1.setBackground(getResources().getDrawable(R.mipmap.yx));
                    selectView2.setBackground(getResources().getDrawable(R.mipmap.wx));
                    break;
                case R.id.select_layout_2:
                    advertype = 4;
                    getTempl();
                    editView.setText("");
                    selectView1.setBackground(getResources().getDrawable(R.mipmap.wx));
                    selectView2.setBackground(getResources().getDrawable(R.mipmap.yx));
                    break;
                case R.id.mb_view_1:
                    // Tapping a sample copies its text into the box and replaces whatever was
                    // typed.
                    editView.setText(mbView1.getText().toString());
                    break;
                case R.id.mb_view_2:
                    editView.setText(mbView2.getText().toString());
                    break;
                case R.id.save_btn:
                    // When ButtonUtils.isFastDoubleClick2 reports a repeat tap, the tap is dropped
                    // and addAdver is not called.
                    if (ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                        return;
                    }
                    addAdver();
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        // This layout must hold every id bound to the fields above, since each required lookup
        // throws when an id is absent.
        return R.layout.activity_publish_owner;
    }
}
