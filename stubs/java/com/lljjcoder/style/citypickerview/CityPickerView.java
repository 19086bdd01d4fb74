// Stand-in for the lljjcoder city picker (CityPickerView): a bottom dialog with three lists
// (province, city, district) read from the small data file res/raw/stub_city_picker.json;
// "确定" calls back with the chosen beans, "取消" or closing calls onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each column is a plain ListView that is tapped to pick a row; the library turns scrolling wheels
 * instead.
 */
public class CityPickerView {
    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;
    private final List<ProvinceBean> mProvinces = new ArrayList<>();

    public void init(Context context) {
        mContext = context;
        mProvinces.clear();
        try {
            // The places come from the app's own raw resource named stub_city_picker, not from the
            // full province and city data that the library ships with.
            int id = context.getResources().getIdentifier("stub_city_picker", "raw", context.getPackageName());
            InputStream in = context.getResources().openRawResource(id);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(p.getString("name"));
                JSONArray cities = p.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityBean city = new CityBean(c.getString("name"));
                    JSONArray areas = c.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        city.getDistrictList().add(new DistrictBean(areas.getString(k)));
                    }
                    province.getCityList().add(city);
                }
                mProvinces.add(province);
            }
        } catch (Exception e) {
            throw new IllegalStateException("city data unreadable", e);
        }
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", Color.GRAY);
        TextView title = barText("选择地区", Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定", Color.parseColor(mConfig.getConfirmTextColorStr()));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(mContext);
        int rowHeight = dp(40);
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowHeight * mConfig.getVisibleItems()));
        final Column<ProvinceBean> provinceColumn = new Column<>(lists, rowHeight);
        final Column<CityBean> cityColumn = new Column<>(lists, rowHeight);
        final Column<DistrictBean> districtColumn = new Column<>(lists, rowHeight);
        provinceColumn.onPick = () -> {
            cityColumn.setItems(provinceColumn.selected().getCityList());
            cityColumn.onPick.run();
        };
        cityColumn.onPick = () -> districtColumn.setItems(cityColumn.selected() == null
                ? Collections.<DistrictBean>emptyList() : cityColumn.selected().getDistrictList());
        districtColumn.onPick = () -> { };
        provinceColumn.setItems(mProvinces);
        provinceColumn.onPick.run();

        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            ProvinceBean province = provinceColumn.selected();
            CityBean city = cityColumn.selected();
            DistrictBean district = districtColumn.selected();
            dialog.dismiss();
            if (mListener != null && province != null) {
                mListener.onSelected(province, city != null ? city : new CityBean(""),
                        district != null ? district : new DistrictBean(""));
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One list of the picker; the selected row is highlighted and drives the next list. */
    private class Column<T> extends BaseAdapter {
        private final List<T> items = new ArrayList<>();
        private final int rowHeight;
        private int selected;
        Runnable onPick;

        Column(LinearLayout parent, int rowHeight) {
            this.rowHeight = rowHeight;
            ListView list = new ListView(mContext);
            list.setAdapter(this);
            list.setOnItemClickListener((AdapterView<?> a, View v, int position, long id) -> {
                selected = position;
                notifyDataSetChanged();
                onPick.run();
            });
            parent.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        void setItems(List<T> newItems) {
            items.clear();
            items.addAll(newItems);
            selected = 0;
            notifyDataSetChanged();
        }

        T selected() {
            return items.isEmpty() ? null : items.get(selected);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            TextView text;
            if (mConfig.getCustomItemLayout() != 0) {
                if (row == null) {
                    row = LayoutInflater.from(mContext).inflate(mConfig.getCustomItemLayout(), parent, false);
                }
                text = row.findViewById(mConfig.getCustomItemTextViewId());
            } else {
                if (row == null) {
                    row = new TextView(mContext);
                    row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                    ((TextView) row).setGravity(Gravity.CENTER);
                }
                text = (TextView) row;
            }
            text.setText(String.valueOf(items.get(position)));
            text.setTextColor(position == selected ? Color.BLACK : Color.GRAY);
            row.setBackgroundColor(position == selected ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT);
            return row;
        }
    }
}
