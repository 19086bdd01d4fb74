/*
 * Builds the list from the device address book. Every contact is sent to the server, which returns
 * the ones not yet imported. That full list is filtered by the search text into the shown list. In
 * import mode a selection kept across searches drives both the row check marks and the select-all
 * icon, and the import button posts the selection and closes the screen on success.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.NoImportPhoneBase;
import com.example.fiveseasons.entity.PhoneInfo;
import com.example.fiveseasons.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts that are not yet debt contacts. Started for a result (AddMailActivity,
 * EditMailActivity), a tap hands one contact back with result code 3 ("name", "telPhone");
 * otherwise (MailListActivity) the checked contacts are imported. READ_CONTACTS is checked by
 * the callers.
 */
public class AddCustomerMailActivity extends AppActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.all_image_view)
    ImageView allImageView;
    @BindView(R.id.select_all_layout)
    LinearLayout selectAllLayout;

    /**
     * The server's answer in full; it is replaced on each reply and never filtered.
     */
    private List<NoImportPhoneBase> mAllList = new ArrayList<>();
    /**
     * The search result. The adapter works on this same list object, so filter refills it in
     * place.
     */
    private List<NoImportPhoneBase> mShowList = new ArrayList<>();
    /**
     * Checked contacts, matched by equals. The list is kept when the search text changes, so items
     * hidden by a filter stay selected.
     */
    private List<NoImportPhoneBase> mSelectList = new ArrayList<>();
    private CustomerAdapter mAdapter;
    private boolean isPick;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_customer_mail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getCallingActivity is non-null only when the caller used startActivityForResult; a plain
        // startActivity gives null and so import mode.
        isPick = getCallingActivity() != null;
        setTopTitle("手机通讯录", true);
        setFinishBtn();
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new CustomerAdapter(R.layout.item_add_customer_mail, mShowList);
        rvView.setAdapter(mAdapter);
        if (isPick) {
            sureBtn.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoImportPhoneBase item = mShowList.get(position);
                if (isPick) {
                    Intent intent = new Intent();
                    intent.putExtra("name", item.getName());
                    intent.putExtra("telPhone", item.getPhone());
                    setResult(3, intent);
                    finish();
                } else {
                    // Toggles the row: remove succeeds if the row was checked, otherwise the row
                    // is added.
                    if (!mSelectList.remove(item)) {
                        mSelectList.add(item);
                    }
                    showSelect();
                }
            }
        });
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the shown rows only. If all of them are checked they are all unchecked.
                // Otherwise they are removed and then added back, so none appears twice. For
                // example, with A and B shown and A checked, A is removed and then A and B are
                // added.
                boolean all = mSelectList.containsAll(mShowList);
                mSelectList.removeAll(mShowList);
                if (!all) {
                    mSelectList.addAll(mShowList);
                }
                showSelect();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectList.isEmpty()) {
                    shortToast("请选择联系人");
                } else {
                    userAddAll();
                }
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
                // Each edit filters again from mAllList; an empty text matches every contact.
                filter(s.toString().trim());
            }
        });
        getNoImportPhone();
    }

    /** Sends the address book; the server answers with the contacts not imported yet. */
    private void getNoImportPhone() {
        List<NoImportPhoneBase> phones = new ArrayList<>();
        // Each contact's name and number are copied into the shape the request takes.
        for (PhoneInfo info : new PhoneUtil(mContext).getPhone()) {
            NoImportPhoneBase base = new NoImportPhoneBase();
            base.setName(info.getName());
            base.setPhone(info.getTelPhone());
            phones.add(base);
        }
        ContentApi.addefault(mContext, phones, new StringCallbacks() {
            @Override
            protected List<String> onSure(String body, String msg) {
                if (JSONObject.parseObject(body, DataBean.class).getError() == 0) {
                    // The current search text is applied again, so a query typed before the reply
                    // still holds.
                    mAllList = JSON.parseArray(JSONObject.parseObject(body).getString("result"), NoImportPhoneBase.class);
                    filter(searchView.getText().toString().trim());
                } else {
                    shortToast(msg);
                }
                return null;
            }
        });
    }

    private void userAddAll() {
        ContentApi.userAddAll(mContext, mSelectList, new StringCallbacks() {
            @Override
            protected List<String> onSure(String body, String msg) {
                // On success the screen closes; on failure the selection stays for another try.
                if (JSONObject.parseObject(body, DataBean.class).getError() == 0) {
                    shortToast("导入成功");
                    finish();
                } else {
                    shortToast(msg);
                }
                return null;
            }
        });
    }

    private void filter(String key) {
        mShowList.clear();
        for (NoImportPhoneBase base : mAllList) {
            // String.valueOf turns a missing name or phone into text, so no row throws. Matching
            // is a plain substring test on either field.
            if (String.valueOf(base.getName()).contains(key) || String.valueOf(base.getPhone()).contains(key)) {
                mShowList.add(base);
            }
        }
        showSelect();
    }

    private void showSelect() {
        // The all icon shows checked only when the shown list is non-empty and wholly selected, so
        // an empty search result shows it unchecked.
        allImageView.setBackgroundResource(!mShowList.isEmpty() && mSelectList.containsAll(mShowList) ? R.mipmap.xz : R.mipmap.wx);
        // Redraws every row so the check marks follow mSelectList.
        mAdapter.setNewData(mShowList);
    }

    public class CustomerAdapter extends BaseQuickAdapter<NoImportPhoneBase, BaseViewHolder> {

        public CustomerAdapter(int layoutResId, List<NoImportPhoneBase> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoImportPhoneBase item) {
            helper.setText(R.id.user_name_view, item.getName());
            helper.setText(R.id.user_phone_view, item.getPhone());
            // Pick mode hides the check box, since a tap returns the contact at once.
            helper.setVisible(R.id.select_view, !isPick);
            helper.setBackgroundRes(R.id.select_view, mSelectList.contains(item) ? R.mipmap.xz : R.mipmap.wx);
        }
    }
}
