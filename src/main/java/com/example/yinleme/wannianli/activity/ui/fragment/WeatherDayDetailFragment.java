/*
 * Shows the details of one day's forecast. newInstance stores a daily forecast bean in the
 * arguments under "date", and onCreateView inflates the layout and fills the view fields through
 * ButterKnife. onViewCreated then reads the bean back, writes the temperature range, condition
 * text and icon, wind, humidity and rainfall into those views, and sets up a horizontal list.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.WeatherDayTimeDetailAdapter;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.bean.WeatherDayBean;
import com.example.yinleme.wannianli.widget.weatherday.PicUtil;

import java.util.ArrayList;
import java.util.List;

public class WeatherDayDetailFragment extends BaseFragment {

    /**
     * These are package-private so the binding class in the same package can assign them; nothing
     * in this class sets them.
     */
    TextView imgWdWeatherTime;
    ImageView imgWdWeatherPic;
    TextView imgWdWeatherTem;
    LinearLayout llySo;
    TextView imgWdWeatherSituation;
    TextView imgWdWeatherDescribe;
    LinearLayout llyView1;
    View viewLine;
    ImageView imgWdQualityNext;
    TextView tvSunriseTime;
    TextView tvSunsetTime;
    LinearLayout llySunsetTime;
    RecyclerView rvWeatherTime;
    TextView tvWdWeatherSomatosensory;
    TextView tvWdWeatherHumidity;
    TextView tvWdWeatherPressure;
    TextView tvWdWeatherWindDirection;
    TextView tvWdWeatherWindSpeed;
    TextView tvWdWeatherPrecipitation;
    TextView tvWdWeatherVisibility;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather_day_detail, container, false);
        // This fills the fields above from the inflated view; initData and initRecy dereference
        // them later in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            Bundle args = this.getArguments();
            // This expects the arguments set by newInstance, and the cast requires the stored
            // Serializable to be a DailyBean.
            WeatherDayBean.ResultsBean.DailyBean bean = (WeatherDayBean.ResultsBean.DailyBean) args.get("date");
            // initData runs before initRecy, but neither depends on the other's result.
            initData(bean);
            initRecy();
        }
    }

    private void initData(WeatherDayBean.ResultsBean.DailyBean bean) {
        // The range text is low, a dash, high and a degree sign, so low 12 and high 20 give
        // "12-20°".
        imgWdWeatherTem.setText(bean.getLow() + "-" + bean.getHigh() + "°");
        imgWdWeatherSituation.setText(bean.getText_day());
        imgWdWeatherPic.setImageResource(PicUtil.getDayWeatherPic(bean.getText_day()));
        // The one exact no-sustained-direction value is replaced by a fixed label, and any other
        // direction gets the wind suffix appended.
        tvWdWeatherWindDirection.setText(bean.getWind_direction().equals("无持续风向") ? "无风向" : bean.getWind_direction() + "风");
        // An empty scale shows as 0 with the level suffix, so "" gives "0级" and "3" gives "3级".
        tvWdWeatherWindSpeed.setText(bean.getWind_scale().equals("") ? 0 + "级" : bean.getWind_scale() + "级");
        tvWdWeatherHumidity.setText(bean.getHumidity() + "%");
        tvWdWeatherPrecipitation.setText(bean.getRainfall() + "mm");
    }

    private void initRecy() {
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");

        // The layout is horizontal and not reversed, so the seven entries built above sit side by
        // side in order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        WeatherDayTimeDetailAdapter adapter = new WeatherDayTimeDetailAdapter(getContext(), list);
        rvWeatherTime.setLayoutManager(layoutManager);
        rvWeatherTime.setAdapter(adapter);
    }

    public static WeatherDayDetailFragment newInstance(WeatherDayBean.ResultsBean.DailyBean date) {
        Bundle args = new Bundle();
        // This key must match the one read in onViewCreated.
        args.putSerializable("date", date);
        WeatherDayDetailFragment fragment = new WeatherDayDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
