/*
 * Shows a modal dialog where the user turns two industry flags on or off (greens starts on, fruits
 * off) and picks one role from a list loaded from the server, then opens NyqPerfectInfoActivity
 * with those choices. onCreate builds the window, wires the clicks in initView and then asks for
 * roles through userroles. Its callback fills mDataList and labelList in the same order, puts each
 * label in one of two WrapLayouts by roletype, and hands them to setWrapOnclick. A role tap
 * rebuilds every label so only the tapped one uses the selected style and stores it in
 * mSelectInfo, which the next button needs.
 */
package com.example.fiveseasons.dialog;

import am.widget.wraplayout.WrapLayout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.user.NyqPerfectInfoActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.UserRolesInfo;
import com.example.fiveseasons.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseIdentityDialog extends Dialog {

    private Context mContext;

    private WrapLayout wrapLayout1;
    private WrapLayout wrapLayout2;

    private ImageView greensView;

    private ImageView fruitsView;

    private LinearLayout greensLay;

    private LinearLayout fruitsLay;

    private Button nextBtn;

    private ImageView closeView;

    /**
     * Greens flag: 1 means selected and 0 means not. It starts at 1 and is sent as "comindustry1".
     */
    private int selectGrees = 1;

    /**
     * Fruits flag with the same 1/0 meaning. It starts unselected and is sent as "comindustry2".
     */
    private int selectFruits = 0;

    /**
     * Labels kept in the same order as mDataList, so index i in both lists means the same role.
     * setWrapOnclick depends on this.
     */
    private List<TextView> labelList = new ArrayList<>();

    private List<UserRolesInfo.ResultBean> mDataList = new ArrayList<>();

    /**
     * Stays null until a role label is tapped. The next button will not go on while it is null.
     */
    private UserRolesInfo.ResultBean mSelectInfo;

    public ChooseIdentityDialog(Context context) {
        super(context, R.style.dialog_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_identity);
        // The dialog can't be cancelled, so the next button with valid choices is the only way to
        // leave it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full width and takes the height of its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
        // Runs after initView because its callback adds labels to wrapLayout1 and wrapLayout2,
        // which initView looks up.
        userroles();
    }

    private void initView() {
        wrapLayout1 = findViewById(R.id.container_1_view);
        wrapLayout2 = findViewById(R.id.container_2_view);
        greensView = findViewById(R.id.greens_view);
        fruitsView = findViewById(R.id.fruits_view);
        greensLay = findViewById(R.id.greens_layout);
        fruitsLay = findViewById(R.id.fruits_layout);
        nextBtn = findViewById(R.id.next_btn);
        greensLay.setOnClickListener(onClickListener);
        fruitsLay.setOnClickListener(onClickListener);
        nextBtn.setOnClickListener(onClickListener);
    }

    /**
     * One listener handles the two industry rows and the next button. Each row flips its flag
     * between 1 and 0 and swaps its icon: yx when the flag becomes 1, wx when it becomes 0. For
     * example, the first tap on greens changes 1 to 0 and shows wx.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.greens_layout:
                    if (selectGrees == 1) {
                        selectGrees = 0;
                        greensView.setBackground(mContext.getResources().getDrawable(R.mipmap.wx));
                    } else {
                        selectGrees = 1;
                        greensView.setBackground(mContext.getResources().getDrawable(R.mipmap.yx));
                    }
                    break;
                case R.id.fruits_layout:
                    if (selectFruits == 1) {
                        selectFruits = 0;
                        fruitsView.setBackground(mContext.getResources().getDrawable(R.mipmap.wx));
                    } else {
                        selectFruits = 1;
                        fruitsView.setBackground(mContext.getResources().getDrawable(R.mipmap.yx));
                    }
                    break;
                case R.id.next_btn:
                    // Checks in order: at least one industry flag must be 1, then a role must be
                    // chosen. Each failure shows its own toast and keeps the dialog open.
                    if (selectFruits == 0 && selectGrees == 0) {
                        Toast.makeText(mContext, "请选择行业", Toast.LENGTH_SHORT).show();
                    } else if (mSelectInfo == null) {
                        Toast.makeText(mContext, "请选择身份", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(mContext, NyqPerfectInfoActivity.class);
                        intent.putExtra("comindustry1", selectGrees);
                        intent.putExtra("comindustry2", selectFruits);
                        // This overload compiles only because ResultBean is Serializable or
                        // Parcelable.
                        intent.putExtra("selectInfo", mSelectInfo);
                        intent.putExtra("canFinsh", true);
                        mContext.startActivity(intent);
                        dismiss();
                    }
                    break;
                default:
            }
        }
    };

    //获取身份
    private void userroles() {
        StringCallbacks roles = new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String taskid) {
                // The response is parsed twice: first as DataBean to read the error code, where 0
                // means success, and then as UserRolesInfo for the role list.
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    UserRolesInfo info = JSONObject.parseObject(response, UserRolesInfo.class);
                    // Appends to the list, which is still empty at this point because onCreate is
                    // the only caller.
                    mDataList.addAll(info.getResult());
                    for (int i = 0; i < mDataList.size(); i++) {
                        TextView goodsLabel = TextViewUtils.createHistoryLabel2(mDataList.get(i).getRolename());
                        // Roletype 1 goes into the first container and any other value goes into
                        // the second.
                        if (mDataList.get(i).getRoletype() == 1) {
                            wrapLayout1.addView(goodsLabel);
                        } else {
                            wrapLayout2.addView(goodsLabel);
                        }
                        labelList.add(goodsLabel);
                    }
                    // Listeners are attached only after every label has been created and added to
                    // labelList.
                    setWrapOnclick();
                } else {
                    Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        };
        ContentV1Api.userroles(getContext(), roles);
    }

    /**
     * 身份选择
     */
    private void setWrapOnclick() {
        for (int i = 0; i < labelList.size(); i++) {
            TextView labelView = labelList.get(i);
            int id = mDataList.get(i).getId();
            // A final copy of the index, so the anonymous listener can capture it.
            final int index = i;
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wrapLayout1.removeAllViews();
                    wrapLayout2.removeAllViews();
                    List<TextView> newList = new ArrayList<>();
                    // Loops over mDataList, not labelList, so clearing labelList later in this tap
                    // does not affect the loop.
                    for (int i = 0; i < mDataList.size(); i++) {
                        TextView goodsLabel;
                        if (index == i) {
                            mSelectInfo = mDataList.get(i);
                            goodsLabel = TextViewUtils.createHistoryLabel3(mDataList.get(i).getRolename());
                        } else {
                            goodsLabel = TextViewUtils.createHistoryLabel2(mDataList.get(i).getRolename());
                        }
                        if (mDataList.get(i).getRoletype() == 1) {
                            wrapLayout1.addView(goodsLabel);
                        } else {
                            wrapLayout2.addView(goodsLabel);
                        }
                        newList.add(goodsLabel);
                    }
                    labelList.clear();
                    labelList.addAll(newList);
                    // Each tap replaces the labels, so their listeners must be set again.
                    setWrapOnclick();
                }
            });
        }
    }
}
