/*
 * Lists the current user's published adverts in a pull-to-refresh, paged list and offers actions
 * on each item. The refresh and load-more callbacks both go to getData, which calls
 * ContentV1Api.myadverlist with currentPage and either replaces mDataList or appends to the
 * adapter. onResume starts a refresh, so the list reloads from page 1 each time the page returns
 * to the front. Item taps open an editor picked by advert class and type, or schedule automatic
 * publishing, show publish logs, delete, open comments, share to WeChat or open the user's home
 * page. A long press copies the advert text.
 */
package com.example.fiveseasons.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageCasualActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageDeliverGoodsActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageEdgeFieldActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageMarketActivity;
import com.example.fiveseasons.activity.publishImage.PublishImagePlaceActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageSingleActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageStallActivity;
import com.example.fiveseasons.activity.publishVideo.PublishCasualActivity;
import com.example.fiveseasons.activity.publishVideo.PublishDeliverGoodsActivity;
import com.example.fiveseasons.activity.publishVideo.PublishEdgeFieldActivity;
import com.example.fiveseasons.activity.publishVideo.PublishMarketActivity;
import com.example.fiveseasons.activity.publishVideo.PublishPlaceActivity;
import com.example.fiveseasons.activity.publishVideo.PublishSingleActivity;
import com.example.fiveseasons.activity.publishVideo.PublishStallActivity;
import com.example.fiveseasons.adapter.OrdinaryPublishAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.AutoreleaseLogDialog;
import com.example.fiveseasons.dialog.CommenDialog;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.dialog.TimePickerDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.MyadverlistInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.WxShareUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrdinaryPublishActivity extends AppActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Inflated once and shown as the adapter's empty view when a refresh returns no rows or a
     * request errors.
     */
    private View mEmpty;
    /**
     * Page number sent to myadverlist. It is reset to 1 on refresh and advanced by one on each
     * load-more, and stepped back when that load-more fails.
     */
    private int currentPage = 1;
    /**
     * Item handlers index this list by adapter position. setNewData hands the adapter this same
     * list, so addData on load-more appends to it and positions stay aligned.
     */
    private List<MyadverlistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    private OrdinaryPublishAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_publish_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also picks up changes made in the editor screens opened from this list.
        mRefresh.autoRefresh();
    }

    private void initView() {
        setTopTitle("发布的信息", true);
        setFinishBtn();
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A one-column grid lays out one advert per row.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The adapter starts with no data; rows arrive through setNewData in getData.
        mAdapter = new OrdinaryPublishAdapter(R.layout.item_ordinary_publish, null);
        rvView.setAdapter(mAdapter);
        setListener();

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
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing a row copies that advert's text to the system clipboard.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(mContext.CLIPBOARD_SERVICE);

                // 将新的字符串复制并保存到内存中clip对象中
                ClipData clip = ClipData.newPlainText("Label", mDataList.get(position).getAdvercontent());

                //复制
                clipboard.setPrimaryClip(clip);
                shortToast("已复制到剪贴板");
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.edit_view:
                        goEditActivity(mDataList.get(position));
                        break;
                    case R.id.set_publish_time:
                        // The picked time is sent with this advert's id through adverautotime once
                        // the dialog confirms.
                        new TimePickerDialog(mContext, new TimePickerDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(String time) {
                                adverautotime(mDataList.get(position).getId() + "", time);
                            }
                        }).show();
                        // The item's showBtn flag is cleared and only that row is redrawn, right
                        // when the dialog opens, not after it confirms.
                        mDataList.get(position).setShowBtn(false);
                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.automati_publish_view:
                        new AutoreleaseLogDialog(mContext, mDataList.get(position).getId() + "").show();
                        mDataList.get(position).setShowBtn(false);
                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.delect_view:
                        // Deletion runs only after the user confirms the dialog.
                        new ConfirmDialog(mContext, "是否删除该信息?", new ConfirmDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm() {
                                addel(mDataList.get(position).getId() + "");
                            }
                        }).show();

                        break;
                    case R.id.comment_layout:
                        String publicUserID = AppSharedPreferences.getInstance(mContext).getUserId();
                        // The dialog reports the new comment count, which is stored as discunum so
                        // the row redraws with it.
                        new CommenDialog(mContext, mDataList.get(position).getId() + "", publicUserID, new CommenDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int size) {
                                mDataList.get(position).setDiscunum(size);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                        break;
                    case R.id.share_layout:
                        String comname = mDataList.get(position).getComname();
                        String templateNumber = AppSharedPreferences.getInstance(mContext).getStaffnumber();
                        String aduserid = AppSharedPreferences.getInstance(mContext).getUserId();
                        // The share path carries the current user's id and staff number, not this
                        // advert's id.
                        String path = "/pages/detailPage/index?id=" + aduserid + "&staffnumber=" + templateNumber;

                        // Adverts of class 2 share a bundled image. Others share the first entry
                        // of the comma-separated image list, e.g. "a.jpg,b.jpg" gives "a.jpg", and
                        // a list with no comma is used whole.
                        if (mDataList.get(position).getAdverclass() == 2) {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(mContext, path, comname, comname, bmp);
                        } else {
                            String[] headimg = mDataList.get(position).getAdverimglist().split(",");
                            String headImg = headimg[0];

                            WxShareUtils.share(mContext, path, comname, comname, headImg);
                        }


                        break;
                    case R.id.head_view:
                        // Opens CustomerHomeActivity for the logged-in user, not for any user tied
                        // to the row.
                        Bundle bundle = new Bundle();
                        bundle.putString("aduserid", AppSharedPreferences.getInstance(mContext).getUserId());
                        goActivity(CustomerHomeActivity.class, bundle);
                        break;


                }
            }
        });

    }

    /**
     * tag "first" reloads page 1 and replaces the list; tag "more" fetches the next page and
     * appends it. refreshLayout is closed from inside the callbacks.
     */
    private void getData(String tag, RefreshLayout refreshLayout) {
        switch (tag) {
            case "first":
                currentPage = 1;
                ContentV1Api.myadverlist(mContext, currentPage, new StringCallbacks() {

                    @Override
                    protected List<String> onSure(String response, String tag) {
                        DataBean dataBean = JSONObject.parseObject(response, DataBean.class);

                        // The list is cleared before the error code is checked, so a response with
                        // a nonzero error leaves the list empty.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        if (dataBean.getError() == 0) {
                            MyadverlistInfo info = JSONObject.parseObject(response, MyadverlistInfo.class);

                            // The server's list becomes mDataList itself, then goes to the
                            // adapter, so later addData calls append to it.
                            mDataList = info.getResult().getData();
                            mAdapter.setNewData(mDataList);

                            // The empty view is set only when the first page has zero rows.
                            if (info.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }

                        refreshLayout.finishRefresh();


                        return null;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);

                    }
                });
                break;
            case "more":
                // The page moves forward before the request, e.g. 2 to 3, and is stepped back if
                // the request fails.
                currentPage++;
                ContentV1Api.myadverlist(mContext, currentPage, new StringCallbacks() {

                    @Override
                    protected List<String> onSure(String response, String tag) {
                        DataBean dataBean = JSONObject.parseObject(response, DataBean.class);

                        if (dataBean.getError() == 0) {
                            MyadverlistInfo info = JSONObject.parseObject(response, MyadverlistInfo.class);

                            mAdapter.addData(info.getResult().getData());

                            // Ten rows counts as a full page. Both branches report success; the
                            // shorter-page branch, e.g. 7 rows, closes with no delay and marks
                            // no more data.
                            if (info.getResult().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        } else {
                            // A nonzero error counts as failure too, so after a failed page 3 the
                            // next load-more asks for page 3 again.
                            currentPage--;
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors step the page back the same way, keeping currentPage on
                        // the last page that loaded.
                        currentPage--;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);

                    }
                });
                break;
        }


    }

    /**
     * Opens the edit screen for one advert and passes its id as advId. Class 1 picks a
     * publishImage screen and any other class picks a publishVideo screen; advertype 1 to 7 picks
     * which one, e.g. class 1 type 3 opens PublishImageStallActivity and class 2 type 3 opens
     * PublishStallActivity. Any other type opens nothing.
     */
    private void goEditActivity(MyadverlistInfo.ResultBean.DataBean dataBean) {

        Bundle bundle = new Bundle();
        bundle.putInt("advId", dataBean.getId());
        if (dataBean.getAdverclass() == 1) {

            switch (dataBean.getAdvertype()) {
                case 1:
                    goActivity(PublishImageCasualActivity.class, bundle);
                    break;
                case 2:
                    goActivity(PublishImageMarketActivity.class, bundle);
                    break;
                case 3:
                    goActivity(PublishImageStallActivity.class, bundle);
                    break;
                case 4:
                    goActivity(PublishImagePlaceActivity.class, bundle);
                    break;
                case 5:
                    goActivity(PublishImageDeliverGoodsActivity.class, bundle);
                    break;
                case 6:
                    goActivity(PublishImageEdgeFieldActivity.class, bundle);
                    break;
                case 7:
                    goActivity(PublishImageSingleActivity.class, bundle);
                    break;
            }

        } else {

            switch (dataBean.getAdvertype()) {
                case 1:
                    goActivity(PublishCasualActivity.class, bundle);
                    break;
                case 2:
                    goActivity(PublishMarketActivity.class, bundle);
                    break;
                case 3:
                    goActivity(PublishStallActivity.class, bundle);
                    break;
                case 4:
                    goActivity(PublishPlaceActivity.class, bundle);
                    break;
                case 5:
                    goActivity(PublishDeliverGoodsActivity.class, bundle);
                    break;
                case 6:
                    goActivity(PublishEdgeFieldActivity.class, bundle);
                    break;
                case 7:
                    goActivity(PublishSingleActivity.class, bundle);
                    break;
            }

        }

    }

    /**
     * Deletes one advert by id. On success the whole list reloads from page 1 instead of the row
     * being removed locally, and on error the server message is shown.
     */
    private void addel(String advid) {
        ContentV1Api.deleteAdver(mContext, advid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String tag) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);

                if (dataBean.getError() == 0) {
                    mRefresh.autoRefresh();
                    shortToast("删除成功");
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Sets the automatic publish time for one advert. Only a toast reports the result; the list is
     * not reloaded.
     */
    private void adverautotime(String advid, String time) {
        ContentV1Api.adverautotime(mContext, advid, time, new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String tag) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);

                if (dataBean.getError() == 0) {
                    shortToast("设置成功");
                } else {
                    shortToast(dataBean.getMsg());
                }

                return null;
            }
        });

    }

}
