/*
 * Binds community news entries to list rows, each showing a title, the add time reformatted
 * through TimeUtils, a synopsis and a banner image loaded with Picasso. Each row is inflated once,
 * and a ViewHolder kept in the row's tag holds its views, so findViewById runs only when a row is
 * first built. The list is shared with the base adapter. Each row's container is tagged with its
 * position and wired to one click listener supplied by the caller, which reads that tag to find
 * the entry.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.CommunityNewsInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.TimeUtils;
import com.eldetia.view.MtClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 社区列别Adapter
 */

public class CommunityCAdapter extends MyBaseAdapter<CommunityNewsInfo.CommunityNewBean> {

    private MtClickListener mListener;//item点击监听
    public CommunityCAdapter(Context context, List<CommunityNewsInfo.CommunityNewBean> list, MtClickListener mListener) {
        super(context, list);
        this.mListener=mListener;
    }

    /**
     * Only swaps the backing list and does not tell the view of the change, so the caller must
     * call notifyDataSetChanged afterwards for the rows to refresh.
     */
    public void sendSata(List<CommunityNewsInfo.CommunityNewBean> list) {
        this.list = list;
    }

    class ViewHolder {
        ImageView imgLogo;
        LinearLayout ll;
        TextView tvTitle;
        TextView tvTime;
        TextView tvDate;
        TextView tvBeizhu;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.communit_c_item_layout, null);
            holder.imgLogo = (ImageView) convertView.findViewById(R.id.img_community_item);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll_community_item);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_community_item_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_community_item_time);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_community_item_date);
            holder.tvBeizhu = (TextView) convertView.findViewById(R.id.tv_commuinty_item_beizhu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommunityNewsInfo.CommunityNewBean info = list.get(position);
        holder.tvTitle.setText(info.getTitle());
        String time = info.getAddtime();
        time = TimeUtils.changeDateFormat("yyyy-MM-dd HH:mm", time, "yyyyMMddHHmmssSS");
        // The same reformatted string goes to both the time and date views, and concatenating with
        // the empty string turns a null result into the text "null" instead of throwing.
        holder.tvTime.setText("" + time);
        holder.tvDate.setText("" + time);
        holder.tvBeizhu.setText("" + info.getSynopsis());


        int width=MApplication.getApplication().getScreenWidth();
        // Sizes the banner to the screen width less 40 and half as tall; for example, a 1080-pixel
        // screen gives 1040 by 520, and fit() then scales the image into those bounds.
        MyUtilss.setWidth(holder.imgLogo, width-40, (width-40)/2);
        // An empty image path loads the default drawable directly; otherwise the path is appended
        // to the photo root URL, with the same drawable used if loading fails.
        if (StringUtils.stringIsNull(info.getArticleImage())) {
            Picasso.with(context)
                    .load(R.mipmap.login)
                    .fit()
                    .into(holder.imgLogo);
        } else {
            Picasso.with(context)
                    .load(MyUrls.ROOT_URL_TEST_PHOTO + info.getArticleImage())//路径
                    .error(R.mipmap.login)
                    .fit()
                    .into(holder.imgLogo);
        }


        // The position stored under tag_first is how the shared listener tells which entry was
        // tapped, and it is rewritten on every bind because recycled rows move to new positions.
        holder.ll.setTag(R.id.tag_first,position);
        holder.ll.setOnClickListener(mListener);
        return convertView;
    }
}
