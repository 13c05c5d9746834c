/*
 * Fills one list from one of several server queries, all posted with MyXUtil to the same endpoint,
 * and hands the tapped row back to the caller. onCreate picks the first query from the showType
 * extra. Each request's success callback passes the raw JSON to jsonReturnProvince, which appends
 * rows to the shared list; the callback then refreshes the adapter, or shows a toast when the list
 * is empty. The search box only records its text in bankName, and pressing Enter clears the list
 * and reruns the bank or branch query with that text. The item click listener either returns the
 * row through setResult or, while isContinuous is set, starts a second query keyed by the row's
 * id.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.BankBranch;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.ui.adapter.BankZHAdapter;
import com.eldetia.utils.T;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * Pick-list screen whose rows depend on the "showType" extra: bank, branch ("bankzh"), province,
 * city, PROVINCESHORTHAND or PROVINCE_DOUBLE. Every kind of row is stored as a BankBranch so that
 * one adapter serves all modes. The picked row goes back to the caller through setResult; in
 * PROVINCE_DOUBLE mode a province is picked first and then the picked city goes back.
 */
public class FuzzyQueryActivity extends BaseActivity {

    /**
     * Backing list shared by the adapter and every request. Callbacks append to it, and only the
     * Enter handler and the two-step click clear it, so code that wants fresh rows must clear and
     * notify before posting.
     */
    private List<BankBranch> list;
    private BankZHAdapter adapter;
    /**
     * Current search text, kept current by the TextWatcher and sent with the bank and branch
     * queries. The click handler also overwrites it with the picked row's name.
     */
    private String bankName = "";
    /**
     * Holds the caller's "bankName" extra, which the branch query sends as mainbank alongside the
     * typed text.
     */
    private String bank = "";
    /**
     * Scratch row for jsonReturnProvince. A new instance is made before each add, so no two list
     * entries share an object.
     */
    private BankBranch bankInfo;
    private CharSequence temp;
    /**
     * True in branch mode, where Enter reruns the branch query instead of the bank query.
     */
    private boolean isZH = false;
    private String provinceID;
    /**
     * Set only in PROVINCE_DOUBLE mode; the first click then loads cities instead of finishing.
     */
    private boolean isContinuous = false;

    @ViewInject(R.id.titlebar_fuzzy_query_back)
    private CommonTitleBar title;
    @ViewInject(R.id.ed_fuzzy_query_bankName)
    private EditText edBankName;
    @ViewInject(R.id.ll_fuzzy_query)
    private ListView lv;
    @ViewInject(R.id.rl_fuzzy_query)
    private RelativeLayout rlSearch;

    /**
     * Mode from the caller's intent, compared in onCreate against string literals and the two
     * constants below.
     */
    private String showType;
    /**
     * Callers pass these as showType: the first selects the mode that parses the "data" array, the
     * second the two-step mode.
     */
    public static String PROVINCESHORTHAND = "provinceShorthand";
    public static String PROVINCE_DOUBLE = "province_double";

