/*
 * Lists the comments other users left on the current user's posts in a pull-to-refresh list,
 * loaded page by page from the discusmylist endpoint. A refresh, also started by every onResume,
 * loads page 1, and load-more appends later pages. Both parse the same CommentMeInfo response,
 * which carries an unread list and a read list, and the mRdataType mode decides which of them
 * reach the screen. Tapping a row opens a dialog to reply once or to delete, and either action
 * reloads page 1 when it succeeds.
 */
package com.example.fiveseasons.fragment.tab_comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.CommenDelDialog;
import com.example.fiveseasons.dialog.WriteReviewDialog;
import com.example.fiveseasons.entity.CommentMeInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentMeFragment extends AppFragment {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Last requested page; each refresh resets it to 1 and each load-more advances it.
     */
    private int currentPage = 1;
    /**
     * Response from the latest successful page-1 load; the footer click reads its read list, so a
     * tap before any such load does nothing.
     */
    private CommentMeInfo mCommentMeInfo;
    /**
     * Rows given to the adapter on page-1 loads and on the footer expand; item clicks read rows
     * from here by position.
     */
    private List<CommentMeInfo.ResultBean.UnrdataBean> mDataList = new ArrayList<>();
    private CommenUnAdapter mUnAdapter;
    private View mEmpty;
    /**
     * 1 shows unread rows only, 2 shows unread then read rows; nothing in this class sets it back
     * to 1, so after the footer tap or a page-1 load with no unread rows, every later load
     * includes read rows.
     */
    private int mRdataType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_me;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        // Inflated once and reused as the adapter's empty view by both failure paths and by a
        // page-1 load with no unread rows.
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Starts with no data; rows arrive through setNewData on page-1 loads and addData on
        // load-more.
        mUnAdapter = new CommenUnAdapter(R.layout.item_comment_me, null);
        rvView.setAdapter(mUnAdapter);
        setListener();
        // Footer that expands the list with read comments; a page-1 load with no unread rows
        // removes it, because that load already switches to mode 2.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foot_comment_me, null);
        mUnAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommentMeInfo == null) {
                    return;
                }
                mRdataType = 2;
                // Read rows from the last page-1 response go after the unread rows already held,
                // so the order matches a mode-2 load.
                mDataList.addAll(mCommentMeInfo.getResult().getReaddata());
                mUnAdapter.setNewData(mDataList);
                mUnAdapter.removeAllFooterView();
                // After unread pages past the first, read pages 2 to currentPage were never
                // fetched, so the combined list reloads from page 1.
                if (currentPage > 1) {
                    mRefresh.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 through the refresh listener each time the fragment resumes.
        mRefresh.autoRefresh();
    }


    private void setListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData("first", refreshLayout);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData("more", refreshLayout);
            }
        });

        mUnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 0 asks to reply and status 1 asks to delete; any other status does
                // nothing, and the row is read from mDataList at the clicked position.
                new CommenDelDialog(getContext(), new CommenDelDialog.ConfirmInterface() {
                    @Override
                    public void backConfirm(int status) {
                        if (status == 0) {
                            // A row that already has reply text gets a toast instead of the reply
                            // dialog, so each comment can be answered once.
                            if (TextUtils.isEmpty(mDataList.get(position).getReplycontent())) {
                                // The dialog gets a prefix built from the commenter's name, and
                                // its callback sends the typed text with the row's ad id and
                                // comment id.
                                new WriteReviewDialog(getContext(), "回复@" + mDataList.get(position).getComname() + ":", new WriteReviewDialog.WriteReviewInter() {
                                    @Override
                                    public void backDate(String message) {
                                        discusreply("" + mDataList.get(position).getAdverid(), message, "" + mDataList.get(position).getId());
                                    }
                                }).show();

                            } else {
                                shortToast("已回复，不能再次回复");
                            }
                        } else if (status == 1) {
                            discusdel("" + mDataList.get(position).getAdverid(), "" + mDataList.get(position).getId());
                        }
                    }
                }).show();
            }
        });
    }

    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                // Page 1 rebuilds the whole list, so paging restarts here however far load-more
                // had gone.
                currentPage = 1;
                ContentV1Api.discusmylist(getContext(), currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failure ends the refresh as unsuccessful and sets the shared empty view.
                        refreshLayout.finishRefresh(false);

                        mUnAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String data, String message) {
                        DataBean mDataBean = JSONObject.parseObject(data, DataBean.class);
                        if (mDataBean.getError() == 0) {
                            // Cleared only on success, so a non-zero error keeps the rows shown.
                            mDataList.clear();
                            CommentMeInfo mCommenMeInfo = JSONObject.parseObject(data, CommentMeInfo.class);
                            mCommentMeInfo = mCommenMeInfo;
                            // With no unread rows this same load switches to mode 2 and shows the
                            // read rows; unread [] and read [r1, r2] give mDataList [r1, r2] and
                            // no footer.
                            if (mCommenMeInfo.getResult().getUnrdata().size() == 0) {
                                mUnAdapter.setEmptyView(mEmpty);

                                mRdataType = 2;
                            }
                            if (mRdataType==1){
                                // In mode 1 the response's unread list itself becomes mDataList
                                // rather than being copied into it.
                                mDataList = mCommenMeInfo.getResult().getUnrdata();
                            }else {
                                // Mode 2 fills the cleared list with unread then read rows: unread
                                // [u1] and read [r1, r2] give [u1, r1, r2].
                                mDataList.addAll(mCommenMeInfo.getResult().getUnrdata());
                                mDataList.addAll(mCommenMeInfo.getResult().getReaddata());
                            }


                            // The read rows are already shown here, so the expand footer has
                            // nothing left to add.
                            if (mCommenMeInfo.getResult().getUnrdata().size() == 0) {
                                mUnAdapter.removeAllFooterView();
                            }


                            mUnAdapter.setNewData(mDataList);
                        }

                        // Called whatever the error field held; onFinish ends the refresh again.
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });

                break;
            case "more":
                // Incremented before the request and undone on failure.
                currentPage = currentPage + 1;
                ContentV1Api.discusmylist(getContext(), currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // After pages 1 and 2, a failed request for page 3 brings currentPage back
                        // to 2, so the next load-more asks for page 3 again.
                        currentPage = currentPage - 1;
                        refreshLayout.finishLoadMore(false);

                        mUnAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String data, String message) {
                        DataBean mDataBean = JSONObject.parseObject(data, DataBean.class);

                        if (mDataBean.getError() == 0) {
                            CommentMeInfo mCommenMeInfo = JSONObject.parseObject(data, CommentMeInfo.class);
                            if (mRdataType==1){
                                // The mode picks which lists the page adds: unread in mode 1,
                                // unread then read in mode 2, as on page 1. Rows go through the
                                // adapter, and mDataList is not touched here.
                                mUnAdapter.addData(mCommenMeInfo.getResult().getUnrdata());
                            }else {
                                mUnAdapter.addData(mCommenMeInfo.getResult().getUnrdata());
                                mUnAdapter.addData(mCommenMeInfo.getResult().getReaddata());
                            }


                            // Marks the page loaded; a non-zero error rolls the page back and ends
                            // load-more as failed.
                            refreshLayout.finishLoadMore(true);
                        } else {
                            currentPage = currentPage - 1;
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;
                    }
                });
                break;
        }
    }

    /**
     * Binds one comment row: commenter avatar and name, comment text and time, a thumbnail of the
     * commented ad, and the reply when there is one.
     */
    public class CommenUnAdapter extends BaseQuickAdapter<CommentMeInfo.ResultBean.UnrdataBean, BaseViewHolder> {

        public CommenUnAdapter(int layoutResId, List<CommentMeInfo.ResultBean.UnrdataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentMeInfo.ResultBean.UnrdataBean item) {
            ImageView mHeadView = helper.getView(R.id.head_view);
            ImageView mVideoView = helper.getView(R.id.video_view);
            // Registers video_view for the adapter's child-click callback.
            helper.addOnClickListener(R.id.video_view);

            // Loads the avatar through GlideRoundTransform(5), falling back to a bundled image
            // when loading fails.
            Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(mHeadView);
            helper.setText(R.id.comname, item.getComname());
            helper.setText(R.id.disccontent, item.getDisccontent());
            helper.setText(R.id.newtime, DateUtils.getStrTime9(item.getNewtime()));

            //广告类型 1 图片 2视频
            ImageView mVideoIconView = helper.getView(R.id.video_play_view);
            // For any class value other than 1 or 2 neither branch runs, and the thumbnail and
            // play icon keep what the recycled row last showed.
            if (item.getAdverclass() == 1) {
                //图片
                mVideoIconView.setVisibility(View.GONE);
                // Only the first URL of the comma-separated list is shown, so "a.jpg,b.jpg" loads
                // a.jpg; a string made only of commas splits to an empty array and the length
                // check skips it.
                String[] split = item.getAdverimglist().split(",");
                if (split.length != 0) {
                    Glide.with(mContext).load(split[0]).error(R.mipmap.touxiang2).into(mVideoView);
                }
            } else if (item.getAdverclass() == 2) {
                //视频类型  显示视频封面图
                //视频
                mVideoIconView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getAdvervodimg()).error(R.mipmap.touxiang2).into(mVideoView);
            }
            LinearLayout replynewtimeLayout = helper.getView(R.id.replynewtime_layout);
            TextView replynewtimetView = helper.getView(R.id.replynewtime_view);
            // The reply block is hidden when the row has no reply text and otherwise shows the
            // reply after a prefix.
            if (TextUtils.isEmpty(item.getReplycontent())) {
                replynewtimeLayout.setVisibility(View.GONE);
            } else {
                replynewtimeLayout.setVisibility(View.VISIBLE);
                replynewtimetView.setText("回复：" + item.getReplycontent());
            }

            // Tapping the avatar opens the commenter's home page, passing the commenter's user id
            // under the key aduserid.
            mHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("aduserid", "" + item.getDiscuserid());
                    goActivity(CustomerHomeActivity.class, mBundle);
                }
            });
        }
    }

    /**
     * Sends a reply to one comment; a zero error reloads page 1 so the row shows its reply, and
     * any other error toasts the server message.
     */
    private void discusreply(String adverId, String discContent, String discId) {
        ContentV1Api.discusreply(getContext(), adverId, discContent, discId, new StringCallbacks() {

            @Override
            protected List<String> onSure(String data, String message) {
                DataBean mDataBean = JSONObject.parseObject(data, DataBean.class);
                if (mDataBean.getError() == 0) {
                    mRefresh.autoRefresh();
                } else {
                    shortToast(mDataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Deletes one comment by ad id and comment id; success reloads page 1, and failure toasts the
     * server message.
     */
    private void discusdel(String adverId, String discId) {
        ContentV1Api.discusdel(getContext(), adverId, discId, new StringCallbacks() {

            @Override
            protected List<String> onSure(String data, String message) {
                DataBean mDataBean = JSONObject.parseObject(data, DataBean.class);
                if (mDataBean.getError() == 0) {
                    mRefresh.autoRefresh();
                } else {
                    shortToast(mDataBean.getMsg());
                }
                return null;
            }
        });
    }


}
