/*
 * Shows a list of ReadListBean entries passed in through the fragment arguments, drawn by
 * HomeLottosListPageAdapter along with an issue string, with a plain button added below the rows
 * as a footer. initView builds the whole screen: it reads the arguments, sets the adapter and
 * shows a tapped entry's text in a toast. initListener uses the more view that initView looks up,
 * so it has to run after initView.
 */
package com.seltarel.xyhc.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.home.adapter.HomeLottosListPageAdapter;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.user.activity.BrowserActivity;

import java.util.List;

public class HomeLottosFragment extends BaseFragment {

    private ListView listView;
    private TextView more;

    /**
     * This is the same list instance the adapter receives, so a click can look up its entry by row
     * position.
     */
    List<ReadListBean> list;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_home_lottos_list, null);
        listView = (ListView) view.findViewById(R.id.home_lotto_listview);
        more = (TextView) view.findViewById(R.id.home_lotto_list_more);
        Button buttonFooter = new Button(mContext);

        buttonFooter.setText("更多推荐..");
        buttonFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The footer is added before setAdapter because older platform versions reject a footer
        // added after an adapter is set.
        listView.addFooterView(buttonFooter);
        // Needs a non-null arguments bundle with a serializable List under this key. The cast is
        // unchecked, so a wrong element type fails only when an entry is read.
        list = (List<ReadListBean>) getArguments().getSerializable("lottosList");
        String issue = (String) getArguments().get("issue");

        listView.setAdapter(new HomeLottosListPageAdapter(mContext, list,issue));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReadListBean bean = list.get(position);
                Toast.makeText(mContext, bean.toString(), Toast.LENGTH_LONG).show();
            }
        });
        return view;
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void initListener() {
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(mContext, BrowserActivity.class);
            }
        });
    }
}
