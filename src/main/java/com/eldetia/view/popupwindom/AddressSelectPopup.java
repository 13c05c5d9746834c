/*
 * Shows a bottom-anchored popup that lets the user pick a region in two levels: a top-level list,
 * then the children of the chosen entry. The constructor binds views, dims the host window, sizes
 * the panel and calls init, which queries the first level. Each query clears the shared list,
 * posts to the endpoint picked by channel type, and refills the list only if the reply belongs to
 * the latest request. onItemClick uses the province and city labels' text as its step state. The
 * second pick hands the chosen code to the listener and dismisses, and tapping the province label
 * resets to the first level.
 */
package com.eldetia.view.popupwindom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.CommonAddressBean;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.OnAddressSelectListener;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressSelectPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    private View view;
    private Activity context;
    private OnAddressSelectListener listener;
    /**
     * The one list instance the adapter also holds; it is cleared and refilled in place, and
     * sendData is called after each change so the ListView redraws.
     */
    private List<CommonAddressBean.DataBean.$valuesBean> commonAddressList;
    private MyAdapter adapter;
    /**
     * Sent as Grade: 1 while picking the top level, 2 while picking its children.
     */
    private int grade;
    /**
     * "0" is the parent code used for the top-level query.
     */
    private String parentCode = "0";
    /**
     * Set only for applyType 0, 4 or 6; for any other value it stays empty, and getAddressData
     * then adds no parameters and leaves the url empty.
     */
    private String channelType = "";
    /**
     * Incremented on every query; only the reply to the latest query fills the list.
     */
    private int requestSeq;


    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.provice)
    TextView provice;
    @Bind(R.id.provice_line)
    View proviceLine;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.city_line)
    View cityLine;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.area_line)
    View areaLine;
    @Bind(R.id.address_litview)
    ListView addressListview;
    @Bind(R.id.address_ll)
    LinearLayout addressLl;
    @Bind(R.id.address_title_tv)
    TextView addressTitleTv;


    public AddressSelectPopup(final Activity context, OnAddressSelectListener listener, int applyType) {
        super(context);
        this.context = context;
        this.listener = listener;
        if (applyType == 0) {
            channelType = "Ykt";
        } else if (applyType == 6 | applyType == 4) {
            channelType = "Ys";
        }

        view = View.inflate(context, R.layout.pop_address_select_layout, null);
        ButterKnife.bind(this, view);


        // Lowering the host window's alpha to 0.4 dims the activity behind the popup; the dismiss
        // listener sets it back to 1.0.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // While outside touches are off, every touch is passed to the content view directly.
        // Because the popup is focusable, the interceptor then reports it as consumed, so the
        // popup's own touch handling is skipped.
        this.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (!AddressSelectPopup.this.isOutsideTouchable()) {
                    View mView = AddressSelectPopup.this.getContentView();
                    if (mView != null)
                        mView.dispatchTouchEvent(event);
                }
                return AddressSelectPopup.this.isFocusable()
                        && !AddressSelectPopup.this.isOutsideTouchable();
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);

            }
        });

        int width = MApplication.getApplication().getScreenWidth();
        int height = MApplication.getApplication().getScreenHeight();

        // The list panel is sized from the screen: for example, 1080×1920 passes 1080 and 960 to
        // MyUtilss.setWidth.
        MyUtilss.setWidth(addressLl,width,height/2);

        this.setContentView(view);

        // init runs last because it uses the bound views and the adapter it creates.
        init();
    }


    private void init() {
        addressTitleTv.setText("请选择商户所在区域");
        addressListview.setOnItemClickListener(this);

        commonAddressList = new ArrayList<>();
        adapter = new MyAdapter(context, commonAddressList);
        addressListview.setAdapter(adapter);

        grade = 1;
        getAddressData(parentCode, channelType, grade);

    }

    /**
     * Clearing before the request empties the visible list while the reply is pending, so rows
     * from the previous level cannot be tapped.
     */
    private void getAddressData(String parentCode, String type, int grade) {
        commonAddressList.clear();
        adapter.sendData(commonAddressList);
        // For example, if queries 1 and 2 are sent quickly and reply 1 arrives after requestSeq
        // became 2, the check in onSuccess drops reply 1.
        final int seq = ++requestSeq;

        String url = "";
        Map<String, Object> obj = new HashMap<>();
        // type is never null here, because channelType starts as "" and is only ever set to a
        // literal.
        if (type.equals("Ys")) {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("ParentCode", parentCode);
            obj.put("Grade", grade);
            url = NewUrls.AreaQueryYs;
        } else if (type.equals("Ykt")) {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("ParentCode", parentCode);
            obj.put("Grade", grade);
            url = NewUrls.AreaQueryYkt;
        }

        MyXUtil.post(Util.addTokenForUrl(url), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != requestSeq) {
                    return;
                }
                Log.i("AreaCodeSelect", result);
                try {
                    JSONObject objs = new JSONObject(result);
                    int code = objs.optInt("Code");
                    // Only a success code leads on to the Gson parse of the full reply and to
                    // UserUtils.isSuccessNet.
                    if (UserUtils.isSuccessCode00(code)) {

                        Gson gson = new Gson();
                        CommonAddressBean bean = gson.fromJson(result, CommonAddressBean.class);
                        if (UserUtils.isSuccessNet(AddressSelectPopup.this.context, bean)) {
                            // A null or empty value list leaves the list empty.
                            if (bean.getData().get$values() != null && bean.getData().get$values().size() > 0) {
                                commonAddressList.addAll(bean.getData().get$values());

                                adapter.sendData(commonAddressList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the cleared list is not refilled.
                super.onError(ex, isOnCallback);
                T.showCustomeFail("请稍后再试！");
            }
        });
    }


    /**
     * Toggles the popup: it shows at the bottom of the parent's window when hidden and dismisses
     * it when showing. The show is posted to the parent view's queue, so it runs after the current
     * UI work.
     */
    public void showPopupWindow(final View parent) {
        if (!this.isShowing()) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    AddressSelectPopup.this.showAtLocation(parent, Gravity.BOTTOM,0,0);
                }
            });
        } else {
            this.dismiss();
        }
    }

    /**
     * The step comes from label text. If the province label still shows the placeholder, the tap
     * picks a top-level entry, and its code is used to query grade 2. If not, and the city label
     * shows it, the tap picks the final entry. Once both labels are filled, taps do nothing until
     * the province label is tapped.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (provice.getText().toString().equals("请选择")) {
            provice.setText(commonAddressList.get(position).getName());
            provice.setTextColor(context.getResources().getColor(R.color.black));

            city.setText("请选择");
            city.setTextColor(context.getResources().getColor(R.color.blue_main));
            cityLine.setVisibility(View.VISIBLE);
            proviceLine.setVisibility(View.GONE);
            areaLine.setVisibility(View.GONE);

            commonAddressList.get(position).getName();
            // The picked entry's code becomes the parent for the next level's query.
            parentCode = commonAddressList.get(position).getCode();
            grade = 2;

            getAddressData(parentCode, channelType, grade);

        } else if (city.getText().toString().equals("请选择")) {
            city.setText(commonAddressList.get(position).getName());
            city.setTextColor(context.getResources().getColor(R.color.black));
            areaLine.setVisibility(View.GONE);
            proviceLine.setVisibility(View.GONE);
            cityLine.setVisibility(View.GONE);

            // The city label is already set to the name, so after this message further row taps do
            // nothing until the province is reset.
            if(StringUtils.isStringNull(commonAddressList.get(position).getCode())){
                UserUtils.showMsg(context,"请联系客服配置该区域");
            }else {
                // Only the fourth argument carries data, the chosen code; the first three are
                // empty strings.
                listener.onAddressClick("", "", "", commonAddressList.get(position).getCode());

                dismiss();
            }
        }

    }



    @OnClick({R.id.close, R.id.provice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.provice:
                // The non-short-circuit & evaluates both tests. A reset happens only once a
                // province has been picked, meaning the label is neither the placeholder nor
                // empty.
                if (!provice.getText().toString().equals("请选择") & !StringUtils.isStringNull(provice.getText().toString())) {

                    provice.setText("请选择");
                    provice.setTextColor(context.getResources().getColor(R.color.blue_main));
                    proviceLine.setVisibility(View.VISIBLE);

                    city.setText("");
                    cityLine.setVisibility(View.GONE);
                    area.setText("");
                    areaLine.setVisibility(View.GONE);

                    // Going back to parent "0" and grade 1 reloads the top level, matching the
                    // labels just reset.
                    parentCode = "0";
                    grade = 1;
                    getAddressData(parentCode, channelType, grade);
                }
                break;
        }
    }


    /**
     * Renders region names from whatever list it currently points to; position indexes that list
     * directly.
     */
    class MyAdapter extends BaseAdapter {

        List<CommonAddressBean.DataBean.$valuesBean> list;
        Context context;

        public MyAdapter(Context context, List<CommonAddressBean.DataBean.$valuesBean> list) {
            this.list = list;
            this.context = context;
        }


        /**
         * The popup always passes the same list it already holds, so in practice this call makes
         * the ListView redraw after the list changes in place.
         */
        public void sendData(List<CommonAddressBean.DataBean.$valuesBean> list) {
            this.list = list;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows keep their holder in the view's tag, so the lookups run only when a
            // new row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_address_select_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every row gets black text and a hidden check icon on each bind, so a recycled view
            // shows the same state as a new one.
            holder.addressTxt.setTextColor(context.getResources().getColor(R.color.black));
            holder.addressIsselect.setVisibility(View.GONE);

            holder.addressTxt.setText(list.get(position).getName());

            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.address_txt)
            TextView addressTxt;
            @Bind(R.id.address_isselect)
            ImageView addressIsselect;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