    @Override
    protected int getContentView() {
        return R.layout.fuzzy_query_layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected views are used right after super.onCreate, so they must already be bound by
        // then.
        super.onCreate(savedInstanceState);
        title.setCanClickDestory(this, true);
        // The list and adapter exist before any request is posted, because every callback appends
        // to this list and notifies this adapter.
        list = new ArrayList<>();
        adapter = new BankZHAdapter(this, list);
        lv.setAdapter(adapter);
        Intent intent = getIntent();
        if (intent != null) {
            // bank keeps the caller's bank name for the branch query, separate from bankName,
            // which follows the search box.
            bank = intent.getStringExtra("bankName");
            showType = intent.getStringExtra("showType");

            // Each branch sets the title and posts its first query. Any value not matched here
            // falls through to the type-0 query with the search bar hidden.
            if (showType.equals("bankzh")) {
                isZH = true;
                postBankZHHttp();
                title.setActName("选择开户银行支行");
            } else if (showType.equals("bank")) {
                postBankHttp();
                title.setActName("选择开户银行");
            } else if (showType.equals("city")) {
                provinceID = intent.getStringExtra("provinceID");
                // The search bar runs only the bank queries, so every mode but the two bank modes
                // hides it.
                rlSearch.setVisibility(View.GONE);
                postCityHttp(provinceID);
                title.setActName("选择地址");
            } else if (showType.equals(PROVINCESHORTHAND)) {
                rlSearch.setVisibility(View.GONE);
                postTrafficCityHttp();
                title.setActName("选择");
            } else if (showType.equals(PROVINCE_DOUBLE)) {
                // In this mode the first tap loads cities for the picked row's id instead of
                // returning it.
                isContinuous = true;
                rlSearch.setVisibility(View.GONE);
                postProvinceHttp();
                title.setActName("选择");
            } else {
                title.setActName("选择地址");
                rlSearch.setVisibility(View.GONE);
                postProvinceHttp();
            }
            lv.setOnItemClickListener(itemClickListener);
        }
        edBankName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter key-down the list is emptied before posting, so the new results replace
                // the old rows instead of adding to them. Returning false still lets the EditText
                // handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 修改回车键功能
                    list.clear();
                    adapter.notifyDataSetChanged();
                    if (isZH) {
                        postBankZHHttp();
                    } else {
                        postBankHttp();
                    }
                }
                return false;
            }
        });
        edBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies each change into bankName so the Enter handler sends the latest text.
                temp = s;
                bankName = "" + String.valueOf(temp);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One handler for every mode, so the three BankBranch fields carry different data per mode.
     * For example, in the type-3 mode the name holds lsprefix, the id holds carorg and CnapsCode
     * holds engineno, and these go back as bankName, bankId and engineno.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BankBranch bInfo = (BankBranch) parent.getItemAtPosition(position);
            bankName = bInfo.getBankbankName();
            String bankId = bInfo.getBankbankId();
            String engineno = bInfo.getCnapsCode();

            Log.i("result", "----------bankName-----" + bankName);

            // Two-step mode: clear the first rows, drop the flag so the next tap returns a result,
            // and load cities with the picked row's id as PCode.
            if (isContinuous) {
                list.clear();
                adapter.notifyDataSetChanged();
                isContinuous = false;
                postCityHttp(bankId);
            } else {
                // setResult must run before finish so the caller's onActivityResult receives these
                // extras.
                Intent intent = new Intent();
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankId", bankId);
                intent.putExtra("engineno", engineno + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    /**
     * Sends the typed text as "bank" and parses the reply as type 2. Unlike the branch query, it
     * shows no loading dialog.
     */
    private void postBankHttp() {

        Map<String, Object> map = new HashMap<>();
        map.put("bank", bankName);

        MyXUtil.post(MyUrls.XYK_SERVER, map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Log.i("result", "----------result---------" + result);

                jsonReturnProvince(2, result);
                // The check covers the whole list rather than just the new rows, so the toast
                // appears only when the list holds no rows at all after parsing.
                if (list == null || list.size() == 0) {
                    T.ss("无数据");
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                Log.i("result", "----------result--f-------" + ex.getMessage());
            }
        });
    }

    /**
     * Branch query: sends the caller's bank as mainbank and the typed text as bankname, with a
     * loading dialog that both callbacks dismiss. The reply is parsed as type 2, the same as the
     * bank query.
     */
    private void postBankZHHttp() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("mainbank", bank);
        map.put("bankname", bankName);

        MyXUtil.post(MyUrls.XYK_SERVER, map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.i("result", "----------result---------" + result);
                jsonReturnProvince(2, result);
                dismissLoadingDialog();
                if (list == null || list.size() == 0) {
                    T.ss("无数据");
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sends only OperationType 10004 and parses the reply as type 0, reading p_name and p_id from
     * the "date" array.
     */
    private void postProvinceHttp() {

        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10004");

        MyXUtil.post(MyUrls.XYK_SERVER, map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                jsonReturnProvince(0, result);
                if (list == null || list.size() == 0) {
                    T.ss("无数据");
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * The parameter shadows the field. City mode passes the caller's provinceID and the two-step
     * mode passes the clicked row's id; both go out as PCode and are parsed as type 1 (c_name,
     * c_id).
     */
    private void postCityHttp(String provinceID) {

        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10005");
        map.put("PCode", provinceID);

        MyXUtil.post(MyUrls.XYK_SERVER, map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                jsonReturnProvince(1, result);
                if (list == null || list.size() == 0) {
                    T.ss("无数据");
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Sends onlysupport=1 and parses as type 3, the only type that reads the "data" array and
     * fills CnapsCode.
     */
    private void postTrafficCityHttp() {

        Map<String, Object> map = new HashMap<>();
        map.put("onlysupport", "1");

        MyXUtil.post(MyUrls.XYK_SERVER, map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                jsonReturnProvince(3, result);
                if (list == null || list.size() == 0) {
                    T.ss("无数据");
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Appends one BankBranch per entry to list, choosing the JSON fields by addressType. Only a
     * CODE of "00" is parsed; any other code shows MESSAGE as a toast. The loop runs up to the
     * count field, not the array length. A reply that is not a JSON object is printed and adds
     * nothing.
     */
    private void jsonReturnProvince(int addressType, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String code = obj.optString("CODE");
            String message = obj.optString("MESSAGE");
            if (code.equals("00")) {
                int count = obj.optInt("count");
                // A count of 0, or a missing count (optInt then gives 0), adds no rows.
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        // An addressType outside 0 to 3 matches no case and adds nothing.
                        switch (addressType) {
                            case 0:
                                bankInfo = new BankBranch();
                                String p_name = obj.optJSONArray("date").optJSONObject(i).optString("p_name");
                                String p_id = obj.optJSONArray("date").optJSONObject(i).optString("p_id");
                                bankInfo.setBankbankName(p_name);
                                bankInfo.setBankbankId(p_id);
                                list.add(bankInfo);
                                break;
                            case 1:
                                String c_id = obj.optJSONArray("date").optJSONObject(i).optString("c_id");
                                String c_name = obj.optJSONArray("date").optJSONObject(i).optString("c_name");
                                bankInfo = new BankBranch();
                                bankInfo.setBankbankName(c_name);
                                bankInfo.setBankbankId(c_id);
                                list.add(bankInfo);
                                break;
                            case 2:
                                bankInfo = new BankBranch();
                                // This local shadows the bankName field, so parsing never changes
                                // the search text.
                                String bankName = obj.optJSONArray("date").optJSONObject(i).optString("bankname");
                                String bankId = obj.optJSONArray("date").optJSONObject(i).optString("id");
                                bankInfo.setBankbankName(bankName);
                                bankInfo.setBankbankId(bankId);
                                list.add(bankInfo);
                                break;
                            case 3:
                                bankInfo = new BankBranch();
                                String lsprefix = obj.optJSONArray("data").optJSONObject(i).optString("lsprefix");
                                String engineno = obj.optJSONArray("data").optJSONObject(i).optString("engineno");
                                String carorg = obj.optJSONArray("data").optJSONObject(i).optString("carorg");
                                bankInfo.setBankbankName(lsprefix);
                                bankInfo.setBankbankId(carorg);
                                bankInfo.setCnapsCode(engineno);
                                list.add(bankInfo);
                                break;
                        }
                    }
                }
            } else {
                T.ss(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
