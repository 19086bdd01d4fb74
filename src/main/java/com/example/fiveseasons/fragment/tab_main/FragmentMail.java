/*
 * Shows the contacts screen: it loads a contact list from the server, filtered by the current
 * search key, and displays it in a RecyclerView with an alphabetical side index bar. Layout setup
 * runs first, then the list is fetched in initData and again on every resume. Each response is
 * mapped into GroupAssistantBean rows. That same list object is handed to both the adapter and the
 * index bar. Four fixed header rows and a footer wrap the list. Tapping a contact opens a
 * one-to-one chat. Typing a search or clearing it changes mSearchkey and triggers a new fetch.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.msg.BlackListActivity;
import com.example.fiveseasons.activity.Im.msg.GroupListActivity;
import com.example.fiveseasons.activity.Im.nyk.NykAddCustomerMailActivity;
import com.example.fiveseasons.activity.Im.nyk.NykNySearchActivity;
import com.example.fiveseasons.adapter.MainMailAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.GroupAssistantBean;
import com.example.fiveseasons.newEntity.ImbooklistInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.Utils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentMail extends AppFragment {




    @BindView(R.id.title_right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.rc_view)
    RecyclerView rvView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.contact_indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.contact_tvSideBarHint)
    TextView mTvSideBarHint;

    @BindView(R.id.del_search_view)
    ImageView delSearchView;




    private MainMailAdapter mAdapter ;
    private CustomLinearLayoutManager mManager;
    private View mEmpty;
    private TextView mCountView;
    private TextView mNyCount;

    /**
     * Starts empty, so the first fetch is unfiltered; it changes only through getSearchStr, on an
     * IME search action or the clear button.
     */
    private String mSearchkey = "";

    /**
     * The same list instance is passed to the adapter and the index bar, so clearing and refilling
     * it changes what both of them see.
     */
    private List<GroupAssistantBean> mDataList = new ArrayList<>();

    private View.OnClickListener onClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_right_layout:{
                    addCustomer(getActivity());
                }
                break;
                // Clearing the box makes getSearchStr return "", so the reload below fetches the
                // unfiltered list again.
                case R.id.del_search_view:{
                    searchView.setText("");
                    mSearchkey = getSearchStr();
                    imbooklist();
                    Utils.goneForced(getContext(),searchView);
                }
                break;
            }
        }
    };









    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
        setListener();
    }

    @Override
    protected void initData() {
        imbooklist();

        Map<String, Object> map = new HashMap<>();
        map.put("click", "mail_list");
        // Logs a single analytics event, named by its first string argument, with the map attached
        // as its attributes.
        MobclickAgent.onEventObject(getContext(), "mail_list", map);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the list is refreshed when the user returns from a chat or
        // an add screen.
        super.onResume();
        imbooklist();
    }



    private void initView(){
        rightLayout.setOnClickListener(onClickListener);

        delSearchView.setOnClickListener(onClickListener);


        mManager = new CustomLinearLayoutManager(getContext());
        // The index bar gets the same layout manager that the RecyclerView ends up using, which
        // lets a pressed letter drive the list's scrolling.
        mIndexBar.setPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setLayoutManager(mManager);//设置RecyclerView的LayoutManager

        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout,null);//空页面

        rvView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mAdapter = new MainMailAdapter(R.layout.item_main_mail,null);
        rvView.setAdapter(mAdapter);


        // Replaces the grid manager set above; from here on the list and the index bar share
        // mManager.
        rvView.setLayoutManager(mManager);


        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);




        // Header creation also assigns mCountView and mNyCount, so this must run before any fetch
        // response arrives, or the callback would dereference null.
        addHeader();
    }

    private void setListener(){

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Headers live outside the data positions, so position indexes mDataList directly,
                // which is the same list the adapter holds.
                listToIm(mDataList.get(position));
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mSearchkey = getSearchStr();
                    imbooklist();
                    Utils.goneForced(getContext(),searchView);
                }
                // Returning false lets the default IME handling of the action continue after the
                // search runs.
                return false;
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box has text; for example, deleting the
                // last character hides it again.
                if (s.length()>0){
                    delSearchView.setVisibility(View.VISIBLE);
                }else {
                    delSearchView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Asynchronously fetches the list for mSearchkey and rebuilds the rows in the callback. The
     * response is parsed twice: once as DataBean to check the error code, and once as
     * ImbooklistInfo for the rows and counts. A non-zero error only shows the server message and
     * leaves the current list untouched.
     */
    private void imbooklist(){
        ContentV1Api.imbooklist(getContext(), mSearchkey, "", 0, 0, new StringCallbacks() {
            @Override
            protected List<String> onSure(String rv, String url) {
                DataBean bean = JSONObject.parseObject(rv,DataBean.class);
                // Each successful response rebuilds the list from scratch, so entries from an earlier search
                // never carry over.
                if (bean.getError() == 0){
                    mDataList.clear();
                    ImbooklistInfo info = JSONObject.parseObject(rv,ImbooklistInfo.class);
                    for (int i = 0;i<info.getResult().getData().size();i++){
                        ImbooklistInfo.ResultBean.DataBean data = info.getResult().getData().get(i);
                        GroupAssistantBean bean1 = new GroupAssistantBean();
                        // The company name becomes the displayed nickname, and usernumber becomes
                        // the id that listToIm later uses as the chat peer id.
                        bean1.setNickname(data.getComname());
                        bean1.setComrolename(data.getComrolename());
                        bean1.setComindustry1(data.getComindustry1());
                        bean1.setComindustry2(data.getComindustry2());
                        bean1.setAvatarurl(data.getWxheadimgurl());
                        bean1.setId(data.getUsernumber());
                        mDataList.add(bean1);
                    }



                    // The null check guards against a response arriving after unbind has cleared
                    // the bound views.
                    if (mIndexBar != null) mIndexBar.setSourceDatas(mDataList).invalidate();

                    mCountView.setText(info.getResult().getCount()+"人");

                    // For example, a nycount of 12 produces the footer text 共有12位农友.
                    mNyCount.setText("共有"+info.getResult().getNycount()+"位农友");
                    mAdapter.setNewData(mDataList);
                }else {
                    shortToast(bean.getMsg());
                }
                return null;
            }
        });
    }


    private void listToIm(GroupAssistantBean bean){
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        // Concatenating with "" turns the id into the string form that ChatInfo expects, whatever
        // its type.
        info.setId(""+bean.getId());
        info.setChatName(bean.getNickname());
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        // The intent is started from the application context rather than an activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }

    /**
     * On API 23 and above, opens the add screen if READ_CONTACTS is granted. Otherwise it asks for
     * the permission and returns false. Below API 23 it opens the add screen and returns true.
     */
    private boolean addCustomer(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_CONTACTS);
            }else {
                goActivity(NykAddCustomerMailActivity.class);
            }
            // The list holds READ_CONTACTS at most, so its size is only ever 0 or 1, matching the
            // one-slot array passed to toArray.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[1]),
                        256);
                return false;
            }
        } else {
            goActivity(NykAddCustomerMailActivity.class);
        }

        return true;
    }

    /**
     * Builds four header rows and one footer from reusable item layouts. Each header hides the
     * user-name part of its layout and shows a single caption. Each header also gets its own click
     * target.
     */
    private void addHeader(){


        View headerGroup = LayoutInflater.from(getContext()).inflate(R.layout.item_main_mail,null);
        TextView nykName = headerGroup.findViewById(R.id.group_view);
        LinearLayout nameLayout = headerGroup.findViewById(R.id.user_name_layout);
        LinearLayout countLayout = headerGroup.findViewById(R.id.count_layout);
        mCountView = headerGroup.findViewById(R.id.count_view);
        nykName.setVisibility(View.VISIBLE);
        nameLayout.setVisibility(View.GONE);
        countLayout.setVisibility(View.GONE);

        nykName.setText("农友库");

        ImageView groupHead = headerGroup.findViewById(R.id.head_view);

        Glide.with(getContext()).load(R.mipmap.icon_nyk).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5))
                .into(groupHead);

        mAdapter.addHeaderView(headerGroup,0);



        View headerRegisterAndMobile = LayoutInflater.from(getContext()).inflate(R.layout.item_main_mail,null);
        TextView headerRegisterMobileTips = headerRegisterAndMobile.findViewById(R.id.group_view);
        LinearLayout headerRegisterMobileSearchLayout = headerRegisterAndMobile.findViewById(R.id.user_name_layout);
        headerRegisterMobileTips.setVisibility(View.VISIBLE);
        headerRegisterMobileSearchLayout.setVisibility(View.GONE);

        headerRegisterMobileTips.setText("通过手机号码添加农友");

        ImageView headerRegisterMobileHead = headerRegisterAndMobile.findViewById(R.id.head_view);
        Glide.with(getContext()).load(R.mipmap.txlhy).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5))
                .into(headerRegisterMobileHead);
        mAdapter.addHeaderView(headerRegisterAndMobile,1);


        View headerBlackList = LayoutInflater.from(getContext()).inflate(R.layout.item_main_mail,null);
        TextView headerBlackListTips = headerBlackList.findViewById(R.id.group_view);
        LinearLayout headerBlackListSearchLayout = headerBlackList.findViewById(R.id.user_name_layout);
        headerBlackListTips.setVisibility(View.VISIBLE);
        headerBlackListSearchLayout.setVisibility(View.GONE);

        headerBlackListTips.setText("黑名单");

        ImageView headerBlackListHead = headerBlackList.findViewById(R.id.head_view);
        Glide.with(getContext()).load(R.mipmap.group_black_list).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5))
                .into(headerBlackListHead);
        // The adapter appends a header when its index is past the end. At this point only two
        // headers exist, so this one lands at position 2. The group-chat header inserted next at
        // index 2 pushes it down to 3. The final order is: farmer library, add by phone, group
        // chats, blacklist.
        mAdapter.addHeaderView(headerBlackList,3);



        View headerGroupAndGroup = LayoutInflater.from(getContext()).inflate(R.layout.item_main_mail,null);
        TextView headerGroupTips = headerGroupAndGroup.findViewById(R.id.group_view);
        LinearLayout headerGroupSearchLayout = headerGroupAndGroup.findViewById(R.id.user_name_layout);
        headerGroupTips.setVisibility(View.VISIBLE);
        headerGroupSearchLayout.setVisibility(View.GONE);

        headerGroupTips.setText("群聊");

        ImageView headerGroupHead = headerGroupAndGroup.findViewById(R.id.head_view);
        Glide.with(getContext()).load(R.mipmap.group_icon).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5))
                .into(headerGroupHead);
        mAdapter.addHeaderView(headerGroupAndGroup,2);

        View foot = LayoutInflater.from(getContext()).inflate(R.layout.item_main_mail_foot,null);
        // Kept as a field so each fetch response can update the total count shown in the footer.
        mNyCount = foot.findViewById(R.id.nycount_view);

        mAdapter.addFooterView(foot);


        headerGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(NykNySearchActivity.class);
            }
        });

        headerBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.instance(), BlackListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance().startActivity(intent);
            }
        });

        headerGroupAndGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.instance(), GroupListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance().startActivity(intent);
            }
        });

      headerRegisterAndMobile.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent(App.instance(), NykNySearchActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              App.instance().startActivity(intent);
          }
      });

    }


    /**
     * Returns the trimmed text, or "" if it is empty. For example, "  abc " gives "abc", and "   "
     * trims down to "".
     */
    private String getSearchStr(){
        String string = searchView.getText().toString();
        if (!TextUtils.isEmpty(string))
            return string.trim();
        return "";
    }


}
