/*
 * Supplies the four first-run guide pages, each an inflated image page whose picture is picked by
 * position. Only the last page shows its button. Tapping it records in shared preferences that the
 * guide was seen and posts a ClickEvent for any subscriber.
 */
package cn.evrabex.ccmall.home.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.event.ClickEvent;
import cn.evrabex.mvp.adapter.CommonPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideViewPager extends CommonPagerAdapter<String> implements View.OnClickListener {
	/**
	 * Indexed directly by page position, so only positions 0 to 3 have an image.
	 */
	private int[] drawables = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
	private final Context context;

	public GuideViewPager(List<String> dataList, Context context) {
		super(dataList, context);
		this.context = context;
	}

	@Override
	protected View bindView(Context context, View contentView, String dataVo, int position) {
		View pageView = View.inflate(context, R.layout.activity_splash, null);
		pageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		ImageView iv = (ImageView) pageView.findViewById(R.id.splash_iv);
		Button btn = (Button) pageView.findViewById(R.id.splash_btn);

		iv.setImageResource(drawables[position]);

		// Position 3 is the last drawable; other pages keep the button at the layout's own
		// visibility.
		if (position == 3) {
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(this);
		}

		return pageView;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences sp = context.getSharedPreferences("isfrist", Context.MODE_APPEND);
		SharedPreferences.Editor edit = sp.edit();
		// commit writes synchronously, so the flag is stored before the event is posted.
		edit.putBoolean("isFrist", false).commit();
		EventBus.getDefault().post(new ClickEvent());
	}
}
