/*
 * Lists the comments the current user wrote on others' posts, loaded page by page from the
 * mydiscuslist endpoint into a pull-to-refresh list. A refresh, also run by every onResume, loads
 * page 1 and load-more appends later pages. mRdataType decides whether read rows follow the unread
 * ones, and the footer tap switches it. Tapping a row opens the home page of the user who owns the
 * commented ad, and each row shows the comment, the reply it got and their times.
 */
package com.example.fiveseasons.fragment.tab_comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class MeCommentFragment extends AppFragment {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    private int currentPage = 1;
    private CommentMeInfo mCommentMeInfo;
    /**
     * Rebuilt on page-1 loads and read by position on item clicks; load-more adds rows through the
     * adapter instead.
     */
    private List<CommentMeInfo.ResultBean.UnrdataBean> mDataList = new ArrayList<>();
    private CommenUnAdapter mUnAdapter;
    private View mEmpty;
    /**
     * 1 shows unread rows only and 2 adds read rows after them; the footer tap or a page-1 load
     * with no unread rows sets it to 2, and nothing sets it back.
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
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Uses item_me_comment rows, with the same fragment and footer layouts as the
        // comments-on-me list.
        mUnAdapter = new CommenUnAdapter(R.layout.item_me_comment, null);
        rvView.setAdapter(mUnAdapter);
        setListener();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foot_comment_me, null);
        mUnAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommentMeInfo == null) {
                    return;
                }
                mRdataType = 2;
                // Read rows from the last page-1 response go after the unread ones, in the same
                // order as a mode-2 load.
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
        // Each resume reloads page 1 through the refresh listener set below.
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
                Bundle mBundle = new Bundle();
                // Opens the home page of the ad's owner, taken from mDataList at the clicked
                // position and passed under the key aduserid.
                mBundle.putString("aduserid", "" + mDataList.get(position).getAdveruserid());
                goActivity(CustomerHomeActivity.class, mBundle);
            }
        });
    }

    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                // Page 1 rebuilds the list, so paging restarts here.
                currentPage = 1;
                ContentV1Api.mydiscuslist(getContext(), currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);

                        // Failure ends the refresh as unsuccessful and sets the shared empty view.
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
                            // Cleared only when the response carries no error.
                            mDataList.clear();
                            CommentMeInfo mCommenMeInfo = JSONObject.parseObject(data, CommentMeInfo.class);
                            mCommentMeInfo = mCommenMeInfo;
                            // With no unread rows mode 2 applies to this same load, so it shows
                            // the read rows, and the footer is removed below because nothing is
                            // left to expand.
                            if (mCommenMeInfo.getResult().getUnrdata().size() == 0) {
                                mUnAdapter.setEmptyView(mEmpty);

                                mRdataType = 2;

                            }

                            if (mRdataType == 1) {
                                // Mode 1 takes the response's unread list as mDataList; mode 2
                                // fills the cleared list, so unread [u1] and read [r1] give [u1,
                                // r1].
                                mDataList = mCommenMeInfo.getResult().getUnrdata();
                            } else {
                                mDataList.addAll(mCommenMeInfo.getResult().getUnrdata());
                                mDataList.addAll(mCommenMeInfo.getResult().getReaddata());
                            }

                            if (mCommenMeInfo.getResult().getUnrdata().size() == 0) {
                                mUnAdapter.removeAllFooterView();

                            }


                            mUnAdapter.setNewData(mDataList);
                        }

                        // Called whatever the error field held, so a non-zero error leaves the
                        // previous rows in place.
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });

                break;
            case "more":
                // Incremented before the request and undone on failure.
                currentPage = currentPage + 1;
                ContentV1Api.mydiscuslist(getContext(), currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // After pages 1 and 2, a failed page 3 leaves currentPage at 2, so the
                        // next load-more asks for page 3 again.
                        currentPage = currentPage - 1;
                        refreshLayout.finishLoadMore(false);

                        mUnAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // On the non-zero-error path onSure only rolls the page back, so this is
                        // where load-more ends there.
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    protected List<String> onSure(String data, String message) {
                        DataBean mDataBean = JSONObject.parseObject(data, DataBean.class);

                        if (mDataBean.getError() == 0) {
                            CommentMeInfo mCommenMeInfo = JSONObject.parseObject(data, CommentMeInfo.class);
                            // Mode 1 appends unread pages and mode 2 appends unread then read
                            // pages, as on page 1, through the adapter only.
                            if (mRdataType == 1) {
                                mUnAdapter.addData(mCommenMeInfo.getResult().getUnrdata());
                            } else {
                                mUnAdapter.addData(mCommenMeInfo.getResult().getUnrdata());
                                mUnAdapter.addData(mCommenMeInfo.getResult().getReaddata());
                            }
                            // New rows go through addData, which appends them after the rows
                            // already shown.
                            refreshLayout.finishLoadMore(true);
                        } else {
                            currentPage = currentPage - 1;
                        }
                        return null;
                    }
                });
                break;
        }
    }

    /**
     * Binds one comment the user wrote: avatar and name, reply text, comment text, an ad thumbnail
     * and two times.
     */
    public class CommenUnAdapter extends BaseQuickAdapter<CommentMeInfo.ResultBean.UnrdataBean, BaseViewHolder> {

        public CommenUnAdapter(int layoutResId, List<CommentMeInfo.ResultBean.UnrdataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentMeInfo.ResultBean.UnrdataBean item) {
            ImageView mHeadView = helper.getView(R.id.head_view);

            Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(mHeadView);
            helper.setText(R.id.comname, item.getComname());
            helper.setText(R.id.replycontent, item.getReplycontent());

            // The newtime view shows the reply time and stays blank when there is none; the
            // replynewtime view below shows the row's newtime.
            if (TextUtils.isEmpty(item.getReplynewtime())) {
                helper.setText(R.id.newtime, "");
            } else {
                helper.setText(R.id.newtime, DateUtils.getStrTime9(item.getReplynewtime()));
            }

            helper.setText(R.id.disccontent, item.getDisccontent());

            //广告类型 1 图片 2视频
            ImageView mVideoIconView = helper.getView(R.id.video_play_view);
            ImageView mVideoView = helper.getView(R.id.video_view);
            // Class 1 shows the first image URL with no play icon and class 2 shows the video
            // cover with the icon; other values leave the recycled views unchanged.
            if (item.getAdverclass() == 1) {
                //图片
                mVideoIconView.setVisibility(View.GONE);
                // "a.jpg,b.jpg" loads a.jpg, and a string made only of commas gives an empty array
                // and loads nothing.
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


            LinearLayout layout = helper.getView(R.id.hf_layout);
            // The block is hidden only for a null reply; an empty string still shows it, with
            // empty reply text.
            if (item.getReplycontent() == null) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);

            }
            // TextUtils.isEmpty already covers null, so a missing time and an empty one both blank
            // the field.
            if (item.getNewtime() == null || TextUtils.isEmpty(item.getNewtime())) {
                helper.setText(R.id.replynewtime, "");
            } else {
                helper.setText(R.id.replynewtime, DateUtils.getStrTime9(item.getNewtime()));
            }

        }


    }

}
