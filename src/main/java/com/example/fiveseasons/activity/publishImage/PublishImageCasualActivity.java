/*
 * Lets the user build a photo post from images, text and a location, either new from image paths
 * passed in the intent or by editing an existing ad whose id arrives as advId. mImageList drives a
 * three-column grid and normally ends with an empty-string entry that shows as the add tile while
 * fewer than nine entries exist. Deleting, picking and loading images keep that trailing tile, and
 * dragging never moves it. Submitting uploads the images through UploadImageUtil and then sends
 * the returned URLs, text and coordinates through ContentV1Api.releases. The location starts from
 * MainActivity's last fix and can be replaced by the map picker or by the ad being edited.
 */
package com.example.fiveseasons.activity.publishImage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.home.GdMapOptActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.adapter.PublishAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.newEntity.AdvershowInfo;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.UploadImageUtil;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 随手拍
 */
public class PublishImageCasualActivity extends AppActivity{
  @BindView(R.id.rv_view)
  RecyclerView rvView;
  @BindView(R.id.address_view)
  TextView addressView;
  @BindView(R.id.address_iamge)
  ImageView addressIamge;
  @BindView(R.id.advercontent_view)
  EditText advercontentView;
  @BindView(R.id.save_btn)
  Button saveBtn;
  private PublishAdapter mPublishAdapter;
  private ItemTouchHelper mItemTouchHelper;
  /**
   * Holds the image records from the last successful upload; getAdverimglist reads their URL
   * strings.
   */
  private List<LoadImageInfo> loadList=new ArrayList<>();
  /**
   * Grid contents in display order: local paths or image URLs, plus a trailing "" for the add
   * tile. Each setNewData call passes this same list, and the drag and click handlers index into
   * it by adapter position.
   */
  private List<String> mImageList = new ArrayList<>();
  private String mAddress;
  /**
   * mX holds the latitude and mY the longitude as strings; addAdver passes them in that sense.
   */
  private String mX;
  private String mY;
  /**
   * Zero means a new post built from the intent's imagePaths; any other value is the id of an ad
   * to load and edit.
   */
  private int mAdvId = 0;
  private AdvershowInfo mAdvershowInfo;

  @Override protected int getContentView() {
    return R.layout.activity_publish_image_casual;
  }

  /**
   * Order matters: getIntentValue creates mPublishAdapter, and setListener attaches its listeners
   * to it.
   */
  @Override protected void init(Bundle savedInstanceState) {
    initView();
    getIntentValue();
    setListener();
  }

  private void initView() {
    setTopTitle("随手拍", true);
    setFinishBtn();
    setTopBlackBg(true);
    // Without a location fix the address stays null and the marker image unchanged until a place
    // is picked on the map.
    if (MainActivity.mAMapLocation != null) {
      addressIamge.setBackgroundResource(R.mipmap.dw1);
      mAddress = MainActivity.mAMapLocation.getAddress();
      mX = MainActivity.mAMapLocation.getLatitude() + "";
      mY = MainActivity.mAMapLocation.getLongitude() + "";
      addressView.setText(mAddress);
    }
    mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
    mItemTouchHelper.attachToRecyclerView(rvView);
    saveBtn.setOnClickListener(onClickListener);
    addressView.setOnClickListener(onClickListener);
  }

  @Override public void onResume() {
    super.onResume();
  }

  private void getIntentValue() {
    // The launching intent must carry extras, since getExtras() is dereferenced here and again in
    // the else branch.
    mAdvId = getIntent().getExtras().getInt("advId", 0);
    // In edit mode the grid starts from the empty initial list and is filled when advershow's
    // response arrives.
    if (mAdvId != 0) {
      advershow();
    } else {
      mImageList = getIntent().getExtras().getStringArrayList("imagePaths");
      // Nine paths get no add tile; eight or fewer get one appended, so three paths become four
      // tiles.
      if (mImageList.size() < 9) {
        mImageList.add("");
      }
    }
    rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
    mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
    rvView.setAdapter(mPublishAdapter);
    mPublishAdapter.setNewData(mImageList);
  }

