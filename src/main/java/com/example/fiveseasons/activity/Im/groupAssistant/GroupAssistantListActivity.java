/*
 * Shows a selectable member list with an alphabet index bar, and above it a horizontal row of the
 * members chosen so far. initView wires the views and fills mDataList with 31 entries. It hands
 * that same list to both the list adapter and the index bar, and setOnListener then attaches item
 * clicks. Selection is kept in two places that must stay in step: each bean's selected flag, and
 * mSelectDataList, which feeds the head row. Every change sets the flag, edits mSelectDataList and
 * then calls setNewData on both adapters, so both rows redraw from the shared lists.
 */
package com.example.fiveseasons.activity.Im.groupAssistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.GroupAssistantListAdapter;
import com.example.fiveseasons.adapter.GroupAssistantSelectAdapter;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.GroupAssistantIdentDialog;
import com.example.fiveseasons.entity.GroupAssistantBean;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 群助手列表
 */
public class GroupAssistantListActivity extends AppActivity {
    @BindView(R.id.left_view)
    ImageView leftView;
    @BindView(R.id.all_view)
    TextView allView;
    @BindView(R.id.rc_view)
    RecyclerView rvView;
    @BindView(R.id.rc_head_view)
    RecyclerView selectRvView;
    @BindView(R.id.classify_layout)
    RelativeLayout classifyLayout;
    @BindView(R.id.contact_indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.contact_tvSideBarHint)
    TextView mTvSideBarHint;

    private GroupAssistantSelectAdapter mSelectAdapter;
    private GroupAssistantListAdapter mAdapter;
    private View mEmpty;
    private CustomLinearLayoutManager mManager;
    /**
     * Full list behind the main RecyclerView; mSelectDataList holds references to some of these
     * same bean objects, not separate beans.
     */
    private List<GroupAssistantBean> mDataList = new ArrayList<>();
    /**
     * Selected beans in the order they were picked. A bean is appended only when its flag goes
     * from false to true, so the list has no duplicates as long as flag and list are always
     * changed together.
     */
    private List<GroupAssistantBean> mSelectDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_group_assistant_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run first because it creates mAdapter, and setOnListener attaches the item
        // click listener to that adapter.
        initView();
        setOnListener();
        setTopBlackGrey(true);
    }

    private void initView() {
        leftView.setOnClickListener(onClickListener);
        allView.setOnClickListener(onClickListener);
        classifyLayout.setOnClickListener(onClickListener);

        // A single manager instance is used by both the index bar and the list: it is passed to
        // the bar here and set on rvView below.
        mManager = new CustomLinearLayoutManager(mContext);
        mIndexBar.setPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setLayoutManager(mManager);//设置RecyclerView的LayoutManager
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);


        // This grid manager is replaced a few lines down by mManager, which is the manager the
        // list ends up using.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Created with no data; the rows arrive through setNewData once mDataList is filled.
        mAdapter = new GroupAssistantListAdapter(R.layout.item_group_assistant_list, null);
        rvView.setAdapter(mAdapter);
        rvView.setLayoutManager(mManager);


        // The head row of selected members scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(GroupAssistantListActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectRvView.setLayoutManager(manager);
        mSelectAdapter = new GroupAssistantSelectAdapter(R.layout.item_group_assistant_select, null);
        selectRvView.setAdapter(mSelectAdapter);


        // Fills the list with 10 + 10 + 10 + 1 = 31 beans. Each has only a nickname set, and its
        // selected flag is left at its default.
        for (int i = 0; i < 10; i++) {
            GroupAssistantBean namebena = new GroupAssistantBean();
            namebena.setNickname("哈哈张三");
            mDataList.add(namebena);
        }

        for (int i = 0; i < 10; i++) {
            GroupAssistantBean namebena = new GroupAssistantBean();
            namebena.setNickname("蜘蛛李四");
            mDataList.add(namebena);
        }
        for (int i = 0; i < 10; i++) {
            GroupAssistantBean namebena = new GroupAssistantBean();
            namebena.setNickname("C王五");
            mDataList.add(namebena);
        }
        for (int i = 0; i < 1; i++) {
            GroupAssistantBean namebena = new GroupAssistantBean();
            namebena.setNickname("123");
            mDataList.add(namebena);
        }
        // The same mDataList object goes to the adapter and to the index bar; invalidate redraws
        // the bar after its data is replaced.
        mAdapter.setNewData(mDataList);
        mIndexBar.setSourceDatas(mDataList)//设置数据
                .invalidate();

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_view:
                    // The back arrow closes the screen.
                    finish();
                    break;
                case R.id.all_view:
                    // Select-all sets the flags and appends each newly selected item to
                    // mSelectDataList, so the head row shows them too.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (!mDataList.get(i).isSelected()) {
                            mDataList.get(i).setSelected(true);
                            mSelectDataList.add(mDataList.get(i));
                        }
                    }
                    // Both adapters are handed their full lists again, so every row rebinds with
                    // the new flags.
                    mAdapter.setNewData(mDataList);
                    mSelectAdapter.setNewData(mSelectDataList);
                    break;
                case R.id.classify_layout:
                    new GroupAssistantIdentDialog(mContext).show();
                    break;
            }
        }
    };

    private void setOnListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one item. remove() takes out the same object that add() or select-all
                // appended.
                if (mDataList.get(position).isSelected()) {
                    mDataList.get(position).setSelected(false);
                    mSelectDataList.remove(mDataList.get(position));
                    mAdapter.setNewData(mDataList);
                    mSelectAdapter.setNewData(mSelectDataList);
                } else {
                    mDataList.get(position).setSelected(true);
                    mSelectDataList.add(mDataList.get(position));
                    mAdapter.setNewData(mDataList);
                    mSelectAdapter.setNewData(mSelectDataList);
                    // Scrolls the head row to the newest pick, which add placed at the end: with 3
                    // selected the count is 3 and the target position is 2.
                    int lastVisibleItemPosition = mSelectAdapter.getItemCount() - 1;
                    selectRvView.smoothScrollToPosition(lastVisibleItemPosition);
                }
            }
        });
    }
}
