/*
 * Shows a centered dialog listing recommended users fetched from ContentV1Api.recomfriend. The
 * user can add one row, add the whole batch, or fetch another batch, and tapping a row opens
 * CustomerHomeActivity. mDataList is the single list shared by the adapter, the item click handler
 * and the add-all button, so the rows shown and the positions used by the handlers come from the
 * same list. Loading starts in initView during onCreate, and every later refresh goes through
 * recomfriend, which either refills the list or dismisses the dialog when the server reports no
 * data. Adding goes through addFrends, which wraps the request in a loading dialog.
 */
package com.example.fiveseasons.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.RecomfriendInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.Utils;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Built with the dialog_style theme; the caller only supplies a Context, which is also used to
 * start the profile activity.
 */
public class RecommendNyDialog extends Dialog {

    private Context mContext;
    private NyAdapter mAdapter;
    /**
     * Backs the adapter after each load: recomfriend clears and refills it in place and hands this
     * same list to the adapter, so positions from item clicks index into it directly.
     */
    private List<RecomfriendInfo.ResultBean.DataBean> mDataList = new ArrayList<>();

    private RecyclerView rvView; //列表
    private Button changeBtn; //换一换
    private Button addAllBtn;  //全部添加
    private ImageView closeView; //关闭
    private TextView titleView2; //描述
    private ZLoadingDialog loadingDialog;


