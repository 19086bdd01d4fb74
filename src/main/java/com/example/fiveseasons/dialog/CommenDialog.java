/*
 * Shows a bottom, full-screen dialog listing the comments for the item identified by mAdid, loaded
 * by discuslist when the dialog is created. Anyone can write a comment through WriteReviewDialog
 * and discusup. Only the item's owner can tap a comment to open CommenDelDialog, then reply once
 * through discusreply or delete through discusdel. Every successful write calls discuslist again,
 * so mDataList and the title stay in step with the server. Closing through the close icon passes
 * the current comment count back through ConfirmInterface.
 */
package com.example.fiveseasons.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.adapter.CommenAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.DiscuslistInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CommenDialog extends Dialog {

    private Context mContext;

    private ConfirmInterface mConfirmInterface;

    private RecyclerView rvView;

    private TextView titleView;

    private TextView commenTextView;

    private ImageView closeView;

    private CommenAdapter mAdapter;

    /**
     * Holds the same entries as the adapter. Positions from the adapter callbacks are used as
     * indexes into this list.
     */
    private List<DiscuslistInfo.ResultBean> mDataList = new ArrayList<>();

    private View mEmpty;

    /**
     * Identifies the item whose comments are shown. Every API call sends it.
     */
    private String mAdid;

    /**
     * The item owner's user id. It is compared with the logged-in user id to allow reply and
     * delete.
     */
    private String mUserId;

    public CommenDialog(Context context, String adid, String userId, ConfirmInterface confirminterface) {
        super(context, R.style.dialog_style);
        mContext = context;
        mAdid = adid;
        mUserId = userId;
        mConfirmInterface = confirminterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commen);
        // Back and outside taps can close the dialog. Those paths don't call backConfirm; only
        // close_view reports the count.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
        discuslist(mAdid);
    }

    private void initView() {
        titleView = findViewById(R.id.title_view);
        rvView = findViewById(R.id.rv_view);
        closeView = findViewById(R.id.close_view);
        closeView.setOnClickListener(onClickListener);
        commenTextView = findViewById(R.id.commen_text_view);
        commenTextView.setOnClickListener(onClickListener);
        // Inflated without a parent. It is set as the adapter's empty view when a load returns no
        // comments.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts with no data. discuslist fills it.
        mAdapter = new CommenAdapter(R.layout.list_dialog_commen, null);
        rvView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String userId = AppSharedPreferences.getInstance(mContext).getUserId();
                // People other than the owner can tap a comment and nothing happens.
                if (!mUserId.equals(userId)) {
                    return;
                }
                new CommenDelDialog(mContext, new CommenDelDialog.ConfirmInterface() {
                    @Override
                    public void backConfirm(int which) {
                        // Choice 0 leads to a reply and choice 1 deletes the comment. Any other
                        // value does nothing.
                        if (which == 0) {
                            // A comment can be replied to only while its replycontent is empty.
                            // Otherwise a toast says it has already been answered.
                            if (TextUtils.isEmpty(mDataList.get(position).getReplycontent())) {
                                WriteReviewDialog writeReviewDialog = new WriteReviewDialog(mContext, "回复@" + mDataList.get(position).getComname() + ":", new WriteReviewDialog.WriteReviewInter() {
                                    @Override
                                    public void backDate(String date) {
                                        // Sends the reply text with the tapped comment's id,
                                        // converted to a string.
                                        discusreply(mAdid, date, mDataList.get(position).getId() + "");
                                    }
                                });
                                writeReviewDialog.show();
                            } else {
                                Utils.shortToast("已回复，不能再次回复");
                            }

                        } else if (which == 1) {
                            discusdel(mAdid, mDataList.get(position).getId() + "");
                        }
                    }
                }).show();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only taps on head_view are handled. They open CustomerHomeActivity with the
                // commenter's user id under "aduserid".
                if (id == R.id.head_view) {
                    Intent intent = new Intent(mContext, CustomerHomeActivity.class);
                    Bundle data = new Bundle();
                    data.putString("aduserid", mDataList.get(position).getDiscuserid() + "");
                    intent.putExtras(data);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
                case R.id.close_view:
                    // Reports the count at the moment of closing so the caller can update its own
                    // display.
                    mConfirmInterface.backConfirm(mDataList.size());
                    dismiss();
                    break;
                case R.id.commen_text_view:
                    WriteReviewDialog writeReviewDialog = new WriteReviewDialog(mContext, "写评论", new WriteReviewDialog.WriteReviewInter() {
                        @Override
                        public void backDate(String date) {
                            // The typed text becomes a new comment. discusup reloads the list when
                            // it succeeds.
                            discusup(mAdid, date);
                        }
                    });
                    writeReviewDialog.show();
                    break;
            }
        }
    };

    /**
     * Loads the comment list. On success it replaces the contents of mDataList instead of
     * appending, so the reloads after each write don't duplicate entries. It then puts the list
     * into the adapter and writes the count into the title. For example, zero results give the
     * title "评论 0" and show mEmpty.
     */
    private void discuslist(String adid) {
        StringCallbacks stringCallbacks = new StringCallbacks() {
            @SuppressLint("SetTextI18n")
            @Override
            protected List<String> onSure(String response, String taskid) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    DiscuslistInfo info = JSONObject.parseObject(response, DiscuslistInfo.class);
                    mDataList.clear();
                    mDataList.addAll(info.getResult());
                    mAdapter.setNewData(mDataList);
                    titleView.setText("评论 " + mDataList.size());
                    if (mDataList.size() == 0) {
                        // The empty view is set only when the count is zero.
                        mAdapter.setEmptyView(mEmpty);
                    }
                } else {
                    Utils.shortToast(dataBean.getMsg());
                }
                return null;
            }
        };
        ContentV1Api.discuslist(getContext(), adid, stringCallbacks);
    }

    //添加评论
    private void discusup(String adid, String replycontent) {
        // Success reloads the list so the new comment and the updated count appear. Failure shows
        // the server message.
        StringCallbacks stringCallbacks = new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String taskid) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    discuslist(mAdid);
                } else {
                    Utils.shortToast(dataBean.getMsg());
                }
                return null;
            }
        };
        ContentV1Api.discusup(getContext(), adid, replycontent, stringCallbacks);
    }

    ///评论回复
    private void discusreply(String adid, String replycontent, String discusid) {
        // Same flow as discusup: reload on success, toast the message on failure.
        StringCallbacks stringCallbacks = new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String taskid) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    discuslist(mAdid);
                } else {
                    Utils.shortToast(dataBean.getMsg());
                }
                return null;
            }
        };
        ContentV1Api.discusreply(getContext(), adid, replycontent, discusid, stringCallbacks);
    }

    //删除评论
    private void discusdel(String adid, String discusid) {
        // Success reloads the list, which removes the deleted comment and lowers the count in the
        // title.
        StringCallbacks stringCallbacks = new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String taskid) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    discuslist(mAdid);
                } else {
                    Utils.shortToast(dataBean.getMsg());
                }
                return null;
            }
        };
        ContentV1Api.discusdel(getContext(), adid, discusid, stringCallbacks);
    }

    /**
     * Callback for closing. num is the number of comments loaded at that moment.
     */
    public interface ConfirmInterface {
        void backConfirm(int num);
    }
}
