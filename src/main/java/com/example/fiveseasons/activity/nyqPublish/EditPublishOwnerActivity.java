/*
 * Lets the user edit an existing posting passed in as the "info" extra. init reads it, sets the
 * type selector and text from it, then fetches templates for that type. Tapping a template copies
 * its text into the edit field. Tapping either selector switches advertype between 3 and 4 and
 * fetches templates again. Saving sends the text, type and posting id through ContentApi.editAdver
 * and closes the screen on success. advertype is shared state that getTempl and addAdver read at
 * the moment they are called.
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
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.OnePublishInfo;
import com.example.fiveseasons.entity.TemplInfo;

import java.util.List;

public class EditPublishOwnerActivity extends AppActivity {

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
    @BindView(R.id.select_layout_1)
    LinearLayout selectLayout1;
    @BindView(R.id.select_layout_2)
    LinearLayout selectLayout2;
    /**
     * Starts at 3 but is overwritten by setDataBean before any request, and later by selector
     * taps.
     */
    private int advertype = 3;

    private OnePublishInfo.ResultBean.DataBean mDataBean;


    @Override
    protected int getContentView() {
        return R.layout.activity_publish_owner;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extra under "info" must be a Serializable of this type; any other type makes the
        // cast throw.
        mDataBean = (OnePublishInfo.ResultBean.DataBean) getIntent().getExtras().getSerializable("info");
        initView();
        // Runs after mDataBean is assigned, because it dereferences it; it also starts the first
        // template fetch.
        setDataBean();
    }

    private void initView () {
        setTopTitle("发布货主信息", true);
        setFinishBtn();
        mbView1.setOnClickListener(onClickListener);
        mbView2.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);
        selectLayout1.setOnClickListener(onClickListener);
        selectLayout2.setOnClickListener(onClickListener);
    }

    private void setDataBean () {
        // Any stored type other than 3 is treated as 4. For example, a value of 5 shows the second
        // option as chosen and saves as 4.
        if (mDataBean.getAdvertype().getValue().equals(3)) {
            advertype = 3;
            selectView1.setBackground(getResources().getDrawable(R.mipmap.yx));
            selectView2.setBackground(getResources().getDrawable(R.mipmap.wx));
            editView.setText(mDataBean.getAdvercontent());

        } else {
            advertype = 4;
            selectView1.setBackground(getResources().getDrawable(R.mipmap.wx));
            selectView2.setBackground(getResources().getDrawable(R.mipmap.yx));
            editView.setText(mDataBean.getAdvercontent());
        }
        // Called after advertype is set, because getTempl reads the field to build its request.
        getTempl();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.mb_view_1:
                    // Replaces the whole edit text with the template's text rather than appending
                    // it.
                    editView.setText(mbView1.getText().toString());
                    break;

                case R.id.mb_view_2:
                    editView.setText(mbView2.getText().toString());
                    break;

                case R.id.save_btn:
                    addAdver();
                    break;

                case R.id.select_layout_1:
                    advertype = 3;
                    // advertype is assigned before the asynchronous fetch so the request carries
                    // the newly chosen type.
                    getTempl();
                    selectView1.setBackground(getResources().getDrawable(R.mipmap.yx));
                    selectView2.setBackground(getResources().getDrawable(R.mipmap.wx));
                    break;

                case R.id.select_layout_2:
                    advertype = 4;
                    getTempl();
                    selectView1.setBackground(getResources().getDrawable(R.mipmap.wx));
                    selectView2.setBackground(getResources().getDrawable(R.mipmap.yx));
                    break;
            }
        }
    };

    // 保存货主信息
    private void addAdver () {
        String advercontent = editView.getText().toString();

        // Empty text stops here before any request is made; text made only of spaces is not empty
        // and is sent.
        if (TextUtils.isEmpty(advercontent)) {
            shortToast("请输入内容");
            return;
        }

        // The id is turned into a string by concatenating it with "". The remaining arguments are
        // passed as 0 and empty strings.
        ContentApi.editAdver(mContext, mDataBean.getAdid() + "", advertype, advercontent, 0, "", "", "", "", "", new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String str) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);

                // An error code of 0 closes the screen; any other code shows the server's message
                // and leaves the screen open so the user can retry.
                if(dataBean.getError() == 0) {
                    shortToast("保存成功");
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    // 获取模板列表
    private void getTempl () {
        ContentApi.getTempl(mContext, advertype, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String str) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);

                if (dataBean.getError() == 0) {
                    // The same JSON is parsed twice: first as DataBean for the error code, then as
                    // TemplInfo for the template list.
                    TemplInfo templInfo = JSONObject.parseObject(result, TemplInfo.class);

                    // Both views are shown first so one hidden by an earlier fetch reappears. For
                    // example, if the last fetch returned one template and this one returns two,
                    // mbView2 becomes visible again.
                    mbView1.setVisibility(View.VISIBLE);
                    mbView2.setVisibility(View.VISIBLE);

                    // Only the first two entries are used. Five templates fill the two views with
                    // entries 0 and 1; zero hides both views; one hides mbView2, which keeps its
                    // earlier text.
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
}