    public RecommendNyDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_ny);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The window is widened to full width with wrapping height; the cast back is needed
        // because the attributes are held here as ViewGroup.LayoutParams.
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ActionBar.LayoutParams.MATCH_PARENT;
        params.height = ActionBar.LayoutParams.WRAP_CONTENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        initView();
    }

    private void initView() {

        rvView = findViewById(R.id.rv_view);
        titleView2 = findViewById(R.id.title_view_2);
        changeBtn = findViewById(R.id.change_btn);
        addAllBtn = findViewById(R.id.all_btn);
        closeView = findViewById(R.id.close_view);

        // A one-column grid, so rows stack vertically like a plain list.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Created with no data; rows arrive only when the recomfriend callback calls setNewData.
        mAdapter = new NyAdapter(R.layout.item_recommend_ny, null);
        rvView.setAdapter(mAdapter);

        // Fetches the first batch before the listeners are attached; the request is asynchronous,
        // so the buttons are live before any rows appear.
        recomfriend();

        changeBtn.setOnClickListener(onClickListener);
        addAllBtn.setOnClickListener(onClickListener);
        closeView.setOnClickListener(onClickListener);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the row's id, not its usernumber, as a string under aduserid, e.g. id 57
                // becomes "57".
                bundle.putString("aduserid", "" + mDataList.get(position).getId());
                Intent intent = new Intent(mContext, CustomerHomeActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.change_btn:
                    recomfriend();
                    break;
                case R.id.all_btn:
                    // Joins every shown usernumber with a trailing comma, e.g. 12 and 34 give
                    // "12,34,", and the last character is then cut so "12,34" is sent.
                    String ids = "";
                    for (int i = 0; i < mDataList.size(); i++) {
                        ids += mDataList.get(i).getUsernumber() + ",";
                    }
                    // An empty list yields an empty string, so nothing is sent and substring never
                    // runs on length 0.
                    if (ids.length() == 0) {
                        return;
                    }
                    String id = ids.substring(0, ids.length() - 1);
                    // A null item tells addFrends this is a batch add, so on success it loads a
                    // fresh batch instead of marking one row.
                    addFrends(id, null);
                    break;
                case R.id.close_view:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * 获取农友
     */
    private void recomfriend() {
        ContentV1Api.recomfriend(getContext(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String body, String tag) {

                // The body is parsed twice: first as DataBean to read error and msg, then, only
                // when error is 0, as RecomfriendInfo for the payload.
                DataBean errBean = JSONObject.parseObject(body, DataBean.class);
                if (errBean.getError() == 0) {
                    RecomfriendInfo info = JSONObject.parseObject(body, RecomfriendInfo.class);
                    // An isdata of 0 means there are no recommendations, so the dialog closes
                    // instead of showing an empty list.
                    if (info.getResult().getIsdata() == 0) {
                        dismiss();
                    } else {
                        mDataList.clear();
                        mDataList.addAll(info.getResult().getData());
                        // Every fetched row is set to isFriend 0 whatever the server sent, so each
                        // one starts with the active "+ 农友" button.
                        for (int i = 0; i < mDataList.size(); i++) {
                            mDataList.get(i).setIsFriend(0);
                        }
                        mAdapter.setNewData(mDataList);
                        titleView2.setText(info.getResult().getTitle());
                    }
                } else {
                    // On a nonzero error the dialog stays open with the previous rows and the
                    // server message is toasted.
                    Toast.makeText(mContext,errBean.getMsg(),Toast.LENGTH_SHORT).show();
                }

                return null;
            }
        });
    }

    /**
     * 添加农友
     */
    private void addFrends(String usernumbers, RecomfriendInfo.ResultBean.DataBean item) {
        // Called either with one usernumber and its row, or with a comma-joined list and a null
        // row; a row already marked 1 returns before any request is made.
        if (item != null && item.getIsFriend() == 1) {
            item.setIsFriend(1);
            return;
        }
        // Opens the loading dialog, which onSure closes after either outcome.
        showDialog("");
        ContentV1Api.addFrends(getContext(), usernumbers,  new StringCallbacks() {
            @Override
            protected List<String> onSure(String body, String tag) {
                DataBean bean = JSONObject.parseObject(body, DataBean.class);
                if (bean.getError() == 0) {
                    Utils.shortToast("已添加");
                    // For a single add only that row flips to 1; setNewData then re-binds, so
                    // convert shows "已添加" and drops the button style.
                    if (item != null) {
                        item.setIsFriend(1);
                    }
                    mAdapter.setNewData(mDataList);
                    // After a batch add, the whole set is replaced by a new recomfriend call.
                    if (item == null) {
                        recomfriend();
                    }
                } else {
                    Utils.shortToast(bean.getMsg());
                }
                closeDialog();
                return null;
            }

        });
    }


    /**
     * Stores the created loading dialog so that closeDialog closes the same instance; a second
     * call before closing replaces the stored reference.
     */
    protected void showDialog(String text) {
        loadingDialog = Utils.createLoadingDialog(mContext, text);
    }

    protected void closeDialog() {
        Utils.closeLoadingDialog(loadingDialog);
    }


    /**
     * Binds one recommendation per row; as a non-static inner class, its click handler can call
     * the enclosing dialog's addFrends.
     */
    public class NyAdapter extends BaseQuickAdapter<RecomfriendInfo.ResultBean.DataBean, BaseViewHolder> {

        public NyAdapter(int layoutResId, @Nullable List<RecomfriendInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RecomfriendInfo.ResultBean.DataBean item) {

            ImageView headView = helper.getView(R.id.head_view);
            // Loads the avatar URL with a rounded-corner transform and falls back to touxiang2
            // when loading fails.
            Glide.with(mContext).load(item.getWxheadimgurl())
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(headView);
            helper.setText(R.id.user_name_view, item.getComname());
            helper.setText(R.id.user_address_view, item.getComadds());

            ImageView vipView = helper.getView(R.id.vip_view);
            TextView addLayoutView = helper.getView(R.id.add_layout);
            // Any nonzero isvip shows the badge; only 0 hides it.
            if (item.getIsvip() != 0) {
                vipView.setVisibility(View.VISIBLE);
            } else {
                vipView.setVisibility(View.GONE);
            }

            // isFriend 1 shows a plain "已添加" label in the theme color with no background; any
            // other value shows the white "+ 农友" button.
            if (item.getIsFriend()  == 1) {
                addLayoutView.setText("已添加");
                addLayoutView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                addLayoutView.setBackground(null);
            } else {
                addLayoutView.setText("+ 农友");
                addLayoutView.setTextColor(mContext.getResources().getColor(R.color.white));
                addLayoutView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_theme_btn_2dp));
            }

            // Only rows with isFriend 0 get a click listener; it passes the usernumber as a string
            // together with the row, so addFrends can mark that row.
            if (item.getIsFriend() == 0) {

                addLayoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFrends(item.getUsernumber() + "", item);
                    }
                });
            }

        }
    }
}
