/*
 * A fragment whose look is chosen by a tag argument. newInstance stores the tag and a fixed string
 * in the arguments, and loadData reads them back to switch the title layouts and show the string.
 * It requests no data, so showContentView does nothing.
 */
package cn.evrabex.ccmall.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpFragment;

public class LeadprofitsFragment extends MvpFragment<MvpBasePresenter>{

    @Bind(R.id.item_store_lv)
    TextView itemStoreLv;

    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.title_layout2)
    LinearLayout titleLayout2;



    @Override
    public int getViewLayout() {
        return R.layout.fragment_leadprofits;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Values go through setArguments rather than fields so they survive when the system recreates
     * the fragment.
     */
    public static LeadprofitsFragment newInstance(int tag){
        LeadprofitsFragment leadprofitsFragment=new LeadprofitsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("666", "你的亲爹");
        bundle.putInt("tag",tag);
        leadprofitsFragment.setArguments(bundle);
        return leadprofitsFragment;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getArguments is null unless the fragment came from newInstance. Only tag 1 swaps the
        // titles; any other tag keeps the layout's default visibility.
        if (arguments.getInt("tag") == 1) {
            titleLayout.setVisibility(View.GONE);
            titleLayout2.setVisibility(View.VISIBLE);
        }
        String data = arguments.getString("666");
        itemStoreLv.setText(data);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {

    }
}
