/*
 * Lists insurance policies, showing the holder's name and card number on every row. Depending on
 * the policy state, a row also shows either the company from the policy's JSON details or a status
 * label. Rows are inflated once, their views are looked up by id into a ViewHolder kept in the
 * tag, and sendSata replaces the list and refreshes it.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.PolicyModel;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的保单
 */

public class MyPolicyAdapter extends MyBaseAdapter<PolicyModel.DataBean.$valuesBean>{


    public MyPolicyAdapter(Context context, List<PolicyModel.DataBean.$valuesBean> list) {
        super(context, list);
    }

    public void sendSata(List<PolicyModel.DataBean.$valuesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView name;
        TextView num;
        TextView state;
        TextView txt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mypolicy_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name_txt);
            holder.num = (TextView) convertView.findViewById(R.id.num_txt);
            holder.txt = (TextView) convertView.findViewById(R.id.txt);
            holder.state = (TextView) convertView.findViewById(R.id.state_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PolicyModel.DataBean.$valuesBean info = list.get(position);

        // For a successful policy the details string is parsed as JSON, and both Company and
        // CompanyPhone must be present. getString throws JSONException for a missing key or bad
        // JSON; the exception is caught and printed, and the text and label then stay as the
        // recycled row had them. Only when both keys exist is the company shown and the state
        // label hidden.
        if("PolicySucc".equals(info.getPolicyState())){
            String policyInfo=info.getPolicyInfo();
            try {
                JSONObject obj=new JSONObject(policyInfo);
                String name=obj.getString("Company");
                obj.getString("CompanyPhone");
                holder.txt.setText(name);
                holder.state.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // Policying and PolicyFile are shown in Chinese; any other state string is shown as it
            // comes. The label is shown again on a row a PolicySucc row had hidden it on.
            String state=info.getPolicyState();
            if("Policying".equals(state)){
                state="购买中";
            }else if("PolicyFile".equals(state)){
                state="购买失败";
            }
            holder.state.setText(state);
            holder.state.setVisibility(View.VISIBLE);
            holder.txt.setText("未知");
        }




        // Name and card number are written after the branch for every state, so they always match
        // the current entry.
        holder.name.setText("姓名:"+info.getName());
        holder.num.setText("卡号:"+info.getBankCard());
        return convertView;
    }
}