  private void setListener() {
    mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.video_cloer_view:   //删除图片
            // Re-adds the add tile if it is absent, which is the case when the list was full: nine
            // images become eight plus the add tile.
            mImageList.remove(position);
            if (!mImageList.contains("")) {
              mImageList.add("");
            }
            mPublishAdapter.setNewData(mImageList);
            break;
        }
      }
    });
    mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The "" entry opens the picker; any other tile opens the full-screen preview.
        if (mImageList.get(position).equals("")) {  //添加新的图片
          addGoodsImage();
        } else {   //预览图片
          // The preview list drops the "" entry; because that entry is last, the tapped position
          // still points to the same image in this filtered list.
          List<String> strings = new ArrayList<>();
          for (int i = 0; i < mImageList.size(); i++) {
            if (!mImageList.get(i).equals("")) {
              strings.add(mImageList.get(i));
            }
          }
          Intent intent = new Intent(mContext, PhotoViewActivity.class);
          intent.putExtra("currentPosition", position);
          intent.putStringArrayListExtra("dataBean", (ArrayList<String>) strings);
          startActivity(intent);
        }
      }
    });
  }


  private View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      switch (v.getId()) {
        case R.id.address_view:
          // With no fix from MainActivity the user is sent to the system location settings instead
          // of the map picker.
          if (MainActivity.mAMapLocation == null) { //如果就没有开启定位权限
            shortToast("请开启定位,获取位置信息");
            Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(mIntent, 887);
          } else {
            Intent intent = new Intent(App.instance(), GdMapOptActivity.class);
            // Request code 2 is answered in onActivityResult with address, latitude and longitude
            // extras.
            startActivityForResult(intent, 2);
          }
          break;
        case R.id.save_btn:   //提交
          // A repeated fast tap is ignored, so one press starts one upload and one publish.
          if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
            savaReleases();
          }
          break;
      }
    }
  };

  private void savaReleases() {
    // Rejects a list that is empty or holds only the add tile.
    if (mImageList.size() == 0 || (mImageList.size() == 1 && mImageList.get(0).equals(""))) {
      shortToast("请选择广告图片");
      return;
    }
    // Type 0 means the upload failed: a toast is shown and the dialog closes. Otherwise the
    // returned records replace loadList and publishing continues in addAdver, whose response
    // handler closes the dialog.
    UploadImageUtil uploadImageUtil = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
      @Override
      public void backConfirm(int type, List<LoadImageInfo> urlList) {
        if (type == 0) {
          shortToast("上传图片失败，请重试");
          closeDialog();
        } else {
          loadList.clear();
          loadList.addAll(urlList);
          addAdver();
        }
      }
    });
    showDialog("");
    uploadImageUtil.getOssSign();
  }
  private void addAdver() {
    int advid = mAdvId;
    String adverimglist = getAdverimglist();
    String advercontent = advercontentView.getText().toString();
    String address = mAddress;
    String longitude = mY;
    String latitude = mX;
    // The location goes as longitude mY followed by latitude mX. The other constant and empty
    // arguments are the same for every post from this screen.
    ContentV1Api.releases(mContext,advid,1,1,adverimglist,"", "",advercontent,"","","", "",address,longitude,latitude,new StringCallbacks(){

      @Override protected List<String> onSure(String response, String id) {
        DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
        // On error 0 a new post (mAdvId 0) first opens OrdinaryPublishActivity and then finishes,
        // while an edit only finishes. The dialog is closed whatever the result.
        if (dataBean.getError() == 0) {
          shortToast("发布成功");
          if (mAdvId == 0) {
            goActivity(OrdinaryPublishActivity.class);
          }
          finish();
        } else {
          shortToast(dataBean.getMsg());
        }
        closeDialog();
        return null;
      }
    });
  }




  /**
   * Joins the uploaded URLs with commas and cuts off the trailing one: URLs a and b build "a,b,"
   * and return "a,b".
   */
  private String getAdverimglist() {
    String s = "";
    for (int i = 0; i < loadList.size(); i++) {
      s = s + loadList.get(i).getUrlStr() + ",";
    }
    return s.substring(0, s.length() - 1);
  }


  //添加商品图片
  private void addGoodsImage() {
    // The add tile counts as one entry in the limit: three images plus the tile give size 4 and 10
    // - 4 = 6 more, nine in total. An empty list allows nine.
    int maxcount;
    if (mImageList.size() == 0) {
      maxcount = 9;
    } else {
      maxcount = 10 - mImageList.size();
    }
    // The selection comes back to onActivityResult under request code 8.
    ImagePicker.getInstance()
        .setTitle("图片")//设置标题
        .showCamera(true)//设置是否显示拍照按钮
        .showImage(true)//设置是否展示图片
        .showVideo(false)//设置是否展示视频
        .setSingleType(true)//设置图片视频不能同时选择
        .setMaxCount(maxcount)//设置最大选择图片数目
        .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
        .start(mContext, 8);

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 8 && data != null) {
      // An empty selection leaves the list untouched.
      List<String>  paths = data.getStringArrayListExtra("selectItems");
      if (paths.size() == 0) {
        return;
      }
      // Takes the add tile off the end so new paths land after the existing images. It is appended
      // again below if there is room.
      if (mImageList.size() != 0 && mImageList.get(mImageList.size() - 1).equals("")) {
        mImageList.remove(mImageList.size() - 1);
      }
      for (int i = 0; i < paths.size(); i++) {
        // A path that fails Utils.isPathExist is skipped with a toast rather than added.
        if (Utils.isPathExist(paths.get(i))) {
          mImageList.add(paths.get(i));
        } else {
          shortToast("无效图片,请重新选择");
        }
      }
      // Example: two images plus the tile, three picked. The tile is removed, five images remain,
      // and the tile is re-added for six entries.
      if (mImageList.size() < 9 && !mImageList.contains("")) {
        mImageList.add("");
      }
      rvView.setVisibility(View.VISIBLE);
      mPublishAdapter.setNewData(mImageList);
    } else if (requestCode == 2 && data != null) {
      // The map picker's result overrides the current location, and the marker image is switched
      // as in initView.
      mAddress = data.getStringExtra("address");
      mX = data.getStringExtra("latitude");
      mY = data.getStringExtra("longitude");
      addressView.setText(mAddress);
      addressIamge.setBackgroundResource(R.mipmap.dw1);
    }
  }

  private void advershow() {
    ContentV1Api.advershow(mContext,mAdvId, new StringCallbacks(){
      @Override public void onError(Response<String> response) {
        super.onError(response);
      }

      @Override public void onFinish() {
        super.onFinish();
      }

      @Override protected List<String> onSure(String response, String id) {
        DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
        if (dataBean.getError() == 0) {
          mAdvershowInfo = JSONObject.parseObject(response, AdvershowInfo.class);
          // The ad's own address and coordinates replace the current location prefilled in init.
          mAddress = mAdvershowInfo.getResult().getAddress();
          mX = mAdvershowInfo.getResult().getAddressx();
          mY = mAdvershowInfo.getResult().getAddressy();
          addressView.setText(mAddress);
          // The stored image list is comma separated. Each URL is appended to mImageList, followed
          // by the add tile when there are fewer than nine entries.
          String[] Adverimgs = mAdvershowInfo.getResult().getAdverimglist().split(",");
          for (int i = 0; i < Adverimgs.length; i++) {
            mImageList.add(Adverimgs[i]);
          }
          if (mImageList.size() < 9) {
            mImageList.add("");
          }
          mPublishAdapter.setNewData(mImageList);
          advercontentView.setText(mAdvershowInfo.getResult().getAdvercontent()); //文本
        } else {
          shortToast(dataBean.getMsg());
        }
        return null;
      }
    });
  }

  /**
   * Reorders image tiles by long-press dragging, writing each move into mImageList. Swiping is
   * turned off.
   */
  public class MyItemTouchHelper extends ItemTouchHelper.Callback {

    //返回可以滑动的方向
    @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // A grid allows dragging in all four directions; any other layout manager only allows
      // vertical dragging.
      if (layoutManager instanceof GridLayoutManager) {
        //支持上下左右拖动
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        //不支持滑动
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
      } else {
        //支持上下拖动
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        //不支持滑动
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
      }
    }

    /**
     * ItemTouchHelper是否支持长按拖动
     */
    @Override public boolean isLongPressDragEnabled() {
      return true;
    }

    /**
     * 拖动item时回调
     */
    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

      int fromPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
      int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
      // The "" add tile neither moves nor is passed, so it stays last.
      if (mImageList.get(fromPosition).equals("") || mImageList.get(toPosition).equals("")) {
        return false;
      }
      // Moving by adjacent swaps shifts the items in between by one. Dragging from 0 to 2 swaps
      // (0,1) and then (1,2), so the dragged image ends at index 2 and the old items at 1 and 2
      // move to 0 and 1.
      if (fromPosition < toPosition) { //向右或向下拖动
        for (int i = fromPosition; i < toPosition; i++) {
          Collections.swap(mImageList, i, i + 1);
        }
      } else {
        for (int i = fromPosition; i > toPosition; i--) {
          Collections.swap(mImageList, i, i - 1);
        }
      }
      // Tells the adapter about the move so the views match the order now held in mImageList.
      mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
      return true;
    }

    @Override public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

      // The tile being dragged is tinted light gray; clearView restores white when the finger
      // lifts.
      if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
        viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
      }
      super.onSelectedChanged(viewHolder, actionState);
    }

    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    //手指松开的时回调
    @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
    }
  }
}
