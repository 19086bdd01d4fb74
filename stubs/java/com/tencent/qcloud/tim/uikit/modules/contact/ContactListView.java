// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of friends, blocked users or joined groups from the IM cloud, sorted by the pinyin of the
 * name under letter headers. The contact list puts three fixed rows (new contacts, group chats,
 * blacklist) before the friends.
 */
public class ContactListView extends LinearLayout {
    private final List<ContactItemBean> mData = new ArrayList<>();
    private int mFixedRows;
    private OnItemClickListener mOnItemClickListener;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub builds only a plain list and marks letter sections with a tag shown on each
        // section's first row. TUIKit's ContactListView also places an IndexBar beside the list,
        // for jumping to a letter section.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_adapter_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind(holder.itemView, position);
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        list.setAdapter(mAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void bind(View view, final int position) {
        final ContactItemBean bean = mData.get(position);
        TextView tag = view.findViewById(R.id.contact_tag);
        boolean header = position >= mFixedRows
                && (position == mFixedRows || !bean.getBaseIndexTag().equals(mData.get(position - 1).getBaseIndexTag()));
        tag.setVisibility(header ? VISIBLE : GONE);
        tag.setText(bean.getBaseIndexTag());
        ((TextView) view.findViewById(R.id.contact_name)).setText(bean.getTarget());
        ImageView icon = view.findViewById(R.id.contact_icon);
        int head = bean.isGroup() ? R.drawable.tuikit_group_head : R.drawable.tuikit_default_head;
        if (TextUtils.isEmpty(bean.getAvatarurl())) {
            icon.setImageResource(head);
        } else {
            Glide.with(icon).load(bean.getAvatarurl()).placeholder(head).error(head).into(icon);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position, bean);
            }
        });
    }

    private void show(List<ContactItemBean> beans, int fixedRows) {
        IndexBar.sortByIndex(beans.subList(fixedRows, beans.size()));
        mFixedRows = fixedRows;
        mData.clear();
        mData.addAll(beans);
        mAdapter.notifyDataSetChanged();
    }

    public void loadDataSource(final int dataSource) {
        switch (dataSource) {
            case DataSource.GROUP_LIST:
                V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfo> groups) {
                        List<ContactItemBean> beans = new ArrayList<>();
                        for (V2TIMGroupInfo g : groups) {
                            ContactItemBean bean = new ContactItemBean(g.getGroupName());
                            bean.setId(g.getGroupID());
                            bean.setAvatarurl(g.getFaceUrl());
                            bean.setGroup(true);
                            beans.add(bean);
                        }
                        show(beans, 0);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
                break;
            case DataSource.FRIEND_LIST:
            case DataSource.BLACK_LIST:
            case DataSource.CONTACT_LIST:
                V2TIMValueCallback<List<V2TIMFriendInfo>> callback = new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendInfo> friends) {
                        List<ContactItemBean> beans = new ArrayList<>();
                        if (dataSource == DataSource.CONTACT_LIST) {
                            beans.add(new ContactItemBean(getContext().getString(R.string.tuikit_new_friend)));
                            beans.add(new ContactItemBean(getContext().getString(R.string.tuikit_group_chats)));
                            beans.add(new ContactItemBean(getContext().getString(R.string.tuikit_blacklist)));
                        }
                        int fixed = beans.size();
                        for (V2TIMFriendInfo f : friends) {
                            ContactItemBean bean = new ContactItemBean(f.getUserProfile().getNickName());
                            bean.setId(f.getUserID());
                            bean.setAvatarurl(f.getUserProfile().getFaceUrl());
                            beans.add(bean);
                        }
                        show(beans, fixed);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                };
                if (dataSource == DataSource.BLACK_LIST) {
                    V2TIMManager.getFriendshipManager().getBlackList(callback);
                } else {
                    V2TIMManager.getFriendshipManager().getFriendList(callback);
                }
                break;
            default:
                break;
        }
    }

    public List<ContactItemBean> getDataSource() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    public static class DataSource {
        public static final int FRIEND_LIST = 1;
        public static final int BLACK_LIST = 2;
        public static final int GROUP_LIST = 3;
        public static final int CONTACT_LIST = 4;
    }
}
